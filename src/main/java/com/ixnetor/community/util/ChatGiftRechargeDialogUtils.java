/*
 * Owns one ChatGiftRechargeRoomLiveDialog, created on the first showGiftDialog and reused after
 * that, and routes its sends. Gifts with gifttype 3 go to sendBagGift, and all others go to
 * sendGift with the latest list's md5 values. On success both senders end in onSent, which updates
 * the account, records the last gift in the dialog and notifies the success and CD-button
 * listeners. On failure they end in onFail, which raises the not-enough prompt and notifies the
 * fail and CD-button listeners. Listeners may be set before or after the dialog exists; only the
 * dismiss listener is pushed onto the dialog directly.
 */
package com.ixnetor.community.util;

import android.content.DialogInterface;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.NetRespConstants;
import com.ixnetor.community.entity.eventbus.SycnAccountEvent;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.entity.net.room.RespSendGift;
import com.ixnetor.community.helper.FirstRechargeVisibleStateListener;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.ui.biz.live.widget.CDGiftButton;
import com.ixnetor.community.ui.widget.ChatGiftRechargeBaseDialog;
import com.ixnetor.community.ui.widget.ChatGiftRechargeRoomLiveDialog;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.constants.DialogID;
import com.ixtevo.gift.dialog.net.GiftDialogHttpUtils;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.resource.entity.GiftBean;
import com.ixtevo.resource.entity.RespGiftList;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.utils.StringUtils;

/**
 * Keeps the old gift panel (ChatGiftRechargeRoomLiveDialog) of a live room or a paid call, and
 * sends what is chosen in it, or from outside it (the CD gift button, room tasks), to the server.
 * from 3 is the call (a single-live gift with the call's preid), any other value the live room.
 */
public class ChatGiftRechargeDialogUtils {
    public static final int FROM_CALL = 3;

    private final BaseView view;
    private ChatGiftRechargeRoomLiveDialog dialog;
    /**
     * Target of the last showGiftDialog call; updateGuardianPoints writes into it.
     */
    private ChatGiftRechargeBaseDialog.GiftTarget giftTarget;
    /**
     * Latest list; the dialog's send callback reads this field, so the md5 values come from the
     * most recent show, not the first.
     */
    private RespGiftList giftList;
    /**
     * The send callback is made only once, so it reads this field to get the from value of the
     * latest show.
     */
    private int from;
    private OnSendGiftSuccessListener onSendGiftSuccessListener;
    private OnSendGiftFailListener onSendGiftFailListener;
    private CDGiftButton.SendGiftStateListener sendGiftStateListener;
    private OnHideDialogListener onHideDialogListener;
    private DialogInterface.OnDismissListener onDismissListener;

    public ChatGiftRechargeDialogUtils(BaseView view) {
        this.view = view;
    }

    public interface OnSendGiftSuccessListener {
        void onSendGift(ChatGiftRechargeBaseDialog dialog, long targetUid, GiftBean gift, int num, RespSendGift data, String md5, boolean fromOutside);
    }

    public interface OnSendGiftFailListener {
        void onSendGiftFail(int code);
    }

    public interface OnHideDialogListener {
        void onHideDialog(boolean isShow);
    }

    public void setOnSendGiftSuccessListener(OnSendGiftSuccessListener listener) {
        this.onSendGiftSuccessListener = listener;
    }

    public void setOnSendGiftFailListener(OnSendGiftFailListener listener) {
        this.onSendGiftFailListener = listener;
    }

    public void setSendGiftStateListener(CDGiftButton.SendGiftStateListener listener) {
        this.sendGiftStateListener = listener;
    }

    public void setonHideDialogListener(OnHideDialogListener listener) {
        this.onHideDialogListener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
        // A dialog that already exists gets the listener now; otherwise showGiftDialog sets it
        // when it creates the dialog.
        if (dialog != null) {
            dialog.setOnDismissListener(listener);
        }
    }

