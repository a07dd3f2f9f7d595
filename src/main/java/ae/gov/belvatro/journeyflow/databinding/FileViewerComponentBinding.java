/*
 * Keeps final references to the PDF field's title and its viewer container, set once by a subclass
 * constructor. The inflate and bind overloads each end in a library call keyed by
 * R.layout.file_viewer_component. Those without a component argument use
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
 * Typed view holder for R.layout.file_viewer_component: A PDF document field: its title and the container of its viewer. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class FileViewerComponentBinding extends ViewDataBinding {
  /**
   * This class adds nothing to the container; callers place the viewer in it.
   */
  @NonNull
  public final android.widget.FrameLayout pdfContainer;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Arguments are stored as given, pdfContainer first, with no null or type check.
   */
  protected FileViewerComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout pdfContainer,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfContainer = pdfContainer;
    this.title = title;
  }

  @NonNull
  public static FileViewerComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FileViewerComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is also added to root.
    return ViewDataBinding.<FileViewerComponentBinding>inflateInternal(inflater, R.layout.file_viewer_component, root, attachToRoot, component);
  }

  @NonNull
  public static FileViewerComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FileViewerComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root's layout_ params are ignored and the caller attaches the
    // view.
    return ViewDataBinding.<FileViewerComponentBinding>inflateInternal(inflater, R.layout.file_viewer_component, null, false, component);
  }

  public static FileViewerComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FileViewerComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of an inflated file_viewer_component layout.
    return (FileViewerComponentBinding)bind(component, view, R.layout.file_viewer_component);
  }
}
