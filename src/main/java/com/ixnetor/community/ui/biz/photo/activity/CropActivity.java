/*
 * Crops a picture file into a JPEG in the app cache and returns its path. goToCropAct packs the
 * picture path and the free-crop flag into the intent, and initView shows the picture and wires
 * cancel and confirm. crop decodes the file again and takes the centred square unless free crop is
 * set. It writes the result at quality 90 and returns it as RESULT_OK. A picture that can't be
 * decoded or written shows a toast and keeps the activity open. Cancel finishes without setting a
 * result, so the caller sees RESULT_CANCELED.
 */
package com.ixnetor.community.ui.biz.photo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Crops a picture for an avatar: the centred square of the picture, or the whole picture when a
 * free crop is allowed. The cropped JPEG's path goes back under EXTRA_CROP_PATH.
 */
public class CropActivity extends BaseActivity<ViewDataBinding, NullModel, NullPresenter> {

    /**
     * The key under which the caller reads the cropped file's path.
     */
    public static final String EXTRA_CROP_PATH = "crop_image_path";
    private static final String EXTRA_IMAGE_PATH = "extra_image_path";
    private static final String EXTRA_FREE_CROP = "extra_free_crop";

    private String imagePath;

    public static void goToCropAct(Uri uri, String imagePath, BaseView baseView, int requestCode) {
        // Defaults to the square crop.
        goToCropAct(uri, imagePath, false, baseView, requestCode);
    }

    public static void goToCropAct(Uri uri, String imagePath, boolean canFreeCrop, BaseView baseView, int requestCode) {
        Intent intent = new Intent(baseView.getContext(), CropActivity.class);
        intent.setData(uri);
        intent.putExtra(EXTRA_IMAGE_PATH, imagePath);
        intent.putExtra(EXTRA_FREE_CROP, canFreeCrop);
        baseView.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crop_account;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        imagePath = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        ((ImageView) findViewById(R.id.iv_crop_image)).setImageBitmap(BitmapFactory.decodeFile(imagePath));
        findViewById(R.id.tv_crop_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.tv_crop_confirm).setOnClickListener(v -> crop());
    }

    private void crop() {
        Bitmap source = BitmapFactory.decodeFile(imagePath);
        // Returns without finishing, so the user can still cancel.
        if (source == null) {
            ToastUtils.show(ResourceUtils.getString(R.string.pic_is_invalid));
            return;
        }
        Bitmap cropped = source;
        if (!getIntent().getBooleanExtra(EXTRA_FREE_CROP, false)) {
            // Example: a 1200×800 picture gives side 800 and offsets (200, 0), cutting 200 pixels
            // off each side.
            int side = Math.min(source.getWidth(), source.getHeight());
            cropped = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        }
        // The time in milliseconds in the name gives each crop its own file in the cache
        // directory.
        File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the stream on success and on failure.
        try (FileOutputStream stream = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (Exception e) {
            ToastUtils.show(ResourceUtils.getString(R.string.pic_is_invalid));
            return;
        }
        Intent data = new Intent();
        data.putExtra(EXTRA_CROP_PATH, out.getAbsolutePath());
        // The result is set before finish so that the caller receives it.
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
