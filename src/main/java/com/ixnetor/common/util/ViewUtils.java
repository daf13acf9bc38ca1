/*
 * Static and instance helpers for Android views: setting compound drawables and color state lists,
 * fitting text size, adding clickable and colored spans, toggling visibility, one-shot pre-draw
 * and layout callbacks, and RecyclerView visible positions. The visibility methods and
 * setViewGroupSelector are instance methods, and show, hide and setInvisible return this so calls
 * can chain. touchToClick keeps its press state in two static fields, so it tracks one gesture at
 * a time across all callers and needs ACTION_DOWN before ACTION_UP. The other methods keep no
 * state of their own.
 */
package com.ixnetor.common.util;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.span.widget.LinkMovementMethodWithoutColorSelection;
import com.ixtevo.utils.DensityUtil;
import com.ixtevo.utils.StringUtils;
import com.sflin.csstextview.CSSTextView;
import com.sflin.csstextview.CustomLinkMovementMethod;
import com.ixnetor.common.R;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.lang.reflect.Field;

public class ViewUtils {
    /**
     * The relative start/top/end/bottom slots are used, so drawables follow layout direction; each
     * of these setters fills all four slots, which clears any drawable set earlier by another
     * setter.
     */
    public static void setDrawableTop(TextView view, int drawableTop) {
        Resources resources = view.getResources();
        Drawable drawable = resources.getDrawable(drawableTop);
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
    }

