/*
 * Bottom-anchored, full-width sheet offering phone login, phone registration or cancel. The caller
 * sets a LoginOrRegisteListener and then shows the dialog. onCreate inflates the layout, pins the
 * window to the bottom at screen width, and routes all three buttons to the single onClick switch.
 * That switch forwards login or registration to the listener and then closes the sheet.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.community.R;

public class PhoneLoginDialog extends Dialog implements View.OnClickListener {

    private TextView btn_registe;

    private TextView btn_cancel;

    private TextView btn_login;

    private Context context;

    private LoginOrRegisteListener loginOrRegisteListener;

    private View fillView;

    public PhoneLoginDialog(Context context) {
        // The style resource sets the window's look, and the context is kept for the screen-width
        // lookup in onCreate.
        super(context, R.style.animation_from_bottom_dialog);
        this.context = context;
    }

    /**
     * 设置监听
     *
     * @param loginOrRegisteListener
     */
    public void setLoginOrRegisteListener(LoginOrRegisteListener loginOrRegisteListener) {
        this.loginOrRegisteListener = loginOrRegisteListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_phone_login);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Gravity and width are set on the window's attributes so the sheet sits at the bottom and
        // spans the full screen width in pixels.
        lp.gravity = Gravity.BOTTOM;
        lp.width = ScreenUtils.getScreenWidth(context);

        btn_cancel = (TextView) findViewById(R.id.btn_cancel);
        btn_registe = (TextView) findViewById(R.id.btn_registe);
        btn_login = (TextView) findViewById(R.id.btn_login);

        btn_login.setOnClickListener(this);
        btn_registe.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id, so each button must keep the id its case expects.
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_registe:
                // With no listener set, the register and login buttons do nothing and the sheet
                // stays open; cancel always closes it.
                if (loginOrRegisteListener != null) {
                    loginOrRegisteListener.registeWithPhone();
                    dismiss();
                }
                break;
            case R.id.btn_login:
                if (loginOrRegisteListener != null) {
                    loginOrRegisteListener.loginWithPhone();
                    dismiss();
                }
                break;

            default:
                break;
        }
    }

    /**
     * 登录或注册监听
     */
    public interface LoginOrRegisteListener {
        /**
         * 登录监听
         */
        void loginWithPhone();

        /**
         * 注册监听
         */
        void registeWithPhone();
    }
}
