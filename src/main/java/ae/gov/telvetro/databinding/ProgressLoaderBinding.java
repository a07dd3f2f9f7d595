package ae.gov.telvetro.databinding;

import ae.gov.telvetro.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.droidsonroids.gif.GifImageView;

/**
 * A view binding for the {@code progress_loader} layout resource.
 * <p>
 * This class provides type-safe access to the views defined in the layout.
 */
public final class ProgressLoaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView; it is the root exposed under its own id.
   */
  @NonNull
  public final RelativeLayout applicationProgressLoaderView;

  /**
   * The lookup result is cast to GifImageView on assignment, so a view with this id of another
   * class throws ClassCastException.
   */
  @NonNull
  public final GifImageView gitImageView;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final LinearLayout opaqueView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressBarHolder;

  @NonNull
  public final ImageView progressBarHolderShadow;

  private ProgressLoaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout applicationProgressLoaderView, @NonNull GifImageView gitImageView,
      @NonNull ImageView imageViewBg, @NonNull LinearLayout opaqueView,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout progressBarHolder,
      @NonNull ImageView progressBarHolderShadow) {
    this.rootView = rootView;
    this.applicationProgressLoaderView = applicationProgressLoaderView;
    this.gitImageView = gitImageView;
    this.imageViewBg = imageViewBg;
    this.opaqueView = opaqueView;
    this.progressBar = progressBar;
    this.progressBarHolder = progressBarHolder;
    this.progressBarHolderShadow = progressBarHolderShadow;
  }

  @Override

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of the layout associated with this binding.
   *
   * @param inflater the {@link LayoutInflater} used to inflate the view.
   * @return a new instance of {@code ProgressLoaderBinding}.
   */

  public static ProgressLoaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of the layout associated with this binding.
   *
   * @param inflater the {@link LayoutInflater} used to inflate the view.
   * @param parent an optional parent {@link ViewGroup} to attach the inflated view to.
   * @param attachToParent if {@code true}, the inflated view is attached to the parent.
   * @return a new instance of {@code ProgressLoaderBinding}.
   */

  public static ProgressLoaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind casts; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.progress_loader, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view hierarchy passed in the {@code rootView} parameter to this binding class.
   *
   * @param rootView the root view of the inflated layout.
   * @return a new instance of {@code ProgressLoaderBinding}.
   * @throws NullPointerException if required views are missing in the layout.
   */

  public static ProgressLoaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the root itself, so no lookup is made for it. The cast runs first, so a root that
      // is not a RelativeLayout fails before any child lookup.
      RelativeLayout applicationProgressLoaderView = (RelativeLayout) rootView;

      // Lookups run in this order, and id keeps the last one tried. If several views are missing,
      // only the first one in this order is reported.
      id = R.id.gitImageView;
      GifImageView gitImageView = ViewBindings.findChildViewById(rootView, id);
      if (gitImageView == null) {
        break missingId;
      }

      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.opaqueView;
      LinearLayout opaqueView = ViewBindings.findChildViewById(rootView, id);
      if (opaqueView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // rootView and applicationProgressLoaderView are passed as the same object.
      return new ProgressLoaderBinding((RelativeLayout) rootView, applicationProgressLoaderView,
          gitImageView, imageViewBg, opaqueView, progressBar, progressBarHolder,
          progressBarHolderShadow);
    }
    // getResourceName turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
