package com.ixtevo.lib.bytedance.beauty.v4.effect;

/** The effect (beauty) engine as its users see it. */
public interface EffectInterface {

    /** Told once the effect engine is ready on the GL thread. */
    interface OnEffectListener {
        void onEffectInitialized();
    }
}
