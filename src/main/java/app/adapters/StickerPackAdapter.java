/*
 * Binds sticker packs to RecyclerView rows and opens a pack's detail screen when its row is
 * tapped. Each row shows the pack name, a marker for animated packs and up to five preview images.
 * The number of previews is the smaller of maxStickers and the pack's sticker count. maxStickers
 * starts at 0, so rows show no previews until setMaxStickers is called with a positive value. The
 * first preview loads through a Fresco controller that plays animations, and the others load
 * through Glide. A tap stores the row's pack in selectedPack, then navigates using the fragment's
 * nav controller.
 */
package app.adapters;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.redleaf.funny.whatsappstickers.R;
import com.zalnelio.vadivelu.whatsapp.stickers.fragment.StickerPackListFragment;
import com.zalnelio.vadivelu.whatsapp.stickers.fragment.StickerPackListFragmentDirections;
import com.zalnelio.vadivelu.whatsapp.stickers.models.Sticker;
import com.zalnelio.vadivelu.whatsapp.stickers.models.StickerPack;
import com.zalnelio.vadivelu.whatsapp.stickers.ui.StickerPackViewHolder;

import java.util.List;

import androidx.navigation.NavDirections;

import com.facebook.drawee.backends.pipeline.Fresco;

import kotlin.jvm.internal.Intrinsics;

public final class StickerPackAdapter extends RecyclerView.Adapter<StickerPackViewHolder> {
  private List<StickerPack> stickerPacks;
  private final StickerPackListFragment fragment;
  /**
   * Written by a row tap just before navigateToSelectedPack reads it, and null until the first
   * tap.
   */
  private StickerPack selectedPack;
  /**
   * Caps the previews shown per row. Values above 5 add nothing, because only five preview slots
   * exist.
   */
  private int maxStickers;

  public StickerPackAdapter(List<StickerPack> stickerPacks, StickerPackListFragment fragment) {
    Intrinsics.checkNotNullParameter(stickerPacks, "stickerPacks");
    Intrinsics.checkNotNullParameter(fragment, "context");
    this.stickerPacks = stickerPacks;
    this.fragment = fragment;
  }

  private void navigateToSelectedPack() {
    StickerPack pack = this.selectedPack;
    if (pack != null) {
      // Passes the pack and the flag true through the generated directions. Nothing happens while
      // no pack has been selected.
      NavDirections action = StickerPackListFragmentDirections.Companion.actionStickerPackListToStickerPackDetails(pack, true);
      NavHostFragment.findNavController(fragment).navigate(action);
    }
  }

  @Override
  public int getItemCount() {
    return this.stickerPacks.size();
  }

  @Override
  public void onBindViewHolder(StickerPackViewHolder viewHolder, int i) {
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    StickerPack pack = this.stickerPacks.get(i);
    viewHolder.getTitle().setText(pack.getName());
    // For example, maxStickers 3 with an 8-sticker pack gives 3 previews, and with a 2-sticker
    // pack gives 2, leaving the rest hidden by the reset below.
    int min = Math.min(this.maxStickers, pack.getStickers().size());
    viewHolder.getAnimationIndicator().setVisibility(pack.getAnimated_sticker_pack() ? View.VISIBLE : View.GONE);
    // A recycled row may still show a bigger pack's previews, so all five start hidden.
    for (View preview : new View[] {viewHolder.getPreviewImage1(), viewHolder.getPreviewImage2(), viewHolder.getPreviewImage3(), viewHolder.getPreviewImage4(), viewHolder.getPreviewImage5()}) {
      preview.setVisibility(View.GONE);
    }

    for (int stickerIndex = 0; stickerIndex < min; stickerIndex++) {
      String identifier = pack.getIdentifier();
      List<Sticker> stickers = pack.getStickers();
      Intrinsics.checkNotNull(stickers);
      // Each preview URI joins a fixed base path, the pack identifier and the sticker's image file
      // name with slashes.
      Uri uri = Uri.parse("https://sticker-cdn.example/funnystickers/stickers/" + identifier + "/" + stickers.get(stickerIndex).getImage_file());
      // The controller autoplays animated images. Only the first slot uses it.
      com.facebook.drawee.interfaces.DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
      Intrinsics.checkNotNullExpressionValue(controller, "newDraweeControllerBuild\u2026                 .build()");
      if (stickerIndex != 0) {
        if (stickerIndex == 1) {
          viewHolder.getPreviewImage2().setVisibility(View.VISIBLE);
          // Slots 2 to 5 load through Glide, bound to the fragment's lifecycle, and show the
          // sticker_error drawable if the load fails.
          com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(this.fragment).load(uri).error(fragment.getResources().getDrawable(R.drawable.sticker_error));
          request.into(viewHolder.getPreviewImage2());
        } else if (stickerIndex == 2) {
          viewHolder.getPreviewImage3().setVisibility(View.VISIBLE);
          com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(this.fragment).load(uri).error(fragment.getResources().getDrawable(R.drawable.sticker_error));
          request.into(viewHolder.getPreviewImage3());
        } else if (stickerIndex == 3) {
          viewHolder.getPreviewImage4().setVisibility(View.VISIBLE);
          com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(this.fragment).load(uri).error(fragment.getResources().getDrawable(R.drawable.sticker_error));
          request.into(viewHolder.getPreviewImage4());
        } else if (stickerIndex == 4) {
          viewHolder.getPreviewImage5().setVisibility(View.VISIBLE);
          com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(this.fragment).load(uri).error(fragment.getResources().getDrawable(R.drawable.sticker_error));
          request.into(viewHolder.getPreviewImage5());
        }
      } else {
        // Index 0 goes to the first slot through the Fresco controller, so an animated first
        // sticker plays.
        viewHolder.getPreviewImage1().setVisibility(View.VISIBLE);
        viewHolder.getPreviewImage1().setController(controller);
      }
    }
    // Set once per bind, so a row with no previews still opens its pack, and a recycled row opens the
    // pack bound now.
    viewHolder.getContainerView().setOnClickListener(view -> {
      selectedPack = pack;
      navigateToSelectedPack();
    });
  }

  @Override
  public StickerPackViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
    // Passing the parent with attachToRoot false gives the row layout params from the RecyclerView
    // without attaching it, since the RecyclerView attaches rows itself.
    View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sticker_packs_list_item, viewGroup, false);
    Intrinsics.checkNotNullExpressionValue(inflate, "stickerPackRow");
    return new StickerPackViewHolder(inflate);
  }

  public final void setMaxStickers(int i) {
    // Rebinds every row only when the value changes, because each row's preview count depends on
    // it. Setting the same value again does nothing.
    if (this.maxStickers != i) {
      this.maxStickers = i;
      notifyDataSetChanged();
    }
  }
}
