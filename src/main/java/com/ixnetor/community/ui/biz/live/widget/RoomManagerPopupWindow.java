/*
 * Builds a moderation menu for one user in a live room and runs whichever action is tapped.
 * setData fills a list of labels based on the caller's role (owerId) and the target user's current
 * state. It gives that list to the adapter and installs a click listener that reads the tapped
 * label from the same list. The listener dispatches by string comparison to presenter calls, a
 * direct HTTP call, view navigation or confirmation dialogs. On the gag path, the response code
 * can open one of two follow-up dialogs, and the window dismisses itself after every click,
 * including Cancel.
 */
package com.ixnetor.community.ui.biz.live.widget;

import com.ixtevo.widget.CustomDialog;
import android.content.Context;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.base.BaseBean;
import com.ixtevo.constants.DialogID;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.widget.ListPopupWindow;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.LivePurviewLevel;
import com.ixnetor.community.entity.net.room.RespRoomUserInfo;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.adapter.HasCancelButtonListPopAdapter;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;
import com.ixnetor.community.ui.biz.live.widget.guardian.BeGuardianInfoDialog;
import com.ixnetor.community.ui.biz.vip.fragment.NewVipFragment;

import java.util.ArrayList;
import java.util.List;

public class RoomManagerPopupWindow extends ListPopupWindow {

    /**
     * Menu labels are resolved from string resources once per instance; the click handler compares
     * them by value, so each label must differ from the others for a tap to reach the right
     * branch.
     */
    final String SET_BE_MANAGER = ResourceUtils.getString(R.string.set_be_manager);
    final String REMOVE_LIVE = ResourceUtils.getString(R.string.remove_live);
    final String SET_BE_GAG = ResourceUtils.getString(R.string.limit_speak);
    final String GAGED = ResourceUtils.getString(R.string.limit_speak_ed);
    final String CANCEL_GAG = ResourceUtils.getString(R.string.cancle_limit_speak);
    final String MANAGER_SETTING = ResourceUtils.getString(R.string.manager_settings);
    final String REMOVE_USER_MANAGER = ResourceUtils.getString(R.string.remove_user_manager);
    final String GAG_USER_MANAGER = ResourceUtils.getString(R.string.gag_user_manager);
    final String CANCEL = ResourceUtils.getString(R.string.cancel);

    /**
     * Padding in pixels, set only by the two-argument constructor and otherwise left at 0.
     */
    private int mPadding;

    public RoomManagerPopupWindow(Context context) {
        super(context);
    }

    public RoomManagerPopupWindow(Context context, int attributeSetId) {
        super(context, attributeSetId);
        // Converts 5 dp to pixels for the current density, e.g. 10 px at density 2.0.
        mPadding = DensityUtil.dip2px(context, 5.0f);
    }

