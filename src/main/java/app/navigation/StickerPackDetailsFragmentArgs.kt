/*
 * Rebuilds the details screen's arguments from a navigation bundle.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnelio.vadivelu.whatsapp.stickers.models.StickerPack

/**
 * The details screen's arguments; the Directions write isMultiplePack under "showUpButton".
 */
data class StickerPackDetailsFragmentArgs(val stickerPack: StickerPack, val isMultiplePack: Boolean) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StickerPackDetailsFragmentArgs {
            // The class loader is set before reading so that the parcelled pack can be rebuilt.
            // The !! throws if the bundle has no pack, while a missing flag reads as false.
            bundle.classLoader = StickerPack::class.java.classLoader
            return StickerPackDetailsFragmentArgs(
                bundle.getParcelable("stickerPack")!!,
                bundle.getBoolean("showUpButton")
            )
        }
    }
}
