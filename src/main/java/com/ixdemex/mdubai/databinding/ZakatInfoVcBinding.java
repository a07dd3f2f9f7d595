/*
 * Holds typed references to the three views of the zakat_info_vc layout and offers static entry
 * points that either inflate that layout or attach to a view already inflated from it. The inflate
 * and bind overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads that take one. Those call ViewDataBinding's inflateInternal or bind with
 * R.layout.zakat_info_vc. A subclass such as ZakatInfoVcBindingImpl fills the three final fields
 * through the protected constructor.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

public abstract class ZakatInfoVcBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final TextView textViewTitle;

  /**
   * The constructor only stores the views it is handed and looks nothing up, so the subclass must
   * pass views already found under _root. _localFieldCount tells the base class how many observed
   * fields to track.
   */
  protected ZakatInfoVcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mainContainer, TextView textViewDesc, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
    this.textViewDesc = textViewDesc;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static ZakatInfoVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZakatInfoVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is not
    // added to it; root may be null.
    return ViewDataBinding.<ZakatInfoVcBinding>inflateInternal(inflater, R.layout.zakat_info_vc, root, attachToRoot, component);
  }

  @NonNull
  public static ZakatInfoVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZakatInfoVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout parameters from a container until
    // it is added somewhere.
    return ViewDataBinding.<ZakatInfoVcBinding>inflateInternal(inflater, R.layout.zakat_info_vc, null, false, component);
  }

  public static ZakatInfoVcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZakatInfoVcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from zakat_info_vc, because bind looks up the
    // binding registered for that layout id.
    return (ZakatInfoVcBinding)bind(component, view, R.layout.zakat_info_vc);
  }
}
