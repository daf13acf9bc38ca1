/*
 * Shows one user's medal wall. The launch intent carries the uid, whether the wall belongs to
 * someone else, and the face. initExtra reads these into fields that the page and both requests
 * use. requestMedals asks for that uid's medal list, MedalDataUtil groups the result into rows,
 * and RowAdapter binds each row into a fixed row layout. A tap on a cell calls showDetail, which
 * fetches that medal for the same uid and shows the detail overlay; a tap on the overlay hides it
 * again. Both requests are added to manage.
 */
package com.ixtevo.medal.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.constants.HttpUrls;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.medal.ui.MedalDataUtil;
import com.ixtevo.medal.ui.model.bean.MedalBean;
import com.ixtevo.medal.ui.model.bean.RespMedalDetailBean;
import com.ixtevo.medal.ui.view.MedalDetailShowView;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.entity.medal.entity.RespMedalListBean;
import com.ixnetor.common.entity.medal.entity.RespScoreOrGloryDataBean;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.medal.mvp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's medal wall: the owner's face, the medals in rows of three (lit when owned), a tap
 * shows a medal's details; on one's own wall the wear button opens MedalWearFragment.
 */
public class MedalWallFragment extends YzBaseFragment<ViewDataBinding, NullModel, NullPresenter> {
    /**
     * Argument keys that getFragmentIntent writes; initExtra reads the uid, other-user and face
     * keys back.
     */
    public static final String EXTRA_UID = "uid";
    public static final String EXTRA_IS_OTHER_USER = "isOtherUser";
    public static final String EXTRA_FACE = "face";
    public static final String EXTRA_MEDAL_TYPE = "medalType";

    private String uid = "";
    private boolean isOtherUser;
    private String face = "";
    /**
     * One entry per displayed row. RowAdapter reads it by position, and each successful list
     * response replaces it whole.
     */
    private final List<MedalBean> rows = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private MedalDetailShowView detailView;

    /**
     * The medal provider uses this builder, so the wall's inputs arrive as intent arguments rather
     * than constructor fields.
     */
    public static FragmentIntent getFragmentIntent(String uid, boolean isOtherUser, String face, String medalType) {
        FragmentIntent intent = new FragmentIntent(MedalWallFragment.class);
        intent.putString(EXTRA_UID, uid);
        intent.putBoolean(EXTRA_IS_OTHER_USER, isOtherUser);
        intent.putString(EXTRA_FACE, face);
        intent.putString(EXTRA_MEDAL_TYPE, medalType);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_medal_wall;
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        // A null intent leaves the defaults in place: empty uid and face, and the wall treated as
        // the user's own.
        if (intent != null) {
            uid = intent.getString(EXTRA_UID, "");
            isOtherUser = intent.getBoolean(EXTRA_IS_OTHER_USER, false);
            face = intent.getString(EXTRA_FACE, "");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a face, the avatar view keeps whatever its layout draws; the face is loaded at a
        // fixed 70dp square.
        if (StringUtils.isNotEmpty(face)) {
            ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(face), (YzImageView) view.findViewById(R.id.iv_medal_wall_face),
                    DensityUtil.dip2px(70), DensityUtil.dip2px(70), R.mipmap.avatar_circle_holder);
        }
        View wear = view.findViewById(R.id.tv_medal_wall_wear);
        // The wear button appears only on one's own wall. Hiding it also keeps its click listener
        // from firing on another user's wall.
        wear.setVisibility(isOtherUser ? View.GONE : View.VISIBLE);
        wear.setOnClickListener(v -> startFragment(MedalWearFragment.class));
        detailView = view.findViewById(R.id.medal_wall_detail);
        // The overlay hides itself on any tap, and only showDetail makes it visible again.
        detailView.setOnClickListener(v -> detailView.setVisibility(View.GONE));
        RecyclerView recyclerView = view.findViewById(R.id.recycler_medal_wall);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is kept in a field so the list response can notify it after refilling rows.
        recyclerView.setAdapter(adapter = new RowAdapter());
        requestMedals();
    }

    private void requestMedals() {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, HttpUrls.URL_MY_MEDEL_LIST);
        // The wall owner's uid goes as ruid, so the list is that user's medals rather than the
        // caller's.
        params.add("ruid", uid);
        manage.add(YzNetUtils.submitRequest(params, RespMedalListBean.class)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespMedalListBean>() {
                    @Override
                    public void onSuccess(RespMedalListBean bean) {
                        // On a failure or a null result, the rows already shown stay as they are
                        // and toastDetail shows the response's message.
                        if (bean.httpRequestSuccess() && bean.getResult() != null) {
                            // Clearing before addAll makes a repeated request replace the rows
                            // rather than append to them.
                            rows.clear();
                            rows.addAll(MedalDataUtil.getMedalList(bean));
                            adapter.notifyDataSetChanged();
                        } else {
                            bean.toastDetail(getContext());
                        }
                    }
                }));
    }

    private void showDetail(RespScoreOrGloryDataBean medal) {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, HttpUrls.URL_GET_MEDAL_DETAIL);
        // The medal is looked up by its mid for the wall's owner, with the same ruid the list
        // request used.
        params.add("mid", medal.getMid());
        params.add("ruid", uid);
        manage.add(YzNetUtils.submitRequest(params, RespMedalDetailBean.class)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespMedalDetailBean>() {
                    @Override
                    public void onSuccess(RespMedalDetailBean bean) {
                        if (bean.httpRequestSuccess() && bean.result != null) {
                            // The overlay is filled before it becomes visible, so it never opens
                            // with the previous medal's data.
                            detailView.setMedalData(bean.result);
                            detailView.setVisibility(View.VISIBLE);
                        } else {
                            bean.toastDetail(getContext());
                        }
                    }
                }));
    }

    /**
     * One row of up to three medals; a medal not owned (state 0) is shown faded.
     */
    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medal_wall_row, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LinearLayout row = (LinearLayout) holder.itemView;
            // Each row layout has a fixed number of child cells, and the loop walks those cells
            // rather than the medals. With two medals in a three-cell row, the third cell is made
            // INVISIBLE, not GONE, so the first two keep their positions.
            List<RespScoreOrGloryDataBean> medals = rows.get(position).getMedalList();
            for (int i = 0; i < row.getChildCount(); i++) {
                View cell = row.getChildAt(i);
                if (i >= medals.size()) {
                    cell.setVisibility(View.INVISIBLE);
                    continue;
                }
                RespScoreOrGloryDataBean medal = medals.get(i);
                // Visibility is set back explicitly because a recycled row may have hidden this
                // cell before.
                cell.setVisibility(View.VISIBLE);
                YzImageView icon = cell.findViewById(R.id.iv_medal_pic);
                ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(medal.getIcon()), icon,
                        DensityUtil.dip2px(60), DensityUtil.dip2px(60), R.mipmap.ic_medal_big_placehold);
                // A state of 0 or below dims the icon to 35 percent; any positive state draws it
                // fully.
                icon.setAlpha(medal.getState() > 0 ? 1f : 0.35f);
                ((TextView) cell.findViewById(R.id.tv_medal_name)).setText(medal.getTitle());
                // The listener captures this cell's medal and is replaced on every bind, so a
                // recycled cell opens the right detail.
                cell.setOnClickListener(v -> showDetail(medal));
            }
        }

        @Override
        public int getItemCount() {
            // The count is one item per row of medals, not one per medal.
            return rows.size();
        }
    }
}
