/*
 * Wraps the views of form_edittext_component (a LinearLayout root, two inner LinearLayouts, an
 * EditText, a title TextView and a tooltip ImageView) as final fields for direct access. Unlike
 * the data-binding classes in this package, it implements ViewBinding, so there are no variables,
 * dirty flags or rebinds, only a lookup of children at bind time. Both inflate overloads inflate
 * the layout and end in bind, which resolves every child by id and then either builds the instance
 * through the private constructor or throws.
 */
package ae.gov.belvatro.journeyflow.databinding;

import ae.gov.belvatro.journeyflow.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormEdittextComponentBinding implements ViewBinding {
  /**
   * Kept apart from the public fields and returned by getRoot. bind casts the inflated root to
   * LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText editTextValue;

  @NonNull
  public final LinearLayout fieldsetEditText;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final ImageView toolTip;

  private FormEdittextComponentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull EditText editTextValue,
      @NonNull LinearLayout fieldsetEditText, @NonNull TextView textViewTitle,
      @NonNull ImageView toolTip) {
    this.rootView = rootView;
    this.container = container;
    this.editTextValue = editTextValue;
    this.fieldsetEditText = fieldsetEditText;
    this.textViewTitle = textViewTitle;
    this.toolTip = toolTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormEdittextComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root is left for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormEdittextComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still derives layout parameters from parent but returns
    // the inflated root itself, which bind needs. Attaching is then done by hand, so with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.form_edittext_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormEdittextComponentBinding bind(@NonNull View rootView) {
    // Look up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.editTextValue;
      EditText editTextValue = ViewBindings.findChildViewById(rootView, id);
      if (editTextValue == null) {
        break missingId;
      }

      id = R.id.fieldsetEditText;
      LinearLayout fieldsetEditText = ViewBindings.findChildViewById(rootView, id);
      if (fieldsetEditText == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolTip;
      ImageView toolTip = ViewBindings.findChildViewById(rootView, id);
      if (toolTip == null) {
        break missingId;
      }

      return new FormEdittextComponentBinding((LinearLayout) rootView, container, editTextValue,
          fieldsetEditText, textViewTitle, toolTip);
    }
    // Converts the numeric id of the first missing child into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