    /**
     * Opens the panel on target with list; the dialog is made once and kept, so the last tab,
     * page and count stay as they were.
     */
    public void showGiftDialog(ChatGiftRechargeBaseDialog.GiftTarget target, RespGiftList list, int from, boolean firstCharge,
                               FirstRechargeVisibleStateListener firstRechargeListener, boolean isAnchor, RespJoinRoom respJoinRoom, int categoryId) {
        this.giftTarget = target;
        this.giftList = list;
        this.from = from;
        if (dialog == null) {
            // from and isAnchor only take effect here; later calls with other values reuse this
            // dialog as it was first built.
            dialog = new ChatGiftRechargeRoomLiveDialog(view, from, isAnchor);
            dialog.setOnSendGiftListener((giftTarget, gift, num) -> {
                // The lambda's giftTarget is the target the dialog passes in, not the field.
                if (gift.gifttype == 3) {
                    sendBagGift(StringUtils.toLong(AccountInfoUtils.getCurrentUid()), giftTarget.getUid(), gift.getGid(), num, gift, false);
                } else {
                    sendGift(gift, this.from, num, giftList.getMd5(), giftList.getCategoryMd5(), giftTarget, false);
                }
            });
            if (onDismissListener != null) {
                dialog.setOnDismissListener(onDismissListener);
            }
        }
        dialog.setGiftTarget(target);
        dialog.setRespJoinRoom(respJoinRoom);
        dialog.setFirstChargeListener(firstRechargeListener);
        dialog.setSwitchCategory(categoryId);
        dialog.setGiftDataByCategory(list);
        // Set on each show; the dialog's hide reports false, while each show below reports true.
        dialog.setHideDialogListener(() -> {
            if (onHideDialogListener != null) {
                onHideDialogListener.onHideDialog(false);
            }
        });
        dialog.isHide = false;
        dialog.show();
        dialog.setFirstCharge(firstCharge);
        if (onHideDialogListener != null) {
            onHideDialogListener.onHideDialog(true);
        }
    }

    /**
     * Sends num of gift to target. fromOutside marks a send that did not come from the panel's
     * own button (the CD gift button, a room task); it is handed on to the success listener.
     */
    public void sendGift(GiftBean gift, int from, int num, String md5, String categoryMd5, ChatGiftRechargeBaseDialog.GiftTarget target, boolean fromOutside) {
        ObservableWrapper<com.ixtevo.gift.dialog.entity.net.RespSendGift> request;
        // The call request carries the target's preId and sends no count or category md5; the
        // count still reaches onSent and the listeners.
        if (from == FROM_CALL) {
            request = GiftDialogHttpUtils.INSTANCE.requestSingleLiveSendGift(target.getUid(), StringUtils.toInt(target.getPreId()), gift.getGid(), md5);
        } else {
            request = GiftDialogHttpUtils.INSTANCE.requestSendGift(target.getUid(), gift.getGid(), num, md5, categoryMd5, target.getGiftKey(), target.getExMd5());
        }
        request.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<com.ixtevo.gift.dialog.entity.net.RespSendGift>() {
            @Override
            public void onSuccess(com.ixtevo.gift.dialog.entity.net.RespSendGift resp) {
                if (resp.httpRequestSuccess()) {
                    onSent(target, gift, num, resp, md5, fromOutside);
                } else {
                    onFail(resp.code);
                    // These two codes get their own prompt from onFail, so the server's detail
                    // toast is skipped for them.
                    if (resp.code != NetRespConstants.CODE_NOT_ENOUGH_DIAMONDS && resp.code != NetRespConstants.CODE_NOT_ENOUGH_CHIPS) {
                        resp.toastDetail(view.getContext());
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                YzToastUtils.showNetWorkError();
                // Code 0 matches neither not-enough code, so only the fail and state listeners
                // run.
                onFail(0);
            }
        });
    }

    /**
     * Sends num of the bag gift gid to targetUid; the bag count left comes back in the reply.
     */
    public void sendBagGift(long selfUid, long targetUid, int gid, int num, GiftBean gift, boolean fromOutside) {
        GiftDialogHttpUtils.INSTANCE.requestSendBagGift(targetUid, gid, num).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<com.ixtevo.gift.dialog.entity.net.RespSendGift>() {
            @Override
            public void onSuccess(com.ixtevo.gift.dialog.entity.net.RespSendGift resp) {
                if (resp.httpRequestSuccess()) {
                    // A reply without cv counts as 0 left. For example, inventory 2 sets
                    // gift.total to 2, shows 2 in the panel and makes no not-enough call.
                    // Inventory 0 or -1 sets gift.total to 0, shows 0, and fires
                    // sendBagGiftNotEnough after onSent.
                    int left = resp.cv == null ? 0 : resp.cv.inventory;
                    gift.total = Math.max(left, 0);
                    // The panel count updates only while the panel is open; gift.total above
                    // changes either way.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.updataBagGiftData(gid, left == -1 ? 0 : left);
                    }
                    onSent(targetUid, gift, num, resp, null, fromOutside);
                    if (left <= 0 && sendGiftStateListener != null) {
                        sendGiftStateListener.sendBagGiftNotEnough();
                    }
                } else {
                    onFail(resp.code);
                    resp.toastDetail(view.getContext());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                YzToastUtils.showNetWorkError();
                onFail(0);
            }
        });
    }

