/*
 * Abstract typed holder for activity_pdf_to_img. It keeps the four views that have ids (confirm,
 * customTitle, progressBar, recyclerview) as final fields, along with the activity variable. It
 * also offers the inflate and bind factories. Each factory that takes no component passes
 * DataBindingUtil's default component to the deprecated overload, which inflates or binds against
 * R.layout.activity_pdf_to_img. The concrete subclass supplies setActivity.
 */
package ae.brinorio.pdftoimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ae.brinorio.pdftoimage.R;
import ae.brinorio.pdftoimage.viewmodel.PdfViewModel;

/**
 * Typed view holder for R.layout.activity_pdf_to_img: the PDF's title, its pages as images and the
 * button that hands the chosen pages back. Its one variable, activity, is kept for the layout; no
 * expression reads it.
 */
public abstract class PdfToImgActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button confirm;

  @NonNull
  public final android.widget.TextView customTitle;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  /**
   * Written only by the subclass's setActivity, which also marks the binding dirty and notifies
   * the change.
   */
  @Bindable
  protected PdfViewModel mActivity;

  /**
   * The subclass finds the views in its mapped bindings array before this runs; _localFieldCount
   * is 0 there because no observable is watched.
   */
  protected PdfToImgActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button confirm,
      android.widget.TextView customTitle,
      android.widget.ProgressBar progressBar,
      androidx.recyclerview.widget.RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.customTitle = customTitle;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
  }

  public abstract void setActivity(@Nullable PdfViewModel activity);

  @Nullable
  public PdfViewModel getActivity() {
    return mActivity;
  }

  @NonNull
  public static PdfToImgActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot the inflated layout is added to root; root also supplies the layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdfToImgActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PdfToImgActivityBinding>inflateInternal(inflater, R.layout.activity_pdf_to_img, root, attachToRoot, component);
  }

  @NonNull
  public static PdfToImgActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdfToImgActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the layout is inflated detached, as with a null root and
    // attachToRoot false.
    return ViewDataBinding.<PdfToImgActivityBinding>inflateInternal(inflater, R.layout.activity_pdf_to_img, null, false, component);
  }

  public static PdfToImgActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdfToImgActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root of activity_pdf_to_img, because the mapper throws on a root
    // whose tag belongs to a different layout.
    return (PdfToImgActivityBinding)bind(component, view, R.layout.activity_pdf_to_img);
  }
}
