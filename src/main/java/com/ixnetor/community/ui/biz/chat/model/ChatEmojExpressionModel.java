package com.ixnetor.community.ui.biz.chat.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.ui.biz.chat.contract.ChatEmojExpressionContract;
import com.ixnetor.community.ui.biz.chat.viewmodel.EmojiBean;
import com.ixnetor.community.ui.biz.chat.viewmodel.EmojiDao;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/**
 * The emoji panel's list: the fixed emoji of EmojiDao.
 */
public class ChatEmojExpressionModel implements ChatEmojExpressionContract.Model {

    @Override
    public ObservableWrapper<List<EmojiBean>> getExpressions() {
        return ObservableWrapper.create(new ObservableOnSubscribe<List<EmojiBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<EmojiBean>> emitter) throws Exception {
                emitter.onNext(EmojiDao.getInstance().getEmojiBean());
                emitter.onComplete();
            }
        });
    }
}
