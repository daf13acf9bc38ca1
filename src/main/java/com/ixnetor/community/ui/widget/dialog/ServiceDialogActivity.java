/*
 * Layout-less activity whose only job is to host a single-button text dialog, so it can be raised
 * from any context. start packs the title and content into the intent, and onCreate reads them and
 * shows the dialog. The dialog's confirm button dismisses it and calls YzUtils.exitLogin(false).
 */
package com.ixnetor.community.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.util.YzUtils;

public class ServiceDialogActivity extends BaseActivity {
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_CONTENT = "content";
    protected String title;
    protected String content;

    private Dialog dialog;

    public static void start(Context context, String title, String content) {
        Intent service = new Intent(context, ServiceDialogActivity.class);
        service.putExtra(EXTRA_TITLE, title);
        service.putExtra(EXTRA_CONTENT, content);
        // With SINGLE_TOP, a repeat start while this activity is on top goes to onNewIntent, which
        // only calls super and leaves the current title and content as they are.
        service.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            service.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(service);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        content = getIntent().getStringExtra(EXTRA_CONTENT);
        showDialog();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void showDialog() {
        // Does nothing once the activity is finishing, and dismisses any earlier dialog so that
        // only one is attached at a time.
        if (isFinishing()) {
            return;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = CustomDialogUtils.showTextSingleButtonDialog(this, title, content,
                getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The finishing check keeps confirm from acting on a dialog whose activity
                        // is already going away.
                        if (!isFinishing()) {
                            dialog.dismiss();
                            YzUtils.exitLogin(false);
                        }
                    }
                });
        dialog.show();

    }

    @Override
    protected int getLayoutId() {
        // Returns 0; everything visible comes from the dialog.
        return 0;
    }
}
