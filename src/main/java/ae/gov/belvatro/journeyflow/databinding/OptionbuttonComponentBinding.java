/*
 * Declares the typed handle for the option button layout, whose single exposed view is an image
 * view named optionbutton. The inflate overloads either add the default binding component or
 * inflate R.layout.optionbutton_component through the library's inflateInternal. The bind
 * overloads wrap a view that is already inflated. A subclass supplies the image view through the
 * protected constructor.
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
 * Typed view holder for R.layout.optionbutton_component: the option button's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class OptionbuttonComponentBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor; this class never changes the image or attaches a click
   * listener.
   */
  @NonNull
  public final android.widget.ImageView optionbutton;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields the
   * subclass watches.
   */
  protected OptionbuttonComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView optionbutton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionbutton = optionbutton;
  }

  @NonNull
  public static OptionbuttonComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionbuttonComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params, and it becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<OptionbuttonComponentBinding>inflateInternal(inflater, R.layout.optionbutton_component, root, attachToRoot, component);
  }

  @NonNull
  public static OptionbuttonComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionbuttonComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false produce a detached view without parent layout params.
    return ViewDataBinding.<OptionbuttonComponentBinding>inflateInternal(inflater, R.layout.optionbutton_component, null, false, component);
  }

  public static OptionbuttonComponentBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OptionbuttonComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build; the result is cast to this type.
    return (OptionbuttonComponentBinding)bind(component, view, R.layout.optionbutton_component);
  }
}
