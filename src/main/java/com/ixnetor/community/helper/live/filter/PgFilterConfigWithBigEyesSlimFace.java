/*
 * Extends the PG preset with two more fields, which setDefault fills after the parent's four.
 */
package com.ixnetor.community.helper.live.filter;

/**
 * PG美颜加大眼、瘦脸，数值都是0-100的百分比
 */
public class PgFilterConfigWithBigEyesSlimFace extends PgFilterConfig {
    private static final int[] BIG_EYES_SLIM_FACE = {0, 10, 20, 30, 40};

    public int bigEyes;
    public int slimFace;

    public PgFilterConfigWithBigEyesSlimFace() {
        filterType = FILTER_TYPE_PG_WITH_SLIM_FACE_BIG_EYES;
    }

    @Override
    public void setDefault() {
        super.setDefault();
        // Clamped like the parent: level 2 gives 20, and level 9 gives 40. After setDefault,
        // slimFace always equals bigEyes.
        bigEyes = BIG_EYES_SLIM_FACE[Math.max(0, Math.min(beautyFilterLevel, BIG_EYES_SLIM_FACE.length - 1))];
        slimFace = bigEyes;
    }
}
