/*
 * Shows up to three worn medal slots above a list of medals the user owns, and lets the user wear,
 * swap or remove medals by tapping or dragging. Both lists load through the presenter, and the
 * upDate* callbacks fill them. A long press fills a floating preview and tells the parent layout
 * to intercept touches with a drag type: 1 for owned, 2 for worn. The layout then reports hover,
 * drop and end through the OnMoveCallBackListener methods. Taps and drops build a message and a
 * JSON payload from the worn-list bean, then show a confirmation dialog whose yes action calls the
 * presenter. A successful wear or cancel reloads both lists.
 */
package com.ixtevo.medal.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.base.BaseBean;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.medal.ui.MedalDataUtil;
import com.ixtevo.medal.ui.adapter.MedalAlreadyHaveAdapter;
import com.ixtevo.medal.ui.adapter.MedalAlreadyWornAdapter;
import com.ixtevo.medal.ui.contract.MedalWearContract;
import com.ixtevo.medal.ui.model.MedalWearModel;
import com.ixtevo.medal.ui.presenter.MedalWearPresenter;
import com.ixtevo.medal.ui.view.InterceptLPRelativeLayout;
import com.ixtevo.medal.ui.view.MedalDialog;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseRecycleQuickAdapter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.entity.medal.entity.RespAlreadyHaveMedalBean;
import com.ixnetor.common.entity.medal.entity.RespCancelWealMedalBean;
import com.ixnetor.common.entity.medal.entity.RespMedalAdornResult;
import com.ixnetor.common.entity.medal.entity.RespWealMedalBean;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.helper.YzSharedPreferenceHelper;
import com.ixnetor.common.provider.IProviderWebView;
import com.ixnetor.common.ui.widget.NoScrollRecycleView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.medal.mvp.R;
import com.ixnetor.medal.mvp.databinding.FragmentMedalWearBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Registers itself with mRlParent in initView, so the drag callbacks below arrive from that
 * layout.
 */
