/*
 * Shows a room's guardians in a bottom dialog, with the anchor's avatar on top. onCreate binds the
 * avatar and requests the room's guardian list once. The users go into GuardianAdapter, and a tips
 * view shows only when there are none. The bottom bar is hidden when the logged-in uid, as text,
 * equals the room id. beGuardian closes this dialog and opens BeGuardianInfoDialog with the room
 * id as its anchor id. goRank and goHelp open web pages. The request is held in an RxManage that
 * dismiss unsubscribes.
 */
package com.ixnetor.community.ui.biz.live.widget.guardian;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.constants.DialogID;
import com.ixtevo.constants.HttpUrls;
import com.ixtevo.constants.WebUrl;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.widget.CustomDialog;
import com.ixtevo.rx.RxManage;
import com.ixtevo.webview.helper.WebUrlHelper;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.DialogGuardianListBinding;
import com.ixnetor.community.entity.im.room.RoomUser;
import com.ixnetor.community.entity.net.guardian.RespGuardianList;
import com.ixnetor.community.helper.GoWebHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间的守护列表：主播头像、守护人列表，观众可以从底部成为守护，可以看守护排行和说明
 */
public class GuardianListDialog extends CustomDialog<DialogGuardianListBinding> {
    private final BaseView baseView;
    /**
     * Compared with the current uid and passed on as the anchor id, so the code treats the room id
     * as the anchor's uid.
     */
    private final String roomId;
    /**
     * Avatar URL bound straight into the layout at creation, without any request.
     */
    private final String anchorFace;
    private final RxManage rxManage = new RxManage();

    /**
     * @param fromUid 点开守护入口的那一项的 uid
     */
    public GuardianListDialog(BaseView baseView, String roomId, String anchorFace, int fromUid) {
        super(R.layout.dialog_guardian_list, baseView.getContext(), R.style.animation_from_bottom_dialog);
        this.baseView = baseView;
        this.roomId = roomId;
        this.anchorFace = anchorFace;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setDialog(this);
        binding.setAnchorAvatar(anchorFace);
        // Refresh and load-more are both off, because the list is fetched once in onCreate and
        // never paged.
        binding.twRefresh.setEnableRefresh(false);
        binding.twRefresh.setEnableLoadmore(false);
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // 主播自己看不到"成为守护"
        binding.bottomBarGroup.setVisibility(String.valueOf(AccountInfoUtils.getIntUid()).equals(roomId) ? View.GONE : View.VISIBLE);
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_API, HttpUrls.URL_GET_ROOM_GUARDIAN);
        params.put("roomid", roomId);
        rxManage.add(YzNetUtils.submitRequest(params, RespGuardianList.class).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespGuardianList>() {
            @Override
            public void onSuccess(RespGuardianList list) {
                // On a business failure the detail is toasted and no adapter is set, so the list
                // stays empty.
                if (!list.httpRequestSuccess()) {
                    list.toastDetail(getContext());
                    return;
                }
                binding.setBean(list);
                // A null users list counts as empty, so both the adapter and the tips check below
                // work. For example, a null list shows the tips and no rows.
                List<RoomUser> users = list.users == null ? new ArrayList<>() : list.users;
                binding.recycler.setAdapter(new GuardianAdapter(users));
                // Tips appear only when the room has zero guardians.
                binding.tips.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }));
    }

    public void beGuardian() {
        // This dialog is closed before the info dialog opens, so only one of the two is on screen.
        baseView.cancelDialog(DialogID.GUARDIAN_DIALOG);
        baseView.showDialog(new BeGuardianInfoDialog(baseView, roomId), DialogID.BE_GUARDIAN_DIALOG);
    }

    public void goRank() {
        // Opens this month's guardian ranking page.
        GoWebHelper.getInstance().goWebDefault(baseView, WebUrlHelper.getInstance().getUrl(WebUrl.URL_RANK_GUARD_THIS_MONTH), true);
    }

    public void goHelp() {
        GoWebHelper.getInstance().goWebDefault(baseView, WebUrlHelper.getInstance().getUrl(WebUrl.URL_GUARDIAN_HELP_EXPLAN), true);
    }

    @Override
    public void dismiss() {
        rxManage.unsubscribe();
        super.dismiss();
    }

    private static class GuardianAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<RoomUser> users;

        GuardianAdapter(List<RoomUser> users) {
            // Stores the list as given. The only caller above never passes null.
            this.users = users;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guardian_list, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RoomUser user = users.get(position);
            // The avatar path goes through UiTool.getSrcPic before loading, with a round
            // placeholder image.
            ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(user.face), (YzImageView) holder.itemView.findViewById(R.id.iv_guardian_avatar), R.mipmap.avatar_circle_holder);
            ((TextView) holder.itemView.findViewById(R.id.tv_guardian_name)).setText(user.nickname);
            ((TextView) holder.itemView.findViewById(R.id.tv_guardian_value)).setText(String.valueOf(user.guardian));
        }

        @Override
        public int getItemCount() {
            return users.size();
        }
    }
}
