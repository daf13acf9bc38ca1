/*
 * Animates floating hearts. Each addBezierView call made while running adds a heart that follows a
 * random cubic Bézier curve from the start position to the top edge over 2.5 seconds, fading as it
 * goes. Each heart's ValueAnimator stores progress in the heart and invalidates, onDraw evaluates
 * every live heart at its progress, and the animator's end callback removes it. The default start
 * point is (0, 0), so setStartPos belongs before hearts are added.
 */
package com.ixnetor.community.ui.biz.live.widget.bezierview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 点赞时从起点沿贝塞尔曲线飘起的小心形。start 后才绘制，stop 停止并清空。
 */
public class BezierView extends View {
    private static final int[] COLORS = {0xFFFF4D8D, 0xFFFFB300, 0xFF7C4DFF, 0xFF26C6DA, 0xFF66BB6A};
    private static final long DURATION = 2500;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final List<Heart> hearts = new ArrayList<>();
    private int[] startPos = new int[2];
    private boolean running;
    private final float size;

    private static class Heart {
        /**
         * Four control points of the curve, each {x, y} in view coordinates; t is the current
         * progress from 0 to 1.
         */
        float[] p0, p1, p2, p3;
        int color;
        float t;
        ValueAnimator animator;
    }

    public BezierView(Context context) {
        this(context, null);
    }

    public BezierView(Context context, AttributeSet attrs) {
        super(context, attrs);
        size = getResources().getDisplayMetrics().density * 12;
    }

    public void setStartPos(int[] pos) {
        // Copies the two values so later changes to the caller's array do not move the start
        // point.
        startPos = new int[]{pos[0], pos[1]};
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
        clear();
    }

    public void clear() {
        // Iterates over a copy because cancel triggers onAnimationEnd, which removes the heart
        // from hearts during the loop.
        for (Heart heart : new ArrayList<>(hearts)) {
            heart.animator.cancel();
        }
        hearts.clear();
        invalidate();
    }

    /**
     * 加一个心形，randomPosition 选颜色
     */
    public void addBezierView(int randomPosition) {
        // A zero width would make random.nextInt throw, so hearts are skipped before the first
        // layout.
        if (!running || getWidth() == 0) {
            return;
        }
        Heart heart = new Heart();
        // abs keeps the index non-negative, e.g. -7 picks COLORS[2].
        heart.color = COLORS[Math.abs(randomPosition) % COLORS.length];
        float x = startPos[0];
        float y = startPos[1];
        heart.p0 = new float[]{x, y};
        heart.p1 = new float[]{random.nextInt(getWidth()), y * 2 / 3f};
        heart.p2 = new float[]{random.nextInt(getWidth()), y / 3f};
        // The heart ends at the top edge within a quarter width of the start x: a width of 400 and
        // an x of 300 give an end x from 200 to 400. The +1 keeps nextInt's bound positive for
        // tiny widths.
        heart.p3 = new float[]{x + random.nextInt(getWidth() / 2 + 1) - getWidth() / 4f, 0};
        heart.animator = ValueAnimator.ofFloat(0f, 1f);
        heart.animator.setDuration(DURATION);
        heart.animator.addUpdateListener(a -> {
            heart.t = (float) a.getAnimatedValue();
            invalidate();
        });
        heart.animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                hearts.remove(heart);
                invalidate();
            }
        });
        hearts.add(heart);
        heart.animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Heart heart : hearts) {
            float t = heart.t;
            float u = 1 - t;
            float x = u * u * u * heart.p0[0] + 3 * u * u * t * heart.p1[0] + 3 * u * t * t * heart.p2[0] + t * t * t * heart.p3[0];
            float y = u * u * u * heart.p0[1] + 3 * u * u * t * heart.p1[1] + 3 * u * t * t * heart.p2[1] + t * t * t * heart.p3[1];
            paint.setColor(heart.color);
            // Fades linearly with progress: at t 0.5 the alpha is 127.
            paint.setAlpha((int) (255 * u));
            canvas.drawPath(heartPath(x, y, size), paint);
        }
    }

    /**
     * Builds a heart from two mirrored cubics that start and end at the bottom tip cy + 0.9s and
     * meet at the notch cy - 0.4s, so s scales the whole shape.
     */
    private static Path heartPath(float cx, float cy, float s) {
        Path path = new Path();
        path.moveTo(cx, cy + s * 0.9f);
        path.cubicTo(cx - s * 1.6f, cy - s * 0.2f, cx - s * 0.6f, cy - s * 1.2f, cx, cy - s * 0.4f);
        path.cubicTo(cx + s * 0.6f, cy - s * 1.2f, cx + s * 1.6f, cy - s * 0.2f, cx, cy + s * 0.9f);
        path.close();
        return path;
    }
}
