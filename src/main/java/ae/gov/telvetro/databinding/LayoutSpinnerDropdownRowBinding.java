package ae.gov.telvetro.databinding;

import ae.gov.telvetro.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code layout_spinner_dropdown_row} layout resource.
 * <p>
 * This class provides type-safe access to the views defined in the layout.
 */
public final class LayoutSpinnerDropdownRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblDescription1;

  private LayoutSpinnerDropdownRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblDescription1) {
    this.rootView = rootView;
    this.lblDescription1 = lblDescription1;
  }

  @Override

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of the layout associated with this binding.
   *
   * @param inflater the {@link LayoutInflater} used to inflate the view.
   * @return a new instance of {@code LayoutSpinnerDropdownRowBinding}.
   */

  public static LayoutSpinnerDropdownRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of the layout associated with this binding.
   *
   * @param inflater the {@link LayoutInflater} used to inflate the view.
   * @param parent an optional parent {@link ViewGroup} to attach the inflated view to.
   * @param attachToParent if {@code true}, the inflated view is attached to the parent.
   * @return a new instance of {@code LayoutSpinnerDropdownRowBinding}.
   */

  public static LayoutSpinnerDropdownRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root rather than parent; parent is still
    // used for layout params.
    View root = inflater.inflate(R.layout.layout_spinner_dropdown_row, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view hierarchy passed in the {@code rootView} parameter to this binding class.
   *
   * @param rootView the root view of the inflated layout.
   * @return a new instance of {@code LayoutSpinnerDropdownRowBinding}.
   * @throws NullPointerException if required views are missing in the layout.
   */

  public static LayoutSpinnerDropdownRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is lbl_description1 while the field is lblDescription1; the exception
      // below reports the resource name.
      id = R.id.lbl_description1;
      TextView lblDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (lblDescription1 == null) {
        break missingId;
      }

      // The cast runs only once the child is found; a root that is not a LinearLayout throws
      // ClassCastException.
      return new LayoutSpinnerDropdownRowBinding((LinearLayout) rootView, lblDescription1);
    }
    // id is the lookup that failed, giving its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
