/*
 * Exposes the views of form_edittext_component_v2 (a clear ImageView, a Material TextInputLayout
 * with its TextInputEditText, and a plain EditText) to code that inflates or binds that layout.
 * The class declares no bindable variables. Its inflate overloads reach
 * ViewDataBinding.inflateInternal and its bind overloads ViewDataBinding.bind, each with
 * R.layout.form_edittext_component_v2. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the two-argument inflate passes a null parent with
 * attachToRoot false.
 */
package ae.gov.belvatro.journeyflow.databinding;

import ae.gov.belvatro.journeyflow.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormEdittextComponentV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView clearImage;

  /**
   * editInput and editInputLayout come from the ids edit_input and edit_input_layout, which use
   * underscores, unlike the other ids of this layout.
   */
  @NonNull
  public final TextInputEditText editInput;

  @NonNull
  public final TextInputLayout editInputLayout;

  @NonNull
  public final EditText editTextValue;

  protected FormEdittextComponentV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView clearImage, TextInputEditText editInput,
      TextInputLayout editInputLayout, EditText editTextValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearImage = clearImage;
    this.editInput = editInput;
    this.editInputLayout = editInputLayout;
    this.editTextValue = editTextValue;
  }

  @NonNull
  public static FormEdittextComponentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormEdittextComponentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FormEdittextComponentV2Binding>inflateInternal(inflater, R.layout.form_edittext_component_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FormEdittextComponentV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormEdittextComponentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FormEdittextComponentV2Binding>inflateInternal(inflater, R.layout.form_edittext_component_v2, null, false, component);
  }

  public static FormEdittextComponentV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormEdittextComponentV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the looked-up binding for the given view to this type.
    return (FormEdittextComponentV2Binding)bind(component, view, R.layout.form_edittext_component_v2);
  }
}
