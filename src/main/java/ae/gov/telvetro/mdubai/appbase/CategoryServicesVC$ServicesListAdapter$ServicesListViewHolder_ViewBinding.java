/*
 * Fills the six views of a ServicesListViewHolder from a service row by id, and is used when the
 * holder's constructor calls ButterKnife.bind. Every lookup is required and type-checked, so a row
 * layout that lacks one of these ids, or holds a different view type under it, fails as soon as
 * the holder is created.
 */
package ae.gov.telvetro.mdubai.appbase;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdemex.mdubai.R;

public class CategoryServicesVC$ServicesListAdapter$ServicesListViewHolder_ViewBinding implements Unbinder {
  private CategoryServicesVC.ServicesListAdapter.ServicesListViewHolder target;

  public CategoryServicesVC$ServicesListAdapter$ServicesListViewHolder_ViewBinding(CategoryServicesVC.ServicesListAdapter.ServicesListViewHolder target,
      View source) {
    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewDesc = Utils.findRequiredViewAsType(source, R.id.textViewDesc, "field 'textViewDesc'", TextView.class);
    target.imageThumb = Utils.findRequiredViewAsType(source, R.id.thumbImage, "field 'imageThumb'", ImageView.class);
    target.textViewBadge = Utils.findRequiredViewAsType(source, R.id.textViewBadge, "field 'textViewBadge'", TextView.class);
    target.textViewNewBadge = Utils.findRequiredViewAsType(source, R.id.textViewNewBadge, "field 'textViewNewBadge'", TextView.class);
    target.imageViewJourneyBadge = Utils.findRequiredViewAsType(source, R.id.imageViewJourneyBadge, "field 'imageViewJourneyBadge'", ImageView.class);
  }

  /**
   * Clears the target first, so a second unbind throws IllegalStateException. It then nulls every
   * bound field so the holder no longer refers to the row's views.
   */
  @Override
  public void unbind() {
    CategoryServicesVC.ServicesListAdapter.ServicesListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewDesc = null;
    target.imageThumb = null;
    target.textViewBadge = null;
    target.textViewNewBadge = null;
    target.imageViewJourneyBadge = null;
  }
}
