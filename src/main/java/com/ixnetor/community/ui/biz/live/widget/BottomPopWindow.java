/*
 * Builds a popup list of text options over a dimmed background and passes taps to the caller's
 * item click listener. The inner adapter creates a fresh, centered text row for each position. It
 * picks a rounded background by list length: with one or two options every row uses the cancel
 * shape, while with three or more the first, second-to-last and last rows get their own shapes.
 * The last row is set apart by larger top and bottom margins. The adapter writes the window's type
 * field when it is built, so row styling depends on the list given to the constructor.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevo.widget.ListPopupWindow;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

import java.util.List;

public class BottomPopWindow extends ListPopupWindow {
    private final List<String> datas;
    private final int TYPE_ONE = 1;//一个选项背景
    private final int TYPE_TWO = 2;//两个选项背景
    private final int TYPE_THREE = 3;//3个选项背景
    /**
     * Row style chosen by list length; the adapter overwrites this default as soon as init
     * constructs it.
     */
    private int type = TYPE_THREE;

    public BottomPopWindow(Context context, List<String> list, AdapterView.OnItemClickListener onItemClickListener) {
        // Passes 1 as the type to the parent popup; that value is separate from the row style
        // field.
        this(context, list, onItemClickListener, 1);
    }

    public BottomPopWindow(Context context, List<String> list, AdapterView.OnItemClickListener onItemClickListener, int type) {
        // This int goes only to ListPopupWindow; row styling comes from the list size.
        super(context, type);
        this.datas = list;
        init(list, onItemClickListener);
    }

    private void init(List<String> num, AdapterView.OnItemClickListener onItemClickListener) {
        // Creating the adapter sets the type field, so this must run before any row is drawn.
        setAdapter(new Adapter(num));
        setOnItemClickListener(onItemClickListener);
        setDimbackground(true);
    }

    @Override
    public void show() {
        super.show();
    }

    class Adapter extends BaseAdapter {

        private final List<String> datas;
        private final int dataSize;

        public Adapter(List<String> datas) {
            this.datas = datas;
            // The size is captured once here; rows compare their positions against this snapshot
            // rather than the live list.
            dataSize = datas.size();
            getType(dataSize);
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas == null ? 0 : datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored, so a new row is built for each position on every call.
            TextView text = new TextView(parent.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // A half-dip gap between rows lets them read as separate items.
            params.topMargin = DensityUtil.dip2px(0.5f);
            params.leftMargin = DensityUtil.dipToPx(text.getContext(), 11);
            params.rightMargin = DensityUtil.dipToPx(text.getContext(), 11);
            text.setBackgroundColor(ResourceUtils.getColor(R.color.white));
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensionPixelSize(R.dimen.size_big_17sp));
            text.setText(String.valueOf(datas.get(position)));
            text.setTextColor(ResourceUtils.getColor(R.color.dialog_back_ok));
            text.setPadding(0, ResourceUtils.getDimensionPixelSize(R.dimen.margin_smallest_12),
                    0, ResourceUtils.getDimensionPixelSize(R.dimen.margin_smallest_12));
            text.setGravity(Gravity.CENTER_HORIZONTAL);
            // For the last row the half-dip gap is replaced: with 3 options, position 2 gets 4 dip
            // above and 9 dip below.
            if (position == dataSize - 1) {
                params.topMargin = DensityUtil.dipToPx(text.getContext(), 4);
                params.bottomMargin = DensityUtil.dipToPx(text.getContext(), 9);
            }
            setRound(position, text);
            text.setLayoutParams(params);
            return text;
        }

        private void setRound(int position, TextView text) {
            // With four options the rows get the hint, plain white, last-item and cancel
            // backgrounds; rows between the first and the second-to-last keep the white color set
            // in getView.
            switch (type) {
                case TYPE_ONE:
                case TYPE_TWO:
                    text.setBackgroundDrawable(text.getContext().getResources().getDrawable(R.drawable.shape_change_sex_cancel));
                    break;
                case TYPE_THREE:
                    // With three options, position 0 gets the hint shape, 1 gets the last-item
                    // shape and 2 gets the cancel shape.
                    if (position == 0) {
                        text.setBackgroundDrawable(text.getContext().getResources().getDrawable(R.drawable.shape_change_sex_hint));
                    } else if (position == dataSize - 2) {
                        text.setBackgroundDrawable(text.getResources().getDrawable(R.drawable.shape_change_sex_last_item));
                    } else if (position == dataSize - 1) {
                        text.setBackgroundDrawable(text.getContext().getResources().getDrawable(R.drawable.shape_change_sex_cancel));
                    }
                    break;
            }
        }

        private void getType(int length) {
            if (datas != null) {
                // Lengths 1 and 2 map to their own types; 0 or any count above 2 falls to
                // TYPE_THREE.
                switch (length) {
                    case 1:
                        type = TYPE_ONE;
                        break;
                    case 2:
                        type = TYPE_TWO;
                        break;
                    default:
                        type = TYPE_THREE;
                        break;
                }
            }

        }
    }

}
