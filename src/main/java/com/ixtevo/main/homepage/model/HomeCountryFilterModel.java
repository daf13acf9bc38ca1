/*
 * Model for the country filter: it passes page, page size and type to MainHttpUtils.getCountryShow
 * and returns the wrapped request for the presenter to subscribe to.
 */
package com.ixtevo.main.homepage.model;

import com.ixtevo.entity.main.RespCountryListBean;
import com.ixtevo.main.homepage.contract.HomeCountryFilterContract;
import com.ixtevo.main.http.MainHttpUtils;
import com.ixtevo.rx.ObservableWrapper;

public class HomeCountryFilterModel implements HomeCountryFilterContract.Model {
    @Override
    public ObservableWrapper<RespCountryListBean> getCountryShow(int page, int page_size, int type) {
        return MainHttpUtils.getCountryShow(page, page_size, type);
    }
}
