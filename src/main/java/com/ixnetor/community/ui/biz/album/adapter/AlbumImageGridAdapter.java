/*
 * Drives a grid of album media tiles and their selection. bindImagesData loads a folder,
 * optionally putting a camera/recorder tile first, and onBindViewHolder draws each tile and sets
 * up two click targets. Selection lives in two places that must agree: the checked flag on each
 * entity in images, and the ordered selectImages list, matched by original path. Tapping the
 * select area runs the count, size and duration checks and then selectImage, which updates both
 * and sends a copy to the listener; upDateSelect replaces the selection and recomputes every flag.
 * Tapping the photo starts recording for the camera tile, or opens AlbumPreviewActivity for
 * result.
 */
package com.ixnetor.community.ui.biz.album.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixtevo.image.YzImageView;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.util.TimeUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixtevo.entity.common.AlbumMediaEntity;
import com.ixtevo.entity.common.AlbumPreviewEntity;
import com.ixnetor.community.service.CallService;
import com.ixnetor.community.ui.biz.album.fragment.AlbumPreviewActivity;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.PictureMimeTypeUtils;
import com.ixnetor.community.util.YzToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AlbumImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Path given to the camera tile; onBindViewHolder tests it to show the recorder icon instead
	 * of loading a file.
	 */
	private static final String LOCAL_CAMERA_IMAGE = "localCameraImage";
	// 第一个条目是否为拍照
	private boolean mIsOpenCamera = false;
	/**
	 * When mIsOpenCamera is true, index 0 is the camera tile and real media start at index 1.
	 */
	public List<AlbumMediaEntity> images;
	/**
	 * Kept in selection order; entries are compared with images by original path, not by object
	 * identity.
	 */
	public List<AlbumMediaEntity> selectImages;
	public OnPhotoSelectChangedListener mListener;
	private Context mContext;
	public int maxCount;
	public int videoMaxSecond;// 视频最大秒数
	/**
	 * Compared against file length as videoMaxSize * 1000 * 1024 bytes, e.g. 10 gives a limit of
	 * 10,240,000 bytes.
	 */
	public int videoMaxSize;
	public String maxTips;
	public BaseActivity mFragment;
	private AddRcorderVideoClick addRcorderVideoClick;

	public AlbumImageGridAdapter(Context mContext, int maxCount, String maxTips,
	                             int videoMaxSecond, int videoMaxSize, BaseActivity mFragment, OnPhotoSelectChangedListener mListener) {
		this.mContext = mContext;
		this.maxCount = maxCount;
		this.videoMaxSecond = videoMaxSecond;
		this.videoMaxSize = videoMaxSize;
		this.maxTips = maxTips;
		images = new ArrayList<>();
		selectImages = new ArrayList<>();
		this.mFragment = mFragment;
		this.mListener = mListener;
	}

	public void setAddRcorderVideoClick(AddRcorderVideoClick addRcorderVideoClick) {
		this.addRcorderVideoClick = addRcorderVideoClick;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.picture_select_grid_item, parent, false));
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		final ViewHolder viewHolder = (ViewHolder) holder;
		// The handler uses the position captured at bind time; notifyDataSetChanged rebinds every
		// tile, so positions are refreshed after each data change.
		viewHolder.rl_select.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Blocks only when the limit is reached and this tile is not already selected, so
				// deselecting always gets past this check.
				if (isOverMaxAccount(viewHolder)) {
					ToastUtils.show(maxTips);
					return;
				} else {
					AlbumMediaEntity entity = images.get(position);
					if (entity.getPictureType().contains("video")) {//视频
						// File.length() returns 0 for a missing file, so such a video passes the
						// size check.
						if (new File(entity.getOriginalPath()).length() > videoMaxSize * 1000 * 1024) {//最大视频限制
							YzToastUtils.show(mContext.getString(R.string.video_maxsize_tips).replace("#NUM#", videoMaxSize + ""));
							return;
						}

						// Integer division drops the milliseconds: 15,999 ms counts as 15 s and
						// passes when videoMaxSecond is 15.
						if (images.get(position).getDuration() / 1000 > videoMaxSecond) {
							YzToastUtils.show(mContext.getString(R.string.select_length_less_video).replace("#SECOND#", videoMaxSecond + ""));
							return;
						}

					}
					// 刷新图片列表中图片状态
					selectImage(viewHolder, !viewHolder.iv_select.isSelected(), position);
				}
			}
		});
		viewHolder.iv_photo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Copy of the adapter position that is turned into an index in the preview list,
				// which leaves out the camera tile.
				int position1 = position;
				if (mIsOpenCamera && position == 0) {
					if (addRcorderVideoClick != null) {
						// When the call service reports state 1, recording starts only from the
						// calling dialog's click listener.
						if (CallService.getServiceState() == 1) {
							BusinessHelper.getInstance().showCallingDialog(mFragment, new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									addRcorderVideoClick.recorderVideo();
								}
							});
						} else {
							addRcorderVideoClick.recorderVideo();
						}
					}
				} else {
					//预览
					List<AlbumMediaEntity> previewImages = new ArrayList<>();
					// Skipping the camera tile moves every index down by one, e.g. tapping adapter
					// position 3 opens preview page 2.
					if (mIsOpenCamera) {
						position1 = position - 1;
						previewImages.addAll(new ArrayList<>(images.subList(1, images.size())));
					} else {
						previewImages.addAll(new ArrayList<>(images));
					}

					// The lists are copied so the preview screen gets its own lists, not this
					// adapter's; the result comes back with request code 1.
					AlbumPreviewEntity albumPreview = new AlbumPreviewEntity(new ArrayList<>(previewImages), new ArrayList<>(selectImages), maxCount, maxTips, videoMaxSize, videoMaxSecond);
					Intent intent = new Intent(mFragment, AlbumPreviewActivity.class);
					intent.putExtra("preview_image", albumPreview);
					intent.putExtra("preview_position", position1);
					mFragment.startActivityForResult(intent, 1);
				}
			}
		});
		AlbumMediaEntity entity = images.get(position);
		//选择状态
		viewHolder.iv_select.setSelected(entity.isChecked());
		viewHolder.iv_filter.setSelected(entity.isChecked());
		viewHolder.rl_select.setVisibility(View.VISIBLE);
		//原图
		String pictureType = entity.getOriginalPath();
		// 1 is image, 2 video and 3 audio, as in the branch comments; any other value leaves
		// tv_duration as the recycled view had it.
		int imageType = PictureMimeTypeUtils.isPictureType(entity.getPictureType());
		if (imageType == 1) {
			viewHolder.tv_duration.setVisibility(View.INVISIBLE);
		} else if (imageType == 2) {//视频
			// The camera tile is typed as video, so this hides its duration and its select area.
			if (mIsOpenCamera && position == 0) {
				viewHolder.tv_duration.setVisibility(View.INVISIBLE);
				viewHolder.rl_select.setVisibility(View.GONE);
			} else {
				viewHolder.tv_duration.setVisibility(View.VISIBLE);
				modifyTextViewDrawable(viewHolder.tv_duration, R.mipmap.icon_album_video, DRAWABLE_LEFT);
				String duration = "";
				// Only short clips are formatted by hand: 9,400 ms gives "00:09", and 14,200 ms
				// gives second 14 with a remainder of 200, so it shows "00:15".
				if (entity.getDuration() > 15000L) {//大于15秒
					duration = TimeUtils.timeParse(entity.getDuration());
				} else {
					long second = entity.getDuration() / 1000;
					//14秒多按15秒算
					if (second == 14 && entity.getDuration() % 1000 > 0) {
						second = 15;
					}
					duration = second < 10 ? "00:0" + second : "00:" + second;
				}
				viewHolder.tv_duration.setText(duration);
			}
		} else if (imageType == 3) {//音频
			viewHolder.tv_duration.setVisibility(View.VISIBLE);
			modifyTextViewDrawable(viewHolder.tv_duration, R.mipmap.icon_album_audio, DRAWABLE_LEFT);
			viewHolder.tv_duration.setText(TimeUtils.timeParse(entity.getDuration()));
		}
		viewHolder.tv_is_gif.setVisibility(PictureMimeTypeUtils.isGif(entity.getPictureType()) ? View.VISIBLE : View.INVISIBLE);
		if (imageType == 3) {
			viewHolder.iv_photo.setImageResource(R.mipmap.icon_album_audio_bg);
		} else {
			// True for the camera tile's marker path, which loads the recorder icon in place of a
			// file.
			if (LOCAL_CAMERA_IMAGE.contains(pictureType)) {
				Glide.with(mContext)
						.load(R.mipmap.icon_video_recorder)
						.asBitmap()
						.placeholder(R.mipmap.icon_picture_no)
						.error(R.mipmap.icon_picture_no)
						.fitCenter()
						.centerCrop()
						.into(viewHolder.iv_photo);
			} else {
				Glide.with(mContext)
						.load(pictureType)
						.asBitmap()
						.placeholder(R.mipmap.icon_picture_no)
						.error(R.mipmap.icon_picture_no)
						.fitCenter()
						.centerCrop()
						.into(viewHolder.iv_photo);
			}
		}
	}

	@Override
	public int getItemCount() {
		return images.size();
	}

	/**
	 * Pick which compound-drawable slot modifyTextViewDrawable fills.
	 */
	private static final int DRAWABLE_LEFT = 0;
	private static final int DRAWABLE_TOP = 1;
	private static final int DRAWABLE_RIGHT = 2;
	private static final int DRAWABLE_BOTTOM = 3;

	/**
	 * 绑定数据
	 */
	public void bindImagesData(List<AlbumMediaEntity> parentFolder, boolean mIsOpenCamera) {
		// The camera tile goes in only when the folder is empty or starts with mime type 2; it is
		// inserted into the caller's list, and mIsOpenCamera is cleared otherwise.
		if (mIsOpenCamera && (parentFolder.size() == 0 || parentFolder.get(0).getMimeType() == 2)) {
			setOpenCamera(parentFolder, mIsOpenCamera);
		} else {
			this.mIsOpenCamera = false;
		}
		// images keeps its own list, but it holds the same entity objects as parentFolder, which
		// already contains any camera tile.
		images.clear();
		this.images.addAll(parentFolder);
		notifyDataSetChanged();
	}


	/***
	 * 更新选择的图片
	 */
	public void upDateSelect(List<AlbumMediaEntity> selected) {
		selectImages.clear();
		this.selectImages.addAll(selected);
		// Each flag is rebuilt from the new selection, then the listener is told before the grid
		// redraws.
		updateIsCheck(images, selectImages);
		mListener.onPictureSelect(new ArrayList<>(selectImages));
		notifyDataSetChanged();
	}

	// 设置TextView的图标
	private void modifyTextViewDrawable(TextView view, int resId, int direction) {
		Drawable drawable = ContextCompat.getDrawable(mContext, resId);
		// 这一步必须要做,否则不会显示.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		// A direction that matches no case leaves the TextView's drawables unchanged.
		switch (direction) {
		case DRAWABLE_LEFT:
			view.setCompoundDrawables(drawable, null, null, null);
			break;
		case DRAWABLE_TOP:
			view.setCompoundDrawables(null, drawable, null, null);
			break;
		case DRAWABLE_RIGHT:
			view.setCompoundDrawables(null, null, drawable, null);
			break;
		case DRAWABLE_BOTTOM:
			view.setCompoundDrawables(null, null, null, drawable);
			break;
		}
	}

	/**
	 * 选择按钮更新
	 *
	 * @param viewHolder
	 */
	public void selectImage(ViewHolder viewHolder, boolean isChecked, int position) {
		// The views are updated at once without a rebind; the entity flag and selectImages are
		// changed only if they differ from isChecked, so a repeated tap cannot add a duplicate.
		viewHolder.iv_select.setSelected(isChecked);
		viewHolder.iv_filter.setSelected(isChecked);
		if (isChecked && !isAlreadyAdd(position)) {
			images.get(position).setChecked(true);
			// Appending at the end keeps selectImages in the order tiles were picked.
			selectImages.add(selectImages.size(), images.get(position));
		}
		if (!isChecked && isAlreadyAdd(position)) {
			images.get(position).setChecked(false);
			removeImage(position);
		}
		// Sends a fresh copy on every call, even when nothing changed.
		mListener.onPictureSelect(new ArrayList<>(selectImages));
	}

	/**
	 * 判断是否已经添加
	 *
	 * @param position
	 * @return
	 */
	private boolean isAlreadyAdd(int position) {
		// Linear scan by original path; cost grows with the number of selected items.
		if (selectImages.size() == 0) {
			return false;
		}
		for (AlbumMediaEntity entity : selectImages) {
			if (entity.getOriginalPath().equals(images.get(position).getOriginalPath())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 判断是否可以添加
	 *
	 * @param viewHolder
	 * @return
	 */
	private boolean isOverMaxAccount(ViewHolder viewHolder) {
		// It reads the view's selected state, not the entity: with maxCount 9 and 9 selected, an
		// unselected tile returns true and a selected tile returns false.
		return selectImages.size() >= maxCount && !viewHolder.iv_select.isSelected();
	}

	/**
	 * 移除已经存在的元素
	 *
	 * @param position
	 */
	private void removeImage(int position) {
		if (selectImages.size() == 0) {
			return;
		}
		// Only the first entry with a matching path is removed.
		for (int i = 0; i < selectImages.size(); i++) {
			if (selectImages.get(i).getOriginalPath().equals(images.get(position).getOriginalPath())) {
				selectImages.remove(i);
				break;
			}
		}
	}

	/**
	 * 刷新是否勾选标识
	 * isCheck
	 * isChecked
	 */
	private void updateIsCheck(List<AlbumMediaEntity> images, List<AlbumMediaEntity> selectImages) {

		// All flags are cleared first so entities dropped from the selection lose their check.
		for (int j = 0; j < images.size(); j++) {
			images.get(j).setChecked(false);
		}
		if (selectImages.size() == 0) {
			return;
		}
		for (int i = 0; i < selectImages.size(); i++) {
			// The break marks only the first tile with a matching path, so a later duplicate path
			// in images stays unchecked.
			for (int j = 0; j < images.size(); j++) {
				if (selectImages.get(i).getOriginalPath().equals(images.get(j).getOriginalPath())) {
					images.get(j).setChecked(true);
					break;
				}
			}
		}
	}

	/**
	 * 在最上方开启相机功能
	 *
	 * @param parentFolder
	 * @param isOpenCamera
	 */
	private void setOpenCamera(List<AlbumMediaEntity> parentFolder, boolean isOpenCamera) {
		// Changes the caller's list by inserting at index 0; mime type 2 and "video/mp4" send the
		// tile down the video branch in onBindViewHolder.
		mIsOpenCamera = isOpenCamera;
		AlbumMediaEntity entity = new AlbumMediaEntity();
		entity.setMimeType(2);
		entity.setChecked(false);
		entity.setDuration(0L);
		entity.setOriginalPath(LOCAL_CAMERA_IMAGE);
		entity.setPictureType("video/mp4");
		parentFolder.add(0, entity);
	}

	public interface OnPhotoSelectChangedListener {
		void onPictureSelect(List<AlbumMediaEntity> images);
	}

	/**
	 * 点击录制
	 */
	public interface AddRcorderVideoClick {
		void recorderVideo();
	}

	/**
	 * Looks up each child view once per inflated tile so binding does not repeat findViewById.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
		View contentView;
		YzImageView iv_photo;
		ImageView iv_filter;
		ImageView iv_select;
		TextView tv_is_gif;
		TextView tv_duration;
		RelativeLayout rl_select;

		public ViewHolder(View itemView) {
			super(itemView);

			contentView = itemView;
			iv_photo = (YzImageView) itemView.findViewById(R.id.iv_photo);
			iv_filter = (ImageView) itemView.findViewById(R.id.iv_filter);
			iv_select = (ImageView) itemView.findViewById(R.id.iv_select);
			tv_is_gif = (TextView) itemView.findViewById(R.id.tv_is_gif);
			tv_duration = (TextView) itemView.findViewById(R.id.tv_duration);
			rl_select = (RelativeLayout) itemView.findViewById(R.id.rl_select);
		}
	}
}
