package com.ixnetor.community.ui.biz.zone.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The rating and connection rate entry of the zone page; the same view as the new zone page's.
 */
public class ZoneContentEvaluateItemView extends com.ixtevo.zone.widget.ZoneContentEvaluateItemView {

    public ZoneContentEvaluateItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
