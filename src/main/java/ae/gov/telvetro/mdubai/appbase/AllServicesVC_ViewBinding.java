/*
 * Binds the four fields AllServicesVC marks with BindView to the views with ids freqListView,
 * freq_nothing, gridview and alphaView in the given root, and clears them on unbind. Each lookup
 * is required, so a layout lacking one of those ids fails at bind time rather than later.
 * Unbinding twice throws IllegalStateException.
 */
package ae.gov.telvetro.mdubai.appbase;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdemex.mdubai.R;

public class AllServicesVC_ViewBinding implements Unbinder {
  private AllServicesVC target;

  public AllServicesVC_ViewBinding(AllServicesVC target, View source) {
    this.target = target;

    target.freqUsedRecyclerView = Utils.findRequiredViewAsType(source, R.id.freqListView, "field 'freqUsedRecyclerView'", RecyclerView.class);
    target.freqNothing = Utils.findRequiredView(source, R.id.freq_nothing, "field 'freqNothing'");
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
    target.alphaView = Utils.findRequiredView(source, R.id.alphaView, "field 'alphaView'");
  }

  @Override
  public void unbind() {
    AllServicesVC target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.freqUsedRecyclerView = null;
    target.freqNothing = null;
    target.gridView = null;
    target.alphaView = null;
  }
}
