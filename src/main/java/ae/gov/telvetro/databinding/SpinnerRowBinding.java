package ae.gov.telvetro.databinding;

import ae.gov.telvetro.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code spinner_row} layout resource.
 * <p>
 * This class provides type-safe access to the views defined in the layout.
 */
public final class SpinnerRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appendtxt;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final TextView lblDescription;

  private SpinnerRowBinding(@NonNull LinearLayout rootView, @NonNull TextView appendtxt,
      @NonNull ImageView arrowView, @NonNull TextView lblDescription) {
    this.rootView = rootView;
    this.appendtxt = appendtxt;
    this.arrowView = arrowView;
    this.lblDescription = lblDescription;
  }

  @Override

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of the layout associated with this binding.
   *
   * @param inflater the {@link LayoutInflater} used to inflate the view.
   * @return a new instance of {@code SpinnerRowBinding}.
   */

  public static SpinnerRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of the layout associated with this binding.
   *
   * @param inflater the {@link LayoutInflater} used to inflate the view.
   * @param parent an optional parent {@link ViewGroup} to attach the inflated view to.
   * @param attachToParent if {@code true}, the inflated view is attached to the parent.
   * @return a new instance of {@code SpinnerRowBinding}.
   */

  public static SpinnerRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind; parent is still
    // consulted for layout params.
    View root = inflater.inflate(R.layout.spinner_row, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view hierarchy passed in the {@code rootView} parameter to this binding class.
   *
   * @param rootView the root view of the inflated layout.
   * @return a new instance of {@code SpinnerRowBinding}.
   * @throws NullPointerException if required views are missing in the layout.
   */

  public static SpinnerRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it names the first missing
      // view.
      id = R.id.appendtxt;
      // Each result is cast to the declared type on assignment; a view with this id of another
      // class throws ClassCastException.
      TextView appendtxt = ViewBindings.findChildViewById(rootView, id);
      if (appendtxt == null) {
        break missingId;
      }

      id = R.id.arrowView;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      // The resource id is lbl_description, while the field is lblDescription; the exception
      // reports the resource name.
      id = R.id.lbl_description;
      TextView lblDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblDescription == null) {
        break missingId;
      }

      // The root is cast only after all three children are found; a root that is not a
      // LinearLayout throws ClassCastException.
      return new SpinnerRowBinding((LinearLayout) rootView, appendtxt, arrowView, lblDescription);
    }
    // getResourceName gives the full resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
