package com.ixnetor.common.helper;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.constant.component.ProviderConstant;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Finds the module providers (IProvider) by the interface they implement, one shared instance
 * each, made and init(Context)-ed on first use. The routes name each provider's class, so the
 * lookup needs neither the provider's class at compile time nor ARouter's scan of the APK; a
 * provider whose class is not in the program is not found (null).
 */
public class SingletonServiceHelper {
    private static final SingletonServiceHelper INSTANCE = new SingletonServiceHelper();

    /**
     * Route path (ProviderConstant) to the provider's class.
     */
    private static final Map<String, String> ROUTES = new LinkedHashMap<>();

    static {
        ROUTES.put(ProviderConstant.APP_PROVIDER, "com.ixnetor.community.AppProvider");
        ROUTES.put(ProviderConstant.MAIN_PROVIDER, "com.ixtevo.main.MainProvider");
        ROUTES.put(ProviderConstant.ROOM_PROVIDER, "com.ixnetor.community.RoomProvider");
        ROUTES.put(ProviderConstant.ZONE_PROVIDER, "com.ixnetor.community.ZoneProvider");
        ROUTES.put(ProviderConstant.FRIEND_PROVIDER, "com.ixnetor.community.FriendProvider");
        ROUTES.put(ProviderConstant.CHAT_PROVIDER, "com.ixnetor.community.ChatProvider");
        ROUTES.put(ProviderConstant.APP_TOP_UP, "com.ixnetor.community.TopUpProvider");
        ROUTES.put(ProviderConstant.FCM_PROVIDER, "com.ixnetor.community.FCMProvider");
        ROUTES.put(ProviderConstant.WEB_VIEW, "com.ixtevo.webview.WebViewProvider");
        ROUTES.put(ProviderConstant.MOMENT_PROVIDER, "com.ixtevo.post.MomentDetailProvider");
        // No implementation of these is written yet; a provider written under this name is found.
        ROUTES.put(ProviderConstant.HOT_DATA_PROVIDER, "com.ixtevo.hot.data.HotDataProvider");
        ROUTES.put(ProviderConstant.MEDAL_PROVIDER, "com.ixtevo.medal.MedalProvider");
        ROUTES.put(ProviderConstant.ANCHOR_RECOMMEND_PROVIDER, "com.ixtevo.main.AnchorRecommendProvider");
    }

    private final Map<String, IProvider> byPath = new HashMap<>();
    private final Map<Class<?>, IProvider> byService = new HashMap<>();

    public static SingletonServiceHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The provider implementing service, or null when the program has none.
     */
    public synchronized <T extends IProvider> T getSingleton(Class<T> service) {
        IProvider provider = byService.get(service);
        if (provider == null) {
            for (Map.Entry<String, String> route : ROUTES.entrySet()) {
                Class<?> cls = load(route.getValue());
                if (cls != null && service.isAssignableFrom(cls)) {
                    provider = getByPath(route.getKey());
                    break;
                }
            }
            if (provider != null) {
                byService.put(service, provider);
            }
        }
        return service.cast(provider);
    }

    /**
     * The provider of a route path, or null.
     */
    public synchronized IProvider getByPath(String path) {
        IProvider provider = byPath.get(path);
        if (provider == null) {
            Class<?> cls = load(ROUTES.get(path));
            if (cls == null || !IProvider.class.isAssignableFrom(cls)) {
                return null;
            }
            try {
                provider = (IProvider) cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("can't make provider " + cls.getName(), e);
            }
            provider.init(BaseApplication.getAppContext());
            byPath.put(path, provider);
        }
        return provider;
    }

    private static Class<?> load(String className) {
        if (className == null) {
            return null;
        }
        try {
            return Class.forName(className, false, SingletonServiceHelper.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
