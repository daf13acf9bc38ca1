/*
 * The app's load-more footer for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout.Footer),
 * kept beside the layout stand-in because the layout's finishLoadmore takes its LOAD_MORE_FLAG.
 * One line of text: the "getting data" text while more is loading, the "no more" text once there
 * is no more data, a failure text when loading failed. It also serves as a plain list footer.
 */
package com.lcodecore.tkrefreshlayout.Footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class YzFooterView extends TextView {
    public enum LOAD_MORE_FLAG {LOAD_SUCCESS, LOAD_FAIL, NO_MORE_DATA}

    private CharSequence gettingDataText = "Loading...";
    private CharSequence noMoreText = "No more data";

    public YzFooterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    /** A footer on a background of this colour resource. */
    public YzFooterView(Context context, int backgroundColorRes) {
        this(context);
        setBackgroundResource(backgroundColorRes);
    }

    public View getView() {
        return this;
    }

    public void setFooterText(String gettingDataText, String noMoreText) {
        setGettingDataText(gettingDataText);
        setNoMoreText(noMoreText);
    }

    public void setGettingDataText(String gettingDataText) {
        this.gettingDataText = gettingDataText;
    }

    public void setNoMoreText(String noMoreText) {
        this.noMoreText = noMoreText;
    }

    public void showGettingData() {
        setText(gettingDataText);
    }

    public void showNoMore() {
        setText(noMoreText);
    }

    public void showGetDataFail() {
        setText("Loading failed");
    }

    /** Shows how a load-more ended. */
    public void onFinish(LOAD_MORE_FLAG flag) {
        if (flag == LOAD_MORE_FLAG.NO_MORE_DATA) {
            showNoMore();
        } else if (flag == LOAD_MORE_FLAG.LOAD_FAIL) {
            showGetDataFail();
        } else {
            setText("");
        }
    }
}
