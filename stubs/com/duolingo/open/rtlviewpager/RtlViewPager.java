/*
 * Stand-in for RtlViewPager (com.duolingo.open.rtlviewpager): an androidx ViewPager that, in a
 * right-to-left locale, shows its adapter's pages in reverse order, so page 0 is at the right and
 * the next page is reached by swiping to the right. Callers keep using the adapter's own positions:
 * getCurrentItem, setCurrentItem, getAdapter and the page-change listeners all speak in them.
 */
package com.duolingo.open.rtlviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

public class RtlViewPager extends ViewPager {
    private PagerAdapter original;
    private final Map<OnPageChangeListener, OnPageChangeListener> wrapped = new HashMap<>();

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isRtl() {
        return original != null && super.getAdapter() != original;
    }

    /** Adapter position and shown position map onto each other the same way both ways. */
    private int flip(int position) {
        return isRtl() ? original.getCount() - 1 - position : position;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        original = adapter;
        // The direction is read from the configuration once, when the adapter is set, unlike the
        // library, which follows the view's own layout direction and rewraps the adapter when that
        // direction changes.
        boolean rtl = getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        super.setAdapter(adapter == null || !rtl ? adapter : new Reversed(adapter));
        if (adapter != null && rtl) {
            super.setCurrentItem(flip(0), false);
        }
    }

    @Override
    public PagerAdapter getAdapter() {
        return original;
    }

    @Override
    public int getCurrentItem() {
        return flip(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(flip(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(flip(item), smoothScroll);
    }

    @Override
    public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        OnPageChangeListener flipping = new Flipping(listener);
        wrapped.put(listener, flipping);
        super.addOnPageChangeListener(flipping);
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        OnPageChangeListener flipping = wrapped.remove(listener);
        super.removeOnPageChangeListener(flipping != null ? flipping : listener);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        super.setOnPageChangeListener(listener == null ? null : new Flipping(listener));
    }

    /** Reports pages and scroll offsets in adapter positions. */
    private class Flipping implements OnPageChangeListener {
        private final OnPageChangeListener listener;

        Flipping(OnPageChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (isRtl() && positionOffset > 0) {
                // between shown pages p and p+1 is between adapter pages flip(p+1) and flip(p)
                listener.onPageScrolled(flip(position + 1), 1 - positionOffset, getWidth() - positionOffsetPixels);
            } else {
                listener.onPageScrolled(flip(position), positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            listener.onPageSelected(flip(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            listener.onPageScrollStateChanged(state);
        }
    }

    /** The adapter's pages in reverse order. */
    private static class Reversed extends PagerAdapter {
        private final PagerAdapter adapter;

        Reversed(PagerAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        private int flip(int position) {
            return adapter.getCount() - 1 - position;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return adapter.instantiateItem(container, flip(position));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            adapter.destroyItem(container, flip(position), object);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            adapter.setPrimaryItem(container, flip(position), object);
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            adapter.startUpdate(container);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            adapter.finishUpdate(container);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return adapter.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            int position = adapter.getItemPosition(object);
            return position >= 0 ? flip(position) : position;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return adapter.getPageTitle(flip(position));
        }

        @Override
        public float getPageWidth(int position) {
            return adapter.getPageWidth(flip(position));
        }

        @Override
        public Parcelable saveState() {
            return adapter.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            adapter.restoreState(state, loader);
        }
    }
}
