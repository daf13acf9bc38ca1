/*
 * Reads and updates the stranger chats kept by StrangerManager: it loads them all as one
 * asynchronous list, clears every unread mark, and deletes one chat by uid.
 */
package com.ixnetor.community.ui.biz.friend.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxException;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.StrangerManager;
import com.ixnetor.community.entity.biz.StrangerChat;
import com.ixnetor.community.ui.biz.friend.contract.StrangerMessageContract;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class StrangerModelImpl implements StrangerMessageContract.StrangerModel {
    @Override
    public ObservableWrapper<List<StrangerChat>> loadStrangerMessage(final long endTime) {//初始传0
        return ObservableWrapper.create(new ObservableOnSubscribe<List<StrangerChat>>() {
            @Override
            public void subscribe(ObservableEmitter<List<StrangerChat>> e) throws Exception {
                // Any exception from the read is printed and turned into an RxException carrying
                // the localized unknown-error text, so subscribers get onError instead of the raw
                // exception.
                try {
                    List<StrangerChat> mList = StrangerManager.getInstance().getAllStrangerAutoLoad();
                    e.onNext(mList);
                    e.onComplete();
                }catch (Exception ex){
                    ex.printStackTrace();
                    e.onError(new RxException(ResourceUtils.getString(R.string.unknown_error)));
                    e.onComplete();
                }
            }
        });
    }

    @Override
    public void setAllRead() {
        StrangerManager.getInstance().clearAllUnread();
    }

    @Override
    public boolean delete(String uid) {
        // The true flag is passed through to StrangerManager.delete; StrangerPresenterImpl uses
        // the returned boolean to decide whether to remove the adapter row.
        return StrangerManager.getInstance().delete(uid,true);
    }
}
