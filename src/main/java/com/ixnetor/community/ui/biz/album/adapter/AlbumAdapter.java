/*
 * Pager adapter that builds a new zoomable photo view each time the pager asks for a position,
 * loads it from the URL at that index, and removes it when the pager drops the page. A tap on any
 * page calls the one listener. The URL list is held by reference, so changes to the caller's list
 * take effect after notifyDataSetChanged.
 */
package com.ixnetor.community.ui.biz.album.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import me.relex.photodraweeview.PhotoDraweeView;

/**
 * One zoomable page per photo URL; a tap on a page is passed to the listener.
 */
public class AlbumAdapter extends PagerAdapter {

    private final List<String> mUrls;
    private final Context mContext;
    private final OnPhotoTapListener mListener;

    public AlbumAdapter(List<String> urls, Context context, OnPhotoTapListener listener) {
        mUrls = urls;
        mContext = context;
        mListener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of failing.
        return mUrls == null ? 0 : mUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Because every page reports POSITION_NONE, notifyDataSetChanged drops all live pages and
     * calls instantiateItem again against the current list.
     */
    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt after a photo is removed.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoDraweeView photoView = new PhotoDraweeView(mContext);
        photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Each URL string is parsed into a Uri as it stands. An index past the end of the list
        // throws, so the list must not shrink without notifying the adapter.
        photoView.setPhotoUri(Uri.parse(mUrls.get(position)));
        photoView.setOnClickListener(v -> {
            // A null listener makes taps do nothing.
            if (mListener != null) {
                mListener.onPhotoTap();
            }
        });
        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface OnPhotoTapListener {
        void onPhotoTap();
    }
}
