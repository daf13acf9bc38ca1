/*
 * Gives each RoomImObserver callback declared here an empty body. A subclass overrides only the
 * room IM events it handles, and every other event is dropped silently.
 */
package com.ixnetor.community.helper.live.room;

import com.ixnetor.community.biz_rank_list.entity.HeatRank;
import com.ixnetor.community.entity.base.BaseRoomResponse;
import com.ixnetor.community.entity.im.pk.PushPkDestroy;
import com.ixnetor.community.entity.im.pk.PushPkFinish;
import com.ixnetor.community.entity.im.pk.PushPkMatchingSuccess;
import com.ixnetor.community.entity.im.pk.PushPkSomeoneAcceptYou;
import com.ixnetor.community.entity.im.pk.PushPkSomeoneInviteYou;
import com.ixnetor.community.entity.im.pk.PushPkSomeoneRefuseYou;
import com.ixnetor.community.entity.im.pk.PushPkSomeoneSupportGift;
import com.ixnetor.community.entity.im.pk.PushPkStart;
import com.ixnetor.community.entity.im.room.EndLive;
import com.ixnetor.community.entity.im.room.LiveStateChange;
import com.ixnetor.community.entity.im.room.PushEmptyEffectEnter;
import com.ixnetor.community.entity.im.room.PushGiftChange;
import com.ixnetor.community.entity.im.room.PushHardViewLiveRoom;
import com.ixnetor.community.entity.im.room.PushLike;
import com.ixnetor.community.entity.im.room.PushLiveGlobalNotice;
import com.ixnetor.community.entity.im.room.PushRecommendStateChange;
import com.ixnetor.community.entity.im.room.PushSendGift;
import com.ixnetor.community.entity.im.room.PushSomeOneExitRoom;
import com.ixnetor.community.entity.im.room.PushSomeoneBeGag;
import com.ixnetor.community.entity.im.room.PushSomeoneBeGuardian;
import com.ixnetor.community.entity.im.room.PushSomeoneEnterRoom;
import com.ixnetor.community.entity.im.room.PushZuojiaEnter;
import com.ixnetor.community.entity.im.room.msg.LiveActivityMsg;
import com.ixnetor.community.entity.im.room.msg.LiveManagerMessage;
import com.ixnetor.community.entity.im.room.msg.SystemChatAreaMessage;
import com.ixnetor.community.entity.im.room.msg.TextRoomMessage;
import com.ixnetor.community.entity.im.room.msg.TipsMsg;
import com.ixnetor.community.helper.HandlerRoomBusiness;

public class DefaltRoomImObserver implements HandlerRoomBusiness.RoomImObserver {

    /**
     * Text messages, system chat messages and danmaku are three separate hooks; overriding one
     * leaves the other two as no-ops.
     */
    @Override
    public void roomMessage(TextRoomMessage message) {

    }

    @Override
    public void systemChatAreaMessage(SystemChatAreaMessage message) {

    }

    @Override
    public void systemDanmuku(TextRoomMessage message) {

    }

    /**
     * liveStateChange and pkAnchorLiveStateChange take the same LiveStateChange type but are
     * separate hooks, so each must be overridden on its own.
     */
    @Override
    public void liveStateChange(LiveStateChange liveStateChange) {

    }

    @Override
    public void pkAnchorLiveStateChange(LiveStateChange liveStateChange) {

    }

    @Override
    public void warningAnchor(BaseRoomResponse baseRoomResponse) {

    }

    @Override
    public void youBeAManager(BaseRoomResponse baseRoomResponse) {

    }

    @Override
    public void youCanceledBeManager(BaseRoomResponse baseRoomResponse) {

    }

    @Override
    public void kickYouOut(LiveManagerMessage liveManagerMessage) {

    }

    @Override
    public void heatChange(HeatRank heatRank) {

    }

    /**
     * Several callbacks receive the observer itself as their first argument; these empty bodies
     * ignore both it and the payload.
     */
    @Override
    public void shareSuccess(HandlerRoomBusiness.RoomImObserver roomImListener, TipsMsg tipsMsg) {

    }

    @Override
    public void endLive(EndLive endLive) {

    }

    @Override
    public void like(PushLike pushLike) {

    }

