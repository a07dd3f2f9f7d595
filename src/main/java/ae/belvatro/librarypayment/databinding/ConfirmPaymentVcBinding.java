/*
 * Declares the typed binding for the confirm_payment_vc layout: one final field per view that has
 * an id, each set once by the constructor, plus static factories. The inflate variants inflate the
 * layout through ViewDataBinding.inflateInternal. The bind variants wrap a view that was already
 * inflated from this layout. Variants without a component pass
 * DataBindingUtil.getDefaultComponent(), so both paths end in the same internal call.
 * ConfirmPaymentVcBindingImpl supplies the actual views.
 */
package ae.belvatro.librarypayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ae.belvatro.librarypayment.R;

/**
 * Typed view holder for R.layout.confirm_payment_vc: the payment confirmation: the amount, the card paid with (tapped to change it), and the cancel and pay buttons. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class ConfirmPaymentVcBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button buttonCancel;

  @NonNull
  public final android.widget.Button buttonConfirm;

  @NonNull
  public final android.widget.EditText etCvv;

  @NonNull
  public final android.widget.LinearLayout llChangeCardLayout;

  /**
   * The layout's root view: the subclass passes slot 0 of its mapped bindings here.
   */
  @NonNull
  public final android.widget.LinearLayout rootContainer;

  @NonNull
  public final android.widget.TextView textViewPayAmount;

  @NonNull
  public final android.widget.TextView tvCardNumber;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  protected ConfirmPaymentVcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button buttonCancel,
      android.widget.Button buttonConfirm,
      android.widget.EditText etCvv,
      android.widget.LinearLayout llChangeCardLayout,
      android.widget.LinearLayout rootContainer,
      android.widget.TextView textViewPayAmount,
      android.widget.TextView tvCardNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.etCvv = etCvv;
    this.llChangeCardLayout = llChangeCardLayout;
    this.rootContainer = rootContainer;
    this.textViewPayAmount = textViewPayAmount;
    this.tvCardNumber = tvCardNumber;
  }

  @NonNull
  public static ConfirmPaymentVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmPaymentVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfirmPaymentVcBinding>inflateInternal(inflater, R.layout.confirm_payment_vc, root, attachToRoot, component);
  }

  @NonNull
  public static ConfirmPaymentVcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent (null, false), so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmPaymentVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConfirmPaymentVcBinding>inflateInternal(inflater, R.layout.confirm_payment_vc, null, false, component);
  }

  public static ConfirmPaymentVcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmPaymentVcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a confirm_payment_vc inflation that still
    // carries its layout tag; the mapper throws for any other tag.
    return (ConfirmPaymentVcBinding)bind(component, view, R.layout.confirm_payment_vc);
  }
}
