/*
 * Model for the main screen: one call fetches the opening-screen data, and the other sends an
 * image URL to MainHttpUtils.requestLogOpenScreen. Both return wrapped requests for the presenter
 * to subscribe to.
 */
package com.ixtevo.main.homepage.model;

import com.ixtevo.base.BaseBean;
import com.ixtevo.entity.main.RespOpenScreen;
import com.ixtevo.main.homepage.contract.MainContract;
import com.ixtevo.main.http.MainHttpUtils;
import com.ixtevo.rx.ObservableWrapper;

public class MainModel implements MainContract.Model {

    @Override
    public ObservableWrapper<RespOpenScreen> respOpenScreen() {
        return   MainHttpUtils.requestOpenScreen();
    }

    @Override
    public ObservableWrapper<BaseBean> respLogOpenScreen(String imgUrl) {
        return MainHttpUtils.requestLogOpenScreen(imgUrl);
    }
}
