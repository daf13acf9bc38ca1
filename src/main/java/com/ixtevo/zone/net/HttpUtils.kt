/*
 * Builds and submits every network request for the zone module. Each function asks the
 * NetParamHelper singleton for a base parameter set bound to one endpoint path and adds its
 * arguments under fixed server field names. It then hands the set and a response class to
 * YzNetUtils, which returns an ObservableWrapper parsed into that class. File uploads go through
 * YzNetUtils.uploadFile instead and yield RxProgressSubscriber.Progress items. The object keeps no
 * state; the only shared data it reads is the signed-in account from AccountInfoUtils.
 */
package com.ixtevo.zone.net

import com.ixtevo.base.BaseBean
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.entity.RespCheckCallPermissionBean
import com.ixtevo.entity.main.RespSingleLiveSettingBean
import com.ixtevo.entity.zone.CultureConfBean
import com.ixtevo.entity.zone.InfoChangedBean
import com.ixtevo.entity.zone.RespAllToBlack
import com.ixtevo.entity.zone.RespVideoUpLoadEntity
import com.ixtevo.entity.zone.RespZoneMediaBean
import com.ixtevo.entity.zone.SexConfBean
import com.ixtevo.entity.zone.VerifyStatusBean
import com.ixtevo.entity.zone.ZoneHomeDataEntity
import com.ixtevo.entity.zone.ZoneUpLoadPicEntity
import com.ixtevo.http.connection.NetParamHelper
import com.ixtevo.http.connection.net.YzNetParams
import com.ixtevo.http.connection.net.YzNetUtils
import com.ixtevo.rx.ObservableWrapper
import com.ixtevo.rx.RxProgressSubscriber
import com.ixnetor.common.entity.credit.RespAnchorSingleLiveCommentDetails
import com.ixnetor.common.entity.credit.RespSingleLiveCommentRecordBean

import java.util.HashMap

object HttpUtils {
    fun getZoneInfo(fid: String?): ObservableWrapper<ZoneHomeDataEntity> {
        val params: YzNetParams
        // Your own zone and another user's use different endpoints, and fid is sent only on the
        // other-user path. For example, someone else's fid is added to /zone/other/v1.html, while
        // your own zone sends nothing extra.
        if (AccountInfoUtils.isMe(fid)) {
            params = NetParamHelper.getInstance().getBasicNetParam(0, "/zone/my/v1.html")
        } else {
            params = NetParamHelper.getInstance().getBasicNetParam(0, "/zone/other/v1.html")
            params.put("fid", fid)
        }

        return YzNetUtils.submitRequest(params, ZoneHomeDataEntity::class.java)
    }

    fun getZoneMedia(fid: String?): ObservableWrapper<RespZoneMediaBean> {
        val params: YzNetParams
        params = NetParamHelper.getInstance().getBasicNetParam(0, "/zone/getMediaList.html")
        // fid is sent whether or not it is the current user's, so one endpoint serves both cases,
        // unlike getZoneInfo.
        params.put("fid", fid)
        return YzNetUtils.submitRequest(params, RespZoneMediaBean::class.java)
    }

    /**
     * 获得用户评论记录
     */
    fun getCommentRecordList(page: Int, pageSize: Int, userUid: String?): ObservableWrapper<RespSingleLiveCommentRecordBean> {
        val param = NetParamHelper.getInstance().getBasicNetParam(0, "/chatWith/getUsersComment.html")
        // page and pageSize pass straight through with no range check, and the user whose comments
        // are wanted is sent as ruid.
        param.add("page", page)
        param.add("pageSize", pageSize)
        param.add("ruid", userUid)
        return YzNetUtils.submitRequest(param, RespSingleLiveCommentRecordBean::class.java)
    }

    /**
     * 获得用户评论详情
     */
    fun getCommentDetails(userUid: String?): ObservableWrapper<RespAnchorSingleLiveCommentDetails> {
        val param = NetParamHelper.getInstance().getBasicNetParam(0, "/chatWith/commentLevel.html")
        param.add("ruid", userUid)
        return YzNetUtils.submitRequest(param, RespAnchorSingleLiveCommentDetails::class.java)
    }

