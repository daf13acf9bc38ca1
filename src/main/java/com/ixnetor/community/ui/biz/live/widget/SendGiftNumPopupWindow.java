/*
 * Shows a drop-down list of gift quantities and reports the chosen one to a callback.
 * setGiftNumbers validates the strings, makes sure "1" is present and installs an adapter. The
 * adapter draws each row as white text that turns grey while pressed, with a divider above every
 * row except the first. A click dismisses the popup, then either asks the callback to open number
 * input, for the localized "other" label, or passes it the chosen number string. Clicks do nothing
 * until setCallback is called, and the list is empty until setGiftNumbers succeeds.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevo.widget.ListPopupWindow;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间礼物数量PopupWindow
 */

public class SendGiftNumPopupWindow extends ListPopupWindow {
    /**
     * Every row is 40dp high.
     */
    private int mItemHeight = DensityUtil.dip2px(BaseApplication.getAppContext(),40.0F);
    /**
     * Minimum text width for each row, also used as the width of the divider line.
     */
    private int mMinWidth = DensityUtil.dip2px(BaseApplication.getAppContext(),100.0F);
    private GiftNumCallback mCallback;
    private List<String> mGiftNums;
    /**
     * Localized label, matched by exact string equality in both setGiftNumbers and the click
     * listener.
     */
    private String mOtherNumStr;
    public SendGiftNumPopupWindow(Context context, int defStyleAttr) {
        super(context, defStyleAttr);
        init();
    }

    private void init() {
        mOtherNumStr= ResourceUtils.getString(R.string.room_gift_num_other);
        setDimbackground(false);
        setBackgroundResource(R.drawable.shape_room_send_gift_bg);
        // Rows are looked up in mGiftNums by position, since the adapter returns no items.
        setOnItemClickListener((parent, view, position, id) -> {
            // Without a callback, a click neither dismisses the popup nor does anything else.
            if (mCallback !=null){
                dismiss();
                if (mGiftNums.get(position).equals(mOtherNumStr)){
                    mCallback.showInputGiftNumView();
                }else {
                    mCallback.setGiftNumber(mGiftNums.get(position));
                }
            }
        });
    }

    public void setCallback(GiftNumCallback callback) {
        mCallback = callback;
    }

    /**
     * Returns false without setting an adapter or replacing mGiftNums if any entry other than the
     * localized "other" label has a non-digit or is not a valid int; that label is kept as it is.
     * "1" is prepended when no entry equals 1, e.g. ["10","99"] becomes ["1","10","99"]. "01"
     * counts as 1.
     */
    public boolean setGiftNumbers(List<String> giftNumbers) {
        boolean hasOne = false;
        List<String> giftNums = new ArrayList<>();
        // Both the list and its entries must be non-null, because equals is called on each entry.
        for (int i=0;i<giftNumbers.size();i++){
            String num = giftNumbers.get(i);
            if (num.equals(mOtherNumStr)){
                giftNums.add(num);
                continue;
            }
            // An empty string passes isDigitsOnly but makes Integer.valueOf throw, so it also
            // returns false; so does "99999999999", which overflows int.
            if (!TextUtils.isDigitsOnly(num)){
                return false;
            }
            try {
                if (Integer.valueOf(num) == 1){
                    hasOne =true;
                }
            } catch (NumberFormatException e) {
                return false;
            }
            giftNums.add(num);
        }
        if (!hasOne){
            // Inserted at index 0, so "1" is always the first row.
            giftNums.add(0,"1");
        }
        // The list is replaced only after every entry has passed, so a rejected call keeps the
        // previous list and adapter.
        mGiftNums = giftNums;
        setAdapter(new GiftNumAdapter());
        return true;
    }

    /**
     * Builds a new view for every position and ignores convertView.
     */
    private class GiftNumAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return mGiftNums.size();
        }

        @Override
        public Object getItem(int position) {
            // The click listener reads mGiftNums directly, so item objects and ids are not needed.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, mItemHeight);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            YzTextView yzTextView = new YzTextView(getContext());
            yzTextView.setMinWidth(mMinWidth);
            // Changes only the text colour: grey on press and white again on release or cancel;
            // returning false lets the list's item click still fire.
            yzTextView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TextView view = (TextView) v;
                    switch (event.getAction()){
                        case MotionEvent.ACTION_DOWN:
                            view.setTextColor(ResourceUtils.getColor(R.color.gray4_color));
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            view.setTextColor(ResourceUtils.getColor(R.color.white));
                            break;
                    }
                    return false;
                }
            });
            yzTextView.setTextColor(ResourceUtils.getColor(R.color.white));
            yzTextView.setTextSize(13);
            yzTextView.setText(mGiftNums.get(position));
            yzTextView.setGravity(Gravity.CENTER);
            yzTextView.setLayoutParams(layoutParams);
            // Rows after the first are wrapped in a vertical layout with a 1 px divider on top, so
            // dividers appear only between rows.
            if (position >0){
                LinearLayout linearLayout = new LinearLayout(getContext());
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                View view = new View(getContext());
                view.setBackgroundColor(ResourceUtils.getColor(R.color.transparent_6));
                view.setLayoutParams(new LinearLayout.LayoutParams(mMinWidth,1));
                linearLayout.addView(view);
                linearLayout.addView(yzTextView);
                return linearLayout;
            }else {
                return yzTextView;
            }
        }
    }
    public interface GiftNumCallback{
        /**
         * 设置礼物数量
         * @param numStr
         */
        void setGiftNumber(String numStr);

        /**
         * 显示输入礼物数量的布局
         */
        void showInputGiftNumView();
    }
}
