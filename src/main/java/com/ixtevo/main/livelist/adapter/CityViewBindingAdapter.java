/*
 * Data-binding adapters for the "addr" attribute, overloaded by model type, so either a RoomEntity
 * or a single-live result can feed a CityView. Each shows the address when it has text and hides
 * the view otherwise.
 */
package com.ixtevo.main.livelist.adapter;

import android.view.View;

import androidx.databinding.BindingAdapter;

import com.ixtevo.entity.main.RespSingleLiveBean;
import com.ixtevo.entity.main.RoomEntity;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.ui.widget.CityView;

public class CityViewBindingAdapter {

    @BindingAdapter(value={"addr"})
    public static void setCityAddress(CityView cityView,RoomEntity model){
        // A null view is skipped; an empty address hides the view entirely, so no blank label
        // takes up space.
        if (cityView!=null){
            if (StringUtils.isNotEmpty(model.getAddr())){
                cityView.setAddress(model.getAddr());
                cityView.setVisibility(View.VISIBLE);
            }else {
                cityView.setVisibility(View.GONE);
            }
        }

    }

    @BindingAdapter(value={"addr"})
    public static void setCityAddress(CityView cityView,RespSingleLiveBean.ResultsBean model){
        if (cityView!=null){
            if (StringUtils.isNotEmpty(model.getAddr())){
                cityView.setAddress(model.getAddr());
                cityView.setVisibility(View.VISIBLE);
            }else {
                cityView.setVisibility(View.GONE);
            }
        }

    }
}
