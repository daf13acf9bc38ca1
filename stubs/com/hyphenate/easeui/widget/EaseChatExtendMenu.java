/*
 * Stand-in for EaseUI's EaseChatExtendMenu (com.hyphenate.easeui.widget): a grid, four to a row,
 * of the registered menu items (icon over name); init() lays them out and a tap reports the item's
 * id to its click listener.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EaseChatExtendMenu extends GridLayout {
    private final List<Item> items = new ArrayList<>();

    public EaseChatExtendMenu(Context context) {
        this(context, null);
    }

    public EaseChatExtendMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(4);
    }

    public void registerMenuItem(String name, int drawableRes, int itemId, EaseChatExtendMenuItemClickListener listener) {
        items.add(new Item(name, drawableRes, itemId, listener));
    }

    public void init() {
        removeAllViews();
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        for (Item item : items) {
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(padding, padding, padding, padding);
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(item.drawableRes);
            cell.addView(icon);
            TextView name = new TextView(getContext());
            name.setText(item.name);
            cell.addView(name);
            cell.setOnClickListener(v -> {
                if (item.listener != null) {
                    item.listener.onClick(item.id, v);
                }
            });
            LayoutParams params = new LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f));
            addView(cell, params);
        }
    }

    public int getItemSize() {
        return getChildCount();
    }

    private static class Item {
        final String name;
        final int drawableRes;
        final int id;
        final EaseChatExtendMenuItemClickListener listener;

        Item(String name, int drawableRes, int id, EaseChatExtendMenuItemClickListener listener) {
            this.name = name;
            this.drawableRes = drawableRes;
            this.id = id;
            this.listener = listener;
        }
    }

    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }
}
