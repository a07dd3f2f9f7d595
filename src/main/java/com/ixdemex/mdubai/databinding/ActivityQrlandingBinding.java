/*
 * Holds typed references to six views of activity_qrlanding: a scan button, two text views, two
 * images and an inner FrameLayout. The fields are final and set once by the protected constructor,
 * which a concrete subclass calls with the views it found in the inflated tree. All four inflate
 * overloads and both bind overloads pass R.layout.activity_qrlanding to the library. Those without
 * a component argument use DataBindingUtil's default.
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
 * Typed view holder for R.layout.activity_qrlanding: the trivia challenge's QR landing (QRLandingActivity). The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class ActivityQrlandingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button buttonScan;

  @NonNull
  public final android.widget.TextView detailTextView;

  @NonNull
  public final android.widget.ImageView imageFirework;

  @NonNull
  public final android.widget.ImageView imageThumb;

  /**
   * The subclass takes this FrameLayout from slot 6, not from the root slot, so it is a separate
   * view from getRoot().
   */
  @NonNull
  public final android.widget.FrameLayout mainViewQr;

  @NonNull
  public final android.widget.TextView titleTextView;

  /**
   * Arguments follow alphabetical field-name order, not layout order, and subclasses must pass
   * each view in the matching position.
   */
  protected ActivityQrlandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button buttonScan,
      android.widget.TextView detailTextView,
      android.widget.ImageView imageFirework,
      android.widget.ImageView imageThumb,
      android.widget.FrameLayout mainViewQr,
      android.widget.TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonScan = buttonScan;
    this.detailTextView = detailTextView;
    this.imageFirework = imageFirework;
    this.imageThumb = imageThumb;
    this.mainViewQr = mainViewQr;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ActivityQrlandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root; false only uses root to build layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrlandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQrlandingBinding>inflateInternal(inflater, R.layout.activity_qrlanding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQrlandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrlandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout_ attributes are not read, so the caller supplies
    // params when adding the view.
    return ViewDataBinding.<ActivityQrlandingBinding>inflateInternal(inflater, R.layout.activity_qrlanding, null, false, component);
  }

  public static ActivityQrlandingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrlandingBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of an inflated activity_qrlanding; the library's result is cast to
    // this type.
    return (ActivityQrlandingBinding)bind(component, view, R.layout.activity_qrlanding);
  }
}
