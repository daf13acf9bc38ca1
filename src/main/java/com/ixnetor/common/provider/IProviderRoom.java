package com.ixnetor.common.provider;

import android.graphics.Bitmap;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ixtevo.entity.hotdata.entity.SyncCommonInfoEntity;
import com.ixtevo.entity.main.RoomEntity;
import com.ixtevo.entity.main.RoomLiveEntity;
import com.ixtevo.rx.RxManage;
import com.ixnetor.common.base.BaseView;

import java.util.List;

public interface IProviderRoom extends IProvider {

    /**
     * Live modes: 0 is normal streaming, 1 is OBS; keep the two values distinct.
     */
    int LIVE_WAY_NORMAL = 0;
    int LIVE_WAY_OBS = 1;
    /**
     * Request codes 291 and 9001 must stay distinct from each other and from other request codes.
     */
    int REQUEST_CODE_SCREEN_SHOT = 291;
    int REQUEST_GO_VIEWER_FRAGMENT =9001;

    /**
     * 检查本地的房间列表 有没有新的加进来
     * @param tag
     * @param listResult 服务器的list 最新的
     *  @param reLogin 是否需要回复登陆
     */
    void checkIfNeedJumpRoom(BaseView tag, List<RoomEntity> listResult, boolean reLogin);


    /**
     * 同步接口回调
     */
    interface SyncCommonListener {
        /**
         * Success hands over the synced entity; failure carries no detail.
         */
        void onSyncSuccess(SyncCommonInfoEntity o);
        void onSyncFail();

        /**
         * The boolean arrives as-is; these callbacks do not re-check it.
         */
        void showInviteShare(boolean data);

        void showThirdInviteDialong(boolean data);
    }


    /**
     * 前往RoomViewerFragment
     *
     * @param baseView
     * @param entity
     * @param rawRoomList      默认的数据，之前的list
     * @param position         默认要进入的房间的索引
     * @param isLiveOrShopping 点击的是否是主播中心（true） 还是热门（false）
     */
    void goNormalRoom(BaseView baseView, RoomLiveEntity entity, String uid, Bitmap bitmap, List<RoomEntity> rawRoomList, int position, boolean isLiveOrShopping);


    /**
     * @param baseView
     * @param entity
     * @param uid
     * @param bitmap
     * @param rawRoomList
     */
    void goNormalRoomByModifyRawList(BaseView baseView,RoomLiveEntity entity, String uid, Bitmap bitmap, List<RoomEntity> rawRoomList);



    /**
     * 退出房间请求
     *
     * @param baseView
     * @param mRxManage
     * @param syncCommonInfoEntity
     */
    void exitRoom(BaseView baseView, RxManage mRxManage, SyncCommonInfoEntity syncCommonInfoEntity);


    /**
     * 用来选择进入那个样式的播屏间
     *
     * @param baseView
     */
    void startLiveWithContinue(BaseView baseView, SyncCommonInfoEntity.LiveData openLiveData);

    /***
     *  进入原来的播屏间
     **/
    void startNormalStreaming(BaseView baseView);

    /**
     * Goes live through an external encoder (OBS).
     */
    void startLiveWithOBS(BaseView baseView);

    /**
     * 是否正在直播
     */
    boolean isOnLive();

    /**
     * 是否正在直播或者视频聊天
     */
    boolean isLiving();

    /**
     * 是否正在观看直播
     */
    boolean isWatchingLive();


    /**
     * 是否已经注册了同步列表
     */
    boolean newertipsIsRegister();

    /**
     * 同步是否开播了
     * 回调Dialog
     *
     * @param mRxManage
     * @param listener    @SyncCommonListener
     */
    void syncLiveStatus(RxManage mRxManage, SyncCommonListener listener);


    /**
     * @return true 是否开播过
     */
    boolean hasStartLive();
}
