/*
 * Video-call version of the followed-users live list adapter. It reuses the parent's item binding,
 * then fills the price label with the host's video price.
 */
package com.ixtevo.main.singlelive.videolive.adapter;

import androidx.databinding.ViewDataBinding;

import com.ixtevo.entity.main.RespSingleLiveBean;
import com.ixtevo.main.databinding.ItemCarePrivateLiveLayoutOnlineBinding;
import com.ixtevo.main.singlelive.base.adapter.CareSingleLiveAdapter;
import com.ixtevo.main.singlelive.base.contract.SingleLiveContract;

import java.util.List;

public class CareVideoLiveAdapter extends CareSingleLiveAdapter {

    public CareVideoLiveAdapter(SingleLiveContract.Presenter presenter, List<RespSingleLiveBean.ResultsBean> mDataList) {
        super(presenter, mDataList);
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
        super.onBindView(binding, position);
        // Only the online item layout has livePrice, so other binding types keep what the parent
        // bound. The price is written after super, so it replaces any earlier text in that label.
        if (binding instanceof ItemCarePrivateLiveLayoutOnlineBinding) {
            ((ItemCarePrivateLiveLayoutOnlineBinding) binding).livePrice.setText(resultsBean.getChatWith().getVideoPrice() + "");
        }
    }
}
