/*
 * Gives code typed, final references to the events component's views and to the binding of its
 * included address sheet, all handed in once by a subclass constructor. Every inflate and bind
 * overload ends in one of two library calls keyed by R.layout.events_component: inflateInternal
 * for a new view tree, or bind for a tree already inflated. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(), so whatever default component is set at that moment
 * goes into every binding made through them.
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
 * Typed view holder for R.layout.events_component: an events component: its search field, filter chips and buttons, the location label, the map and list containers, the tapped event's popup and the saved addresses' sheet. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class EventsComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button addToCalBtn;

  /**
   * Unlike the other fields, this holds a child binding for the included sheet layout rather than
   * a view; the sheet's views are reached through it.
   */
  @NonNull
  public final ae.gov.belvatro.journeyflow.databinding.LayoutAddressBottomsheetBinding bottomSheetLayout;

  @NonNull
  public final android.widget.LinearLayout buttonView;

  @NonNull
  public final android.widget.Button dataButton;

  @NonNull
  public final android.widget.Button directionBtn;

  @NonNull
  public final android.widget.ImageView filterButton;

  @NonNull
  public final android.widget.FrameLayout filterButtonContainer;

  @NonNull
  public final android.widget.FrameLayout filterButtonContainerInsearch;

  @NonNull
  public final android.widget.ImageView filterButtonInsearch;

  @NonNull
  public final android.widget.LinearLayout filterLayout;

  @NonNull
  public final android.widget.ImageView iconViewAddress;

  @NonNull
  public final android.widget.ImageView iconViewDate;

  @NonNull
  public final android.widget.ImageView iconViewTime;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout listContainer;

  @NonNull
  public final android.widget.LinearLayout llComponentContainer;

  @NonNull
  public final android.widget.ImageView locationBtn;

  @NonNull
  public final android.widget.LinearLayout locationChangeLayout;

  @NonNull
  public final android.widget.FrameLayout mapContainer;

  @NonNull
  public final android.widget.LinearLayout popContainer;

  /**
   * This class sets neither an adapter nor a layout manager on this RecyclerView.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.FrameLayout searchView;

  @NonNull
  public final android.widget.TextView textViewAddress;

  @NonNull
  public final android.widget.TextView textViewDate;

  @NonNull
  public final android.widget.TextView textViewLocation;

  @NonNull
  public final android.widget.TextView textViewTime;

  @NonNull
  public final android.widget.TextView textViewTitle;

  @NonNull
  public final android.widget.ImageView toggleEventBtn;

  /**
   * Each argument is stored as given, with no null or type check here, so the subclass must pass
   * each slot under the matching parameter.
   */
  protected EventsComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button addToCalBtn,
      ae.gov.belvatro.journeyflow.databinding.LayoutAddressBottomsheetBinding bottomSheetLayout,
      android.widget.LinearLayout buttonView,
      android.widget.Button dataButton,
      android.widget.Button directionBtn,
      android.widget.ImageView filterButton,
      android.widget.FrameLayout filterButtonContainer,
      android.widget.FrameLayout filterButtonContainerInsearch,
      android.widget.ImageView filterButtonInsearch,
      android.widget.LinearLayout filterLayout,
      android.widget.ImageView iconViewAddress,
      android.widget.ImageView iconViewDate,
      android.widget.ImageView iconViewTime,
      androidx.constraintlayout.widget.ConstraintLayout listContainer,
      android.widget.LinearLayout llComponentContainer,
      android.widget.ImageView locationBtn,
      android.widget.LinearLayout locationChangeLayout,
      android.widget.FrameLayout mapContainer,
      android.widget.LinearLayout popContainer,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.FrameLayout searchView,
      android.widget.TextView textViewAddress,
      android.widget.TextView textViewDate,
      android.widget.TextView textViewLocation,
      android.widget.TextView textViewTime,
      android.widget.TextView textViewTitle,
      android.widget.ImageView toggleEventBtn) {
    // _localFieldCount is the number of observable fields the subclass watches;
    // EventsComponentBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCalBtn = addToCalBtn;
    this.bottomSheetLayout = bottomSheetLayout;
    this.buttonView = buttonView;
    this.dataButton = dataButton;
    this.directionBtn = directionBtn;
    this.filterButton = filterButton;
    this.filterButtonContainer = filterButtonContainer;
    this.filterButtonContainerInsearch = filterButtonContainerInsearch;
    this.filterButtonInsearch = filterButtonInsearch;
    this.filterLayout = filterLayout;
    this.iconViewAddress = iconViewAddress;
    this.iconViewDate = iconViewDate;
    this.iconViewTime = iconViewTime;
    this.listContainer = listContainer;
    this.llComponentContainer = llComponentContainer;
    this.locationBtn = locationBtn;
    this.locationChangeLayout = locationChangeLayout;
    this.mapContainer = mapContainer;
    this.popContainer = popContainer;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.textViewAddress = textViewAddress;
    this.textViewDate = textViewDate;
    this.textViewLocation = textViewLocation;
    this.textViewTime = textViewTime;
    this.textViewTitle = textViewTitle;
    this.toggleEventBtn = toggleEventBtn;
  }

  /**
   * Inflates a new tree and binds it with the default component; with attachToRoot true the tree
   * is also added to root.
   */
  @NonNull
  public static EventsComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above but with an explicit component, which is typed Object here and is
   * cast to a DataBindingComponent by the library.
   */
  @NonNull
  @Deprecated
  public static EventsComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EventsComponentBinding>inflateInternal(inflater, R.layout.events_component, root, attachToRoot, component);
  }

  /**
   * For a tree with no parent: root is null and attachToRoot is false, so LayoutInflater ignores
   * the layout_ params on the root view and the caller must add the view itself.
   */
  @NonNull
  public static EventsComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form of the parentless inflate; it passes null and false in the same way.
   */
  @NonNull
  @Deprecated
  public static EventsComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EventsComponentBinding>inflateInternal(inflater, R.layout.events_component, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from R.layout.events_component, using the default
   * component.
   */
  public static EventsComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventsComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a plain ViewDataBinding; the cast holds only when view is the root of
    // this layout.
    return (EventsComponentBinding)bind(component, view, R.layout.events_component);
  }
}
