/*
 * Builds the single navigation action from the pack list to the pack details screen. Callers get
 * it through the companion factory, since the class and the action are private. Its Bundle holds
 * the pack under "stickerPack" and the up-button flag under "showUpButton".
 * StickerPackListFragment calls it from a slider click with the flag set to true.
 */
package com.zalnelio.vadivelu.whatsapp.stickers.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.redleaf.funny.whatsappstickers.R
import com.zalnelio.vadivelu.whatsapp.stickers.models.StickerPack
import java.io.Serializable

class StickerPackListFragmentDirections private constructor() {
    private data class ActionStickerPackListFragmentToStickerPackDetailsFragment(
        val stickerPack: StickerPack,
        val showUpButton: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_stickerPackListFragment_to_stickerPackDetailsFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                // The check looks at StickerPack's class, so every call takes the same branch, and
                // the cast is backed by that check.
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

    companion object {
        fun actionStickerPackListToStickerPackDetails(
            stickerPack: StickerPack,
            showUpButton: Boolean
        ): NavDirections = ActionStickerPackListFragmentToStickerPackDetailsFragment(stickerPack, showUpButton)
    }
}
