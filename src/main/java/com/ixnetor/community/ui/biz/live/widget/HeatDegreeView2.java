/*
 * The flame mark drawn beside a room's heat score (HeatNumView looks it up from
 * view_heat_rank_number); it shows the image the layout gives it.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class HeatDegreeView2 extends AppCompatImageView {
    public HeatDegreeView2(Context context) {
        super(context);
    }

    public HeatDegreeView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeatDegreeView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
