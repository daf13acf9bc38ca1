/*
 * Lets the signed-in user edit and save their profile. onViewCreated calls init() on the shared
 * EditUserInfoBean, fills the fields from it and from the current account, then asks the presenter
 * for sex options and for which fields may change. The presenter runs the sex, birthday and region
 * pickers with this fragment as host. The album result writes the avatar path into the bean, and
 * getCurrentData copies the typed name and signature into it before handing it over. The title
 * bar's right view saves through presenter.pushUserInfo.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.RespSyncMe;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.InfoChangedBean;
import com.ixnetor.community.entity.zone.EditUserInfoBean;
import com.ixnetor.community.entity.zone.UploadPhotoBean;
import com.ixnetor.community.ui.biz.zone.contract.ZoneInfoEditContract;
import com.ixnetor.community.ui.biz.zone.model.ZoneInfoEditModel;
import com.ixnetor.community.ui.biz.zone.presenter.ZoneInfoEditPresenter;
import com.ixnetor.community.ui.widget.SimpleItemView;
import com.ixnetor.community.util.YzToastUtils;

/**
 * Edits one's profile (the zone page's editor): avatar, nickname, sex, birthday, region and
 * signature; save sends what changed.
 */
public class ZoneInfoEditFragment extends YzBaseFragment<ViewDataBinding, ZoneInfoEditModel, ZoneInfoEditPresenter>
        implements ZoneInfoEditContract.View {
    public static final String IS_FROM_ZONE = "is_from_zone";
    public static final String EXTRA_DATA = "extra_data";
    /**
     * Matches the album pick in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 17;
    /**
     * Taken from EditUserInfoBean.getInstance(), so anything else reading that instance sees the
     * edits made here.
     */
    private final EditUserInfoBean editBean = EditUserInfoBean.getInstance();
    private YzImageView yivHead;
    private EditText etName;
    private EditText etSign;
    private SimpleItemView itemSex;
    private SimpleItemView itemBirthday;
    private SimpleItemView itemDistrict;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zone_info_edit;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        YZTitleBar titleBar = view.findViewById(R.id.zone_info_edit_title_bar);
        titleBar.setHost(this);
        titleBar.getRightView().setOnClickListener(v -> presenter.pushUserInfo());
        yivHead = view.findViewById(R.id.yiv_head);
        etName = view.findViewById(R.id.et_edit_name);
        etSign = view.findViewById(R.id.personal_des_tv);
        itemSex = view.findViewById(R.id.item_sex);
        itemBirthday = view.findViewById(R.id.item_birthday);
        itemDistrict = view.findViewById(R.id.item_district);
        view.findViewById(R.id.rl_user_head).setOnClickListener(v -> setHeaderPhoto());
        itemSex.setOnClickListener(v -> setSex());
        itemBirthday.setOnClickListener(v -> setBirthDay());
        // The region picker starts from the account's current address.
        itemDistrict.setOnClickListener(v -> presenter.setAddress(this, AccountInfoUtils.getCurrentUser().addr));

        // init() must run first: the avatar, name, sex and birthday shown below are read from the
        // bean afterwards.
        editBean.init();
        RespSyncMe.UserEntity user = AccountInfoUtils.getCurrentUser();
        // A null signature becomes "", and newSign starts equal to it, so an untouched signature
        // compares as unchanged.
        editBean.oldSign = user.sign == null ? "" : user.sign;
        editBean.newSign = editBean.oldSign;
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(editBean.faceimg), yivHead, R.mipmap.avatar_circle_holder);
        etName.setText(editBean.nickname);
        etSign.setText(editBean.oldSign);
        itemSex.setRightTextContent(sexText(editBean.sex));
        itemBirthday.setRightTextContent(editBean.birth);
        // With no address, the "city not set" text is shown instead.
        itemDistrict.setRightTextContent(StringUtils.isEmpty(user.addr) ? ResourceUtils.getString(R.string.city_not_set) : user.addr);
        // The change allowances come back through showInfoChanged.
        presenter.getSexConf();
        presenter.getInfoChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        // the presenter's pickers write into the edit data it took from this page
        presenter.isChange();
        // Each return to the page re-reads the region from the account. An empty address keeps the
        // text already shown.
        if (itemDistrict != null && StringUtils.isNotEmpty(AccountInfoUtils.getCurrentUser().addr)) {
            itemDistrict.setRightTextContent(AccountInfoUtils.getCurrentUser().addr);
        }
    }

    /**
     * A new avatar from the album, at least 800 x 800.
     */
    public void setHeaderPhoto() {
        // Picks from external images; the result returns to onActivityResult under
        // REQUEST_CODE_CHOOSE_PHOTO.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_PHOTO);
    }

    public void setSex() {
        presenter.setUserSex(this);
    }

    public void setBirthDay() {
        // The birthday picker opens at the bean's current date.
        presenter.setBirthDay(this, editBean.birth);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, a cancelled pick and a result without data.
        if (requestCode != REQUEST_CODE_CHOOSE_PHOTO || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // A URI that cannot be resolved to a file path yields null, and the avatar stays as it
        // was.
        String path = ImageUtil.getImagePathFromSystemPhotoUri(getContext(), data.getData());
        if (path == null) {
            return;
        }
        // An image the presenter rejects by size leaves both the bean and the avatar unchanged.
        if (!presenter.isPicSizeOk(path)) {
            YzToastUtils.show(ResourceUtils.getString(R.string.pic_is_invalid));
            return;
        }
        // Only the local path is stored here; nothing in this method uploads it.
        editBean.faceimg = path;
        ImageLoaderHelper.getInstance().showSmallImage("file://" + path, yivHead, R.mipmap.avatar_circle_holder);
    }

    private String sexText(int sex) {
        // 1 maps to boy and 0 to girl; any other value, e.g. 2 or -1, maps to sex_xx.
        return ResourceUtils.getString(sex == 1 ? R.string.sex_boy : sex == 0 ? R.string.sex_girl : R.string.sex_xx);
    }

    @Override
    public void showInfoChanged(InfoChangedBean.InfoChanged infoChanged) {
        if (infoChanged == null) {
            return;
        }
        // A count above 0 keeps the field editable, and 0 or below disables it. A null result
        // leaves both fields as laid out.
        etName.setEnabled(infoChanged.nickname > 0);
        itemSex.setEnabled(infoChanged.sex > 0);
    }

    @Override
    public void upLoadPhotoFail(String desc) {
        YzToastUtils.show(desc);
    }

    @Override
    public void upLoadPhotoSuccess(UploadPhotoBean bean) {
    }

    @Override
    public void setBirthDaySuc(String birthTime) {
        // The picker's text is shown as given.
        itemBirthday.setRightTextContent(birthTime);
    }

    @Override
    public void setSexSuc(int sex) {
        itemSex.setRightTextContent(sexText(sex));
    }

    @Override
    public EditUserInfoBean getCurrentData() {
        // Trimmed before storing, e.g. "  Ann " is stored as "Ann". Reading the fields here means
        // the bean holds what is on screen at the moment of asking.
        editBean.nickname = etName.getText().toString().trim();
        editBean.newSign = etSign.getText().toString().trim();
        return editBean;
    }

    @Override
    public void onEditUserInfoFailed(int error, String desc) {
        // Same rule as the fan list: an empty description gives the network-error toast.
        if (StringUtils.isEmpty(desc)) {
            YzToastUtils.showNetWorkError();
        } else {
            YzToastUtils.show(desc);
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter's dialog is closed while the view still exists, so it is not left up after
        // its page is gone.
        presenter.dimissDialog();
        super.onDestroyView();
    }
}
