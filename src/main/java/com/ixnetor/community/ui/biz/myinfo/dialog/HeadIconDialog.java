/*
 * Shows an avatar as a full-screen preview dialog. During initView, the info_head_icon container
 * is stretched to match its parent, and a PhotoPreview sized to the screen width is added to it.
 * That preview loads the picture that UiTool.getSrcPic derives from the url given to the
 * constructor. The binding receives the dialog instance itself. close() first asks the owning
 * BaseView to cancel the INFO_HEAD_ICON dialog and then dismisses it.
 */
package com.ixnetor.community.ui.biz.myinfo.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixtevo.constants.DialogID;
import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.databinding.DialogInfoHeadBinding;
import com.ixnetor.community.ui.widget.PhotoPreview;

public class HeadIconDialog extends CustomDialog<DialogInfoHeadBinding> implements View.OnClickListener {

    private BaseView mBaseView;
    private RelativeLayout headIcon;
    private String mUrl;

    public HeadIconDialog(int code, BaseView baseView, String url) {
        super(code, baseView.getContext());
        mBaseView = baseView;
        mUrl = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDimAmount(1);
    }

    @Override
    protected void initView() {
        super.initView();
        headIcon = binding.infoHeadIcon;
        binding.setDialog(this);

        // This cast requires info_head_icon to sit inside a RelativeLayout in the dialog layout,
        // and a ClassCastException follows otherwise.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.infoHeadIcon.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        binding.infoHeadIcon.setLayoutParams(layoutParams);

        PhotoPreview photoPreview = new PhotoPreview(headIcon.getContext());
        photoPreview.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(getContext()), ViewGroup.LayoutParams.MATCH_PARENT));
        // The preview loads the source picture derived from the url, not the url as given.
        photoPreview.loadImage(UiTool.getSrcPic(mUrl));
        binding.infoHeadIcon.addView(photoPreview);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void close() {
        // The owning view is told about INFO_HEAD_ICON before the dialog actually closes.
        mBaseView.cancelDialog(DialogID.INFO_HEAD_ICON);
        dismiss();
    }

    @Override
    public void onClick(View v) {

    }


}
