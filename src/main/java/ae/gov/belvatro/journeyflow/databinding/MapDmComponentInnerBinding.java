/*
 * Holds the llContainerMap LinearLayout of R.layout.map_dm_component_inner as a final field and
 * offers static factories that inflate the layout or bind a view inflated from it. Each public
 * overload fills in DataBindingUtil's default component and defers to a deprecated overload, which
 * passes the layout id to ViewDataBinding. The subclass finds llContainerMap in the tree and hands
 * it to the protected constructor.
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
 * Typed view holder for R.layout.map_dm_component_inner: a DM map component: the container of its land map. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class MapDmComponentInnerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llContainerMap;

  /**
   * Subclasses pass the view they located. The first three values go to ViewDataBinding unchanged.
   */
  protected MapDmComponentInnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llContainerMap) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final, so the reference never changes over the binding's life.
    this.llContainerMap = llContainerMap;
  }

  @NonNull
  public static MapDmComponentInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapDmComponentInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. attachToRoot decides whether
    // the new root joins root.
    return ViewDataBinding.<MapDmComponentInnerBinding>inflateInternal(inflater, R.layout.map_dm_component_inner, root, attachToRoot, component);
  }

  @NonNull
  public static MapDmComponentInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; see the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapDmComponentInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the result is detached, and the caller adds getRoot() to a container.
    return ViewDataBinding.<MapDmComponentInnerBinding>inflateInternal(inflater, R.layout.map_dm_component_inner, null, false, component);
  }

  public static MapDmComponentInnerBinding bind(@NonNull View view) {
    // Defaults the component for the deprecated form below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapDmComponentInnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's base-type result to this binding.
    return (MapDmComponentInnerBinding)bind(component, view, R.layout.map_dm_component_inner);
  }
}