    /**
     * The capitalised name matches the interface method, so an override must use exactly this
     * spelling to take effect.
     */
    @Override
    public void YouBeGag(PushSomeoneBeGag pushSomeoneBeGag) {

    }

    @Override
    public void someOneEnterRoom(HandlerRoomBusiness.RoomImObserver roomImListener, PushSomeoneEnterRoom mPushSomeOneEnterRoom) {

    }

    @Override
    public void enterEffectWithoutMotoring(HandlerRoomBusiness.RoomImObserver roomImListener, PushEmptyEffectEnter enterEffect) {

    }

    @Override
    public void someoneExitRoom(PushSomeOneExitRoom someOneExitRoom) {

    }

    @Override
    public void reEnterRoom(String roomId) {

    }

    @Override
    public void pushLiveHardDiaolog(HandlerRoomBusiness.RoomImObserver roomImListener, PushHardViewLiveRoom hardViewLiveRoom) {

    }

    @Override
    public void roomTips(HandlerRoomBusiness.RoomImObserver roomImListener, TipsMsg msg) {

    }

    @Override
    public void pushLiveRoomWebview(HandlerRoomBusiness.RoomImObserver roomImListener, PushHardViewLiveRoom hardViewLiveRoom) {

    }

    @Override
    public void pushActivityInfo(HandlerRoomBusiness.RoomImObserver roomImListener, LiveActivityMsg activityIntentMsg) {

    }

    /**
     * PK start, finish and destroy arrive as three distinct callbacks, and each is ignored here
     * unless overridden.
     */
    @Override
    public void pushPkStart(HandlerRoomBusiness.RoomImObserver _this, PushPkStart pushPkStart) {

    }

    @Override
    public void pushPkFinish(HandlerRoomBusiness.RoomImObserver _this, PushPkFinish pushPkFinish) {

    }

    @Override
    public void pushPkDestroy(HandlerRoomBusiness.RoomImObserver _this, PushPkDestroy pushPkDestroy) {

    }

    @Override
    public void recommendLiveStateChange(PushRecommendStateChange pushRecommendStateChange) {

    }

    /**
     * Invitations, acceptances, refusals and matching success for PK are each separate hooks with
     * their own payload types.
     */
    @Override
    public void pkSomeoneInviteYouPk(HandlerRoomBusiness.RoomImObserver _this, PushPkSomeoneInviteYou pushPkSomeoneInviteYou) {

    }

    @Override
    public void pkSomeoneSupportGift(HandlerRoomBusiness.RoomImObserver _this, PushPkSomeoneSupportGift pushPkSomeoneSupportGift) {

    }

    @Override
    public void viewerSendGift(PushSendGift pushSendGift) {

    }

    /**
     * This callback and pushReceiveGemBox carry no payload, so an override only learns that the
     * event happened.
     */
    @Override
    public void forceToOffline() {

    }

    @Override
    public void pushLiveGlobalNotice(PushLiveGlobalNotice pushLiveGobalNotice) {

    }

    @Override
    public void pushSomeoneBeGuardian(HandlerRoomBusiness.RoomImObserver _this, PushSomeoneBeGuardian pushSomeoneBeGuardian) {

    }

    @Override
    public void zuojiaEnter(HandlerRoomBusiness.RoomImObserver _this, PushZuojiaEnter pushZuojiaEnter) {

    }

    @Override
    public void pkSomeoneAcceptYou(HandlerRoomBusiness.RoomImObserver _this, PushPkSomeoneAcceptYou pushPkSomeoneAcceptYou) {

    }
    @Override
    public void pkSomeoneRefuseYou(HandlerRoomBusiness.RoomImObserver _this,PushPkSomeoneRefuseYou pushPkSomeoneRefuseYou) {

    }
    @Override
    public void pushPkMatchingSuccess(HandlerRoomBusiness.RoomImObserver _this,PushPkMatchingSuccess pushPkMatchingSuccess) {

    }

    /**
     * Kept separate from viewerSendGift, which receives PushSendGift instead of PushGiftChange.
     */
    @Override
    public void giftChange(PushGiftChange pushGiftChange) {

    }

    @Override
    public void pushReceiveGemBox() {
    }

}
