/*
 * Exposes six views of the onboarding page layout as public fields and supplies static factories
 * that inflate R.layout.onboarding_item or wrap a view already inflated from it. The subclass
 * finds and casts the views and hands them to the constructor, and this class only stores them.
 * The layout declares no variables, so nothing here changes after construction.
 */
package com.ixdemex.mdubai.databinding;

import com.ixdemex.mdubai.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed handle over onboarding_item. It exposes the views that the code looks up and declares no bindable
 * variables.
 */
public abstract class OnboardingItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final Button buttonTour;

  @NonNull
  public final TextView detailTextView;

  /**
   * Typed as AppCompatImageView, so the view at this id must be that class or a subclass of it, or
   * the cast in the subclass fails.
   */
  @NonNull
  public final AppCompatImageView foregroundImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already cast.
   */
  protected OnboardingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImageView,
      Button buttonDone,
      Button buttonTour,
      TextView detailTextView,
      AppCompatImageView foregroundImageView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageView = backgroundImageView;
    this.buttonDone = buttonDone;
    this.buttonTour = buttonTour;
    this.detailTextView = detailTextView;
    this.foregroundImageView = foregroundImageView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static OnboardingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params; the page is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<OnboardingItemBinding>inflateInternal(inflater, R.layout.onboarding_item, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no parent layout params.
    return ViewDataBinding.<OnboardingItemBinding>inflateInternal(inflater, R.layout.onboarding_item, null, false, component);
  }

  public static OnboardingItemBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an onboarding_item inflation.
    return (OnboardingItemBinding)bind(component, view, R.layout.onboarding_item);
  }
}
