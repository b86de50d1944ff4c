package com.zalnelio.vadivelu.whatsapp.stickers.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.redleaf.funny.whatsappstickers.R
import com.zalnelio.vadivelu.whatsapp.stickers.utils.StickerContentProvider

/**
 * Base of the screens that show sticker packs.
 */
open class StickerBaseFragment : Fragment() {

    /**
     * Hands the pack to WhatsApp through its ENABLE_STICKER_PACK intent; WhatsApp then reads the
     * pack from StickerContentProvider.
     */
    fun trackPackAdded(identifier: String?, name: String?) {
        val intent = Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK")
        intent.putExtra("sticker_pack_id", identifier)
        intent.putExtra("sticker_pack_authority", StickerContentProvider.getContentUri().authority)
        intent.putExtra("sticker_pack_name", name)
        try {
            startActivityForResult(intent, ADD_PACK)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, R.string.add_pack_fail, Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        const val ADD_PACK = 200
    }
}
