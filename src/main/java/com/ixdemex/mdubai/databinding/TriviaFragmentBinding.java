/*
 * Gives typed access to the four views of R.layout.trivia_fragment and entry points to create or
 * adopt that tree. The inflate overloads build a new tree and the bind overloads wrap an existing
 * one, all through ViewDataBinding helpers keyed by this layout id. The concrete binding then
 * calls the constructor, which stores each view in a public final field that callers use directly.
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
 * Typed view holder for R.layout.trivia_fragment: the trivia quiz (TriviaFragment), its questions' place and its finish button. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class TriviaFragmentBinding extends ViewDataBinding {
  /**
   * The Button with id buttonFinish, captured in slot 3 of the mapped views.
   */
  @NonNull
  public final android.widget.Button buttonFinish;

  /**
   * The LinearLayout with id layoutQuestions, slot 2.
   */
  @NonNull
  public final android.widget.LinearLayout layoutQuestions;

  /**
   * The root view itself: the concrete class fills this field from slot 0, so it is the view
   * getRoot returns.
   */
  @NonNull
  public final android.widget.LinearLayout layoutTrivia;

  /**
   * The TextView with id textViewDesc, slot 1.
   */
  @NonNull
  public final android.widget.TextView textViewDesc;

  /**
   * The four views arrive in field order rather than slot order, so buttonFinish is filled from
   * slot 3 and textViewDesc from slot 1.
   */
  protected TriviaFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button buttonFinish,
      android.widget.LinearLayout layoutQuestions,
      android.widget.LinearLayout layoutTrivia,
      android.widget.TextView textViewDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFinish = buttonFinish;
    this.layoutQuestions = layoutQuestions;
    this.layoutTrivia = layoutTrivia;
    this.textViewDesc = textViewDesc;
  }

  @NonNull
  public static TriviaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TriviaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<TriviaFragmentBinding>inflateInternal(inflater, R.layout.trivia_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TriviaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TriviaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is created with no parent and is not attached.
    return ViewDataBinding.<TriviaFragmentBinding>inflateInternal(inflater, R.layout.trivia_fragment, null, false, component);
  }

  public static TriviaFragmentBinding bind(@NonNull View view) {
    // The view passed in should be the root of a tree inflated from trivia_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TriviaFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper returns ViewDataBinding, so the result is cast to this type.
    return (TriviaFragmentBinding)bind(component, view, R.layout.trivia_fragment);
  }
}
