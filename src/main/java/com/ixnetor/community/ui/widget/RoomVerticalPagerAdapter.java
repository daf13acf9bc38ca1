/*
 * A vertical pager adapter for live rooms. It reports a fixed 40000 pages, builds each page as a
 * FrameLayout with a full-size background ImageView as child 0, and keeps the built pages in a
 * SparseArray by position. A single LivePanelView moves between pages: currentPosition is the page
 * that holds it, and the pages at currentPosition ±1 show the preloaded previous and next avatar
 * bitmaps. When this adapter is registered as the pager's listener, it reports a new selection at
 * once, and only when scrolling goes idle does it move the panel and report the idle selection.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixtevo.entity.main.RoomLiveEntity;
import com.ixtevo.image.FrescoImageLoader;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract;
import com.ixnetor.community.ui.biz.live.widget.LivePanelView;

import java.util.List;

/**
 * 直播间上下滑动的页面：每页是一个容器，底下是主播头像的模糊图，正在看的那一页放直播面板。
 * 页码从一个大数开始，上下都能一直滑，房间在列表里循环，页码到房间的换算在 RoomSlideHelper。
 * 翻页时先通知 onVerticalPageSelected（退出旧房间），停稳后把面板挪到新页并通知
 * onVerticalPageSelectedIDLE（进入新房间）。
 */
public class RoomVerticalPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    public interface VerticalPageSelectedListener {
        void onVerticalPageSelected(int position);

