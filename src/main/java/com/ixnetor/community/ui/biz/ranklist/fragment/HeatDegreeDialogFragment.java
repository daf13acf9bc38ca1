/*
 * Shows a full-screen dialog with a live room's heat ranking, and a bottom row with the current
 * room's face, name, rank and score. newInstance keeps the view, presenter and callback in fields,
 * and puts the uid, anchor flag and room info in the arguments. initView reads the arguments and
 * then loads the list through HttpUtils.getHeatRankList. HeatDegreeListSubscriber stores the rows,
 * updates the bottom row and the top callback, and getLabelData then hands the rows with filter
 * labels to the adapter. Pull-to-refresh repeats the load, isGettingData keeps loads from
 * overlapping, and mManage cancels them in onDestroy.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.main.RespLabelFilterBean;
import com.ixtevo.http.connection.HotDataGetterCallback;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.http.connection.net.CommonHotDataGetter;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.rx.RxManage;
import com.ixtevo.utils.StringUtils;
import com.ixtevo.webview.helper.WebUrlHelper;
import com.jakewharton.rxbinding.view.RxView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.helper.YzSharedPreferenceHelper;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ClickUtil;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.HeatRank;
import com.ixnetor.community.biz_rank_list.entity.HeatRankListBean;
import com.ixnetor.community.biz_rank_list.entity.RankListEntity;
import com.ixnetor.community.entity.im.room.EnterRoomResult;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;
import com.ixnetor.community.ui.biz.ranklist.adapter.HeatDegreeDialogAdapter;
import com.ixnetor.community.ui.widget.DefualtLayoutHalfView;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HeatDegreeDialogFragment extends DialogFragment {
    protected int currentPage;
    /**
     * Set while a rank-list request runs; getData returns early while it is true, and only the
     * subscriber's onComplete clears it.
     */
    protected boolean isGettingData;
    protected String datakey = "";
    /**
     * Reason codes for selectDefualtState: NO_DATA picks the empty-list image and tip, NO_NETWORK
     * the no-network ones.
     */
    private static final int NO_DATA=0;
    private static final int NO_NETWORK=1;
    private BaseView mBaseView;
    /**
     * Replaced by each successful load, so it is not the list the adapter was built with; new rows
     * reach the adapter only through setData in getLabelData.
     */
    private List<RankListEntity> dataList = new ArrayList<>();
    private HeatDegreeDialogAdapter heatRankListAdapter;

    private BaseLiveContract.BaseLivePresent mPresent;
    /**
     * Receives the heat result of every load that returns rows; onSuccess calls it with no null
     * check, so it has to be set before a load finishes.
     */
    private LiveContentTopCallBack mTopCallBack;

    /**
     * Makes onStart size the window and attach the key listener only the first time it runs.
     */
    private boolean mHasInitFullScreen;
    private RecyclerView rcv_list;
    private YzTextView tv_heat_instruction;
    private DefualtLayoutHalfView mDefualtLayout;
    private TwinklingRefreshLayout tk_refresh;
    private View rl_cur_anchor_heat;
    private YzTextView ytv_heat_rank;
    private YzImageView yiv_heat_anchor_face;
    private YzTextView ytv_heat_anchor_name;
    private YzTextView ytv_heat_anchor_score;
    private String uid;
    private boolean mIsAnchor;
    private EnterRoomResult mRoomResult; //房间的基本信息
    /**
     * Set by manualSetDiaLogState; while it is true, onStart hides the dialog again.
     */
    private boolean mIsDialogHidden;
    /**
     * The rank label's right margin from the layout, kept so each update starts from it before the
     * 99+ case narrows it.
     */
    private int mRankRightMargin;


    /**
     * The view, presenter and callback are held only in fields, so a fragment recreated by the
     * system has none and onCreateView closes it; the uid, anchor flag and room info go into the
     * arguments that initAnchorItemData reads.
     */
    public static HeatDegreeDialogFragment newInstance(String uid, BaseView baseView, BaseLiveContract.BaseLivePresent present, boolean isAnchor, EnterRoomResult data, LiveContentTopCallBack callback) {
        HeatDegreeDialogFragment fragment = new HeatDegreeDialogFragment();
        fragment.setBaseView(baseView);
        fragment.setPresent(present);
        fragment.setCallBack(callback);
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putBoolean("isAnchor", isAnchor);
        bundle.putParcelable("roomResult", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    public HeatDegreeDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, so the look comes from the given theme.
        setStyle(0, R.style.style_guiren_activity_dialog);
        // Created here, before onCreateView, because requestData is reached from there and adds
        // its request to it.
        mManage = new RxManage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_heat_degree_dialog, container, false);
        // Recreated by the system (rotation) through the no-argument constructor, it has no view,
        // presenter or callback to work with, so it closes; the room opens a new one on a tap.
        if (mBaseView == null) {
            dismissAllowingStateLoss();
            return view;
        }
        initView(view);
        return view;
    }


    private void initView(final View view) {
        mDefualtLayout = (DefualtLayoutHalfView) view.findViewById(R.id.no_network);
        tk_refresh = (TwinklingRefreshLayout) view.findViewById(R.id.tk_refresh);
        tk_refresh.setOnRefreshListener(refreshListenerAdapter);        
        rcv_list = (RecyclerView) view.findViewById(R.id.rcv_list);
        tv_heat_instruction = (YzTextView) view.findViewById(R.id.ytv_heat_instruction);
        tk_refresh.setEnableRefresh(true);
        // Only pull-down refresh is used; the list comes in one request with no paging.
        tk_refresh.setEnableLoadmore(false);
        rcv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Pauses image loading while the list scrolls; see scrollListener.
        rcv_list.addOnScrollListener(scrollListener);
        rcv_list.setVerticalScrollBarEnabled(false);
        // dataList is still empty here; filled lists arrive later through setData.
        heatRankListAdapter = new HeatDegreeDialogAdapter(getContext(), dataList, mBaseView.getFragment(), true,HeatDegreeDialogFragment.this);
        rcv_list.setAdapter(heatRankListAdapter);
        // Must run before getData, because it reads the uid that requestData sends.
        initAnchorItemData(view);
        //拦截点击事件
        RxView.clicks(view.findViewById(R.id.relative_list_group)).subscribe();
        // Tapping the root view closes the dialog; the empty subscription above gives the list
        // group its own click listener so taps on the list are taken there.
        RxView.clicks(view.findViewById(com.ixtevo.main.R.id.root_view)).subscribe(aVoid -> dismiss());
        // Opens the heat help page through the base view's fragment; in right-to-left layouts the
        // link is hidden below.
        RxView.clicks(tv_heat_instruction).subscribe(aVoid -> GoWebHelper.getInstance().goWebDefault(mBaseView.getFragment(), WebUrlHelper.getInstance().getUrl("/footseen/Nesting/help/hot.html"), true));
        getData();
        if(UiTool.isRTL(getContext())){
        	tv_heat_instruction.setVisibility(View.GONE);
        }
    }

    private void initAnchorItemData(View view) {
        rl_cur_anchor_heat = view.findViewById(R.id.rl_cur_anchor_heat);
        ytv_heat_rank = (YzTextView) view.findViewById(R.id.ytv_heat_rank);
        mRankRightMargin = ((RelativeLayout.LayoutParams) ytv_heat_rank.getLayoutParams()).rightMargin;
        yiv_heat_anchor_face = (YzImageView) view.findViewById(R.id.yiv_heat_anchor_face);
        ytv_heat_anchor_name = (YzTextView) view.findViewById(R.id.ytv_heat_anchor_name);
        ytv_heat_anchor_score = (YzTextView) view.findViewById(R.id.ytv_heat_anchor_score);
        Bundle arguments = getArguments();
        if (arguments != null) {
            uid = arguments.getString("uid");
            mIsAnchor = arguments.getBoolean("isAnchor");       //是否为主播，非主播点击时跳转到空间
            mRoomResult = arguments.getParcelable("roomResult");  //当前房间的基本信息(头像，昵称和热度信息）
            // The rank stays blank until updateButtomAnchorView fills it after the first load with
            // rows.
            ytv_heat_rank.setText("");
            ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(mRoomResult.face), yiv_heat_anchor_face, R.mipmap.avatar_circle_holder);
            ytv_heat_anchor_name.setText(mRoomResult.nickName);
            // Without a heat result the score keeps its layout text until a load arrives.
            if (mRoomResult.hotResult != null)
                ytv_heat_anchor_score.setText(mRoomResult.hotResult.score + "");

            // Only viewers, not the anchor, open the anchor's zone from this row, and fast double
            // taps are ignored.
            rl_cur_anchor_heat.setOnClickListener(v -> {
                if (!mIsAnchor && !ClickUtil.isFastDoubleClick()) {
                    BusinessHelper.getInstance().goOtherZone(mBaseView.getFragment(), uid + "");

                }
            });
        } else
            rl_cur_anchor_heat.setVisibility(View.INVISIBLE);
    }


    /**
     * Pauses Glide requests during any drag or fling and resumes them once the list is idle, so
     * images load only after scrolling stops.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {//停止滚动时恢复图片加载
                Glide.with(getContext()).resumeRequests();
            } else {
                Glide.with(getContext()).pauseRequests();
            }
        }
    };

    private RefreshListenerAdapter refreshListenerAdapter = new RefreshListenerAdapter() {

        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            // Goes through getData, so a pull while a request is running starts no second one.
            getData();
        }
    };

    /**
     * Entry point for every load; the guard keeps a single request in flight until onComplete
     * clears it.
     */
    private void getData() {
        if (isGettingData == true) {
            return;
        }
        isGettingData = true;
        requestData();
    }

    /**
     * Public and unguarded: it does not check isGettingData. An empty uid falls back to
     * AccountInfoUtils.getCurrentUid, and the field keeps that value for later loads.
     */
    public void requestData() {
        if (StringUtils.isEmpty(uid)) {
            uid = AccountInfoUtils.getCurrentUid();
        }
        Disposable request = HttpUtils.getHeatRankList(uid).subscribeUiHttpRequest(new HeatDegreeListSubscriber());
        // Tracked by mManage, which onDestroy unsubscribes.
        mManage.add(request);
    }


    private RxManage mManage;


    /**
     * 获取筛选项目
     */
    private void getLabelData() {
        // Loads filter labels through CommonHotDataGetter with the common shared preferences; only
        // on success does the adapter get the anchor flag, the current dataList and the labels in
        // one call, so a failed label request leaves the shown rows unchanged.
        CommonHotDataGetter.getInstance().get(com.ixnetor.common.helper.HttpUtils.updateRoomFilterItem(), new HotDataGetterCallback<RespLabelFilterBean>() {
            @Override
            public void getting() {

            }

            @Override
            public void success(RespLabelFilterBean respBean) {
                heatRankListAdapter.setData(mIsAnchor, dataList, respBean);
            }

            @Override
            public void fail(String errorMsg) {

            }

            @Override
            public boolean isOldData(RespLabelFilterBean respLabelFilterBean) {
                return respLabelFilterBean.code == -21;
            }

            @Override
            public String getVerifyKey() {
                return "md5";
            }
        }, RespLabelFilterBean.class, true, YzSharedPreferenceHelper.buildCommonDefault(getContext()).getSharePreference());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request still tracked since requestData.
        mManage.unsubscribe();
    }

    public void setBaseView(BaseView view) {
        this.mBaseView = view;
    }

    public void setPresent(BaseLiveContract.BaseLivePresent mPresent) {
        this.mPresent = mPresent;
    }

    public void setCallBack(LiveContentTopCallBack callBack) {
        this.mTopCallBack = callBack;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Runs once: sizes the window to fill the screen and, for a live view, passes key-down
        // events to its onKeyDown, whose result decides whether the key is consumed; other key
        // actions return false.
        if (dialog != null && !mHasInitFullScreen) {
            Window window = dialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            mHasInitFullScreen = true;
            if (mBaseView instanceof BaseLiveContract.BaseLiveView) {
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            return (((BaseLiveContract.BaseLiveView) mBaseView).onKeyDown(keyCode, event));
                        }
                        return false;
                    }
                });
            }
        }
        // DialogFragment shows its dialog again in onStart, so a dialog hidden through
        // manualSetDiaLogState is hidden again here.
        if (mIsDialogHidden && (dialog != null)) {
            dialog.hide();
        }
    }

    /**
     * Hides or shows the dialog without dismissing it, and records the choice for onStart; with no
     * dialog, neither the dialog nor the flag changes.
     */
    public void manualSetDiaLogState(boolean isVisible) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (isVisible) {
                dialog.show();
                mIsDialogHidden = false;
            } else {
                dialog.hide();
                mIsDialogHidden = true;
            }
        }
    }

    /**
     * Resets the margin first so the 6dp cut does not pile up over updates. Rank 0 or below shows
     * nothing and 1 to 99 shows the number. Rank 150 shows 99+, with a right margin of
     * mRankRightMargin minus 6dp. The result is also saved into mRoomResult.
     */
    private void updateButtomAnchorView(HeatRank hotResult) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ytv_heat_rank.getLayoutParams();
        layoutParams.rightMargin = mRankRightMargin;
        if (hotResult.rank <= 0) {
            ytv_heat_rank.setText("");
        } else if (hotResult.rank < 100) {
            ytv_heat_rank.setText(hotResult.rank + "");
        } else {
            layoutParams.rightMargin = mRankRightMargin - DensityUtil.dip2px(getActivity(),6);
            ytv_heat_rank.setText("99+");
        }
        ytv_heat_rank.setLayoutParams(layoutParams);
        ytv_heat_anchor_score.setText(hotResult.score + "");
        mRoomResult.hotResult = hotResult;
    }

    /**
     * 处理数据刷新状态
     *
     * @param reason 失败的原因
     */
    private void selectDefualtState(int reason, int type) {
        // Stops the pull-to-refresh animation whatever the outcome.
        tk_refresh.finishRefreshing();
        // type is a View visibility. With View.VISIBLE (0), the empty state shows and the bottom
        // row hides only when dataList is empty, so a failed refresh over filled rows keeps them
        // with no empty state. With any other value, the empty state takes that visibility and the
        // bottom row shows.
        if(type==0) {
            mDefualtLayout.setVisibility(dataList.size()==0?type:View.GONE);
            rl_cur_anchor_heat.setVisibility(dataList.size()==0? View.GONE:View.VISIBLE);
        }else {
            mDefualtLayout.setVisibility(type);
            rl_cur_anchor_heat.setVisibility(View.VISIBLE);

        }
        // Only the image and tip change here; visibility was already set above.
        switch (reason){
            case NO_DATA:
                mDefualtLayout.setEmptyResource(R.mipmap.icon_no_data_bg);
                mDefualtLayout.setTipsContent(ResourceUtils.getString(R.string.rank_heat_empty_tips));
                break;
            case NO_NETWORK:
                mDefualtLayout.setEmptyResource(R.mipmap.icon_no_network_bg);
                mDefualtLayout.setTipsContent(ResourceUtils.getString(R.string.no_network_tips));
                break;
        }
    }

    /**
     * Applies the result of one rank-list request to the list, the empty state and the bottom row.
     */
    private class HeatDegreeListSubscriber extends RxCallbackSubscriber<HeatRankListBean> {
        @Override
        public void onSuccess(HeatRankListBean bean) {
            // A response without data changes no view.
            if (bean.httpRequestHasData()) {
                // Hides the empty state first; the empty-list branch below shows it again.
                selectDefualtState(NO_DATA,View.GONE);
                if (bean.ranklist == null ||bean.ranklist.size()==0 ) {
                    // A fresh empty list, so getLabelData passes the adapter no rows and the old
                    // rows go away.
                    dataList = new ArrayList<>();
                    getLabelData();
                    selectDefualtState(NO_DATA,View.VISIBLE);
                    return;
                }
                // The bottom row and callback are updated right away, but the rows show only after
                // getLabelData succeeds.
                dataList = bean.ranklist;
                mTopCallBack.updateHeatResult(bean.hotResult);
                updateButtomAnchorView(bean.hotResult);
                getLabelData();
            }
        }

        @Override
        public void onFailed(int errorCode, String error) {
            // Shows the no-data state only if no rows are held yet, with a toast built from the
            // code and message.
            selectDefualtState(NO_DATA,View.VISIBLE);
            YzToastUtils.showFailed(errorCode, error);
        }

        @Override
        public void onException(Throwable throwable) {
            // Shows the no-network state when no rows are held, with a network error toast.
            selectDefualtState(NO_NETWORK,View.VISIBLE);
            YzToastUtils.showNetWorkError();
        }

        @Override
        public void onComplete() {
            // Clears the guard set in getData so the next pull can load again.
            isGettingData = false;
        }
    }

    public void updateAnchorCircusNum(int circusNum) {
    }

    /**
     * Implemented by the caller to receive the heat result of each load with rows, before the
     * bottom row is updated.
     */
    public interface LiveContentTopCallBack {
        void updateHeatResult(HeatRank hotResult);
    }
}
