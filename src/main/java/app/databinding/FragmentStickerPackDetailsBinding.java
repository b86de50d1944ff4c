/*
 * Binds the fragment_sticker_pack_details layout, a LinearLayout root holding eighteen required
 * child views. inflate creates the tree and attaches it only when asked. bind then looks each view
 * up by ID in a fixed order, stops at the first one that is absent, and throws a
 * NullPointerException that names its resource. Only bind calls the private constructor, so every
 * public field of a returned binding refers to a found view, and the holder keeps no other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.redleaf.funny.whatsappstickers.R;
import com.zalnelio.vadivelu.whatsapp.stickers.ui.BottomFadingRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class FragmentStickerPackDetailsBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a tree with another root
   * class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final TextView addToWhatsappText;

  @NonNull
  public final ConstraintLayout addToWhatsappButton;

  @NonNull
  public final TextView alreadyAddedText;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView backToPrevious;

  /**
   * A nested ConstraintLayout found by its own ID, separate from the LinearLayout root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView detailsPageTitle;

  /**
   * Typed as plain View, so whatever widget class carries the divider ID is accepted without a
   * cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView infoAboutPack;

  @NonNull
  public final ProgressBar onProgress;

  @NonNull
  public final TextView packName;

  @NonNull
  public final TextView packSize;

  @NonNull
  public final SimpleDraweeView stickerDetailsExpandedSticker;

  /**
   * The only field typed with the app's own view class. The layout must declare that exact class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BottomFadingRecyclerView stickerList;

  @NonNull
  public final ImageView stickerPackAnimationIndicator;

  @NonNull
  public final TextView stickerPackDetailsTapToPreview;

  @NonNull
  public final ImageView trayImage;

  /**
   * Parameters are positional and many share a type, such as the seven TextViews, so swapping two
   * of them in the call in bind would compile and bind the wrong views.
   */
  private FragmentStickerPackDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adView, @NonNull TextView addToWhatsappText,
      @NonNull ConstraintLayout addToWhatsappButton, @NonNull TextView alreadyAddedText,
      @NonNull TextView author, @NonNull ImageView backToPrevious,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView detailsPageTitle,
      @NonNull View divider, @NonNull ImageView infoAboutPack, @NonNull ProgressBar onProgress,
      @NonNull TextView packName, @NonNull TextView packSize,
      @NonNull SimpleDraweeView stickerDetailsExpandedSticker,
      @NonNull BottomFadingRecyclerView stickerList,
      @NonNull ImageView stickerPackAnimationIndicator,
      @NonNull TextView stickerPackDetailsTapToPreview, @NonNull ImageView trayImage) {
    this.rootView = rootView;
    this.adView = adView;
    this.addToWhatsappText = addToWhatsappText;
    this.addToWhatsappButton = addToWhatsappButton;
    this.alreadyAddedText = alreadyAddedText;
    this.author = author;
    this.backToPrevious = backToPrevious;
    this.constraintLayout = constraintLayout;
    this.detailsPageTitle = detailsPageTitle;
    this.divider = divider;
    this.infoAboutPack = infoAboutPack;
    this.onProgress = onProgress;
    this.packName = packName;
    this.packSize = packSize;
    this.stickerDetailsExpandedSticker = stickerDetailsExpandedSticker;
    this.stickerList = stickerList;
    this.stickerPackAnimationIndicator = stickerPackAnimationIndicator;
    this.stickerPackDetailsTapToPreview = stickerPackDetailsTapToPreview;
    this.trayImage = trayImage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerPackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params.
    // Attachment happens only through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_sticker_pack_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerPackDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adView;
      // findChildViewById is generic, so the declared variable type acts as an implicit cast. A
      // view of the wrong class under this ID throws ClassCastException instead of taking the
      // missing-ID path.
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // Field names are not derived from every ID; here addToWAText feeds addToWhatsappText, so
      // search the layout by the ID string when tracing a field.
      id = R.id.addToWAText;
      TextView addToWhatsappText = ViewBindings.findChildViewById(rootView, id);
      if (addToWhatsappText == null) {
        break missingId;
      }

      id = R.id.add_to_whatsapp_button;
      ConstraintLayout addToWhatsappButton = ViewBindings.findChildViewById(rootView, id);
      if (addToWhatsappButton == null) {
        break missingId;
      }

      id = R.id.already_added_text;
      TextView alreadyAddedText = ViewBindings.findChildViewById(rootView, id);
      if (alreadyAddedText == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.backToPrevious;
      ImageView backToPrevious = ViewBindings.findChildViewById(rootView, id);
      if (backToPrevious == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.detailsPageTitle;
      TextView detailsPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsPageTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.infoAboutPack;
      ImageView infoAboutPack = ViewBindings.findChildViewById(rootView, id);
      if (infoAboutPack == null) {
        break missingId;
      }

      // Like every view here, onProgress is required, so a layout variant that omits it cannot be
      // bound at all.
      id = R.id.onProgress;
      ProgressBar onProgress = ViewBindings.findChildViewById(rootView, id);
      if (onProgress == null) {
        break missingId;
      }

      id = R.id.pack_name;
      TextView packName = ViewBindings.findChildViewById(rootView, id);
      if (packName == null) {
        break missingId;
      }

      id = R.id.pack_size;
      TextView packSize = ViewBindings.findChildViewById(rootView, id);
      if (packSize == null) {
        break missingId;
      }

      id = R.id.sticker_details_expanded_sticker;
      SimpleDraweeView stickerDetailsExpandedSticker = ViewBindings.findChildViewById(rootView, id);
      if (stickerDetailsExpandedSticker == null) {
        break missingId;
      }

      id = R.id.sticker_list;
      BottomFadingRecyclerView stickerList = ViewBindings.findChildViewById(rootView, id);
      if (stickerList == null) {
        break missingId;
      }

      id = R.id.sticker_pack_animation_indicator;
      ImageView stickerPackAnimationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stickerPackAnimationIndicator == null) {
        break missingId;
      }

      id = R.id.sticker_pack_details_tap_to_preview;
      TextView stickerPackDetailsTapToPreview = ViewBindings.findChildViewById(rootView, id);
      if (stickerPackDetailsTapToPreview == null) {
        break missingId;
      }

      // Last lookup. Reaching the constructor means all eighteen IDs were found, each as a
      // descendant of the root.
      id = R.id.tray_image;
      ImageView trayImage = ViewBindings.findChildViewById(rootView, id);
      if (trayImage == null) {
        break missingId;
      }

      return new FragmentStickerPackDetailsBinding((LinearLayout) rootView, adView,
          addToWhatsappText, addToWhatsappButton, alreadyAddedText, author, backToPrevious,
          constraintLayout, detailsPageTitle, divider, infoAboutPack, onProgress, packName,
          packSize, stickerDetailsExpandedSticker, stickerList, stickerPackAnimationIndicator,
          stickerPackDetailsTapToPreview, trayImage);
    }
    // id is reassigned just before each lookup, so it names the first missing view. For example, a
    // layout without pack_size but with every earlier view yields a message ending in
    // id/pack_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
