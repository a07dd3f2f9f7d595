/*
 * Exposes the title, the detail text and the file list of layout_file_upload as typed fields.
 * Every inflate and bind overload calls ViewDataBinding with R.layout.layout_file_upload, and the
 * ones without a component argument pass DataBindingUtil's default. The concrete subclass collects
 * the three views from the inflated tree and hands them to the constructor, which keeps each in a
 * final field.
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
 * Typed view holder for R.layout.layout_file_upload: The V2 file upload field: its title, detail and the list of the files picked. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class LayoutFileUploadBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView detail;

  /**
   * The list is exposed bare; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Views come in by position. Detail and title are both TextViews, so swapping them in the
   * subclass call would swap the fields without any cast error.
   */
  protected LayoutFileUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView detail,
      androidx.recyclerview.widget.RecyclerView recyclerview,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detail = detail;
    this.recyclerview = recyclerview;
    this.title = title;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static LayoutFileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFileUploadBinding>inflateInternal(inflater, R.layout.layout_file_upload, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFileUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFileUploadBinding>inflateInternal(inflater, R.layout.layout_file_upload, null, false, component);
  }

  /**
   * Wraps an already inflated layout_file_upload view.
   */
  public static LayoutFileUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFileUploadBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFileUploadBinding)bind(component, view, R.layout.layout_file_upload);
  }
}
