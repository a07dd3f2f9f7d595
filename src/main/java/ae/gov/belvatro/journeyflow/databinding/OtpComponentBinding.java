/*
 * Gives typed access to the two views of the OTP component layout, an editable value field and a
 * title, along with the static ways to obtain them. The inflate overloads without a component
 * argument pass the default binding component to their deprecated twins. Those twins inflate
 * R.layout.otp_component through the data binding library and return the binding for it. bind
 * wraps a view already inflated from this layout instead of inflating a new one.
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
 * Typed view holder for R.layout.otp_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class OtpComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText otpValue;

  @NonNull
  public final android.widget.TextView textViewTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The two views are
   * stored once here and stay fixed for the binding's life.
   */
  protected OtpComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText otpValue,
      android.widget.TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.otpValue = otpValue;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static OtpComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtpComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false and a non-null root, root
    // is used only to build the view's layout parameters.
    return ViewDataBinding.<OtpComponentBinding>inflateInternal(inflater, R.layout.otp_component, root, attachToRoot, component);
  }

  @NonNull
  public static OtpComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtpComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the view comes back detached and no parent
    // shapes its layout parameters.
    return ViewDataBinding.<OtpComponentBinding>inflateInternal(inflater, R.layout.otp_component, null, false, component);
  }

  public static OtpComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtpComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of an otp_component layout.
    return (OtpComponentBinding)bind(component, view, R.layout.otp_component);
  }
}
