/*
 * Offers six typed views for R.layout.upload_document_component_v2, with the same names and types
 * as UploadDocumentComponentBinding: the container LinearLayout, the action, preview, status and
 * tooltip ImageViews, and the title TextView. Each is a public final field the constructor sets
 * once. Static inflate overloads create a new tree through ViewDataBinding.inflateInternal, and
 * bind overloads wrap an existing root. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent(). Both classes extend ViewDataBinding directly, so one
 * cannot stand in for the other despite the shared member names.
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
 * Typed view holder for R.layout.upload_document_component_v2: An upload document field in one row: the preview of the file picked, its title, its actions, tooltip, action and status icons. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class UploadDocumentComponentV2Binding extends ViewDataBinding {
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
   * Parameter order follows the field names, not the row order described above, so a subclass must
   * pass each view to its matching name.
   */
  protected UploadDocumentComponentV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static UploadDocumentComponentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UploadDocumentComponentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the view is added to root; with false, root only
    // supplies layout params.
    return ViewDataBinding.<UploadDocumentComponentV2Binding>inflateInternal(inflater, R.layout.upload_document_component_v2, root, attachToRoot, component);
  }

  @NonNull
  public static UploadDocumentComponentV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UploadDocumentComponentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the root comes back detached and without parent layout params.
    return ViewDataBinding.<UploadDocumentComponentV2Binding>inflateInternal(inflater, R.layout.upload_document_component_v2, null, false, component);
  }

  public static UploadDocumentComponentV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UploadDocumentComponentV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an upload_document_component_v2 layout, and the
    // result is cast to this type.
    return (UploadDocumentComponentV2Binding)bind(component, view, R.layout.upload_document_component_v2);
  }
}
