/*
 * Binds the fragment_entry layout. inflate creates the tree and attaches it to parent only on
 * request, then bind resolves the progress bar, error text and splash logo by ID and fails on the
 * first one that is absent. The root view serves twice, as rootView and as contentLayout, so both
 * fields hold the same ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.redleaf.funny.whatsappstickers.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentEntryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView splashLogo;

  private FragmentEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView errorMessage,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView splashLogo) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.errorMessage = errorMessage;
    this.contentLayout = contentLayout;
    this.splashLogo = splashLogo;
  }

  @NonNull
  public static FragmentEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout params while leaving
    // attachment to the addView below; attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.entry_activity_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      // Taken by casting the root rather than by an ID lookup, because contentLayout is the root
      // view itself; id is not changed here, so a later miss still reports splashLogo.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.splashLogo;
      ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      return new FragmentEntryBinding((ConstraintLayout) rootView, progressBar, errorMessage,
          contentLayout, splashLogo);
    }
    // id still holds the ID of the lookup that failed. For a tree lacking error_message, the
    // message ends with that view's full resource name in the package:id/error_message form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
