/*
 * Exposes five views of descriptive_cell_component as typed fields: a main image, an arrow image,
 * and title, detail and sub-detail text views. It also provides static factories that inflate the
 * layout or wrap an existing root. The overloads without a component argument look up
 * DataBindingUtil.getDefaultComponent() and forward to deprecated ones, which call ViewDataBinding
 * with R.layout.descriptive_cell_component so the library's mapper constructs the concrete
 * subclass.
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
 * Typed view holder for R.layout.descriptive_cell_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class DescriptiveCellComponentBinding extends ViewDataBinding {
  /**
   * Both image fields are plain ImageViews with no bound source, so any image they show is set
   * from code outside this binding.
   */
  @NonNull
  public final android.widget.ImageView imageViewMain;

  @NonNull
  public final android.widget.ImageView imgArrow;

  @NonNull
  public final android.widget.TextView textViewDetail;

  /**
   * Like the other two text fields, it receives no bound value from this binding.
   */
  @NonNull
  public final android.widget.TextView textViewSubDetail;

  @NonNull
  public final android.widget.TextView textViewTitle;

  /**
   * Parameters follow alphabetical field order: imageViewMain, imgArrow, textViewDetail,
   * textViewSubDetail, textViewTitle. A subclass must map its looked-up views onto this order, not
   * onto the order they have in the layout.
   */
  protected DescriptiveCellComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageViewMain,
      android.widget.ImageView imgArrow,
      android.widget.TextView textViewDetail,
      android.widget.TextView textViewSubDetail,
      android.widget.TextView textViewTitle) {
    // The local field count is forwarded unchanged, because the base class sizes its observer
    // tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewMain = imageViewMain;
    this.imgArrow = imgArrow;
    this.textViewDetail = textViewDetail;
    this.textViewSubDetail = textViewSubDetail;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static DescriptiveCellComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DescriptiveCellComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated cell is added to root. When it is false, root only
    // provides layout params.
    return ViewDataBinding.<DescriptiveCellComponentBinding>inflateInternal(inflater, R.layout.descriptive_cell_component, root, attachToRoot, component);
  }

  @NonNull
  public static DescriptiveCellComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DescriptiveCellComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the cell stays detached until the caller adds getRoot() to a
    // container.
    return ViewDataBinding.<DescriptiveCellComponentBinding>inflateInternal(inflater, R.layout.descriptive_cell_component, null, false, component);
  }

  public static DescriptiveCellComponentBinding bind(@NonNull View view) {
    // Uses the default component, which DataBindingUtil returns as set globally and which may be
    // null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DescriptiveCellComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library returning a binding for the fixed descriptive_cell_component
    // id, so the view passed in must be that layout's root.
    return (DescriptiveCellComponentBinding)bind(component, view, R.layout.descriptive_cell_component);
  }
}
