package com.ixtevo.main.moments;

import com.ixtevo.entity.main.RespDynamicBean;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.entity.dynamic.MomentMessageBean;

import java.util.List;

/**
 * The list of comments and likes on my moments, read a page at a time from the local store.
 */
public interface DynamicHintContract {
    interface View extends BaseView {
        void refreshSuccess(List<MomentMessageBean> messages);

        void loadMoreSuccess(List<MomentMessageBean> messages);
    }

    abstract class Presenter extends BasePresenter<BaseModel, View> {
        public abstract void onItemClick(View view, int position, RespDynamicBean item);
    }
}
