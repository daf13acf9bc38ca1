/*
 * Brings up the app's shared services in a fixed sequence when start is called with the
 * Application: routing, utility singletons, analytics, the HTTP connection, host selection, image
 * loading, sharing, debug inspection, sound, the drawable cache and the loop broadcast thread. The
 * HTTP setup gives YzHttpConnection two callbacks. One supplies account, device and signing values
 * for requests. The other stores and reads cached responses and reports connection results to
 * HostManager. Host setup either hands over to a test provider found through ARouter or loads
 * hosts itself and syncs the server list online, and later steps rely on ARouter and
 * AnalyticsManager being initialized by earlier ones.
 */
package com.ixnetor.community.helper

import android.app.Application
import android.os.Build
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.stetho.Stetho
import com.ixtevo.analytics.AnalyticsManager
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.constants.CommonConfig
import com.ixtevo.entity.http.BaseNetParamCallback
import com.ixtevo.http.connection.YzHttpConnection
import com.ixtevo.http.connection.hostmanager.HostBean
import com.ixtevo.http.connection.hostmanager.HostManager
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.http.connection.net.IGetYzHttpConnection
import com.ixtevo.image.FrescoImageLoader
import com.ixtevo.image.ImageLoaderHelper
import com.ixtevo.permission.manager.PermissionMananger
import com.ixtevo.rx.RxException
import com.ixtevo.share.ShareManager
import com.ixtevo.span.DrawableCacheHelper
import com.ixtevo.utils.LogUtils
import com.ixtevo.utils.MD5Utils
import com.ixtevo.utils.ObfuseTableBase64
import com.ixtevo.utils.SharedPrefUtils
import com.ixtevo.utils.URLEncodeUtils
import com.ixnetor.common.helper.SingletonServiceHelper
import com.ixnetor.common.helper.SoundPoolManager
import com.ixnetor.common.provider.IProviderHotData
import com.ixnetor.common.provider.IProviderTest
import com.ixnetor.common.util.CommonDirType
import com.ixnetor.community.util.FileDirManager
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.community.R
import com.ixnetor.community.biz_newer_tips.NewerTipsUtils
import com.ixnetor.community.db.manager.HttpCacheManager
import com.ixnetor.community.entity.net.AvailableServerBean
import com.ixnetor.community.net.HttpUtils
import com.ixnetor.community.util.StorageUtils
import io.reactivex.functions.Function

object YzConfig {
    var userOffline = false

    /**
     * Runs its steps in the order written. initHostManager navigates through ARouter, so it
     * depends on initARouter having run first. initImageLoader asserts a picture URL prefix with
     * !!, so start throws if none is available when it reaches that step.
     */
    fun start(application: Application) {
        //1.ARouter
        initARouter(application)

        //2.初始化各工具类
        initUtils(application)

        //3.初始化统计
        initAnalytics(application)

        // 4.初始化Http网络接口连接
        initHttpConnection(application)

        // 5.初始化主机管理
        initHostManager(application)

        // 6.初始化图片加载器
        initImageLoader(application)

        //9.初始化分享
        ShareManager.init(
            application, CommonConfig.DEBUG_MODE,
            StorageUtils.getCommonDir(CommonDirType.COMMON_DIR_TYPE_TEMP).absolutePath,
            StorageUtils.getPubDir(StorageUtils.PubDirType.COMMON_PICTURE).absolutePath
        )

        // Stetho is initialized only when CommonConfig.DEBUG_MODE is set, so it is absent from
        // non-debug runs.
        if (CommonConfig.DEBUG_MODE) {
            //调试模式下开启Stetho
            Stetho.initializeWithDefaults(application)
        }

        //16.初始化音频管理器
        SoundPoolManager.getInstance().init()

        //17.初始化图片缓存管理器
        DrawableCacheHelper.getInstance()
            .initCacheDir(StorageUtils.getCommonDir(CommonDirType.COMMON_DIR_TYPE_TEMP).absolutePath)

        //20.启动循环广播线程
        LoopBroadcastHelper.getInstance().startLoopBroadcastThread()

    }


