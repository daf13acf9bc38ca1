package com.ixnetor.common.provider;

import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ixnetor.common.callback.hotdata.HotDataCallback;
import com.ixtevo.entity.hotdata.entity.HotDataType;
import com.ixtevo.entity.hotdata.entity.RechargeHotData;
import com.ixtevo.entity.hotdata.entity.YzPayType;
import com.ixtevo.image.YzImageView;

/**
 * The hot data: server settings (levels, gifts, banners, expressions, recharge...) kept on the
 * device and updated when the server has newer ones, and the level marks drawn from them.
 */
public interface IProviderHotData extends IProvider {

    /**
     * Asks the server which hot data changed and updates it.
     */
    void checkUpdate();

    /**
     * The stored data of the type, or null.
     */
    <T> T getHotDataObjByType(Class<T> cls, HotDataType type);

    /**
     * The data of the type: the stored one, fetched when there is none.
     */
    <T> void getHotDataObjByType(Class<T> cls, HotDataType type, HotDataCallback<T> callback);

    /**
     * @param forceUpdate fetch from the server even when data is stored
     */
    <T> void getHotDataObjByType(Class<T> cls, HotDataType type, HotDataCallback<T> callback, boolean forceUpdate);

    /**
     * Fetches the data of the type from the server and stores it.
     */
    <T> void updateHotDataByType(Class<T> cls, HotDataCallback<T> callback, HotDataType type);

    /**
     * The recharge price list for the pay type: the stored one while rechargeMd5 (null: the
     * stored key) is current, else fetched from the server and stored.
     */
    void checkRechargeHotData(HotDataCallback<RechargeHotData> callback, String rechargeMd5, YzPayType payType);

    /**
     * The key the data of the type is stored under.
     */
    String getDataKeyByType(HotDataType type);

    void saveHotDataBean(Object bean, String key);

    void deleteOldData(String key);

    String getIconUrlByLevel(int level);

    int getLevelIconByLevelInLocal(int level);

    /**
     * The colour resource of the level, for a white or a dark background.
     */
    int getColorByLevel(int level, boolean isBgWhite);

    /**
     * The power (e.g. a chat bubble) the level grants, of powerType.
     */
    String getChatPowerByLevel(int level, int powerType);

    void updateLevelUiIcon(int level, YzImageView imageView);

    void updateLevelUiColor(int level, View view, boolean isBgWhite);
}
