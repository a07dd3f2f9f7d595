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
 * Typed view holder for R.layout.listchevron_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class ListchevronComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView chevron;

  @NonNull
  public final android.widget.TextView detail;

  @NonNull
  public final android.widget.LinearLayout row;

  @NonNull
  public final android.widget.TextView title;

  protected ListchevronComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView chevron,
      android.widget.TextView detail,
      android.widget.LinearLayout row,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chevron = chevron;
    this.detail = detail;
    this.row = row;
    this.title = title;
  }

  @NonNull
  public static ListchevronComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListchevronComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListchevronComponentBinding>inflateInternal(inflater, R.layout.listchevron_component, root, attachToRoot, component);
  }

  @NonNull
  public static ListchevronComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListchevronComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListchevronComponentBinding>inflateInternal(inflater, R.layout.listchevron_component, null, false, component);
  }

  public static ListchevronComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListchevronComponentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListchevronComponentBinding)bind(component, view, R.layout.listchevron_component);
  }
}
