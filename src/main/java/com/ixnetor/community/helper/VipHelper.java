/*
 * Caches VIP price lists as JSON in shared preferences and builds tip texts by filling placeholder
 * words in string resources. savePriceJson writes an entity under a caller-chosen key;
 * getPriceJson and getPriceMd5 read and parse that same key back. replaceStr picks a template by
 * TipsType and fills it from a VipPriceEntity or CancelMonthBean. The singleton itself holds no
 * state.
 */
package com.ixnetor.community.helper;

import com.ixtevo.base.BaseBean;
import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.SharedPrefUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.TimeUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.vip.CancelMonthBean;
import com.ixnetor.community.entity.vip.VipPriceEntity;

public class VipHelper {
    public static final String PRICE_KEY = "vip_price_key";//购买VIP
    /**
     * Placeholder words looked for in the resource strings; String.replace swaps every occurrence.
     */
    private static final String DESC = "desc";
    private static final String PRICE = "price";
    private static final String FAILURETIME = "failureTime";

    public enum TipsType {
        BUYTIPS, SUCCEEDTIPS, NOTENGOUGHTIPS, CANCELMONTH, CANCELMONTHSUCCEED
    }


    private static VipHelper mVipHelper;

    private VipHelper() {

    }

    public static synchronized VipHelper getInstance() {
        if (mVipHelper == null) {
            mVipHelper = new VipHelper();
        }
        return mVipHelper;
    }

    /**
     * 缓存数据
     *
     * @param vipPriceEntity
     */
    public void savePriceJson(VipPriceEntity vipPriceEntity, String key) {
        // An empty list is not written, so any list cached earlier under the key stays; the list
        // itself must be non-null.
        if (vipPriceEntity.getVipOrderList().size() == 0) {
            return;
        }
        SharedPrefUtils.write(key, JsonUtils.formatToJson(vipPriceEntity));
    }

    /**
     * 获取缓存
     */
    public VipPriceEntity getPriceJson(String key) {
        // Returns null when nothing is stored or when JsonUtils cannot parse the stored text.
        String s = SharedPrefUtils.readString(key, null);
        if (s == null) {
            return null;
        }
        VipPriceEntity Bean = JsonUtils.getBean(VipPriceEntity.class, s);
        if (Bean == null) {
            return null;
        }
        return Bean;
    }

    /**
     * Parses the whole cached entity only to read its md5, returning null in the same cases as
     * getPriceJson.
     */
    public String getPriceMd5(String key) {
        String s = SharedPrefUtils.readString(key, null);
        if (s == null) {
            return null;
        }
        VipPriceEntity Bean = JsonUtils.getBean(VipPriceEntity.class, s);
        if (Bean == null) {
            return null;
        }
        return Bean.getMd5();
    }

    public String replaceStr(TipsType type, String source) {
        // With a null bean, SUCCEEDTIPS, BUYTIPS and CANCELMONTHSUCCEED return an empty string.
        return replaceStr(type, source, null);
    }

    public String replaceStr(TipsType type, String source, BaseBean baseBean) {
        String str = "";
        switch (type) {
            case SUCCEEDTIPS:
                if (baseBean == null) {
                    return str;
                }
                // The bean must be a VipPriceEntity with at least one order; only the first order
                // is used.
                VipPriceEntity succeedBean = (VipPriceEntity) baseBean;
                str = ResourceUtils.getString(R.string.buy_vip_succeed_tips)
                        .replace(DESC, succeedBean.getVipOrderList().get(0).getTextDescription());
                break;
            case BUYTIPS:
                if (baseBean == null) {
                    return str;
                }
                VipPriceEntity permissionPriceEntity = (VipPriceEntity) baseBean;
                str = ResourceUtils.getString(R.string.buy_vip_tips).replace(DESC,
                        permissionPriceEntity.getVipOrderList().get(0).getTextDescription())
                        .replace(PRICE, permissionPriceEntity.getVipOrderList().get(0).getPrice() + "");
                break;
            case NOTENGOUGHTIPS:
                str = ResourceUtils.getString(R.string.buy_vip_not_enough_baoshi_tips);
                break;
            case CANCELMONTH:
                str = ResourceUtils.getString(R.string.vip_cancel_month_tips);
                break;
            case CANCELMONTHSUCCEED:
                if (baseBean == null) {
                    return str;
                }
                CancelMonthBean cancelMonthBean = (CancelMonthBean) baseBean;
                // The bean must be a CancelMonthBean; its failure time is formatted by
                // TimeUtils.timeParseYearMonthDay.
                str = ResourceUtils.getString(R.string.vip_cancel_month_succeed_tips)
                        .replace(FAILURETIME,
                                TimeUtils.timeParseYearMonthDay(cancelMonthBean.getFailureTime()));
                break;
        }
        return str;
    }

}
