/*
 * Exposes the EditText and title TextView of comments_component as typed fields, and provides
 * static factories that inflate the layout or wrap an existing root. The non-deprecated overloads
 * fetch DataBindingUtil.getDefaultComponent() and delegate to deprecated ones, which call
 * ViewDataBinding with R.layout.comments_component so the library's mapper builds the concrete
 * subclass.
 */
package ae.gov.belvatro.journeyflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ae.gov.belvatro.journeyflow.R;

/**
 * Typed view holder for R.layout.comments_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class CommentsComponentBinding extends ViewDataBinding {
  /**
   * The layout has no two-way binding, so text typed here must be read from this EditText
   * directly.
   */
  @NonNull
  public final android.widget.EditText editTextComments;

  @NonNull
  public final android.widget.TextView textViewTitle;

  /**
   * Parameters come in alphabetical field order: editTextComments, then textViewTitle. Subclasses
   * must follow that order.
   */
  protected CommentsComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText editTextComments,
      android.widget.TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextComments = editTextComments;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static CommentsComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentsComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated view to root. Passing false uses root only for
    // layout params.
    return ViewDataBinding.<CommentsComponentBinding>inflateInternal(inflater, R.layout.comments_component, root, attachToRoot, component);
  }

  @NonNull
  public static CommentsComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentsComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so getRoot() must be attached by the caller.
    return ViewDataBinding.<CommentsComponentBinding>inflateInternal(inflater, R.layout.comments_component, null, false, component);
  }

  public static CommentsComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentsComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a root view produced from comments_component, because the layout id is fixed.
    return (CommentsComponentBinding)bind(component, view, R.layout.comments_component);
  }
}