    /**
     * 发布朋友圈时，发布权限check
     */
    fun checkMomentPost(openType: Int): ObservableWrapper<BaseBean> {
        val params = NetParamHelper.getInstance().getBasicNetParam(0, "/dynamic/censor/viewPurview")
        // The uid comes from the signed-in account rather than a parameter, and openType is sent
        // under the name type.
        params.add("uid", AccountInfoUtils.getLongUid())
        params.add("type", openType)
        return YzNetUtils.submitRequest(params, BaseBean::class.java)
    }

    fun blackOperation(fid: String?, enableBlack: Boolean): ObservableWrapper<RespAllToBlack> {
        // The block request is built first and replaced by the unblock request when enableBlack is
        // false. fid is added after that choice, so it lands on whichever set is kept. Example:
        // enableBlack = false sends fid to /friend/cancel/black.html.
        var params = NetParamHelper.getInstance().getBasicNetParam(0, "/friend/v2/black.html")
        if (!enableBlack) {
            params = NetParamHelper.getInstance().getBasicNetParam(0, "/friend/cancel/black.html")
        }

        params.add("fid", fid)
        return YzNetUtils.submitRequest(params, RespAllToBlack::class.java)
    }

    /**
     * 关注、取消关注主播
     */
    fun doFollowOrCancel(follow: Int, userUid: String?): ObservableWrapper<BaseBean> {
        val serviceUrl: String
        // A follow value of 1 selects the unlike endpoint, and any other value, such as 0, selects
        // like. Either way the target's uid is sent as roomId.
        if (follow == 1) {
            serviceUrl = "/room/unlike.html"
        } else {
            serviceUrl = "/room/like.html"
        }
        val params = NetParamHelper.getInstance().getBasicNetParam(0, serviceUrl)
        params.add("roomId", userUid)
        return YzNetUtils.submitRequest(params, BaseBean::class.java)
    }

    fun requestInfoChanged(): ObservableWrapper<InfoChangedBean> {
        val params = NetParamHelper.getInstance().getBasicNetParam(0, "/user/getInfoChanged.html")
        return YzNetUtils.submitRequest(params, InfoChangedBean::class.java)
    }

    fun requestGenderList(): ObservableWrapper<SexConfBean> {
        val params = NetParamHelper.getInstance().getBasicNetParam(0, "/user/getGenderList.html")
        return YzNetUtils.submitRequest(params, SexConfBean::class.java)
    }

    fun requestEditUploadPhoto(face: String, width: Int, height: Int): ObservableWrapper<BaseBean> {
        val params = NetParamHelper.getInstance().getBasicNetParam(0, "/userManager/changeFace")
        // Only the face string and its width and height are sent; this call uploads no file and
        // does not check the sizes.
        params.put("face", face)
        params.put("width", width)
        params.put("height", height)
        return YzNetUtils.submitRequest(params, BaseBean::class.java)
    }

    fun requestSaveAllChangedInfo(param: HashMap<String, String>): ObservableWrapper<BaseBean> {
        val yznetparams = NetParamHelper.getInstance().getBasicNetParam(0, "/user/updateUserData.html")
        // putAlls copies every entry of the caller's map into the request, so any key the caller
        // supplies becomes a request field.
        yznetparams.putAlls(param)
        return YzNetUtils.submitRequest(yznetparams, BaseBean::class.java)
    }

    fun requestUploadOssVideoZone(mediaOssUrl: String, mediaImgOssUrl: String, mediaSize: Long, width: Int, height: Int): ObservableWrapper<RespVideoUpLoadEntity> {
        // Sends only two URLs, a size and dimensions, and no file, yet returns the same
        // RespVideoUpLoadEntity type that upLoadZoneVideo wraps in Progress.
        val params = NetParamHelper.getInstance().getBasicNetParam(0, "/upload/videoOss.htmll")
        params.add("mediaOssUrl", mediaOssUrl)
        params.add("mediaImgOssUrl", mediaImgOssUrl)
        params.add("mediaSize", mediaSize)
        params.add("width", width)
        params.add("height", height)
        return YzNetUtils.submitRequest(params, RespVideoUpLoadEntity::class.java)
    }

