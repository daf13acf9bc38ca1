package com.ixnetor.common.base;

import androidx.databinding.ViewDataBinding;

/**
 * The base of the app's own pages; everything is in BaseFragment.
 */
public abstract class YzBaseFragment<T extends ViewDataBinding, M extends BaseModel, P extends BasePresenter>
        extends BaseFragment<T, M, P> {
}
