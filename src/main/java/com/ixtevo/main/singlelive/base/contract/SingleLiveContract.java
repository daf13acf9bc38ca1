/*
 * Contract for a paged single live list. The model fetches a page by index, size, live type, type
 * and sex filter, and fetches the settings for a user id, each wrapped in an ObservableWrapper.
 * The view gets separate callbacks for refresh and load-more success, failure, exception and end
 * of data. The presenter supplies the display values for bound rows and drives refresh, paging and
 * clicks.
 */
package com.ixtevo.main.singlelive.base.contract;

import com.ixtevo.base.BaseBean;
import com.ixtevo.entity.main.RespSingleLiveBean;
import com.ixtevo.entity.main.RespSingleLiveSettingBean;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

public interface SingleLiveContract {

    interface Model<T extends BaseBean> extends BaseModel {
        ObservableWrapper<T> getDataByType(int pageIndex, int pageSize, int liveType, int type, int sexFilter);

        ObservableWrapper<RespSingleLiveSettingBean> getSingleLiveSetting(long uid);
    }

    interface View extends BaseView {

        void itemClick(int position);

        void refreshDataSuc(RespSingleLiveBean resp);

        void refreshDataFail(String msg);

        void refreshException(String exception);

        void loadMoreSuc(RespSingleLiveBean resp);

        void loadMoreFail(String msg);

        void noMoreData();

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * Returns VISIBLE for every row; subclasses may override it.
         */
        public int getCityShadowLayoutVisible(RespSingleLiveBean.ResultsBean bean) {
            return android.view.View.VISIBLE;
        }

        /**
         * GONE for a null row or an empty address, VISIBLE otherwise.
         */
        public int getCityIconVisible(RespSingleLiveBean.ResultsBean bean) {
            return bean != null && StringUtils.isNotEmpty(bean.getAddr()) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        public abstract String getStateText(int state);
        public abstract int getStateColor(int state);
        public abstract int getStateAnim(int state);
        public abstract int getVerifyVisible(RespSingleLiveBean.ResultsBean bean);
        public abstract int getType();
        public abstract int getSingleLiveType();
        public abstract void loadMoreData();
        public abstract void refreshData();
        public abstract void callVideo(RespSingleLiveBean.ResultsBean bean);
        public abstract void itemClick(int position);
    }
}
