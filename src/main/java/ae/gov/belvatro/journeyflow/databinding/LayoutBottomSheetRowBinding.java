/*
 * Offers typed access to the two views of layout_bottom_sheet_row, an image and a text, so a
 * caller can fill one row without searching by id. Each inflate and bind overload ends in a
 * ViewDataBinding call with R.layout.layout_bottom_sheet_row, and those without a component
 * argument pass DataBindingUtil's default. The concrete subclass locates the views and passes them
 * to the constructor, which keeps them in final fields.
 */
package ae.gov.belvatro.journeyflow.databinding;

import ae.gov.belvatro.journeyflow.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed handle over layout_bottom_sheet_row. It exposes the views that the code looks up and declares no bindable
 * variables.
 */
public abstract class LayoutBottomSheetRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * The arguments arrive by position from the subclass call, which passes slot 1 as the image and
   * slot 2 as the text.
   */
  protected LayoutBottomSheetRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the row is not added to it.
   */
  @NonNull
  public static LayoutBottomSheetRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomSheetRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomSheetRowBinding>inflateInternal(inflater, R.layout.layout_bottom_sheet_row, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomSheetRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomSheetRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomSheetRowBinding>inflateInternal(inflater, R.layout.layout_bottom_sheet_row, null, false, component);
  }

  /**
   * Wraps an already inflated row view rather than inflating a new one.
   */
  public static LayoutBottomSheetRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBottomSheetRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutBottomSheetRowBinding)bind(component, view, R.layout.layout_bottom_sheet_row);
  }
}
