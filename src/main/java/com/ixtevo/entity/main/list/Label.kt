/*
 * Gson-mapped label with icon variants and a local isSelected flag that has no SerializedName; its
 * identity is the label id alone.
 */
package com.ixtevo.entity.main.list

import com.google.gson.annotations.SerializedName

data class Label(
    @SerializedName("darkIndexIcon")
    var darkIndexIcon: String = "",
    @SerializedName("darkLiveIcon")
    var darkLiveIcon: String = "",
    @SerializedName("indexIcon")
    var indexIcon: String = "",
    @SerializedName("id")
    var labelId: Int = 0,

    @SerializedName("name")
    var labelName: String = "",
    @SerializedName("liveIcon")
    var liveIcon: String = "",
    @SerializedName("rankIcon")
    var rankIcon: String = "",
    var isSelected: Boolean = false
) {
    /**
     * Only labelId is compared, so copies differing in isSelected or icons are equal; the
     * javaClass check rejects null and subclasses.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Label

        if (labelId != other.labelId) return false

        return true
    }

    override fun hashCode(): Int {
        return labelId
    }


}
