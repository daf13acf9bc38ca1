/*
 * Supplies the one-to-one chat presenter with data from three sources: the local message database
 * through ChatMessageManager, the blacklist through BlacklistManager, and the server through
 * HttpUtils. Database work is wrapped in ObservableWrapper.create, so it runs only when
 * subscribed, while most network calls are returned directly. The peer's profile is the one piece
 * of shared state: syncUserInfo first emits the cached ChatUserInfoEntity, then refreshes it from
 * the server through updateUserInfoByHttp and emits it again. The notice lookups are synchronous
 * and return null when there is nothing to show.
 */
package com.ixnetor.community.ui.biz.chat.model;

import com.ixtevo.entity.RespCheckCallPermissionBean;
import com.ixtevo.entity.main.RespSingleLiveSettingBean;
import com.ixtevo.entity.zone.RespAllToBlack;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxException;
import com.ixtevo.rx.RxSchedulers;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.BlacklistManager;
import com.ixnetor.community.db.manager.ChatMessageManager;
import com.ixnetor.community.entity.biz.ChatUserInfoEntity;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.entity.net.RespAddSendChatBean;
import com.ixnetor.community.entity.net.RespGetMsgOrderResultBean;
import com.ixnetor.community.entity.net.RespIntimacyBean;
import com.ixnetor.community.entity.net.RespRecevierConfirmBean;
import com.ixnetor.community.entity.net.RespSenderConfirmBean;
import com.ixnetor.community.entity.net.RespSyncOthers;
import com.ixnetor.community.helper.SingleMessageBuildHelper;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.chat.contract.SingleChatContract;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class SingleChatModel implements SingleChatContract.Model {
    /**
     * Cache of the peer's profile for this model instance; updateUserInfoByHttp creates it on
     * first use and then reuses it, so later emissions hand out the same object, updated in place.
     */
    ChatUserInfoEntity userInfoEntity;

    @Override
    public ObservableWrapper<ChatUserInfoEntity> syncUserInfo(final String uid) {
        // The subscribe body runs once per subscription, so every subscriber triggers its own
        // server sync.
        return ObservableWrapper.create(new ObservableOnSubscribe<ChatUserInfoEntity>() {//创建observable的方法
            @Override
            public void subscribe(final ObservableEmitter<ChatUserInfoEntity> emitter) throws Exception {
                //将本地缓存的数据返回给调用者
                if (emitter != null && userInfoEntity != null) {
                    emitter.onNext(userInfoEntity);
                }
                SyncInfoUtils.syncOtherUserInfo(uid).subscribeHttpRequest(new RxCallbackSubscriber<RespSyncOthers>() {
                    @Override
                    public void onSuccess(RespSyncOthers respSyncOthers) {
                        // The cache is updated before it is emitted, so the emitted object already
                        // holds the server values.
                        updateUserInfoByHttp(uid, respSyncOthers);
                        if (emitter != null) {
                            emitter.onNext(userInfoEntity);
                        }
                    }

                    @Override
                    public void onFailed(int i, String message) {
                        if (emitter != null) {
                            emitter.onError(new RxException(message));
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        if (emitter != null) {
                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (emitter != null) {
                            emitter.onComplete();
                        }
                    }
                });
            }
        }).compose(RxSchedulers.<ChatUserInfoEntity>io_main());
    }

    @Override
    public ObservableWrapper<List<BaseSingleMessage>> loadMessages(final String uid, final int position, final int
            indexNo) {
        return ObservableWrapper.create(new ObservableOnSubscribe<List<BaseSingleMessage>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BaseSingleMessage>> emitter) throws Exception {
                // position and indexNo go to getRecentMessages unchanged; the whole page is
                // emitted as a single list, and then the stream completes.
                List<BaseSingleMessage> reslutMessageList = ChatMessageManager.getInstance().getRecentMessages(uid,
                        position, indexNo);
                emitter.onNext(reslutMessageList);
                emitter.onComplete();
            }
        }).compose(RxSchedulers.<List<BaseSingleMessage>>io_main());
    }

    /**
     * The outer wrapper has no scheduler transform of its own; only the inner download is composed
     * with io_main before it is subscribed.
     */
    @Override
    public ObservableWrapper<File> downLoadSingleChatVoiceMessage(final SingleVoiceMessage message) {
        return ObservableWrapper.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(final ObservableEmitter<File> emitter) throws Exception {
                // Downloads from the message's voicePath into its localvoice file; the resulting
                // file and any error are forwarded to the outer emitter.
                HttpUtils.downLoadFile(message.voicePath, message.localvoice).compose(RxSchedulers.<File>io_main()).subscribe
                        (new
                                Observer<File>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(File file) {
                                        emitter.onNext(file);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        emitter.onError(e);
                                    }

                                    @Override
                                    public void onComplete() {
                                        emitter.onComplete();
                                    }
                                });
            }
        });
    }

    @Override
    public ObservableWrapper<RespSingleLiveSettingBean> getSingleLiveSettingData(long uid) {
        // Uses the HttpUtils from the common helper package, not the one imported for the other
        // server calls.
        return com.ixnetor.common.helper.HttpUtils.getSingleLiveSettingData(uid);
    }

    @Override
    public ObservableWrapper<BaseSingleMessage> deleteMessage(final String targetUid, final BaseSingleMessage baseSingleMessage) {
        return ObservableWrapper.create(new ObservableOnSubscribe<BaseSingleMessage>() {
            @Override
            public void subscribe(ObservableEmitter<BaseSingleMessage> emitter) throws Exception {
                // On success the deleted message is emitted so the UI can remove it; on failure
                // the stream errors, and the emitter ignores the onComplete that follows.
                if (!ChatMessageManager.getInstance().deleteMessage(targetUid, baseSingleMessage)) {
                    emitter.onError(new RxException("删除数据库消息失败"));
                } else {
                    //发送到ui更新界面
                    emitter.onNext(baseSingleMessage);
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * This and the following network methods pass their arguments unchanged to HttpUtils and
     * return its wrapper as is.
     */
    @Override
    public ObservableWrapper<RespAddSendChatBean> addSendChat(long receiverId) {
        return HttpUtils.addSendChat(receiverId);
    }

    @Override
    public ObservableWrapper<RespSenderConfirmBean> senderConfirm(long sessionId, long sendId) {
        return HttpUtils.senderConfirmMsg(sessionId, sendId);
    }

    @Override
    public ObservableWrapper<RespGetMsgOrderResultBean> requestMsgResult(String senderOrderId) {
        return HttpUtils.requestChatOrderStatus(senderOrderId);
    }

    @Override
    public ObservableWrapper<RespRecevierConfirmBean> receiverConfirm(long sessionId) {
        return HttpUtils.recevierConfirmMsg(sessionId);
    }

    @Override
    public ObservableWrapper<RespIntimacyBean> requestIntimacy(long offeruid) {
        return HttpUtils.getIntimacy(offeruid);
    }

    @Override
    public ObservableWrapper<RespAllToBlack> requestBlackMark(String friendUid, Boolean isBlackMark) {
        // isBlackMark is passed through as given, so the choice between marking and unmarking is
        // made entirely by the caller.
        return HttpUtils.blackOperation(friendUid, isBlackMark);
    }


    @Override
    public ObservableWrapper<RespCheckCallPermissionBean> checkCallPermission(final long offerUid, final int offerType) {

        return HttpUtils.check_call_permission(offerUid, offerType);
    }


    @Override
    public ObservableWrapper<List<BaseSingleMessage>> saveMessages(final String targetUid, final List<BaseSingleMessage> msgEntitis) {
        return ObservableWrapper.create(new ObservableOnSubscribe<List<BaseSingleMessage>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BaseSingleMessage>> emitter) throws Exception {
                // Messages are added or updated one at a time in list order; once a save has
                // failed the stream has already errored, so the emitter drops the later onNext and
                // onComplete, and an empty list emits an empty list and completes.
                for (BaseSingleMessage item : msgEntitis) {
                    if (!ChatMessageManager.getInstance().addOrUpdateMessage(targetUid, item) && !emitter.isDisposed()) {
                        emitter.onError(new RxException(ResourceUtils.getString(R.string.save_message_fail)));
                    }
                }
                emitter.onNext(msgEntitis);
                emitter.onComplete();
            }
        });
    }

    @Override
    public BaseSingleMessage getDefriendNotice(String targetUid) {
        // Only a blacklisted peer gets a notice, built by SingleMessageBuildHelper with type 1;
        // otherwise null is returned, so callers must check for it.
        if(BlacklistManager.INSTANCE.isBlackUser(targetUid)){
            return SingleMessageBuildHelper.buildNoticeMessage(targetUid,1);

        }else {
            return null;
        }

    }

    /**
     * Copies the server profile into the cache, creating the cache on first use; isFriend is
     * always set to true and inBlackList to false whatever the response holds, and
     * respSyncOthers.user must not be null.
     */
    final void updateUserInfoByHttp(String uid, RespSyncOthers respSyncOthers) {
        if (userInfoEntity == null) {
            userInfoEntity = new ChatUserInfoEntity();
        }
        userInfoEntity.uid = uid;
        userInfoEntity.nickname = respSyncOthers.user.nickname;
        userInfoEntity.sex = respSyncOthers.user.sex;
        userInfoEntity.isFriend = true;
        userInfoEntity.inBlackList = false;
        userInfoEntity.face = respSyncOthers.user.face;
        userInfoEntity.friendIsBlack = respSyncOthers.friendIsBlack;
        userInfoEntity.constellation = respSyncOthers.user.constellation;
        userInfoEntity.level = respSyncOthers.user.level;
        userInfoEntity.followIntimacy = respSyncOthers.followIntimacy;
        userInfoEntity.taskIntimacy = respSyncOthers.taskIntimacy;
        userInfoEntity.intimacy = respSyncOthers.intimacy;
        userInfoEntity.toll = respSyncOthers.toll;
        userInfoEntity.leader = respSyncOthers.leader;
        userInfoEntity.msgExpiredTime = respSyncOthers.msgExpiredTime;
        userInfoEntity.imChatStint = respSyncOthers.imChatStint;
    }

    @Override
    public BaseSingleMessage getCancelDefriendNotice(String targetUid) {
        // Always returns null, so this model never produces a cancel notice.
        return null;
    }
}
