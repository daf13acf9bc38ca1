/*
 * Runs camera texture frames through a SingleCallSkinUtils beauty filter sized by the width and
 * height given at construction. The constructor sets up the filter and asks UserConfigHelper for
 * the user's config, which decides in a callback whether a beauty key is applied; until that
 * callback runs, isHasBeautyKey reports false. Callers then feed frames with onProcessData, read
 * results through getBeautyByte or GetOutputToScreen, and tune skin colour and softening with
 * setFilterConfig.
 */
package com.ixnetor.community.helper.video;

import com.ixtevo.center.data.UserConfigHelper;
import com.ixtevo.entity.hotdata.entity.RespUserConfig;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.community.helper.live.filter.PGFilterKey;
import com.ixnetor.community.helper.live.filter.PgFilterConfig;

import us.renbenix.prettifyengine.entity.CameraInfo;

public class VideoDataProcessor {

    private byte[] beautyByte = null;
    private SingleCallSkinUtils beautyFilter;

    private int width = -1;
    private int height = -1;
    /**
     * True only until the first onProcessData call, which passes it to the filter once and then
     * clears it.
     */
    private boolean isFirstFrame;
    private boolean hasBeautyKey = false;

    private PGFilterKey pgFilterKey;

    public VideoDataProcessor(int width, int height) {
        this.width = width;
        this.height = height;
        beautyFilter = new SingleCallSkinUtils(BaseApplication.getAppContext());
        // Height is passed before width here, the same order onSwitchCamera uses.
        beautyFilter.setCameraInfo(new CameraInfo(height, width, 0, 270, true));
        isFirstFrame = true;

        UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {
            @Override public void onSuccess(RespUserConfig config) {
                // Only an isBeautyFilter value of exactly 1 turns the key on; a null config, any
                // other value or a failed lookup leaves it off.
                if (config == null || config.isBeautyFilter  != 1){
                    hasBeautyKey = false;
                }else {
                    hasBeautyKey = true;
                    beautyFilter.setBeautyKey(config.beautyFilterKey);
                }
            }

            @Override
            public void onFail() {
                hasBeautyKey = false;
            }
        });
    }

    public void onProcessData(int tex , int cameraId){
        // The camera id is sent on every frame, before the frame is processed.
        beautyFilter.setCamereFace(cameraId);
        beautyFilter.frameProcess(null, tex, isFirstFrame,false);
        isFirstFrame = false;
    }

    public byte[] getBeautyByte() {
        return beautyFilter.getSkinSoftenByte();
    }

    public void GetOutputToScreen(int w , int h){
        beautyFilter.GetOutputToScreen(w,h);
    }

    public void onSwitchCamera(boolean isFrontCamera){
        // Rebuilds the camera info with the same values as the constructor, changing only the
        // front-camera flag.
        beautyFilter.onSwitchCamera(new CameraInfo(height, width, 0, 270, isFrontCamera));
    }

    public boolean isHasBeautyKey() {
        return hasBeautyKey;
    }

    public int getFilterType(){
        return 1;
    }

    public void setFilterConfig(PgFilterConfig config) {
        // Percent values become 0 to 1 fractions, e.g. pink 40 gives 0.4; pink goes to the first
        // SetSkinColor argument, white to the second and red to the third.
        float skinRed = config.pink / 100f;
        float skinBlue = config.red / 100f;
        float skinLight = config.white / 100f;
        // The softening length is passed through unscaled.
        int skinSoft = config.softLength;
        beautyFilter.SetSkinColor(skinRed, skinLight, skinBlue);
        beautyFilter.SetSkinSoftenStrength(skinSoft);
    }
}
