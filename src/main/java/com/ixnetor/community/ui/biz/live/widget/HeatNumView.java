/*
 * Shows a room's heat score as rolling digits in a TickerView inflated from a layout, next to a
 * HeatDegreeView2 child that is looked up here.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.ui.charrollingview.TickerView;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.HeatRank;

public class HeatNumView extends FrameLayout {
    private TickerView tv_heat_degree;
    private HeatDegreeView2 heat_degree_view;

    public HeatNumView(Context context) {
        super(context);
        init();
    }

    public HeatNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_heat_rank_number, this);
        tv_heat_degree = (TickerView) findViewById(R.id.tv_heat_degree);
        heat_degree_view = (HeatDegreeView2) findViewById(R.id.heat_degree_view);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Logs every layout pass with the class name.
        super.onLayout(changed, left, top, right, bottom);
        LogUtils.i("onLayout----->" + getClass().getSimpleName());
    }


    public void setRankNumber(HeatRank heatRank) {
        // The score is turned into a string by concatenation, and heatRank must not be null.
        tv_heat_degree.setText(heatRank.score + "");
    }

    public void reset() {
        // Setting an empty string clears the digits.
        tv_heat_degree.setText("");
    }
}
