/*
 * Declares the typed handle to the report_accident_vc tree: a coordinator root, a frame, a map
 * view and the nested binding of the included bottom-sheet layout. All four are final fields set
 * once by the protected constructor. Instances come from the inflate overloads or from bind on an
 * inflated root. The overloads without a component delegate to the deprecated ones, passing
 * DataBindingUtil's default component.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * Typed view holder for R.layout.report_accident_vc: the report an accident map with its sheet. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class ReportAccidentVcBinding extends ViewDataBinding {
  @NonNull
  public final com.ixdemex.mdubai.databinding.LayoutReportAccidentBottomsheetBinding bottomSheetLayout;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout mainContainer;

  @NonNull
  public final android.widget.FrameLayout map;

  /**
   * Only the reference is held here; nothing in this class calls the MapView's lifecycle methods.
   */
  @NonNull
  public final com.google.android.gms.maps.MapView mapView;

  /**
   * The subclass passes 0 for _localFieldCount, since nothing in this layout is observed.
   */
  protected ReportAccidentVcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixdemex.mdubai.databinding.LayoutReportAccidentBottomsheetBinding bottomSheetLayout,
      androidx.coordinatorlayout.widget.CoordinatorLayout mainContainer,
      android.widget.FrameLayout map,
      com.google.android.gms.maps.MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.mainContainer = mainContainer;
    this.map = map;
    this.mapView = mapView;
  }

  @NonNull
  public static ReportAccidentVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and does not receive the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportAccidentVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.report_accident_vc and returns the binding made for that layout.
    return ViewDataBinding.<ReportAccidentVcBinding>inflateInternal(inflater, R.layout.report_accident_vc, root, attachToRoot, component);
  }

  @NonNull
  public static ReportAccidentVcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout parameters are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportAccidentVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with a null parent and attachToRoot false.
    return ViewDataBinding.<ReportAccidentVcBinding>inflateInternal(inflater, R.layout.report_accident_vc, null, false, component);
  }

  public static ReportAccidentVcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportAccidentVcBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of report_accident_vc for the lookup by layout id to return this
    // type.
    return (ReportAccidentVcBinding)bind(component, view, R.layout.report_accident_vc);
  }
}
