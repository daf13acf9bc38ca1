/*
 * The dots under the photo banner of a zone page header: setPageIndicator(banner, pages) shows one
 * dot per page and lights the dot of the page the banner shows, following its page changes.
 */
package com.ixnetor.community.ui.widget.pageIndicator;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixnetor.community.ui.widget.OvalIndicator;

import java.util.List;

public class PageIndicatorLayout extends OvalIndicator {

    public PageIndicatorLayout(Context context) {
        super(context);
    }

    public PageIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageIndicator(ConvenientBanner<?> banner, List<?> pages) {
        indicate(pages.size());
        onPageSelected(banner.getCurrentItem());
        banner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                PageIndicatorLayout.this.onPageSelected(position);
            }
        });
    }
}
