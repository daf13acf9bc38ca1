/*
 * Lets a newly registered user pick an avatar and confirm a nickname before moving on. Taps on the
 * avatar image or its label open the album picker, and the returned photo is size-checked by the
 * presenter, stored in faceImage and previewed. The next button hands faceImage to the presenter's
 * upload, and skip goes to the presenter's next screen directly. getEtNickName exposes the trimmed
 * nickname to the presenter through the contract.
 */
package com.ixnetor.community.ui.biz.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.common.AlbumMediaEntity;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentAfterRegisterBinding;
import com.ixnetor.community.entity.zone.UploadPhotoBean;
import com.ixnetor.community.ui.biz.album.fragment.AlbumSelectActivity;
import com.ixnetor.community.ui.biz.login.contract.AfterRegisterContract;
import com.ixnetor.community.ui.biz.login.model.AfterRegisterModel;
import com.ixnetor.community.ui.biz.login.presenter.AfterRegisterPresenter;

import java.util.List;

/**
 * The step after phone registration: an avatar from the album and a nickname, or skip straight
 * to the main screen.
 */
public class AfterRegisterFragment extends YzBaseFragment<FragmentAfterRegisterBinding, AfterRegisterModel, AfterRegisterPresenter>
        implements AfterRegisterContract.View {

    /**
     * Request code passed to the album picker and checked in onActivityResult, so results of other
     * requests are ignored.
     */
    private static final int REQUEST_ALBUM = 1;
    /**
     * Local path of the chosen avatar; empty sends only the nickname.
     */
    private String faceImage = "";

    public static void launch(BaseView view) {
        view.startFragment(new FragmentIntent(AfterRegisterFragment.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_after_register;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Prefills the nickname only when a current user exists; otherwise the field starts empty.
        if (AccountInfoUtils.getCurrentUser() != null) {
            binding.etAfterRegisterNickname.setText(AccountInfoUtils.getCurrentUser().nickname);
        }
        binding.imgAfterRegisterAvatar.setOnClickListener(v -> chooseAvatar());
        binding.tvAfterRegisterAvatar.setOnClickListener(v -> chooseAvatar());
        binding.tvAfterRegisterNext.setOnClickListener(v -> presenter.upLoadPhoto(faceImage, getActivity()));
        binding.tvAfterRegisterSkip.setOnClickListener(v -> presenter.goAnchorRecommendFragment());
    }

    private void chooseAvatar() {
        AlbumSelectActivity.startFragment(this, 1, ResourceUtils.getString(R.string.choose_photo_from_album), 1, 0, 0, REQUEST_ALBUM);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, cancelled picks and missing data, and the avatar keeps its
        // previous value.
        if (requestCode != REQUEST_ALBUM || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<AlbumMediaEntity> result = data.getParcelableArrayListExtra(AlbumSelectActivity.EXTRA_RESULT);
        if (result == null || result.isEmpty()) {
            return;
        }
        // Only the first selected item is used.
        String path = result.get(0).getOriginalPath();
        // A picture that fails the presenter's size check is not stored, so faceImage keeps its
        // previous value and a toast explains why.
        if (presenter.isPicSizeOk(path)) {
            faceImage = path;
            ImageLoaderHelper.getInstance().showSmallImage("file://" + path, binding.imgAfterRegisterAvatar);
        } else {
            ToastUtils.show(ResourceUtils.getString(R.string.pic_is_invalid));
        }
    }

    @Override
    public String getEtNickName() {
        return binding.etAfterRegisterNickname.getText().toString().trim();
    }

    @Override
    public void upLoadPhotoSuccess(UploadPhotoBean bean) {
    }

    @Override
    public void upLoadPhotoFail(String msg) {
        ToastUtils.show(msg);
    }
}