    public static void setDrawableTop(TextView view, Drawable drawable) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
    }

    public static void setDrawableClean(TextView view) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
    }

    public static void setDrawableLeft(TextView view, int drawableLeft) {
        Drawable drawable = null;
        // A resource id of 0 clears the start drawable instead of looking up a resource; the other
        // int overloads do no such check.
        if (0 != drawableLeft) {
            Resources resources = view.getResources();
            drawable = resources.getDrawable(drawableLeft);
        }
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * 根据TextView的宽和内容返回合适的字体大小
     */
    public static int getTextSizeFit(int textSizeSP, int minTextSizeSP, int viewWidthPX, TextView textView) {
        // Steps down one sp at a time from textSizeSP while the text, measured with the view's own
        // Paint, is wider than viewWidthPX, and returns minTextSizeSP once the size reaches it.
        // The Paint keeps the last size tried. Example: start 16, min 12; if the text still
        // overflows at 15, 14 and 13, the next step gives 12 and returns 12 without measuring at
        // 12.
        int textSize = textSizeSP;
        Paint paint = textView.getPaint();
        paint.setTextSize(DensityUtil.sp2px(textView.getContext(), textSize));
        while ((paint.measureText(textView.getText().toString())) > viewWidthPX) {
            textSize--;
            if (textSize <= minTextSizeSP) {
                return minTextSizeSP;
            }
            paint.setTextSize(DensityUtil.sp2px(textView.getContext(), textSize));
        }
        return textSize;
    }

    /**
     * 设置显示隐藏
     */
    public ViewUtils show(View... v) {
        for (int i = 0; i < v.length; i++) {
            v[i].setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * 设置显示隐藏
     */
    public ViewUtils hide(View... v) {
        // GONE removes the views from layout, while setInvisible keeps their space.
        for (int i = 0; i < v.length; i++) {
            v[i].setVisibility(View.GONE);
        }
        return this;
    }

    public ViewUtils setInvisible(View... view) {
        for (int i = 0; i < view.length; i++) {
            view[i].setVisibility(View.INVISIBLE);
        }
        return this;
    }

    public static void setDrawableBottom(TextView view, int drawableBottom) {
        Resources resources = view.getResources();
        Drawable drawable = resources.getDrawable(drawableBottom);
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
    }

    public static void setDrawableLeft(TextView view, Drawable drawable) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }

    public static void setDrawableRight(TextView view, int drawableRight) {
        Resources resources = view.getResources();
        Drawable drawable = resources.getDrawable(drawableRight);
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
    }

    public static void setDrawableRight(TextView view, Drawable drawable) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * 设置字体中的小提示的点击事件
     */
    public static void setTextViewClickWithProcessColor(TextView textView, SpannableString spannableString, int color, final View.OnClickListener listener, int start, int end) {
        // The click span is set before the color span on the same range, and the text is set last
        // so both spans are in place when the view receives it.
        setClickSpan(textView, spannableString, start, end, listener);
        setColorSpan(textView, spannableString, start, end, color);
        textView.setText(spannableString);
    }

    /**
     * 本地点击色块
     */
    public static void setColorSpan(TextView textView, SpannableString spannableString, int start, int end, int color) {
        // INCLUSIVE_INCLUSIVE makes text typed at either edge of the range take the color too; the
        // textView argument is not used.
        spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    /**
     * 本地声明意图点击
     */
    public static void setClickSpan(TextView textview, SpannableString spannableString, int start, int end, final View.OnClickListener listener) {
        // A link movement method is needed for the ClickableSpan to receive taps; this replaces
        // any movement method already on the view.
        textview.setMovementMethod(new LinkMovementMethodWithoutColorSelection());
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
            }

            // Left empty so the span adds no link color or underline; the visible color comes from
            // setColorSpan.
            @Override
            public void updateDrawState(TextPaint ds) {
            }
        }, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    public static void setTextArrColor(final TextView baseView, final String text, final int color, final CSSTextView.OnClickSpan onClickSpan) {
        // Empty text is rejected with a NullPointerException before any span work.
        if (baseView.getText().length() == 0) {
            throw new NullPointerException("Please Set The textView Content!");
        }
        final SpannableString spannableString = new SpannableString(baseView.getText());
        String textString = "" + baseView.getText();
        // lastIndexOf marks only the last occurrence: in "a b a" with text "a", start is 4 and the
        // span covers 4 to 5. With no match the view is left unchanged and no movement method is
        // set.
        int start = textString.lastIndexOf(text);
        if (start > -1) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    onClickSpan.onClick(text);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // The super call applies the default link color and underline first, so the
                    // given color and the underline removal then override them.
                    super.updateDrawState(ds);
                    ds.setColor(color);
                    ds.setUnderlineText(false);// 去掉下划线
                }
            }, start, start + text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            baseView.setText(spannableString, TextView.BufferType.SPANNABLE);
            // 设置点击事件的同时，必须添加这行代码，否则点击事件无效
            baseView.setMovementMethod(CustomLinkMovementMethod.getInstance());
        }
    }

    /**
     * 监听视图蒙板绘制，在第一次绘制调用方法
     */
    public static void whenViewPredrawCallBack(final View v, final PreDrawCallBack callBack) {
        v.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                // The listener removes itself before the callback, so the callback runs once on
                // the next pre-draw; returning true lets that frame draw.
                v.getViewTreeObserver().removeOnPreDrawListener(this);

                callBack.call();
                return true;
            }
        });
    }

    public static Bitmap captureView(View view) {
        // 允许获取view绘制图
        view.setDrawingCacheEnabled(true);
        // 创建缓存
        view.buildDrawingCache();
        // The drawing cache stays enabled on the view after this call.
        return view.getDrawingCache();
    }

    /**
     * 获取RecyclerView最后一个可视位置 使用findLastVisibleItemPosition
     */
    public static int getRecyclerViewLastVisiblePosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int lastShowPosition;
        // GridLayoutManager extends LinearLayoutManager and passes this check; any other manager
        // throws. The result can be RecyclerView.NO_POSITION when no item is visible.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            lastShowPosition = linearLayoutManager.findLastVisibleItemPosition();
        } else {
            throw new RuntimeException("RecyclerView 必须使用LinearLayoutManager");
        }
        return lastShowPosition;
    }

    /**
     * 获取RecyclerView第一个可视位置 使用findFirstVisibleItemPosition
     */
    public static int getRecyclerViewFirstVisiblePosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int firstShowPosition;
        // Same manager rule as the last-position method above.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            firstShowPosition = linearLayoutManager.findFirstVisibleItemPosition();
        } else {
            throw new RuntimeException("RecyclerView 必须使用LinearLayoutManager");
        }
        return firstShowPosition;
    }

    public interface PreDrawCallBack {
        void call();
    }

    public static ObservableWrapper<Object> whenViewGlobalLayout(final View v) {
        // Each subscription adds its own global layout listener, which removes itself on the first
        // layout pass, then emits one placeholder object and completes.
        return ObservableWrapper.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> subscriber) throws Exception {
                v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Below JELLY_BEAN only the older, deprecated removal method exists.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            v.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }

                        subscriber.onNext(new Object());
                        subscriber.onComplete();
                    }
                });
            }
        });

    }

    public static void setPagerScrollSpeed(ViewPager viewPager, int duration) {
        try {
            Field mScroller;
            // Reflection replaces ViewPager's private mScroller field with a FixedSpeedScroller
            // using an accelerating interpolator, then passes it the duration; any exception is
            // caught and ignored.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(viewPager.getContext(), new AccelerateInterpolator());
            mScroller.set(viewPager, scroller);
            scroller.setmDuration(duration);
        } catch (Exception e) {
        }
    }

    public void setViewGroupSelector(ViewGroup vg, boolean isSelected) {
        // Recurses through nested groups and sets the selected state only on leaf views; the
        // groups themselves keep their own state.
        for (int i = 0; i < vg.getChildCount(); i++) {
            View v = vg.getChildAt(i);
            if (v instanceof ViewGroup) {
                setViewGroupSelector((ViewGroup) v, isSelected);
            } else {
                v.setSelected(isSelected);
            }
        }
    }

    public static void setTextViewColorStateList(TextView textView, int resId) {
        ColorStateList colorStatelist = textView.getResources().getColorStateList(resId);
        textView.setTextColor(colorStatelist);
    }

    public static void setYzTitleBarTextColorStateList(TextView textView, boolean isColorUsed) {
        // true picks the orange selector and false the white one; the one-argument overload passes
        // true.
        if (isColorUsed) {
            setTextViewColorStateList(textView, R.color.selector_text_orange);
        } else {
            setTextViewColorStateList(textView, R.color.selector_text_white);
        }
    }

    public static void setYzTitleBarTextColorStateList(TextView textView) {
        setYzTitleBarTextColorStateList(textView, true);
    }

    // 多宫格触摸点击：记录按下时所在的视图
    private static View lastV;
    private static boolean isValidOnDown;

    public static TextWatcher setTextLength(final EditText edt_input, final int maxLength) {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the length from StringUtils.getStringLength goes over maxLength, the text
                // is replaced by the limited substring and the cursor is moved to its end. The
                // watcher is returned so the caller can remove it later.
                if (StringUtils.getStringLength(s.toString()) > maxLength) {
                    String text = StringUtils.getLimitSubString(s.toString(), maxLength);
                    edt_input.setText(text);
                    edt_input.setSelection(text.length());
                }
            }
        };
        edt_input.addTextChangedListener(textWatcher);
        return textWatcher;
    }

    public static void touchToClick(MotionEvent event, View v, int l, int t, int r, int b, View.OnClickListener clickListener) {
        // Only DOWN and UP are handled; MOVE and CANCEL leave the stored state. Example: rect
        // 0,0,100,100; a down at (50,50) stores v, then an up at (80,90) with the same v clicks,
        // while an up at (120,50) does not.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Each DOWN clears the previous press before testing the rectangle, so a press
                // outside it leaves nothing to click.
                lastV = null;
                isValidOnDown = false;
                if (isOnRect(l, t, r, b, (int) event.getX(), (int) event.getY())) {
                    lastV = v;
                    isValidOnDown = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isOnRect(l, t, r, b, (int) event.getX(), (int) event.getY()) && isValidOnDown && v != null && v == lastV) {
                    clickListener.onClick(v);
                    // Clearing lastV stops a second UP from clicking again without a new DOWN.
                    lastV = null;
                }
                break;
        }
    }

    public static int twoPointDistance(int x1, int y1, int x2, int y2) {
        // Euclidean distance truncated to int: (0,0) to (3,4) gives 5, and (0,0) to (1,1) gives 1.
        return (int) Math.abs(Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2)));
    }

    private static boolean isOnRect(int l, int t, int r, int b, int x, int y) {
        // Edges are inclusive, so a point exactly on r or b counts as inside.
        if (x >= l && x <= r && y >= t && y <= b) {
            return true;
        }
        return false;
    }

    public static int getViewVisibleWidth(View v) {
        Rect rect = new Rect();
        // The width comes from the part of the view visible on screen, in the view's own
        // coordinates.
        v.getLocalVisibleRect(rect);
        return rect.width();
    }

    public static int getViewVisibleHeight(View v) {
        Rect rect = new Rect();
        // Same visible rectangle as the width method, using its height.
        v.getLocalVisibleRect(rect);
        return rect.height();
    }

    public static Rect getGlobalVisibleRect(View v) {
        Rect rect = new Rect();
        // Fills the rect with the visible part of the view in window-root coordinates and returns
        // it.
        v.getGlobalVisibleRect(rect);
        return rect;
    }
}
