/*
 * Gift tile for a friend request: icon, name and price, stacked and centered, built in code.
 * setData keeps the GiftBean so getData can return the chosen gift later. setFocus either marks
 * the tile selected with a translucent pink background or clears both, and tiles start unfocused.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.resource.entity.GiftBean;

/**
 * 加好友申请时可附带的礼物：图标、名称和价格，选中时高亮
 */
public class ZhaiYouApplyGiftItemView extends LinearLayout {
    private final YzImageView ivGift;
    private final TextView tvName;
    private final TextView tvPrice;
    private GiftBean data;

    public ZhaiYouApplyGiftItemView(Context context) {
        this(context, null);
    }

    public ZhaiYouApplyGiftItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // The icon is 48dp; for example, 144px at density 3.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        ivGift = new YzImageView(context);
        tvName = new TextView(context);
        tvName.setTextColor(0xFF333333);
        tvName.setTextSize(12);
        tvPrice = new TextView(context);
        tvPrice.setTextColor(0xFF999999);
        tvPrice.setTextSize(11);
        addView(ivGift, new LayoutParams(size, size));
        addView(tvName);
        addView(tvPrice);
        // This sets a transparent background, replacing any android:background from the
        // attributes.
        setFocus(false);
    }

    public void setData(GiftBean gift) {
        this.data = gift;
        // The gift must not be null, because its fields are read directly after it is stored.
        ImageLoaderHelper.getInstance().showSmallImage(ResourceUrlGetter.getSrcPic(gift.resource), ivGift);
        tvName.setText(gift.name);
        // The price is shown as a bare number with no unit.
        tvPrice.setText(String.valueOf(gift.price));
    }

    public GiftBean getData() {
        return data;
    }

    public void setFocus(boolean focus) {
        setSelected(focus);
        // Alpha 0x33 gives a faint pink; the unfocused color is fully transparent.
        setBackgroundColor(focus ? 0x33FF4D8D : 0x00000000);
    }
}
