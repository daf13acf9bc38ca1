/*
 * Shared adapter base for single live lists. It holds the presenter and the row list passed in by
 * the owner, and sorts rows into online and offline view types through UserStateHelper. On each
 * bind it stores the current row in resultsBean, and subclasses read it after calling super.
 */
package com.ixtevo.main.singlelive.base.adapter;

import androidx.databinding.ViewDataBinding;

import com.ixtevo.entity.main.RespSingleLiveBean;
import com.ixtevo.main.singlelive.base.contract.SingleLiveContract;
import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.common.helper.UserStateHelper;

import java.util.List;

public abstract class SingleLiveBaseAdapter extends BaseBindingAdapter {
    protected List<RespSingleLiveBean.ResultsBean> mDataList;
    protected SingleLiveContract.Presenter presenter;
    /**
     * View type values returned by getItemViewType.
     */
    protected final int ON_LINE = 1;
    protected final int OFF_LINE = 2;
    protected RespSingleLiveBean.ResultsBean resultsBean;

    public SingleLiveBaseAdapter(SingleLiveContract.Presenter presenter, List<RespSingleLiveBean.ResultsBean> resultsList) {
        this.mDataList = resultsList;
        this.presenter = presenter;
    }

    @Override
    public int getItemViewType(int position) {
        // With no list there are no rows; 0 matches neither ON_LINE nor OFF_LINE.
        if (mDataList == null) {
            return 0;
        }
        RespSingleLiveBean.ResultsBean bean = mDataList.get(position);

        // user state 3 means offline
        if (UserStateHelper.instance().getUserState(bean.getLiveState(), bean.getVideoState(), bean.getChatWith().getVideoSwitch()) == UserStateHelper.STATE_OFFLINE) {
            return OFF_LINE;
        }
        if (UserStateHelper.instance().getUserState(bean.getLiveState(), bean.getVideoState(), bean.getChatWith().getVideoSwitch()) != UserStateHelper.STATE_OFFLINE) {
            return ON_LINE;
        }
        return OFF_LINE;
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
        // Overwritten on every bind, so resultsBean only holds the row of the bind in progress.
        resultsBean = mDataList.get(position);
    }

}
