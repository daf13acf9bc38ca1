/*
 * Shows a room's activity banners as a looping ViewPager carousel. When there is more than one
 * activity, getCount reports Integer.MAX_VALUE, and getInListPos maps each pager position back
 * into the list, shifted by mOffset. Each page inflates a layout, loads the icon asynchronously
 * and wires a click that opens either a half-screen web dialog or a web page carrying the room id.
 * A page with a countdown stops roomActiveView's auto-scroll through the shared activeAuto flag,
 * and when the countdown ends it asks that view to request activities again. setViewPager must run
 * before setData, which reads the pager's current item.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.timedowncount.StrategyCountDownTextView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespRoomActivities;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;
import com.ixnetor.community.ui.biz.live.widget.RoomActIndicator;
import com.ixnetor.community.ui.biz.live.widget.RoomActiveView;
import com.ixnetor.community.ui.widget.NoPreloadViewPager;

import java.util.HashMap;
import java.util.List;

public class RoomActivitiesAdapter extends PagerAdapter implements NoPreloadViewPager.OnPageChangeListener {

    private static final String TAG = RoomActivitiesAdapter.class.getSimpleName();
    private List<RespRoomActivities.ActivitysBean> mList;
    /**
     * Pager position that shows list index 0; setData sets it to the current item so the visible
     * page shows the first activity of the new data.
     */
    private int mOffset = 0;
    /**
     * Cached list size used as the modulus in getInListPos; 0 when the list is null.
     */
    private int mActualSize;

    private RoomActiveView roomActiveView;

    private NoPreloadViewPager mViewPager;
    private RoomActIndicator mRoomActIndicator;

    private BaseView mBaseView;
    private Context mContext;

    /**
     * Cleared by the first bound page that has a countdown, so auto-scroll is stopped only once;
     * clear() sets it back.
     */
    public boolean activeAuto = true;
    private String roomId;


    public RoomActivitiesAdapter(List<RespRoomActivities.ActivitysBean> mList, BaseView baseView, RoomActiveView roomActiveView, String roomId) {
        this.mList = mList;
        this.roomId=roomId;
        this.roomActiveView = roomActiveView;
        mActualSize = mList != null ? mList.size() : 0;
        this.mBaseView = baseView;
        this.mContext = baseView.getContext();
    }

    public void setViewPager(NoPreloadViewPager view) {
        mViewPager = view;
    }

    public void setRoomActIndicator(RoomActIndicator indicator) {
        mRoomActIndicator = indicator;
        // Dots appear only for two or more activities, matching getCount, which returns 1 and does
        // not loop for a single item.
        if (mActualSize > 1) {
            mRoomActIndicator.makePoints(mActualSize, DensityUtil.dip2px(BaseApplication.getAppContext(), 3), DensityUtil.dip2px(BaseApplication.getAppContext(), 5));
            mRoomActIndicator.onPageSelected(0);
            mRoomActIndicator.setVisibility(View.VISIBLE);
        } else {
            mRoomActIndicator.setVisibility(View.GONE);
        }
    }

    public void setData(List<RespRoomActivities.ActivitysBean> list) {
        mList = list;
        mActualSize = mList == null ? 0 : mList.size();
        // Example: current item 500 and 3 activities gives getInListPos(500)=0, 501=1, and 499=2
        // through the negative-remainder branch.
        mOffset = mViewPager.getCurrentItem();
        LogUtils.debug("tracer, roomActivity -> setData : " + mOffset);
        if (mRoomActIndicator != null) {
            if (mActualSize > 1) {
                mRoomActIndicator.makePoints(mActualSize, DensityUtil.dip2px(BaseApplication.getAppContext(), 3), DensityUtil.dip2px(BaseApplication.getAppContext(), 5));
                // The dot is reset to index 0 because the new offset puts the first activity on
                // the current page.
                mRoomActIndicator.onPageSelected(0);
                mRoomActIndicator.setVisibility(View.VISIBLE);
            } else {
                mRoomActIndicator.setVisibility(View.GONE);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mList == null || mList.isEmpty()) {
            return 0;
        } else if (mList.size() == 1) {
            return 1;
        }
        // An effectively endless count lets the user swipe either way; positions are folded back
        // by getInListPos.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LogUtils.debug(TAG + " -> instantiateItem : " + position);
        final int listPos = getInListPos(position);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_activities, null, false);
        final RespRoomActivities.ActivitysBean activitysBean = mList.get(listPos);
        final YzImageView imageView = (YzImageView) view.findViewById(R.id.iv_activities);
        final StrategyCountDownTextView mTvTimer = (StrategyCountDownTextView) view.findViewById(R.id.tv_timer);
        // customTimes is used as an absolute end time in milliseconds: the timer gets the
        // remaining span, e.g. 1_000_060_000 minus a current time of 1_000_000_000 gives 60000.
        if (activitysBean.customTimes > 0) {
            if (activeAuto) {//有倒计时的活动时，其他活动不轮播
                activeAuto = false;
                roomActiveView.stopAutoScroll();
            }
            mTvTimer.setTimes(activitysBean.customTimes - System.currentTimeMillis());
            mTvTimer.setCountDownEventListener(new StrategyCountDownTextView.CountDownEventListener() {
                @Override
                public void onTikTok(String time) {
                    mTvTimer.setText(time);
                }

                @Override
                public void onCountEnd() {
                    mTvTimer.setVisibility(View.GONE);
                    roomActiveView.requestActivities();
                }
            });
        }
        // The bean is stored as a tag so the click handler reads it from the clicked view rather
        // than from the captured variable.
        imageView.setTag(activitysBean);
        imageView.setOnClickListener((v) -> {
            RespRoomActivities.ActivitysBean bean = (RespRoomActivities.ActivitysBean) v.getTag();
            if (StringUtils.isNotEmpty(bean.url)) {
                TalkingDataHelper.getINSTANCE().onEvent(mContext, "room_activty");
                if (bean.urlType == 1) {
                    // The dialog gets a height-to-width ratio, e.g. height 300 and width 600 give
                    // 0.5; it stays 0 when either side is 0.
                    double proportion = 0;
                    if (bean.height != 0 && bean.width != 0) {
                        proportion = bean.height * 1.0 / bean.width;
                    }
                    ((BaseLiveContract.BaseLiveView) mBaseView).showHalfScreenWebDialog(mContext, bean.url, proportion);
                } else {
                    // Any urlType other than 1 opens a web page, passing the room id as the
                    // "roomid" parameter.
                    HashMap<String, String> getParams = new HashMap<>();
                    getParams.put("roomid", roomId);
                    GoWebHelper.getInstance().goWeb(mBaseView, UiTool.fixCommonUrl(bean.url), 8, true, true, getParams);
                }
            }

        });
        // The indicator and timer visibility are applied only after the bitmap arrives: countdown
        // pages hide the dots and show the timer, other pages do the reverse.
        ImageLoaderHelper.getInstance().getBitmapWithoutImageView(mContext, UiTool.getSrcPic(activitysBean.icon), DensityUtil.dip2px(62), DensityUtil.dip2px(64), false, 0, -1, new ImageLoaderHelper.SimpleBitmapListener() {
            @Override
            public void getOriginalBitmap(Bitmap bitmap) {
                imageView.setImageBitmap(bitmap);
                mRoomActIndicator.setVisibility(activitysBean.customTimes > 0 ? View.GONE : View.VISIBLE);
                mTvTimer.setVisibility(activitysBean.customTimes > 0 ? View.VISIBLE : View.GONE);
            }
        });
        // The inflated view itself is the page key, which is why isViewFromObject compares
        // identity.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        LogUtils.debug("tracer, roomActivity -> destroyItem : " + position);
        container.removeView((View) object);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        LogUtils.debug("tracer, roomActivity -> onPageSelected : " + position);
        if (mRoomActIndicator != null) {
            // Converts the pager position to a list index so the right dot is highlighted.
            mRoomActIndicator.onPageSelected(getInListPos(position));
        }
    }

    private int getInListPos(int position) {
        // Java's % keeps the sign of the left operand, so positions below mOffset give a negative
        // remainder that is shifted up by mActualSize.
        int listPosition = (position - mOffset) % mActualSize;
        return listPosition < 0 ? listPosition + mActualSize : listPosition;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, so new data and
        // a new offset take effect on pages already shown.
        return POSITION_NONE;
    }

    public void clear() {
        if (mList != null) {
            // Empties the held list object in place, which may be the same list the caller passed
            // in.
            mList.clear();
        }
        // Lets a later countdown page stop auto-scroll again.
        activeAuto = true;
        notifyDataSetChanged();
    }
}
