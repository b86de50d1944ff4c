package com.zalnelio.vadivelu.whatsapp.stickers.utils

import com.google.gson.reflect.TypeToken
import com.zalnelio.vadivelu.whatsapp.stickers.models.StickerPack

class StickerPackListTypeToken2 :  TypeToken<ArrayList<StickerPack>>()
