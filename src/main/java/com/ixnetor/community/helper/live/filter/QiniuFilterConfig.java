/*
 * Uses the same preset scheme as PgFilterConfig without the pink value. loadPresetLevel saves the
 * level, and setDefault copies that row into the three fields.
 */
package com.ixnetor.community.helper.live.filter;

/**
 * 七牛推流自带美颜的属性：红润、美白、磨皮，数值都是0-100的百分比
 */
public class QiniuFilterConfig extends AbsFilterConfig {
    // 每个预设等级(0-4)的 红润、美白、磨皮
    private static final int[][] PRESETS = {
            {0, 0, 0},
            {10, 20, 20},
            {20, 40, 40},
            {30, 60, 60},
            {40, 80, 80},
    };

    public int red;
    public int white;
    public int softLength;

    public QiniuFilterConfig() {
        filterType = FILTER_TYPE_QINIU;
    }

    @Override
    public void loadPresetLevel(int presetLevel) {
        beautyFilterLevel = presetLevel;
        setDefault();
    }

    @Override
    public void setDefault() {
        // Out-of-range levels are clamped. Level 5 uses row 4 (40, 80, 80), and a negative level
        // uses row 0.
        int[] preset = PRESETS[Math.max(0, Math.min(beautyFilterLevel, PRESETS.length - 1))];
        red = preset[0];
        white = preset[1];
        softLength = preset[2];
    }
}
