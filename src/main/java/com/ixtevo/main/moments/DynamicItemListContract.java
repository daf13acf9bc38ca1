package com.ixtevo.main.moments;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.entity.dynamic.RespDynamicList;

/**
 * A moments list (the square's recommend and follow pages, a user's zone lists): pages of moments
 * by user and source, pulled to refresh, with a loading animation and an empty view.
 */
public interface DynamicItemListContract {
    interface View extends BaseView {
        /** Height of the list's content, to tell whether it fills the screen. */
        int getScrollContentHeight();

        void scrollToTop();

        void checkShowEmptyView();

        void showFireflyLoading();

        void hideFireflyLoading();
    }

    interface Model extends BaseModel {
        ObservableWrapper<RespDynamicList> getDynamicList(String userId, int from, int page);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
    }
}
