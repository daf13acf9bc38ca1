/*
 * Stand-in for android-wheel's WheelView (kankan.wheel.widget): a column of its adapter's rows,
 * visibleItems rows high, with the current row in the middle between two lines. Dragging scrolls
 * it; on release it settles on the nearest row, which becomes the current item, and the changing
 * listeners hear of the change.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.WheelViewAdapter;

/**
 * Adds every adapter row once to a vertical LinearLayout and shifts it by translation so the
 * current row sits between two drawn lines; unlike android-wheel, it does not watch the adapter
 * for data changes, never flings, animates or wraps cyclically.
 */
public class WheelView extends ViewGroup {
    private final LinearLayout rows;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint linePaint = new Paint();
    private WheelViewAdapter adapter;
    private int visibleItems = 5;
    private int currentItem;
    private int itemHeight;
    private float dragOffset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.adapter = adapter;
        rows.removeAllViews();
        for (int i = 0; adapter != null && i < adapter.getItemsCount(); i++) {
            rows.addView(adapter.getItem(i, null, rows), new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        setCurrentItem(currentItem);
        requestLayout();
    }

    public WheelViewAdapter getViewAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = rows.getChildCount();
        // This stub clamps an index out of range to the first or last row and sets an empty wheel
        // to 0, whereas android-wheel ignores such calls on a non-cyclic wheel.
        int item = count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
        int old = currentItem;
        currentItem = item;
        dragOffset = 0;
        placeRows();
        if (old != item) {
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, item);
            }
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        rows.measure(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? widthMeasureSpec
                        : MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemHeight = rows.getChildCount() > 0 ? rows.getChildAt(0).getMeasuredHeight()
                : (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(rows.getMeasuredWidth(), widthMeasureSpec),
                resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        rows.layout(0, 0, r - l, rows.getMeasuredHeight());
        placeRows();
    }

    private void placeRows() {
        rows.setTranslationY((getHeight() - itemHeight) / 2f - currentItem * itemHeight + dragOffset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = (getHeight() - itemHeight) / 2f;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                placeRows();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // This stub snaps at once to the nearest row, with no settling animation: a drag
                // of 2.6 rows downward rounds to 3, so the item 3 above becomes current.
                int moved = itemHeight == 0 ? 0 : Math.round(dragOffset / itemHeight);
                setCurrentItem(currentItem - moved);
                break;
            default:
                break;
        }
        return true;
    }
}
