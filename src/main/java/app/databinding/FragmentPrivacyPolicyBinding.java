/*
 * Binds the fragment_privacy_policy layout, whose ConstraintLayout root must contain a WebView
 * under the ID privacyPolicyView. inflate builds and optionally attaches the tree, then bind
 * resolves that view or throws.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.redleaf.funny.whatsappstickers.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentPrivacyPolicyBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under privacyPolicyView, not under an ID matching the field name, so renaming the layout
   * ID means changing bind as well.
   */
  @NonNull
  public final WebView webView;

  private FragmentPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.privacyPolicyView;
      // The lookup searches below the root only; a missing view sends control out of the block to
      // the NullPointerException naming the ID.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentPrivacyPolicyBinding((ConstraintLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
