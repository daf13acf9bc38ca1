/*
 * Keeps one shared instance that asks the user for Android runtime permissions through
 * RxPermissions and remembers which requests the user refused. `init` must run before any other
 * call, because every check and request reads the static `mRxPermissions` that it sets. Each
 * public request method first checks the denied map, either directly or through an intercept
 * helper that may show a `PermissionGrantedDialog`. It then hands off to a private helper that
 * reports at once if everything is already granted, or else starts a request and records a
 * refusal. Refusals live only in memory, so a new process asks again.
 */
package com.ixtevo.permission.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public class PermissionMananger {
    private static final String READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
    private static final String READ_CONTACTS = Manifest.permission.READ_CONTACTS;
    private static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final String ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    private static final String ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;

    /**
     * Created lazily by `getInstances`; the field is `volatile`, but the null check and assignment
     * are not synchronized.
     */
    private volatile static PermissionMananger sInstances;
    /**
     * Static and assigned only in `init`, so it outlives any one instance and is null until `init`
     * has run.
     */
    private static RxPermissions mRxPermissions;
    // denied permissions, keyed by the concatenated permission names
    private Map<String, Boolean> mDeniedMap = new HashMap<>();
    // warning text shown when a denied permission is requested again
    private Map<String, String> mPermission = new HashMap<>();

    public static PermissionMananger getInstances() {
        if (sInstances == null) {
            sInstances = new PermissionMananger();
        }
        return sInstances;
    }

    private PermissionMananger() {
    }

    /**
     * The context passed here becomes the source of every later grant check and request.
     */
    public void init(Context context) {
        mRxPermissions = RxPermissions.getInstance(context);
    }

    /**
     * Requests the given permissions and only logs the combined result; it never touches the
     * denied map or notifies a listener.
     */
    private Subscription requestPermissionsGranted(String... permission) {
        LogUtils.debug("PermissionMananger = " + permission);
        return mRxPermissions
                .request(permission)
                .subscribe(granted -> LogUtils.debug("READ_PHONE_STATE = " + granted));
    }

    /**
     * 获取电话信息和写存储权限
     */
    public Subscription requestPhoneStateAndWriteStoragePermission(PermissionGrantedListener permissionGrantedListener) {
        // Skips the request and returns null only when the group is not all granted and has an
        // entry under its joined key in the denied map; the entry's value is not checked.
        if (mDeniedMap.get(getParamterStr(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE)) != null
                && !(mRxPermissions.isGranted(READ_PHONE_STATE) && mRxPermissions.isGranted(WRITE_EXTERNAL_STORAGE))) {
            return null;
        }

        return requestPermissionsGranted(permissionGrantedListener, READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE);
    }

    /**
     * A null return means no request was started: either everything was already granted, and the
     * listener was told `true` synchronously, or the caller returned early. Callers must
     * null-check the result before unsubscribing.
     */
    private Subscription requestPermissionsGranted(PermissionGrantedListener permissionGrantedListener, String... permission) {
        LogUtils.debug("PermissionMananger = " + permission);
        // Stops at the first permission that is not granted, since a single missing permission is
        // enough to force a request.
        boolean isGranted = true;
        for (String per:permission) {
            boolean granted = mRxPermissions.isGranted(per);
            if (!granted) {
                isGranted = false;
                break;
            }
        }
        if (isGranted) {
            if (permissionGrantedListener != null) {
                permissionGrantedListener.granted(true);
            }
            return null;
        }
        // RxPermissions asks for all the permissions together and emits one combined boolean, so
        // the listener gets a single answer for the whole group.
        return mRxPermissions
                .request(permission)
                .subscribe(granted -> {
                    if (permissionGrantedListener != null) {
                        permissionGrantedListener.granted(granted);
                    }
                    if (!granted) {
                        // Records the refusal under the joined key. For example, `CAMERA` and
                        // `RECORD_AUDIO` are stored as
                        // `"android.permission.CAMERAandroid.permission.RECORD_AUDIO"`.
                        mDeniedMap.put(getParamterStr(permission), true);
                    }
                });
    }

    /**
     * Single-permission version of the helper above; a refusal is stored under the plain
     * permission name.
     */
    private Subscription requestPermissionGranted(PermissionGrantedListener permissionGrantedListener, String permission) {
        LogUtils.debug("PermissionMananger = " + permission);
        if (mRxPermissions.isGranted(permission)) {
            if (permissionGrantedListener != null) {
                permissionGrantedListener.granted(true);
            }
            return null;
        }

        return mRxPermissions
                .request(permission)
                .subscribe(granted -> {
                    if (permissionGrantedListener != null) {
                        permissionGrantedListener.granted(granted);
                    }
                    if (!granted) {
                        mDeniedMap.put(permission, true);
                    }
                });
    }

    /**
     * Returns false for a null or empty name instead of passing it on to RxPermissions.
     */
    public boolean isPermissionGranted(String permission) {
        if (StringUtils.isEmpty(permission)) {
            return false;
        }
        return mRxPermissions.isGranted(permission);
    }

    public Subscription requestReadPhoneState(PermissionGrantedListener permissionGrantedListener) {
        // The null check must come first, because unboxing a missing `Boolean` would throw a
        // NullPointerException.
        if (mDeniedMap.get(READ_PHONE_STATE) != null && mDeniedMap.get(READ_PHONE_STATE)) {
            return null;
        }
        return requestPermissionGranted(permissionGrantedListener, READ_PHONE_STATE);
    }

    public Subscription requestContactsPermission(PermissionGrantedListener permissionGrantedListener) {
        if (mDeniedMap.get(READ_CONTACTS) != null && mDeniedMap.get(READ_CONTACTS)) {
            return null;
        }
        return requestPermissionsGranted(permissionGrantedListener, READ_CONTACTS);
    }

    public Subscription requestContactsPermission(PermissionGrantedListener permissionGrantedListener, Activity activity) {
        // Unlike the overload above, this one can show the warning dialog on the given activity.
        // `activity` must be non-null here, because `getString` is called on it before the
        // intercept's own null check.
        if (interceptPermissionRequest(activity, READ_CONTACTS, activity.getString(R.string.permission_read_contacts))) {
            return null;
        }
        return requestPermissionsGranted(permissionGrantedListener, READ_CONTACTS);
    }

    public Subscription requestLocationPermission(PermissionGrantedListener permissionGrantedListener) {
        // Returns early only when the location group is not all granted and its refusal is stored
        // as `true` under the joined key; a grant made since then in settings goes on as usual.
        String locationKey = getParamterStr(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        if (mDeniedMap.get(locationKey) != null &&
                mDeniedMap.get(locationKey) &&
                !(mRxPermissions.isGranted(ACCESS_FINE_LOCATION) && mRxPermissions.isGranted(ACCESS_COARSE_LOCATION))) {
            return null;
        }
        return requestPermissionsGranted(permissionGrantedListener, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
    }

    public Subscription requestReadExternalStorage(PermissionGrantedListener permissionGrantedListener, Activity activity) {
        if (interceptPermissionRequest(activity, READ_EXTERNAL_STORAGE, activity.getString(R.string.permission_read_external_storage))) {
            return null;
        }
        return requestPermissionGranted(permissionGrantedListener, READ_EXTERNAL_STORAGE);
    }

    public Subscription requestReadAndWriteExternalStorage(PermissionGrantedListener permissionGrantedListener,Activity activity) {
        // The intercept and the request receive the permissions in the same order, so the key
        // checked by the intercept matches the key that `requestPermissionsGranted` stores on
        // refusal.
        if (interceptPermissionsRequest(activity, activity.getString(R.string.permission_read_write_external_storage),
                READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)) {
            return null;
        }
        return requestPermissionsGranted(permissionGrantedListener, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
    }

    public Subscription requestCamera(PermissionGrantedListener permissionGrantedListener, Activity activity) {
        if (interceptPermissionRequest(activity, CAMERA, activity.getString(R.string.permission_camera))) {
            return null;
        }
        return requestPermissionGranted(permissionGrantedListener, CAMERA);
    }

    public Subscription requestCameraAndExternalStorage(PermissionGrantedListener permissionGrantedListener,Activity activity) {
        if (interceptPermissionsRequest(activity, activity.getString(R.string.permission_camera_and_read_externalstorage),
                CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)) {
            return null;
        }
        return requestPermissionsGranted(permissionGrantedListener, CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
    }

    public Subscription requestCameraAudioRecorderAndExternalStorage(PermissionGrantedListener permissionGrantedListener,Activity activity) {
        if (interceptPermissionsRequest(activity, activity.getString(R.string.permission_camera_and_read_externalstorage),
                CAMERA, RECORD_AUDIO, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)) {
            return null;
        }
        return requestPermissionsGranted(permissionGrantedListener, CAMERA, RECORD_AUDIO, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
    }

    public Subscription requestCameraAndRecordAudio(PermissionGrantedListener permissionGrantedListener,Activity activity) {
        if (interceptPermissionsRequest(activity, activity.getString(R.string.permission_camera_and_recordaudio),
                CAMERA, RECORD_AUDIO)) {
            return null;
        }
        return requestPermissionsGranted(permissionGrantedListener,CAMERA, RECORD_AUDIO);
    }

    public Subscription requestRecordAudio(PermissionGrantedListener permissionGrantedListener,Activity activity) {
        // `RECORD_AUDIO` is asked for together with `WRITE_EXTERNAL_STORAGE`, so a refusal is
        // stored under their joined key and not under `RECORD_AUDIO` alone.
        if (interceptPermissionsRequest(activity, activity.getString(R.string.permission_record_audio),
                RECORD_AUDIO, WRITE_EXTERNAL_STORAGE)) {
            return null;
        }
        return requestPermissionsGranted(permissionGrantedListener,RECORD_AUDIO, WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Returns true when the caller should give up: the permission is not granted and was refused
     * earlier. In that case it shows the warning dialog if an activity is available. It returns
     * false when the permission is granted or has never been refused, so the caller can go on and
     * request it.
     */
    private boolean interceptPermissionRequest(Activity activity, String permission, String warnString) {
        // The warning text is stored on every call, before the grant check, so the map always
        // holds the latest text for this key.
        mPermission.put(permission, warnString);
        if (mRxPermissions.isGranted(permission)) {
            return false;
        }
        // A permission that was refused earlier but has since been granted in settings never
        // reaches this check, because the grant check above returns first.
        if (mDeniedMap.get(permission) != null && mDeniedMap.get(permission)) {
            if (activity != null) {
                PermissionGrantedDialog.newInstances(activity,warnString).show();
            }
            return true;
        }
        return false;
    }

    /**
     * Group version of `interceptPermissionRequest`. It returns false as soon as every permission
     * is granted, and otherwise looks up the refusal under the joined key.
     */
    private boolean interceptPermissionsRequest(Activity activity, String warnString, String... permissions) {
        mPermission.put(getParamterStr(permissions), warnString);
        boolean isGranted = true;
        for (String permission:permissions) {
            boolean tempGrantedStatus = mRxPermissions.isGranted(permission);
            if (!tempGrantedStatus) {
                isGranted = false;
                break;
            }
        }
        if (isGranted) {
            return false;
        }
        // Only a refusal of this exact group, in this order, blocks the request; refusals stored
        // under single names or other groups are not consulted.
        if (mDeniedMap.get(getParamterStr(permissions)) != null && mDeniedMap.get(getParamterStr(permissions))) {
            if (activity != null) {
                PermissionGrantedDialog.newInstances(activity,warnString).show();
            }
            return true;
        }
        return false;
    }

    /**
     * Joins the names with no separator; with an empty argument list the result is the empty
     * string.
     */
    private String getParamterStr(String... permission) {
        StringBuilder sb = new StringBuilder();
        for (String name:permission) {
            sb.append(name);
        }
        return sb.toString();
    }

    /**
     * Called once per request with the combined result, or with `true` straight away when
     * everything was already granted.
     */
    public interface PermissionGrantedListener {
        void granted(boolean granted);
    }
}
