/*
 * Holds four views of R.layout.multi_slider as final fields: the editFrom and editTo EditTexts and
 * the title and txtBounds TextViews. Static factories inflate the layout or wrap a view inflated
 * from it. The public overloads fill in DataBindingUtil's default component and defer to
 * deprecated ones, which pass the layout id to ViewDataBinding. The concrete subclass supplies the
 * four views in the declared parameter order, which differs from the mapping order.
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
 * Typed view holder for R.layout.multi_slider: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class MultiSliderBinding extends ViewDataBinding {
  /**
   * Set once from the EditText with id editFrom. Non-null only while the layout has that view.
   */
  @NonNull
  public final android.widget.EditText editFrom;

  /**
   * Set once from the EditText with id editTo.
   */
  @NonNull
  public final android.widget.EditText editTo;

  /**
   * Set once from the TextView with id title.
   */
  @NonNull
  public final android.widget.TextView title;

  /**
   * Set once from the TextView with id txtBounds.
   */
  @NonNull
  public final android.widget.TextView txtBounds;

  /**
   * The two EditTexts come first and the two TextViews after, so callers must keep this order.
   */
  protected MultiSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText editFrom,
      android.widget.EditText editTo,
      android.widget.TextView title,
      android.widget.TextView txtBounds) {
    // The component, root and local field count go to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.editFrom = editFrom;
    this.editTo = editTo;
    this.title = title;
    this.txtBounds = txtBounds;
  }

  @NonNull
  public static MultiSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultiSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding. attachToRoot true adds the inflated tree to root.
    return ViewDataBinding.<MultiSliderBinding>inflateInternal(inflater, R.layout.multi_slider, root, attachToRoot, component);
  }

  @NonNull
  public static MultiSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultiSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the caller must add getRoot() to a container itself.
    return ViewDataBinding.<MultiSliderBinding>inflateInternal(inflater, R.layout.multi_slider, null, false, component);
  }

  public static MultiSliderBinding bind(@NonNull View view) {
    // Wraps a view already inflated from multi_slider.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultiSliderBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's base-type result to this binding.
    return (MultiSliderBinding)bind(component, view, R.layout.multi_slider);
  }
}
