/*
 * Two layers hold the data: an in-memory map in front of a private SharedPreferences file named
 * "hot_data". read fills the map lazily from the stored JSON, and saveHotDataBean writes both
 * layers. The typed getters serve the kept copy or fall back to a fetch, checkUpdate compares md5s
 * to decide what to refetch, and the recharge list has its own keys per pay type. read,
 * saveHotDataBean and deleteOldData synchronize on the instance, so map access from callers and
 * from network callbacks is serialized.
 */
package com.ixtevo.hot.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixtevo.base.BaseBean;
import com.ixtevo.constants.HttpUrls;
import com.ixtevo.entity.hotdata.entity.BannerHotData;
import com.ixtevo.entity.hotdata.entity.BaseHotDataBean;
import com.ixtevo.entity.hotdata.entity.ExpressionHotData;
import com.ixtevo.entity.hotdata.entity.HotDataChecking;
import com.ixtevo.entity.hotdata.entity.HotDataType;
import com.ixtevo.entity.hotdata.entity.LevelHotData;
import com.ixtevo.entity.hotdata.entity.LiveChatHotData;
import com.ixtevo.entity.hotdata.entity.RechargeHotData;
import com.ixtevo.entity.hotdata.entity.YzPayType;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.resource.entity.RespGiftHotData;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.callback.hotdata.HotDataCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * The hot data store: each type's last answer from the server is kept (as its JSON, under
 * getDataKeyByType) and handed out from memory; checkUpdate asks the server for the current md5
 * of every type and fetches again the ones whose md5 differs from the kept copy.
 */
public class HotDataUpdateHelper {
    /**
     * Base key for recharge data: checkRechargeHotData adds "_" and the pay type name, and a null
     * pay type uses the base key alone.
     */
    private static final String KEY_RECHARGE = "hot_data_recharge_version2";
    private static HotDataUpdateHelper instance;

    private final Gson gson = new Gson();
    /**
     * Parsed beans by key; an entry is replaced by read or saveHotDataBean and removed only by
     * deleteOldData.
     */
    private final Map<String, Object> memory = new HashMap<>();
    private SharedPreferences store;

    /**
     * Synchronized lazy creation, so concurrent first calls share one instance.
     */
    public static synchronized HotDataUpdateHelper getInstance() {
        if (instance == null) {
            instance = new HotDataUpdateHelper();
        }
        return instance;
    }

    public void init(Context context) {
        store = context.getSharedPreferences("hot_data", Context.MODE_PRIVATE);
    }

    /**
     * Opens the store from the application context when init was never called, so reads and writes
     * work before init.
     */
    private SharedPreferences store() {
        if (store == null) {
            init(BaseApplication.getAppContext());
        }
        return store;
    }

    /**
     * Lower-cases the enum name and removes every "_data" from it. For example, GIFT_DATA becomes
     * "gift_data", then "gift", giving "hot_data_gift_version2", and LIVE_CHAT_DATA gives
     * "hot_data_live_chat_version2".
     */
    public String getDataKeyByType(HotDataType type) {
        return "hot_data_" + type.name().toLowerCase().replace("_data", "") + "_version2";
    }

    /**
     * Any type not listed here, including EXPRESSION_DATA, gets the expression URL.
     */
    private static String urlOf(HotDataType type) {
        switch (type) {
            case GIFT_DATA:
                return HttpUrls.URL_HOT_DATA_GIFT;
            case LEVEL_DATA:
                return HttpUrls.URL_HOT_DATA_LEVEL;
            case BANNER_DATA:
                return HttpUrls.URL_HOT_DATA_BANNER;
            case LIVE_CHAT_DATA:
                return HttpUrls.URL_UPDATELIVECHAT;
            default:
                return HttpUrls.URL_HOT_DATA_EXPRESSION;
        }
    }

    /** The kept data of the type, or null when there is none. */
    public <T> T getHotDataObjByType(Class<T> cls, HotDataType type) {
        // Memory first, then the stored JSON; see read.
        return read(cls, getDataKeyByType(type));
    }

    public <T> void getHotDataObjByType(Class<T> cls, HotDataType type, HotDataCallback<T> callback) {
        getHotDataObjByType(cls, type, callback, false);
    }

    public <T> void getHotDataObjByType(Class<T> cls, HotDataType type, HotDataCallback<T> callback, boolean forceUpdate) {
        // When forceUpdate is true the kept copy is skipped, and a missing or unreadable copy also
        // leads to a fetch.
        T data = forceUpdate ? null : getHotDataObjByType(cls, type);
        if (data != null) {
            // On a hit the callback runs synchronously on the caller's thread and must be non-null
            // here. updateHotDataByType, unlike this path, accepts a null callback.
            callback.success(data);
        } else {
            updateHotDataByType(cls, callback, type);
        }
    }

    /** Fetches the type from the server; an answer with data is kept and delivered. */
    @SuppressWarnings("unchecked")
    public <T> void updateHotDataByType(Class<T> cls, HotDataCallback<T> callback, HotDataType type) {
        // Computed up front, so the answer is stored under the same key the typed getters read.
        String key = getDataKeyByType(type);
        HttpUtils.updateHotData(urlOf(type), cls).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<T>() {
            @Override
            public void onSuccess(T bean) {
                // Only a BaseBean answer is checked for data. An answer without data calls fail
                // and leaves the kept copy as it was, while a bean of any other class is always
                // saved.
                if (bean instanceof BaseBean && !((BaseBean) bean).httpRequestHasData()) {
                    if (callback != null) {
                        callback.fail();
                    }
                    return;
                }
                // Stored before the callback runs, so code inside success already reads the new
                // data.
                saveHotDataBean(bean, key);
                if (callback != null) {
                    callback.success(bean);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                if (callback != null) {
                    callback.fail();
                }
            }
        });
    }

