package ae.gov.telvetro.databinding;

import ae.gov.telvetro.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code form_switch} layout resource.
 * <p>
 * This class provides type-safe access to the views defined in the layout.
 */
public final class FormSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch switchGroup;

  @NonNull
  public final TextView textViewTitle;

  private FormSwitchBinding(@NonNull LinearLayout rootView, @NonNull Switch switchGroup,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.switchGroup = switchGroup;
    this.textViewTitle = textViewTitle;
  }

  @Override

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of the layout associated with this binding.
   *
   * @param inflater the {@link LayoutInflater} used to inflate the view.
   * @return a new instance of {@code FormSwitchBinding}.
   */

  public static FormSwitchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of the layout associated with this binding.
   *
   * @param inflater the {@link LayoutInflater} used to inflate the view.
   * @param parent an optional parent {@link ViewGroup} to attach the inflated view to.
   * @param attachToParent if {@code true}, the inflated view is attached to the parent.
   * @return a new instance of {@code FormSwitchBinding}.
   */

  public static FormSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the parent supply layout params. The
    // inflater then returns the layout's own root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.form_switch, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view hierarchy passed in the {@code rootView} parameter to this binding class.
   *
   * @param rootView the root view of the inflated layout.
   * @return a new instance of {@code FormSwitchBinding}.
   * @throws NullPointerException if required views are missing in the layout.
   */

  public static FormSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the first view that was not
      // found.
      id = R.id.switchGroup;
      Switch switchGroup = ViewBindings.findChildViewById(rootView, id);
      if (switchGroup == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported before
      // a wrong root type would throw ClassCastException.
      return new FormSwitchBinding((LinearLayout) rootView, switchGroup, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
