package com.ixnetor.community.helper.video;

import android.content.Context;
import android.hardware.Camera;

import com.ixnetor.community.helper.live.filter.PGSkinUtilsWithSlimFace;

/**
 * The beauty engine of a call's camera frames: the live room's one, told the camera by its id
 * instead of per frame.
 */
public class SingleCallSkinUtils extends PGSkinUtilsWithSlimFace {
    private boolean isFront = true;

    public SingleCallSkinUtils(Context context) {
        super(context);
    }

    public void setBeautyKey(String key) {
        setKey(key);
    }

    public void setCamereFace(int cameraId) {
        isFront = cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    public void frameProcess(byte[] data, int textureId, boolean init, boolean isSqueezed) {
        frameProcess(data, textureId, init, isSqueezed, isFront);
    }
}
