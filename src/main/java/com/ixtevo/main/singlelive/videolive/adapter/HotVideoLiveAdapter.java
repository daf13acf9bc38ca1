/*
 * Video-call version of the hot live list adapter. After the parent binds an item, it shows the
 * host's video price in whichever layout is active, single-column or multi-column.
 */
package com.ixtevo.main.singlelive.videolive.adapter;

import androidx.databinding.ViewDataBinding;

import com.ixtevo.entity.main.RespSingleLiveBean;
import com.ixtevo.main.databinding.ItemHotPrivateLiveLayoutForeignBinding;
import com.ixtevo.main.databinding.ItemHotPrivateLiveLayoutForeignMultiColumnBinding;
import com.ixtevo.main.singlelive.base.adapter.HotSingleLiveAdapter;
import com.ixtevo.main.singlelive.base.contract.SingleLiveContract;

import java.util.List;

public class HotVideoLiveAdapter extends HotSingleLiveAdapter {

    public HotVideoLiveAdapter(SingleLiveContract.Presenter presenter, List<RespSingleLiveBean.ResultsBean> mDataList) {
        super(presenter, mDataList);
    }

    @Override
    public void onBindView(ViewDataBinding binding, final int position) {
        super.onBindView(binding, position);
        // There is no instanceof check here. The binding must be the multi-column class when
        // isMultiColumn() is true and the single-column class otherwise, or the cast throws
        // ClassCastException.
        if (isMultiColumn()) {
            ((ItemHotPrivateLiveLayoutForeignMultiColumnBinding) binding).livePrice.setText(resultsBean.getChatWith().getVideoPrice() + "");
        } else {
            ((ItemHotPrivateLiveLayoutForeignBinding) binding).livePrice.setText(resultsBean.getChatWith().getVideoPrice() + "");
        }

    }
}
