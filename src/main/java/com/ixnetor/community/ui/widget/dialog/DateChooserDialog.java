/*
 * Shows a bottom-anchored, screen-wide dialog with three wheels for year, month and day, driven by
 * a DateChooserController. A preset date from setTime or setRTLTime is applied in onCreate, so it
 * must be set before the dialog is created. The cancel button is hidden; confirm passes the
 * controller's date string to the listener, and every click closes the dialog.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.RespSyncMe;
import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.DateChooserController;
import com.ixnetor.community.ui.widget.dialog.listener.OnChoosedCompleteListener;

import kankan.wheel.widget.WheelView;

public class DateChooserDialog extends CustomDialog implements View.OnClickListener {
    /**
     * The preset date; a zero in any of the three fields means no preset.
     */
    private int year;
    private int month;
    private int day;

    private DateChooserController dateChooserController;
    private OnChoosedCompleteListener onChoosedCompleteListener;
    private Button btnCancel;
    private Button btnConfirm;
    private RespSyncMe.UserEntity user;

    public static DateChooserDialog newInstance(Context mContext) {
        DateChooserDialog dateChooserDialog = new DateChooserDialog(mContext, R.layout.view_date_chooser_layout);
        // Set here because onCreate passes this context to the controller.
        dateChooserDialog.mContext = mContext;
        // The width is set to the full screen width.
        dateChooserDialog.setWidth(ScreenUtils.getScreenWidth(mContext));
        return dateChooserDialog;
    }

    public DateChooserDialog(Context mContext, int resId) {
        super(resId, mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getContentView();
        // The controller is built once per dialog and reused if onCreate runs again, while init
        // runs on every create.
        if (dateChooserController == null) {
            WheelView wheel = (WheelView) view.findViewById(R.id.wv_year);
            WheelView wheel1 = (WheelView) view.findViewById(R.id.wv_month);
            WheelView wheel2 = (WheelView) view.findViewById(R.id.wv_day);
            wheel.setVisibleItems(7);
            wheel1.setVisibleItems(7);
            wheel2.setVisibleItems(7);
            dateChooserController = DateChooserController.newInstance(mContext, wheel, wheel1, wheel2);
        }

        dateChooserController.init();
        // The preset is applied only when all three values are non-zero.
        if (year != 0 && month != 0 && day != 0) {
            dateChooserController.setTime(year, month, day);
        }
        btnCancel = (Button) view.findViewById(R.id.bt_cancel);
        btnConfirm = (Button) view.findViewById(R.id.bt_confirm);
        // The cancel button is hidden, so confirm is the only button the user can reach.
        btnCancel.setVisibility(View.GONE);
        btnConfirm.setText(ResourceUtils.getString(R.string.ok));
        btnConfirm.setTextColor(ResourceUtils.getColor(R.color.dialog_back_ok));
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // On every start the window is pinned to the bottom of the screen and given the bottom
        // slide animation style.
        windowParams.gravity = Gravity.BOTTOM;
        window.setWindowAnimations(R.style.bottom_dialog_anim_style);
        window.setAttributes(windowParams);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                break;
            case R.id.bt_confirm:
                user = AccountInfoUtils.getCurrentUser();
                // The listener is called without a null check, so setOnChoosedCompleteListener
                // must be called before the user can confirm.
                onChoosedCompleteListener.onRegionChoosedComplete(dateChooserController.getDateString());
                break;

        }
        // Runs after either button, so any click closes the dialog.
        dismiss();
    }

    public void setTime(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    //RTL
    public void setRTLTime(int day, int month, int year) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setOnChoosedCompleteListener(OnChoosedCompleteListener onChoosedCompleteListener) {
        this.onChoosedCompleteListener = onChoosedCompleteListener;
    }
}
