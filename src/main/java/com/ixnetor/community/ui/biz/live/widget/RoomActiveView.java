/*
 * Shows room activities in a paging carousel with dots and reports first-charge eligibility.
 * requestActivities sends the room id; on a successful response, showActivities builds a new
 * adapter and wires it to the pager and indicator. It may also start a self-rescheduling
 * auto-scroll posted on this view. The room lifecycle hooks tie it together: onJoinRoom queries
 * first charge, reset drops the adapter and dots, and onExitRoom stops scrolling and disposes
 * pending requests.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ixtevo.constants.HttpUrls;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.rx.RxManage;
import com.ixtevo.utils.CollectionsUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespRoomActivities;
import com.ixnetor.community.helper.FirstChargeHelper;
import com.ixnetor.community.ui.biz.live.adapter.RoomActivitiesAdapter;
import com.ixnetor.community.ui.widget.NoPreloadViewPager;

/**
 * 直播间右侧的活动入口：活动图轮播（多于一个时每 5 秒翻一页）和首充入口。
 * 进房后查询是否可以首充，结果交给 FirstChargeListener。
 */
public class RoomActiveView extends BaseCustomView {
    private static final long AUTO_SCROLL_INTERVAL = 5000;

    public interface FirstChargeListener {
        void onFirstCharge(boolean isFirstCharge);
    }

    private NoPreloadViewPager viewPager;
    private RoomActIndicator indicator;
    private RoomActivitiesAdapter adapter;
    private FirstChargeListener firstChargeListener;
    private RxManage rxManage = new RxManage();
    private int roomId;
    private boolean anchorModeHidden;
    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            // The runnable re-posts itself only while there is more than one page. Once the
            // adapter is gone or down to one page, the chain simply ends.
            if (viewPager != null && adapter != null && adapter.getCount() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                postDelayed(this, AUTO_SCROLL_INTERVAL);
            }
        }
    };

    public RoomActiveView(Context context) {
        super(context);
    }

    public RoomActiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        inflate(getContext(), R.layout.view_room_active, this);
        viewPager = findViewById(R.id.vp_room_activities);
        indicator = findViewById(R.id.room_act_indicator);
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setFirstChargeListener(FirstChargeListener listener) {
        this.firstChargeListener = listener;
    }

    public void requestActivities() {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, HttpUrls.URL_ROOM_ACTIVITIES);
        // roomId is sent as last set by setRoomId, so that call should come first.
        params.put("roomid", roomId);
        rxManage.add(YzNetUtils.submitRequest(params, RespRoomActivities.class)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespRoomActivities>() {
                    @Override
                    public void onSuccess(RespRoomActivities resp) {
                        // A response that is not a success leaves the current carousel as it is.
                        if (resp.httpRequestSuccess()) {
                            showActivities(resp);
                        }
                    }
                }));
    }

    private void showActivities(RespRoomActivities resp) {
        // Any pending auto-scroll is cleared first so that a repeated response doesn't start a
        // second chain.
        stopAutoScroll();
        adapter = new RoomActivitiesAdapter(resp.activitys, view, this, String.valueOf(roomId));
        adapter.setViewPager(viewPager);
        adapter.setRoomActIndicator(indicator);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(adapter);
        boolean exist = isRoomActiveExist();
        viewPager.setVisibility(exist ? VISIBLE : GONE);
        if (exist && adapter.getCount() > 1) {
            // 从中间开始，前后都能翻
            viewPager.setCurrentItem(resp.activitys.size() * 1000, false);
            // With 3 activities the pager starts at item 3000. Auto-scroll starts only when the
            // adapter's activeAuto flag is set, and after that the runnable keeps itself going.
            if (adapter.activeAuto) {
                postDelayed(autoScroll, AUTO_SCROLL_INTERVAL);
            }
        }
        // The pager is filled even while setAnchorMode has hidden the view, so
        // setAnchorMode(false) can show it later.
        if (!anchorModeHidden) {
            setVisibility(VISIBLE);
        }
    }

    public boolean isRoomActiveExist() {
        return adapter != null && adapter.getCount() > 0;
    }

    public void stopAutoScroll() {
        removeCallbacks(autoScroll);
    }

    /**
     * 无人直播、暂停画面时隐藏
     */
    public void setAnchorMode(boolean hidden) {
        // The flag also keeps showActivities from making the view visible again while hidden.
        anchorModeHidden = hidden;
        setVisibility(hidden ? GONE : VISIBLE);
    }

    @Override
    public void onJoinRoom() {
        super.onJoinRoom();
        // The query is tied to rxManage, so onExitRoom disposes it. The result reaches the
        // listener only if one is set.
        FirstChargeHelper.newInstance().showFirstChargeDialog(rxManage, bean -> {
            if (firstChargeListener != null) {
                firstChargeListener.onFirstCharge(bean.isFirstCharge());
            }
        });
    }

    @Override
    public void reset() {
        super.reset();
        stopAutoScroll();
        if (adapter != null) {
            adapter.clear();
            adapter = null;
        }
        // The pager and dots are cleared even when no adapter was set.
        viewPager.setAdapter(null);
        indicator.removeAllViews();
    }

    @Override
    public void onExitRoom() {
        super.onExitRoom();
        stopAutoScroll();
        // A fresh RxManage replaces the disposed one so that requests in a later room can be added
        // to it.
        rxManage.unsubscribe();
        rxManage = new RxManage();
    }
}
