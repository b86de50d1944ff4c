/*
 * Holds the single preview image view, found by id in a sticker preview item layout and looked up
 * once when the holder is created.
 */
package com.zalnelio.vadivelu.whatsapp.stickers.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.redleaf.funny.whatsappstickers.R;

import kotlin.jvm.internal.Intrinsics;

public final class StickerPreviewViewHolder extends RecyclerView.ViewHolder {

    private SimpleDraweeView previewImage;

    public StickerPreviewViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        View previewView = itemView.findViewById(R.id.sticker_preview);
        // Throws if the layout has no view with this id, and the cast then fails if the view is
        // not a SimpleDraweeView.
        Intrinsics.checkNotNullExpressionValue(previewView, "itemView.findViewById(R.id.sticker_preview)");
        this.previewImage = (SimpleDraweeView)previewView;
    }

    public final SimpleDraweeView getPreviewImage() {
        return this.previewImage;
    }
}
