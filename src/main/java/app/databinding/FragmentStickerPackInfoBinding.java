/*
 * Binds the fragment_sticker_pack_info layout: a LinearLayout root with four required TextViews,
 * looked up by ID in bind in the order privacy_policy, send_email, tray_icon, view_webpage.
 * inflate creates the tree, attaches it to parent only when asked, and delegates to bind, which
 * throws on the first ID it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.redleaf.funny.whatsappstickers.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentStickerPackInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView sendEmail;

  @NonNull
  public final TextView trayIcon;

  @NonNull
  public final TextView viewWebpage;

  /**
   * All four view parameters are TextViews, so their order here and in the call in bind must match
   * by position alone; the compiler cannot catch a swap.
   */
  private FragmentStickerPackInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView privacyPolicy, @NonNull TextView sendEmail, @NonNull TextView trayIcon,
      @NonNull TextView viewWebpage) {
    this.rootView = rootView;
    this.privacyPolicy = privacyPolicy;
    this.sendEmail = sendEmail;
    this.trayIcon = trayIcon;
    this.viewWebpage = viewWebpage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerPackInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches parent.addView and throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sticker_pack_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerPackInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.send_email;
      TextView sendEmail = ViewBindings.findChildViewById(rootView, id);
      if (sendEmail == null) {
        break missingId;
      }

      id = R.id.tray_icon;
      TextView trayIcon = ViewBindings.findChildViewById(rootView, id);
      if (trayIcon == null) {
        break missingId;
      }

      id = R.id.view_webpage;
      TextView viewWebpage = ViewBindings.findChildViewById(rootView, id);
      if (viewWebpage == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a non-LinearLayout root whose children
      // are all present fails here with ClassCastException.
      return new FragmentStickerPackInfoBinding((LinearLayout) rootView, privacyPolicy, sendEmail,
          trayIcon, viewWebpage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
