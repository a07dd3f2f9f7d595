/*
 * Exposes five views of collapsible_header_component as typed fields: the header row, its title,
 * detail text and arrow image, plus the componentsContainer layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload ends in ViewDataBinding.bind with this
 * layout's id, so the library's mapper creates the concrete subclass. The overloads that take no
 * component first fetch DataBindingUtil.getDefaultComponent().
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

public abstract class CollapsibleHeaderComponentBinding extends ViewDataBinding {
  /**
   * All five fields are final and set only in the constructor, so a binding stays tied to one
   * inflated view tree.
   */
  @NonNull
  public final android.widget.ImageView arrow;

  /**
   * A LinearLayout typed as such, so callers can add or remove child views on it without casting.
   */
  @NonNull
  public final android.widget.LinearLayout componentsContainer;

  @NonNull
  public final android.widget.TextView detail;

  /**
   * The header is a LinearLayout that also contains title, detail and arrow in the layout's tree,
   * going by the slot order in the implementation.
   */
  @NonNull
  public final android.widget.LinearLayout header;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Parameters follow the alphabetical order of the field names: arrow, componentsContainer,
   * detail, header, title. Subclasses must supply the views in exactly that order.
   */
  protected CollapsibleHeaderComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView arrow,
      android.widget.LinearLayout componentsContainer,
      android.widget.TextView detail,
      android.widget.LinearLayout header,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.componentsContainer = componentsContainer;
    this.detail = detail;
    this.header = header;
    this.title = title;
  }

  @NonNull
  public static CollapsibleHeaderComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollapsibleHeaderComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only influences
    // the layout params.
    return ViewDataBinding.<CollapsibleHeaderComponentBinding>inflateInternal(inflater, R.layout.collapsible_header_component, root, attachToRoot, component);
  }

  @NonNull
  public static CollapsibleHeaderComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollapsibleHeaderComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the caller attaches getRoot() wherever it needs the view.
    return ViewDataBinding.<CollapsibleHeaderComponentBinding>inflateInternal(inflater, R.layout.collapsible_header_component, null, false, component);
  }

  public static CollapsibleHeaderComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollapsibleHeaderComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires the view to be the root of a collapsible_header_component layout, because the
    // layout id is fixed here.
    return (CollapsibleHeaderComponentBinding)bind(component, view, R.layout.collapsible_header_component);
  }
}
