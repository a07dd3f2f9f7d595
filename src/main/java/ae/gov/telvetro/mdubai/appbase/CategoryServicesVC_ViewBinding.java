/*
 * Wires a CategoryServicesVC to its inflated layout. The constructor looks up each required view
 * by id and stores it in the target's fields. It also sends taps on the grid button to the
 * target's submit method through a debouncing listener. unbind reverses this by clearing those
 * fields and the click listener, and it can succeed only once per binding.
 */
package ae.gov.telvetro.mdubai.appbase;

import ae.gov.telvetro.mdubai.customviews.SearchServicesView;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdemex.mdubai.R;
import com.viewpagerindicator.CirclePageIndicator;

public class CategoryServicesVC_ViewBinding implements Unbinder {
  private CategoryServicesVC target;

  /**
   * Keeps the grid button so that unbind can detach its click listener after the target's
   * toggleButton field has been set to null.
   */
  private View gridButtonView;

  public CategoryServicesVC_ViewBinding(CategoryServicesVC target, View source) {
    this.target = target;

    View view;
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchServicesView.class);
    target.listView = Utils
        .findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // The quoted text names both the field and the handler, so a failed lookup reports which
    // binding needed the missing view.
    view = Utils.findRequiredView(source, R.id.gridButton, "field 'toggleButton' and method 'submit'");
    // The view is fetched once and then cast, because the same object is both the toggleButton
    // field and the click source.
    target.toggleButton = Utils.castView(view, R.id.gridButton, "field 'toggleButton'", ImageView.class);
    gridButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.categoryPager = Utils
        .findRequiredViewAsType(source, R.id.categoryPager, "field 'categoryPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
  }

  @Override
  public void unbind() {
    CategoryServicesVC target = this.target;
    // A second call finds target already null and throws, which stops a cleared binding from being
    // released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.listView = null;
    target.toggleButton = null;
    target.categoryPager = null;
    target.indicator = null;

    gridButtonView.setOnClickListener(null);
    gridButtonView = null;
  }
}
