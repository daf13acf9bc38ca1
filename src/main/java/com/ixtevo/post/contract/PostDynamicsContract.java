package com.ixtevo.post.contract;

import androidx.annotation.Nullable;

import com.ixtevo.base.BaseBean;
import com.ixtevo.entity.common.AlbumMediaEntity;
import com.ixtevo.entity.moments.PositionEntity;
import com.ixtevo.entity.moments.ReadingPriceBean;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

import java.util.List;

/**
 * Posting a moment (rich text, or pictures or a video): the user's place, the reading prices of a
 * paid moment, uploading the media and sending the moment.
 */
public interface PostDynamicsContract {
    interface View extends BaseView {
        void setLocation(@Nullable String location, @Nullable Boolean isSuccess);

        /** Forgets the moment just sent or failed, so the next one starts clean. */
        void clearBean();

        List<AlbumMediaEntity> getAdapterList();

        List<String> getRichImgList();

        void setCurrentPrice(ReadingPriceBean.DataList priceItem);

        void showPriceList(List<ReadingPriceBean.DataList> readingPriceBeans);

        void setLastPriceList(List<ReadingPriceBean.DataList> readingPriceBeans);

        void startVipFragment();
    }

    interface Model extends BaseModel {
        ObservableWrapper<PositionEntity> getUserPosition();

        ObservableWrapper<ReadingPriceBean> getReadingPrice();

        ObservableWrapper<BaseBean> setReadingPrcie(String pid);

        ObservableWrapper<BaseBean> postDynamics(int postType, String postContent, String priceId, String place, String atUids, int needSync);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getUserPosition();

        public abstract void getReadingPriceList(boolean isFirst);

        public abstract void setMomentPrcie(ReadingPriceBean.DataList priceItem);

        public abstract void postDynamics(int postType, String postContent, String priceId, String place, String atUids, int needSync);
    }
}
