/*
 * Wraps the terms_and_condition_component layout, exposing a CheckBox and two text views,
 * termsLink and title, as typed fields. The inflate overloads without a component supply
 * DataBindingUtil's default one and delegate to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal with this layout id. bind attaches to an existing root through
 * the base class's bind. All three fields are final and set only by the constructor, which the
 * implementing subclass calls after mapping the inflated tree. Callers read the box's checked
 * state and set link behaviour directly on these views.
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
 * Typed view holder for R.layout.terms_and_condition_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class TermsAndConditionComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkBox;

  @NonNull
  public final android.widget.TextView termsLink;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Stores the three views in parameter order. The subclass must pass them as checkBox, termsLink,
   * title, which is not the order of their slots in the mapped array.
   */
  protected TermsAndConditionComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox checkBox,
      android.widget.TextView termsLink,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.termsLink = termsLink;
    this.title = title;
  }

  @NonNull
  public static TermsAndConditionComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TermsAndConditionComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters, and the caller adds the
    // view.
    return ViewDataBinding.<TermsAndConditionComponentBinding>inflateInternal(inflater, R.layout.terms_and_condition_component, root, attachToRoot, component);
  }

  @NonNull
  public static TermsAndConditionComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TermsAndConditionComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container's layout parameters are applied to the root.
    return ViewDataBinding.<TermsAndConditionComponentBinding>inflateInternal(inflater, R.layout.terms_and_condition_component, null, false, component);
  }

  public static TermsAndConditionComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TermsAndConditionComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result by cast. The view must be the root of this layout.
    return (TermsAndConditionComponentBinding)bind(component, view, R.layout.terms_and_condition_component);
  }
}
