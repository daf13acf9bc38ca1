/*
 * Builds YzNetParams for outgoing requests. A host-type code selects a base URL from HostManager's
 * current HostBean, and addBasic then appends device, app and session parameters read from
 * YzHttpConnection's netParamCallback. Download parameters skip these common fields. They use
 * either the given absolute URL or the current CDN host plus a relative path. HostManager must
 * already hold a host before any method here is called, because each one reads the current host
 * through get().
 */
package com.ixtevo.http.connection;

import com.ixtevo.http.connection.hostmanager.HostManager;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.rx.YzException;
import com.ixtevo.utils.MD5Utils;
import com.ixtevo.utils.ObfuseTableBase64;
import com.ixtevo.utils.StringUtils;
import com.ixtevo.utils.SystemTool;

public class NetParamHelper {
    /**
     * Host-type codes read by getBasicNetParam; any other value makes it throw YzException.
     */
    public static final int HOST_TYPE_API = 0;
    public static final int HOST_TYPE_CDN = 1;
    public static final int HOST_TYPE_WEB = 2;
    public static final int HOST_TYPE_PAY = 3;

    public YzNetParams getDownloadNetParam(String downloadUrl) {
        // Anything starting with "http", including "https", is taken as a complete URL with an
        // empty path. Otherwise the string is a path resolved against the current CDN host.
        if (downloadUrl.startsWith("http")) {
            return new YzNetParams(downloadUrl, "");
        } else {
            return new YzNetParams(HostManager.getInstance().get().getCdn(), downloadUrl);
        }

    }


    private static NetParamHelper instance;

    private NetParamHelper() {

    }

    /**
     * Lazily creates the single instance on the first call, with no locking.
     */
    public static NetParamHelper getInstance() {
        if (instance == null) {
            instance = new NetParamHelper();
        }
        return instance;
    }


    /**
     * @param path 子路径
     */
    public YzNetParams getBasicNetParam(int hostType, String path) {
        String baseUrl = null;
        switch (hostType) {
            case HOST_TYPE_API:
                baseUrl = HostManager.getInstance().get().getApi();
                break;
            case HOST_TYPE_CDN:
                baseUrl = HostManager.getInstance().get().getCdn();
                break;
            case HOST_TYPE_WEB:
                baseUrl = HostManager.getInstance().get().getWeb();
                break;
            case HOST_TYPE_PAY:
                baseUrl = HostManager.getInstance().get().getPay();
                break;
            default:
                throw new YzException("无法识别的host类型");
        }

        YzNetParams yzNetParams = new YzNetParams(baseUrl, path);
        // Every parameter set built through this method carries the common fields, so requests
        // differ only in the fields callers add afterwards.
        addBasic(yzNetParams);
        return yzNetParams;
    }


    private static void addBasic(YzNetParams params) {
        String cid = YzHttpConnection.getInstance().netParamCallback.getCid();
        String deviceid = YzHttpConnection.deviceId;
        String appversion = YzHttpConnection.getInstance().netParamCallback.getAppversion();
        // The cert is built from cid, deviceid, the literal "android" and appversion, concatenated
        // in that order. For example, "c1", "d1" and "2.0" give "c1d1android2.0", which is
        // MD5-hashed and then encoded with ObfuseTableBase64. A null part is concatenated as the
        // text "null".
        String str = cid + deviceid + "android" + appversion;
        String cert = ObfuseTableBase64.encode(MD5Utils.getMD5Str32byte(str));

        params.add("pkg", YzHttpConnection.getInstance().netParamCallback.getPkg());
        params.add("cid", cid);
        params.put("net", SystemTool.transNetWorkToString(SystemTool.getNetWorkType(YzHttpConnection.context)));
        params.add("imei", YzHttpConnection.getInstance().netParamCallback.getImei());
        // advertisingId is only sent when the callback returns a non-null value.
        if (YzHttpConnection.getInstance().netParamCallback.getAdvertisingId() != null) {
            params.put("advertisingId", YzHttpConnection.getInstance().netParamCallback.getAdvertisingId());
        }
        params.add("model", YzHttpConnection.getInstance().netParamCallback.getModel());
        params.add("device", YzHttpConnection.getInstance().netParamCallback.getDevice());
        params.add("brand", YzHttpConnection.getInstance().netParamCallback.getBrand());
        params.add("bootloader", YzHttpConnection.getInstance().netParamCallback.getBootloader());
        params.add("manufactruer", YzHttpConnection.getInstance().netParamCallback.getManufactruer());
        params.add("imsi", YzHttpConnection.getInstance().netParamCallback.getImsi());
        params.add("prchannel", YzHttpConnection.getInstance().netParamCallback.getPrchannel());
        params.add("os", YzHttpConnection.getInstance().netParamCallback.getOs());
        params.add("driverid", YzHttpConnection.getInstance().netParamCallback.getDriverid());
        params.add("appversion", appversion);
        params.add("cert", cert);
        params.add("lang", YzHttpConnection.getInstance().netParamCallback.currentLanguage());
        params.add("larea", YzHttpConnection.getInstance().netParamCallback.getCurrentLarea());

        String token = YzHttpConnection.getInstance().netParamCallback.getToken();
        String uid = YzHttpConnection.getInstance().netParamCallback.getUid();
        // uid and token are added together or not at all. If either is empty, the request goes out
        // without session fields.
        if (StringUtils.isNotEmpty(uid)
                && StringUtils.isNotEmpty(token)) {
            params.add("uid", uid);
            params.add("token", token);
        }
    }

}
