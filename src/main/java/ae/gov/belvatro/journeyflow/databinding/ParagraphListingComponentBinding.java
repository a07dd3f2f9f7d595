/*
 * Gives typed access to the paragraph listing layout's title and the LinearLayout named
 * paragraphsContainer, and to the static inflate and bind entry points for
 * R.layout.paragraph_listing_component. Overloads without a component argument pass
 * DataBindingUtil's default component to their deprecated twins. Those twins do the inflating or
 * binding through the data binding library. Both view fields are final and are assigned once in
 * the constructor.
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
 * Typed view holder for R.layout.paragraph_listing_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class ParagraphListingComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout paragraphsContainer;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Views arrive in alphabetical field order, container first and title second; the two differ in
   * type, so a swap would fail to compile.
   */
  protected ParagraphListingComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout paragraphsContainer,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paragraphsContainer = paragraphsContainer;
    this.title = title;
  }

  @NonNull
  public static ParagraphListingComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParagraphListingComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false and a non-null root, root only
    // supplies layout parameters.
    return ViewDataBinding.<ParagraphListingComponentBinding>inflateInternal(inflater, R.layout.paragraph_listing_component, root, attachToRoot, component);
  }

  @NonNull
  public static ParagraphListingComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParagraphListingComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false are passed, so the inflated view is detached.
    return ViewDataBinding.<ParagraphListingComponentBinding>inflateInternal(inflater, R.layout.paragraph_listing_component, null, false, component);
  }

  public static ParagraphListingComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ParagraphListingComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of a paragraph_listing_component layout.
    return (ParagraphListingComponentBinding)bind(component, view, R.layout.paragraph_listing_component);
  }
}
