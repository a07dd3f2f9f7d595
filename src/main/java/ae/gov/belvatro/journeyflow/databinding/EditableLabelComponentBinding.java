/*
 * Typed accessor for editable_label_component that gives callers an EditText, an ImageView, an
 * error TextView and three LinearLayouts, one of which is the root. The static inflate and bind
 * overloads all reach ViewDataBinding.inflateInternal or bind with
 * R.layout.editable_label_component, and supply the default component when none is passed. Each
 * field is final and set once in the constructor, so the wiring between fields and views lives in
 * EditableLabelComponentBindingImpl, which builds the instance.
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
 * Typed view holder for R.layout.editable_label_component: the editable label component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class EditableLabelComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.LinearLayout container2;

  @NonNull
  public final android.widget.EditText editText;

  @NonNull
  public final android.widget.ImageView imageViewClear;

  /**
   * The layout's root view, the same object that getRoot() returns; the subclass fills it from
   * slot 0 of its bindings array.
   */
  @NonNull
  public final android.widget.LinearLayout mainView;

  @NonNull
  public final android.widget.TextView textViewError;

  /**
   * The subclass must pass views in this alphabetical order. container, container2 and mainView
   * are all LinearLayouts, so a swapped argument would compile but point a field at the wrong
   * view.
   */
  protected EditableLabelComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout container,
      android.widget.LinearLayout container2,
      android.widget.EditText editText,
      android.widget.ImageView imageViewClear,
      android.widget.LinearLayout mainView,
      android.widget.TextView textViewError) {
    // Runs before the fields are assigned, as Java requires; the parent keeps the root and a local
    // field count of 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.container2 = container2;
    this.editText = editText;
    this.imageViewClear = imageViewClear;
    this.mainView = mainView;
    this.textViewError = textViewError;
  }

  @NonNull
  public static EditableLabelComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditableLabelComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it; if attachToRoot is
    // true, the tree is also added to root.
    return ViewDataBinding.<EditableLabelComponentBinding>inflateInternal(inflater, R.layout.editable_label_component, root, attachToRoot, component);
  }

  @NonNull
  public static EditableLabelComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditableLabelComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, mainView's layout_ attributes are not applied until the
    // caller adds it to a container.
    return ViewDataBinding.<EditableLabelComponentBinding>inflateInternal(inflater, R.layout.editable_label_component, null, false, component);
  }

  public static EditableLabelComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditableLabelComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fits only a view inflated from editable_label_component, because that layout id
    // picks the binding class.
    return (EditableLabelComponentBinding)bind(component, view, R.layout.editable_label_component);
  }
}
