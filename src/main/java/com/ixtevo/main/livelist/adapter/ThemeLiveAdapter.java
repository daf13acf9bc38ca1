/*
 * A grid adapter for theme rooms. It binds each room, its position and the presenter into a
 * data-bound layout, and makes each cell square from the screen width. Each cell gets two images.
 * showFixImage fills itemImageview at its layout size. bindBitmap makes a 100x100 bitmap, stores
 * it in an LRU cache keyed by URL, and hands it to the layout's bitmap variable through
 * BindCallBack. Face image paths containing a default avatar marker make both paths use bundled
 * placeholders.
 */
package com.ixtevo.main.livelist.adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ixtevo.entity.main.RoomEntity;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.main.BR;
import com.ixtevo.main.R;
import com.ixtevo.main.databinding.ItemThemeLiveRecyclerviewBinding;
import com.ixtevo.main.livelist.presenter.ThemeLivePresenter;
import com.ixtevo.utils.LruImageCache;
import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.UiTool;

import java.util.ArrayList;
import java.util.List;

public class ThemeLiveAdapter extends BaseBindingAdapter {

    private int                mColumnCount;
    /**
     * The initial empty list is replaced by the constructor argument, which is stored by
     * reference, so changes the caller makes to that list are what the adapter reads.
     */
    private List<RoomEntity>   mRoomList = new ArrayList<>();
    private ThemeLivePresenter mPresenter;
    private LruImageCache mImageCache;

    public ThemeLiveAdapter(List<RoomEntity> roomList, int columnCount,
            ThemeLivePresenter presenter) {
        mRoomList = roomList;
        mColumnCount = columnCount;
        mPresenter = presenter;
        ActivityManager activityManager =
                (ActivityManager) presenter.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        // The cache limit is one eighth of the system memory available when the adapter is built,
        // in bytes cast to int.
        mImageCache = new LruImageCache((int) (info.availMem / 8));
    }

    @Override
    public BaseBindingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseBindingAdapter.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        Drawable drawable = ContextCompat.getDrawable(parent.getContext(),
                R.drawable.item_recyclerview_divider_newest2);
        // The square side is the screen width minus the inner gaps, divided by the column count.
        // Both the cell root and the image get this height.
        int wight = (ScreenUtils.getScreenWidth(parent.getContext())
                - (mColumnCount - 1) * drawable.getIntrinsicWidth()) / mColumnCount;
        viewHolder.binding.getRoot().getLayoutParams().height = wight;
        ItemThemeLiveRecyclerviewBinding binding =
                (ItemThemeLiveRecyclerviewBinding) viewHolder.binding;
        binding.itemImageview.getLayoutParams().height = wight;
        return viewHolder;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_theme_live_recyclerview;
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
        binding.setVariable(BR.room, mRoomList.get(position));
        binding.setVariable(BR.position, position);
        binding.setVariable(BR.presenter, mPresenter);
        // The result may arrive right away from the cache or later from a load. The binding's
        // bitmap is set then, unless the cell has been bound to another room meanwhile.
        final RoomEntity room = mRoomList.get(position);
        // The cache key is the getSrcPic form of the face image path, so all cells with the same
        // face image share one entry.
        bindBitmap(BaseApplication.getAppContext(), UiTool.getSrcPic(mRoomList.get(position).getFaceimg()), new
                BindCallBack() {
                    @Override
                    public void loadSuc(Bitmap bitmap) {
                        if (((ItemThemeLiveRecyclerviewBinding) binding).getRoom() != room) {
                            return;
                        }
                        binding.setVariable(BR.bitmap, bitmap);
                    }
                });

    }

    @Override
    public void onBindViewHolder(BaseBindingAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ItemThemeLiveRecyclerviewBinding newestLiveRecyclerviewBinding =
                (ItemThemeLiveRecyclerviewBinding) holder.binding;
        // faceimg must not be null, because contains is called on it.
        String faceimg = mRoomList.get(position).getFaceimg();
        // The height is the pixel value set in onCreateViewHolder; the width is whatever the item
        // layout declares.
        int imageWidth = newestLiveRecyclerviewBinding.itemImageview.getLayoutParams().width;
        int imageHeight = newestLiveRecyclerviewBinding.itemImageview.getLayoutParams().height;
        // Marker paths pass an empty URL with one placeholder; other paths load the source picture
        // with a different placeholder.
        if (faceimg.contains(ImageLoaderHelper.BOY_ICON) ||
                faceimg.contains(ImageLoaderHelper.GIRL_ICON)) {
            ImageLoaderHelper.getInstance()
                    .showFixImage("", newestLiveRecyclerviewBinding.itemImageview, imageWidth,
                            imageHeight, R.mipmap.square_holder2_640);

        } else {
            ImageLoaderHelper.getInstance()
                    .showFixImage(UiTool.getSrcPic(faceimg),
                            newestLiveRecyclerviewBinding.itemImageview, imageWidth,
                            imageHeight, R.mipmap.avatar_circle_holder);
        }
    }

    @Override
    public int getItemCount() {
        return mRoomList == null ? 0 : mRoomList.size();
    }

    /**
     * 绑定图片
     *
     * @param url
     * @param callBack
     */
    private void bindBitmap(final Context context, final String url, final BindCallBack callBack) {
        // On a cache hit, the callback runs at once, while onBindView is still running.
        if (mImageCache.get(url) != null) {
            callBack.loadSuc(mImageCache.get(url));
        } else {
            // On a miss, Glide loads the image at 100x100 and the result comes back later in
            // onResourceReady.
            ImageLoaderHelper.getInstance().loadImageView(context, url, -1, new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource,
                        GlideAnimation<? super Drawable> glideAnimation) {
                    Bitmap bitmap;
                    try {
                        // For marker URLs the downloaded drawable is ignored and the bundled
                        // placeholder is decoded instead, but it is still cached under that URL.
                        if (url.contains(ImageLoaderHelper.BOY_ICON) ||
                                url.contains(ImageLoaderHelper.GIRL_ICON)) {
                            bitmap = BitmapFactory.decodeResource(context.getResources(),
                                    R.mipmap.enter_room_defualt_placeholder);
                        } else {
                            // Scaled to 100x100 in ARGB_4444, which uses two bytes per pixel
                            // instead of four with ARGB_8888.
                            bitmap = ImageUtil.drawableToBitmap(resource, 100, 100,
                                    Bitmap.Config.ARGB_4444);
                        }
                        mImageCache.put(url, bitmap);
                        callBack.loadSuc(bitmap);
                    } catch (Exception e) {
                        // On an exception the error is only logged and the callback is not called,
                        // so the bitmap variable keeps its previous value.
                        e.printStackTrace();
                    }
                }
            }, 100, 100);
        }

    }

    /**
     * Has only a success method; bindBitmap never reports a failed load to the caller.
     */
    public interface BindCallBack {
        void loadSuc(Bitmap bitmap);
    }
}
