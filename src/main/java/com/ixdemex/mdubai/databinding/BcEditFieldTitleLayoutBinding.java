/*
 * Declares the two views of a field section, its title text and its list of rows, plus the static
 * factories that inflate R.layout.bc_edit_field_title_layout or bind an existing view to it. The
 * non-deprecated factories add the default component from DataBindingUtil and delegate to the
 * deprecated ones, which call ViewDataBinding with the layout id.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdemex.mdubai.R;

/**
 * One field of the business card edit screen: its title (tapping the header adds a row) and its rows.
 */
public abstract class BcEditFieldTitleLayoutBinding extends ViewDataBinding {
  /**
   * The rows go in this RecyclerView; this binding sets neither its adapter nor its layout
   * manager.
   */
  @NonNull
  public final RecyclerView fieldRecyclerView;

  @NonNull
  public final TextView fieldTitleText;

  /**
   * Both views arrive already located, and the fields are final and set only here.
   */
  protected BcEditFieldTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView fieldRecyclerView, TextView fieldTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fieldRecyclerView = fieldRecyclerView;
    this.fieldTitleText = fieldTitleText;
  }

  @NonNull
  public static BcEditFieldTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BcEditFieldTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BcEditFieldTitleLayoutBinding>inflateInternal(inflater, R.layout.bc_edit_field_title_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BcEditFieldTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BcEditFieldTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller must add the returned root itself.
    return ViewDataBinding.<BcEditFieldTitleLayoutBinding>inflateInternal(inflater, R.layout.bc_edit_field_title_layout, null, false, component);
  }

  public static BcEditFieldTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BcEditFieldTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (BcEditFieldTitleLayoutBinding)bind(component, view, R.layout.bc_edit_field_title_layout);
  }
}
