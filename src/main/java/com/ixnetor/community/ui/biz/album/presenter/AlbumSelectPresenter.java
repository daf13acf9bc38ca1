/*
 * Presenter for the album picker. When created, it reads its limits and flags from the launch
 * Bundle and right away asks the model for all local album folders of the requested type. The
 * folders come back to the view through onLoadAllAlbumsResult. The public fields keep the limits
 * for other code to read.
 */
package com.ixnetor.community.ui.biz.album.presenter;

import android.os.Bundle;

import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.rx.RxSubscriber;
import com.ixnetor.community.entity.biz.LocalAlbumFolderEntity;
import com.ixnetor.community.ui.biz.album.contract.AlbumSelectContract;

import java.util.ArrayList;
import java.util.List;

public class AlbumSelectPresenter extends AlbumSelectContract.Presenter {
    public boolean isGif = false;

    public int maxCount;
    public String maxTips;
    public int mType;
    public int maxVideoSecond;
    public int maxVideoSize;
    public boolean isFromZone = false;
    public boolean isOpenCamera = false;

    @Override
    public void onCreate(Bundle data, Bundle savedInstanceState) {
        super.onCreate(data, savedInstanceState);

        // Bundle getters give 0, null or false for absent keys, so a missing extra leaves a limit
        // at zero rather than failing.
        maxCount = data.getInt("extra_max_count");
        maxTips = data.getString("extra_max_tips");
        mType = data.getInt("extra_type");
        maxVideoSecond = data.getInt("extra_video_second");
        maxVideoSize = data.getInt("extra_video_size");
        isGif = data.getBoolean("extra_gif");
        isFromZone = data.getBoolean("is_from_zone");
        isOpenCamera = data.getBoolean("is_open_camera");

        // mType and isGif must be read before this call because they choose what the model loads.
        loadAllAlbums(mType, isGif);
    }

    @Override
    public void loadAllAlbums(int mType, boolean isGif) {
        model.getAllAlbums(view.getBaseActivity(), mType, isGif)
                .compose(RxSchedulers.main_main())
                .subscribe(new RxSubscriber<List<LocalAlbumFolderEntity>>(manage) {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(List<LocalAlbumFolderEntity> localAlbumFolderEntities) {
                        // onNext reports success as true; onError reports false with an empty list.
                        view.onLoadAllAlbumsResult(true, localAlbumFolderEntities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadAllAlbumsResult(false, new ArrayList<LocalAlbumFolderEntity>());
                    }
                });
    }
}
