/*
 * Base fragment for live-room pages: static helpers build FragmentIntents that open
 * ViewerFragment, AnchorFragment or AnchorOBSFragment, and initExtra reads the viewer extras back
 * into room fields. setViewModePresent then builds the view, the model and the presenter through
 * abstract factories that subclasses supply, and later callbacks (view, presenter and key
 * handling) depend on those objects existing. The gift panel helper is created only in onJoinRoom,
 * so the gift methods do nothing before that. Screenshots run through ScreenshotUtils:
 * screenshot() asks for capture consent, onActivityResult hands the consent result on, and the
 * bitmap ends in presenter.imageCaptureCallBack.
 */
package com.ixnetor.community.ui.biz.live.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.hotdata.entity.RespLiveConfig;
import com.ixtevo.entity.hotdata.entity.SyncCommonInfoEntity;
import com.ixtevo.entity.main.RoomLiveEntity;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxCommonSubscriber;
import com.ixtevo.utils.CollectionsUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.utils.ScreenshotUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.community.R;
import com.ixnetor.community.service.YzService;
import com.ixnetor.community.databinding.FragmentLiveBaseBinding;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.helper.gift.LiveGiftPanelHelper;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;
import com.ixnetor.community.ui.biz.live.model.BaseLiveModelImpl;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.live.view.BaseLiveViewImpl;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * describe 直播间基类
 */
