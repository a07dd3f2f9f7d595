/*
 * Gives typed access to a fines row's four text views and two nested icon-text bindings. Factories
 * inflate R.layout.fines_item_row or wrap a view already inflated from it. Each factory without a
 * component argument forwards to its deprecated twin with DataBindingUtil's default component, and
 * the twins hand the layout id to ViewDataBinding, which builds the concrete binding. All six
 * fields are final and set once by a subclass constructor.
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
 * Typed view holder for R.layout.fines_item_row: a fines listing row. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class FinesItemRowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView nameTextView;

  @NonNull
  public final android.widget.TextView priceTextView;

  @NonNull
  public final android.widget.TextView refnumberTextView;

  @NonNull
  public final android.widget.TextView statusTextView;

  /**
   * Bindings for the two included icon_text_component layouts; their inner views are reached
   * through these, not through fields here.
   */
  @NonNull
  public final ae.gov.belvatro.journeyflow.databinding.IconTextComponentBinding view1;

  @NonNull
  public final ae.gov.belvatro.journeyflow.databinding.IconTextComponentBinding view2;

  /**
   * Parameter order is fixed: FinesItemRowBindingImpl passes its mapped slots 3, 2, 1, 6, 4 and 5
   * into these six in turn.
   */
  protected FinesItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView nameTextView,
      android.widget.TextView priceTextView,
      android.widget.TextView refnumberTextView,
      android.widget.TextView statusTextView,
      ae.gov.belvatro.journeyflow.databinding.IconTextComponentBinding view1,
      ae.gov.belvatro.journeyflow.databinding.IconTextComponentBinding view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTextView = nameTextView;
    this.priceTextView = priceTextView;
    this.refnumberTextView = refnumberTextView;
    this.statusTextView = statusTextView;
    this.view1 = view1;
    this.view2 = view2;
  }

  @NonNull
  public static FinesItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the row is added to root; when false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FinesItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FinesItemRowBinding>inflateInternal(inflater, R.layout.fines_item_row, root, attachToRoot, component);
  }

  @NonNull
  public static FinesItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FinesItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached row with no parent layout parameters.
    return ViewDataBinding.<FinesItemRowBinding>inflateInternal(inflater, R.layout.fines_item_row, null, false, component);
  }

  public static FinesItemRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FinesItemRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class is built for view; the cast expects that to be a
    // FinesItemRowBinding.
    return (FinesItemRowBinding)bind(component, view, R.layout.fines_item_row);
  }
}
