package com.ixnetor.community.helper.pay;

import com.ixtevo.entity.hotdata.entity.RechargeHotData;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.util.DefaultAccountUtils;

import java.util.List;

/**
 * Picks the price of a recharge item for the user's country.
 */
public class PayHelper {

    /**
     * The price listed for the user's country (its calling code, as the login screen keeps it),
     * else the item's first price; null for an item without prices.
     */
    public static RechargeHotData.DataEntity.PriceEntity getPriceEntityByCurrentCountry(List<RechargeHotData.DataEntity.PriceEntity> prices) {
        if (prices == null || prices.isEmpty()) {
            return null;
        }
        String country = DefaultAccountUtils.getDefaultCountryCode().replace("+", "");
        for (RechargeHotData.DataEntity.PriceEntity price : prices) {
            if (StringUtils.equals(country, price.country)) {
                return price;
            }
        }
        return prices.get(0);
    }
}
