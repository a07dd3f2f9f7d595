/*
 * Gives typed access to the PDF layout's views: the LinearLayout pdfLayout, a PDFView from the
 * com.github.barteksc.pdfviewer package, and the previous, next and share ImageViews. It also
 * offers the static ways to inflate or bind R.layout.pdf_utility_layout. Overloads without a
 * component argument pass DataBindingUtil's default component to their deprecated twins. Those
 * twins call the data binding library with this layout's id. pdfLayout is filled from the root
 * slot by the implementing subclass, so it is the layout's top view.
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
 * Typed view holder for R.layout.pdf_utility_layout: A PDF shown in a journey: the viewer, the previous and next page buttons and the share button. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class PdfUtilityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView next;

  @NonNull
  public final android.widget.LinearLayout pdfLayout;

  @NonNull
  public final com.github.barteksc.pdfviewer.PDFView pdfView;

  @NonNull
  public final android.widget.ImageView previous;

  @NonNull
  public final android.widget.ImageView shareButton;

  /**
   * Views arrive in alphabetical field order. Three of them are ImageViews, so passing next,
   * previous and shareButton in the wrong positions would compile but attach handlers to the wrong
   * buttons.
   */
  protected PdfUtilityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView next,
      android.widget.LinearLayout pdfLayout,
      com.github.barteksc.pdfviewer.PDFView pdfView,
      android.widget.ImageView previous,
      android.widget.ImageView shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.next = next;
    this.pdfLayout = pdfLayout;
    this.pdfView = pdfView;
    this.previous = previous;
    this.shareButton = shareButton;
  }

  @NonNull
  public static PdfUtilityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdfUtilityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false and a non-null root, root only
    // supplies layout parameters.
    return ViewDataBinding.<PdfUtilityLayoutBinding>inflateInternal(inflater, R.layout.pdf_utility_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PdfUtilityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdfUtilityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false are passed, so the view is returned detached.
    return ViewDataBinding.<PdfUtilityLayoutBinding>inflateInternal(inflater, R.layout.pdf_utility_layout, null, false, component);
  }

  public static PdfUtilityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdfUtilityLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of a pdf_utility_layout layout.
    return (PdfUtilityLayoutBinding)bind(component, view, R.layout.pdf_utility_layout);
  }
}
