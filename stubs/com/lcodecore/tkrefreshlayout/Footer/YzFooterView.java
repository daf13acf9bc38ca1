/*
 * The app's load-more footer for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout.Footer),
 * kept beside the layout stand-in because the layout's finishLoadmore takes its LOAD_MORE_FLAG:
 * one line of text, the "getting data" text while more is loading and the "no more" text once the
 * list has no more data.
 */
package com.lcodecore.tkrefreshlayout.Footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class YzFooterView extends TextView {
    public enum LOAD_MORE_FLAG {LOAD_SUCCESS, LOAD_FAIL, NO_MORE_DATA}

    private CharSequence gettingDataText = "Loading...";
    private CharSequence noMoreText = "No more data";

    public YzFooterView(Context context) {
        this(context, null);
    }

    public YzFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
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

    /** The layout started loading more. */
    public void onLoadingMore() {
        setText(gettingDataText);
    }

    /** The layout finished loading more. */
    public void onFinish(LOAD_MORE_FLAG flag) {
        setText(flag == LOAD_MORE_FLAG.NO_MORE_DATA ? noMoreText : "");
    }
}
