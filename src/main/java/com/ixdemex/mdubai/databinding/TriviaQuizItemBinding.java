/*
 * Gives typed access to the question TextView and the answers RadioGroup of
 * R.layout.trivia_quiz_item. Callers inflate a new tree or bind an existing one, and a
 * ViewDataBinding helper keyed by this layout id returns the concrete binding. That binding maps
 * the views and hands the two children to the constructor, which keeps them in public final
 * fields. The root view is not exposed as a field; it is reached through getRoot.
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
 * Typed view holder for R.layout.trivia_quiz_item: a trivia question and the group of its answers. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class TriviaQuizItemBinding extends ViewDataBinding {
  /**
   * The RadioGroup with id radioGroupAnswers, mapped to slot 2.
   */
  @NonNull
  public final android.widget.RadioGroup radioGroupAnswers;

  /**
   * The TextView with id textViewQuestion, mapped to slot 1.
   */
  @NonNull
  public final android.widget.TextView textViewQuestion;

  /**
   * Parameters come in field order, so the RadioGroup from slot 2 comes before the TextView from
   * slot 1.
   */
  protected TriviaQuizItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RadioGroup radioGroupAnswers,
      android.widget.TextView textViewQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioGroupAnswers = radioGroupAnswers;
    this.textViewQuestion = textViewQuestion;
  }

  @NonNull
  public static TriviaQuizItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TriviaQuizItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true puts the new tree inside root; false uses root only for layout parameters.
    return ViewDataBinding.<TriviaQuizItemBinding>inflateInternal(inflater, R.layout.trivia_quiz_item, root, attachToRoot, component);
  }

  @NonNull
  public static TriviaQuizItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TriviaQuizItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new root is left detached for the caller to add, for example to a
    // list.
    return ViewDataBinding.<TriviaQuizItemBinding>inflateInternal(inflater, R.layout.trivia_quiz_item, null, false, component);
  }

  public static TriviaQuizItemBinding bind(@NonNull View view) {
    // Adopts a view already inflated from trivia_quiz_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TriviaQuizItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper's ViewDataBinding result is cast to this type.
    return (TriviaQuizItemBinding)bind(component, view, R.layout.trivia_quiz_item);
  }
}