public abstract class BaseLiveFragment extends YzBaseFragment<FragmentLiveBaseBinding,
        BaseLiveContract.BaseLiveModel, BaseLivePresentImpl> {

    //======================常量=======================
    protected static final String EXTRA_ROOM_ENTITY = "ROOM_ENTITY";
    /**
     * Extras read by AnchorFragment; each startLive overload stores only one of them, either a
     * config bean or live data.
     */
    public static final  String EXTRA_LIVE_CONFIG   = "EXTRA_LIVE_CONFIG";
    public static final  String EXTRA_LIVE_DATA     = "EXTRA_LIVE_DATA";

    private static final String EXTRA_CREATE_ROOM = "EXTRA_CREATE_ROOM";
    /**
     * 直播间主播，房主，或者观众类型
     */
    private static final String EXTRA_LIVE_TYPE = "LIVE_TYPE";
    /**
     * 直播间 EXTRA_ROOM_KEY
     */
    private static final String EXTRA_ROOM_KEY = "ROOM_KEY";
    /**
     * Read in initExtra and again in onNewIntent, and each time forwarded to the presenter; the
     * six-argument intent builder stores -1 here.
     */
    protected static final String EXTRA_ROOM_TASK = "room_task";
    protected static final String EXTRA_LOADING_BITMAP = "LOADING_BITMAP";
    /**
     * 房间直播列表ID
     */
    protected static final String EXTRA_ROOM_ID = "ROOM_ID";
    protected static final String EXTRA_ROOM_LIST_POSITION = "ROOM_LIST_POSITION";
    protected static final String EXTRA_ROOM_LIST = "ROOM_LIST_CURRENT";
    /**
     * Created in setViewModePresent; most callbacks below dereference it without a check, so they
     * rely on that method having run.
     */
    protected BaseLiveContract.BaseLiveView view;

    /**
     * Either the opened room entity's id or, when no entity was passed, the current user's uid.
     */
    protected int roomId;
    protected RoomLiveEntity mRoomEntity;
    protected String roomKey;
    protected ArrayList<RoomLiveEntity> mRoomList;
    /**
     * A separate ArrayList holding the same entries as mRoomList, or null when that list is null
     * or empty.
     */
    protected List<RoomLiveEntity> mCopyList;
    /**
     * Read from the intent only when a room entity was passed; otherwise it keeps its default of
     * 0.
     */
    protected int mListPosition;

    /**
     * Set by removeDisplayView and cleared by addDisplayView, so the display view is removed at
     * most once between two adds.
     */
    private boolean isRemoveSurFaceView = false;
    private int liveType;
    protected Bitmap loadingBitmap;
    private int task;

    private LiveGiftPanelHelper liveGiftPanelHelper;

    private boolean isCreatingScreenshot;

    /**
     * 开始一个fragment
     *
     * @param target      实现了BaseView接口的Fragment|Activity
     * @param entity      房间实体
     * @param roomKey     roomKey
     * @param bmp         dialog中使用的
     * @param roomList    直播|预告列表
     */
    public static void startFragment(BaseView target, RoomLiveEntity entity, String roomKey, int liveType, Bitmap bmp,
                                     ArrayList<RoomLiveEntity> roomList, int listPosition) {
        // Opens the page for a result under request code 9001, so the result comes back to target
        // under that code.
        FragmentIntent intent = getWatchLiveFragmentIntent(entity, roomKey, liveType, bmp, roomList, listPosition);
        target.startFragmentForResult(intent, 9001);
    }

    public static void startFragment(BaseView target, RoomLiveEntity entity, String roomKey, int liveType, Bitmap bmp, ArrayList<RoomLiveEntity> roomList,
                                     int listPosition, int task, boolean isAnchorTask) {
        // Same as the overload above, but also carries the task value and passes isAnchorTask on
        // to startFragmentForResult.
        FragmentIntent intent = getWatchLiveFragmentIntent(entity, roomKey, liveType, bmp, roomList, listPosition, task);
        target.startFragmentForResult(intent, 9001, isAnchorTask);
    }

    /**
     * 构建观看直播的FragmentIntent
     */
    public static FragmentIntent getWatchLiveFragmentIntent(RoomLiveEntity entity, String roomKey, int liveType, Bitmap bmp,
                                                            ArrayList<RoomLiveEntity> entityList, int listPosition, int task) {
        FragmentIntent intent = new FragmentIntent(ViewerFragment.class);
        intent.setLaunchFlag(16);
        intent.putString(EXTRA_ROOM_KEY, roomKey);
        intent.putParcelable(EXTRA_ROOM_ENTITY, entity);
        intent.putInt(EXTRA_LIVE_TYPE, liveType);
        intent.putParcelable(EXTRA_LOADING_BITMAP, bmp);
        intent.putParcelableArrayList(EXTRA_ROOM_LIST, entityList);
        intent.putInt(EXTRA_ROOM_LIST_POSITION, listPosition);
        intent.putInt(EXTRA_ROOM_TASK, task);
        return intent;
    }


    public static FragmentIntent getWatchLiveFragmentIntent(RoomLiveEntity entity, String roomKey, int liveType, Bitmap bmp,
                                                            ArrayList<RoomLiveEntity> entityList, int listPosition) {
        // Delegates with task -1, so viewer pages opened through this overload read -1 as their
        // task.
        return getWatchLiveFragmentIntent(entity, roomKey, liveType, bmp, entityList, listPosition, -1);
    }

    /**
     * 开始直播
     */
    public static void startLive(BaseView target, RespLiveConfig.ConfigBean config) {
        FragmentIntent intent = new FragmentIntent(AnchorFragment.class);
        intent.putSerializable(EXTRA_LIVE_CONFIG, config);
        target.startFragment(intent);
    }

    public void onJoinRoom() {
        // Needs view to exist, since it takes the gift view from the view's content centre; the
        // helper built here serves every gift call below, and until it exists those calls do
        // nothing.
        this.liveGiftPanelHelper = new LiveGiftPanelHelper(view, binding.liveGiftPanel, view.getLiveContentCenterView().cdGiftView);
    }

    /**
     * 开始直播
     */
    public static void startLive(BaseView target, SyncCommonInfoEntity.LiveData liveData) {
        FragmentIntent intent = new FragmentIntent(AnchorFragment.class);
        intent.putSerializable(EXTRA_LIVE_DATA, liveData);
        target.startFragment(intent);
    }

    /**
     * Releases the helper but keeps the reference, so the gift calls below still reach it until
     * onJoinRoom builds a new one.
     */
    public void onReset() {
        if (liveGiftPanelHelper != null) {
            liveGiftPanelHelper.release();
        }
    }

    public void closeGiftPanel() {
        if (liveGiftPanelHelper != null) {
            liveGiftPanelHelper.closePanel();
        }
    }

    public void onJoinRoomSuccess(RespJoinRoom respJoinRoom) {
        if (liveGiftPanelHelper != null) {
            liveGiftPanelHelper.onJoinRoomSuccess(respJoinRoom);
        }
    }

    public void showGiftDialog(int giftID, int position) {
        if (liveGiftPanelHelper != null) {
            liveGiftPanelHelper.showGiftDialog(giftID, position);
        }
    }

    public static void startLiveWithOBS(BaseView baseView) {
        // Defaults: channel -1, an empty title and stream type 2, passed straight into the intent
        // extras.
        startLiveWithOBS(baseView, -1, "", 2);
    }

    public static void startLiveWithOBS(BaseView baseView, int channel, String title, int streamType) {
        FragmentIntent fragmentIntent = new FragmentIntent(AnchorOBSFragment.class);
        fragmentIntent.putInt("live_share_type", channel);
        fragmentIntent.putString("live_title", title);
        fragmentIntent.putInt("obs_live_type", streamType);
        baseView.startFragment(fragmentIntent);
    }


    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        mRoomEntity = intent.getParcelable(EXTRA_ROOM_ENTITY);
        roomKey = intent.getString(EXTRA_ROOM_KEY);
        liveType = intent.getInt(EXTRA_LIVE_TYPE);
        loadingBitmap = intent.getParcelable(EXTRA_LOADING_BITMAP);
        task = intent.getInt(EXTRA_ROOM_TASK);
        // No room entity means the anchor path: the room id becomes the user's own uid, liveType
        // is forced to 0, and the list fields stay unset.
        if (mRoomEntity == null) {
            roomId = AccountInfoUtils.getIntUid();
            liveType = 0;
        } else {
            roomId = mRoomEntity.getRoomId();
            mListPosition = intent.getInt(EXTRA_ROOM_LIST_POSITION);
            mRoomList = intent.getParcelableArrayList(EXTRA_ROOM_LIST);
            mCopyList = getCopyList(mRoomList);
        }
    }

    protected List<RoomLiveEntity> getCopyList(List<RoomLiveEntity> mRoomList) {
        // For a list of three rooms this returns a new ArrayList with the same three entries; for
        // null or empty it returns null rather than an empty list.
        return !CollectionsUtils.isEmpty(mRoomList) ? new ArrayList<>(mRoomList) : null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LogUtils.debug("zhaowm, intent -> initView ");
        // Pushes the task read in initExtra into the presenter, which must already exist when
        // initView runs.
        presenter.setTask(task);
    }

    public void addDisplayView() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A View can have only one parent and addView throws if it already has one, so the display
        // view is first detached from wherever it currently sits.
        ViewGroup parent = (ViewGroup) view.getDisplayView().getParent();
        if (parent != null) {
            parent.removeView(view.getDisplayView());
        }
        binding.rlDisplayViewContainer.addView(view.getDisplayView(), params);
        view.setLiveRootView(binding.liveRoot);
        // Clears the flag so that the next removeDisplayView call really removes the view again.
        isRemoveSurFaceView = false;
        view.setNonChangeRootViewVisibility(View.VISIBLE);
    }

    public void removeDisplayView() {
        // Skips removeView once the view is already out, so repeated calls are harmless.
        if (!isRemoveSurFaceView) {
            binding.rlDisplayViewContainer.removeView(view.getDisplayView());
        }
        isRemoveSurFaceView = true;
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    /**
     * 初始化mvp结构模型，由子类实现具体业务逻辑
     * 初始化顺序为View->Model->Presenter
     */
    @Override
    public void setViewModePresent(Bundle savedInstanceState) {
        // View is built first, then the model from roomId and liveType set in initExtra; the
        // presenter comes last so that setMV can hand it both.
        view = instanceView(this);
        LogUtils.i("初始化View");
        model = instanceModel(roomId, liveType);
        LogUtils.i("初始化Model");
        //最后初始化Presenter
        presenter = instancePresent();
        LogUtils.i("根据ViewModel初始化Presenter");
        presenter.setMV(model, view);
    }

    /**
     * 初始化View，由子类去实现
     */
    protected abstract BaseLiveViewImpl instanceView(BaseView baseView);

    protected abstract BaseLiveModelImpl instanceModel(int roomId, int liveType);

    /**
     * 初始化Presenter，由子类去实现
     */
    public abstract BaseLivePresentImpl instancePresent();

    /**
     * 初始化截屏
     */
    public void screenshot() {
        //启动截屏服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MediaProjection screen capture needs API 21 (Lollipop); older devices only get a
            // toast.
            // The capture comes back through the callback once YzService has taken the frame.
            ScreenshotUtils.INSTANCE.startOnScreenShot(this, null, bitmap -> {
                // The callback is a Kotlin function type, so the lambda has to return Unit.
                presenter.imageCaptureCallBack(bitmap);
                return kotlin.Unit.INSTANCE;
            });
        } else {
            YzToastUtils.show(R.string.low_version_screenshot);
        }
    }

    /**
     * 用户要求退出
     */
    @Override
    public boolean onBackPressed() {
        // Leaving is delegated to presenter.close(true); returning true consumes the back press,
        // so the fragment does not pop itself here.
        presenter.close(true);
        return true;
    }


    private void parseScreenData(Intent intent, int resultCode) {
        if (isCreatingScreenshot) {
            return;
        }
        isCreatingScreenshot = true;
        ObservableWrapper
                .create((ObservableOnSubscribe<Bitmap>) emitter -> {
                    MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                    if (null == mediaProjectionManager) {
                        return;
                    }
                    //  进行创建截屏工具
                    MediaProjection mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, intent);
                    // 初始化读取数据的 ImageReader对象
                    ImageReader reader = ImageReader.newInstance(ScreenUtils.getScreenWidth(getContext()), ScreenUtils.getScreenHeight(getContext()), PixelFormat.RGBA_8888, 2);
                    VirtualDisplay display = mediaProjection.createVirtualDisplay("screen-mirror", ScreenUtils.getScreenWidth(getContext()), ScreenUtils.getScreenHeight(getContext()), Resources.getSystem().getDisplayMetrics().densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION, reader.getSurface(), null, BaseApplication.commonHandler);
                    //  设置图片可用监听，并从该监听中获取 bitmap
                    reader.setOnImageAvailableListener(reader1 -> {
                        try {
                            YzToastUtils.debugApp("截图成功，正在生成");
                            Image image = reader.acquireLatestImage();
                            int width = image.getWidth();
                            int height = image.getHeight();
                            final Image.Plane plane = image.getPlanes()[0];
                            final ByteBuffer buffer = plane.getBuffer();
                            int pixelStride = plane.getPixelStride();
                            int rowStride = plane.getRowStride();
                            int rowPadding = rowStride - pixelStride * width;
                            //  按行跨度计算含填充的宽度，再裁剪回实际尺寸
                            Bitmap bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
                            bitmap.copyPixelsFromBuffer(buffer);
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                            emitter.onNext(bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            emitter.onComplete();
                            display.release();
                        }
                    }, BaseApplication.commonHandler);
                }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RxCommonSubscriber<Bitmap>(manage) {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        super.onNext(bitmap);
                        presenter.imageCaptureCallBack(bitmap);
                        isCreatingScreenshot = false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_base;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Bundle savedInstanceState) {
        super.onNewIntent(savedInstanceState);
        // Reads the task from the intent field after super.onNewIntent and pushes it into the
        // presenter, so a reused page picks up the new task.
        task = intent.getInt(EXTRA_ROOM_TASK);
        presenter.setTask(task);
    }

    @Override
    public void onPause() {
        super.onPause();
        //关闭键盘
        view.hideKeyboard();
    }

    /** The room page's binding, for the view impl that lays out PK and half-screen views in it. */
    public FragmentLiveBaseBinding getLiveBinding() {
        return binding;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null check here, unlike the other callbacks, so a resume before setViewModePresent does
        // nothing.
        if (view != null) {
            view.onResume();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share manager sees every activity result first, before the API-level and null-data
        // checks that guard the screenshot path.
        presenter.getShareManager().onActivityResult(requestCode, resultCode, data);
        // Screen capture needs API 21, and a result without data carries no consent to pass on, so
        // both cases stop here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        if (data == null) {
            return;
        }
        // The consent result starts YzService in the foreground; it captures the screen and hands
        // the bitmap to the callback given in screenshot().
        ScreenshotUtils.INSTANCE.onScreenshotResult(getContext(), resultCode, requestCode, data, YzService.class);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, FragmentIntent data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Fragment results are passed on to the view implementation after the base handling.
        view.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key handling order: the gift panel consumes back first, then the view may consume the
        // key, and only otherwise the default handling runs.
        if (liveGiftPanelHelper != null && liveGiftPanelHelper.onBackKeyPress()) {
            return true;
        } else {
            if (!view.onKeyDown(keyCode, event)) {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.debug("qiant ----->BaseLiveFragment,onHiddenChanged:"+hidden);
    }
}
