/*
 * Holds final references to the file picker's six views, set once by a subclass constructor from
 * views it has already located. The inflate and bind overloads all resolve to library calls keyed
 * by R.layout.file_picker_vc. Those without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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
 * Typed view holder for R.layout.file_picker_vc: The file picker screen: its title, description, slots, count line and done button. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class FilePickerVcBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnDone;

  /**
   * The tree's root LinearLayout; FilePickerVcBindingImpl reads it from slot 0 of the mapped views
   * rather than looking it up by id.
   */
  @NonNull
  public final android.widget.LinearLayout mainContainer;

  /**
   * Named recyclerview here, unlike recyclerView in the events binding; this class sets no adapter
   * on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  @NonNull
  public final android.widget.TextView textViewDesc;

  @NonNull
  public final android.widget.TextView textViewInfo;

  @NonNull
  public final android.widget.TextView textViewTitle;

  /**
   * Stores each argument as given; no null or type check is made here.
   */
  protected FilePickerVcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnDone,
      android.widget.LinearLayout mainContainer,
      androidx.recyclerview.widget.RecyclerView recyclerview,
      android.widget.TextView textViewDesc,
      android.widget.TextView textViewInfo,
      android.widget.TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.mainContainer = mainContainer;
    this.recyclerview = recyclerview;
    this.textViewDesc = textViewDesc;
    this.textViewInfo = textViewInfo;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static FilePickerVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilePickerVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Explicit-component form; with attachToRoot true the new tree is also added to root.
    return ViewDataBinding.<FilePickerVcBinding>inflateInternal(inflater, R.layout.file_picker_vc, root, attachToRoot, component);
  }

  @NonNull
  public static FilePickerVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilePickerVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the root's layout_ params are ignored and the
    // caller must add the view itself.
    return ViewDataBinding.<FilePickerVcBinding>inflateInternal(inflater, R.layout.file_picker_vc, null, false, component);
  }

  public static FilePickerVcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilePickerVcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated file_picker_vc layout.
    return (FilePickerVcBinding)bind(component, view, R.layout.file_picker_vc);
  }
}
