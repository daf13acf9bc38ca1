/*
 * Room carries one room entry, filled by Gson from JSON whose keys match each SerializedName, and
 * passed between Android components as a Parcelable. writeToParcel flattens every property in
 * declaration order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order. The two sequences must stay aligned: adding, removing or reordering a property
 * requires the same edit in both places.
 */
package com.ixtevo.entity.main.list

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and a fresh
 * Room holds empty strings, zeros, an empty tag list and isTableRow false.
 */
data class Room(
    @SerializedName("addr")
    var addr: String = "",
    @SerializedName("age")
    var age: Int = 0,
    @SerializedName("city")
    var city: String = "",
    @SerializedName("cityCode")
    var cityCode: Int = 0,
    @SerializedName("color")
    var color: String = "",
    @SerializedName("country")
    var country: String = "",
    @SerializedName("coverImg")
    var coverImg: String = "",
    @SerializedName("face")
    var face: String = "",
    @SerializedName("faceimg")
    var faceimg: String = "",
    @SerializedName("haveMC")
    var haveMC: Int = 0,
    @SerializedName("hot")
    var hot: Long = 0L,
    @SerializedName("hotSum")
    var hotSum: Long = 0L,
    @SerializedName("introduce")
    var introduce: String = "",
    @SerializedName("isPk")
    var isPk: Int = 0,
    @SerializedName("labelId")
    var labelId: Int = 0,
    @SerializedName("langArea")
    var langArea: Int = 0,
    @SerializedName("lastLiveTime")
    var lastLiveTime: Int = 0,
    @SerializedName("lev")
    var lev: Int = 0,
    @SerializedName("level")
    var level: Int = 0,
    @SerializedName("like")
    var like: Int = 0,
    @SerializedName("nickname")
    var nickname: String = "",
    @SerializedName("publishUrl")
    var publishUrl: String = "",
    @SerializedName("rating")
    var rating: Int = 0,
    @SerializedName("recType")
    var recType: Int = 0,
    @SerializedName("roomId")
    var roomId: Int = 0,
    @SerializedName("roomName")
    var roomName: String = "",
    @SerializedName("roomType")
    var roomType: Int = 0,
    @SerializedName("sex")
    var sex: Int = 0,
    @SerializedName("showType")
    var showType: Int = 0,
    @SerializedName("tag")
    var tag: List<String> = emptyList(),
    @SerializedName("tvMark")
    var tvMark: Int = 0,
    @SerializedName("uid")
    var uid: Int = 0,
    @SerializedName("visitSum")
    var visitSum: Int = 0,
    var isTableRow: Boolean = false
) : Parcelable {
    // Reads each value positionally with the reader matching its writer (readInt for writeInt,
    // readLong for writeLong). A mismatch shifts every later field. The non-null assertions hold
    // because writeToParcel only ever writes non-null String properties.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createStringArrayList()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    // Returns the first tag, or null when the list is empty. For example, tag ["a"] gives "a", and
    // tag [] gives null.
    fun getTag1(): String? {
        return if (tag.isNotEmpty()) tag[0] else null
    }

    // Returns the second tag only when at least two exist. For example, tag ["a"] gives null, and
    // tag ["a","b"] gives "b".
    fun getTag2(): String? {
        return if (tag.size > 1) tag[1] else null
    }

    // The write order here is the contract for the Parcel constructor, which reads positionally
    // with no field names.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addr)
        parcel.writeInt(age)
        parcel.writeString(city)
        parcel.writeInt(cityCode)
        parcel.writeString(color)
        parcel.writeString(country)
        parcel.writeString(coverImg)
        parcel.writeString(face)
        parcel.writeString(faceimg)
        parcel.writeInt(haveMC)
        parcel.writeLong(hot)
        parcel.writeLong(hotSum)
        parcel.writeString(introduce)
        parcel.writeInt(isPk)
        parcel.writeInt(labelId)
        parcel.writeInt(langArea)
        parcel.writeInt(lastLiveTime)
        parcel.writeInt(lev)
        parcel.writeInt(level)
        parcel.writeInt(like)
        parcel.writeString(nickname)
        parcel.writeString(publishUrl)
        parcel.writeInt(rating)
        parcel.writeInt(recType)
        parcel.writeInt(roomId)
        parcel.writeString(roomName)
        parcel.writeInt(roomType)
        parcel.writeInt(sex)
        parcel.writeInt(showType)
        // writeStringList pairs with createStringArrayList on the read side, so tag comes back as
        // an ArrayList.
        parcel.writeStringList(tag)
        parcel.writeInt(tvMark)
        parcel.writeInt(uid)
        parcel.writeInt(visitSum)
        // The Boolean is stored as one byte, 1 or 0. The constructor turns any non-zero byte back
        // into true.
        parcel.writeByte(if (isTableRow) 1 else 0)
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static field that Android looks up to rebuild
    // Room objects from a Parcel.
    companion object CREATOR : Parcelable.Creator<Room> {
        override fun createFromParcel(parcel: Parcel): Room {
            return Room(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<Room?> {
            return arrayOfNulls(size)
        }
    }
}
