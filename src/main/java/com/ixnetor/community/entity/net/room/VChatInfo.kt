/*
 * Carries video chat settings and ratings decoded by Gson, and each field stays at zero when its
 * key is absent.
 */
package com.ixnetor.community.entity.net.room

import com.google.gson.annotations.SerializedName

data class VChatInfo(
    @SerializedName("videoSwitch") var videoSwitch: Int = 0,
    @SerializedName("videoPrice") var videoPrice: Int = 0,
    @SerializedName("videoAuthState") var videoAuthState: Int = 0,
    @SerializedName("avgLevel") var avgLevel: Float = 0F,
    @SerializedName("succRatio") var succRatio: Float = 0F
)
