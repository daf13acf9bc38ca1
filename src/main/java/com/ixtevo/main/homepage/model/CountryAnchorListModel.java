/*
 * Model for the country anchor list: it forwards the page number, page size and area code to
 * MainHttpUtils and returns the wrapped request, which the presenter subscribes to.
 */
package com.ixtevo.main.homepage.model;

import com.ixtevo.entity.main.RespCountryAnchorRoom;
import com.ixtevo.main.homepage.contract.CountryAnchorListContract;
import com.ixtevo.main.http.MainHttpUtils;
import com.ixtevo.rx.ObservableWrapper;

public class CountryAnchorListModel implements CountryAnchorListContract.Model{
    @Override
    public ObservableWrapper<RespCountryAnchorRoom> getRoomsByCountry(int page, int pageSize, String areaCode) {
        return MainHttpUtils.getRoomsByCountry(page, pageSize, areaCode);
    }
}
