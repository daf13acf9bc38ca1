/*
 * Video-call version of the newest live list adapter. It adds the host's video price to each item
 * after the parent's binding.
 */
package com.ixtevo.main.singlelive.videolive.adapter;

import androidx.databinding.ViewDataBinding;

import com.ixtevo.entity.main.RespSingleLiveBean;
import com.ixtevo.main.databinding.ItemHotPrivateLiveLayoutForeignMultiColumnBinding;
import com.ixtevo.main.singlelive.base.adapter.NewestSingleLiveAdapter;
import com.ixtevo.main.singlelive.base.contract.SingleLiveContract;

import java.util.List;

public class NewestVideoLiveAdapter extends NewestSingleLiveAdapter {

    public NewestVideoLiveAdapter(SingleLiveContract.Presenter presenter, List<RespSingleLiveBean.ResultsBean> mDataList) {
        super(presenter, mDataList);
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
        // The cast assumes every item uses the multi-column hot layout. String concatenation turns
        // the video price into text for setText.
        super.onBindView(binding, position);
        ((ItemHotPrivateLiveLayoutForeignMultiColumnBinding) binding).livePrice.setText(resultsBean.getChatWith().getVideoPrice() + "");
    }

}