        void onVerticalPageSelectedIDLE(int position);
    }

    /**
     * A fixed count; getCount does not depend on the room list's size.
     */
    private static final int PAGE_COUNT = 40000;

    private final Context context;
    private List<RoomLiveEntity> roomList;
    private final RoomVerticalViewPager viewPager;
    /**
     * Holds only the pages that currently exist. destroyItem removes them, so lookups for pages
     * out of range return null.
     */
    private final SparseArray<FrameLayout> pages = new SparseArray<>();

    private ViewerContract.ViewerModel model;
    private VerticalPageSelectedListener pageSelectedListener;

    private LivePanelView livePanelView;
    /**
     * The page holding the panel, and the point from which the ±1 neighbour pages are counted.
     */
    private int currentPosition;
    /**
     * -1 when no page change is pending; otherwise the page that was selected but has not yet
     * settled.
     */
    private int selectedPosition = -1;

    private Bitmap preOneBitmap;
    private Bitmap nextOneBitmap;

    public RoomVerticalPagerAdapter(Context context, List<RoomLiveEntity> roomList, RoomVerticalViewPager viewPager) {
        this.context = context;
        this.roomList = roomList;
        this.viewPager = viewPager;
    }

    public void ready(ViewerContract.ViewerView view, ViewerContract.ViewerPresent present, ViewerContract.ViewerModel model) {
        this.model = model;
        if (model != null) {
            // With a model, the room list is replaced by the model's list.
            roomList = model.getRoomList();
        }
    }

    /**
     * instantiateItem attaches the panel only to a page built after this call for the same
     * position; otherwise the panel is attached when a scroll settles.
     */
    public void setCurrentLivePanelView(int position, LivePanelView livePanelView) {
        this.currentPosition = position;
        this.livePanelView = livePanelView;
    }

    public void setVerticalPageSelectedListener(VerticalPageSelectedListener listener) {
        this.pageSelectedListener = listener;
    }

    public void setScrollable(boolean scrollable) {
        viewPager.setScrollable(scrollable);
    }

    /**
     * 上一个、下一个主播的头像模糊图，滑动时显示在相邻页上
     */
    public void preloadOffscreenAnchorAvatar(String preAnchorFaceUrl, String nextAnchorFaceUrl) {
        // The callbacks may arrive later. Each one stores its bitmap for pages built afterwards
        // and also sets it on the neighbour page if that page exists. The neighbour is counted
        // from currentPosition as it stands when the callback runs.
        FrescoImageLoader.INSTANCE.getFrescoCacheBitmap(preAnchorFaceUrl, context, true, false, bitmap -> {
            preOneBitmap = bitmap;
            setPageBackground(currentPosition - 1, bitmap);
            return null;
        });
        FrescoImageLoader.INSTANCE.getFrescoCacheBitmap(nextAnchorFaceUrl, context, true, false, bitmap -> {
            nextOneBitmap = bitmap;
            setPageBackground(currentPosition + 1, bitmap);
            return null;
        });
    }

    private void setPageBackground(int position, Bitmap bitmap) {
        FrameLayout page = pages.get(position);
        // Child 0 is the background ImageView, as instantiateItem puts it first; positions with no
        // page are skipped.
        if (page != null) {
            ((ImageView) page.getChildAt(0)).setImageBitmap(bitmap);
        }
    }

    public Bitmap getPreOneBitmap() {
        return preOneBitmap;
    }

    public Bitmap getNextOneBitmap() {
        return nextOneBitmap;
    }

    /**
     * 正在显示直播面板的那一页
     */
    public ViewGroup getShowingContainer() {
        // Null if the panel's page is not currently built.
        return pages.get(currentPosition);
    }

    /**
     * 房间列表变了：重新取列表，相邻页的头像在重新预加载时更新
     */
    public void listChange() {
        if (model != null) {
            roomList = model.getRoomList();
        }
        // The stored neighbour bitmaps are dropped and the neighbour backgrounds cleared; they are
        // filled in again when preloadOffscreenAnchorAvatar next runs.
        preOneBitmap = null;
        nextOneBitmap = null;
        setPageBackground(currentPosition - 1, null);
        setPageBackground(currentPosition + 1, null);
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Each call builds a fresh page, so a page that comes back into range after destroyItem
        // starts from scratch.
        FrameLayout page = new FrameLayout(context);
        ImageView background = new ImageView(context);
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.addView(background, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Only the two neighbours of the panel page receive a stored bitmap; other pages stay
        // blank until setPageBackground reaches them.
        if (position == currentPosition - 1) {
            background.setImageBitmap(preOneBitmap);
        } else if (position == currentPosition + 1) {
            background.setImageBitmap(nextOneBitmap);
        }
        if (position == currentPosition && livePanelView != null) {
            // The background of the panel page is hidden while the panel covers it;
            // onPageScrollStateChanged shows it again when the panel moves away.
            background.setVisibility(View.INVISIBLE);
            attachPanel(page);
        }
        // Recorded by position so that setPageBackground, getShowingContainer and the idle handler
        // can find this page.
        pages.put(position, page);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        pages.remove(position);
        container.removeView((View) object);
    }

    private void attachPanel(FrameLayout page) {
        ViewGroup parent = (ViewGroup) livePanelView.getParent();
        // A second attach to the same page leaves the panel as it is.
        if (parent == page) {
            return;
        }
        if (parent != null) {
            parent.removeView(livePanelView);
        }
        // Index 1 places the panel directly over the background and under every other child
        // already on the page.
        page.addView(livePanelView, 1, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The first selection of the panel's own page, with nothing pending, is not reported. A
        // return to that page after another page was selected is reported, because
        // selectedPosition is set by then.
        if (position == currentPosition && selectedPosition == -1) {
            return;
        }
        // A newer selection before idle overwrites the pending one, so only the last one is acted
        // on.
        selectedPosition = position;
        if (pageSelectedListener != null) {
            pageSelectedListener.onVerticalPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Ignored while dragging or settling, and at idle when nothing is pending, as after a drag
        // that snapped back without a selection.
        if (state != ViewPager.SCROLL_STATE_IDLE || selectedPosition == -1) {
            return;
        }
        int position = selectedPosition;
        // Cleared before the listeners run, so a scroll they start begins with nothing pending.
        selectedPosition = -1;
        FrameLayout oldPage = pages.get(currentPosition);
        if (oldPage != null) {
            // The old page shows its background again now that the panel is leaving it.
            oldPage.getChildAt(0).setVisibility(View.VISIBLE);
            // 结束页等面板之外的子 View 留在旧页上
            while (oldPage.getChildCount() > 1) {
                // The loop empties the old page down to its background, the panel included, so
                // attachPanel below finds the panel without a parent.
                oldPage.removeViewAt(1);
            }
        }
        // From here on, the neighbour pages and getShowingContainer refer to the new page. If the
        // selection came back to the same page, the panel removed above is added back to it.
        currentPosition = position;
        FrameLayout page = pages.get(position);
        // If the new page is not built or no panel is set, nothing moves, but the idle callback
        // still fires.
        if (page != null && livePanelView != null) {
            page.getChildAt(0).setVisibility(View.INVISIBLE);
            attachPanel(page);
        }
        if (pageSelectedListener != null) {
            // Reported after the panel has moved, so a listener sees the new page already holding
            // it.
            pageSelectedListener.onVerticalPageSelectedIDLE(position);
        }
    }
}
