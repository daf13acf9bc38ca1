/*
 * Preset levels map to the four values through the PRESETS table. loadPresetLevel stores the level
 * and then calls setDefault, which copies that table row into the fields.
 */
package com.ixnetor.community.helper.live.filter;

/**
 * PG美颜的属性：粉嫩、红润、美白、磨皮，数值都是0-100的百分比
 */
public class PgFilterConfig extends AbsFilterConfig {
    // 每个预设等级(0-4)的 粉嫩、红润、美白、磨皮
    private static final int[][] PRESETS = {
            {0, 0, 0, 0},
            {10, 10, 20, 20},
            {20, 20, 40, 40},
            {30, 30, 60, 60},
            {40, 40, 80, 80},
    };

    public int pink;
    public int red;
    public int white;
    public int softLength;

    public PgFilterConfig() {
        filterType = FILTER_TYPE_PG;
    }

    @Override
    public void loadPresetLevel(int presetLevel) {
        beautyFilterLevel = presetLevel;
        setDefault();
    }

    /**
     * 恢复当前等级的预设值
     */
    @Override
    public void setDefault() {
        // The level is clamped to 0..4 instead of throwing. For example, -1 uses row 0, and 7 uses
        // row 4 (40, 40, 80, 80).
        int[] preset = PRESETS[Math.max(0, Math.min(beautyFilterLevel, PRESETS.length - 1))];
        pink = preset[0];
        red = preset[1];
        white = preset[2];
        softLength = preset[3];
    }
}
