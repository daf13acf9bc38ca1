/*
 * Shows the current user's ID and fills a share grid with the platforms the presenter returns from
 * initShare. Tapping a grid item passes its platform to presenter.share. The contact-invite text
 * also calls share, passing platform 0.
 */
package com.ixnetor.community.ui.biz.friend.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.SearchFriendListBean;
import com.ixnetor.community.entity.biz.ShareItem;
import com.ixnetor.community.ui.biz.friend.adapter.ShareAdapter;
import com.ixnetor.community.ui.biz.friend.contract.AddFriendContract;
import com.ixnetor.community.ui.biz.friend.model.AddFriendModel;
import com.ixnetor.community.ui.biz.friend.presenter.AddFriendPresenter;

import java.util.List;

/**
 * Inviting friends: my ID, the platforms to share the invitation to, and the phone contacts to
 * invite by SMS.
 */
public class InvitationFriendFragment extends YzBaseFragment<ViewDataBinding, AddFriendModel, AddFriendPresenter> implements AddFriendContract.View {
    private ShareAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend_invitation;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        YZTitleBar titleBar = view.findViewById(R.id.yz_title_bar);
        titleBar.setHost(this);
        titleBar.setTitleText(getResString(R.string.invite));
        ((TextView) view.findViewById(R.id.tv_ixnetor_id)).setText(ResourceUtils.getString(R.string.yabo_id_str) + AccountInfoUtils.getCurrentUid());
        GridView shareView = view.findViewById(R.id.gv_share_view);
        adapter = new ShareAdapter(getContext());
        shareView.setAdapter(adapter);
        // The platform is read from the adapter at click time, so a tap always matches what the
        // grid currently shows.
        shareView.setOnItemClickListener((parent, itemView, position, id) -> presenter.share(((ShareItem) adapter.getItem(position)).platform));
        // Passes platform 0 to share, without involving any grid item.
        view.findViewById(R.id.tv_contact_invite).setOnClickListener(v -> presenter.share(0));
        // Asks for the share platforms, which arrive through onInitShareResult.
        presenter.initShare();
    }

    @Override
    public void showGetDataFail() {
    }

    @Override
    public void onInitShareResult(List<ShareItem> shareEntities) {
        // Ignores a result that arrives before the adapter exists. The explicit notify is needed
        // because setData does not redraw the grid.
        if (adapter != null) {
            adapter.setData(shareEntities);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDoSearchResult(SearchFriendListBean searchFriendListBean, int currentPage, boolean hasLoadMore) {
    }
}
