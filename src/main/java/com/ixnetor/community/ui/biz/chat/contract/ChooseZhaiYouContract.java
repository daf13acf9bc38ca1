package com.ixnetor.community.ui.biz.chat.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.community.entity.biz.Friend;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract of choosing friends (to send a card): the model loads all friends kept locally.
 */
public interface ChooseZhaiYouContract {
    interface Model extends BaseModel {
        Observable<List<Friend>> loadAllSetFriends();
    }
}
