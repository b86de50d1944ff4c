package com.zalnelio.vadivelu.whatsapp.stickers.utils

import com.google.gson.reflect.TypeToken
import com.zalnelio.vadivelu.whatsapp.stickers.models.StickerPack

/**
 * This class contains the type token used to read a list of sticker packs from JSON.
 */

class StickerPackListTypeToken : TypeToken<ArrayList<StickerPack>>()
