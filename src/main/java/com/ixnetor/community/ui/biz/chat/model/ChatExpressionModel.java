/*
 * Provides the chat expression list as an observable that fetches expression hot data before
 * emitting. Each subscription asks the hot-data provider singleton for expression data. Once that
 * request reports success, it emits the full expression list from ExpressionUtils and completes. A
 * failed request completes the stream with no value and no error, so subscribers must treat an
 * empty completion as having no expressions.
 */
package com.ixnetor.community.ui.biz.chat.model;

import com.ixtevo.entity.hotdata.entity.ExpressionHotData;
import com.ixtevo.entity.hotdata.entity.HotDataType;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.callback.hotdata.HotDataCallback;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderHotData;
import com.ixnetor.community.entity.biz.ExpressionEntity;
import com.ixnetor.community.ui.biz.chat.contract.ChatExpressionContract;
import com.ixnetor.community.util.ExpressionUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class ChatExpressionModel implements ChatExpressionContract.Model {


    @Override
    public ObservableWrapper<List<ExpressionEntity>> getExpressions() {
        // No scheduler is composed here, unlike the other chat models, so the work runs on
        // whatever thread the caller's subscription chooses.
        return ObservableWrapper.create(new ObservableOnSubscribe<List<ExpressionEntity>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<ExpressionEntity>> emitter) throws Exception {
                //拉取表情热更新数据，成功后返回全部表情
                HotDataCallback<ExpressionHotData> callback = new HotDataCallback<ExpressionHotData>() {
                    @Override
                    public void fail() {
                        emitter.onComplete();
                    }

                    @Override
                    public void success(ExpressionHotData hotDataObj) {
                        // hotDataObj is not read; the list is built by ExpressionUtils, so the
                        // callback only signals that the hot data request succeeded.
                        emitter.onNext(ExpressionUtils.getExpressionEntities());
                        emitter.onComplete();
                    }
                };
                SingletonServiceHelper.getInstance().getSingleton(IProviderHotData
                        .class).getHotDataObjByType(ExpressionHotData.class, HotDataType
                        .EXPRESSION_DATA, callback);
            }
        });
    }

}
