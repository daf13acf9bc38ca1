/*
 * Shows a list of zone videos in a ViewPager, one NetVideoPlayView per page, and lets a page
 * delete its video through the DeleteVideoListener callback. The list is copied from the starting
 * intent into videos, which the adapter reads for its count, pages and positions. A deletion
 * removes the entry and sets RESULT_OK. The activity then finishes when no videos remain, or
 * otherwise refreshes the pager, which drops the deleted page through getItemPosition.
 */
package com.ixnetor.community.ui.biz.zone.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixtevo.entity.zone.RespZonePersonalInfoEntityV1;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.zone.view.NetVideoPlayView;

import java.util.ArrayList;

/**
 * Plays a zone's videos full screen, one page each, starting at the chosen one. On one's own zone
 * a video can be deleted here; the caller then gets RESULT_OK.
 */
public class ZoneVideoPlayActivity extends BaseActivity<ViewDataBinding, NullModel, NullPresenter>
        implements NetVideoPlayView.DeleteVideoListener {
    private static final String VIDEOS = "videos";
    private static final String CURRENT = "current";
    private static final String IS_OPEN = "isOpen";
    private static final String IS_FROM_SELF = "isFromSelf";
    /**
     * The only list the adapter reads; deleteVideo changes it and then tells the adapter.
     */
    private final ArrayList<RespZonePersonalInfoEntityV1.VideosBean> videos = new ArrayList<>();
    private boolean isFromSelf;
    private ViewPager viewPager;
    private VideoPagerAdapter adapter;

    /**
     * The result goes to the given fragment with requestCode. The list travels as a Serializable
     * extra, so its items must be serializable.
     */
    public static void startVideoPlayActivityFromNetVideo(BaseFragment fragment, int requestCode,
                                                          ArrayList<RespZonePersonalInfoEntityV1.VideosBean> videos,
                                                          int current, boolean isOpen, boolean isFromSelf) {
        Intent intent = new Intent(fragment.getContext(), ZoneVideoPlayActivity.class);
        intent.putExtra(VIDEOS, videos);
        intent.putExtra(CURRENT, current);
        intent.putExtra(IS_OPEN, isOpen);
        intent.putExtra(IS_FROM_SELF, isFromSelf);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zone_videoplay_layout;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Object list = getIntent().getSerializableExtra(VIDEOS);
        // A missing or wrongly typed extra leaves the list empty, giving a pager with no pages.
        if (list instanceof ArrayList) {
            videos.addAll((ArrayList<RespZonePersonalInfoEntityV1.VideosBean>) list);
        }
        isFromSelf = getIntent().getBooleanExtra(IS_FROM_SELF, false);
        viewPager = findViewById(R.id.vp_zone_video);
        viewPager.setAdapter(adapter = new VideoPagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every attached page is paused on each selection, the new one included, so no
                // video keeps playing after a swipe.
                for (int i = 0; i < viewPager.getChildCount(); i++) {
                    ((NetVideoPlayView) viewPager.getChildAt(i)).pausePlay();
                }
            }
        });
        // Set after the adapter so the starting page exists; false jumps there without scrolling,
        // and ViewPager clamps an out-of-range index to the nearest page.
        viewPager.setCurrentItem(getIntent().getIntExtra(CURRENT, 0), false);
    }

    @Override
    public void deleteVideo(RespZonePersonalInfoEntityV1.VideosBean videosBean) {
        // Removal matches by equals, so the page's own bean is the one taken out.
        videos.remove(videosBean);
        // Set on each deletion, so the caller gets RESULT_OK even if the user stays on later
        // pages.
        setResult(Activity.RESULT_OK);
        if (videos.isEmpty()) {
            finish();
            return;
        }
        // The refresh asks getItemPosition about each page: the deleted page is destroyed and the
        // others move to their new indexes.
        adapter.notifyDataSetChanged();
    }

    private class VideoPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return videos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            NetVideoPlayView view = new NetVideoPlayView(videos.get(position), ZoneVideoPlayActivity.this,
                    ZoneVideoPlayActivity.this, isFromSelf, false);
            // The tag holds the bean so getItemPosition can find the page's current index after a
            // deletion.
            view.setTag(videos.get(position));
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            NetVideoPlayView view = (NetVideoPlayView) object;
            // Playback stops before the view leaves the pager, so a page dropped out of range does
            // not keep playing.
            view.stopPlay();
            container.removeView(view);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Example: with A, B and C where B is deleted, A's page keeps 0, C's page moves from 2
            // to 1, and B's page gets POSITION_NONE and is destroyed. Without this override,
            // ViewPager would keep every page where it was.
            int index = videos.indexOf(((View) object).getTag());
            return index < 0 ? POSITION_NONE : index;
        }
    }
}
