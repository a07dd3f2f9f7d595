package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

public abstract class ReportAccidentManualPlateLayoutBinding extends ViewDataBinding {
  protected ReportAccidentManualPlateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ReportAccidentManualPlateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportAccidentManualPlateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportAccidentManualPlateLayoutBinding>inflateInternal(inflater, R.layout.report_accident_manual_plate_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ReportAccidentManualPlateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportAccidentManualPlateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReportAccidentManualPlateLayoutBinding>inflateInternal(inflater, R.layout.report_accident_manual_plate_layout, null, false, component);
  }

  public static ReportAccidentManualPlateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportAccidentManualPlateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReportAccidentManualPlateLayoutBinding)bind(component, view, R.layout.report_accident_manual_plate_layout);
  }
}
