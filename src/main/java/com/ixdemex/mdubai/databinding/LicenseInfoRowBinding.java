/*
 * Holds direct references to the views of the license_info_row layout and one nullable Boolean
 * selection flag. It supplies static factories that either inflate that layout or attach to a view
 * already inflated from it. Each overload without a component argument fetches DataBindingUtil's
 * default component and forwards to its deprecated counterpart, which calls into ViewDataBinding.
 * The subclass sets the view fields once in its constructor and implements setIsSelected, so the
 * getter only reads back what that setter last stored.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LicenseInfoRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat divider1;

  @NonNull
  public final LinearLayoutCompat divider2;

  @NonNull
  public final LinearLayoutCompat divider3;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final TextInputLayout textInputLayoutPhone;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Null until setIsSelected runs; the binding pass treats null the same as false when it picks
   * visibilities and the checkbox icon.
   */
  @Bindable
  protected Boolean mIsSelected;

  protected LicenseInfoRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat divider1, LinearLayoutCompat divider2, LinearLayoutCompat divider3,
      EditText edtEmail, EditText edtPhone, AppCompatImageView imageView,
      TextInputLayout textInputLayoutEmail, TextInputLayout textInputLayoutPhone,
      TextView textViewDesc, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.edtEmail = edtEmail;
    this.edtPhone = edtPhone;
    this.imageView = imageView;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutPhone = textInputLayoutPhone;
    this.textViewDesc = textViewDesc;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Implementations store the value and schedule a rebind; nothing in this class reacts to the
   * change.
   */
  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  @NonNull
  public static LicenseInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LicenseInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root may be null; when attachToRoot is false it only lends layout parameters and the new
    // view is not added to it.
    return ViewDataBinding.<LicenseInfoRowBinding>inflateInternal(inflater, R.layout.license_info_row, root, attachToRoot, component);
  }

  @NonNull
  public static LicenseInfoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LicenseInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout parameters from a container until
    // the caller adds it.
    return ViewDataBinding.<LicenseInfoRowBinding>inflateInternal(inflater, R.layout.license_info_row, null, false, component);
  }

  public static LicenseInfoRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LicenseInfoRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a license_info_row layout for the returned binding to be of
    // this type.
    return (LicenseInfoRowBinding)bind(component, view, R.layout.license_info_row);
  }
}
