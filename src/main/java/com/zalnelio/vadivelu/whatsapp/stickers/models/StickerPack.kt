/*
 * Describes a whole sticker pack with its metadata, flags, sticker list and total size, and
 * flattens it to a Parcel and back. writeToParcel and createFromParcel share one fixed field
 * order, store booleans as ints, and frame the sticker list with a presence flag and a count, with
 * each Sticker using its own parcel code. Any change to one side must be mirrored on the other.
 */
package com.zalnelio.vadivelu.whatsapp.stickers.models

import android.os.Parcel
import android.os.Parcelable

data class StickerPack(
    var identifier: String? = null,
    var name: String? = null,
    var publisher: String? = null,
    var free: String? = null,
    var tray_image_file: String? = null,
    var publisher_email: String? = null,
    var publisher_website: String? = null,
    var privacy_policy_website: String? = null,
    var license_agreement_website: String? = null,
    var image_data_version: String? = null,
    var avoid_cache: Boolean = false,
    var animated_sticker_pack: Boolean = false,
    var ios_app_store_link: String? = null,
    var stickers: List<Sticker>? = null,
    var totalSize: Long = 0L,
    var android_play_store_link: String? = null,
    var isWhitelisted: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(identifier)
        out.writeString(name)
        out.writeString(publisher)
        out.writeString(free)
        out.writeString(tray_image_file)
        out.writeString(publisher_email)
        out.writeString(publisher_website)
        out.writeString(privacy_policy_website)
        out.writeString(license_agreement_website)
        out.writeString(image_data_version)
        out.writeInt(if (avoid_cache) 1 else 0) // Writing boolean as int
        out.writeInt(if (animated_sticker_pack) 1 else 0) // Writing boolean as int
        out.writeString(ios_app_store_link)
        // A null list writes only a 0 flag, while a non-null list writes 1, its count, then each
        // sticker; for three stickers that is 1, 3 and three sticker records, and an empty list
        // writes 1 then 0, so it reads back empty rather than null.
        val size = stickers?.size
        if (size == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(size)
            // Stickers are written inline rather than with writeParcelable, so no class name is
            // stored and the reader must call Sticker.createFromParcel directly.
            stickers?.forEach {
                it.writeToParcel(out, flags)
            }
        }
        // totalSize comes after the sticker records, so where it sits in the parcel depends on how
        // many stickers were written.
        out.writeLong(totalSize)
        out.writeString(android_play_store_link)
        out.writeInt(if (isWhitelisted) 1 else 0) // Writing boolean as int
    }

    companion object CREATOR : Parcelable.Creator<StickerPack> {
        override fun createFromParcel(parcel: Parcel): StickerPack {
            val identifier = parcel.readString()
            val name = parcel.readString()
            val publisher = parcel.readString()
            val free = parcel.readString()
            val tray_image_file = parcel.readString()
            val publisher_email = parcel.readString()
            val publisher_website = parcel.readString()
            val privacy_policy_website = parcel.readString()
            val license_agreement_website = parcel.readString()
            val image_data_version = parcel.readString()
            val avoid_cache = parcel.readInt() != 0 // Reading int as boolean
            val animated_sticker_pack = parcel.readInt() != 0 // Reading int as boolean
            val ios_app_store_link = parcel.readString()
            // Mirrors the writer's framing: flag 0 gives null, otherwise the next int is the count
            // and that many Sticker records follow in order.
            val stickers = if (parcel.readInt() == 0) {
                null
            } else {
                val arrayList = arrayListOf<Sticker>()
                repeat(parcel.readInt()) {
                    arrayList.add(Sticker.createFromParcel(parcel))
                }
                arrayList
            }
            val totalSize = parcel.readLong()
            val android_play_store_link = parcel.readString()
            val isWhitelisted = parcel.readInt() != 0 // Reading int as boolean

            // Arguments are positional, so their order must match the constructor's parameter
            // order as well as the parcel order.
            return StickerPack(
                identifier,
                name,
                publisher,
                free,
                tray_image_file,
                publisher_email,
                publisher_website,
                privacy_policy_website,
                license_agreement_website,
                image_data_version,
                avoid_cache,
                animated_sticker_pack,
                ios_app_store_link,
                stickers,
                totalSize,
                android_play_store_link,
                isWhitelisted
            )
        }

        override fun newArray(size: Int): Array<StickerPack?> = arrayOfNulls(size)
    }
}
