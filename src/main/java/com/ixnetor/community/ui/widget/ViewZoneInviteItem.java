/*
 * ViewZoneItem row for entering an invite code. On onBindSuccess it shows the inviter's name as
 * the right-hand text and forwards the name and tips to the listener, if set. Without a listener
 * only the text changes.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * "我的"页的填写邀请码入口，绑定邀请人成功后回调 InviteBindSucListener
 */
public class ViewZoneInviteItem extends ViewZoneItem {
    public interface InviteBindSucListener {
        void bindSuc(String invitorName, String tips);
    }

    private InviteBindSucListener inviteBindSucListener;

    public ViewZoneInviteItem(Context context) {
        super(context);
    }

    public ViewZoneInviteItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInviteBindSucListener(InviteBindSucListener listener) {
        this.inviteBindSucListener = listener;
    }

    /**
     * 邀请人绑定成功：显示邀请人并通知
     */
    public void onBindSuccess(String invitorName, String tips) {
        setRightTextContent(invitorName);
        if (inviteBindSucListener != null) {
            inviteBindSucListener.bindSuc(invitorName, tips);
        }
    }
}
