/*
 * Shows the end-of-live screen for a viewer. It holds the anchor ID and head image, the viewer
 * count, the live duration, a follow button and up to four recommended rooms in two rows.
 * Construction inflates the layout, binds the widgets and starts the recommendation request at
 * once. Follow clicks choose between a follow request and a cancel-follow request based on isLike,
 * and each success updates the button through setConcernAnchorText. Requests added to mRxManage
 * are cancelled when the view leaves the window. Back clicks and recommendation taps are passed to
 * listeners that the host sets.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.base.BaseBean;
import com.ixtevo.entity.main.HomePageRoomDataBean;
import com.ixtevo.entity.main.RoomEntity;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.main.http.MainHttpUtils;
import com.ixtevo.rx.RxManage;
import com.ixtevo.utils.CollectionsUtils;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.TimeUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.view.BaseLiveViewImpl;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OverBroadcastLiveLookerView extends RelativeLayout implements View.OnClickListener, BaseLiveViewImpl.BaseLiveViewInterface {


    private ViewOnClickListener viewListener;
    private OnRecommendItemClicklistener recommendAnchorClickListener;
    private int roomId;
    private String roomFace;
    private ImageView iv_live_over_bg;
    private YzImageView yzIvAnchorHead;
    private YzTextView yzCircuseeNum;
    private YzTextView yztv_live_duration;
    private YzTextView yzConcernAnchor;
    private LinearLayout ll_line1;
    private LinearLayout ll_line2;
    /**
     * Follow state, written only by setConcernAnchorText; onClick reads it to pick between the
     * follow and cancel-follow requests.
     */
    private boolean isLike;
    private ShareIconRadioView iconRadioView;
    /**
     * Filtered recommendations, handed to the item listener together with the tapped position;
     * replaced only when a non-empty filtered list arrives.
     */
    private List<RoomEntity> recommendRooms = new ArrayList<>();
    /**
     * Collects the recommendation and follow subscriptions so that they can be cancelled together
     * on detach.
     */
    private RxManage mRxManage;
    private CustomDialog shareResultDialog;
    private CustomDialog shareLoadingDialog;
    private ShareFinishOnClickListener shareFinishListener;
    private int roomName;
    private Context context;
    private BaseView baseView;

    public interface ShareFinishOnClickListener {
        void shareFinishOnClick();
    }

    public interface ViewOnClickListener {
        void viewOnClick();
    }

    public OverBroadcastLiveLookerView(Context context) {
        super(context);
        // The context is stored before initView because initView inflates the layout with it; the
        // other two constructors do the same.
        this.context = context;
        initView();
    }

    public OverBroadcastLiveLookerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public OverBroadcastLiveLookerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void setBaseView(BaseView baseView) {
        this.baseView = baseView;
    }

    private void initView() {
        mRxManage = new RxManage();
        // Inflated with attachToRoot true, so the layout's children become children of this view
        // and the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_over_broadcast_live_invite, this, true);
        yzConcernAnchor = (YzTextView) findViewById(R.id.yztv_concern);
        yzCircuseeNum = (YzTextView) findViewById(R.id.yztv_circusee_num);
        iv_live_over_bg = (ImageView) findViewById(R.id.iv_live_over_bg);
        ll_line2 = (LinearLayout) findViewById(R.id.ll_line2);
        ll_line1 = (LinearLayout) findViewById(R.id.ll_line1);
        yzIvAnchorHead = (YzImageView) findViewById(R.id.yziv_anchor_head);
        yztv_live_duration = (YzTextView) findViewById(R.id.yztv_live_duration);
        initIconRadioView();
        setViewOnClickListener();
        // The request starts during construction, before the host can call setRoomId, so the
        // current room is excluded only if roomId is set by the time the response arrives.
        initEndLiveRecommendRoom();
    }

    private void loadAnchorHead() {
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(roomFace), yzIvAnchorHead);
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }


    /**
     * Shows the numeric name after an "ID:" prefix, so 1234 displays as ID:1234, then loads the
     * head image from roomFace.
     */
    public void setRoomNameAndRoomFace(int roomName, String roomFace) {
        this.roomName = roomName;
        this.roomFace = roomFace;
        ((YzTextView) findViewById(R.id.yztv_anchor_name)).setText("ID:" + roomName);
        loadAnchorHead();

    }

    /**
     * Drops rooms whose type is 2 and the room being watched, then fills at most four tiles: items
     * 0 and 1 go in the first row and items 2 and 3 in the second.
     */
    private void initEndLiveRecommendRoom() {
        mRxManage.add(MainHttpUtils.requestEndliveRecommendsLives().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<HomePageRoomDataBean>() {
            @Override
            public void onSuccess(HomePageRoomDataBean recommendRoomsBean) {
                recommendRoomsBean.httpRequestSuccess();
                if (CollectionsUtils.isEmpty(recommendRoomsBean.getRooms())) {
                    return;
                }
                List<RoomEntity> serLive = new ArrayList<>();
                for (RoomEntity rooms : recommendRoomsBean.getRooms()) {
                    if (rooms.getRoomType() != 2) {
                        serLive.add(rooms);
                    }
                }
                // Keeps the last index that matches roomId, so only one entry is removed even if
                // the same room is listed twice.
                int position = -1;
                for (int i = 0; i < serLive.size(); i++) {
                    if (serLive.get(i).getRoomId() == roomId) {
                        position = i;
                    }
                }
                if (position != -1) {
                    serLive.remove(position);
                }
                // If filtering leaves nothing, the recommendation container is not made visible
                // and recommendRooms keeps its earlier content.
                if (CollectionsUtils.isEmpty(serLive)) {
                    return;
                }
                recommendRooms.clear();
                // recommendRooms holds the whole filtered list, which can be longer than the four
                // tiles shown; the positions passed to the click listener index into it.
                recommendRooms.addAll(serLive);
                findViewById(R.id.container_guest_you_like).setVisibility(View.VISIBLE);
                ll_line1.setVisibility(VISIBLE);
                // The flags mark the first column and the first row, which get no spacing margin.
                // With three rooms: 0 gets (true, true), 1 gets (false, true) in row one, and 2
                // gets (true, false) in row two.
                ll_line1.addView(getRecommendRoomView(serLive.get(0), true, true, 0));
                if (serLive.size() > 1) {
                    ll_line1.addView(getRecommendRoomView(serLive.get(1), false, true, 1));
                }
                if (serLive.size() > 2) {
                    ll_line2.setVisibility(VISIBLE);
                    ll_line2.addView(getRecommendRoomView(serLive.get(2), true, false, 2));
                    if (serLive.size() > 3) {
                        ll_line2.addView(getRecommendRoomView(serLive.get(3), false, false, 3));
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
            }
        }));
    }

    public void setOnRecommendAnchorClickListener(OnRecommendItemClicklistener listener) {
        this.recommendAnchorClickListener = listener;
    }

    public interface OnRecommendItemClicklistener {
        void OnRecommendItemClick(RoomEntity bean, int position, List<RoomEntity> recommendList);
    }

    /**
     * Builds one 130dp square tile whose tag is its entity. A tile outside the first column gets a
     * 3dp left margin, and a tile outside the first row gets a 3dp top margin.
     */
    private View getRecommendRoomView(RoomEntity endLiveRecommendAnchor, boolean leftFitstMagin, boolean topFirstMargin, final int position) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_endlive_recommand, null);
        YzTextView ytvAdviseAnchorNickname = (YzTextView) view.findViewById(R.id.ytv_advise_anchor_nickname);
        YzImageView yivAdviseAnchorFace = (YzImageView) view.findViewById(R.id.yiv_advise_anchor_face);
        yivAdviseAnchorFace.setDrawingCacheEnabled(true);
        ImageView iv_live_logo = (ImageView) view.findViewById(R.id.iv_live_logo);
        ytvAdviseAnchorNickname.setText(endLiveRecommendAnchor.getNickname());
        // Stores the face view's drawing cache on the entity's obj field before any image has been
        // loaded into that view.
        endLiveRecommendAnchor.obj = yivAdviseAnchorFace.getDrawingCache();
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(DensityUtil.dip2px(130), DensityUtil.dip2px(130));
        if (!leftFitstMagin) {
            layout.leftMargin = DensityUtil.dip2px(getContext(), 3);
        }
        if (!topFirstMargin) {
            layout.topMargin = DensityUtil.dip2px(getContext(), 3);
        }
        view.setTag(endLiveRecommendAnchor);
        view.setClickable(true);
        view.setLayoutParams(layout);
        // The listener field is read at click time, so a listener set after the tiles are built
        // still receives taps.
        view.setOnClickListener(v -> {
            if (recommendAnchorClickListener != null) {
                recommendAnchorClickListener.OnRecommendItemClick(endLiveRecommendAnchor, position, recommendRooms);
            }
        });

        // When the face path contains the default boy or girl icon, an empty URL is passed with
        // the square placeholder resource instead of the face path.
        if ((endLiveRecommendAnchor.getFace().contains(ImageLoaderHelper.BOY_ICON) || endLiveRecommendAnchor.getFace().contains(ImageLoaderHelper.GIRL_ICON))) {
            ImageLoaderHelper.getInstance().showFixImage("", yivAdviseAnchorFace, DensityUtil.dip2px(130), DensityUtil.dip2px(130), R.mipmap.square_holder2_640);
        } else {
            ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(endLiveRecommendAnchor.getFace()), yivAdviseAnchorFace, DensityUtil.dip2px(130), DensityUtil.dip2px(130), R.mipmap.square_holder2_640);
        }
        return view;
    }

    public void setConcernAnchorText(boolean isLike) {
        this.isLike = isLike;
        // The button is hidden while isLike is true and shown otherwise.
        yzConcernAnchor.setVisibility(isLike ? GONE : VISIBLE);
    }

    /**
     * Reports a share of this room. A response without data shows its detail as a toast, and a
     * failure shows the network error toast.
     */
    private void statShareSpread() {
        HttpUtils.statRoomShareData(roomId).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (!bean.httpRequestHasData()) {
                    bean.toastDetail(getContext());
                }
            }

            @Override
            public void onFailed(int errType, String desc) {
                super.onFailed(errType, desc);
                YzToastUtils.showNetWorkError();
            }
        });
    }


    /**
     * Sends back and follow clicks to onClick; the public overload with the same name only stores
     * the back-click listener.
     */
    private void setViewOnClickListener() {
        //返回直播间
        findViewById(R.id.yztv_back).setOnClickListener(this);
        //关注主播
        yzConcernAnchor.setOnClickListener(this);
    }


    /**
     * 设置直播间观众数
     */
    public void setYzCircuseeNum(long num) {
        yzCircuseeNum.setText("" + num);
    }


    public void setLiveDuration(long liveDurationTime) {
        // The duration comes in milliseconds and is cut to whole seconds before formatting, so
        // 125500 becomes 125.
        yztv_live_duration.setText(TimeUtils.secondToTime((int) (liveDurationTime / 1000)));
    }


    public void initIconRadioView() {

    }


    @Override
    public void onClick(View view) {
        // Each branch first logs an analytics event tagged with roomId.
        switch (view.getId()) {
            case R.id.yztv_back:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "endroom_return", String.valueOf(roomId));
                if (viewListener != null) {
                    viewListener.viewOnClick();
                }
                break;
            case R.id.yztv_concern:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "endroom_follow", String.valueOf(roomId));
                // A response code of 1 counts as success and flips the follow state, while any
                // other code shows the response detail as a toast. Only a successful follow also
                // shows the follow-success hint.
                if (isLike) {
                    mRxManage.add(HttpUtils.cancelFollow(roomId).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            if (baseBean.getCode() == 1) {
                                setConcernAnchorText(false);
                            } else {
                                baseBean.toastDetail(getContext());
                            }
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            super.onFailed(e);
                            YzToastUtils.showNetWorkError();
                        }
                    }));
                } else {
                    mRxManage.add(HttpUtils.followRoom(roomId).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            if (baseBean.getCode() == 1) {
                                ToastUtils.show(ResourceUtils.getString(R.string.room_follow_success_hint));
                                setConcernAnchorText(true);
                            } else {
                                baseBean.toastDetail(getContext());
                            }
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            super.onFailed(e);
                            YzToastUtils.showNetWorkError();
                        }
                    }));
                }
                break;
        }
    }

    public void setViewOnClickListener(ViewOnClickListener viewListener) {
        this.viewListener = viewListener;
    }


    @Override
    public ImageView getBackgroundView() {
        return iv_live_over_bg;
    }

    public void setShareFinishOnClickListener(ShareFinishOnClickListener listener) {
        this.shareFinishListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending requests are cancelled on detach, and a new RxManage takes the old one's place
        // so that requests made after reattaching are still collected.
        mRxManage.unsubscribe();
        mRxManage = new RxManage();
    }
}
