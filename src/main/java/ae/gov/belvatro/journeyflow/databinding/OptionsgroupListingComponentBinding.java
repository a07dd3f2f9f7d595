/*
 * Declares the typed handle for the options-group listing layout, exposing seven views. Two are
 * LinearLayouts (componentsContainer and contentPanel), four are an image and text views for the
 * icon, title, detail and sub-detail, and one is a RecyclerView. The inflate overloads either
 * supply the default binding component or inflate R.layout.optionsgroup_listing_component through
 * the library's inflateInternal. The bind overloads wrap a view that is already inflated. A
 * subclass fills every field through the protected constructor.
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
 * Typed view holder for R.layout.optionsgroup_listing_component: the journeys' options group. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class OptionsgroupListingComponentBinding extends ViewDataBinding {
  /**
   * Only a reference is held; this class never adds child views to this container.
   */
  @NonNull
  public final android.widget.LinearLayout componentsContainer;

  @NonNull
  public final android.widget.LinearLayout contentPanel;

  @NonNull
  public final android.widget.TextView detail;

  @NonNull
  public final android.widget.ImageView iconView;

  /**
   * Holds the list view only; no adapter or layout manager is set here.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Text view for the sub-detail line, separate from detail; this class sets no text on either.
   */
  @NonNull
  public final android.widget.TextView textViewSubDetail;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The seven views are taken in alphabetical order by name, and each is assigned exactly once to
   * a final field.
   */
  protected OptionsgroupListingComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout componentsContainer,
      android.widget.LinearLayout contentPanel,
      android.widget.TextView detail,
      android.widget.ImageView iconView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView textViewSubDetail,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.componentsContainer = componentsContainer;
    this.contentPanel = contentPanel;
    this.detail = detail;
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.textViewSubDetail = textViewSubDetail;
    this.title = title;
  }

  @NonNull
  public static OptionsgroupListingComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionsgroupListingComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params, and when attachToRoot is true it also becomes the parent of the
    // inflated layout.
    return ViewDataBinding.<OptionsgroupListingComponentBinding>inflateInternal(inflater, R.layout.optionsgroup_listing_component, root, attachToRoot, component);
  }

  @NonNull
  public static OptionsgroupListingComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the detached overload below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionsgroupListingComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false produce a detached view without parent layout params.
    return ViewDataBinding.<OptionsgroupListingComponentBinding>inflateInternal(inflater, R.layout.optionsgroup_listing_component, null, false, component);
  }

  public static OptionsgroupListingComponentBinding bind(@NonNull View view) {
    // Forwards with the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OptionsgroupListingComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the result is cast to
    // this type.
    return (OptionsgroupListingComponentBinding)bind(component, view, R.layout.optionsgroup_listing_component);
  }
}