    /**
     * Must run before show so the adapter and click listener exist. For owerId 2 and a target that
     * is not a manager, the menu is: set manager, remove, gag or cancel gag, three management
     * entries, then Cancel; for any other owerId it is remove, gag or cancel gag, then Cancel.
     */
    public void setData(final RespRoomUserInfo info, int owerId, final BaseLiveContract.BaseLiveView mView) {
        setDimbackground(false);
        setPadding(mPadding, mPadding, mPadding, mPadding);
        // The cast assumes the view's presenter is a BaseLivePresent; any other type throws
        // ClassCastException here.
        final BaseLiveContract.BaseLivePresent mPresenter = (BaseLiveContract.BaseLivePresent) mView.getPresenter();

        // The listener captures this list, so a click position indexes the same labels the adapter
        // shows.
        final List<String> purviewIdList = new ArrayList<>();
        // 2: room owner
        if (owerId == 2 && !info.liveControl) {
            purviewIdList.add(SET_BE_MANAGER);
        }
        //removeLive
        purviewIdList.add(REMOVE_LIVE);
        // Exactly one of cancel gag and gag is added, chosen by the target's current gag flag.
        if (info.gag) {
            purviewIdList.add(CANCEL_GAG);
        } else {
            purviewIdList.add(SET_BE_GAG);
        }

        if(owerId == 2) {
            purviewIdList.add(MANAGER_SETTING);
            purviewIdList.add(REMOVE_USER_MANAGER);//移除用户管理
            purviewIdList.add(GAG_USER_MANAGER);//禁言用户管理
        }
        // Cancel matches none of the branches below, so tapping it only dismisses the window.
        purviewIdList.add(CANCEL);

        setAdapter(new HasCancelButtonListPopAdapter(purviewIdList));
        setOnItemClickListener((parent, view, position, id) -> {
            // Labels are checked in a chain of equals comparisons, and the first match wins.
            String purviewName = purviewIdList.get(position);
            if (purviewName.equals(SET_BE_MANAGER)) {
                mPresenter.setBeManager(info.user.realUid).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Only code 1 produces a toast; any other result shows nothing here.
                        if (baseBean.code == 1) {
                            ToastUtils.show(ResourceUtils.getString(R.string.operation_complete));
                        }
                    }
                });

            } else if (purviewName.equals(REMOVE_LIVE)) {
                mView.showRemoveUserFromRoomDialog(info);
            } else if (purviewName.equals(SET_BE_GAG)) {
                String msg = String.format(ResourceUtils.getString(R.string.gag_user_hint), info.user.nickname);
                // The gag request is sent only from the confirm button of this dialog, whose
                // message includes the target's nickname.
                CustomDialog dialog = CustomDialogUtils.showWithOutTitleTwoBtnDialog(
                        mView.getBaseActivity(),
                        v -> {
                            mView.cancelDialog(DialogID.GAG_USER_FROM_ROOM);
                        }, v -> {
                            // Both buttons close the dialog, but only this one sends the gag
                            // request.
                            mView.cancelDialog(DialogID.GAG_USER_FROM_ROOM);
                            mPresenter.gag(info.user.realUid).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<LivePurviewLevel>() {
                                @Override
                                public void onSuccess(LivePurviewLevel bean) {
                                    // Code -20069 and code -40008 each open a follow-up dialog,
                                    // -20057 shows the server message as a toast, and every other
                                    // code goes to toastSuccessOrDetails.
                                    if (bean.code == -20069) {
                                        showNotGagHighLevelUserDialog(mView, bean.msg, bean.getPurviewLevel());
                                    }else if (bean.code == -20057){
                                        ToastUtils.show(bean.msg);
                                    }else if (bean.code == -40008) {
                                        showNotGagGuardianUserDialog(mView, bean.msg, info.user.roomId);
                                    }else {
                                        bean.toastSuccessOrDetails(RoomManagerPopupWindow.this.getContext());
                                    }
                                }
                            });
                        }, msg, ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.confirm));
                mView.showDialog(dialog, DialogID.GAG_USER_FROM_ROOM);
            } else if (purviewName.equals(CANCEL_GAG)) {
                // The cancel call takes a list of uids, here holding only the target's uid, scoped
                // to the presenter's room id.
                List<Integer> list = new ArrayList<>();
                list.add(info.user.realUid);
                HttpUtils.cancelForbidSpeak(mPresenter.getRoomId(), list).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.code == 1) {
                            ToastUtils.show(ResourceUtils.getString(R.string.success_cancel_gag));
                        }
                    }
                });
            } else if (purviewName.equals(MANAGER_SETTING)) {
                mView.goRoomManagerSetting();
            } else if (purviewName.equals(REMOVE_USER_MANAGER)) {
                mView.goRoomRemoveUserManagerSetting();
            } else if (purviewName.equals(GAG_USER_MANAGER)) {
                mView.goRoomGagUserManagerSetting();
            }
            // Runs after every branch, before any asynchronous request has completed.
            dismiss();
        });
    }

    /**
     * Confirm opens BeGuardianInfoDialog for the given room id converted to a string, e.g. 123
     * becomes "123"; both buttons first close this dialog.
     */
    final void showNotGagGuardianUserDialog(BaseLiveContract.BaseLiveView mView, String msg, int rid) {
        CustomDialog dialog = CustomDialogUtils.showWithOutTitleTwoBtnDialog(
                mView.getBaseActivity(),
                v -> {
                    mView.cancelDialog(DialogID.GAG_USER_FROM_ROOM);
                }, v -> {
                    mView.cancelDialog(DialogID.GAG_USER_FROM_ROOM);
                    mView.showDialog(new BeGuardianInfoDialog(mView, rid + ""), DialogID.BE_GUARDIAN_DIALOG);
                }, msg, ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.know_guardian)
        );
        mView.showDialog(dialog, DialogID.GAG_USER_FROM_ROOM);
    }

    /**
     * Confirm opens NewVipFragment with targetPurviewLevel under the key "level"; the dialog is
     * registered under REMOVE_USER_FORM_ROOM, the same id both buttons cancel.
     */
    final void showNotGagHighLevelUserDialog(BaseView mView, String msg, int targetPurviewLevel) {
        CustomDialog dialog = CustomDialogUtils.showWithOutTitleTwoBtnDialog(
                mView.getBaseActivity(),
                v -> {
                    mView.cancelDialog(DialogID.REMOVE_USER_FORM_ROOM);
                }, v -> {
                    mView.cancelDialog(DialogID.REMOVE_USER_FORM_ROOM);
                    FragmentIntent intent = new FragmentIntent(NewVipFragment.class);
                    intent.putInt("level", targetPurviewLevel);
                    mView.startFragment(intent);
                }, msg, ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.get_detail)
        );
        mView.showDialog(dialog, DialogID.REMOVE_USER_FORM_ROOM);
    }

    /**
     * Adds nothing beyond the base show.
     */
    @Override
    public void show() {
        super.show();
    }
}
