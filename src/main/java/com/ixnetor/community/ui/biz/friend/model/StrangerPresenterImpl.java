/*
 * Drives the stranger-message screen: on creation it loads all stranger chats through the model
 * and reports them to the view. It also marks everything read and deletes single chats, changing
 * the view's adapter directly. When a deletion leaves the adapter empty, the screen is finished
 * and the recent-chat entries of that chat type are removed.
 */
package com.ixnetor.community.ui.biz.friend.model;

import android.os.Bundle;

import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.biz.StrangerChat;
import com.ixnetor.community.ui.biz.friend.adapter.StrangerMessageAdapter;
import com.ixnetor.community.ui.biz.friend.contract.StrangerMessageContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StrangerPresenterImpl extends StrangerMessageContract.StrangerPresenter {

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // The first load uses time 0, and that value is passed back to the view with the result.
        loadMessage(0L);
    }

    @Override
    public void loadMessage(final long time) {
        // The read is subscribed on the io scheduler and observed on the Android main thread, so
        // both view callbacks run on the UI thread.
        model.loadStrangerMessage(time).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RxCallbackSubscriber<List<StrangerChat>>() {
                    @Override
                    public void onSuccess(List<StrangerChat> strangerMessages) {
                        view.loadStrangerMessageResult(strangerMessages,true,time);
                    }

                    @Override
                    public void onFailed(int errNo, String msg) {
                        // On failure the view gets a null list and false, together with the same
                        // time value as the request.
                        super.onFailed(errNo, msg);
                        view.loadStrangerMessageResult(null,false,time);
                    }
                });
    }

    @Override
    public void setRead() {
        model.setAllRead();
        view.getStrangerAdapter().notifyDataSetChanged();
    }

    @Override
    public void delete(String uid, int position) {
        // The adapter row is removed only when the model reports success; otherwise the row stays
        // and an error is logged.
        if (model.delete(uid)){
            StrangerMessageAdapter adapter = (StrangerMessageAdapter) view.getStrangerAdapter();
            adapter.deleteStrangerMessage(position);
            // The check runs after the row is removed, so deleting the last stranger chat closes
            // the screen.
            if (adapter.getItemCount() <= 0){
                view.finish();
                // 陌生人消息的会话类型
                RecentChatManager.getInstance().deleteByChatType(61441);
            }
        }else {
            LogUtils.e("StrangerPresenterImpl 发生错误，无法删除");
        }
    }
}
