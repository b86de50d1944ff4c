/*
 * Builds the navigation actions that leave the entry screen, each pairing a destination action id
 * with the arguments Bundle the Navigation component hands to the target fragment. Callers get
 * instances only through the companion factories, since the constructor and both action classes
 * are private. The list action carries an array of packs under "stickerPackList", which
 * StickerPackListFragment reads back and casts to StickerPack. The details action carries one pack
 * plus a flag for the up button.
 */
package com.zalnelio.vadivelu.whatsapp.stickers.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.redleaf.funny.whatsappstickers.R
import com.zalnelio.vadivelu.whatsapp.stickers.models.StickerPack
import java.io.Serializable
import java.util.Arrays

class EntryFragmentDirections private constructor() {
    /**
     * As a data class, its equality and hashCode cover both the pack and the flag.
     */
    private data class ActionEntryFragmentToStickerPackDetailsFragment(
        val stickerPack: StickerPack,
        val showUpButton: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_entryFragment_to_stickerPackDetailsFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                // The branch is picked by StickerPack's class rather than the instance, so every
                // call takes the same path, and the cast that follows is backed by that check.
                if (Parcelable::class.java.isAssignableFrom(StickerPack::class.java)) {
                    result.putParcelable("stickerPack", this.stickerPack as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(StickerPack::class.java)) {
                    result.putSerializable("stickerPack", this.stickerPack as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        StickerPack::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putBoolean("showUpButton", this.showUpButton)
                return result
            }
    }

    /**
     * A plain class with hand-written equals and hashCode, because a data class would compare the
     * array by reference.
     */
    private class ActionEntryFragmentToStickerPackListFragment(stickerPackList: Array<StickerPack>) :
        NavDirections {
        private val stickerPackList: Array<StickerPack> = stickerPackList

        override fun getActionId(): Int = R.id.action_entryFragment_to_stickerPackListFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                // Stored as a Parcelable array, which Kotlin accepts here only because StickerPack
                // is Parcelable.
                result.putParcelableArray(
                    "stickerPackList", this.stickerPackList
                )
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionEntryFragmentToStickerPackListFragment) {
                return false
            }

            // Compares the contents, as Arrays.hashCode below does.
            return Arrays.equals(this.stickerPackList, other.stickerPackList)
        }

        override fun hashCode(): Int {
            return Arrays.hashCode(this.stickerPackList)
        }

        override fun toString(): String {
            return "ActionEntryFragmentToStickerPackListFragment(" +
                    "stickerPackList=" + Arrays.toString(stickerPackList) +
                    ")"
        }
    }

    companion object {
        fun actionEntryToStickerPackList(stickerPackList: Array<StickerPack>): NavDirections =
            ActionEntryFragmentToStickerPackListFragment(stickerPackList)

        fun actionEntryToStickerPackDetails(
            stickerPack: StickerPack,
            showUpButton: Boolean
        ): NavDirections = ActionEntryFragmentToStickerPackDetailsFragment(stickerPack, showUpButton)
    }
}