    /**
     * ARouter
     */
    private fun initARouter(application: Application) {
        // The log and debug flags are set before ARouter.init so they are in effect when it
        // initializes. Outside debug mode ARouter starts with neither.
        if (CommonConfig.DEBUG_MODE) {
            ARouter.openLog()     // 打印日志
            ARouter.openDebug()   // 开启调试模式
        }
        ARouter.init(application)
    }

    /**
     * 网络请求
     */
    private fun initHttpConnection(application: Application) {
        // Passes a cache file path named api_cache, the number 20971520 (20 × 1024 × 1024), the
        // localized network-error text and a callback that YzHttpConnection queries for request
        // parameters. Every getter reads a live value each time except getCert.
        YzHttpConnection.getInstance().init(application, StorageUtils.getCacheFile("api_cache").absolutePath,
            20971520L,
            ResourceUtils.getString(R.string.net_error), object : BaseNetParamCallback {

                override fun getCid(): String? {
                    return AccountInfoUtils.getCid()
                }

                override fun getImsi(): String? {
                    return AccountInfoUtils.getImsi()
                }

                override fun getDriverid(): String? {
                    return AnalyticsManager.getInstance().driverId
                }

                override fun getAppversion(): String? = AccountInfoUtils.getAppversion()

                // Holds the certificate once it is computed. It lives as long as this callback
                // object, which is registered only here.
                private var cert: String? = null

                // Built on first call. Kotlin property syntax calls this object's getCid,
                // getDriverid, getOs and getAppversion and concatenates the results, with a null
                // one becoming the text null. That string goes through MD5Utils.getMD5Str32byte
                // and is then encoded with ObfuseTableBase64. Later changes to the account, driver
                // id or version do not change the cached value.
                override fun getCert(): String {
                    if (cert == null) {
                        cert =
                                ObfuseTableBase64.encode(MD5Utils.getMD5Str32byte(cid+ driverid+os+appversion))
                    }
                    return cert!!
                }

                override fun getImei(): String ?{
                    return AccountInfoUtils.getImei()
                }

                override fun getAdvertisingId(): String ?{
                    return AccountInfoUtils.getAdvertID()
                }

                // Model, device, brand, bootloader and manufacturer come straight from
                // android.os.Build.
                override fun getModel(): String ?{
                    return Build.MODEL
                }

                override fun getDevice(): String ?{
                    return Build.DEVICE
                }

                override fun getBrand(): String ?{
                    return Build.BRAND
                }

                override fun getBootloader(): String ?{
                    return Build.BOOTLOADER
                }

                override fun getManufactruer(): String ?{
                    return Build.MANUFACTURER

                }

                override fun getPrchannel(): String ?{
                    return AccountInfoUtils.prchannel()
                }

                override fun getUid(): String? {
                    return AccountInfoUtils.getCurrentUid()
                }

                override fun getToken(): String? {
                    return AccountInfoUtils.getCurrentToken()
                }

                override fun currentLanguage(): String? {
                    return AccountInfoUtils.getCurrentLanguage().toString()
                }

                override fun getCurrentLarea(): String? {
                    return AccountInfoUtils.getLareaForRegisterLanguage().toString()
                }

                // A fixed value, and also one of the inputs concatenated into the cert.
                override fun getOs(): String? = "android"

                override fun getPkg(): String? = "android.footseen"

            })

        // The second callback persists response caches through HttpCacheManager and forwards
        // connection results to HostManager.
        YzHttpConnection.getInstance().setiGetYzHttpConnection(object : IGetYzHttpConnection {
            override fun saveCache(httpkey: String, requestData: String) {
                HttpCacheManager.getInstance().saveCache(httpkey, requestData)
            }

            // Returns null when there is no cached record or its jsonData is empty. Otherwise the
            // stored text is first decoded with ObfuseTableBase64.doDecode and the result is then
            // URL-decoded, in that order.
            override fun getCacheData(httpKey: String): String? {
                val yzHttpCache = HttpCacheManager.getInstance().getCacheByHttpKey(httpKey)
                if (yzHttpCache != null) {
                    if (!TextUtils.isEmpty(yzHttpCache!!.jsonData)) {
                        return URLEncodeUtils.decodeURL(
                            ObfuseTableBase64.doDecode(yzHttpCache!!.jsonData)
                        )
                    }
                }
                return null
            }

            // Each failed connection is reported to HostManager, and any success resets its
            // failure record, so only failures with no success between them build up there.
            override fun onConnectFail() {
                HostManager.getInstance().connectFail()
            }

            override fun onConnectSuccess() {
                HostManager.getInstance().resetConnectFailTime()
            }
        })
    }

