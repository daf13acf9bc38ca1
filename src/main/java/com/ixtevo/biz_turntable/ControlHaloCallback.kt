/*
 * Shows the halo animation around the wheel while it spins and clears it when the spin stops.
 */
package com.ixtevo.biz_turntable

import com.ixtevo.image.widget.WebpAnimationView2

internal class ControlHaloCallback(private val item: TurnTableItem) : (Boolean) -> Unit {
    override fun invoke(isStart: Boolean) {
        val halo = item.findViewById<WebpAnimationView2>(R.id.turntable_anim)
        if (isStart) {
            halo.setAssetName("turntable_halo")
        } else {
            halo.setAssetName("")
            halo.stopAnimation()
        }
    }
}
