/*
 * Binds the fragment_sticker_pack_list layout, whose RelativeLayout root also serves as
 * listContainer. inflate creates and optionally attaches the tree. bind casts the root, then
 * resolves the ad container, error text, image slider, promo card and list by ID, throwing a
 * NullPointerException that names the first ID it cannot find. After construction, rootView and
 * listContainer refer to the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.redleaf.funny.whatsappstickers.R;
import com.smarteist.autoimageslider.SliderView;

import androidx.viewbinding.ViewBindings;

public final class FragmentStickerPackListBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final RelativeLayout listContainer;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final CardView installPromo;

  @NonNull
  public final RecyclerView stickerPackList;

  /**
   * Parameter order differs from field declaration order, with listContainer second. The call in
   * bind follows this order, and the two RelativeLayout parameters could be swapped without a
   * compile error.
   */
  private FragmentStickerPackListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout listContainer, @NonNull FrameLayout adView,
      @NonNull TextView errorMessage, @NonNull SliderView imageSlider,
      @NonNull CardView installPromo, @NonNull RecyclerView stickerPackList) {
    this.rootView = rootView;
    this.adView = adView;
    this.listContainer = listContainer;
    this.errorMessage = errorMessage;
    this.imageSlider = imageSlider;
    this.installPromo = installPromo;
    this.stickerPackList = stickerPackList;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerPackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sticker_pack_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerPackListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another class throws ClassCastException
      // at once, before id is first assigned. Every break below follows an assignment, which keeps
      // id defined at the throw.
      RelativeLayout listContainer = (RelativeLayout) rootView;
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      SliderView imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.installPromo;
      CardView installPromo = ViewBindings.findChildViewById(rootView, id);
      if (installPromo == null) {
        break missingId;
      }

      id = R.id.sticker_pack_list;
      // The assignment accepts any RecyclerView subclass declared under sticker_pack_list.
      RecyclerView stickerPackList = ViewBindings.findChildViewById(rootView, id);
      if (stickerPackList == null) {
        break missingId;
      }

      return new FragmentStickerPackListBinding((RelativeLayout) rootView, listContainer, adView,
          errorMessage, imageSlider, installPromo, stickerPackList);
    }
    // getResourceName returns the package:type/entry form, so a missing installPromo yields a
    // message ending in id/installPromo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
