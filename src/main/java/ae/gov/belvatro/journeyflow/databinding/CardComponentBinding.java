/*
 * Gives callers typed access to the six views of R.layout.card_component: a CardView, an icon, two
 * text views and two LinearLayout containers. Instances come from inflating that layout or from
 * binding a view inflated from it. Every overload ends in a ViewDataBinding base call that carries
 * the layout id, with DataBindingUtil.getDefaultComponent() filled in when no component is given.
 * The constructor only stores the views a subclass has found.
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
 * Typed view holder for R.layout.card_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class CardComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout actionsContainer;

  @NonNull
  public final androidx.cardview.widget.CardView card;

  @NonNull
  public final android.widget.LinearLayout componentsContainer;

  @NonNull
  public final android.widget.TextView detail;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The parameters are in alphabetical name order, not slot order. A subclass must pair each cast
   * view with the right argument, because the two LinearLayout parameters share a type and the
   * compiler cannot tell them apart.
   */
  protected CardComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout actionsContainer,
      androidx.cardview.widget.CardView card,
      android.widget.LinearLayout componentsContainer,
      android.widget.TextView detail,
      android.widget.ImageView icon,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsContainer = actionsContainer;
    this.card = card;
    this.componentsContainer = componentsContainer;
    this.detail = detail;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static CardComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument goes unchanged to inflateInternal; the three-argument overload supplies
   * the default component here.
   */
  @NonNull
  @Deprecated
  public static CardComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardComponentBinding>inflateInternal(inflater, R.layout.card_component, root, attachToRoot, component);
  }

  @NonNull
  public static CardComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardComponentBinding>inflateInternal(inflater, R.layout.card_component, null, false, component);
  }

  /**
   * For a view already inflated from card_component, the base bind result is cast to this type.
   */
  public static CardComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardComponentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardComponentBinding)bind(component, view, R.layout.card_component);
  }
}
