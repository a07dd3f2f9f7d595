package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

public abstract class LayoutReportAccidentBottomsheetBinding extends ViewDataBinding {
  protected LayoutReportAccidentBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutReportAccidentBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportAccidentBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutReportAccidentBottomsheetBinding>inflateInternal(inflater, R.layout.layout_report_accident_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReportAccidentBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportAccidentBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutReportAccidentBottomsheetBinding>inflateInternal(inflater, R.layout.layout_report_accident_bottomsheet, null, false, component);
  }

  public static LayoutReportAccidentBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReportAccidentBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutReportAccidentBottomsheetBinding)bind(component, view, R.layout.layout_report_accident_bottomsheet);
  }
}
