/*
 * Shared base for room-list adapters: it binds each RoomEntity and its optional tags and theme
 * faces into data-binding variables, then loads a cover bitmap into the binding. Bitmaps come from
 * an LRU cache sized from available memory, or are loaded through ImageLoaderHelper, shrunk to 100
 * by 100 and cached by URL. A weak map records the URL each binding expects, so a load that
 * finishes after its row has been rebound is dropped. Subclasses choose view types and layouts and
 * work on the same mRoomList.
 */
package com.ixtevo.main.livelist.adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ixtevo.entity.main.RoomEntity;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.main.BR;
import com.ixtevo.main.R;
import com.ixtevo.main.livelist.presenter.BaseLivePresenter;
import com.ixtevo.utils.CollectionsUtils;
import com.ixtevo.utils.LruImageCache;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.UiTool;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class BaseLiveAdapter extends BaseBindingAdapter {

    /**
     * The constructor replaces this empty list with the caller's list itself, so changes the
     * caller makes are seen by every subclass.
     */
    protected List<RoomEntity> mRoomList = new ArrayList<>();
    protected BaseLivePresenter presenter;
    protected LruImageCache mImageCache;
    // Cover URL each binding currently shows, so a late load is only applied to its own row.
    private final Map<ViewDataBinding, String> mBoundUrls = new WeakHashMap<>();

    public BaseLiveAdapter(BaseLivePresenter presenter, List<RoomEntity> list) {
        this.presenter = presenter;
        this.mRoomList = list;
        // 图片缓存大小取可用内存的八分之一
        ActivityManager manager = (ActivityManager) presenter.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        // availMem is in bytes, so for example 800 MB free gives a cache limit of 100 MB worth of
        // bytes.
        mImageCache = new LruImageCache((int) (info.availMem / 8));

    }


    public List<RoomEntity> getData() {
        return mRoomList;
    }

    @Override
    public void onBindView(final ViewDataBinding binding, int position) {
        RoomEntity room = mRoomList.get(position);
        binding.setVariable(BR.room, mRoomList.get(position));
        binding.setVariable(BR.position, position);
        // Every optional variable is cleared before filling, so a recycled binding never keeps the
        // previous row's tags or theme faces.
        binding.setVariable(BR.tag1, null);
        binding.setVariable(BR.tag2, null);
        binding.setVariable(BR.rTag1, null);
        binding.setVariable(BR.theme1, null);
        binding.setVariable(BR.theme2, null);
        binding.setVariable(BR.theme3, null);

        // Only the first two tags are shown; for example, three tags set tag1 and tag2 and the
        // third is ignored.
        if (CollectionsUtils.isNotEmpty(room.getTag())) {
            List<String> tag = room.getTag();
            if (tag.size() > 0)
                binding.setVariable(BR.tag1, room.getTag().get(0));

            if (tag.size() > 1)
                binding.setVariable(BR.tag2, room.getTag().get(1));

        }
        if (CollectionsUtils.isNotEmpty(room.getRightTag()) && room.getRightTag().size() > 0) {
            binding.setVariable(BR.rTag1, room.getRightTag().get(0));
        }

        // Up to three theme faces are bound; any past the third are ignored.
        if (room.getThemeInfo() != null && CollectionsUtils.isNotEmpty(room.getThemeInfo().getLiveFaces())) {
            List<String> liveFaces = room.getThemeInfo().getLiveFaces();
            if (liveFaces.size() > 0)
                binding.setVariable(BR.theme1, liveFaces.get(0));
            if (liveFaces.size() > 1)
                binding.setVariable(BR.theme2, liveFaces.get(1));
            if (liveFaces.size() > 2)
                binding.setVariable(BR.theme3, liveFaces.get(2));
        }

        binding.setVariable(BR.presenter, presenter);

        final String url = UiTool.getSrcPic(mRoomList.get(position).getFaceimg());
        // The URL is recorded before loading starts so the callback can check whether this binding
        // still wants it.
        mBoundUrls.put(binding, url);
        // Clears the old cover so a recycled row shows no stale image while its own bitmap loads.
        binding.setVariable(BR.bitmap, null);
        bindBitmap(BaseApplication.getAppContext(), url, new BindCallBack() {
            @Override
            public void loadSuc(Bitmap bitmap) {
                // If the binding was rebound to another room before the load finished, the URLs
                // differ and the bitmap is dropped; a cache hit calls back at once, so the check
                // passes.
                if (TextUtils.equals(url, mBoundUrls.get(binding))) {
                    binding.setVariable(BR.bitmap, bitmap);
                }
            }
        });
        // Applies the variables now rather than on the next frame, so the row is complete before
        // it is drawn.
        binding.executePendingBindings();
    }

    public interface BindCallBack {
        void loadSuc(Bitmap bitmap);
    }

    /**
     * 先从缓存取图片，没有则加载并缓存
     *
     * @param context
     * @param url
     */
    protected void bindBitmap(final Context context, final String url, final BindCallBack callBack) {
        // On a cache hit the callback runs synchronously on the calling thread; otherwise it runs
        // when the loader delivers the drawable.
        if (mImageCache.get(url) != null) {
            callBack.loadSuc(mImageCache.get(url));
        } else {
            ImageLoaderHelper.getInstance().loadImageView(context, url, -1, new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, GlideAnimation<? super Drawable> glideAnimation) {
                    try {
                        Bitmap bitmap = null;
                        // Default boy and girl icon URLs are replaced with the bundled placeholder
                        // image, which is then cached under that same URL.
                        if (url.contains(ImageLoaderHelper.BOY_ICON) || url.contains(ImageLoaderHelper.GIRL_ICON)) {
                            bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.enter_room_defualt_placeholder);
                        } else {
                            // Other images are shrunk to 100 by 100 in ARGB_4444 to keep cache
                            // entries small.
                            bitmap = ImageUtil.drawableToBitmap(resource, 100, 100, Bitmap.Config.ARGB_4444);
                        }
                        mImageCache.put(url, bitmap);
                        callBack.loadSuc(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 100, 100);
        }

    }

}
