/*
 * Exposes seven views of the onboarding trivia page as public fields and supplies static factories
 * that inflate R.layout.onboarding_trivia_item or wrap a view already inflated from it. The
 * subclass finds and casts the views and passes them to the constructor, which only stores them.
 * The layout declares no variables, so the fields are fixed once built.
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
 * Typed handle over onboarding_trivia_item. It exposes the views that the code looks up and declares no bindable
 * variables.
 */
public abstract class OnboardingTriviaItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundTriviaImageView;

  @NonNull
  public final TextView bodyTriviaTextView;

  @NonNull
  public final Button buttonTriviaDone;

  /**
   * The two detail views are separate fields; the subclass fills detailTriviaTextView1 from slot 5
   * and detailTriviaTextView2 from slot 6.
   */
  @NonNull
  public final TextView detailTriviaTextView1;

  @NonNull
  public final TextView detailTriviaTextView2;

  /**
   * Typed as AppCompatImageView, so the view at this id must be that class or a subclass of it, or
   * the cast in the subclass fails.
   */
  @NonNull
  public final AppCompatImageView foregroundTriviaImageView;

  @NonNull
  public final TextView titleTriviaTextView;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the views arrive already
   * cast and in field-name order.
   */
  protected OnboardingTriviaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundTriviaImageView,
      TextView bodyTriviaTextView,
      Button buttonTriviaDone,
      TextView detailTriviaTextView1,
      TextView detailTriviaTextView2,
      AppCompatImageView foregroundTriviaImageView,
      TextView titleTriviaTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundTriviaImageView = backgroundTriviaImageView;
    this.bodyTriviaTextView = bodyTriviaTextView;
    this.buttonTriviaDone = buttonTriviaDone;
    this.detailTriviaTextView1 = detailTriviaTextView1;
    this.detailTriviaTextView2 = detailTriviaTextView2;
    this.foregroundTriviaImageView = foregroundTriviaImageView;
    this.titleTriviaTextView = titleTriviaTextView;
  }

  @NonNull
  public static OnboardingTriviaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingTriviaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params; the page is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<OnboardingTriviaItemBinding>inflateInternal(inflater, R.layout.onboarding_trivia_item, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardingTriviaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingTriviaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the page and give it layout params.
    return ViewDataBinding.<OnboardingTriviaItemBinding>inflateInternal(inflater, R.layout.onboarding_trivia_item, null, false, component);
  }

  public static OnboardingTriviaItemBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingTriviaItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an onboarding_trivia_item inflation.
    return (OnboardingTriviaItemBinding)bind(component, view, R.layout.onboarding_trivia_item);
  }
}
