/*
 * Routes taps, long presses and link taps from chat rows to actions. onItemClick first picks the
 * action by the tapped view's id (the resend mark or the face), then by the message's class, and
 * hands most of the work to the SingleChatMainView. A long press opens a PromptViewHelper menu,
 * with copy for texts and delete for every kind, and gives that menu to the main view. Without a
 * main view, the actions that need it do nothing, while picture preview, profile pages, links and
 * copy still work.
 */
package com.ixnetor.community.ui.biz.chat.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.constants.DialogID;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderWebView;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleLiveRoomMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVideoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.helper.VoiceHepler;
import com.ixnetor.community.ui.biz.album.fragment.AlbumPreviewActivity;
import com.ixnetor.community.ui.biz.chat.widget.PromptViewHelper;
import com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.YzToastUtils;

/**
 * The taps on the rows of a one-to-one chat (bound as "viewModel" on every row): the faces, the
 * resend mark, each kind of message, links in texts, and the long-press menu (copy, delete).
 */
public class SingleChatMessageAdapterViewModel {
    protected final BaseView baseView;
    private final RecyclerView recyclerView;
    private final SingleChatMainView singleChatMainView;

    public SingleChatMessageAdapterViewModel(BaseView baseView, RecyclerView recyclerView, SingleChatMainView singleChatMainView) {
        this.baseView = baseView;
        this.recyclerView = recyclerView;
        this.singleChatMainView = singleChatMainView;
    }

    /**
     * Returns an empty string instead of null when there is no current user, so face bindings
     * always get a value.
     */
    public String MineFace() {
        return AccountInfoUtils.getCurrentUser() == null ? "" : AccountInfoUtils.getCurrentUser().face;
    }

    /**
     * Empty when there is no main view, as with the customer-service subclass, which passes null.
     */
    public String FriendFace() {
        return singleChatMainView == null ? "" : singleChatMainView.FriendFace();
    }

    public void onItemClick(View view, BaseSingleMessage message, int position) {
        if (message == null) {
            return;
        }
        // The id checks come first because the resend mark and the face appear in rows of every
        // message kind, and a tap on them must not fall through to the message-type actions.
        int id = view.getId();
        if (id == R.id.iv_resend_icon) {
            showResendDialog(message);
        } else if (id == R.id.iv_userhead) {
            // For my own message this opens my page; for any other it opens the sender's page by
            // fromUid.
            BusinessHelper.getInstance().goZonePage(baseView, message.isFromMe() ? AccountInfoUtils.getCurrentUid() : message.fromUid);
        } else if (message instanceof SinglePictureMessage) {
            AlbumPreviewActivity.previewSinglePicture(baseView, ((SinglePictureMessage) message).object_path, 1);
        } else if (message instanceof SingleVoiceMessage && singleChatMainView != null) {
            // The voice tap is flagged on the main view and the message is marked read before it
            // is handed, together with the list adapter, to VoiceHepler.
            singleChatMainView.voiceClcik(true);
            singleChatMainView.setMessageReaded(message);
            VoiceHepler.getInstance().setVoiceMessageinfo((SingleVoiceMessage) message, singleChatMainView.getmAdapter());
        } else if (message instanceof SingleCardMessage && singleChatMainView != null) {
            singleChatMainView.goToZoomFromChat(((SingleCardMessage) message).friendUid);
        } else if (message instanceof SingleLiveRoomMessage && singleChatMainView != null) {
            // fromUid is a string and is turned into an int by StringUtils.toInt for the live room
            // call.
            singleChatMainView.goToLiveRoom(StringUtils.toInt(message.fromUid), ((SingleLiveRoomMessage) message).liveName);
        } else if (message instanceof SingleCallVideoMessage && singleChatMainView != null) {
            // A video call row is marked read before the call is confirmed.
            singleChatMainView.setMessageReaded(message);
            singleChatMainView.makesureCallVideo(true);
        }
    }

    public boolean onLongClick(View view, final BaseSingleMessage message, int position) {
        if (message == null) {
            return false;
        }
        // A new menu helper is made for each long press and is given to the main view below.
        PromptViewHelper promptViewHelper = new PromptViewHelper(view.getContext());
        if (message instanceof SingleTextMessage) {
            promptViewHelper.show(view, new String[]{ResourceUtils.getString(R.string.copy), ResourceUtils.getString(R.string.delete)}, index -> {
                // Index 0 is copy; any other index in this two-item menu is delete.
                if (index == 0) {
                    copyText(view.getContext(), ((SingleTextMessage) message).content);
                } else {
                    removeMessage(message);
                }
            });
        } else {
            // Messages other than texts get a one-item menu, so any index means delete.
            promptViewHelper.show(view, new String[]{ResourceUtils.getString(R.string.delete)}, index -> removeMessage(message));
        }
        if (singleChatMainView != null) {
            singleChatMainView.setPromptViewHelper(promptViewHelper);
        }
        // Returns true for every non-null message, so the long press is consumed.
        return true;
    }

    public void onLinkClick(View view, String link, int position) {
        // Opens the link through the web view provider that SingletonServiceHelper returns.
        SingletonServiceHelper.getInstance().getSingleton(IProviderWebView.class).goWebDefault(baseView, link, false);
    }

    /**
     * Protected so subclasses can reuse it; without a main view nothing is removed.
     */
    protected void removeMessage(BaseSingleMessage message) {
        if (singleChatMainView != null) {
            singleChatMainView.removeMessage(message);
        }
    }

    protected void copyText(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // If the clipboard service is null, nothing is copied and no toast shows.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
            YzToastUtils.show(ResourceUtils.getString(R.string.copy_success));
        }
    }

    private void showResendDialog(final BaseSingleMessage message) {
        // Both buttons close the dialog through the same RESEND_MESSAGE_DIALOG id it is shown
        // under. Only the second button resends, and only when a main view is present.
        baseView.showDialog(CustomDialogUtils.showTextTwoButtonDialog(baseView.getContext(),
                ResourceUtils.getString(R.string.resend_message_tips),
                v -> baseView.cancelDialog(DialogID.RESEND_MESSAGE_DIALOG),
                v -> {
                    baseView.cancelDialog(DialogID.RESEND_MESSAGE_DIALOG);
                    if (singleChatMainView != null) {
                        singleChatMainView.reSendMessage(message);
                    }
                }), DialogID.RESEND_MESSAGE_DIALOG);
    }
}
