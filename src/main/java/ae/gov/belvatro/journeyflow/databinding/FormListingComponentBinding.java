/*
 * Exposes the views of form_listing_component (two LinearLayouts, an icon ImageView, an
 * AppCompatImageView arrow and a title TextView) to code that inflates or binds that layout. No
 * bindable variables are declared. The static inflate overloads resolve to
 * ViewDataBinding.inflateInternal and the bind overloads to ViewDataBinding.bind, each keyed by
 * R.layout.form_listing_component, with DataBindingUtil.getDefaultComponent() used when the caller
 * gives no component.
 */
package ae.gov.belvatro.journeyflow.databinding;

import ae.gov.belvatro.journeyflow.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FormListingComponentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cmpLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView txtViewTitle;

  /**
   * The subclass supplies each view from its mapped bindings. The fields are final, so a binding
   * always refers to the views of one inflated layout.
   */
  protected FormListingComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cmpLayout, ImageView iconView, AppCompatImageView imgArrow,
      LinearLayout layoutTitle, TextView txtViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cmpLayout = cmpLayout;
    this.iconView = iconView;
    this.imgArrow = imgArrow;
    this.layoutTitle = layoutTitle;
    this.txtViewTitle = txtViewTitle;
  }

  @NonNull
  public static FormListingComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the inflated view to root only when attachToRoot is true, using the default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormListingComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FormListingComponentBinding>inflateInternal(inflater, R.layout.form_listing_component, root, attachToRoot, component);
  }

  @NonNull
  public static FormListingComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormListingComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout parameters are not applied until the caller adds
    // the view to a parent.
    return ViewDataBinding.<FormListingComponentBinding>inflateInternal(inflater, R.layout.form_listing_component, null, false, component);
  }

  public static FormListingComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormListingComponentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FormListingComponentBinding)bind(component, view, R.layout.form_listing_component);
  }
}
