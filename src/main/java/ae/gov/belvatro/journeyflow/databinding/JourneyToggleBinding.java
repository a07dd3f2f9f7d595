/*
 * Abstract typed holder for the journey_toggle layout, exposing detail and title text views, an
 * icon and a SwitchCompat named toggle as final fields set once by the constructor. The static
 * inflate overloads create the layout, with or without a parent, and all of them end in
 * inflateInternal. The bind overloads wrap a view that is already inflated. The overloads without
 * a component argument pass DataBindingUtil's default component on to the overload that takes it.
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
 * Typed view holder for R.layout.journey_toggle: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class JourneyToggleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView detail;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The SwitchCompat comes from the AppCompat library rather than the platform widget set.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat toggle;

  /**
   * The views must arrive in the parameter order detail, icon, title, toggle. _localFieldCount
   * tells ViewDataBinding how many observable fields to track.
   */
  protected JourneyToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView detail,
      android.widget.ImageView icon,
      android.widget.TextView title,
      androidx.appcompat.widget.SwitchCompat toggle) {
    // The base binding is set up before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.detail = detail;
    this.icon = icon;
    this.title = title;
    this.toggle = toggle;
  }

  @NonNull
  public static JourneyToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JourneyToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned view has no
    // parent.
    return ViewDataBinding.<JourneyToggleBinding>inflateInternal(inflater, R.layout.journey_toggle, root, attachToRoot, component);
  }

  @NonNull
  public static JourneyToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form, delegating with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JourneyToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false yields a detached view that has no parent layout
    // params.
    return ViewDataBinding.<JourneyToggleBinding>inflateInternal(inflater, R.layout.journey_toggle, null, false, component);
  }

  public static JourneyToggleBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JourneyToggleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the cast holds only for a view inflated from
    // journey_toggle.
    return (JourneyToggleBinding)bind(component, view, R.layout.journey_toggle);
  }
}
