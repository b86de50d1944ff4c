/*
 * Fills a RecyclerView grid with one square cell for each sticker of a single pack, loading each
 * image from a remote path built from the pack identifier and the sticker's file name.
 * onCreateViewHolder sizes and pads each cell once, and onBindViewHolder sets the cell's image and
 * a tap handler. A tap loads that same URI into the shared expanded view. That expanded view is
 * the only state that can change after construction, through setExpandedStickerView.
 */
package app.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.redleaf.funny.whatsappstickers.R;
import com.zalnelio.vadivelu.whatsapp.stickers.models.StickerPack;
import com.zalnelio.vadivelu.whatsapp.stickers.ui.StickerPreviewViewHolder;

/**
 * The grid of a pack's stickers; a tap on one shows it in the expanded preview.
 */
public final class StickerDetailsAdapter extends RecyclerView.Adapter<StickerPreviewViewHolder> {
    private final LayoutInflater layoutInflater;
    private final int errorResource;
    private final int cellSize;
    private final int cellPadding;
    private final StickerPack stickerPack;
    /**
     * Not final, because the tap handlers read this field when tapped, not when bound, so a view
     * set later is the one that shows the sticker.
     */
    private SimpleDraweeView expandedStickerView;

    public StickerDetailsAdapter(Context context, LayoutInflater layoutInflater, int errorResource, int cellSize,
                                 int cellPadding, StickerPack stickerPack, SimpleDraweeView expandedStickerView) {
        this.layoutInflater = layoutInflater;
        this.errorResource = errorResource;
        this.cellSize = cellSize;
        this.cellPadding = cellPadding;
        this.stickerPack = stickerPack;
        this.expandedStickerView = expandedStickerView;
    }

    /** The expanded preview of a recreated screen. */
    public void setExpandedStickerView(SimpleDraweeView expandedStickerView) {
        this.expandedStickerView = expandedStickerView;
    }

    @Override
    public StickerPreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.sticker_image_item, parent, false);
        StickerPreviewViewHolder viewHolder = new StickerPreviewViewHolder(itemView);
        SimpleDraweeView preview = viewHolder.getPreviewImage();
        ViewGroup.LayoutParams params = preview.getLayoutParams();
        params.width = cellSize;
        params.height = cellSize;
        preview.setLayoutParams(params);
        // The padding sits inside the fixed cell size, so a 100 px cell with padding 10 leaves 80
        // px for the image.
        preview.setPadding(cellPadding, cellPadding, cellPadding, cellPadding);
        preview.getHierarchy().setFailureImage(errorResource);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(StickerPreviewViewHolder viewHolder, int position) {
        // The position indexes the pack's sticker list directly. getItemCount keeps it in range
        // and returns 0 for a null list, so no cell is bound then.
        Uri uri = Uri.parse("https://cdn.example/funnystickers/stickers/" + stickerPack.getIdentifier() + "/"
                + stickerPack.getStickers().get(position).getImage_file());
        viewHolder.getPreviewImage().setImageURI(uri);
        viewHolder.getPreviewImage().setOnClickListener(v -> {
            // Each tap builds a new controller from the cell's URI, with autoplay so that animated
            // stickers move in the preview.
            expandedStickerView.setController(Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build());
            expandedStickerView.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public int getItemCount() {
        return stickerPack.getStickers() == null ? 0 : stickerPack.getStickers().size();
    }
}
