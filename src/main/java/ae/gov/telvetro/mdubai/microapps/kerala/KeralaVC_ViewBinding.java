/*
 * Binds KeralaVC's views and pay button to the inflated layout. The constructor finds each
 * required view by id, stores it in the fragment's fields and attaches a click listener that calls
 * payButtonClicked; unbind clears the same fields and the listener.
 */
package ae.gov.telvetro.mdubai.microapps.kerala;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

public class KeralaVC_ViewBinding implements Unbinder {
  private KeralaVC target;

  private View btnPayView;

  public KeralaVC_ViewBinding(final KeralaVC target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout, using the given description
    // to name the field.
    target.paymentView = Utils.findRequiredView(source, R.id.layout_pay, "field 'paymentView'");
    target.mainView = Utils.findRequiredView(source, R.id.mainView, "field 'mainView'");
    target.totalAmountTextView = Utils.findRequiredViewAsType(source, R.id.lbl_total_amount, "field 'totalAmountTextView'", TextView.class);
    target.peopleViewPager = Utils.findRequiredViewAsType(source, R.id.peopleViewPager, "field 'peopleViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'payButtonClicked'");
    btnPayView = view;
    // The debouncing listener drops repeated taps that arrive before the current one has been
    // handled, so one quick double tap starts one payment.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    KeralaVC target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentView = null;
    target.mainView = null;
    target.totalAmountTextView = null;
    target.peopleViewPager = null;

    InstrumentationCallbacks.setOnClickListenerCalled(btnPayView, null);
    btnPayView = null;
  }
}
