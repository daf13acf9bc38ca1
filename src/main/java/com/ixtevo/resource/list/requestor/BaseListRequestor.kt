/*
 * Generic base for resource-list requestors. It keeps the parsed list in memory under listDataKey,
 * backed by JSON in shared preferences, and loads that JSON at construction. startSyncFromNet
 * queues callbacks and lets only one request run at a time. A response that has data, or that
 * reports the list as newest, goes to onDataRequestSuccess, which stores and persists only a
 * non-newest list. Every queued callback then fires once. Subclasses supply requestHttp and may
 * hook onDataBeanChange, which runs after a disk load and after each change from the network.
 */
package com.ixtevo.resource.list.requestor

import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.hot.data.R
import com.ixtevo.http.connection.HttpRxCallbackSubscriber
import com.ixtevo.resource.entity.BaseResourceList2
import com.ixtevo.resource.entity.IResource
import com.ixtevo.rx.ObservableWrapper
import com.ixtevo.utils.ClassUtils
import com.ixtevo.utils.JsonUtils
import com.ixtevo.utils.LogUtils
import com.ixnetor.common.helper.YzSharedPreferenceHelper
import com.ixnetor.common.util.ResourceUtils

import io.reactivex.disposables.Disposable

abstract class BaseListRequestor<B : IResource, T : BaseResourceList2<B>> {

    /**
     * Entries are keyed by listDataKey, so a change of language, or of a subclass's key, reads a
     * different entry.
     */
    protected var localBeanCache = hashMapOf<String, T>()

    private val callbackList = mutableListOf<(data: T?, msg: String?) -> Unit>()
    private val yzShareHelper: YzSharedPreferenceHelper by lazy {
        createYzShareHelper()
    }
    private var gettingData = false
    private var disposable: Disposable? = null

    init {
        // Runs from the constructor, so any override of initLocalCache or onDataBeanChange called
        // here runs before the subclass's own property initialisers.
        initLocalCache()
    }

    fun startSyncFromNetJavaDefault(callback: ((data: T?, msg: String?) -> Unit)?) {
        startSyncFromNet(callback)
    }

    /**
     * 初始化本地数据.可options
     */
    protected open fun initLocalCache() {
        val localResourceListBean = getLocalResourceListBean()
        if (localResourceListBean != null) {
            log("获取本地数据成功：$localResourceListBean")
            localBeanCache[listDataKey] = localResourceListBean
            onDataBeanChange(localResourceListBean, false)
        }
    }

    protected fun getDefaultLocalBean(): T? = localBeanCache[listDataKey]

    protected abstract fun requestHttp(md5: String?): ObservableWrapper<T>

    protected fun log(msg: String) {
        LogUtils.i("${javaClass.simpleName} BaseResourceList2:$msg")
    }

    /**
     * 从网络请求数据列表并同步到本地。不带任何本地匹配，就直接从网络请求。
     */
    open fun startSyncFromNet(callback: ((data: T?, msg: String?) -> Unit)?, md5: String? = localBeanCache[listDataKey]?.getListMd5()) {
        // The callback is queued even when a request is already running, so a later caller gets
        // the result of the request in flight. The default md5 is the cached list's md5.
        if (callback != null) {
            callbackList.add(callback)
        }

        if (gettingData) {
            return
        }
        gettingData = true

        // Releases any earlier subscription before a new one replaces it.
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        log("开始联网同步列表")
        disposable = requestHttp(md5)
                .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<T>() {
                    override fun onSuccess(bean: T) {
                        log("同步成功：${bean.json}")
                        // This is cleared before the callbacks run.
                        gettingData = false
                        // Example: a response with no data that is marked newest still reaches
                        // onDataRequestSuccess, which keeps the cache and hands the response to
                        // the callbacks. With neither flag set, the callbacks get null and the
                        // server message.
                        if (bean.httpRequestHasData() || bean.isNewestResourceList()) {
                            onDataRequestSuccess(bean)

                        } else {
                            invokeCallback(null, bean.msg)
                        }
                    }

                    override fun onFailed(e: Throwable) {
                        super.onFailed(e)
                        // Cleared so the next call can start a request. Queued callbacks get the
                        // localized network error text.
                        gettingData = false
                        invokeCallback(null, ResourceUtils.getString(R.string.net_error))
                    }
                })
    }

    protected open fun onDataRequestSuccess(bean: T) {
        // Newest means the cached copy is current. Only a non-newest response replaces the cache,
        // is written to preferences and triggers onDataBeanChange with fromNet true.
        if (!bean.isNewestResourceList()) {
            log("当前有新数据")
            localBeanCache[listDataKey] = bean
            saveBeanToLocal(bean)
            onDataBeanChange(bean, true)
        }
        invokeCallback(bean, null)
    }

    /**
     * Callbacks are one-shot. One that throws does not stop the others, and the list is emptied
     * before they run.
     */
    protected fun invokeCallback(bean: T?, msg: String?) {
        // Copying first means a callback that calls startSyncFromNet again queues into the fresh
        // list and is not run in this round.
        val callbacks = callbackList.toList()
        callbackList.clear()
        callbacks.forEach {
            try {
                it.invoke(bean, msg)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    protected open fun onDataBeanChange(bean: T, fromNet: Boolean) {

    }

    /**
     * 如果本地有数据则使用，如果本地没有数据则需要从网络上取得
     */
    fun syncIfNeed(callback: ((data: T?, msg: String?) -> Unit)?) {
        // With a cached list, the callback runs at once, on the caller's thread, and no request is
        // made.
        if (localBeanCache[listDataKey] != null) {
            callback?.invoke(localBeanCache[listDataKey], null)
        } else {
            startSyncFromNet(callback)
        }
    }

    protected fun getLocalDataJson() = yzShareHelper.getString(listDataKey)

    /**
     * The key is the class's simple name followed by the current language, so each language has
     * its own cache and preferences entry.
     */
    protected open val listDataKey: String
        get() = javaClass.simpleName + AccountInfoUtils.getCurrentLanguage()

    private fun getLocalResourceListBean(): T? {
        return getLocalDataJson()?.let {
            JsonUtils.getBean<T>(ClassUtils.getClass(this, 1) as Class<T>, it)
        }
    }

    private fun saveBeanToLocal(dataBean: T) {
        val json = JsonUtils.formatToJson(dataBean)
        yzShareHelper.write(listDataKey, json)
    }

    fun getLocalGiftList(): T? = localBeanCache[listDataKey]

    open fun findInLocal(key: String): B? {
        return localBeanCache[listDataKey]?.findResourceByKey(key)
    }

    open fun findHasInLocal(key: String) = findInLocal(key) != null
}
