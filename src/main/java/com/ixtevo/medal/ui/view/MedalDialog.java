/*
 * Confirmation dialog that shows HTML-formatted text with Yes and No buttons: Yes runs the
 * registered listener and then closes, while No only closes. The views are wired in onCreate,
 * after the base dialog's own setup.
 */
package com.ixtevo.medal.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.ixtevo.widget.CustomDialog;
import com.ixnetor.medal.mvp.R;

public class MedalDialog extends CustomDialog {
    private final String mContent;
    private OnClickYesListener mOnClickYesListener;

    public MedalDialog(int themeResId, Context context,String content) {

        super(themeResId, context);
        mContent = content;
    }
    private void initViewContent() {
        TextView mTvHint = findViewById(R.id.tv_hint);
        TextView mTvYes = findViewById(R.id.tv_yes);
        TextView mTvNo =findViewById(R.id.tv_no);
        mTvHint.setText(Html.fromHtml(mContent));

        // The listener is called without a null check, so setOnClickYesListener must be called
        // before the dialog is shown.
        mTvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MedalDialog.this.mOnClickYesListener.onClickYes();
                MedalDialog.this.dismiss();
            }
        });
        mTvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MedalDialog.this.dismiss();

            }
        });



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewContent();
    }

    public interface  OnClickYesListener{
        void onClickYes();
    }

    /**
     * Returns this so the listener can be set in the same expression as the constructor.
     */
    public MedalDialog setOnClickYesListener(OnClickYesListener onClickYesListener) {
        mOnClickYesListener = onClickYesListener;
        return this;
    }
}
