/*
 * Wraps the tag_item layout, exposing its single text view as the tag field. The inflate overloads
 * without a component add DataBindingUtil's default one and delegate, so every path ends in
 * ViewDataBinding.inflateInternal or the base bind with R.layout.tag_item. The constructor is the
 * only place the field is assigned, and it receives the view already located by the implementing
 * subclass.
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
 * Typed view holder for R.layout.tag_item: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class TagItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tag;

  /**
   * Stores the TextView passed in by the subclass and forwards the local field count unchanged.
   */
  protected TagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tag = tag;
  }

  @NonNull
  public static TagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the component on as is. With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<TagItemBinding>inflateInternal(inflater, R.layout.tag_item, root, attachToRoot, component);
  }

  @NonNull
  public static TagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<TagItemBinding>inflateInternal(inflater, R.layout.tag_item, null, false, component);
  }

  public static TagItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TagItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated tag_item. The cast narrows the base class's result.
    return (TagItemBinding)bind(component, view, R.layout.tag_item);
  }
}
