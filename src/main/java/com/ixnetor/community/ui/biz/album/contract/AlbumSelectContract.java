package com.ixnetor.community.ui.biz.album.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.LocalAlbumFolderEntity;

import java.util.List;

/**
 * Contract of the album picker: the model loads the local media folders of a type (0 images and
 * videos, 1 images, 2 videos), the view shows them.
 */
public interface AlbumSelectContract {

    interface Model extends BaseModel {
        ObservableWrapper<List<LocalAlbumFolderEntity>> getAllAlbums(AppCompatActivity activity, int type, boolean isGif);
    }

    interface View extends BaseView {
        void onLoadAllAlbumsResult(boolean isSuccess, List<LocalAlbumFolderEntity> folders);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void loadAllAlbums(int mType, boolean isGif);
    }
}
