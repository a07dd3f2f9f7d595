/*
 * Gives typed access to the two views of R.layout.qr_code_component, the QR ImageView and its
 * title TextView, held in final fields that the constructor fills once. Instances come from the
 * inflate overloads, which build the layout, or from bind, which wraps an existing root. Each
 * route hands the layout id to the data binding library, which returns the concrete subclass.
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
 * Typed view holder for R.layout.qr_code_component: the QR code component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class QrCodeComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageViewQrCode;

  @NonNull
  public final android.widget.TextView textViewTitle;

  /**
   * The concrete subclass passes the views already cast, together with its count of watched local
   * fields.
   */
  protected QrCodeComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageViewQrCode,
      android.widget.TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewQrCode = imageViewQrCode;
    this.textViewTitle = textViewTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static QrCodeComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrCodeComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QrCodeComponentBinding>inflateInternal(inflater, R.layout.qr_code_component, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view gets no layout parameters from a container.
   */
  @NonNull
  public static QrCodeComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrCodeComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QrCodeComponentBinding>inflateInternal(inflater, R.layout.qr_code_component, null, false, component);
  }

  /**
   * view must be the root of a view inflated from qr_code_component.
   */
  public static QrCodeComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QrCodeComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library returning this type's subclass for this layout id.
    return (QrCodeComponentBinding)bind(component, view, R.layout.qr_code_component);
  }
}
