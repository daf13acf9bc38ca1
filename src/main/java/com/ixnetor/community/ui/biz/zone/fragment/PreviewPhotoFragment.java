/*
 * Shows a local photo full size from the path passed in by launchForResult. The title bar's right
 * view sends back the same position with RESULT_DELETE and closes the page, so the caller can
 * remove that item.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.community.R;

/**
 * Shows a photo picked for a report or a feedback full size; delete gives its position back with
 * RESULT_DELETE.
 */
public class PreviewPhotoFragment extends YzBaseFragment<ViewDataBinding, NullModel, NullPresenter> {
    /**
     * Result code 3, checked by the caller together with the request code.
     */
    public static final int RESULT_DELETE = 3;
    public static final String POSITION = "position";
    /**
     * Private, since only launchForResult writes the path and this fragment reads it.
     */
    private static final String PATH = "path";
    private int position;
    private String path;

    public static void launchForResult(BaseView baseView, int position, String path, int requestCode) {
        FragmentIntent intent = new FragmentIntent(PreviewPhotoFragment.class);
        intent.putInt(POSITION, position);
        intent.putString(PATH, path);
        baseView.startFragmentForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_preview_photo;
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        if (intent != null) {
            // Falls back to 0 when the extra is missing.
            position = intent.getInt(POSITION, 0);
            path = intent.getString(PATH);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        YZTitleBar titleBar = view.findViewById(R.id.preview_photo_title_bar);
        titleBar.setHost(this);
        // The right view acts as delete; only the position goes back, not the path.
        titleBar.getRightView().setOnClickListener(v -> {
            FragmentIntent result = new FragmentIntent(PreviewPhotoFragment.class);
            result.putInt(POSITION, position);
            setResult(RESULT_DELETE, result);
            finish();
        });
        ImageLoaderHelper.getInstance().showBigImage("file://" + path, (YzImageView) view.findViewById(R.id.iv_photo), R.mipmap.square_holder2_640);
    }
}
