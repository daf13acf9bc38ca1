package com.ixtevo.main.livelist.presenter;

import android.graphics.Bitmap;
import android.view.View;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

/**
 * Base of the presenters of the room lists: a tapped room comes back here with its position and
 * its cover, which the room shows until its stream starts.
 */
public abstract class BaseLivePresenter<M extends BaseModel, V extends BaseView> extends BasePresenter<M, V> {

    public abstract void onItemClick(View view, int position, Bitmap bitmap);
}