public class MedalWearFragment extends YzBaseFragment<FragmentMedalWearBinding, MedalWearModel, MedalWearPresenter> implements MedalWearContract.View,
    InterceptLPRelativeLayout.OnMoveCallBackListener {

    private RecyclerView mRecycler;
    /**
     * Raw-typed adapter over mList, the medals the user owns; child clicks and long presses index
     * mList by adapter position.
     */
    private BaseRecycleQuickAdapter mAdapter;
    private List<RespMedalAdornResult> mList = new ArrayList<>();

    private BaseRecycleQuickAdapter<RespMedalAdornResult> mAdapterAdorn;
    /**
     * Holds at most three worn slots, filled by upDateAlreadyWornList. An entry whose mid is zero
     * or less is treated as an empty slot by the long-press and drop handlers.
     */
    private List<RespMedalAdornResult> mListAdorn = new ArrayList<>();
    private NoScrollRecycleView mRecyclerAdorn;
    /**
     * Latest worn-list response. The dialogs use it to find slot positions and build JSON, so it
     * stays null until the first worn-list response and must be loaded before any tap or drop.
     */
    private RespAlreadyHaveMedalBean mAlreadyWornBean;
    private RespAlreadyHaveMedalBean mAlreadyHaveBean;
    private InterceptLPRelativeLayout mRlParent;
    /**
     * The owned-list row being dragged; it is hidden while moving and shown again and cleared in
     * onMoveEnd.
     */
    private View draggedItemView;
    private TextView mTvMedalManageHint;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_medal_wear;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRlParent = binding.rlParent;
        mRlParent.setOnMoveCallBackListener(this);
        mTvMedalManageHint = binding.tvMedalManageHint;
        mRecyclerAdorn = binding.recyclerCurrentAdorn;
        mRecyclerAdorn.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerAdorn.setAdapter(mAdapterAdorn = new MedalAlreadyWornAdapter(R.layout.recycler_item_adorn, mListAdorn));
        // Long press on a worn slot starts a drag of type 2; returning false for an empty slot
        // lets the event pass without starting a drag.
        mAdapterAdorn.setOnItemLongClickListener((adapter, view, position) -> {
            //空佩戴位置不做长按处理
            if (mListAdorn.get(position).getMid() <= 0)
                return false;
            // Type 2 hides the wear button in the preview.
            setMoveLayoutData(mListAdorn.get(position), 2);
            mRlParent.setIntercept(true, 2);
            int[] pos = new int[2];
            view.getLocationOnScreen(pos);
            // Hands the parent layout the row's on-screen coordinates and its adapter position.
            mRlParent.setItemInWindow(pos, position);
            mCurrentAdornMedalBean = mListAdorn.get(position);
            // Records the source slot on the bean itself. The type 2 exchange and the type 3
            // bottom drop in onMoveUpCallBack read it back.
            mCurrentAdornMedalBean.setDefaultPosition(position);
            return true;
        });

        mRecycler = binding.recyclerView;
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.setAdapter(mAdapter = new MedalAlreadyHaveAdapter(R.layout.item_medal_wear_get, mList));
        // Long press on an owned medal starts a drag of type 1; unlike the worn list, no mid check
        // is made here.
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                setMoveLayoutData(mList.get(position), 1);
                int[] pos = new int[2];
                view.getLocationOnScreen(pos);
                mRlParent.setItemInWindow(pos, position);
                mRlParent.setIntercept(true, 1);
                // Kept so onMoveCallBack can hide the original row while its copy is dragged.
                draggedItemView = view;
                mCurrentAdornMedalBean = mList.get(position);
                return true;
            }
        });
        // The empty view is inflated against mRecycler for layout params but not attached; the
        // adapter shows it when mList is empty.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.medal_empty_layout, mRecycler, false);
        mAdapter.setEmptyView(view);
        // Tapping a row's child view opens the wear/cancel dialog, then logs an analytics event
        // chosen by the medal's state (1 wear, 2 cancel wear).
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {

            showMedalDialog(mList.get(position));
            if (mList.get(position).getState() == 1) {
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_medalwall_wearmedalpage_wear");
            } else if (mList.get(position).getState() == 2) {
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_medalwall_wearmedalpage_cancelwear");
            }
        });
        // Both requests are independent; their results arrive in upDateAlreadyWornList and
        // upDateAlreadyHaveList.
        presenter.getAlreadyWornList();
        presenter.getAlreadyHaveList();
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_medalwall_wearmedal");
        // The question icon opens the medal help page through the web-view provider service.
        binding.ivQuestion.setOnClickListener(v ->
                SingletonServiceHelper.getInstance()
                        .getSingleton(IProviderWebView.class)
                        .goWebDefault(this, SingletonServiceHelper.getInstance()
                                .getSingleton(IProviderWebView.class).getWebUrl("/footseen/Nesting/medal/index.html"), true));
    }

    /**
     * Fills the drag preview: title, a 55dp icon with a fallback image, and a button whose label
     * and background follow state 1 (wear) or 2 (cancel).
     */
    private void setMoveLayoutData(RespMedalAdornResult respMedalAdornResult, int type) {
        YzImageView ivMedalPic = binding.ivMedalPic;
        TextView tvMedalName = binding.tvMedalName;
        TextView tvMedalExpri = binding.tvMedalExpri;
        TextView tvWearMedal = binding.tvWearMedal;

        tvMedalName.setText(respMedalAdornResult.getTitle());
        ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(respMedalAdornResult.getIcon()), ivMedalPic,
                DensityUtil.dip2px(55), DensityUtil.dip2px(55), R.mipmap.ic_medal_wear_nothing);
        if (respMedalAdornResult.getState() == 1) {
            tvWearMedal.setText(ResourceUtils.getString(R.string.adorn));
            tvWearMedal.setBackgroundResource(R.drawable.shape_bg_adorn);
        } else if (respMedalAdornResult.getState() == 2) {
            tvWearMedal.setText(ResourceUtils.getString(R.string.cancel_adorn));
            tvWearMedal.setBackgroundResource(R.drawable.shape_bg_cancel_adorn);
        }
        // Requires a non-null purview content. When the content holds the placeholder and purview
        // is not negative, the placeholder is replaced and the digits in the result are tinted
        // pink. For example, "{purview} days" with purview 7 becomes "7 days" with "7"
        // highlighted. Otherwise the raw text is shown.
        if (respMedalAdornResult.getPurviewContent().contains("{purview}")
                && respMedalAdornResult.getPurview() >= 0) {
            String medalHint = respMedalAdornResult.getPurviewContent().replace("{purview}", "" + respMedalAdornResult.getPurview());
            tvMedalExpri.setText(StringUtils.getSpannableString(medalHint, StringUtils.getNumbers(medalHint), ResourceUtils.getColor(R.color.footseen_pink4)));
        } else {
            tvMedalExpri.setText(respMedalAdornResult.getPurviewContent());
        }
        // Types other than 1 and 2 leave the button's visibility as it was.
        if (type == 1) {
            tvWearMedal.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            tvWearMedal.setVisibility(View.GONE);
        }
    }

    /**
     * The list is cleared first, so a null or empty result leaves no slots.
     */
    @Override
    public void upDateAlreadyWornList(RespAlreadyHaveMedalBean bean) {
        mAlreadyWornBean = bean;
        mListAdorn.clear();
        if (mAlreadyWornBean.getResult() != null && !mAlreadyWornBean.getResult().isEmpty()) {
            // Keeps only the first three entries; for example, five results fill slots 0 to 2 from
            // subList(0, 3).
            if (mAlreadyWornBean.getResult().size() > 3) {
                mListAdorn.addAll(mAlreadyWornBean.getResult().subList(0, 3));
            } else {
                mListAdorn.addAll(mAlreadyWornBean.getResult());
            }
        }
        mAdapterAdorn.notifyDataSetChanged();
    }

    @Override
    public void upDateAlreadyHaveList(final RespAlreadyHaveMedalBean respAlreadyHaveMedalBean) {
        mAlreadyHaveBean = respAlreadyHaveMedalBean;
        mList.clear();
        // A missing tip shows as an empty string rather than leaving the previous text.
        mTvMedalManageHint.setText(TextUtils.isEmpty(respAlreadyHaveMedalBean.getManageTips()) ? "" : respAlreadyHaveMedalBean.getManageTips());
        if (respAlreadyHaveMedalBean.getResult() != null && !respAlreadyHaveMedalBean.getResult().isEmpty()) {
            mList.addAll(respAlreadyHaveMedalBean.getResult());
            // Runs only for a non-empty list; setShowGuidData further requires at least two
            // medals.
            setShowGuidData(respAlreadyHaveMedalBean.getResult().size());

        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * On success, both lists are reloaded so the slots and owned states match the server; any
     * other code changes nothing.
     */
    @Override
    public void upDateWearMedal(RespWealMedalBean bean) {
        if (bean.getCode() == BaseBean.CODE_SUCCESS) {
            presenter.getAlreadyWornList();
            presenter.getAlreadyHaveList();
        }
    }

    /**
     * Same reload-on-success rule as upDateWearMedal.
     */
    @Override
    public void upDateCancelWearMedal(RespCancelWealMedalBean bean) {
        if (bean.getCode() == BaseBean.CODE_SUCCESS) {
            presenter.getAlreadyWornList();
            presenter.getAlreadyHaveList();
        }
    }


    /**
     * Medal picked by the last long press. onMoveUpCallBack reads it to build the drop dialog.
     */
    private RespMedalAdornResult mCurrentAdornMedalBean;
    /**
     * Set only in showMedalDialog when the worn bean's type value is 4. The yes action then
     * cancels that medal after wearing the new one.
     */
    private RespMedalAdornResult canelMedalAdornBean;

    /**
     * Builds the tap dialog. State 1 wears the medal and needs a JSON payload from the worn bean;
     * state 2 cancels by mid and needs no JSON.
     */
    private void showMedalDialog(RespMedalAdornResult t) {
        String content = "";
        String adornJson = "";
        int poi;
        if (t.getState() == 1) {
            // With a type value of 4, the medal goes to slot 1 and the third worn entry (index 2)
            // is recorded for cancelling. Otherwise the slot is the value plus one; for example, 1
            // gives slot 2 in the "wear at slot" message.
            if (mAlreadyWornBean.getAdornInfoTypeFromList() == 4) {
                poi = 1;
                content = getResources().getString(R.string.medal_dialog_wearhint, t.getTitle());
                canelMedalAdornBean = mAlreadyWornBean.getResult().get(2);
            } else {
                poi = mAlreadyWornBean.getAdornInfoTypeFromList() + 1;
                content = getResources().getString(R.string.medal_dialog_wearhint_somepoi, t.getTitle(), "" + poi);
            }
            // The worn bean produces the request body from the new medal's mid and the chosen
            // slot.
            adornJson = mAlreadyWornBean.getAdornJson(t.getMid(), poi);
            Log.e("佩戴json格式", adornJson);
        } else if (t.getState() == 2) {
            content = getResources().getString(R.string.medal_dialog_wearhint_cancel, t.getTitle());
        }


        // Final copies captured by the dialog's lambda; finalContent is the JSON, not the dialog
        // text.
        final String finalContent = adornJson;//佩戴用json
        final RespMedalAdornResult finalT = t;
        new MedalDialog(R.layout.dialog_medal_adorn_hint, getContext(), content)
                .setOnClickYesListener(() -> {
                    /*佩戴or取消佩戴*/
                    if (finalT.getState() == 1) {
                        presenter.wearMedal(finalContent);
                        // Issues both the wear and the cancel requests; each success triggers its
                        // own reload of both lists.
                        if (mAlreadyWornBean.getAdornInfoTypeFromList() == 4) {//需要取消原有第三个位置的勋章
                            presenter.cancelWear("" + canelMedalAdornBean.getMid());
                        }
                    } else if (finalT.getState() == 2) {
                        presenter.cancelWear("" + finalT.getMid());
                    }

                }).show();
    }

    /**
     * Index of the worn slot whose iv_bg highlight is currently shown; -1 means none has been
     * shown yet.
     */
    private int mDefaultBgChangedPoi = -1;

    /**
     * Called while dragging with the hovered worn slot, or -1. It hides the dragged owned row
     * once, clears the previous highlight, and shows the new one. After a -1 call the last index
     * is kept, so the next call hides that child again before highlighting.
     */
    @Override
    public void onMoveCallBack(int position) {
        if (draggedItemView != null && draggedItemView.getVisibility() == View.VISIBLE) {
            //拖动已拥有的勋章时隐藏原itemview
            draggedItemView.setVisibility(View.INVISIBLE);
        }
        //恢复默认状态
        if (mDefaultBgChangedPoi != -1) {
            mRecyclerAdorn.getChildAt(mDefaultBgChangedPoi).findViewById(R.id.iv_bg).setVisibility(View.INVISIBLE);
        }
        //被移动的
        if (position != -1) {
            mRecyclerAdorn.getChildAt(position).findViewById(R.id.iv_bg).setVisibility(View.VISIBLE);
            mDefaultBgChangedPoi = position;
        }
    }

    /**
     * Runs when a drag finishes, restoring the hidden owned row. For worn-slot drags
     * draggedItemView is null, so nothing happens.
     */
    @Override
    public void onMoveEnd() {
        if (draggedItemView != null) {
            draggedItemView.setVisibility(View.VISIBLE);
            draggedItemView = null;
        }
    }

    /**
     * Handles a drop. Type 1 is an owned medal, 2 a worn medal, 3 a drop at the bottom, and 0
     * nothing movable. The drag event is logged before the early return.
     */
    @Override
    public void onMoveUpCallBack(int position, int type) {
        new HashMap<>().put("fireflyid", AccountInfoUtils.getCurrentUid());
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_medalwall_wearmedalpage_dragmedal");
        // position为空（-1）或者type为没有可移动的勋章（0） 不显示弹窗
        if (type == 0 || position == -1) {
            return;
        }

        String content = "";
        String mAdornJson = "";
        // For an owned medal, the message and JSON depend on whether the target slot is empty and
        // whether the medal is already worn. getAdornCurrentMedalPoi returns -1 for a medal not
        // yet worn, as checked at the non-empty-slot branch.
        if (type == 1) {//拖动未佩戴的
            if (mListAdorn.get(position).getMid() <= 0) {//拖动到空位
                content = getResources().getString(R.string.medal_dialog_wearhint_somepoi, mCurrentAdornMedalBean.getTitle(), "" + (position + 1));
                // An already worn medal moves from its current slot to the target. Otherwise the
                // not-worn path passes the empty slot's mid, the new mid, the target, and the
                // source position, which is -1 for a medal not yet worn.
                if (mAlreadyWornBean.isCurrentMedalAdorned(mCurrentAdornMedalBean.getMid())) {
                    mAdornJson = MedalDataUtil.getJsonFromAdornMedalType1(0, mCurrentAdornMedalBean.getMid(), mAlreadyWornBean.getAdornCurrentMedalPoi(mCurrentAdornMedalBean.getMid()), position);
                } else {
                    mAdornJson = MedalDataUtil.getJsonFromAdornMedalType(mListAdorn.get(position).getMid(), //老勋章
                            mCurrentAdornMedalBean.getMid(),//新勋章
                            position, mAlreadyWornBean.getAdornCurrentMedalPoi(mCurrentAdornMedalBean.getMid()));
                }
            } else {//拖动到非空位
                if (mAlreadyWornBean.getAdornCurrentMedalPoi(mCurrentAdornMedalBean.getMid()) == -1) {//未有佩戴勋章
                    content = getResources().getString(R.string.medal_dialog_wearhint_replace, mCurrentAdornMedalBean.getTitle(), mListAdorn.get(position).getTitle(), "" + (position + 1));
                    // A medal not yet worn replaces the occupant; the same position is passed as
                    // both source and target.
                    mAdornJson = MedalDataUtil.getJsonFromAdornMedalType1(0, mCurrentAdornMedalBean.getMid(), position, position);
                } else {//已有佩戴勋章
                    // Dropping on its own slot and on another medal build the same JSON; only the
                    // dialog text differs (slot message vs exchange message).
                    if (mListAdorn.get(position).getMid() == mCurrentAdornMedalBean.getMid()) {//拖动到本勋章
                        content = getResources().getString(R.string.medal_dialog_wearhint_somepoi, mCurrentAdornMedalBean.getTitle(), "" + (position + 1));
                        int poiSrc = mAlreadyWornBean.getAdornCurrentMedalPoi(mCurrentAdornMedalBean.getMid());
                        mAdornJson = MedalDataUtil.getJsonFromAdornMedalType(mListAdorn.get(position).getMid(), //老勋章
                                mCurrentAdornMedalBean.getMid(),//新勋章
                                position, poiSrc);
                    } else {//拖动到其他勋章
                        content = getResources().getString(R.string.medal_dialog_wearhint_exchange, mCurrentAdornMedalBean.getTitle(), mListAdorn.get(position).getTitle());
                        int poiSrc = mAlreadyWornBean.getAdornCurrentMedalPoi(mCurrentAdornMedalBean.getMid());
                        mAdornJson = MedalDataUtil.getJsonFromAdornMedalType(mListAdorn.get(position).getMid(), //老勋章
                                mCurrentAdornMedalBean.getMid(),//新勋章
                                position, poiSrc);
                    }
                }
            }
        } else if (type == 2) {//拖动已佩戴的
            // For a worn medal moved to an empty slot, the JSON moves it from its current slot to
            // the target. For example, slot 0 to slot 2 shows "3" in the message and builds
            // Type1(0, mid, 0, 2).
            if (mListAdorn.get(position).getMid() <= 0) {//拖动到空位
                content = getResources().getString(R.string.medal_dialog_wearhint_somepoi, mCurrentAdornMedalBean.getTitle(), "" + (position + 1));
                int poiSrc = mAlreadyWornBean.getAdornCurrentMedalPoi(mCurrentAdornMedalBean.getMid());
                mAdornJson = MedalDataUtil.getJsonFromAdornMedalType1(0, mCurrentAdornMedalBean.getMid(), poiSrc, position);
            } else {//拖动到非空位
                content = getResources().getString(R.string.medal_dialog_wearhint_exchange, mCurrentAdornMedalBean.getTitle(), mListAdorn.get(position).getTitle());
                // Swapping two worn medals uses the source slot saved on the bean at long press.
                mAdornJson = MedalDataUtil.getJsonFromExchangeAdornType(mListAdorn.get(position).getMid(), //老勋章
                        mCurrentAdornMedalBean.getMid(), position, mCurrentAdornMedalBean.getDefaultPosition());
            }
        } else if (type == 3) { //拖动到底部
            // The cancel message is set only when the source slot holds a medal; otherwise the
            // dialog opens with empty text.
            if (mListAdorn.get(mCurrentAdornMedalBean.getDefaultPosition()).getMid() > 0) {
                content = getResources().getString(R.string.medal_dialog_wearhint_cancel, mCurrentAdornMedalBean.getTitle());
            }
        }
        LogUtils.e("勋章格式" + mAdornJson);
        String finalMAdornJson = mAdornJson;
        new MedalDialog(R.layout.dialog_medal_adorn_hint, getContext(), content)
                .setOnClickYesListener(() -> {
                    // On yes, types 1 and 2 send the built JSON. Type 3 cancels the dragged medal
                    // only when its mid is positive.
                    if (type == 1 || type == 2) {
                        presenter.wearMedal(finalMAdornJson);
                    } else if (type == 3) { //拖动到底部
                        if (mCurrentAdornMedalBean.getMid() > 0) {
                            presenter.cancelWear("" + mCurrentAdornMedalBean.getMid());
                        }
                    }
                }).show();
    }

    /**
     * 设置显示引导 并隐藏
     */
    private void setShowGuidData(int listSize) {
        // Shows the guide once per user on this device. The "USERID" preference holds '#'-joined
        // uids; for example, stored "12#34" with current uid 56 becomes "12#34#56" and the guide
        // shows. A later load finds 56 in the list and skips it.
        if (listSize >= 2) {
            String userId = YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext()).getString("USERID", "");
            String rewriteUserId = userId;
            if (!Arrays.asList(userId.split("#")).contains("" + AccountInfoUtils.getCurrentUser().uid)) {//如果userid 不包含当前userid xml里也没有 显示！！！
                rewriteUserId = rewriteUserId + "#" + AccountInfoUtils.getCurrentUser().uid;
                YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext()).write("USERID", rewriteUserId);
                binding.layoutGuide.setVisibility(View.VISIBLE);
                TextView tvGuidHint = binding.layoutGuide.findViewById(R.id.tv_guide_hint);
                tvGuidHint.setText(Html.fromHtml(ResourceUtils.getString(R.string.medal_guide_hint)));
                // Tapping the guide hides it; the preference write has already happened, so it
                // won't show again for this user.
                binding.layoutGuide.setOnClickListener(v -> binding.layoutGuide.setVisibility(View.GONE));
            }
        }
    }
}
