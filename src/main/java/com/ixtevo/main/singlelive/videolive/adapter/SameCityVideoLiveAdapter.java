/*
 * Video-call version of the same-city live list adapter. It shows the host's video price once the
 * parent has bound the item.
 */
package com.ixtevo.main.singlelive.videolive.adapter;

import androidx.databinding.ViewDataBinding;

import com.ixtevo.entity.main.RespSingleLiveBean;
import com.ixtevo.main.databinding.ItemSamecityVoiceLiveLayoutBinding;
import com.ixtevo.main.singlelive.base.adapter.SameCitySingleLiveAdapter;
import com.ixtevo.main.singlelive.base.contract.SingleLiveContract;

import java.util.List;

public class SameCityVideoLiveAdapter extends SameCitySingleLiveAdapter {

    public SameCityVideoLiveAdapter(SingleLiveContract.Presenter presenter, List<RespSingleLiveBean.ResultsBean> mDataList) {
        super(presenter, mDataList);
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
        // The price goes into diamondPrice of the same-city layout. The cast requires every bound
        // item to use that binding class.
        super.onBindView(binding, position);
        ((ItemSamecityVoiceLiveLayoutBinding) binding).diamondPrice.setText(resultsBean.getChatWith().getVideoPrice() + "");
    }
}
