/*
 * Caches the views of one sticker pack row so a list adapter can fill them without searching the
 * layout again. The constructor looks up a title, an animation indicator and five preview images
 * by id in the item layout and keeps each in a field. The getters then hand out those same views.
 * Construction fails if the layout lacks any of the ids or holds a view of a different type under
 * one of them.
 */
package com.zalnelio.vadivelu.whatsapp.stickers.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.redleaf.funny.whatsappstickers.R;

import kotlin.jvm.internal.Intrinsics;

public final class StickerPackViewHolder extends RecyclerView.ViewHolder {

    private ImageView animationIndicator;
    private View containerView;
    private SimpleDraweeView previewImage1;
    private SimpleDraweeView previewImage2;
    private SimpleDraweeView previewImage3;
    private SimpleDraweeView previewImage4;
    private SimpleDraweeView previewImage5;
    private TextView title;

    public StickerPackViewHolder(View container) {
        super(container);
        Intrinsics.checkNotNullParameter(container, "container");
        // The same view that RecyclerView.ViewHolder stores as itemView, kept under a second name.
        this.containerView = container;

        // Lookups go through itemView, which super set to container, so they search the same tree
        // as containerView.
        View titleView = this.itemView.findViewById(R.id.sticker_pack_title);
        // Throws with this message if the id is not in the layout, instead of failing later at
        // first use.
        Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.sticker_pack_title)");
        this.title = (TextView) titleView;
        View indicatorView = this.itemView.findViewById(R.id.sticker_pack_animation_indicator);
        Intrinsics.checkNotNullExpressionValue(indicatorView, "itemView.findViewById(R.…pack_animation_indicator)");
        // The cast fails with ClassCastException if the view with this id is not an ImageView.
        this.animationIndicator = (ImageView)indicatorView;

        // The five preview slots are filled the same way, in order from 1 to 5, so a layout used
        // with this holder needs all five ids.
        View previewView1 = this.itemView.findViewById(R.id.sticker_preview_image_1);
        Intrinsics.checkNotNullExpressionValue(previewView1, "itemView.findViewById(R.….sticker_preview_image_1)");
        this.previewImage1 = (SimpleDraweeView)previewView1;

        View previewView2 = this.itemView.findViewById(R.id.sticker_preview_image_2);
        Intrinsics.checkNotNullExpressionValue(previewView2, "itemView.findViewById(R.….sticker_preview_image_2)");
        this.previewImage2 = (SimpleDraweeView)previewView2;

        View previewView3 = this.itemView.findViewById(R.id.sticker_preview_image_3);
        Intrinsics.checkNotNullExpressionValue(previewView3, "itemView.findViewById(R.….sticker_preview_image_3)");
        this.previewImage3 = (SimpleDraweeView)previewView3;

        View previewView4 = this.itemView.findViewById(R.id.sticker_preview_image_4);
        Intrinsics.checkNotNullExpressionValue(previewView4, "itemView.findViewById(R.….sticker_preview_image_4)");
        this.previewImage4 = (SimpleDraweeView)previewView4;

        View previewView5 = this.itemView.findViewById(R.id.sticker_preview_image_5);
        Intrinsics.checkNotNullExpressionValue(previewView5, "itemView.findViewById(R.….sticker_preview_image_5)");
        this.previewImage5 = (SimpleDraweeView)previewView5;

    }

    public final ImageView getAnimationIndicator() {
        return this.animationIndicator;
    }

    public final View getContainerView() {
        return this.containerView;
    }

    public final SimpleDraweeView getPreviewImage1() {
        return this.previewImage1;
    }

    public final SimpleDraweeView getPreviewImage2() {
        return this.previewImage2;
    }

    public final SimpleDraweeView getPreviewImage3() {
        return this.previewImage3;
    }

    public final SimpleDraweeView getPreviewImage4() {
        return this.previewImage4;
    }

    public final SimpleDraweeView getPreviewImage5() {
        return this.previewImage5;
    }

    public final TextView getTitle() {
        return this.title;
    }
}
