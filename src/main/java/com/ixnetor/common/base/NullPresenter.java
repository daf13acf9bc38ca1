package com.ixnetor.common.base;

/**
 * The presenter of a page that has none.
 */
public class NullPresenter extends BasePresenter<NullModel, BaseView> {
}
