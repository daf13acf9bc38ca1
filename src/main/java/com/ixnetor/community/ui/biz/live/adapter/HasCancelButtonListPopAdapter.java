/*
 * Builds a popup menu with one centered TextView per string in the list, and the last entry is
 * styled as a separated cancel button. Each getView call creates a new TextView and does not reuse
 * convertView, then initTextView styles it according to its position in the list. The list must
 * hold at least two entries. Subclasses can add per-row changes by overriding setTextViewExtra,
 * which runs after all default styling.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevo.utils.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

import java.util.List;

public class HasCancelButtonListPopAdapter extends BaseAdapter {

    private List<String> data;

    public HasCancelButtonListPopAdapter(List<String> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        initTextView(textView, position, data);
        return textView;
    }
    /**
     * The row's background depends on its position. With four entries, row 0 gets the hint shape,
     * row 1 keeps plain white, row 2 gets the last-item shape and row 3 gets the cancel shape with
     * 8dp margins above and below. With two entries, both rows get the cancel shape.
     */
    public void initTextView(TextView textView, final int position, List<String> textList) {
        LinearLayout.LayoutParams layoutParan = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParan.topMargin = DensityUtil.dipToPx(textView.getContext(), 0.5f);
        layoutParan.leftMargin = DensityUtil.dipToPx(textView.getContext(), 11f);
        layoutParan.rightMargin = DensityUtil.dipToPx(textView.getContext(), 11f);
        textView.setBackgroundColor(textView.getContext().getResources().getColor(R.color.white));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getContext().getResources().getDimensionPixelSize(R.dimen.size_bigger_18sp));
        textView.setTextColor(ResourceUtils.getColor(R.color.list_menu_text_color));
        textView.setText(textList.get(position));
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, DensityUtil.dipToPx(textView.getContext(), 12f), 0, DensityUtil.dipToPx(textView.getContext(), 12f));
        // The final entry is the cancel button, so it gets extra top and bottom margin to set it
        // apart from the options above it.
        if (position == textList.size() - 1) {
            textView.setBackgroundDrawable(textView.getContext().getResources().
                    getDrawable(R.drawable.shape_change_sex_last_item));
            layoutParan.topMargin = DensityUtil.dipToPx(textView.getContext(), 8f);
            layoutParan.bottomMargin = DensityUtil.dipToPx(textView.getContext(), 8f);
            textView.setBackgroundDrawable(textView.getContext().getResources().
                    getDrawable(R.drawable.shape_change_sex_cancel));
        }

        if (textList.size() >= 3) {
            if (position == 0) {
                textView.setBackgroundDrawable(textView.getContext().getResources().
                        getDrawable(R.drawable.shape_change_sex_hint));
            } else if (position == textList.size() - 2) {
                textView.setBackgroundDrawable(textView.getResources().
                        getDrawable(R.drawable.shape_change_sex_last_item));
            }
        } else if(textList.size() < 2){
            throw new RuntimeException("按键数不能小于2");
        } else {
            if (position == 0) {
                textView.setBackgroundDrawable(textView.getContext().getResources().
                        getDrawable(R.drawable.shape_change_sex_cancel));
            }
        }
        textView.setLayoutParams(layoutParan);

        setTextViewExtra(position, textView);
    }
    /**
     * An empty hook that subclasses override to change a row after initTextView has set its layout
     * params.
     */
    public void setTextViewExtra(int position, TextView textView) {
    }
}
