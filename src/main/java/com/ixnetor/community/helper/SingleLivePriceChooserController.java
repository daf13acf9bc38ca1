/*
 * Puts a list of call prices on one wheel and maps the wheel position back to a price. Both the
 * wheel's texts and colours and the price values come from the given
 * PrivateLivePriceSetHelperInter. init must run first to attach the adapter; setPriceValue and
 * getPriceValue then convert between a price and its index in the helper's list.
 */
package com.ixnetor.community.helper;

import android.content.Context;
import android.widget.TextView;

import com.ixnetor.community.ui.biz.myinfo.inter.PrivateLivePriceSetHelperInter;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * The wheel of call prices to choose from, as the price helper (voice or video) lists them.
 */
public class SingleLivePriceChooserController {
    private final Context context;
    private final WheelView wheelView;
    private final PrivateLivePriceSetHelperInter pricesSetHelper;

    private SingleLivePriceChooserController(Context context, WheelView wheelView, PrivateLivePriceSetHelperInter pricesSetHelper) {
        this.context = context;
        this.wheelView = wheelView;
        this.pricesSetHelper = pricesSetHelper;
    }

    public static SingleLivePriceChooserController newInstance(Context context, WheelView wheelView, PrivateLivePriceSetHelperInter pricesSetHelper) {
        return new SingleLivePriceChooserController(context, wheelView, pricesSetHelper);
    }

    public void init() {
        // The adapter asks the helper for the count, text and colour on each call, so it reads the
        // helper's current data instead of a copy.
        wheelView.setViewAdapter(new AbstractWheelTextAdapter(context) {
            @Override
            public int getItemsCount() {
                return pricesSetHelper.getPricesListSize();
            }

            @Override
            protected CharSequence getItemText(int index) {
                return pricesSetHelper.getPricesItemStr(index);
            }

            @Override
            public android.view.View getItem(int index, android.view.View convertView, android.view.ViewGroup parent) {
                // The base adapter's item view is cast to TextView so each entry can be given its
                // own colour from the helper.
                TextView view = (TextView) super.getItem(index, convertView, parent);
                view.setTextColor(pricesSetHelper.getPricesItemColor(index));
                return view;
            }
        });
        wheelView.setCurrentItem(0);
    }

    /** Turns the wheel to price, when it is one of the listed prices. */
    public void setPriceValue(int price) {
        // The int is boxed, so indexOf finds it by equals in the helper's list. For example, price
        // 30 in the list [10, 30] gives index 1; a price not in the list leaves the wheel where it
        // is.
        int index = pricesSetHelper.getPricesList().indexOf(price);
        if (index >= 0) {
            wheelView.setCurrentItem(index);
        }
    }

    public int getPriceValue() {
        // The helper's list must not be empty, because the current wheel item is used directly as
        // the index into it.
        return pricesSetHelper.getPricesList().get(wheelView.getCurrentItem());
    }
}