    /**
     * Host
     */
    private fun initHostManager(application: Application) {
        ARouter.getInstance().inject(this)
        // Looks up an IProviderTest implementation through ARouter. When none is registered,
        // navigation yields null and the lookup is only logged.
        val test = ARouter
                .getInstance()
                .navigation(IProviderTest::class.java)
        if (test == null) {
            LogUtils.i("没有找到测试服务")
        } else {
            LogUtils.i("测试服务装载成功")
            test.initTestProvider()
        }

        // Default host setup runs when there is no test provider or its initServiceSettings
        // returns false. A provider returning true takes over host configuration, and no online
        // sync is started here.
        if (test == null || !test.initServiceSettings()) {
            HostManager.getInstance().initHostManager(application)
            HostManager.getInstance().syncHostListOnline(HttpUtils.getAvailableServer()
                    .map(Function<AvailableServerBean, List<HostBean>> { respAvailableServer ->
                        if (respAvailableServer.httpRequestHasData()) {
                            // Builds one HostBean per server, in response order, from its api,
                            // cdn, web and pay fields; for example, two servers give a list of two
                            // beans. The !! on servers throws if the list is null.
                            val hostBeens = ArrayList<HostBean>()
                            for (server in respAvailableServer.servers!!) {
                                hostBeens.add(HostBean(server.api, server.cdn, server.web, server.pay))
                            }
                            return@Function hostBeens
                        } else {
                            // A response without data throws RxException carrying its detail text,
                            // and this surfaces as an error in the stream passed to
                            // syncHostListOnline.
                            throw RxException(
                                    respAvailableServer.getDetail(application)
                            )
                        }
                    }))
        }
    }

    /**
     * 图片加载器
     */
    private fun initImageLoader(application: Application) {
        // The !! throws if ResourceUrlGetter has no picture URL prefix yet, which aborts start.
        // Fresco receives that prefix together with the application.
        FrescoImageLoader.init(
            application,
            ResourceUrlGetter.getPicUrlPrefix()!!
        )

        // square_holder2_640 is the default placeholder for normal images and avatar_circle_holder
        // for circular ones.
        ImageLoaderHelper.init(
            ImageLoaderHelper.Config()
                .defaultPlaceHolder(
                    R.mipmap.square_holder2_640
                )
                .defaultCirclePlaceHolder(R.mipmap.avatar_circle_holder), application
        )
    }

    /**
     * 用户统计
     */
    private fun initAnalytics(application: Application) {
        // getDriverid and getCert in the HTTP callback read driverId from this AnalyticsManager
        // instance.
        AnalyticsManager.getInstance().init(application, CommonConfig.DEBUG_MODE)
    }

     //初始化各工具类
    private fun initUtils(application: Application) {
        //1.初始化权限管理器
        PermissionMananger.getInstances().init(application)
        //2.初始化SharePref
        SharedPrefUtils.init(application)
        //3.初始化热数据服务
        SingletonServiceHelper.getInstance().getSingleton(IProviderHotData::class.java).init(application)
        //4.初始化文件管理器
        FileDirManager.init(application)
        //6.账号信息管理类
        AccountInfoUtils.initApplication(application)
        //17.新手提示
        NewerTipsUtils.getInstance().init(application)




    }
}
