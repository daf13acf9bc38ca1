/*
 * Menu built in code with three entries whose selected state mirrors the camera state read from
 * the callback. Attaching to a window passes INVISIBLE to setCameraMenuVisiable and detaching
 * passes VISIBLE, so the callback must be set before the view is shown for either to happen.
 * Clicks forward the wanted state to the callback.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.community.R;

/**
 * 主播的摄像头菜单：闪光灯、切换摄像头、美颜。弹出时（显示到窗口上）按当前状态刷新开关
 */
public class CameraMenuPopView extends LinearLayout implements View.OnClickListener {

    /**
     * Implemented by the host; the two query methods supply the state this view only mirrors.
     */
    public interface Callback {
        void setCameraMenuVisiable(int visiable);

        void clickFlashLight(boolean isOpen);

        void clickSwitchCamera();

        void clickBeautyFilter(boolean isOpen);

        boolean isFlashLightOn();

        boolean isBeautyFilterOn();
    }

    private Callback callback;
    private final TextView tvFlashLight;
    private final TextView tvSwitchCamera;
    private final TextView tvBeautyFilter;

    public CameraMenuPopView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Dark gray at alpha 0xCC, about 80% opaque.
        setBackgroundColor(0xCC222222);
        inflate(context, R.layout.view_camera_menu_pop, this);
        tvFlashLight = findViewById(R.id.tv_flash_light);
        tvSwitchCamera = findViewById(R.id.tv_switch_camera);
        tvBeautyFilter = findViewById(R.id.tv_beauty_filter);
        tvFlashLight.setOnClickListener(this);
        tvSwitchCamera.setOnClickListener(this);
        tvBeautyFilter.setOnClickListener(this);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (callback != null) {
            tvFlashLight.setSelected(callback.isFlashLightOn());
            tvBeautyFilter.setSelected(callback.isBeautyFilterOn());
            callback.setCameraMenuVisiable(View.INVISIBLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (callback != null) {
            callback.setCameraMenuVisiable(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks before setCallback do nothing.
        if (callback == null) {
            return;
        }
        if (v == tvFlashLight) {
            // The wanted state is the opposite of what is shown; afterwards the entry is reread
            // from the callback, so if the flash did not turn on it stays unselected.
            boolean open = !tvFlashLight.isSelected();
            callback.clickFlashLight(open);
            tvFlashLight.setSelected(callback.isFlashLightOn());
        } else if (v == tvSwitchCamera) {
            callback.clickSwitchCamera();
        } else if (v == tvBeautyFilter) {
            // The beauty entry is not reread after the click; its display only updates on the next
            // attach.
            callback.clickBeautyFilter(!tvBeautyFilter.isSelected());
        }
    }
}
