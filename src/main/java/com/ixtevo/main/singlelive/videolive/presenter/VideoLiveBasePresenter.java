package com.ixtevo.main.singlelive.videolive.presenter;

import com.ixtevo.main.singlelive.base.presenter.SingleLiveBasePresenter;

/**
 * Base of the presenters of the video-chat anchor lists; the paging and filters are the single
 * live lists', asked for the video type.
 */
public abstract class VideoLiveBasePresenter extends SingleLiveBasePresenter {

    /**
     * The video lists' type, the one VideoLiveBaseFragment reports as its live type.
     */
    @Override
    public int getSingleLiveType() {
        return 0;
    }
}
