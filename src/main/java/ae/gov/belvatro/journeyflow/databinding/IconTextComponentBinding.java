/*
 * Exposes the logo image, the title text, the divider and the inner LinearLayout of the
 * icon-and-text row as final typed fields. A binding is made either by inflating the layout with
 * an inflate overload or by wrapping an existing root with bind. Overloads without a component
 * delegate to the deprecated forms, passing DataBindingUtil.getDefaultComponent(). The Impl
 * subclass shows that mainView is a child LinearLayout and not the root, which is a
 * ConstraintLayout; code that needs the outermost view should use getRoot().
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
 * Typed view holder for R.layout.icon_text_component: the journey's icon and text row (also a list cell's info row). The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class IconTextComponentBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.ImageView imgLogo;

  @NonNull
  public final android.widget.LinearLayout mainView;

  @NonNull
  public final android.widget.TextView txtViewTitle;

  /**
   * Parameters follow alphabetical order of field name (divider, imgLogo, mainView, txtViewTitle),
   * so a subclass must supply each view in that slot rather than in layout order.
   */
  protected IconTextComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View divider,
      android.widget.ImageView imgLogo,
      android.widget.LinearLayout mainView,
      android.widget.TextView txtViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.imgLogo = imgLogo;
    this.mainView = mainView;
    this.txtViewTitle = txtViewTitle;
  }

  @NonNull
  public static IconTextComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used for layout params even when attachToRoot is false, so the row keeps its
    // declared width and height inside a list.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IconTextComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.icon_text_component and returns its binding through inflateInternal, typed
    // by the explicit type argument.
    return ViewDataBinding.<IconTextComponentBinding>inflateInternal(inflater, R.layout.icon_text_component, root, attachToRoot, component);
  }

  @NonNull
  public static IconTextComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IconTextComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout_ attributes on the root are not applied until the caller
    // attaches the view with its own params.
    return ViewDataBinding.<IconTextComponentBinding>inflateInternal(inflater, R.layout.icon_text_component, null, false, component);
  }

  public static IconTextComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IconTextComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a root inflated from icon_text_component gives a binding that survives this cast.
    return (IconTextComponentBinding)bind(component, view, R.layout.icon_text_component);
  }
}
