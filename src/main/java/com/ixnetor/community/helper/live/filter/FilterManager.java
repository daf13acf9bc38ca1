/*
 * Keeps one filter config for the process, restores it from shared preferences as JSON, and
 * applies it either to a StreamManager or to a CustomizedCameraRenderer. Both init overloads read
 * the same preference key. A saved config is used only when its stored type equals the requested
 * type; otherwise a preset is built at PRESET_LEVEL. Later changes go through updateFilter or
 * updateFilterBySingle, which apply the config and write it back, so the saved JSON follows the
 * config last applied by either path. The StreamManager overload must run before setSkinFilter,
 * setFilterConfigPreset or setDefault, because updateFilter uses that stream.
 */
package com.ixnetor.community.helper.live.filter;

import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.SharedPrefUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.util.YzExceptionUtils;
import com.ixnetor.community.helper.beauty.CustomizedCameraRenderer;
import com.ixnetor.community.helper.live.streamer.StreamManager;

/**
 * 滤镜管理类, 可以设置一套滤镜属性，也可使用预设的滤镜属性
 *
 */
public class FilterManager {

    /**
     * Preset level used when no usable saved config exists; it is handed to loadPresetLevel.
     */
    public static final int PRESET_LEVEL = 3;
    private static FilterManager instance;
    // 滤镜的属性配置类，七牛的、pg的或带大眼瘦脸的都在此类中管理
    private AbsFilterConfig currentFilterConfig;  // 当前的滤镜属性
    private StreamManager streamManager;  // 当前直播间的美颜流程
    private int mFilterType;

    /**
     * Created on the first call. Later calls return the same object, so state set by one init
     * overload stays visible to callers of the other.
     */
    public static FilterManager getInstance() {
        if (instance == null) {
            instance = new FilterManager();
        }
        return instance;
    }


    private CustomizedCameraRenderer surfaceView;

    private FilterManager() {

    }

    /**
     * 初始化操作：加载保存的滤镜属性，如果不存在或滤镜类别变了，则使用预设值重新初始化
     *
     * @param filterType    滤镜类别
     * @param streamManager 美颜流程
     */
    public void initFilterManager(int filterType, StreamManager streamManager) {
        this.mFilterType = filterType;
        this.streamManager = streamManager;
        String filterEntity = SharedPrefUtils.readString("SHARE_KEY_BG_BEAUTY_FILTER_ENTITY");
        if (StringUtils.isNotEmpty(filterEntity)) {
            PgFilterConfigWithBigEyesSlimFace PgWithBigEyesSlimFaceConfig;
            QiniuFilterConfig qiniuFilterConfig;
            PgFilterConfig pgFilterConfig;
            // The JSON is parsed twice: first as the base class only to read filterType, then as
            // the concrete subclass so its extra fields are kept. For example, a saved type 2 with
            // a requested type 1 skips the load and builds a type 1 preset at level 3.
            AbsFilterConfig beanBase = JsonUtils.getBean(AbsFilterConfig.class, filterEntity);
            // 只有滤镜类别一致时，才使用保存的滤镜属性
            if (filterType == beanBase.filterType) {
                //如果有保存属性，则加载
                switch (beanBase.filterType) {
                    case AbsFilterConfig.FILTER_TYPE_QINIU:
                        qiniuFilterConfig = JsonUtils.getBean(QiniuFilterConfig.class, filterEntity);
                        currentFilterConfig = qiniuFilterConfig;
                        break;
                    case AbsFilterConfig.FILTER_TYPE_PG:
                        pgFilterConfig = JsonUtils.getBean(PgFilterConfig.class, filterEntity);
                        currentFilterConfig = pgFilterConfig;
                        break;
                    // A value of -1 in bigEyes or slimFace is mapped to 0 before use. For example,
                    // a saved {filterType:3, bigEyes:-1, slimFace:40} is applied as bigEyes 0 and
                    // slimFace 40.
                    case AbsFilterConfig.FILTER_TYPE_PG_WITH_SLIM_FACE_BIG_EYES:
                        PgWithBigEyesSlimFaceConfig = JsonUtils.getBean(PgFilterConfigWithBigEyesSlimFace.class, filterEntity);
                        currentFilterConfig = PgWithBigEyesSlimFaceConfig;
                        if (currentFilterConfig != null) {
                            if (((PgFilterConfigWithBigEyesSlimFace) this.currentFilterConfig).bigEyes == -1) {
                                ((PgFilterConfigWithBigEyesSlimFace) this.currentFilterConfig).bigEyes = 0;
                            }

                            if (((PgFilterConfigWithBigEyesSlimFace) this.currentFilterConfig).slimFace == -1) {
                                ((PgFilterConfigWithBigEyesSlimFace) this.currentFilterConfig).slimFace = 0;
                            }
                        }
                        break;
                }
                // When parsing yields null, this falls through to the preset below instead of
                // applying anything.
                if (currentFilterConfig != null) {
                    updateFilter();
                    return;
                }
            }
        }
        // 如果一切正常则返回，非预期操作，则使用预设值初始化此滤镜
        loadPreset(filterType, PRESET_LEVEL);
    }

