package com.ixtevo.main.singlelive.videolive.presenter;

import com.ixtevo.main.singlelive.base.presenter.SingleLiveBasePresenter;

/**
 * Base of the presenters of the video-chat anchor lists; the paging and filters are the single
 * live lists'.
 */
public abstract class VideoLiveBasePresenter extends SingleLiveBasePresenter {
}
