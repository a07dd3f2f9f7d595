/*
 * Provides typed access to upload_document_component's views, each a public final field set once
 * by the constructor. They are a LinearLayout container, four ImageViews for action, preview,
 * status and tooltip, and the title TextView. Static inflate overloads create a new tree through
 * ViewDataBinding.inflateInternal with R.layout.upload_document_component, and bind overloads wrap
 * an existing root. Those without a component argument pass DataBindingUtil.getDefaultComponent()
 * to the deprecated overload that takes one. Filling the views is left to callers.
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
 * Typed view holder for R.layout.upload_document_component: An upload document field: its status, title, tooltip and action icons, the preview of the file picked and its actions. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class UploadDocumentComponentBinding extends ViewDataBinding {
  /**
   * container is the inner LinearLayout with its own id, not the root view; the subclass reads the
   * root from slot 0 and does not keep it.
   */
  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.ImageView imageViewAction;

  @NonNull
  public final android.widget.ImageView imageViewPreview;

  @NonNull
  public final android.widget.ImageView imageViewStatus;

  @NonNull
  public final android.widget.ImageView imageViewToolTip;

  @NonNull
  public final android.widget.TextView textViewTitle;

  /**
   * The parameters follow field-name order; the subclass maps them from slots 6, 4, 5, 1, 3 and 2.
   */
  protected UploadDocumentComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout container,
      android.widget.ImageView imageViewAction,
      android.widget.ImageView imageViewPreview,
      android.widget.ImageView imageViewStatus,
      android.widget.ImageView imageViewToolTip,
      android.widget.TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageViewAction = imageViewAction;
    this.imageViewPreview = imageViewPreview;
    this.imageViewStatus = imageViewStatus;
    this.imageViewToolTip = imageViewToolTip;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static UploadDocumentComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UploadDocumentComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root when root is given; with a null root nothing is
    // attached.
    return ViewDataBinding.<UploadDocumentComponentBinding>inflateInternal(inflater, R.layout.upload_document_component, root, attachToRoot, component);
  }

  @NonNull
  public static UploadDocumentComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UploadDocumentComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UploadDocumentComponentBinding>inflateInternal(inflater, R.layout.upload_document_component, null, false, component);
  }

  public static UploadDocumentComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UploadDocumentComponentBinding bind(@NonNull View view, @Nullable Object component) {
    return (UploadDocumentComponentBinding)bind(component, view, R.layout.upload_document_component);
  }
}
