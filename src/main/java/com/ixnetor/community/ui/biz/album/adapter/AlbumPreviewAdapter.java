/*
 * Pages through media in a ViewPager, building one page per entry of mShowImages and choosing its
 * view by detail type: zoomable photo, local video player, audio placeholder or GIF. Each page
 * starts as an inflated loading layout whose first child is an animated image; the media view is
 * added after it and the first child is hidden before the page is returned. Video player views go
 * into a short list so releaseMediaplayer can stop the newest ones. Taps are passed on to
 * OnPhotoClicklistener with the tapped entity.
 */
package com.ixnetor.community.ui.biz.album.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.utils.FileUtil;
import com.ixnetor.community.R;
import com.ixtevo.entity.common.AlbumMediaEntity;
import com.ixnetor.community.helper.LoadImageHelper;
import com.ixnetor.community.ui.biz.zone.view.LocalVideoPlayView;
import com.ixnetor.community.ui.biz.zone.view.VideoPlayView;
import com.ixnetor.community.util.PictureMimeTypeUtils;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.relex.photodraweeview.PhotoDraweeView;

public class AlbumPreviewAdapter extends PagerAdapter {

	private Context mContext;
	/**
	 * The constructor replaces this list with the caller's list as is, so changes the caller makes
	 * are seen by getCount and new pages.
	 */
	public List<AlbumMediaEntity> mShowImages = new ArrayList<AlbumMediaEntity>();
	private OnPhotoClicklistener mClicklistener;
	private static final String HTTP = "http";
	/**
	 * File count in LoadImageHelper.oldPicPath at which that folder is cleared.
	 */
	private static final int MaxPicNumber = 40;
	private LocalVideoPlayView videoPlayView;
	private List<VideoPlayView> videoPlayViews = new ArrayList<VideoPlayView>();
	/**
	 * Most video views kept for releaseMediaplayer.
	 */
	private int mCacheSize  = 3;
	
	public AlbumPreviewAdapter(Context context, List<AlbumMediaEntity> list, OnPhotoClicklistener listener) {
		this.mContext = context;
		this.mShowImages = list;
		this.mClicklistener = listener;
		YzToastUtils.debugApp("新代码");
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, not
		// only the changed ones.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(final ViewGroup container, final int position) {
		FrameLayout layout = (FrameLayout) View.inflate(mContext, R.layout.album_load_dialog, null);
		ImageView loadImage = (ImageView) layout.getChildAt(0);
		AnimationDrawable mAnimationDrawable = (AnimationDrawable) loadImage.getDrawable();
		container.addView(layout);
		// Holds the position of the page built most recently, which may be a preloaded neighbor
		// and not the visible page.
		container.setTag(position);
		mAnimationDrawable.start();
		/**
		 * 判断图片有没有达到最大数
		 */
		if (FileUtil.getFileNumber(LoadImageHelper.oldPicPath) == MaxPicNumber) {
			LoadImageHelper.clearCacheAlbum();
		}
		PhotoDraweeView zoomableView = new PhotoDraweeView(container.getContext());
		zoomableView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Default tap handler; the photo case replaces it with one that reports the same entity.
		zoomableView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mClicklistener.onClick(mShowImages.get(position));
			}
		});
		// Values 1 to 4 match the cases below; any other value adds no view, so the page ends up
		// showing nothing.
		int detailType = PictureMimeTypeUtils.getDetailType(mShowImages.get(position).getPictureType());

		switch (detailType) {

		case 1:// 图片
			if (mShowImages.get(position).getOriginalPath().startsWith(HTTP)) {
				zoomableView.setPhotoUri(Uri.parse(mShowImages.get(position).getOriginalPath()));
			} else {
				zoomableView.setPhotoUri(Uri.parse("file://" + mShowImages.get(position).getOriginalPath()));
			}
			zoomableView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onClickResult(mShowImages, position);
				}
			});
			addViewToFrameLayout(layout, zoomableView);
			break;

		case 2:// 视频
			// The field always points to the newest video view; older ones stay reachable only
			// through videoPlayViews.
			videoPlayView = new LocalVideoPlayView(mShowImages.get(position), mContext);
			cacheVideoPlayViews(videoPlayView);
			addViewToFrameLayout(layout, videoPlayView);
			break;
		case 3:// 音频
			RelativeLayout audioLayout = (RelativeLayout) View.inflate(mContext, R.layout.picture_album_audio_play, null);
			audioLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onClickResult(mShowImages, position);
				}
			});
			addViewToFrameLayout(layout, audioLayout);
			break;
		case 4://gif
			YzImageView gifImageView = new YzImageView(mContext);
			ImageLoaderHelper.getInstance().showGifImage(gifImageView,mShowImages.get(position).getOriginalPath(), true, 0);
			gifImageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onClickResult(mShowImages, position);
				}
			});
			addViewToFrameLayout(layout, gifImageView);
			break;

		}
		cansalAnimationDrawable(layout);

		return layout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Only removes the view; video views are stopped by releaseMediaplayer, not here.
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return mShowImages.size();
	}

	/***
	 * 添加视图到FrameLayout
	 * 
	 * @param layout
	 * @param view
	 */
	private void addViewToFrameLayout(FrameLayout layout, View view) {
		layout.addView(view);
	}

	/***
	 * 取消加载gif动画
	 * 
	 * @param layout
	 */
	private void cansalAnimationDrawable(FrameLayout layout) {
		// Child 0 is the loading image from album_load_dialog; it is hidden right after the media
		// view is added.
		layout.getChildAt(0).setVisibility(View.GONE);
	}

	/**
	 * 外部消息接口回调到上级
	 */
	private void onClickResult(List<AlbumMediaEntity> mShowImages, int position1) {
		mClicklistener.onClick(mShowImages.get(position1));
	}
	
	public interface OnPhotoClicklistener {
		void onClick(AlbumMediaEntity mSelected);
	}
	/**
	 * 释放页面的媒体资源
	 */
	public void  releaseMediaplayer(){
		// Stops only the views still in the list, at most mCacheSize of them.
		for (VideoPlayView videoPlayView : videoPlayViews) {
			videoPlayView.stopPlay();
		}
	}
	/***
	 * 缓存VideoPlay
	 * 
	 */
	private void cacheVideoPlayViews(VideoPlayView videoPlayView){
		// Adding a fourth view removes index 0, keeping the three newest; a view removed this way
		// is no longer stopped by releaseMediaplayer.
		videoPlayViews.add(videoPlayViews.size(), videoPlayView);
		if (videoPlayViews.size()>mCacheSize) {
			videoPlayViews.remove(0);
		}
		
	}
}
