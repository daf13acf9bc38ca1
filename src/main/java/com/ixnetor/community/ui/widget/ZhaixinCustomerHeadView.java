/*
 * A clickable horizontal row with a placeholder avatar and the customer-service title; tapping it
 * opens the chat screen with the fixed customer-service uid through the supplied BaseView.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;

/**
 * 消息列表顶上的客服入口，点击进入和客服（uid 1000）的会话
 */
public class ZhaixinCustomerHeadView extends LinearLayout {
    private static final String CUSTOMER_UID = "1000";

    public ZhaixinCustomerHeadView(Context context, BaseView baseView) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 12 dp to pixels, so a density of 2.0 gives 24 px on every side; the same value
        // is reused as the gap between avatar and title.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        ImageView icon = new ImageView(context);
        icon.setImageResource(R.mipmap.avatar_circle_holder);
        TextView title = new TextView(context);
        title.setText(R.string.customer_service);
        title.setTextColor(0xFF333333);
        title.setTextSize(15);
        title.setPadding(padding, 0, 0, 0);
        // The avatar is a 44 dp square, for example 132 px at density 3.0, while the title keeps
        // the default wrap-content params.
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        addView(icon, new LayoutParams(size, size));
        addView(title);
        // The title string is looked up again at click time, and the last two arguments are passed
        // as null.
        setOnClickListener(v -> KeFuFragment.start(baseView, CUSTOMER_UID, context.getString(R.string.customer_service), null, null));
    }
}
