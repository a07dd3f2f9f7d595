/*
 * Keeps final references to the upload field's title and detail text views, assigned once by a
 * subclass constructor. The inflate and bind overloads each end in a library call keyed by
 * R.layout.file_upload_component. Those without a component argument use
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
 * Typed view holder for R.layout.file_upload_component: A file upload field: its title and the files uploaded. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class FileUploadComponentBinding extends ViewDataBinding {
  /**
   * This class sets no text on this view or on title.
   */
  @NonNull
  public final android.widget.TextView detail;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Parameters come in the order detail, then title; the subclass must pass each slot under its
   * own name.
   */
  protected FileUploadComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView detail,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detail = detail;
    this.title = title;
  }

  @NonNull
  public static FileUploadComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FileUploadComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is also added to root.
    return ViewDataBinding.<FileUploadComponentBinding>inflateInternal(inflater, R.layout.file_upload_component, root, attachToRoot, component);
  }

  @NonNull
  public static FileUploadComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FileUploadComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent: the root's layout_ params are ignored and the caller attaches the view.
    return ViewDataBinding.<FileUploadComponentBinding>inflateInternal(inflater, R.layout.file_upload_component, null, false, component);
  }

  public static FileUploadComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FileUploadComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of an inflated file_upload_component layout.
    return (FileUploadComponentBinding)bind(component, view, R.layout.file_upload_component);
  }
}
