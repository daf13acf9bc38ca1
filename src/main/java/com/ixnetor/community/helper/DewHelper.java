package com.ixnetor.community.helper;

import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.SharedPrefUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.dew.DewEntity;

/**
 * Caches the dew exchange price list as JSON in shared preferences, so a reply saying the prices
 * are unchanged can be answered from it, and builds the texts of the exchange dialogs.
 */
public class DewHelper {
    private static final DewHelper INSTANCE = new DewHelper();

    public static DewHelper getInstance() {
        return INSTANCE;
    }

    public void savePriceJson(DewEntity entity, String key) {
        if (entity.getData() == null || entity.getData().isEmpty()) {
            return;
        }
        SharedPrefUtils.write(key, JsonUtils.formatToJson(entity));
    }

    /** The cached price list, or null when none is stored. */
    public DewEntity getPriceJson(String key) {
        String json = SharedPrefUtils.readString(key, null);
        return json == null ? null : JsonUtils.getBean(DewEntity.class, json);
    }

    /** The md5 of the cached price list, sent so the server answers only when prices changed. */
    public String getPriceMd5(String key) {
        DewEntity entity = getPriceJson(key);
        return entity == null ? null : entity.getMd5();
    }

    /**
     * The text of a dew dialog: 1 asks to confirm exchanging dataBean, 2 says the gems are not
     * enough, 3 reports a successful exchange.
     */
    public String getTips(int type, DewEntity.DataBean dataBean) {
        switch (type) {
            case 1:
                return dataBean == null ? "" : String.format(ResourceUtils.getString(R.string.dew_exchange_confirm_tips), dataBean.getPrice(), dataBean.getChip());
            case 2:
                return ResourceUtils.getString(R.string.dew_not_enough_gems_tips);
            case 3:
                return ResourceUtils.getString(R.string.dew_exchange_success_tips);
            default:
                return "";
        }
    }
}
