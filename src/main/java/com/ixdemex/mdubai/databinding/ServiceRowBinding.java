/*
 * Declares the typed handle to the service_row tree: two image views and four text views, each a
 * final field set once by the protected constructor. The root view itself is not kept as a field.
 * Instances come from the inflate overloads or from bind on an inflated root. The overloads
 * without a component delegate to the deprecated ones, passing DataBindingUtil's default
 * component.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * Typed view holder for R.layout.service_row: one service row of a category list (thumbnail, title, description, badges). The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class ServiceRowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageViewJourneyBadge;

  @NonNull
  public final android.widget.TextView textViewBadge;

  @NonNull
  public final android.widget.TextView textViewDesc;

  @NonNull
  public final android.widget.TextView textViewNewBadge;

  @NonNull
  public final android.widget.TextView textViewTitle;

  @NonNull
  public final android.widget.ImageView thumbImage;

  /**
   * The subclass passes 0 for _localFieldCount; all six views must be found, since the fields are
   * final and non-null.
   */
  protected ServiceRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageViewJourneyBadge,
      android.widget.TextView textViewBadge,
      android.widget.TextView textViewDesc,
      android.widget.TextView textViewNewBadge,
      android.widget.TextView textViewTitle,
      android.widget.ImageView thumbImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewJourneyBadge = imageViewJourneyBadge;
    this.textViewBadge = textViewBadge;
    this.textViewDesc = textViewDesc;
    this.textViewNewBadge = textViewNewBadge;
    this.textViewTitle = textViewTitle;
    this.thumbImage = thumbImage;
  }

  @NonNull
  public static ServiceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false resolves the row's layout parameters against it
    // without adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.service_row and returns the binding made for that layout.
    return ViewDataBinding.<ServiceRowBinding>inflateInternal(inflater, R.layout.service_row, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout parameters are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with a null parent and attachToRoot false.
    return ViewDataBinding.<ServiceRowBinding>inflateInternal(inflater, R.layout.service_row, null, false, component);
  }

  public static ServiceRowBinding bind(@NonNull View view) {
    // The view must be the root of service_row for the lookup by layout id to return this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup returns the binding registered for the layout, cast to this type.
    return (ServiceRowBinding)bind(component, view, R.layout.service_row);
  }
}
