/*
 * Gives typed access to the single label view of the center_label_component layout, and creates
 * that binding either by inflating the layout or by wrapping a root view that is already inflated.
 * The inflate overloads end in ViewDataBinding.inflateInternal with this layout's id, and the bind
 * overloads end in ViewDataBinding.bind, so the data binding library chooses the concrete
 * subclass. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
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
 * Typed view holder for R.layout.center_label_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class CenterLabelComponentBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view that the concrete subclass found in the root's tree.
   */
  @NonNull
  public final android.widget.TextView label;

  /**
   * Only subclasses call this. They pass the view they have already looked up, and
   * _localFieldCount is the number of observable fields the subclass watches.
   */
  protected CenterLabelComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  @NonNull
  public static CenterLabelComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CenterLabelComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CenterLabelComponentBinding>inflateInternal(inflater, R.layout.center_label_component, root, attachToRoot, component);
  }

  @NonNull
  public static CenterLabelComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CenterLabelComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<CenterLabelComponentBinding>inflateInternal(inflater, R.layout.center_label_component, null, false, component);
  }

  public static CenterLabelComponentBinding bind(@NonNull View view) {
    // The view passed in must be the root of a center_label_component layout, because the layout
    // id given to the library is fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CenterLabelComponentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CenterLabelComponentBinding)bind(component, view, R.layout.center_label_component);
  }
}
