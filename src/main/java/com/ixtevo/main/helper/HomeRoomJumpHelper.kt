/*
 * Decides whether the home screen should ask the room provider to jump into a live room, and holds
 * process-wide state for that prompt. It keeps a recommendation bean fetched from the server and a
 * copied room list in singleton fields. checkIfNeedJump goes on only for newer users, then calls
 * needToShow, which reads and rewrites a per-account preferences record of first-shown time and
 * show count. release drops the cached data, and removeKey deletes the record so counting starts
 * over.
 */
package com.ixtevo.main.helper

import android.text.TextUtils

import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.entity.main.RespRecommendJumpRoomBean
import com.ixtevo.entity.main.RoomEntity
import com.ixtevo.entity.main.TipsTime
import com.ixtevo.main.http.MainHttpUtils
import com.ixtevo.rx.NetRxCallback
import com.ixtevo.utils.JsonUtils
import com.ixtevo.utils.LogUtils
import com.ixnetor.common.base.BaseApplication
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.helper.SingletonServiceHelper
import com.ixnetor.common.helper.YzSharedPreferenceHelper
import com.ixnetor.common.provider.IProviderRoom

object HomeRoomJumpHelper {

    var jumpRoomBean: RespRecommendJumpRoomBean? = null
    var roomList: ArrayList<RoomEntity>? = null
    /**
     * Starts at 1 and is set to 0 only in checkIfNeedJump, when a newer user's prompt is
     * suppressed.
     */
    var isFirstOpenProcess = 1
    var isNeedUpdateVersionFlag = 0

    /**
     * The request runs asynchronously, so jumpRoomBean is written later in the success callback,
     * not when this method returns; a failed request leaves the previous value in place.
     */
    fun getRoomJumpData() {
        LogUtils.i("HomeRoomJumpHelper--->getRoomJumpData$isFirstOpenProcess")
        MainHttpUtils.getSuccessData(
                ).subscribeUiHttpRequest(object : NetRxCallback<RespRecommendJumpRoomBean>() {
                    override fun onSuccess(bean: RespRecommendJumpRoomBean?) {
                        jumpRoomBean = bean
                    }
                })
    }

    /**
     * Callers must pass a non-null list, because the !! throws on null. A copy is stored, so later
     * changes to the caller's list do not reach roomList.
     */
    fun setGoRoomList(mRoomList: ArrayList<RoomEntity>?) {
        roomList =
                ArrayList(
                        mRoomList!!
                )
    }

    /**
     * The roomList parameter shadows the field, so the list passed in, not the cached one, is
     * handed to the provider. Calling this also advances the show counter, because needToShow
     * writes to preferences.
     */
    fun checkIfNeedJump(view: BaseView?, roomList: List<RoomEntity>?, finishHost: Boolean, isNewer: Boolean) {
        LogUtils.i("HomeRoomJumpHelper--->isNewer" + isNewer)
        if (!isNewer) {
            return
        }
        val needShow = needToShow()
        if (needShow) {
            val iProviderRoom =
                    SingletonServiceHelper.getInstance()
                            .getSingleton(IProviderRoom::class.java)
            iProviderRoom.checkIfNeedJumpRoom(view, roomList, finishHost)
        } else {
            isFirstOpenProcess = 0
        }
    }

    /**
     * 是否需要跳转直播间的弹窗 2天有效期
     */
    private fun needToShow(): Boolean {
        // Allows the prompt at most three times within 48 hours of the first showing. The first
        // call creates a record with num 1 and returns true. The second and third calls raise num
        // to 2 and 3 and return true. The fourth call finds num 3 and returns false.
        val prefs = YzSharedPreferenceHelper.buildCommonDefault(BaseApplication.getAppContext())
        val timeStr = prefs.getString(jumpRoomKey)
        LogUtils.i("HomeRoomJumpHelper--->" + timeStr + jumpRoomKey)
        var needShow = true
        if (!TextUtils.isEmpty(timeStr)) {
            val tipsTime = JsonUtils.getBean(TipsTime::class.java, timeStr)
            val currentTime = System.currentTimeMillis()
            // The limit is 2 days, or 172,800,000 ms. Once it has passed, the method returns false
            // without rewriting the record, so the prompt stays suppressed until removeKey clears
            // the key.
            if (currentTime - tipsTime.time >= 1000 * 24 * 60 * 60 * 2L) {
                return false
            }
            if (tipsTime.num < 3) {
                tipsTime.num += 1
            } else {
                needShow = false
            }
            // The record is written back even when needShow is false; num then stays at 3.
            YzSharedPreferenceHelper.buildCommonDefault(BaseApplication.getAppContext())
                    .write(jumpRoomKey, JsonUtils.formatToJson(tipsTime))
        } else {
            val tipsTimeNew = TipsTime()
            tipsTimeNew.time = System.currentTimeMillis()
            tipsTimeNew.num = 1
            YzSharedPreferenceHelper.buildCommonDefault(BaseApplication.getAppContext())
                    .write(jumpRoomKey, JsonUtils.formatToJson(tipsTimeNew))
        }
        LogUtils.i("HomeRoomJumpHelper--->needShow$needShow")
        return needShow
    }

    fun removeKey() {
        YzSharedPreferenceHelper.buildCommonDefault(BaseApplication.getAppContext()).remove(jumpRoomKey)
    }

    /**
     * The key is the class's simple name followed by the current uid, so each account counts its
     * showings separately.
     */
    private val jumpRoomKey: String
        private get() = HomeRoomJumpHelper::class.java.getSimpleName() + AccountInfoUtils.getCurrentUid()

    /**
     * Clears the list before dropping the reference. Any holder of the same list object therefore
     * also sees it emptied.
     */
    fun release() {
        jumpRoomBean = null
        if (roomList != null) {
            roomList!!.clear()
        }
        roomList = null
    }
}
