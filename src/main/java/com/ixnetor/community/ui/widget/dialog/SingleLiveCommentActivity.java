/*
 * Layout-less activity that opens SingleLiveStarBarCommentDialog for one call and finishes itself
 * when the comment listener fires. start adds NEW_TASK so it can be launched from a non-activity
 * context, and passes the id as a string extra.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.community.ui.biz.live.widget.SingleLiveStarBarCommentDialog;

public class SingleLiveCommentActivity extends BaseActivity {
    private static final String EXTRA_PRE = "preId";
    private String preId;


    public static void start(Context context, String preId) {
        Intent service = new Intent(context, SingleLiveCommentActivity.class);
        service.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.putExtra(EXTRA_PRE, preId);
        context.startActivity(service);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preId = getIntent().getStringExtra(EXTRA_PRE);
        showDialog();
    }


    private void showDialog() {
        SingleLiveStarBarCommentDialog singleLiveStarBarCommentDialog = new SingleLiveStarBarCommentDialog(getContext());
        // preId must be a numeric string; a missing or non-numeric extra makes Long.parseLong
        // throw during onCreate.
        singleLiveStarBarCommentDialog.setCallId(Long.parseLong(preId));
        // The activity lives only as long as the comment flow and finishes when the listener is
        // called.
        singleLiveStarBarCommentDialog.setCommentListener(() -> SingleLiveCommentActivity.this.finish());
        singleLiveStarBarCommentDialog.showDialog();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
