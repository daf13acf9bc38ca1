/*
 * Binds each user row with avatar, nickname and a check box whose state is kept in a set of uids
 * instead of in the row views, so recycled rows show the right state. Every check change updates
 * the confirm view's visibility, and commitRemoveManager reads the set back in list order.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.room.RespLiveRemoveBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 房间管理名单（禁言、踢出的用户）：每行可勾选，有勾选时显示确认按钮，确认时交出勾选用户的 uid
 */
public class LiveRemoveManageAdapter extends BaseRecyclerAdapter<RespLiveRemoveBean.LiveManagerBean> {
    /**
     * Checked state keyed by uid so it survives rebinding; nothing here removes a uid when a row
     * leaves mData, but commitRemoveManager returns only uids still in the list.
     */
    private final Set<Integer> checkedUids = new HashSet<>();
    private View confirmView;

    public LiveRemoveManageAdapter(Context context, List<RespLiveRemoveBean.LiveManagerBean> data) {
        super(context, data);
    }

    /**
     * May be set before or after rows are checked; its visibility is synced at once.
     */
    public void setConfirmView(View confirmView) {
        this.confirmView = confirmView;
        updateConfirmView();
    }

    /**
     * 勾选的用户 uid
     */
    public List<Integer> commitRemoveManager() {
        List<Integer> uids = new ArrayList<>();
        // Walks mData instead of the set, so the result follows list order: rows with uids 7, 3
        // and 9, with 9 and 7 checked, give [7, 9].
        for (RespLiveRemoveBean.LiveManagerBean bean : mData) {
            if (checkedUids.contains(bean.uid)) {
                uids.add(bean.uid);
            }
        }
        return uids;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type, so every row has the same type.
        return R.layout.item_live_remove_manage;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, RespLiveRemoveBean.LiveManagerBean item, int position) {
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(item.face), (YzImageView) holder.get(R.id.iv_avatar), R.mipmap.avatar_circle_holder);
        ((TextView) holder.get(R.id.tv_nickname)).setText(item.nickname);
        CheckBox checkBox = (CheckBox) holder.get(R.id.cb_choose);
        // The listener is removed before setChecked; otherwise restoring a recycled row's state
        // would fire the previous item's listener and change the set.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(checkedUids.contains(item.uid));
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                checkedUids.add(item.uid);
            } else {
                checkedUids.remove(item.uid);
            }
            updateConfirmView();
        });
        // Tapping anywhere on the row toggles the box, which runs the listener above.
        holder.itemView.setOnClickListener(v -> checkBox.toggle());
    }

    private void updateConfirmView() {
        if (confirmView != null) {
            confirmView.setVisibility(checkedUids.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
