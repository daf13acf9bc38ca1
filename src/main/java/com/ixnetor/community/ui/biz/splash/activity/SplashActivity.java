package com.ixnetor.community.ui.biz.splash.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.AdvertisePicHelper;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The launcher. It shows the launch ad when one is stored and may be shown, then hands on to
 * MainActivity, which opens login or home, with the extras it was launched with (the data of a
 * push tapped in the tray, which the home routes).
 */
public class SplashActivity extends BaseActivity<ViewDataBinding, NullModel, NullPresenter> {

    /**
     * How long a launch ad stays before the app goes on.
     */
    private static final long AD_MILLIS = 2000;

    private Disposable adDisposable;
    private final Runnable goMain = this::goMain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImageView adView = findViewById(R.id.iv_splash_ad);
        adDisposable = AdvertisePicHelper.getInstance()
                .getLocalLaunchAdPic(ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenHeight(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    adView.setImageBitmap(bitmap);
                    BaseApplication.commonHandler.postDelayed(goMain, AD_MILLIS);
                }, error -> goMain());
    }

    private void goMain() {
        if (isFinishing()) {
            return;
        }
        MainActivity.start(this, MainActivity.ACTION_MAIN, getIntent().getExtras());
        finish();
    }

    @Override
    protected void onDestroy() {
        BaseApplication.commonHandler.removeCallbacks(goMain);
        if (adDisposable != null) {
            adDisposable.dispose();
        }
        super.onDestroy();
    }
}
