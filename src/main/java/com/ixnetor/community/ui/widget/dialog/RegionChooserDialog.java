/*
 * Bottom sheet with two linked wheels for choosing a province and a city; on confirm it saves the
 * chosen address to the server and to the cached user. newInstance sets the context, layout and
 * screen width. setRegion and the listener should be set before the first show, because onCreate
 * reads province and city to preselect them. onCreate builds the RegionChooserController once,
 * reloads its data and wires the buttons, and onStart anchors the window to the bottom with a
 * slide animation. Confirm sends an update request, and only a response code of 1 updates local
 * state, notifies the listener and closes the sheet.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.RespSyncMe;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.utils.StringUtils;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.EditInfoBean;
import com.ixnetor.community.helper.RegionChooserController;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.widget.dialog.listener.OnChoosedCompleteListener;
import com.ixnetor.community.util.YzToastUtils;

import kankan.wheel.widget.WheelView;

public class RegionChooserDialog extends CustomDialog implements
        View.OnClickListener {

    /**
     * Created lazily in onCreate and reused if onCreate runs again, so the same wheels keep the
     * same controller.
     */
    private RegionChooserController regionChooserController;
    private OnChoosedCompleteListener onRegionChoosedCompleteListener;

    /**
     * Preselection values set by setRegion; onCreate applies them only when both are non-empty.
     */
    private String province;
    private String city;
    private Button btnCancel;
    private Button btnConfirm;
    private RespSyncMe.UserEntity user;

    public static RegionChooserDialog newInstance(FragmentActivity mContext) {

        RegionChooserDialog rcd = new RegionChooserDialog(mContext,
                R.layout.view_region_chooser_layout);
        rcd.mContext = mContext;
        rcd.setLayout(R.layout.view_region_chooser_layout);
        rcd.setWidth(ScreenUtils.getScreenWidth(mContext));
        return rcd;
    }

    public RegionChooserDialog(Context context, int layoutId) {
        super(layoutId, context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = getContentView();
        if (regionChooserController == null) {
            WheelView wvProvince = (WheelView) contentView
                    .findViewById(R.id.wv_province);
            WheelView wvCity = (WheelView) contentView.findViewById(R.id.wv_city);
            // Shows seven rows on each wheel.
            wvProvince.setVisibleItems(7);// 设置显示行数
            wvCity.setVisibleItems(7);
            regionChooserController = RegionChooserController.newInstance(
                    mContext, wvProvince, wvCity);
        }
        // loadData runs on every onCreate, and the preselection is applied after it, so it targets
        // the freshly loaded wheel items.
        regionChooserController.loadData();
        if (StringUtils.isNotEmpty(province) && StringUtils.isNotEmpty(city)) {
            regionChooserController.updateProvinceAndCity(province, city);
        }
        btnCancel = (Button) contentView.findViewById(R.id.bt_cancel);
        btnConfirm = (Button) contentView.findViewById(R.id.bt_confirm);
        // The cancel button is hidden, which leaves confirm as the only visible button, relabelled
        // and recoloured here; its onClick case still dismisses if it is ever shown.
        btnCancel.setVisibility(View.GONE);
        btnConfirm.setText(ResourceUtils.getString(R.string.ok));
        btnConfirm.setTextColor(ResourceUtils.getColor(R.color.dialog_back_ok));
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onStart() {

        super.onStart();
        // 窗口贴底显示，并使用底部弹出动画
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        window.setWindowAnimations(R.style.bottom_dialog_anim_style);
        window.setAttributes(params);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_confirm:
                user = AccountInfoUtils.getCurrentUser();
                // Sends the new address together with the current birth date and nickname from the
                // cached user, so those two fields are resubmitted unchanged; the last argument is
                // null.
                HttpUtils.updateUserInfo(regionChooserController.getAddress(), user.birth, user.nickname, null)
                        .subscribeUiHttpRequest(new RxCallbackSubscriber<EditInfoBean>() {
                            @Override
                            public void onSuccess(EditInfoBean t) {
                                // Code 1 means success. The cached user's addr is updated and
                                // saved, and the listener receives the same address string. If no
                                // listener is set, the cache update is skipped, but the dialog
                                // still closes.
                                if (t.getCode() == 1) {
                                    if (onRegionChoosedCompleteListener != null) {
                                        user.addr = regionChooserController.getAddress();
                                        AccountInfoUtils.saveChange();
                                        onRegionChoosedCompleteListener.onRegionChoosedComplete(regionChooserController
                                                .getAddress());
                                    }
                                    dismiss();
                                } else {
                                    YzToastUtils.show(R.string.area_modify_fail);
                                }
                            }

                            @Override
                            public void onFailed(int code, String msg) {
                                // A transport or server failure keeps the sheet open and shows a
                                // generic network error toast after the base handling.
                                super.onFailed(code, msg);
                                YzToastUtils.showNetWorkError();
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * 默认选中的省份和城市
     *
     * @param province
     * @param city
     */
    public void setRegion(String province, String city) {
        this.province = province;
        this.city = city;
    }

    public void setOnRegionChoosedCompleteListener(
            OnChoosedCompleteListener onRegionChoosedCompleteListener) {
        this.onRegionChoosedCompleteListener = onRegionChoosedCompleteListener;
    }

}
