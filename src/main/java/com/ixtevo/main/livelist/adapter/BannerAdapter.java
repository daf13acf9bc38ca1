/*
 * Supplies banner pages to a ViewPager as a looping strip: it reports 2000 times the real banner
 * count and maps each page position back onto the list with a modulo. Each page inflates its own
 * item view, sizes the image to screen width by a quarter of that, and loads the image at the same
 * size. Pages are removed on destroy and reported as POSITION_NONE, so a refresh followed by a
 * notify rebuilds them.
 */
package com.ixtevo.main.livelist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.ixtevo.entity.hotdata.entity.BannerHotData;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.main.R;
import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.util.UiTool;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Holds its own copy: the constructor and refreshData add the caller's elements into this
     * list, so later changes to the caller's list are not seen here.
     */
    private List<BannerHotData.BannerData> mData = new ArrayList<>();
    private int mWidth;


    public BannerAdapter(List<BannerHotData.BannerData> data, Context context) {
        mData.addAll(data);
        this.context = context;
        mWidth = ScreenUtils.getScreenWidth(context);
    }

    /**
     * A null list is ignored and the old banners stay; the pager is not notified here, so callers
     * must call notifyDataSetChanged themselves.
     */
    public void refreshData(List<BannerHotData.BannerData> data) {
        if (data==null) {
            return;
        }
        mData.clear();
        mData.addAll(data);
    }

    @Override
    public int getCount() {
        if(mData==null) return 0;
        // For example, 3 banners report 6000 pages; an empty list reports 0, so instantiateItem
        // never reaches the modulo with size 0.
        return mData.size() * 2000;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Maps the virtual page back to a banner, e.g. position 4005 with 3 banners gives key 0.
        int key = position % mData.size();

        View view = LayoutInflater.from(context).inflate(R.layout.view_banner_listview_item_view, null);

        YzImageView imageView = (YzImageView) view.findViewById(R.id.banner_item_pic_iv);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        params.width = mWidth;
        // A quarter of the width, e.g. 1080 px wide gives 270 px high, matching the size requested
        // in loadPicResources.
        params.height = params.width / 4;

        loadPicResources(key, imageView);
        container.addView(view);
        return view;
    }


    /**
     * 加载图片资源
     */
    private void loadPicResources(int position, YzImageView imageView) {


        ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(mData.get(position).getImgurl()), imageView,
                mWidth , mWidth / 4, -1);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public int getItemPosition(Object object) {
        // Forces the pager to drop and re-create every page on notifyDataSetChanged, so refreshed
        // banners replace the old views.
        return POSITION_NONE;
    }


}
