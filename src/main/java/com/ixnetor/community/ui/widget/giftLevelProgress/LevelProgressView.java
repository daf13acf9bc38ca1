/*
 * Draws a horizontal wealth-level bar. Layers, from back to front: a translucent background, a
 * lighter segment showing where the value lands after the selected gift, a solid segment for the
 * current value, and a text label. Both segments are fractions of the current level's range.
 * setData resets the added amount and records the shown value in preRichNum. setFocusGiftData and
 * setAddLevelNum lay the gift preview on top. setMaxLevel switches to a full bar until a data
 * setter is called again.
 */
package com.ixnetor.community.ui.widget.giftLevelProgress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 送礼面板上的财富等级进度：当前财富值在本级区间里的位置，选中礼物时再叠上送出后会增加的部分，
 * 满级时只显示已满
 */
public class LevelProgressView extends View {
    /**
     * 上一次显示的财富值，-1 表示需要重新取等级数据
     */
    public long preRichNum = -1;
    private long rich;
    private long levelStart;
    /**
     * Starts at 1 so the range used in onDraw is non-zero before any data arrives.
     */
    private long levelEnd = 1;
    private long add;
    private int nextLevel;
    private boolean maxLevel;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint addPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LevelProgressView(Context context) {
        this(context, null);
    }

    public LevelProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setColor(0x33FFFFFF);
        progressPaint.setColor(0xFFFFB300);
        addPaint.setColor(0x99FFB300);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * @param rich       当前财富值
     * @param levelEnd   升到下一级需要的财富值
     * @param levelStart 本级起点
     * @param nextLevel  下一级
     */
    public void setData(long rich, long levelEnd, long levelStart, int nextLevel) {
        this.maxLevel = false;
        this.rich = rich;
        // Forces levelEnd above levelStart so the divisor in onDraw is at least 1; for example, an
        // end of 500 with a start of 500 becomes 501.
        this.levelEnd = Math.max(levelEnd, levelStart + 1);
        this.levelStart = levelStart;
        this.nextLevel = nextLevel;
        this.add = 0;
        // Only setData updates this field; the gift-preview setters leave it unchanged.
        this.preRichNum = rich;
        invalidate();
    }

    /**
     * 选中礼物：送出后增加 add
     */
    public void setFocusGiftData(long rich, long levelEnd, long levelStart, int add) {
        this.maxLevel = false;
        this.rich = rich;
        // Unlike setData, this keeps nextLevel from the last call and leaves preRichNum untouched.
        this.levelEnd = Math.max(levelEnd, levelStart + 1);
        this.levelStart = levelStart;
        this.add = add;
        invalidate();
    }

    public void setMaxLevel(int level) {
        this.maxLevel = true;
        this.nextLevel = level;
        invalidate();
    }

    public void setAddLevelNum(int add) {
        this.add = add;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        canvas.drawRect(0, 0, w, h, bgPaint);
        if (maxLevel) {
            canvas.drawRect(0, 0, w, h, progressPaint);
            // The text baseline sits at three quarters of the height, 4 px from the left edge.
            canvas.drawText("Lv." + nextLevel + " MAX", 4, h * 0.75f, textPaint);
            return;
        }
        float range = levelEnd - levelStart;
        // Clamped to 0..1. With start 1000, end 3000 and rich 1500, now is 0.25, and adding 1000
        // brings after to 0.75.
        float now = Math.max(0, Math.min(1, (rich - levelStart) / range));
        float after = Math.max(0, Math.min(1, (rich + add - levelStart) / range));
        // The preview is drawn first so the solid current segment covers its left part, leaving
        // only the added stretch visible.
        canvas.drawRect(0, 0, w * after, h, addPaint);
        canvas.drawRect(0, 0, w * now, h, progressPaint);
        canvas.drawText(rich + "/" + levelEnd + "  Lv." + nextLevel, 4, h * 0.75f, textPaint);
    }
}
