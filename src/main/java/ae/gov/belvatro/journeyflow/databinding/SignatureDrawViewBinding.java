/*
 * Holds references to the signature screen's root layout, its drawing view, a checkbox and two
 * text views, and offers static factories that inflate the layout or attach to a view already
 * inflated from it. Each factory ends in a ViewDataBinding helper that builds the concrete
 * subclass and returns it as this type. Overloads without a component argument pass
 * DataBindingUtil's default component to the overload that takes one.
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
 * Typed view holder for R.layout.signature_draw_view: the signature screen's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class SignatureDrawViewBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so it refers to the same view for
   * the binding's whole life.
   */
  @NonNull
  public final android.widget.CheckBox checkBox;

  /**
   * mainView is the layout's root LinearLayout itself, not a child, so it is the same view the
   * binding's root refers to.
   */
  @NonNull
  public final android.widget.LinearLayout mainView;

  /**
   * signatureView is typed as the app's own SignatureView, so its methods are available without a
   * cast.
   */
  @NonNull
  public final ae.gov.belvatro.journeyflow.component.signature.SignatureView signatureView;

  @NonNull
  public final android.widget.TextView textViewBtnTitle;

  @NonNull
  public final android.widget.TextView txtViewTitle;

  /**
   * The subclass passes views already found in the inflated tree; _localFieldCount is how many
   * observable fields the base class tracks.
   */
  protected SignatureDrawViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox checkBox,
      android.widget.LinearLayout mainView,
      ae.gov.belvatro.journeyflow.component.signature.SignatureView signatureView,
      android.widget.TextView textViewBtnTitle,
      android.widget.TextView txtViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.mainView = mainView;
    this.signatureView = signatureView;
    this.textViewBtnTitle = textViewBtnTitle;
    this.txtViewTitle = txtViewTitle;
  }

  /**
   * attachToRoot keeps LayoutInflater's meaning: true adds the layout to root, false uses root
   * only for layout parameters.
   */
  @NonNull
  public static SignatureDrawViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignatureDrawViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The signature_draw_view id decides which concrete binding the base class creates.
    return ViewDataBinding.<SignatureDrawViewBinding>inflateInternal(inflater, R.layout.signature_draw_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no parent layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static SignatureDrawViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignatureDrawViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SignatureDrawViewBinding>inflateInternal(inflater, R.layout.signature_draw_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from signature_draw_view rather than inflating another copy.
   */
  public static SignatureDrawViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignatureDrawViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from this layout, since the lookup is keyed on its
    // id.
    return (SignatureDrawViewBinding)bind(component, view, R.layout.signature_draw_view);
  }
}