    private void onSent(ChatGiftRechargeBaseDialog.GiftTarget target, GiftBean gift, int num, RespSendGift resp, String md5, boolean fromOutside) {
        // A null target gives target uid 0 to the listeners.
        onSent(target == null ? 0 : target.getUid(), gift, num, resp, md5, fromOutside);
    }

    private void onSent(long targetUid, GiftBean gift, int num, RespSendGift resp, String md5, boolean fromOutside) {
        // The account changes only when the reply carries changed values; the change is then
        // announced with SycnAccountEvent on the app event bus.
        if (resp.cv != null && resp.cv.changed != null) {
            AccountInfoUtils.updateAccount(resp.cv.changed.diamond, resp.cv.changed.chip, resp.cv.changed.level, resp.rich);
            EventBus.get().post(new SycnAccountEvent());
        }
        if (dialog != null) {
            // Recorded even while the panel is hidden, for example after a send from the CD
            // button.
            dialog.setLastGiftData(gift, num);
        }
        if (onSendGiftSuccessListener != null) {
            // The listener gets the dialog only while it is showing, and null otherwise.
            onSendGiftSuccessListener.onSendGift(dialog != null && dialog.isShowing() ? dialog : null,
                    targetUid, gift, num, resp, md5, fromOutside);
        }
        if (sendGiftStateListener != null) {
            sendGiftStateListener.sendGiftState(true);
        }
    }

    private void onFail(int code) {
        if (code == NetRespConstants.CODE_NOT_ENOUGH_DIAMONDS || code == NetRespConstants.CODE_NOT_ENOUGH_CHIPS) {
            showNotEnoughDialog(code);
        }
        if (onSendGiftFailListener != null) {
            onSendGiftFailListener.onSendGiftFail(code);
        }
        if (sendGiftStateListener != null) {
            sendGiftStateListener.sendGiftState(false);
        }
    }

    /**
     * -100: not enough diamonds (the dialog offers buying gems); -116: not enough chip.
     */
    private void showNotEnoughDialog(int code) {
        // Any open not-enough dialog is closed first so two never stack; the chip case only shows
        // a toast.
        view.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
        if (code == NetRespConstants.CODE_NOT_ENOUGH_DIAMONDS) {
            view.showDialog(CustomDialogUtils.showDiamondNotEnoughDialog(view,
                    v -> view.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG),
                    v -> view.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG),
                    view.getResString(R.string.diamond_insufficient_cannot_gift)), DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
        } else {
            YzToastUtils.show(ResourceUtils.getString(R.string.chip_not_enough_tips));
        }
    }

    /**
     * The points decide whether guard-only gifts may be sent to the current target.
     */
    public void updateGuardianPoints(int guardianPoints) {
        if (giftTarget != null) {
            // Before the first showGiftDialog there is no target, and the points are dropped.
            giftTarget.setSenderGuardian(guardianPoints);
        }
    }

    public void reSetLastGift() {
        if (dialog != null) {
            // null with -1 clears the last gift record.
            dialog.setLastGiftData(null, -1);
        }
    }

    public void setGiftNum(int num) {
        if (dialog != null) {
            dialog.setGiftNum(num);
        }
    }

    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            // hide keeps the dialog and its state for the next showGiftDialog.
            dialog.hide();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            // The dialog object is kept, so the next showGiftDialog shows the same instance again.
            dialog.dismiss();
        }
    }
}
