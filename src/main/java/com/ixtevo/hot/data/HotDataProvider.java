/*
 * Implements IProviderHotData by passing every call, unchanged, to one of two singletons. The
 * data, caching and update calls go to HotDataUpdateHelper, and the level display calls go to
 * LevelHotDataUiUpdateUtils. It keeps no state, so all caching and ordering rules are those of the
 * singletons. Calling init only opens HotDataUpdateHelper's preference store early, since that
 * helper opens it lazily anyway.
 */
package com.ixtevo.hot.data;

import android.content.Context;
import android.view.View;

import com.ixtevo.entity.hotdata.entity.HotDataType;
import com.ixtevo.entity.hotdata.entity.RechargeHotData;
import com.ixtevo.entity.hotdata.entity.YzPayType;
import com.ixtevo.image.YzImageView;
import com.ixnetor.common.callback.hotdata.HotDataCallback;
import com.ixnetor.common.provider.IProviderHotData;

/**
 * The hot data for the modules that can't name it (route HOT_DATA_PROVIDER): the data from
 * HotDataUpdateHelper, the level marks from LevelHotDataUiUpdateUtils.
 */
public class HotDataProvider implements IProviderHotData {

    @Override
    public void init(Context context) {
        HotDataUpdateHelper.getInstance().init(context);
    }

    @Override
    public void checkUpdate() {
        HotDataUpdateHelper.getInstance().checkUpdate();
    }

    /**
     * Synchronous: returns the copy kept in memory or in preferences, or null, and starts no
     * request.
     */
    @Override
    public <T> T getHotDataObjByType(Class<T> cls, HotDataType type) {
        return HotDataUpdateHelper.getInstance().getHotDataObjByType(cls, type);
    }

    /**
     * Delivers the kept copy at once when there is one, and otherwise fetches it.
     */
    @Override
    public <T> void getHotDataObjByType(Class<T> cls, HotDataType type, HotDataCallback<T> callback) {
        HotDataUpdateHelper.getInstance().getHotDataObjByType(cls, type, callback);
    }

    /**
     * With forceUpdate true, the kept copy is skipped and a fetch always runs.
     */
    @Override
    public <T> void getHotDataObjByType(Class<T> cls, HotDataType type, HotDataCallback<T> callback, boolean forceUpdate) {
        HotDataUpdateHelper.getInstance().getHotDataObjByType(cls, type, callback, forceUpdate);
    }

    @Override
    public <T> void updateHotDataByType(Class<T> cls, HotDataCallback<T> callback, HotDataType type) {
        HotDataUpdateHelper.getInstance().updateHotDataByType(cls, callback, type);
    }

    /**
     * The recharge list lives under its own per-pay-type key, not under getDataKeyByType, and the
     * kept list is served when the server has nothing newer or the request fails.
     */
    @Override
    public void checkRechargeHotData(HotDataCallback<RechargeHotData> callback, String rechargeMd5, YzPayType payType) {
        HotDataUpdateHelper.getInstance().checkRechargeHotData(callback, rechargeMd5, payType);
    }

    @Override
    public String getDataKeyByType(HotDataType type) {
        return HotDataUpdateHelper.getInstance().getDataKeyByType(type);
    }

    /**
     * The key must match getDataKeyByType(type) for the typed getters to find the bean, because
     * saving updates memory and preferences together.
     */
    @Override
    public void saveHotDataBean(Object bean, String key) {
        HotDataUpdateHelper.getInstance().saveHotDataBean(bean, key);
    }

    /**
     * Removes the key from both memory and preferences.
     */
    @Override
    public void deleteOldData(String key) {
        HotDataUpdateHelper.getInstance().deleteOldData(key);
    }

    /**
     * The level methods below only forward, so their results and their handling of unknown levels
     * are those of LevelHotDataUiUpdateUtils.
     */
    @Override
    public String getIconUrlByLevel(int level) {
        return LevelHotDataUiUpdateUtils.getInstance().getIconUrlByLevel(level);
    }

    @Override
    public int getLevelIconByLevelInLocal(int level) {
        return LevelHotDataUiUpdateUtils.getInstance().getLevelIconByLevelInLocal(level);
    }

    @Override
    public int getColorByLevel(int level, boolean isBgWhite) {
        return LevelHotDataUiUpdateUtils.getInstance().getColorByLevel(level, isBgWhite);
    }

    @Override
    public String getChatPowerByLevel(int level, int powerType) {
        return LevelHotDataUiUpdateUtils.getInstance().getChatPowerByLevel(level, powerType);
    }

    @Override
    public void updateLevelUiIcon(int level, YzImageView imageView) {
        LevelHotDataUiUpdateUtils.getInstance().updateLevelUiIcon(level, imageView);
    }

    @Override
    public void updateLevelUiColor(int level, View view, boolean isBgWhite) {
        LevelHotDataUiUpdateUtils.getInstance().updateLevelUiColor(level, view, isBgWhite);
    }
}
