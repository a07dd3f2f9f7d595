/*
 * Wires WidgetExpired's six view fields from the inflated layout when constructed and clears them
 * again on unbind, each time after the base binding has done its part.
 */
package ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.expired;

import ae.gov.telvetro.mdubai.myaccount.dashboard2.BaseWidget_ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixdemex.mdubai.R;

public class WidgetExpired_ViewBinding extends BaseWidget_ViewBinding {
  private WidgetExpired target;

  public WidgetExpired_ViewBinding(WidgetExpired target, View source) {
    super(target, source);

    this.target = target;

    // The required lookups fail when an id is absent from source, so the layout must contain all
    // six views.
    target.progressView = Utils.findRequiredView(source, R.id.progressBar, "field 'progressView'");
    target.contentView = Utils.findRequiredView(source, R.id.content_view, "field 'contentView'");
    // The AsType lookups also cast the found view to the given class.
    target.txtViewName = Utils.findRequiredViewAsType(source, R.id.txtViewName, "field 'txtViewName'", TextView.class);
    target.txtViewSubVal = Utils.findRequiredViewAsType(source, R.id.txtViewSubVal, "field 'txtViewSubVal'", TextView.class);
    target.imgIcn = Utils.findRequiredViewAsType(source, R.id.imgIcn, "field 'imgIcn'", ImageView.class);
    target.txtViewNoItems = Utils.findRequiredViewAsType(source, R.id.txtViewNoItems, "field 'txtViewNoItems'", TextView.class);
  }

  @Override
  public void unbind() {
    WidgetExpired target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the widget object itself is kept.
    target.progressView = null;
    target.contentView = null;
    target.txtViewName = null;
    target.txtViewSubVal = null;
    target.imgIcn = null;
    target.txtViewNoItems = null;

    super.unbind();
  }
}
