/*
 * Keeps a default country code, country name, phone number and ID in SharedPrefUtils under fixed
 * keys. initLocationFromServer asks the server for the user's country asynchronously. If the reply
 * holds a country, it stores the code and name, but only while no default phone is saved. If the
 * reply holds no country or the request fails, it falls back through initFromLocal to
 * CountryRegionInfoUtils. The getters pass fallback values when reading and normalize the results,
 * and the setter for the code makes sure it carries a "+" prefix.
 */
package com.ixnetor.common.util;

import com.ixtevo.entity.CountryRegionInfoBean;
import com.ixtevo.entity.MyCountryBean;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.utils.CountryRegionInfoUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.SharedPrefUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.R;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.helper.HttpUtils;

public class DefaultAccountUtils {

    /**
     * 初始化本地地区，获取服务器返回，如果获取不到，读取本地
     */
    public static void initLocationFromServer() {
        LogUtils.i("启动本地定位");
        // The result arrives later through the callback, so a read made right after this call can
        // still return the old or fallback values.
        HttpUtils.requestGetCountry("", "").subscribeUiHttpRequest(new HttpRxCallbackSubscriber<MyCountryBean>() {
            @Override
            public void onSuccess(MyCountryBean object) {
                if (object.httpRequestHasData() && object.getCountry() != null) {
                    // Because of the "+" prefix this string is never empty, so the check below
                    // rests on locname.
                    String countryCode = "+" + object.getCountry().getCid();
                    String locname = object.getCountry().getLocname();
                    // 账号输入为空时
                    boolean accountInputEmpty = StringUtils.isEmpty(getDefaultPhone());
                    // 设置了国家码而且设置了国家名字
                    boolean countryInfoHasSet = StringUtils.isNotEmpty(countryCode) && StringUtils.isNotEmpty(locname);
                    // A saved phone number blocks the overwrite. In that case nothing is stored
                    // and there is no local fallback either.
                    if (accountInputEmpty && countryInfoHasSet) {
                        setDefaultCountryCode(countryCode);
                        setDefaultCountryName(locname);
                    }
                } else {//服务器没有返回范围地区，从本地读取
                    initFromLocal();
                }

            }

            @Override
            public void onFailed(Throwable error) {
                // The base class handles the error first, then the local country info is used
                // instead.
                super.onFailed(error);
                initFromLocal();
            }
        });
    }

    /**
     * 从本地读取后设置账号
     */
    private static void initFromLocal() {
        CountryRegionInfoBean countryRegionInfoBean = CountryRegionInfoUtils.getCountryRegionInfo(BaseApplication.getAppContext());
        // When no local info is found, the values stored earlier are left unchanged.
        if (countryRegionInfoBean != null) {
            setDefaultCountryCode(countryRegionInfoBean.getCountryCode());
            setDefaultCountryName(countryRegionInfoBean.getCountry());
        }
    }

    /**
     * 获取保存的国家码，默认"+886"
     *
     * @return 如："+55"
     */
    public static String getDefaultCountryCode() {
        // This literal is passed to SharedPrefUtils as the fallback value for the code.
        String defaultValue = "+886";
        return getDefaultCountryCode(defaultValue);
    }

    /**
     * 获取保存的国家码
     *
     * @return 如："+55"
     */
    public static String getDefaultCountryCode(String defaultValue) {
        return SharedPrefUtils.readString("defaultCountryCode", defaultValue);
    }

    /**
     * 获取保存的国家码的数字形式
     *
     * @return 如：55
     */
    public static int getDefaultCountryCodeInt() {
        // Strips the "+" and converts the rest, so "+55" becomes 55.
        return StringUtils.toInt(getDefaultCountryCode().replace("+", ""));
    }

    /**
     * 获取保存的国家名字
     *
     * @return 如："泰国"
     */
    public static String getDefaultCountryName() {
        String defaultValue = ResourceUtils.getString(R.string.default_tw);
        return getDefaultCountryName(defaultValue);
    }


    /**
     * 获取保存的国家名字
     *
     * @return 如："泰国"
     */
    public static String getDefaultCountryName(String defaultValue) {
        return SharedPrefUtils.readString("defaultCountryName", defaultValue);
    }

    /**
     * 设置国家名
     *
     * @param defaultCountryName 如：泰国
     */
    public static void setDefaultCountryName(String defaultCountryName) {
        LogUtils.i("设置默认国家名字：" + defaultCountryName);
        SharedPrefUtils.write("defaultCountryName", defaultCountryName);
    }

    /**
     * @param defaultCountryCode 绝对国家码，如：+55
     */
    public static void setDefaultCountryCode(String defaultCountryCode) {
        // Normalizes the input before storing it: null or empty becomes "", "55" becomes "+55",
        // and "+55" is kept as is.
        if (StringUtils.isEmpty(defaultCountryCode)) {
            defaultCountryCode = "";
        } else if (!defaultCountryCode.startsWith("+")) {
            defaultCountryCode = "+" + defaultCountryCode;
        }
        LogUtils.i("设置默认国家码：" + defaultCountryCode);
        SharedPrefUtils.write("defaultCountryCode", defaultCountryCode);
    }

    public static void setDefaultPhone(String defaultPhone) {
        SharedPrefUtils.write("DefaultPhone", defaultPhone);
    }

    public static String getDefaultPhone() {
        return StringUtils.getNotNullString(SharedPrefUtils.readString("DefaultPhone"));
    }

    public static void setDefaultID(String defaultID) {
        SharedPrefUtils.write("defaultID", defaultID);
    }

    public static String getDefaultID() {
        return StringUtils.getNotNullString(SharedPrefUtils.readString("defaultID"));
    }

    private static boolean isLocationFromGoogleMap() {
        // True only when both the code and the name read as non-empty, using "" as the fallback
        // for each.
        return StringUtils.isNotEmpty(getDefaultCountryCode("")) && StringUtils.isNotEmpty(getDefaultCountryName(""));
    }
}
