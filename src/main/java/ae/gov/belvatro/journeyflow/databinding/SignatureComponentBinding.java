/*
 * Holds references to the icon view and the three text views of the signature component layout,
 * and offers static factories that inflate that layout or attach to a view already inflated from
 * it. Each factory ends in a ViewDataBinding helper that builds the concrete subclass and returns
 * it typed as this class. Overloads lacking a component argument pass DataBindingUtil's default
 * component to the overload that takes one.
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
 * Typed view holder for R.layout.signature_component: the signature component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class SignatureComponentBinding extends ViewDataBinding {
  /**
   * iconView is declared as a plain View, so anything specific to its real class needs a cast.
   */
  @NonNull
  public final android.view.View iconView;

  /**
   * The three text views are final and set once in the constructor, keeping the same references
   * for the binding's life.
   */
  @NonNull
  public final android.widget.TextView textViewBtnTitle;

  @NonNull
  public final android.widget.TextView textViewDesc;

  @NonNull
  public final android.widget.TextView textViewName;

  /**
   * The subclass hands over views it already located in the inflated tree; _localFieldCount is how
   * many observable fields the base class must watch.
   */
  protected SignatureComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View iconView,
      android.widget.TextView textViewBtnTitle,
      android.widget.TextView textViewDesc,
      android.widget.TextView textViewName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.textViewBtnTitle = textViewBtnTitle;
    this.textViewDesc = textViewDesc;
    this.textViewName = textViewName;
  }

  /**
   * attachToRoot works as in LayoutInflater: true adds the layout to root, false uses root only
   * for layout parameters.
   */
  @NonNull
  public static SignatureComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignatureComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixing the signature_component id here is what makes the base class create the matching
    // concrete binding.
    return ViewDataBinding.<SignatureComponentBinding>inflateInternal(inflater, R.layout.signature_component, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout parameters are applied and nothing is attached.
   */
  @NonNull
  public static SignatureComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignatureComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SignatureComponentBinding>inflateInternal(inflater, R.layout.signature_component, null, false, component);
  }

  /**
   * Wraps an existing view inflated from signature_component instead of inflating a new copy.
   */
  public static SignatureComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignatureComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout, because the lookup uses
    // that layout id.
    return (SignatureComponentBinding)bind(component, view, R.layout.signature_component);
  }
}
