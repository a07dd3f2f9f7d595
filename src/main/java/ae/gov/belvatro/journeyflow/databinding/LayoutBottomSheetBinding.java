/*
 * Gives code typed references to the nine views of layout_bottom_sheet, so callers never have to
 * search the view tree by id. Every inflate and bind overload ends in a ViewDataBinding call with
 * R.layout.layout_bottom_sheet. The overloads without a component argument pass DataBindingUtil's
 * default component, and the deprecated ones take it explicitly. The concrete subclass finds the
 * views and hands them to the constructor, which stores each in a final field that is never
 * reassigned.
 */
package ae.gov.belvatro.journeyflow.databinding;

import ae.gov.belvatro.journeyflow.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed handle over layout_bottom_sheet. It exposes the views that the code looks up and declares no bindable
 * variables.
 */
public abstract class LayoutBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textViewCaption;

  @NonNull
  public final TextView textViewDetail;

  @NonNull
  public final TextView textViewTitle;

  /**
   * The views arrive by position from the subclass call, so the parameter order must match it. Two
   * Buttons and four TextViews share types, so a reordering would swap views without any cast
   * failing.
   */
  protected LayoutBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button,
      Button buttonCancel,
      ImageView imageView,
      LinearLayout mainContainer,
      RecyclerView recyclerView,
      TextView textTitle,
      TextView textViewCaption,
      TextView textViewDetail,
      TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.buttonCancel = buttonCancel;
    this.imageView = imageView;
    this.mainContainer = mainContainer;
    this.recyclerView = recyclerView;
    this.textTitle = textTitle;
    this.textViewCaption = textViewCaption;
    this.textViewDetail = textViewDetail;
    this.textViewTitle = textViewTitle;
  }

  /**
   * When attachToRoot is true the new tree is added to root; when false, root only supplies layout
   * parameters and the caller adds the view later.
   */
  @NonNull
  public static LayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomSheetBinding>inflateInternal(inflater, R.layout.layout_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root view is not in any
    // container yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomSheetBinding>inflateInternal(inflater, R.layout.layout_bottom_sheet, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_bottom_sheet instead of inflating a new one.
   */
  public static LayoutBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutBottomSheetBinding)bind(component, view, R.layout.layout_bottom_sheet);
  }
}
