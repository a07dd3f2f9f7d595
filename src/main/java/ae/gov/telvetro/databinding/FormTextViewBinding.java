package ae.gov.telvetro.databinding;

import ae.gov.telvetro.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code form_text_view} layout resource.
 * <p>
 * This class provides type-safe access to the views defined in the layout.
 */
public final class FormTextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewValue;

  private FormTextViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textViewTitle,
      @NonNull TextView textViewValue) {
    this.rootView = rootView;
    this.textViewTitle = textViewTitle;
    this.textViewValue = textViewValue;
  }

  @Override

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of the layout associated with this binding.
   *
   * @param inflater the {@link LayoutInflater} used to inflate the view.
   * @return a new instance of {@code FormTextViewBinding}.
   */

  public static FormTextViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of the layout associated with this binding.
   *
   * @param inflater the {@link LayoutInflater} used to inflate the view.
   * @param parent an optional parent {@link ViewGroup} to attach the inflated view to.
   * @param attachToParent if {@code true}, the inflated view is attached to the parent.
   * @return a new instance of {@code FormTextViewBinding}.
   */

  public static FormTextViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent; attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.form_text_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view hierarchy passed in the {@code rootView} parameter to this binding class.
   *
   * @param rootView the root view of the inflated layout.
   * @return a new instance of {@code FormTextViewBinding}.
   * @throws NullPointerException if required views are missing in the layout.
   */

  public static FormTextViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById looks only below rootView, skipping rootView itself; null means no
      // descendant has this id.
      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewValue;
      TextView textViewValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewValue == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both lookups
      // succeed.
      return new FormTextViewBinding((ConstraintLayout) rootView, textViewTitle, textViewValue);
    }
    // id still holds the failed lookup, so the message carries that resource's name rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
