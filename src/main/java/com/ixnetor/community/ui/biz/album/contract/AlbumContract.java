/*
 * Defines the album screen's view, model and presenter roles. The view gets back each set-avatar
 * or delete result along with the page index, the model turns a photo URL into an observable
 * request, and the presenter links the two.
 */
package com.ixnetor.community.ui.biz.album.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

public interface AlbumContract {

    interface View extends BaseView {

        void onSetHeadPhotoResult(boolean isSuc, int currentPosition);

        void onDeletePhotoResult(boolean isSuc, int currentPosition);
    }

    interface Model extends BaseModel{

        ObservableWrapper setHeadPhoto(final String photoUrl);

        ObservableWrapper deletePhoto(final String url);
    }

    /**
     * Each action takes the pager index so the matching view callback can act on the same photo
     * after the request finishes.
     */
    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void setHeadPhoto(final String photoUrl, final int currentPosition);

        public abstract void deletePhoto(String url, final int currentPosition);
    }

}
