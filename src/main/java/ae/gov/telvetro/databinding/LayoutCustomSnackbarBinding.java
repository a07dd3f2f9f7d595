package ae.gov.telvetro.databinding;

import ae.gov.telvetro.R;
import ae.gov.telvetro.ui.snackbar.CustomSnackbarView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code layout_custom_snackbar} layout resource.
 * <p>
 * This class provides type-safe access to the views defined in the layout.
 */
public final class LayoutCustomSnackbarBinding implements ViewBinding {
  /**
   * Only the root is exposed; bind looks up no child views for this layout.
   */
  @NonNull
  private final CustomSnackbarView rootView;

  private LayoutCustomSnackbarBinding(@NonNull CustomSnackbarView rootView) {
    this.rootView = rootView;
  }

  @Override

  public CustomSnackbarView getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of the layout associated with this binding.
   *
   * @param inflater the {@link LayoutInflater} used to inflate the view.
   * @return a new instance of {@code LayoutCustomSnackbarBinding}.
   */

  public static LayoutCustomSnackbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of the layout associated with this binding.
   *
   * @param inflater the {@link LayoutInflater} used to inflate the view.
   * @param parent an optional parent {@link ViewGroup} to attach the inflated view to.
   * @param attachToParent if {@code true}, the inflated view is attached to the parent.
   * @return a new instance of {@code LayoutCustomSnackbarBinding}.
   */

  public static LayoutCustomSnackbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind casts;
    // parent then only supplies layout params.
    View root = inflater.inflate(R.layout.layout_custom_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view hierarchy passed in the {@code rootView} parameter to this binding class.
   *
   * @param rootView the root view of the inflated layout.
   * @return a new instance of {@code LayoutCustomSnackbarBinding}.
   * @throws NullPointerException if {@code rootView} is null.
   */

  public static LayoutCustomSnackbarBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException.
    return new LayoutCustomSnackbarBinding((CustomSnackbarView) rootView);
  }
}
