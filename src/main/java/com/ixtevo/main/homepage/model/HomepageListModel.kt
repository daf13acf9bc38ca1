/*
 * Supplies the homepage list data for the contract's model. Most requests pass straight through to
 * MainHttpUtils. Moments and labels are wrapped in ObservableWrapper.create so their results can
 * be post-processed before they are emitted. Moments get a three-step background colour rotation,
 * held in nextColorPoi across pages, and then each entry has its content parsed. Labels are cached
 * in two places: in memory in labelData, and as JSON written through shareHelper, whose md5 is
 * sent with the request and which serves as a fallback.
 */
package com.ixtevo.main.homepage.model

import android.graphics.Color
import com.ixtevo.entity.main.list.RespHomepageLabel
import com.ixtevo.http.connection.HttpRxCallbackSubscriber
import com.ixtevo.main.R
import com.ixtevo.main.homepage.contract.HomepageListContract
import com.ixtevo.main.http.MainHttpUtils
import com.ixtevo.rx.ObservableWrapper
import com.ixtevo.utils.JsonUtils
import com.ixnetor.common.entity.dynamic.RespDynamicList
import com.ixnetor.common.helper.YzSharedPreferenceHelper
import com.ixnetor.common.util.ResourceUtils
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Function

public class HomepageListModel : HomepageListContract.Model {

    /**
     * Key under which the label response is stored as JSON; getLabelOldData reads it and
     * saveLabelData writes it.
     */
    private val homepageLabelKey = "homepageLabelKey"

    /**
     * Name of the preference file that holds the label JSON.
     */
    private val SHARE_HELPER_KEY_LABEL = "homepageLabel"

    /**
     * Index (0 to 2) of the next background colour. It persists between moments requests, so page
     * 2 continues where page 1 stopped, and it is reset only when page 1 loads.
     */
    internal var nextColorPoi = 0
    /**
     * In-memory label cache; once it is non-null, requestLabel emits it without any network call
     * for the lifetime of this model.
     */
    internal var labelData: RespHomepageLabel? = null
    /**
     * Created lazily, so storage is opened only on the first label read or write.
     */
    private val shareHelper: YzSharedPreferenceHelper by lazy(
            initializer = {
                return@lazy YzSharedPreferenceHelper(SHARE_HELPER_KEY_LABEL)
            }
    )

    override fun requestBanner() = MainHttpUtils.getBannerData()

    /**
     * Page size is fixed at 20.
     */
    override fun requestLiveList(page: Int, type: Int) =
            MainHttpUtils.getLiveList(page, 20, type)

    override fun respFollowList(page: Int, userId: String) =
            MainHttpUtils.getFollowList(page = page, userId = userId)

    /**
     * Emits one RespDynamicList per call, or an error when the request itself fails.
     */
    override fun respMomentsList(page: Int, label: Int?, type: Int): ObservableWrapper<RespDynamicList> {
        return ObservableWrapper.create(
                ObservableOnSubscribe {
                    // The map step runs before the response reaches the subscriber below, so
                    // colours are assigned even to responses that httpRequestSuccess does not
                    // accept.
                    MainHttpUtils.getMomentsList(page = page, label = label, type = type)
                            .map(
                                    Function {
                                        // Loading the first page restarts the rotation, so a
                                        // refresh always begins with the first colour.
                                        if (page == 1) {
                                            nextColorPoi = 0
                                        }
                                        // Cycle the background colour across consecutive items
                                        for (item in it.dataList) {
                                            // Example: page 1 with 4 items gets colours 0, 1, 2, 0
                                            // and leaves nextColorPoi at 1, so the first item of
                                            // page 2 takes colour 1.
                                            when (nextColorPoi) {
                                                0 -> {
                                                    item.dynamicBgColor = Color.parseColor("#F0EA6499")
                                                    nextColorPoi = 1
                                                }
                                                1 -> {
                                                    item.dynamicBgColor = Color.parseColor("#F0A16FD3")
                                                    nextColorPoi = 2
                                                }
                                                else -> {
                                                    item.dynamicBgColor = Color.parseColor("#E9B297")
                                                    nextColorPoi = 0
                                                }
                                            }
                                        }
                                        return@Function it
                                    }
                            )
                            .subscribeHttpRequest(
                                    object : HttpRxCallbackSubscriber<RespDynamicList>() {
                                        override fun onSuccess(t: RespDynamicList) {
                                            // Content is parsed only for successful responses, but
                                            // the response is emitted either way, leaving the
                                            // caller to handle a failure code.
                                            if (t.httpRequestSuccess()) {
                                                for (entity in t.dataList) {
                                                    entity.parserContent()
                                                }
                                            }
                                            it.onNext(t)
                                            it.onComplete()
                                        }

                                        // A transport failure is forwarded as an error after the
                                        // base class's own handling.
                                        override fun onFailed(t: Throwable) {
                                            super.onFailed(t)
                                            it.onError(t)
                                        }
                                    }
                            )
                }
        )
    }

