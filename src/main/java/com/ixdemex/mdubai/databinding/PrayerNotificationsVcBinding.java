/*
 * Gives typed access to the views of R.layout.prayer_notifications_vc: a button, the binding of an
 * included layout, and the root LinearLayout. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or the protected bind and passes this layout's id, so the data
 * binding library can build the implementation for that layout. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. The fields are
 * final and set once by the constructor, which the concrete subclass calls after mapping the
 * views.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * The prayer reminders screen: the five switch rows (an included layout) and the save button.
 */
public abstract class PrayerNotificationsVcBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final LayoutPrayerNotificationsBinding llPrayerTimings;

  @NonNull
  public final LinearLayout mainContainer;

  protected PrayerNotificationsVcBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSave, LayoutPrayerNotificationsBinding llPrayerTimings, LinearLayout mainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.llPrayerTimings = llPrayerTimings;
    this.mainContainer = mainContainer;
  }

  @NonNull
  public static PrayerNotificationsVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrayerNotificationsVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; a non-null root also
    // supplies the layout params, as with LayoutInflater.
    return ViewDataBinding.<PrayerNotificationsVcBinding>inflateInternal(inflater, R.layout.prayer_notifications_vc, root, attachToRoot, component);
  }

  @NonNull
  public static PrayerNotificationsVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrayerNotificationsVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached, and layout params from the XML root are not
    // applied until a caller adds it to a parent.
    return ViewDataBinding.<PrayerNotificationsVcBinding>inflateInternal(inflater, R.layout.prayer_notifications_vc, null, false, component);
  }

  public static PrayerNotificationsVcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrayerNotificationsVcBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a tree inflated from prayer_notifications_vc, because bind
    // looks up the binding for that layout id.
    return (PrayerNotificationsVcBinding)bind(component, view, R.layout.prayer_notifications_vc);
  }
}
