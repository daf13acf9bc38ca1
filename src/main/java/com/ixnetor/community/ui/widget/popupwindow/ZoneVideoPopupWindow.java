/*
 * Bottom-anchored menu for a zone video with delete and cancel actions. showPopupWindow stores a
 * visibility value, and the delete tap hands it back unchanged to the listener, so the caller gets
 * back the state it opened the menu with. A touch outside closes the menu.
 */
package com.ixnetor.community.ui.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixnetor.community.R;

/**
 * 空间视频的操作菜单（删除、取消），从底部弹出
 */
public class ZoneVideoPopupWindow extends PopupWindow {

    public interface ZoneVideoOperateListener {
        void deleteVideo(int deleteVisibility);
    }

    private final Context context;
    private ZoneVideoOperateListener operateListener;
    private int deleteVisibility;

    public ZoneVideoPopupWindow(Context context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_zone_video, null);
        setContentView(view);
        setFocusable(true);
        setOutsideTouchable(true);
        view.findViewById(R.id.tv_zone_video_delete).setOnClickListener(v -> {
            // The popup closes before the listener runs, and it closes even when no listener is
            // set.
            dismiss();
            if (operateListener != null) {
                operateListener.deleteVideo(deleteVisibility);
            }
        });
        view.findViewById(R.id.tv_zone_video_cancel).setOnClickListener(v -> dismiss());
    }

    public void setVideoOperateListener(ZoneVideoOperateListener listener) {
        this.operateListener = listener;
    }

    public void showPopupWindow(int deleteVisibility) {
        this.deleteVisibility = deleteVisibility;
        // With a context that is not an Activity nothing is shown, although the value above is
        // still stored.
        if (context instanceof Activity) {
            showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }
}
