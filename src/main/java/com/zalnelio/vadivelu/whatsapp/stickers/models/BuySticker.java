/*
 * Holds a sticker id paired with a flag for whether it was bought, and both can be changed through
 * setters.
 */
package com.zalnelio.vadivelu.whatsapp.stickers.models;

import kotlin.jvm.internal.Intrinsics;

public final class BuySticker {
    private String id;
    private boolean isBuyed;

    public BuySticker(String id, boolean isBuyed) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.isBuyed = isBuyed;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        // Null is rejected here as in the constructor, so getId never returns null.
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final boolean isBuyed() {
        return this.isBuyed;
    }

    public final void setBuyed(boolean isBuyed) {
        this.isBuyed = isBuyed;
    }
}
