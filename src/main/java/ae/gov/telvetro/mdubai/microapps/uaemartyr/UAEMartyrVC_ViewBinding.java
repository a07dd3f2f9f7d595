/*
 * Wires UAEMartyrVC to its Butter Knife bindings. The constructor looks up the four views behind
 * the fragment's fields and the pay button, and any missing id throws. It also attaches a
 * debounced click listener that calls payButtonClicked. unbind clears those fields and the
 * listener, and it can succeed only once.
 */
package ae.gov.telvetro.mdubai.microapps.uaemartyr;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

public class UAEMartyrVC_ViewBinding implements Unbinder {
  private UAEMartyrVC target;

  private View btnPay;

  public UAEMartyrVC_ViewBinding(final UAEMartyrVC target, View source) {
    this.target = target;

    target.paymentView = Utils.findRequiredView(source, R.id.layout_pay, "field 'paymentView'");
    target.mainView = Utils.findRequiredView(source, R.id.mainView, "field 'mainView'");
    target.totalAmountTextView = Utils.findRequiredViewAsType(source, R.id.lbl_total_amount, "field 'totalAmountTextView'", TextView.class);
    target.peopleViewPager = Utils.findRequiredViewAsType(source, R.id.peopleViewPager, "field 'peopleViewPager'", ViewPager.class);
    btnPay = Utils.findRequiredView(source, R.id.btn_pay, "method 'payButtonClicked'");
    InstrumentationCallbacks.setOnClickListenerCalled(btnPay, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UAEMartyrVC target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentView = null;
    target.mainView = null;
    target.totalAmountTextView = null;
    target.peopleViewPager = null;

    // Removing the listener stops a late click from reaching a fragment whose views are already
    // cleared.
    InstrumentationCallbacks.setOnClickListenerCalled(btnPay, null);
    btnPay = null;
  }
}
