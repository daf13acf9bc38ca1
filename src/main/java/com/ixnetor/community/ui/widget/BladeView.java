/*
 * A vertical letter index. onDraw splits the height into 27 equal slots, one for "#" and one for
 * each letter A to Z. onTouchEvent maps the y of a press or drag to the same slot and passes that
 * letter to the listener.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 好友列表右侧的字母索引条，按到哪个字母回调哪个
 */
public class BladeView extends View {
    public interface OnItemClickListener {
        void onItemClick(String letter);
    }

    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnItemClickListener listener;

    public BladeView(Context context) {
        this(context, null);
    }

    public BladeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF666666);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each entry gets an equal share of the height; for example, a height of 540 px gives 20
        // px per slot.
        float itemHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // The baseline sits 80% of the way down the slot so the text falls inside it. x is the
            // horizontal centre because the paint aligns text to the centre.
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * i + itemHeight * 0.8f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Same slot arithmetic as onDraw: y 250 on a height of 540 gives 250 / 540 * 27 =
            // 12.5, cast to 12, which is the letter L.
            int index = (int) (event.getY() / getHeight() * LETTERS.length);
            // A finger dragged above or below the view gives an index outside 0..26, and that
            // index is ignored. Each MOVE fires again, so the same letter can be reported many
            // times in a row.
            if (index >= 0 && index < LETTERS.length && listener != null) {
                listener.onItemClick(LETTERS[index]);
            }
            // DOWN must be consumed for the later MOVE events of the gesture to arrive here.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
