/*
 * Exposes the views of the flight_info_component layout (a LinearLayout container and two
 * TextViews) together with a bindable Component variable, for code that inflates or binds that
 * layout. The static inflate overloads end in ViewDataBinding.inflateInternal and the bind
 * overloads in ViewDataBinding.bind, each keyed by R.layout.flight_info_component. The concrete
 * subclass produced by those calls supplies setComponent. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(), so both kinds of call reach the same path.
 */
package ae.gov.belvatro.journeyflow.databinding;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.model.Component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FlightInfoComponentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView txtViewDetail;

  @NonNull
  public final TextView txtViewtitle;

  /**
   * Backing store read by getComponent and written by the subclass's setComponent. The Bindable
   * annotation makes component a variable id in BR.
   */
  @Bindable
  protected Component mComponent;

  protected FlightInfoComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView txtViewDetail, TextView txtViewtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.txtViewDetail = txtViewDetail;
    this.txtViewtitle = txtViewtitle;
  }

  public abstract void setComponent(@Nullable Component component);

  @Nullable
  public Component getComponent() {
    return mComponent;
  }

  @NonNull
  public static FlightInfoComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the process-wide default binding component,
    // which is null unless one was registered with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlightInfoComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FlightInfoComponentBinding>inflateInternal(inflater, R.layout.flight_info_component, root, attachToRoot, component);
  }

  @NonNull
  public static FlightInfoComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlightInfoComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a view hierarchy itself.
    return ViewDataBinding.<FlightInfoComponentBinding>inflateInternal(inflater, R.layout.flight_info_component, null, false, component);
  }

  public static FlightInfoComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlightInfoComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an already inflated view through the binding component and layout
    // id, then narrows it to this type.
    return (FlightInfoComponentBinding)bind(component, view, R.layout.flight_info_component);
  }
}
