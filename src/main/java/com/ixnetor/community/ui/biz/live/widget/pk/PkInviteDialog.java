/*
 * Lists the anchors that can be invited to a PK of one mode and sends an invite when one is
 * tapped. onCreate binds a UiPkInvitePkBean whose users list is the adapter's data. It then
 * requests the PK list with the mode as type and copies each returned anchor into that list.
 * onItemClick sends the invite through the anchor model. On success, startDialog replaces this
 * dialog with a PkRandomOrActDialog built from the inviting title, the invitee's name, avatar and
 * uid, and the returned match id. Network failures add a network-error toast.
 */
package com.ixnetor.community.ui.biz.live.widget.pk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.base.BaseBean;
import com.ixtevo.constants.HttpUrls;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.DialogInvitePkBinding;
import com.ixnetor.community.databinding.ItemPkInviteBinding;
import com.ixnetor.community.entity.biz.ui.UiPkInfoOrMatchingBean;
import com.ixnetor.community.entity.biz.ui.UiPkInvitePkBean;
import com.ixnetor.community.entity.net.pk.RespPkInvite;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract;
import com.ixnetor.community.util.YzToastUtils;

import java.util.List;

/**
 * 邀请 PK：列出正在直播、可以邀请的主播，点"邀请"发出邀请后进入等待对方回应
 */
public class PkInviteDialog extends BasePkDialog<DialogInvitePkBinding> {
    /**
     * PK mode chosen in the type selector, which opens this dialog only for types 1 and 2. It is
     * sent as type for the list and carried into the invite and the next dialog.
     */
    private final int pkMode;
    /**
     * State bound to the layout. Its users list backs the adapter, so every change to it must be
     * followed by a notify call.
     */
    private final UiPkInvitePkBean bean = new UiPkInvitePkBean(ResourceUtils.getString(R.string.pk_invite_title));

    /**
     * 可邀请的主播列表
     */
    static class RespPkList extends BaseBean {
        List<Anchor> list;

        /**
         * One invitable anchor. Each field is copied into a UiInvitePkUserBean, with face passed
         * through getSrcPic.
         */
        static class Anchor {
            String uid;
            String face;
            String nickname;
            String desc;
            String pkDesc;
        }
    }

    public PkInviteDialog(AnchorContract.AnchorPresent present, int pkMode) {
        super(R.layout.dialog_invite_pk, present);
        this.pkMode = pkMode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setBean(bean);
        // The records link is hidden in this dialog.
        binding.tvPkRecorders.setVisibility(View.GONE);
        // Refresh and load-more are off, because the list is fetched once in onCreate.
        binding.twinklingRefreshLayout.setEnableRefresh(false);
        binding.twinklingRefreshLayout.setEnableLoadmore(false);
        binding.recyclerViewPkList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is attached before data arrives. It shows zero rows until the response fills
        // bean.users.
        binding.recyclerViewPkList.setAdapter(adapter);
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_API, HttpUrls.URL_PK_LIST);
        params.put("type", pkMode);
        YzNetUtils.submitRequest(params, RespPkList.class).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespPkList>() {
            @Override
            public void onSuccess(RespPkList resp) {
                // A failure or a null list both toast and leave the rows unchanged. An empty list
                // passes and clears them.
                if (!resp.httpRequestSuccess() || resp.list == null) {
                    resp.toastDetail(getContext());
                    return;
                }
                // Clearing before adding makes a repeated response replace the rows instead of
                // appending to them.
                bean.users.clear();
                for (RespPkList.Anchor anchor : resp.list) {
                    bean.users.add(new UiPkInvitePkBean.UiInvitePkUserBean(anchor.uid, UiTool.getSrcPic(anchor.face), anchor.nickname, anchor.desc, anchor.pkDesc));
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void doClick(View view) {
        // Only the back icon is handled. Any other id does nothing.
        if (view.getId() == R.id.iv_back) {
            dismiss();
        }
    }

    /**
     * 邀请这个主播
     */
    public void onItemClick(UiPkInvitePkBean.UiInvitePkUserBean user) {
        model().respPkInvite(user.uid, pkMode, 0).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespPkInvite>() {
            @Override
            public void onSuccess(RespPkInvite resp) {
                // A refused invite request toasts and keeps the list open, so another anchor can
                // be picked.
                if (!resp.httpRequestSuccess()) {
                    resp.toastDetail(getContext());
                    return;
                }
                // The invitee's uid and avatar each appear twice in these arguments. The match id
                // comes from the invite response.
                startDialog(new PkRandomOrActDialog(UiPkInfoOrMatchingBean.buildInfo(ResourceUtils.getString(R.string.pk_inviting),
                        null, 1, 0, user.getName(), user.getAvatarUrl(), pkMode, user.uid, user.getAvatarUrl(), resp.matchid, user.uid), present));
            }

            @Override
            public void onFailed(Throwable e) {
                // Keeps the base failure handling, then adds the network error toast.
                super.onFailed(e);
                YzToastUtils.showNetWorkError();
            }
        });
    }

    /**
     * Created as a field, so it reads bean.users on every call and sees the rows filled in by the
     * response.
     */
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemPkInviteBinding item = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_pk_invite, parent, false);
            return new RecyclerView.ViewHolder(item.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemPkInviteBinding item = DataBindingUtil.getBinding(holder.itemView);
            // Each row gets this dialog, its position and its user, so the row layout can call
            // back into onItemClick.
            item.setDialog(PkInviteDialog.this);
            item.setPosition(position);
            item.setBean(bean.users.get(position));
            // Applies the new values at once, so a recycled row does not briefly show the previous
            // user.
            item.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return bean.users.size();
        }
    };
}
