/*
 * Backs a single-chat screen with user info, message paging, notices and message saving.
 * syncUserInfo emits the locally stored friend first, then issues a remote sync and re-reads the
 * local record when the sync succeeds. All syncUserInfo calls share one cached entity field.
 * loadMessages and the save methods go through the ChatMessageManager singleton, and a failed save
 * is reported as an RxException carrying a localized string.
 */
package com.ixnetor.community.ui.biz.chat.model;

import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxException;
import com.ixtevo.rx.RxSchedulers;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.ChatMessageManager;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.ChatUserInfoEntity;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.net.RespSyncOthers;
import com.ixnetor.community.helper.SingleMessageBuildHelper;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.ui.biz.chat.contract.KeFuContract;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/**
 * 摇友界面相关的数据执行层。
 */
public class KeFuModel implements KeFuContract.Model {

    /**
     * Shared by every syncUserInfo call on this instance. It is cleared when a uid has no local
     * friend record.
     */
    private ChatUserInfoEntity userInfoEntity;

    /**
     * 同步摇友信息。
     *
     * @param uid 用户uid
     * @return 异步数据流：UserInfoEntity
     */
    @Override
    public ObservableWrapper<ChatUserInfoEntity> syncUserInfo(final String uid) {
        // A subscriber can receive zero, one or two values: one from the local record before the
        // request, and one more after a successful request, each only when a friend record exists
        // for uid.
        return ObservableWrapper.create(new ObservableOnSubscribe<ChatUserInfoEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<ChatUserInfoEntity> subscriber) throws
                    Exception {
                //根据数据库中的摇友信息生成UserInfoEntity。
                updateUserInfoEntityByFriend(uid);
                // A uid with no local friend record emits nothing here, and the stream then waits
                // on the remote request.
                if (userInfoEntity != null) {
                    subscriber.onNext(userInfoEntity);
                }
                //远程请求拉取最新的用户信息。
                SyncInfoUtils.syncOtherUserInfo(uid).subscribeHttpRequest(new RxCallbackSubscriber<RespSyncOthers>
                        () {
                    @Override
                    public void onSuccess(RespSyncOthers tag) {
                        // The local record is read again instead of the response tag, so the
                        // second value reflects whatever FriendManager holds after the request
                        // succeeds.
                        updateUserInfoEntityByFriend(uid);
                        if (userInfoEntity != null) {
                            subscriber.onNext(userInfoEntity);
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // The failure code is dropped; only the message reaches the subscriber.
                        subscriber.onError(new RxException(message));
                    }

                    @Override
                    public void onException(Throwable e) {
                        subscriber.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        subscriber.onComplete();
                    }
                });
            }
        }).compose(RxSchedulers.io_main());
    }


    /**
     * Copies the local friend's fields. Any friend found locally is always marked as a friend and
     * not blacklisted. When uid has no local friend record, the entity is cleared.
     */
    private void updateUserInfoEntityByFriend(String uid) {
        Friend friend = FriendManager.getInstance().getFriendByUid(uid);
        if (friend != null) {
            // The entity is created lazily and then changed in place, so a value already emitted
            // to a subscriber is the same object that a later call overwrites.
            if (userInfoEntity == null) {
                userInfoEntity = new ChatUserInfoEntity();
            }
            userInfoEntity.uid = uid;
            userInfoEntity.nickname = friend.nickname;
            userInfoEntity.sex = friend.sex;
            userInfoEntity.isFriend = true;
            userInfoEntity.inBlackList = false;
            userInfoEntity.face = friend.face;
            userInfoEntity.constellation = friend.constellation;
            userInfoEntity.level = friend.level;
            userInfoEntity.remarkName = friend.remarkName;
        } else {
            // Clearing the field makes the null checks in syncUserInfo skip emission, and the next
            // friend found gets a fresh entity.
            userInfoEntity = null;
        }
    }

    /**
     * 获取服务消息数据。
     *
     * @param position 当前消息的位置。
     * @param pagecnt  当前总共可以展示的消息的个数。
     * @return 异步对象。
     */
    @Override
    public ObservableWrapper<List<BaseSingleMessage>> loadMessages(final String uid, final int position, final int pagecnt) {
        // position and pagecnt go straight to getRecentMessages; the list it returns is emitted
        // once and the stream completes.
        return ObservableWrapper.create(new ObservableOnSubscribe<List<BaseSingleMessage>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BaseSingleMessage>> emitter) throws Exception {
                // 往前拉取pagecnt大小的消息。
                emitter.onNext(ChatMessageManager.getInstance().getRecentMessages(uid, position, pagecnt));
                emitter.onComplete();
            }
        }).compose(RxSchedulers.io_main());
    }

    /**
     * 获取两个人离线的系统通知消息。
     *
     * @param uid 消息紧跟着的所属于的uid。
     * @return BaseSingleMessage
     */
    @Override
    public BaseSingleMessage getCancelDefriendNotice(String uid) {
        return null;
    }

    /**
     * 获取相关的系统通知。
     *
     * @param uid 当前摇友的uid
     * @return BaseSingleMessage
     */
    @Override
    public BaseSingleMessage getDefriendNotice(String uid) {
        // A notice is built only when a local friend exists and its setId equals one of two fixed
        // values; every other case returns null, so callers must handle a missing notice.
        Friend friend = FriendManager.getInstance().getFriendByUid(uid);
        if (friend != null && ("999".equals(friend.setId) || "666".equals(friend.setId))) {
            return SingleMessageBuildHelper.buildNoticeMessage(friend, 1);
        }
        return null;
    }

    /**
     * 保存消息。
     *
     * @param uid     摇友的uid
     * @param message 消息
     * @return 异步方式，返回保存后的消息
     */
    @Override
    public ObservableWrapper<BaseSingleMessage> saveMessage(final String uid, final BaseSingleMessage message) {
        // Unlike loadMessages, no scheduler is composed, so the database write runs on the
        // subscribing thread.
        return ObservableWrapper.create(new ObservableOnSubscribe<BaseSingleMessage>() {
            @Override
            public void subscribe(ObservableEmitter<BaseSingleMessage> emitter) throws Exception {
                // A false result from addOrUpdateMessage is the only failure checked; on success
                // the same message object that was passed in is emitted back.
                boolean result = ChatMessageManager.getInstance().addOrUpdateMessage(uid, message);
                if (!result) {
                    emitter.onError(new RxException(ResourceUtils.getString(R.string.save_message_fail)));
                } else {
                    emitter.onNext(message);
                }
                emitter.onComplete();
            }
        });
    }

    @Override
    public ObservableWrapper<List<BaseSingleMessage>> saveMessages(final String uid, final List<BaseSingleMessage> messages) {
        return ObservableWrapper.create(new ObservableOnSubscribe<List<BaseSingleMessage>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BaseSingleMessage>> emitter) throws Exception {
                // Messages are saved one by one in list order. The first failed save emits an
                // error and returns, so the remaining messages are not saved and nothing here
                // undoes the earlier saves.
                for (BaseSingleMessage message : messages) {
                    boolean result = ChatMessageManager.getInstance().addOrUpdateMessage(uid, message);
                    if (!result) {
                        emitter.onError(new RxException(ResourceUtils.getString(R.string.save_message_fail)));
                        return;
                    }
                }
                // Reached only when every save succeeded; an empty list emits itself without
                // touching the database.
                emitter.onNext(messages);
                emitter.onComplete();
            }
        });
    }
}
