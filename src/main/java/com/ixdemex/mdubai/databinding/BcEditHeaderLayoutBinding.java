/*
 * Abstract holder for the eight views of bc_edit_header_layout: four EditTexts, an ImageView, a
 * CircleImageView and two FrameLayouts. Callers reach it through the static inflate and bind
 * methods, which pick a binding component and ask ViewDataBinding for the concrete subclass. That
 * subclass passes the views, already cast, into the protected constructor, which stores them in
 * the final fields. No variables are declared, so binding never changes what the views show.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;
import ae.gov.telvetro.utils.CircleImageView;

/**
 * The head of the business card edit screen: the picture and logo pickers and the name, title and
 * organization fields.
 */
public abstract class BcEditHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText bcEditFirstName;

  @NonNull
  public final EditText bcEditLastName;

  @NonNull
  public final EditText bcEditOrganizationText;

  @NonNull
  public final EditText bcEditTitleText;

  @NonNull
  public final ImageView editLogoPic;

  /**
   * Typed as CircleImageView, so the view at this id must be of that class or the subclass's cast
   * fails when it is built.
   */
  @NonNull
  public final CircleImageView editProfilePic;

  @NonNull
  public final FrameLayout layoutLogoPic;

  @NonNull
  public final FrameLayout layoutProfilePic;

  /**
   * Each view parameter is stored unchanged in the field of the same name; _localFieldCount goes
   * to the parent as given.
   */
  protected BcEditHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText bcEditFirstName, EditText bcEditLastName, EditText bcEditOrganizationText, EditText bcEditTitleText, ImageView editLogoPic, CircleImageView editProfilePic, FrameLayout layoutLogoPic, FrameLayout layoutProfilePic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bcEditFirstName = bcEditFirstName;
    this.bcEditLastName = bcEditLastName;
    this.bcEditOrganizationText = bcEditOrganizationText;
    this.bcEditTitleText = bcEditTitleText;
    this.editLogoPic = editLogoPic;
    this.editProfilePic = editProfilePic;
    this.layoutLogoPic = layoutLogoPic;
    this.layoutProfilePic = layoutProfilePic;
  }

  @NonNull
  public static BcEditHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BcEditHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates bc_edit_header_layout under root and returns its binding cast to this type; when
    // root is null, attachToRoot has no effect.
    return ViewDataBinding.<BcEditHeaderLayoutBinding>inflateInternal(inflater, R.layout.bc_edit_header_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BcEditHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BcEditHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the root detached and without a parent's layout
    // parameters.
    return ViewDataBinding.<BcEditHeaderLayoutBinding>inflateInternal(inflater, R.layout.bc_edit_header_layout, null, false, component);
  }

  public static BcEditHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BcEditHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, which must be the root of this layout.
    return (BcEditHeaderLayoutBinding)bind(component, view, R.layout.bc_edit_header_layout);
  }
}
