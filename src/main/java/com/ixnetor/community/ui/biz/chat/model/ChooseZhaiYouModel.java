/*
 * Wraps the local friend table in an observable for the friend-picker screen: each subscription
 * reads every friend through FriendManager, emits that list once and completes.
 */
package com.ixnetor.community.ui.biz.chat.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxSchedulers;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.ui.biz.chat.contract.ChooseZhaiYouContract;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/**
 * 选择摇友界面响应的mode处理层操作
 */
public class ChooseZhaiYouModel implements ChooseZhaiYouContract.Model {

    /**
     * 加载所有摇友数据
     *
     * @return 异步：摇友数据。
     */
    @Override
    public Observable<List<Friend>> loadAllSetFriends() {

        // observable() unwraps to a plain RxJava Observable, and RxSchedulers.io_main() is
        // composed before returning, so callers subscribe without adding schedulers themselves.
        return ObservableWrapper.create(new ObservableOnSubscribe<List<Friend>>() {

            @Override
            public void subscribe(ObservableEmitter<List<Friend>> emitter) throws Exception {
                emitter.onNext(FriendManager.getInstance().getAllFriends());
                emitter.onComplete();
            }
        }).observable().compose(RxSchedulers.io_main());
    }
}
