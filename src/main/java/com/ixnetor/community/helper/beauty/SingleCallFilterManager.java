/*
 * Keeps one process-wide beauty filter configuration, stores it as JSON in shared preferences
 * under a single key, and pushes it to a camera renderer. initFilterManager is expected to run
 * first, because updateFilter calls into the renderer it stores. It records the filter type, then
 * either restores the saved config when its type matches or builds a preset at PRESET_LEVEL. Each
 * assignment of a new config is followed by updateFilter, which applies the config to the renderer
 * and writes it back to storage. Only filter type 1 maps to a concrete config class.
 */
package com.ixnetor.community.helper.beauty;

import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.SharedPrefUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.community.helper.live.filter.AbsFilterConfig;
import com.ixnetor.community.helper.live.filter.PgFilterConfig;

public class SingleCallFilterManager {
    /**
     * Preset strength used whenever no saved config of the requested type exists.
     */
    public static final int PRESET_LEVEL = 3;
    /**
     * 美颜的滤镜类型
     */
    private int mFilterType;

    public int getFilterType() {
        return mFilterType;
    }

    /**
     * 滤镜
     */
    private CustomizedCameraRenderer surfaceView;
    /**
     * 美颜配置
     */
    private AbsFilterConfig currentFilterConfig;
    /**
     * 滤镜工具类
     */
    private static SingleCallFilterManager instance;

    private SingleCallFilterManager() {
    }

    /**
     * The instance is created lazily on the first call and shared afterwards, so the renderer and
     * current config persist across callers.
     */
    public static SingleCallFilterManager getInstance() {
        if (instance == null) {
            instance = new SingleCallFilterManager();
        }
        return instance;
    }

    /**
     * Re-applies and re-saves the current config. It does nothing before a config has been loaded.
     */
    public void setSkinFilter() {
        if (currentFilterConfig == null) {
            return;
        }
        updateFilter();
    }

    /**
     * 获取磨皮程度配置
     *
     * @param filterType 预设的磨皮种类
     * @return 磨皮配置
     */
    public AbsFilterConfig getAbsFilterConfig(int filterType) {
        // The saved JSON is first parsed as the base class only to read filterType. It is then
        // parsed again as the concrete class so that class's own fields are restored.
        String filterConfig = SharedPrefUtils.readString("SHARE_KEY_BG_BEAUTY_FILTER_ENTITY");
        // 如果该磨皮环境存在配置，并且已经配置了该环境的预设，则跳过重新加载预设
        if (StringUtils.isNotEmpty(filterConfig)) {
            AbsFilterConfig absFilterConfig = JsonUtils.getBean(AbsFilterConfig.class, filterConfig);
            if (filterType == absFilterConfig.filterType) {
                switch (absFilterConfig.filterType) {
                    case 1:
                        currentFilterConfig = JsonUtils.getBean(PgFilterConfig.class, filterConfig);
                        break;
                }
                updateFilter();
                return currentFilterConfig;
            }
        }
        // When there is no saved config, or it belongs to another type, a fresh preset replaces
        // it, is applied, and overwrites the saved JSON.
        loadPreset(filterType, PRESET_LEVEL);
        return currentFilterConfig;
    }

    private void updateFilter() {
        if (currentFilterConfig != null) {
            // surfaceView is set only by initFilterManager, so that method must run before any
            // call that reaches here with a config.
            surfaceView.setBeautyFilterConfig(currentFilterConfig);
            SharedPrefUtils.write("SHARE_KEY_BG_BEAUTY_FILTER_ENTITY", JsonUtils.formatToJson(currentFilterConfig));
        }
    }

    /**
     * 加载预设满可等级
     *
     * @param filterType  预设种类
     * @param presetLevel 预设等级
     */
    private void loadPreset(int filterType, int presetLevel) {
        // Only type 1 has a preset. Other types are logged and leave currentFilterConfig
        // unchanged.
        switch (filterType) {
            case 1:
                currentFilterConfig = new PgFilterConfig();
                currentFilterConfig.filterType = filterType;
                currentFilterConfig.loadPresetLevel(presetLevel);
                updateFilter();
                break;
            default:
                LogUtils.e("不能识别的滤镜类型");
        }
    }

    /**
     * Returns the loaded config when it is type 1. Otherwise it loads type 1 from storage or from
     * a preset.
     */
    public AbsFilterConfig getCurrentFilterConfig() {
        if(currentFilterConfig != null){
            switch (currentFilterConfig.filterType) {
                case 1:
                    return currentFilterConfig;
            }
        }
        getAbsFilterConfig(1);
        return currentFilterConfig;
    }

    /**
     * 通过filterType，读取已保存的配置或加载预设
     *
     * @param filterType
     */
    public void initFilterManager(int filterType, CustomizedCameraRenderer skinCameraView) {
        this.mFilterType = filterType;
        this.surfaceView = skinCameraView;
        String filterConfig = SharedPrefUtils.readString("SHARE_KEY_BG_BEAUTY_FILTER_ENTITY");
        // Makes the same restore-or-preset choice as getAbsFilterConfig, but only after storing
        // the filter type and the renderer that updateFilter needs.
        if (StringUtils.isNotEmpty(filterConfig)) {
            AbsFilterConfig absFilterConfig = JsonUtils.getBean(AbsFilterConfig.class, filterConfig);
            if (filterType == absFilterConfig.filterType) {
                {
                    switch (absFilterConfig.filterType) {
                        case 1:
                            currentFilterConfig = JsonUtils.getBean(PgFilterConfig.class, filterConfig);
                            break;
                    }
                }
                updateFilter();
            } else
                loadPreset(filterType ,PRESET_LEVEL);
        }else{
            loadPreset(filterType ,PRESET_LEVEL);
        }
    }
}
