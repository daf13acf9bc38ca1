/*
 * Observable model behind the PK panel, with the local anchor on the left and the opponent on the
 * right. It is built either when the anchor starts a match or from room info when a viewer joins.
 * After that it is updated through setState, setPoints and the other notifying setters, and their
 * notifyChange makes every bound getter be read again. Most display getters derive from state:
 * connecting tips appear only at 0, and punishment styling and result animations only at 2 and 3.
 * The countdown is stored as a start time plus a length, so the remaining seconds are worked out
 * on each read.
 */
package com.ixnetor.community.entity.biz.ui;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.pk.RespPkRoomInfo;
import com.ixnetor.community.entity.net.room.RespJoinRoom;

/**
 * PK 面板的数据：左边为本房间主播，右边为对手。
 * state：0 连线中，1 PK 中，2 惩罚时间（分出胜负），3 平局；countdown 为当前阶段的秒数
 */
public class UiPkBean extends BaseObservable {
    public static final String ASSET_WIN = "pk/pk_win.json";
    public static final String ASSET_LOSE = "pk/pk_lose.json";
    public static final String ASSET_DRAW = "pk/pk_draw.json";

    private String anchorAvatarUrl;
    private String anchorName;
    private String rightUid;
    private String rightName;
    private String rightAvatarUrl;
    private int leftPoints;
    private int rightPoints;
    private int state;
    private int pktype;
    private int countdown;
    /**
     * Elapsed-realtime mark of when the current countdown began. It is set at construction and
     * reset by setState, so remaining time is measured from the latest phase change and is
     * unaffected by wall-clock changes.
     */
    private long countdownStart = SystemClock.elapsedRealtime();
    private boolean followOther;
    private boolean allowOnceMore;
    private String punishContent;
    private int localLiveState = 1;
    private int remoteLiveState = 1;
    public int isLikePk;
    public String localPlayerUrl;
    public String remotePlayerUrl;

    /**
     * 主播开始一场新的 PK（连线中）
     */
    public static UiPkBean buildStartUiPkBean(String rightAvatarUrl, String rightName, String rightUid, int timeout,
                                              String localPlayerUrl, String remotePlayerUrl, int isLikePk) {
        // The left side comes from the current account, and points and state stay 0. The panel
        // therefore starts in the connecting phase, with timeout seconds counted from now.
        UiPkBean bean = new UiPkBean();
        bean.anchorAvatarUrl = AccountInfoUtils.getCurrentUser().face;
        bean.anchorName = AccountInfoUtils.getCurrentUser().nickname;
        bean.rightAvatarUrl = rightAvatarUrl;
        bean.rightName = rightName;
        bean.rightUid = rightUid;
        bean.countdown = timeout;
        bean.localPlayerUrl = localPlayerUrl;
        bean.remotePlayerUrl = remotePlayerUrl;
        bean.isLikePk = isLikePk;
        return bean;
    }

    /**
     * 观众进入正在 PK 的房间：本房间主播在左，对手在右
     */
    public static UiPkBean buildJoinRoomUiBean(RespPkRoomInfo pkRoomInfo, RespJoinRoom joinRoom) {
        // countdownStart is the creation time and countdown is the server's remaining seconds, so
        // a viewer joining mid-phase counts down only what is left.
        UiPkBean bean = new UiPkBean();
        RespPkRoomInfo.PkRoomInfo info = pkRoomInfo.data;
        bean.state = info.status;
        bean.countdown = info.remaintime;
        bean.anchorAvatarUrl = joinRoom.room.face;
        bean.anchorName = joinRoom.room.nickName;
        // A null list leaves both scores at 0 and the right side empty, while the anchor's name
        // and face still come from the room.
        if (info.list != null) {
            for (RespPkRoomInfo.PkRoomInfo.PkUser user : info.list) {
                // The user whose uid equals the room id as a string is the local anchor. Every
                // other entry writes the right side, so with several other entries the last one
                // wins.
                if (StringUtils.equals(user.uid, String.valueOf(joinRoom.room.roomId))) {
                    bean.leftPoints = user.point;
                    bean.localPlayerUrl = user.url;
                    bean.localLiveState = user.liveState;
                } else {
                    bean.rightUid = user.uid;
                    bean.rightName = user.nickname;
                    bean.rightAvatarUrl = user.face;
                    bean.rightPoints = user.point;
                    bean.remotePlayerUrl = user.url;
                    bean.remoteLiveState = user.liveState;
                }
            }
        }
        return bean;
    }

