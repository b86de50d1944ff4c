/*
 * Carries one sticker's image file name, emojis and size, and writes it to or rebuilds it from a
 * Parcel.
 */
package com.zalnelio.vadivelu.whatsapp.stickers.models

import android.os.Parcel
import android.os.Parcelable

data class Sticker(
    val image_file: String = "",
    val emojis: List<String>? = null,
    var size: Long = 0
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(image_file)
        out.writeStringList(emojis)
        out.writeLong(size)
    }

    companion object CREATOR : Parcelable.Creator<Sticker> {
        override fun createFromParcel(parcel: Parcel): Sticker {
            // Reads must follow the write order exactly; readString is forced non-null, which
            // holds because image_file is a non-null String.
            return Sticker(
                parcel.readString()!!,
                parcel.createStringArrayList(),
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<Sticker?> = arrayOfNulls(size)
    }
}