    /**
     * 上传空间视频及其封面图
     */
    fun upLoadZoneVideo(videoImage: String, videoPath: String, videLength: Long): ObservableWrapper<RxProgressSubscriber.Progress<RespVideoUpLoadEntity>> {
        val params = NetParamHelper.getInstance().getBasicNetParam(0, "/upload/video.html")
        // videLength is sent under the field name mediaSize.
        params.add("mediaSize", videLength)
        // Paths and field names pair by position. videoPath must stay first to match media, and
        // videoImage second to match mediaImg; swapping either array would send the cover as the
        // video.
        return YzNetUtils.uploadFile(params, arrayOf(videoPath, videoImage), arrayOf("media", "mediaImg"), RespVideoUpLoadEntity::class.java)
    }

    fun zoneUploadImg(filePathArray: Array<String>): ObservableWrapper<RxProgressSubscriber.Progress<ZoneUpLoadPicEntity>> {
        val params = NetParamHelper.getInstance().getBasicNetParam(0, "/zone/upload/img.html")
        // Only the one field name file is supplied, however many paths filePathArray holds.
        return YzNetUtils.uploadFile(params, filePathArray, arrayOf("file"), ZoneUpLoadPicEntity::class.java)
    }

    fun deleteMediaData(mid: Long): ObservableWrapper<BaseBean> {
        val params = NetParamHelper.getInstance().getBasicNetParam(0, "/zone/delMedia.html")
        // mid identifies the media item by number, whereas zoneDeletePhoto identifies an image by
        // a resource string.
        params.add("mid", mid)
        return YzNetUtils.submitRequest(params, BaseBean::class.java)
    }

    /**
     * 删除图片
     */
    fun zoneDeletePhoto(resource: String?): ObservableWrapper<BaseBean> {
        val params = NetParamHelper.getInstance().getBasicNetParam(0, "/zone/delete/img.html")
        params.add("resource", resource)
        // This call uses the submitRequest overload with a leading 1, unlike the other requests
        // here.
        return YzNetUtils.submitRequest(1, params, BaseBean::class.java)
    }

    fun zoneSettingHeader(resourceKey: String?): ObservableWrapper<BaseBean> {
        val params = NetParamHelper.getInstance().getBasicNetParam(0, "/zone/setting/img/face.html")
        // The chosen image is identified by its resource key, sent under the same resource field
        // that zoneDeletePhoto uses.
        params.add("resource", resourceKey)
        return YzNetUtils.submitRequest(params, BaseBean::class.java)
    }

    fun requestCultureList(): ObservableWrapper<CultureConfBean> {
        val params = NetParamHelper.getInstance().getBasicNetParam(0, "/user/getCultureList.html")
        return YzNetUtils.submitRequest(params, CultureConfBean::class.java)
    }

    /**
     * 获得人脸认证状态
     */
    fun getVerifyStatus(): ObservableWrapper<VerifyStatusBean> {
        val params = NetParamHelper.getInstance().getBasicNetParam(0, "/userManager/getFaceAuthStatus.html")

        return YzNetUtils.submitRequest(params, VerifyStatusBean::class.java)
    }

    /**
     * 获取一对一视频设置数据
     */
    fun getSingleLiveSettingData(userId: Long): ObservableWrapper<RespSingleLiveSettingBean> {
        // The fully qualified name is needed because inside this object a bare HttpUtils means
        // this object itself, and the call would recurse into this function.
        return com.ixnetor.common.helper.HttpUtils.getSingleLiveSettingData(userId)
    }

    fun getCallPermission(toUid: Long, category: Int): ObservableWrapper<RespCheckCallPermissionBean> {
        val params = NetParamHelper.getInstance().getBasicNetParam(0, "/chatWith/callQualifications.html")
        // As in checkMomentPost, the uid is read from the signed-in account, while toUid and
        // category come from the caller.
        params.add("uid", AccountInfoUtils.getLongUid())
        params.add("toUid", toUid)
        params.add("category", category)
        return YzNetUtils.submitRequest(params, RespCheckCallPermissionBean::class.java)
    }

    fun requestUploadOssImageZone(imgOssUrl: String): ObservableWrapper<ZoneUpLoadPicEntity> {
        val params = NetParamHelper.getInstance().getBasicNetParam(0, "/zone/upload/imgOss.html")
        // Sends only a URL string, no file, and gets back the same ZoneUpLoadPicEntity type that
        // zoneUploadImg wraps in Progress.
        params.add("imgOssUrl", imgOssUrl)
        return YzNetUtils.submitRequest(params, ZoneUpLoadPicEntity::class.java)
    }
}
