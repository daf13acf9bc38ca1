/*
 * Builds a full-width white sheet of three 50 dp rows (video, voice and cancel) and shows it at
 * the bottom of the activity's window. The video row is empty until setVideoLivePrice fills it.
 * Tapping video or voice dismisses the sheet and then calls the listener; cancel only dismisses.
 */
package com.ixnetor.common.ui.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixnetor.common.R;
import com.ixnetor.common.util.DensityUtil;

/**
 * The sheet that asks how to call a user: a video call at the user's price, or a voice call.
 */
public class OtherZoneSingleLivePopupWindow extends PopupWindow {
    private final Context context;
    private final TextView videoView;
    private SingleLiveChooseLisenter lisenter;

    public interface SingleLiveChooseLisenter {
        void chooseVideoLive();

        void chooseVoiceLive();
    }

    public OtherZoneSingleLivePopupWindow(Context context) {
        super(context);
        this.context = context;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        videoView = addRow(content, "");
        TextView voiceView = addRow(content, context.getString(R.string.other_zone_voice_call));
        TextView cancelView = addRow(content, context.getString(R.string.cancel));
        videoView.setOnClickListener(v -> {
            dismiss();
            if (lisenter != null) {
                lisenter.chooseVideoLive();
            }
        });
        voiceView.setOnClickListener(v -> {
            dismiss();
            if (lisenter != null) {
                lisenter.chooseVoiceLive();
            }
        });
        cancelView.setOnClickListener(v -> dismiss());
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The sheet is focusable, takes outside touches and has a background set, so a tap outside
        // or the back key closes it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Appends a centred, black, 16 sp row 50 dp tall to content and returns it so the caller can
     * attach a click listener.
     */
    private TextView addRow(LinearLayout content, String text) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextColor(Color.BLACK);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(context, 50f)));
        return row;
    }

    /**
     * The user's video call price per minute.
     */
    public void setVideoLivePrice(int price) {
        // The price fills the format argument of other_zone_video_call_price, e.g. price 30 is
        // formatted into that string.
        videoView.setText(context.getString(R.string.other_zone_video_call_price, price));
    }

    public void setSingleLiveChooseLisenter(SingleLiveChooseLisenter lisenter) {
        this.lisenter = lisenter;
    }

    /**
     * Shows the sheet at the bottom of the screen.
     */
    public void showPopupWindow() {
        // The decor view only supplies the activity's window for showAtLocation; a context that is
        // not an Activity shows nothing.
        View anchor = context instanceof Activity ? ((Activity) context).getWindow().getDecorView() : null;
        if (anchor != null) {
            // BOTTOM gravity with full width puts the sheet along the bottom edge of the window.
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }
}