    /**
     * The recharge list for the pay type (kept per pay type): the kept one unless the server has
     * a newer one than rechargeMd5 (null: the kept list's md5).
     */
    public void checkRechargeHotData(HotDataCallback<RechargeHotData> callback, String rechargeMd5, YzPayType payType) {
        // For pay type X the key becomes "hot_data_recharge_version2_X", so each pay type keeps
        // its own list.
        String key = KEY_RECHARGE + (payType == null ? "" : "_" + payType.name());
        // Read once before the request, and used as the fallback in both callbacks.
        RechargeHotData kept = read(RechargeHotData.class, key);
        // An explicit rechargeMd5 wins; otherwise the kept list's md5 is used, and null is sent
        // when nothing is kept.
        String md5 = rechargeMd5 != null ? rechargeMd5 : kept == null ? null : kept.md5;
        HttpUtils.updateRechargeHotData(md5, payType == null ? null : payType.name())
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RechargeHotData>() {
                    @Override
                    public void onSuccess(RechargeHotData bean) {
                        // Replaces the kept list only when the answer has data and its data field
                        // is non-null; otherwise the kept list is served, or fail is called when
                        // there is none.
                        if (bean.httpRequestHasData() && bean.data != null) {
                            saveHotDataBean(bean, key);
                            callback.success(bean);
                        } else if (kept != null) {
                            callback.success(kept);
                        } else {
                            callback.fail();
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        if (kept != null) {
                            callback.success(kept);
                        } else {
                            callback.fail();
                        }
                    }
                });
    }

    /** Asks which data changed and fetches each type whose md5 differs from the kept copy. */
    public void checkUpdate() {
        // Sends the kept md5 of four types, with null for a type that has nothing kept or no
        // readable copy. Live chat data is not sent.
        HttpUtils.hotDataUpdateChecking(null, null,
                md5Of(RespGiftHotData.class, getDataKeyByType(HotDataType.GIFT_DATA)),
                md5Of(ExpressionHotData.class, getDataKeyByType(HotDataType.EXPRESSION_DATA)),
                md5Of(BannerHotData.class, getDataKeyByType(HotDataType.BANNER_DATA)),
                md5Of(LevelHotData.class, getDataKeyByType(HotDataType.LEVEL_DATA)))
                .subscribeHttpRequest(new HttpRxCallbackSubscriber<HotDataChecking>() {
                    @Override
                    public void onSuccess(HotDataChecking checking) {
                        // An answer whose code is not a success triggers no refetch at all.
                        if (!checking.httpRequestSuccess()) {
                            return;
                        }
                        updateIfChanged(RespGiftHotData.class, HotDataType.GIFT_DATA, checking.giftCountMd5);
                        updateIfChanged(ExpressionHotData.class, HotDataType.EXPRESSION_DATA, checking.expressionMd5);
                        updateIfChanged(BannerHotData.class, HotDataType.BANNER_DATA, checking.bannerMd5);
                        updateIfChanged(LevelHotData.class, HotDataType.LEVEL_DATA, checking.levelMd5);
                        // A null md5 always counts as changed, so live chat data is refetched
                        // after every successful check.
                        updateIfChanged(LiveChatHotData.class, HotDataType.LIVE_CHAT_DATA, null);
                    }
                });
    }

    /**
     * Fetches when either md5 is null or the two differ. For example, kept "a" and server "a" skip
     * the fetch, while kept null, or server "b", fetches. The callback is null, so the result is
     * only stored.
     */
    private <T> void updateIfChanged(Class<T> cls, HotDataType type, String md5) {
        String kept = md5Of(cls, getDataKeyByType(type));
        if (kept == null || md5 == null || !md5.equals(kept)) {
            LogUtils.i("hot data " + type + " changed: " + kept + " -> " + md5);
            updateHotDataByType(cls, null, type);
        }
    }

    /**
     * A bean that is not a BaseHotDataBean yields null, which makes updateIfChanged refetch it.
     */
    private String md5Of(Class<?> cls, String key) {
        Object data = read(cls, key);
        return data instanceof BaseHotDataBean ? ((BaseHotDataBean) data).md5 : null;
    }

    @SuppressWarnings("unchecked")
    private synchronized <T> T read(Class<T> cls, String key) {
        Object data = memory.get(key);
        // isInstance is false both for a missing entry and for a bean of another class under this
        // key; in both cases the JSON is parsed again as cls and replaces the map entry.
        if (cls.isInstance(data)) {
            return (T) data;
        }
        String json = store().getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            // A parse failure returns null and leaves the stored JSON in place, so every later
            // read retries it and checkUpdate refetches the type.
            T bean = gson.fromJson(json, cls);
            memory.put(key, bean);
            return bean;
        } catch (Exception e) {
            LogUtils.e("hot data " + key + " unreadable: " + e);
            return null;
        }
    }

    public synchronized void saveHotDataBean(Object bean, String key) {
        memory.put(key, bean);
        // Stores the bean's own json text when it is set, and otherwise Gson's serialization of
        // the bean.
        String json = bean instanceof BaseBean && ((BaseBean) bean).json != null ? ((BaseBean) bean).json : gson.toJson(bean);
        // apply writes in the background, but the map is already updated, so reads see the new
        // bean at once.
        store().edit().putString(key, json).apply();
    }

    public synchronized void deleteOldData(String key) {
        memory.remove(key);
        store().edit().remove(key).apply();
    }
}
