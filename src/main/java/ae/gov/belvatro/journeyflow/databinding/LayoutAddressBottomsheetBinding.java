/*
 * Abstract typed holder for the layout_address_bottomsheet layout. It exposes seven views as final
 * fields: a coordinator layout, a bottom sheet container, a header text, a recycler view, an
 * empty-state container with its text, and a frame named addNewAddressBtn. The subclass
 * constructor finds these views in the inflated tree and passes them in alphabetical parameter
 * order. The static inflate overloads create the layout under a parent or detached, and all of
 * them end in inflateInternal. The bind overloads wrap a view that is already inflated. The
 * overloads without a component argument fill in DataBindingUtil's default component.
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
 * Typed view holder for R.layout.layout_address_bottomsheet: the saved addresses' sheet of an events component: its header, list, and the empty state with its add button. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class LayoutAddressBottomsheetBinding extends ViewDataBinding {
  /**
   * addNewAddressBtn is a FrameLayout rather than a Button, so it is clickable only through what
   * the layout or the caller sets on it.
   */
  @NonNull
  public final android.widget.FrameLayout addNewAddressBtn;

  /**
   * bottomSheet and emptyLayout are both ConstraintLayout containers; which one is shown is left
   * to the caller.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bottomSheet;

  /**
   * The coordinatorLayout is a separate view from the binding's root; it is not the root itself.
   */
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout emptyLayout;

  @NonNull
  public final android.widget.TextView emptyText;

  /**
   * The recyclerView gets no adapter here; the caller has to attach one.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvHeader;

  /**
   * The parameters run in the order addNewAddressBtn, bottomSheet, coordinatorLayout, emptyLayout,
   * emptyText, recyclerView, tvHeader, and callers must pass views in that order because every
   * type in each ConstraintLayout or TextView pair is the same. _localFieldCount goes to
   * ViewDataBinding as the number of observable fields.
   */
  protected LayoutAddressBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout addNewAddressBtn,
      androidx.constraintlayout.widget.ConstraintLayout bottomSheet,
      androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout,
      androidx.constraintlayout.widget.ConstraintLayout emptyLayout,
      android.widget.TextView emptyText,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView tvHeader) {
    // The base binding is initialised before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewAddressBtn = addNewAddressBtn;
    this.bottomSheet = bottomSheet;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.tvHeader = tvHeader;
  }

  @NonNull
  public static LayoutAddressBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAddressBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it. With attachToRoot false, root only
    // supplies layout params.
    return ViewDataBinding.<LayoutAddressBottomsheetBinding>inflateInternal(inflater, R.layout.layout_address_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAddressBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form, delegating with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAddressBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the sheet's root is returned detached and without parent
    // layout params.
    return ViewDataBinding.<LayoutAddressBottomsheetBinding>inflateInternal(inflater, R.layout.layout_address_bottomsheet, null, false, component);
  }

  public static LayoutAddressBottomsheetBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAddressBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides the binding class, so the cast holds only for a view inflated from
    // layout_address_bottomsheet.
    return (LayoutAddressBottomsheetBinding)bind(component, view, R.layout.layout_address_bottomsheet);
  }
}
