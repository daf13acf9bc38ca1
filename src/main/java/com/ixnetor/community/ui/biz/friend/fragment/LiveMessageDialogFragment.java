/*
 * Creates a bottom-anchored dialog whose only view is a rounded FrameLayout container. On view
 * creation it builds a LiveZhaixinFragment with the anchor's uid, face and nickname as arguments.
 * It places that fragment in the container through a FragmentIntentManager given 60% of the screen
 * height. The dialog dismisses itself when that manager removes its last fragment, and also on a
 * LiveRoomCloseChatDialogEvent, which it listens for only between onViewCreated and onDestroyView.
 * show and dismiss come from YzDialogInterface and use the manager given to setFragmentManager.
 */
package com.ixnetor.community.ui.biz.friend.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.allen.fragmentstack.FragmentIntentManager;
import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.utils.YzDialogInterface;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixtevo.entity.eventbus.LiveRoomCloseChatDialogEvent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.lib_event_bus.EventBus;

/**
 * My messages inside a live room: the lower part of the screen shows the messages list
 * (LiveZhaixinFragment, which offers the room's anchor first), and chats open in the same place.
 * Shown and closed through the room's dialog manager; a chat tapped outside closes it.
 */
public class LiveMessageDialogFragment extends DialogFragment implements YzDialogInterface {
    /**
     * The tag the dialog is added under in the parent fragment manager.
     */
    private static final String TAG = "LiveMessageDialogFragment";
    private BaseView baseView;
    /**
     * Read only in onViewCreated, so a change from updateAnchor takes effect the next time the
     * view is created.
     */
    private AnchorInfo anchorInfo;
    /**
     * Must be set before show, which otherwise does nothing.
     */
    private FragmentManager parentManager;
    private boolean dismissFromHidden;
    /**
     * Kept here because the dialog may not exist yet when the setter is called; onCreateDialog
     * applies this value.
     */
    private boolean canceledOnTouchOutside = true;
    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * The anchor of the room the messages are opened in.
     */
    public static class AnchorInfo {
        public String nickName;
        public String face;
        public String uid;

        public AnchorInfo(String nickName, String face, String uid) {
            this.nickName = nickName;
            this.face = face;
            this.uid = uid;
        }
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them. A dialog
     * built this way has no anchor, so its arguments carry no anchor values.
     */
    public LiveMessageDialogFragment() {
    }

    public LiveMessageDialogFragment(BaseView baseView, AnchorInfo anchorInfo) {
        this.baseView = baseView;
        this.anchorInfo = anchorInfo;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.parentManager = fragmentManager;
    }

    /**
     * The room changed (the viewer slid to another one): its anchor is offered next time.
     */
    public void updateAnchor(RespJoinRoom respJoinRoom) {
        if (respJoinRoom != null && respJoinRoom.room != null) {
            // Replaces the anchor only when both the response and its room are present, and turns
            // the room uid into a string by concatenation.
            anchorInfo = new AnchorInfo(respJoinRoom.room.nickName, respJoinRoom.room.face, respJoinRoom.room.uid + "");
        }
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
        // If the dialog already exists, the change applies now; otherwise onCreateDialog applies
        // it later.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(cancel);
        }
    }

    // ---- YzDialogInterface

    @Override
    public boolean getDismissFromHidden() {
        return dismissFromHidden;
    }

    @Override
    public void setDismissFromHidden(boolean dismissFromHidden) {
        this.dismissFromHidden = dismissFromHidden;
    }

    @Override
    public void show() {
        // Skips showing when the dialog is already added or the parent's state is saved, because
        // committing a fragment transaction after the state is saved throws IllegalStateException.
        if (parentManager != null && !isAdded() && !parentManager.isStateSaved()) {
            show(parentManager, TAG);
        }
    }

    @Override
    public void dismiss() {
        // Dismissing with state loss avoids the same exception, and the isAdded check makes
        // repeated calls do nothing.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    // ---- dialog

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Applies the outside-touch setting stored before the dialog existed.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window settings are applied in onStart, once the dialog has a window. The
        // transparent background lets only the rounded container show, at full width and anchored
        // to the bottom.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout frameLayout = new FrameLayout(inflater.getContext());
        // Gives the container an id, because fragment transactions need one to place a child view
        // into it.
        frameLayout.setId(R.id.fl_fragment_container);
        frameLayout.setBackgroundResource(R.drawable.shape_message_dialog_round_bg);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return frameLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here and unregistering in onDestroyView ties the event subscription to the
        // view's lifetime.
        EventBus.get().register(this);
        LiveZhaixinFragment liveZhaixinFragment = new LiveZhaixinFragment();
        Bundle arguments = new Bundle();
        // Without an anchor, the child fragment gets an empty argument bundle.
        if (anchorInfo != null) {
            arguments.putString("EXTRA_ANCHOR_UID", anchorInfo.uid);
            arguments.putString("EXTRA_ANCHOR_FACE", anchorInfo.face);
            arguments.putString("EXTRA_ANCHOR_NICKNAME", anchorInfo.nickName);
        }
        liveZhaixinFragment.setArguments(arguments);
        FragmentIntentManager fragmentIntentManager = new FragmentIntentManager(getChildFragmentManager(), view,
                (int) (ScreenUtils.getScreenHeight(view.getContext()) * 0.6f));
        // The callback returns Unit because it is a Kotlin function type called from Java.
        fragmentIntentManager.setLastFragmentRemoveCallback(() -> {
            dismiss();
            return kotlin.Unit.INSTANCE;
        });
        // Hands the manager to the child fragment, so it can push further fragments into the same
        // container.
        liveZhaixinFragment.fragmentIntentManager = fragmentIntentManager;
        fragmentIntentManager.addFragment(liveZhaixinFragment);
    }

    @Override
    public void onDestroyView() {
        EventBus.get().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The dialog's own dismiss handling runs first, and only then is the stored listener told.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Subscribe
    public void onEvent(LiveRoomCloseChatDialogEvent event) {
        // Closes the dialog when the event arrives; dismiss does nothing if the dialog is not
        // added.
        dismiss();
    }
}
