/*
 * Gives typed access to the views of R.layout.rating_component: a LinearLayout container, a
 * DesignRatingBar and a plain overlay View, each held in a final field set once by the
 * constructor. The inflate overloads build the layout and the bind overloads wrap an existing
 * root. Both routes pass the layout id to the data binding library, and the overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package ae.gov.belvatro.journeyflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ae.gov.belvatro.journeyflow.R;

/**
 * Typed view holder for R.layout.rating_component: a star rating: its stars in their container, under an overlay. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class RatingComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llContainer;

  /**
   * Typed as DesignRatingBar, so the layout must declare that class for this view.
   */
  @NonNull
  public final ae.gov.belvatro.journeyflow.component.rating.DesignRatingBar ratingBar;

  @NonNull
  public final android.view.View viewOverlay;

  /**
   * The concrete subclass supplies the views already cast, plus its count of watched local fields
   * for the base class.
   */
  protected RatingComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llContainer,
      ae.gov.belvatro.journeyflow.component.rating.DesignRatingBar ratingBar,
      android.view.View viewOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.ratingBar = ratingBar;
    this.viewOverlay = viewOverlay;
  }

  /**
   * When attachToRoot is false, root only lends layout parameters and may be null.
   */
  @NonNull
  public static RatingComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RatingComponentBinding>inflateInternal(inflater, R.layout.rating_component, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is not attached and has no container layout parameters.
   */
  @NonNull
  public static RatingComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RatingComponentBinding>inflateInternal(inflater, R.layout.rating_component, null, false, component);
  }

  /**
   * view must be the root of a view inflated from rating_component.
   */
  public static RatingComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RatingComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this type's subclass in the library, which keeps this cast valid.
    return (RatingComponentBinding)bind(component, view, R.layout.rating_component);
  }
}
