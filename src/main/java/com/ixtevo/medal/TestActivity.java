/*
 * Sets up just enough of the app to run the medal wall alone. It registers the application
 * context, configures the HTTP connection, account data and host manager, then starts
 * MedalWallFragment and initializes image loading. Each request-parameter callback returns null,
 * and the host manager is given only the host from HostBean.buildTest().
 */
package com.ixtevo.medal;

import android.os.Bundle;

import com.allen.fragmentstack.FragmentIntent;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.http.BaseNetParamCallback;
import com.ixtevo.http.connection.YzHttpConnection;
import com.ixtevo.http.connection.hostmanager.HostBean;
import com.ixtevo.http.connection.hostmanager.HostManager;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.medal.ui.fragment.MedalWallFragment;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.util.DirManager;
import com.ixnetor.medal.mvp.R;

public class TestActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity itself is registered as the shared BaseApplication context before any
        // initializer below runs.
        BaseApplication.setContext(this);
        // The cache path comes from DirManager.getCacheFile with an empty first argument and the
        // name http_cache; the size argument is 1024 * 10 = 10240, and the next argument is an
        // empty string.
        YzHttpConnection.getInstance().init(this, DirManager.getCacheFile("", "http_cache").getPath(), 1024 * 10
                , "", new BaseNetParamCallback() {
                    // Each of the nineteen getters in this callback returns null, so the
                    // connection receives no uid, token, device, channel or locale values.
                    @Override
                    public String getUid() {
                        return null;
                    }


                    @Override
                    public String getToken() {
                        return null;
                    }


                    @Override
                    public String getImei() {
                        return null;
                    }

                    @Override
                    public String getImsi() {
                        return null;
                    }

                    @Override
                    public String getOs() {
                        return null;
                    }

                    @Override
                    public String getAppversion() {
                        return null;
                    }

                    @Override
                    public String getManufactruer() {
                        return null;
                    }

                    @Override
                    public String getModel() {
                        return null;
                    }

                    @Override
                    public String currentLanguage() {
                        return null;
                    }

                    @Override
                    public String getPkg() {
                        return null;
                    }

                    @Override
                    public String getDriverid() {
                        return null;
                    }

                    @Override
                    public String getPrchannel() {
                        return null;
                    }

                    @Override
                    public String getCurrentLarea() {
                        return null;
                    }

                    @Override
                    public String getAdvertisingId() {
                        return null;
                    }

                    @Override
                    public String getCid() {
                        return null;
                    }

                    @Override
                    public String getCert() {
                        return null;
                    }

                    @Override
                    public String getBrand() {
                        return null;
                    }

                    @Override
                    public String getBootloader() {
                        return null;
                    }

                    @Override
                    public String getDevice() {
                        return null;
                    }
                });
        // Account data and the host manager are set up after the HTTP connection. The host manager
        // is then limited to a single host.
        AccountInfoUtils.initApplication(this);
        HostManager.getInstance().initHostManager(this);
        HostManager.getInstance().setHostOnly(HostBean.buildTest());

        // The medal wall is started before Fresco and ImageLoaderHelper are initialized in the
        // next call.
        startFragment(new FragmentIntent(MedalWallFragment.class));

        intImageLoad();

    }

    /**
     * Initializes Fresco first, then ImageLoaderHelper with a default Config and this activity's
     * context.
     */
    private void intImageLoad() {
        Fresco.initialize(this);
        ImageLoaderHelper.init(new ImageLoaderHelper.Config(), getContext());

    }

    /**
     * activity_test and the yy container are the ids this activity reports to BaseActivity.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected int getContainerId() {
        return R.id.yy;
    }
}