    override fun respVChatList(page: Int, type: Int) = MainHttpUtils.getVChatList(
            pageIndex = page,
            type = type)


    /**
     * Resolution order: the in-memory labelData first, then the network (sending the stored copy's
     * md5), then the stored copy if the request fails.
     */
    override fun requestLabel(): ObservableWrapper<RespHomepageLabel> {
        return ObservableWrapper.create(ObservableOnSubscribe<RespHomepageLabel> {
            if (labelData != null) {
                it.onNext(labelData!!)
                it.onComplete()
            } else {
                // Captured before the request so that both the -21 branch and onFailed can fall
                // back to it.
                val oldData = getLabelOldData()
                MainHttpUtils.getMomentLabel(getLabelOldData()?.md5)
                        .subscribeUiHttpRequest(

                                object : HttpRxCallbackSubscriber<RespHomepageLabel>() {
                                    override fun onSuccess(t: RespHomepageLabel) {
                                        if (t.httpRequestSuccess()) {
                                            // Persisted before labelData is set, so a later model
                                            // instance can reuse this response through
                                            // getLabelOldData.
                                            saveLabelData(t)
                                            labelData = t
                                            it.onNext(t)
                                            it.onComplete()
                                        } else if (t.code == -21) {
                                            // Labels unchanged on the server: fall back to the cached copy
                                            labelData = oldData
                                            // Can still be null when nothing was ever stored, in
                                            // which case the caller gets the generic network
                                            // error.
                                            if (labelData != null) {
                                                it.onNext(labelData!!)
                                            } else {
                                                it.onError(RuntimeException(ResourceUtils.getString(R.string.net_error)))
                                            }
                                            it.onComplete()
                                        } else {
                                            // Any other code becomes an error carrying the
                                            // server's message.
                                            it.onError(Throwable(t.msg))
                                            it.onComplete()
                                        }
                                    }

                                    // The stored copy is emitted as if it were fresh, but
                                    // labelData stays null, so the next call tries the network
                                    // again.
                                    override fun onFailed(t: Throwable) {
                                        super.onFailed(t)
                                        if (oldData != null) {
                                            it.onNext(oldData)
                                            it.onComplete()
                                        } else {
                                            it.onError(RuntimeException(ResourceUtils.getString(R.string.net_error)))
                                            it.onComplete()
                                        }
                                    }
                                }
                        )
            }
        })
    }

    override fun requestRecommendList() = MainHttpUtils.getRecommendAnchorList()


    /**
     * Returns null when the stored string is empty, meaning nothing has been saved yet; otherwise
     * deserialises the JSON.
     */
    internal fun getLabelOldData(): RespHomepageLabel? {
        val json = shareHelper.getString(homepageLabelKey)
        if (!json.isNullOrEmpty()) {
            return JsonUtils.getBean(RespHomepageLabel::class.java, json)
        }
        return null
    }

    /**
     * Overwrites any earlier copy under the same key.
     */
    internal fun saveLabelData(data: RespHomepageLabel) {
        val json = JsonUtils.formatToJson(data)
        shareHelper.write(homepageLabelKey, json)
    }
}
