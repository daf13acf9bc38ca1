/*
 * Loads the expression entities as soon as the presenter is created. The model's list is handed to
 * the view with a true flag. Any error is logged and reported with a false flag and a new empty
 * list, so the view gets a non-null list from the error path. The subscription is kept in manage.
 */
package com.ixnetor.community.ui.biz.chat.presenter;

import android.os.Bundle;

import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.entity.biz.ExpressionEntity;
import com.ixnetor.community.ui.biz.chat.contract.ChatExpressionContract;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ChatExpressionPresenter extends ChatExpressionContract.Presenter {
    @Override
    public void onCreate(Bundle viewBundle, Bundle activityBundle) {
        super.onCreate(viewBundle, activityBundle);
        // Loading starts right after the base setup, so the view must be ready to take the result.
        loadExpressions();
    }

    @Override
    public void loadExpressions() {
        manage.add(model.getExpressions()
           .compose(RxSchedulers.io_main())
           .subscribe(new Consumer<List<ExpressionEntity>>() {
               @Override
               public void accept(List<ExpressionEntity> emojiBeen) {
                   // The model's list is passed on as is, and it may be empty.
                   view.onLoadExpresionsResult(true, emojiBeen);
               }
           }, new ErrorConsumer<Throwable>() {
               @Override
               public void errorDetail(String msg) {
                   LogUtils.debug(msg);
                   view.onLoadExpresionsResult(false, new ArrayList<ExpressionEntity>());
               }
           }));
    }
}