    public String getAnchorAvatarUrl() {
        return anchorAvatarUrl;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public String getRightUid() {
        return rightUid;
    }

    public String getRightName() {
        return rightName;
    }

    public String getRightAvatarUrl() {
        return rightAvatarUrl;
    }

    public String getLeftPoints() {
        return String.valueOf(leftPoints);
    }

    public String getRightPoints() {
        return String.valueOf(rightPoints);
    }

    public void setPoints(int leftPoints, int rightPoints) {
        this.leftPoints = leftPoints;
        this.rightPoints = rightPoints;
        notifyChange();
    }

    /**
     * A tie returns false, so in state 2 an equal score shows the left side losing and the right
     * side winning; state 3 is the draw case.
     */
    public boolean leftWin() {
        return leftPoints > rightPoints;
    }

    public int getState() {
        return state;
    }

    /**
     * 进入新阶段，countdown 为该阶段的秒数
     */
    public void setState(int state, int countdown) {
        this.state = state;
        this.countdown = countdown;
        // Restarting the mark here makes getCurrentRemainingTime count the new phase from zero
        // elapsed instead of subtracting the old phase's time.
        this.countdownStart = SystemClock.elapsedRealtime();
        notifyChange();
    }

    public int getPktype() {
        return pktype;
    }

    public void setPktype(int pktype) {
        this.pktype = pktype;
    }

    /**
     * 当前阶段剩余的秒数
     */
    public int getCurrentRemainingTime() {
        int passed = (int) ((SystemClock.elapsedRealtime() - countdownStart) / 1000);
        // Clamped at 0 so an overrun phase shows zero rather than a negative value; for example, a
        // countdown of 180 with 200 s passed gives 0.
        return Math.max(0, countdown - passed);
    }

    /**
     * 剩余时间，如 "03:25"
     */
    public String getDisplayTime() {
        int remaining = getCurrentRemainingTime();
        // Two-digit minutes and seconds, with minutes not capped: 205 s gives 03:25, and 6000 s
        // gives 100:00.
        return String.format("%02d:%02d", remaining / 60, remaining % 60);
    }

    public boolean getFollowOther() {
        return followOther;
    }

    public void setFollowOther(boolean followOther) {
        this.followOther = followOther;
        notifyChange();
    }

    public boolean isAllowOnceMore() {
        return allowOnceMore;
    }

    public void setAllowOnceMore(boolean allowOnceMore) {
        this.allowOnceMore = allowOnceMore;
        notifyChange();
    }

    public String getPunishContent() {
        return punishContent;
    }

    public void setPunishContent(String punishContent) {
        this.punishContent = punishContent;
        notifyChange();
    }

    public int getPunishBackgroundResource() {
        // Punishment styling applies only in states 2 and 3; any other state returns 0 in place of
        // a resource id.
        return state == 2 || state == 3 ? R.drawable.shape_pk_punish_bg : 0;
    }

    public int getPunishTextResource() {
        return state == 2 || state == 3 ? R.drawable.shape_pk_punish_text_bg : 0;
    }

    public String getPkResultLeftRes() {
        // Both sides show the draw asset in state 3. In state 2 the side with more points gets the
        // win asset and the other side gets the lose asset. Any other state gives null.
        return state == 3 ? ASSET_DRAW : state == 2 ? (leftWin() ? ASSET_WIN : ASSET_LOSE) : null;
    }

    public String getPkResultRightRes() {
        return state == 3 ? ASSET_DRAW : state == 2 ? (leftWin() ? ASSET_LOSE : ASSET_WIN) : null;
    }

    public int getConnectTipsVisibility() {
        return state == 0 ? View.VISIBLE : View.GONE;
    }

    public Drawable getConnectTipsIcon() {
        return state == 0 ? ResourceUtils.getDrawable(R.mipmap.pk_maching) : null;
    }

    public String getRightConnectTips() {
        return state == 0 ? ResourceUtils.getString(R.string.pk_connecting) : null;
    }

    public int getLocalLiveState() {
        return localLiveState;
    }

    public void setLocalLiveState(int localLiveState) {
        // Unlike the other setters, the live-state setters do not call notifyChange, so bound
        // views see the new value only after some other change notifies.
        this.localLiveState = localLiveState;
    }

    public int getRemoteLiveState() {
        return remoteLiveState;
    }

    public void setRemoteLiveState(int remoteLiveState) {
        this.remoteLiveState = remoteLiveState;
    }

    /**
     * 贡献榜上的一个用户
     */
    public static class DevoteUser {
        public String uid;
        public String nickname;
        public String face;
        public int point;

        /**
         * A null source gives a DevoteUser with null strings and a point of 0, rather than null,
         * so callers can bind it without a null check.
         */
        public static DevoteUser build(RespPkRoomInfo.PkRoomInfo.PkUser.TopDevoteUser user) {
            DevoteUser devoteUser = new DevoteUser();
            if (user != null) {
                devoteUser.uid = user.uid;
                devoteUser.nickname = user.nickname;
                devoteUser.face = user.face;
                devoteUser.point = user.point;
            }
            return devoteUser;
        }
    }
}
