/*
 * Popup panel of seek bars and five level buttons that edits a shared AbsFilterConfig and pushes
 * each change to the camera filter. initPresetFilterSettings() must run first with the config to
 * edit: it hides the controls that filterType 2 lacks, syncs the bars from the config and applies
 * it. After that, user drags go through updateSeekBar to a per-property setter, which writes the
 * field on the subtype that matches filterType. The level and default buttons rewrite the config
 * in bulk. Every path ends in updateView(), which re-syncs the bars, and updateToCameraPreview(),
 * which applies the config through the live or single-call filter manager chosen by beautyType.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.beauty.SingleCallFilterManager;
import com.ixnetor.community.helper.live.filter.AbsFilterConfig;
import com.ixnetor.community.helper.live.filter.FilterManager;
import com.ixnetor.community.helper.live.filter.PgFilterConfig;
import com.ixnetor.community.helper.live.filter.PgFilterConfigWithBigEyesSlimFace;
import com.ixnetor.community.helper.live.filter.QiniuFilterConfig;

public class BeautyFilterSettingsPopupView extends FrameLayout implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    private SeekBar seekBar_whiten, seekBar_pink, seekBar_redden, seekBar_softSkin;
    private TextView tv_leve0, tv_leve1, tv_leve2, tv_leve3, tv_leve4, tv_default;
    private View     filter_setting_container;
    /**
     * The config being edited is stored as passed in and changed in place, so the caller's object
     * sees every change. It must be set before the user touches any control other than tv_default.
     */
    private AbsFilterConfig absFilterConfig;
    private SetChangeSeekbarCallback mChangeSeekbarCallback;
    private LinearLayout ll_pink_container;
    private LinearLayout ll_slim_face_big_eyes_container;
    private SeekBar      seekBar_big_eyes, seekBar_slim_face;
    /**
     * With LIVE, updates go to FilterManager and the slim-face/big-eyes row is shown; with
     * SINGLECALL, updates go to SingleCallFilterManager and that row is hidden.
     */
    public static final int LIVE       = 0;
    public static final int SINGLECALL = 1;
    // 字节美颜、美型的直播素材节点
    public static final String NODE_BEAUTY_LIVE = "beauty_Android_live";
    public static final String NODE_RESHAPE_LIVE = "reshape_live";
    /**
     * Defaults to LIVE, which the AttributeSet constructor keeps because it cannot pass a type.
     */
    private              int     beautyType = LIVE;

    /** The live form (LIVE), as the start-live page uses it. */
    public BeautyFilterSettingsPopupView(Context context) {
        this(context, LIVE);
    }

    /**
     * The type must be stored before init(), because init() reads beautyType to decide whether the
     * slim-face/big-eyes row is shown.
     */
    public BeautyFilterSettingsPopupView(Context context, int type) {
        super(context);
        beautyType = type;
        init();
    }

    public BeautyFilterSettingsPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setChangeSeekbarCallback(SetChangeSeekbarCallback changeSeekbarCallback) {
        mChangeSeekbarCallback = changeSeekbarCallback;
    }

    /**
     * Inflates the layout into this FrameLayout, binds the views and registers this object as
     * listener for all six bars and all six buttons. The visibility set here can later be narrowed
     * by initPresetFilterSettings().
     */
    private void init() {
        LayoutInflater.from(getContext())
                      .inflate(R.layout.view_beauty_filter_settings, this);
        seekBar_whiten = findViewById(R.id.seekBar_whiten);
        ll_pink_container = findViewById(R.id.ll_pink_container);
        seekBar_pink = findViewById(R.id.seekBar_pink);
        seekBar_slim_face = findViewById(R.id.seekBar_slim_face);
        seekBar_big_eyes = findViewById(R.id.seekBar_big_eyes);
        seekBar_pink = findViewById(R.id.seekBar_pink);
        ll_slim_face_big_eyes_container = findViewById(R.id.ll_slim_face_big_eyes_container);
        seekBar_softSkin = findViewById(R.id.seekBar_softSkin);
        seekBar_redden = findViewById(R.id.seekBar_redden);
        tv_default = findViewById(R.id.tv_default);
        filter_setting_container = findViewById(R.id.filter_setting_container);
        ll_slim_face_big_eyes_container.setVisibility(beautyType == LIVE ? View.VISIBLE : View.GONE);
        tv_leve0 = findViewById(R.id.tv_leve0);
        tv_leve1 = findViewById(R.id.tv_leve1);
        tv_leve2 = findViewById(R.id.tv_leve2);
        tv_leve3 = findViewById(R.id.tv_leve3);
        tv_leve4 = findViewById(R.id.tv_leve4);
        tv_leve0.setOnClickListener(this);
        tv_leve1.setOnClickListener(this);
        tv_leve2.setOnClickListener(this);
        tv_leve3.setOnClickListener(this);
        tv_leve4.setOnClickListener(this);
        seekBar_whiten.setOnSeekBarChangeListener(this);
        seekBar_pink.setOnSeekBarChangeListener(this);
        seekBar_softSkin.setOnSeekBarChangeListener(this);
        seekBar_redden.setOnSeekBarChangeListener(this);
        seekBar_slim_face.setOnSeekBarChangeListener(this);
        seekBar_big_eyes.setOnSeekBarChangeListener(this);
        tv_default.setOnClickListener(this);
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        LogUtils.i("progress:" + progress);
        // Only user drags are forwarded. updateView() calls setProgress from code, which arrives
        // here with fromUser false, so syncing the bars does not loop back into the setters.
        if (fromUser) updateSeekBar(seekBar);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public void initPresetFilterSettings(AbsFilterConfig presetConfig) {
        long start = System.currentTimeMillis();
        LogUtils.i("initPresetFilterSettings:" + presetConfig.toString());
        absFilterConfig = presetConfig;
        // Only filterType 2 changes visibility here. INVISIBLE keeps the pink row's space in the
        // layout, while GONE collapses the slim-face/big-eyes row; for types 1 and 3 the
        // visibility from init() stays.
        switch (absFilterConfig.filterType) {
            case 2:/// 七牛内建美颜，没有粉嫩、大眼和瘦脸
                ll_pink_container.setVisibility(View.INVISIBLE);
                ll_slim_face_big_eyes_container.setVisibility(View.GONE);
                ToastUtils.debugApp("使用内建美颜，不存在粉嫩");
                break;
        }
        // The preset is applied to the preview right away, so the filter reflects it without any
        // user input.
        updateView();
        updateToCameraPreview();
        log("cost time:" + (System.currentTimeMillis() - start));
    }

    private void log(String msg) {
        LogUtils.i("BeautyFilterSettingsPopupView:" + msg);
    }

    /**
     * 美白
     */
    private void setWhiten(int whitenProgress) {
        log("setWhiten->" + whitenProgress);
        // The cast follows filterType: type 2 is QiniuFilterConfig, and types 1 and 3 are
        // PgFilterConfig. Any other type writes nothing but still re-syncs the bars and reapplies
        // the filter.
        switch (absFilterConfig.filterType) {
            case 2:/// 七牛
                ((QiniuFilterConfig) absFilterConfig).white = whitenProgress;
                break;
            case 1:/// PG
            case 3:// PG
                ((PgFilterConfig) absFilterConfig).white = whitenProgress;
                break;
        }
        updateView();
        updateToCameraPreview();
    }

    /**
     * 大眼
     */
    private void setBigEyes(int ProgressValue) {
        log("setWhiten->" + ProgressValue);
        // Only type 3 has a big-eyes field. For other types the method returns before updateView()
        // and updateToCameraPreview(), so the drag changes neither the config nor the preview.
        switch (absFilterConfig.filterType) {
            case 3:// PG 带大眼瘦脸
                ((PgFilterConfigWithBigEyesSlimFace) absFilterConfig).bigEyes = ProgressValue;
                break;
            default:
                return;
        }
        updateView();
        updateToCameraPreview();
    }

    /**
     * 瘦脸
     */
    private void setSlimFace(int ProgressValue) {
        log("setSlimFace->" + ProgressValue);
        // Same type-3-only rule as setBigEyes, for the slim-face field.
        switch (absFilterConfig.filterType) {
            case 3:// PG 带大眼瘦脸
                ((PgFilterConfigWithBigEyesSlimFace) absFilterConfig).slimFace = ProgressValue;
                break;
            default:
                return;
        }
        updateView();
        updateToCameraPreview();
    }


    /**
     * 红润
     */
    private void setRedden(int whitenProgress) {
        log("setRedden->" + whitenProgress);
        switch (absFilterConfig.filterType) {
            case 2:/// 七牛
                ((QiniuFilterConfig) absFilterConfig).red = whitenProgress;
                break;
            case 1:/// PG
            case 3:// PG
                ((PgFilterConfig) absFilterConfig).red = whitenProgress;
                break;
        }
        updateView();
        updateToCameraPreview();
    }


    /**
     * Dispatches on the bar object itself rather than its id. The progress reaches the config
     * unscaled, so progress 37 is stored as 37 in whichever field the bar maps to.
     */
    private void updateSeekBar(SeekBar seekBar) {
        log("updateView->" + seekBar.getProgress());
        int seekBarProgress = seekBar.getProgress();
        if (seekBar == seekBar_pink) {
            setPink(seekBarProgress);
        } else if (seekBar == seekBar_whiten) {
            setWhiten(seekBarProgress);
        } else if (seekBar == seekBar_softSkin) {
            setSoftlength(seekBarProgress);
        } else if (seekBar == seekBar_redden) {
            setRedden(seekBarProgress);
        }else if (seekBar==seekBar_big_eyes){
            setBigEyes(seekBarProgress);
        }else if (seekBar==seekBar_slim_face){
            setSlimFace(seekBarProgress);
        }

    }

    /**
     * 粉嫩
     */
    private void setPink(int whitenProgress) {
        log("setPink->" + whitenProgress);
        // Only types 1 and 3 (PgFilterConfig) carry pink. For type 2, whose pink row is hidden,
        // nothing is written, though the bars are still re-synced and the filter reapplied.
        switch (absFilterConfig.filterType) {
            case 1:/// PG
            case 3:// PG
                ((PgFilterConfig) absFilterConfig).pink = whitenProgress;
                break;
        }
        updateView();
        updateToCameraPreview();
    }

    /**
     * Picks the manager by beautyType; a value other than LIVE or SINGLECALL applies nothing.
     */
    private void updateToCameraPreview() {
        switch (beautyType) {
            case LIVE:
                FilterManager.getInstance()
                             .setSkinFilter();
                break;
            case SINGLECALL:
                SingleCallFilterManager.getInstance()
                                       .setSkinFilter();
                break;
        }

    }

    /**
     * 磨皮
     */
    private void setSoftlength(int whitenProgress) {
        log("setSoftlength->" + whitenProgress);
        switch (absFilterConfig.filterType) {
            case 2:/// 七牛
                ((QiniuFilterConfig) absFilterConfig).softLength = whitenProgress;
                break;
            case 1:/// PG
            case 3:// PG
                ((PgFilterConfig) absFilterConfig).softLength = whitenProgress;
                break;
        }
        updateView();
        updateToCameraPreview();
    }


    public interface SetChangeSeekbarCallback {
        void changeCallback(int whiten, int pink, int softenss, int redden);

        void setDefault(int mFilterType);
    }

    @Override
    public void onClick(View v) {
        // tv_leve0 to tv_leve4 map to preset levels 0 to 4, so tapping tv_leve2 calls
        // loadPresetLevel(2). Here the preview is updated before the bars are re-synced, which is
        // the reverse of the order the setters use.
        switch (v.getId()) {
            case R.id.tv_leve0:
            case R.id.tv_leve1:
            case R.id.tv_leve2:
            case R.id.tv_leve3:
            case R.id.tv_leve4:
                int filterLevel = 0;
                if (v.getId() == R.id.tv_leve1) {
                    filterLevel = 1;

                } else if (v.getId() == R.id.tv_leve2) {
                    filterLevel = 2;

                } else if (v.getId() == R.id.tv_leve3) {
                    filterLevel = 3;

                } else if (v.getId() == R.id.tv_leve4) {
                    filterLevel = 4;

                } else if (v.getId() == R.id.tv_leve0) {
                    filterLevel = 0;

                }
                absFilterConfig.loadPresetLevel(filterLevel);
                updateToCameraPreview();
                updateView();
                break;
            case R.id.tv_default:

                // setDefault() is called only when a config has been set; the preview and the bars
                // are then refreshed as they are for the level buttons.
                if (absFilterConfig != null) {
                    absFilterConfig.setDefault();
                }
                updateToCameraPreview();
                updateView();
                break;
        }
    }

    /**
     * Pushes the config into the bars by type: type 3 sets all six bars, type 1 sets four (no
     * big-eyes or slim-face), and type 2 sets three (no pink). Other types leave the bars
     * unchanged. The level highlight is then rebuilt from beautyFilterLevel.
     */
    private void updateView() {
        switch (absFilterConfig.filterType) {
            case 3:
                PgFilterConfigWithBigEyesSlimFace pgFilterConfigWithBigEyes = (PgFilterConfigWithBigEyesSlimFace) absFilterConfig;
                seekBar_redden.setProgress(pgFilterConfigWithBigEyes.red);
                seekBar_pink.setProgress(pgFilterConfigWithBigEyes.pink);
                seekBar_whiten.setProgress(pgFilterConfigWithBigEyes.white);
                seekBar_softSkin.setProgress(pgFilterConfigWithBigEyes.softLength);
                seekBar_big_eyes.setProgress(pgFilterConfigWithBigEyes.bigEyes);
                seekBar_slim_face.setProgress(pgFilterConfigWithBigEyes.slimFace);
                break;
            case 1:
                PgFilterConfig pgFilterConfig = (PgFilterConfig) absFilterConfig;
                seekBar_redden.setProgress(pgFilterConfig.red);
                seekBar_pink.setProgress(pgFilterConfig.pink);
                seekBar_whiten.setProgress(pgFilterConfig.white);
                seekBar_softSkin.setProgress(pgFilterConfig.softLength);
                break;
            case 2:
                QiniuFilterConfig qiniuFilterConfig = (QiniuFilterConfig) absFilterConfig;
                seekBar_redden.setProgress(qiniuFilterConfig.red);
                seekBar_whiten.setProgress(qiniuFilterConfig.white);
                seekBar_softSkin.setProgress(qiniuFilterConfig.softLength);
                break;
        }
        //先显示设置容器，级别为0时再隐藏
        filter_setting_container.setVisibility(VISIBLE);
        // All five buttons are cleared first, so exactly one is selected for levels 0 to 4. For
        // any other level none is selected and the container stays visible.
        tv_leve0.setSelected(false);
        tv_leve1.setSelected(false);
        tv_leve2.setSelected(false);
        tv_leve3.setSelected(false);
        tv_leve4.setSelected(false);
        switch (absFilterConfig.beautyFilterLevel) {
            case 0:
                // Level 0 hides filter_setting_container; levels 1 to 4 leave it visible.
                filter_setting_container.setVisibility(GONE);
                tv_leve0.setSelected(true);
                break;
            case 1:
                tv_leve1.setSelected(true);
                break;
            case 2:
                tv_leve2.setSelected(true);
                break;
            case 3:
                tv_leve3.setSelected(true);
                break;
            case 4:
                tv_leve4.setSelected(true);
                break;
            default:
                break;
        }
    }
}
