package ae.gov.telvetro.databinding;

import ae.gov.telvetro.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code progress_loader_view} layout resource.
 * <p>
 * This class provides type-safe access to the views defined in the layout.
 */
public final class ProgressLoaderViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, exposed under the root's own id.
   */
  @NonNull
  public final FrameLayout applicationProgressLoaderView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView progressBarErrorOverlay;

  @NonNull
  public final FrameLayout progressBarHolder;

  @NonNull
  public final ImageView progressBarHolderShadow;

  private ProgressLoaderViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout applicationProgressLoaderView, @NonNull ProgressBar progressBar,
      @NonNull ImageView progressBarErrorOverlay, @NonNull FrameLayout progressBarHolder,
      @NonNull ImageView progressBarHolderShadow) {
    this.rootView = rootView;
    this.applicationProgressLoaderView = applicationProgressLoaderView;
    this.progressBar = progressBar;
    this.progressBarErrorOverlay = progressBarErrorOverlay;
    this.progressBarHolder = progressBarHolder;
    this.progressBarHolderShadow = progressBarHolderShadow;
  }

  @Override

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of the layout associated with this binding.
   *
   * @param inflater the {@link LayoutInflater} used to inflate the view.
   * @return a new instance of {@code ProgressLoaderViewBinding}.
   */

  public static ProgressLoaderViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of the layout associated with this binding.
   *
   * @param inflater the {@link LayoutInflater} used to inflate the view.
   * @param parent an optional parent {@link ViewGroup} to attach the inflated view to.
   * @param attachToParent if {@code true}, the inflated view is attached to the parent.
   * @return a new instance of {@code ProgressLoaderViewBinding}.
   */

  public static ProgressLoaderViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater returns the layout root rather than parent because attachToRoot is false;
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.progress_loader_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view hierarchy passed in the {@code rootView} parameter to this binding class.
   *
   * @param rootView the root view of the inflated layout.
   * @return a new instance of {@code ProgressLoaderViewBinding}.
   * @throws NullPointerException if required views are missing in the layout.
   */

  public static ProgressLoaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException without searching children.
      FrameLayout applicationProgressLoaderView = (FrameLayout) rootView;

      // id is updated before every lookup so that the exception below names the first missing view
      // in this order.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarErrorOverlay;
      ImageView progressBarErrorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressBarErrorOverlay == null) {
        break missingId;
      }

      id = R.id.progressBarHolder;
      FrameLayout progressBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHolder == null) {
        break missingId;
      }

      id = R.id.progressBarHolderShadow;
      ImageView progressBarHolderShadow = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHolderShadow == null) {
        break missingId;
      }

      // Both root arguments refer to the same FrameLayout.
      return new ProgressLoaderViewBinding((FrameLayout) rootView, applicationProgressLoaderView,
          progressBar, progressBarErrorOverlay, progressBarHolder, progressBarHolderShadow);
    }
    // The message uses the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
