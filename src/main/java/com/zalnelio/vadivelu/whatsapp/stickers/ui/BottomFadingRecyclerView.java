/*
 * RecyclerView that reports zero strength for its top fading edge, so when fading edges are turned
 * on only the bottom one is drawn.
 */
package com.zalnelio.vadivelu.whatsapp.stickers.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class BottomFadingRecyclerView extends RecyclerView {

    public BottomFadingRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNull(context);
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        return 0.0f;
    }
}