    /**
     * Renderer variant: only the PG type is read back from the saved JSON. On a type match it
     * returns right after updateFilterBySingle, which skips a null config, so no preset is loaded
     * in that case. On a mismatch or an empty string, a PG preset at level 3 is built.
     */
    public void initFilterManager(int filterType, CustomizedCameraRenderer surface) {
        this.mFilterType = filterType;
        this.surfaceView = surface;
        String filterEntity = SharedPrefUtils.readString("SHARE_KEY_BG_BEAUTY_FILTER_ENTITY");
        if (StringUtils.isNotEmpty(filterEntity)) {
            AbsFilterConfig beanBase = JsonUtils.getBean(AbsFilterConfig.class, filterEntity);
            if (filterType == beanBase.filterType) {
                //如果有保存属性，则加载
                switch (beanBase.filterType) {


                    case AbsFilterConfig.FILTER_TYPE_PG:
                        currentFilterConfig = JsonUtils.getBean(PgFilterConfig.class, filterEntity);
                        break;
                }
                updateFilterBySingle();
                return;
            }
        }
        loadPresetBySingleCall(filterType, PRESET_LEVEL);
    }


    /**
     * Renderer counterpart of updateFilter. It applies the config to surfaceView and saves it
     * under the same key, and it needs the renderer overload of initFilterManager to have set
     * surfaceView.
     */
    private void updateFilterBySingle() {
        if (currentFilterConfig != null) {
            surfaceView.setBeautyFilterConfig(currentFilterConfig);
            SharedPrefUtils.write("SHARE_KEY_BG_BEAUTY_FILTER_ENTITY", JsonUtils.formatToJson(currentFilterConfig));
        }
    }

    /**
     * Only FILTER_TYPE_PG is supported here. Any other type is logged, and the method returns with
     * currentFilterConfig left as it was.
     */
    private void loadPresetBySingleCall(int filterType, int level) {
        switch (filterType) {
            case AbsFilterConfig.FILTER_TYPE_PG:
                currentFilterConfig = new PgFilterConfig();
                break;
            default:
                LogUtils.e("\u4e0d\u80fd\u8bc6\u522b\u7684\u6ee4\u955c\u7c7b\u578b");
                return;
        }
        currentFilterConfig.filterType = filterType;
        currentFilterConfig.loadPresetLevel(level);
        updateFilterBySingle();
    }

    /**
     * 把当前滤镜属性更新到引擎并保存
     */

    public void setSkinFilter() {
        // Does nothing until some config exists.
        if (currentFilterConfig == null) return;
        updateFilter();
    }



    /**
     * 设置预设值
     */
    public void setFilterConfigPreset(int level) {
        // Needs a current config, since its type is read here. loadPreset replaces the config with
        // a fresh object and already applies and saves it, so earlier custom values are dropped;
        // the updateFilter call below sends the same config a second time.
        loadPreset(currentFilterConfig.filterType, level);
        updateFilter();
    }


    public AbsFilterConfig getCurrentFilterConfig() {
        return currentFilterConfig;
    }

    /**
     * Resets the current config in place through its subclass setDefault, then applies and saves
     * it. It needs a current config.
     */
    public void setDefault() {
        currentFilterConfig.setDefault();
        updateFilter();
    }

    /**
     * 更新滤镜属性到直播管理流程中，并更新到本地
     */
    private void updateFilter() {
        // streamManager is set only by the StreamManager overload of initFilterManager.
        if (currentFilterConfig != null) {
            streamManager.setBeauty(currentFilterConfig);
            SharedPrefUtils.write("SHARE_KEY_BG_BEAUTY_FILTER_ENTITY", JsonUtils.formatToJson(currentFilterConfig));
        }
    }

    /**
     * Builds a new config of the matching subclass, stamps its type, fills it from the preset
     * level, then applies and saves it.
     */
    private void loadPreset(int filterType, int level) {
        switch (filterType) {
            case AbsFilterConfig.FILTER_TYPE_PG:
                currentFilterConfig = new PgFilterConfig();
                break;
            case AbsFilterConfig.FILTER_TYPE_QINIU:
                currentFilterConfig = new QiniuFilterConfig();
                break;
            case AbsFilterConfig.FILTER_TYPE_PG_WITH_SLIM_FACE_BIG_EYES:
                currentFilterConfig = new PgFilterConfigWithBigEyesSlimFace();
                break;
            default:
                // Unknown types are reported through YzExceptionUtils; if that call returns, the
                // current config stays unchanged.
                YzExceptionUtils.throwException(new RuntimeException("\u4e0d\u80fd\u8bc6\u522b\u7684\u6ee4\u955c\u7c7b\u578b"));
                return;
        }
        currentFilterConfig.filterType = filterType;
        currentFilterConfig.loadPresetLevel(level);
        updateFilter();
    }

    /**
     * The type passed to the last initFilterManager call. It can differ from
     * currentFilterConfig.filterType when an init leaves an older config in place.
     */
    public int getFilterType() {
        return mFilterType;
    }


}
