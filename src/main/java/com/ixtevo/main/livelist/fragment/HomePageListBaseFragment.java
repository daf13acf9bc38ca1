/*
 * Base class for home-page list fragments. Subclasses must show the title navigation bar. The
 * filter-refresh and back-to-top hooks do nothing by default, and the bar reports itself hidden
 * unless a subclass overrides that.
 */
package com.ixtevo.main.livelist.fragment;

import androidx.databinding.ViewDataBinding;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.YzBaseFragment;

public abstract class HomePageListBaseFragment<T extends ViewDataBinding, M extends BaseModel, P extends BasePresenter> extends YzBaseFragment<T, M, P> {
    public abstract void showTitleNavigationBar();

    public boolean titleNavigationBarIsShow() {
        return false;
    }

    /**
     * 按标签和地区筛选后 刷新列表
     */
    public void refreshFilterData(int labelId, int areaId) {
    }

    /**
     * 回到顶部并刷新
     */
    public void backTopAndRefresh() {
    }

}
