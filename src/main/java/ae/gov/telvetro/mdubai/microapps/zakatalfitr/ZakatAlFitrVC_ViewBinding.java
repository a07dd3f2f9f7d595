/*
 * Fills ZakatAlFitrVC's view fields by id from the inflated layout, throwing if a required view is
 * missing. It wires the pay button to payButtonClicked through a debouncing listener installed via
 * the AppDynamics callback hook. unbind then nulls those fields and the listener, and it may run
 * only once.
 */
package ae.gov.telvetro.mdubai.microapps.zakatalfitr;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

public class ZakatAlFitrVC_ViewBinding implements Unbinder {
  private ZakatAlFitrVC target;

  /**
   * Kept so unbind can detach the click listener from the pay button.
   */
  private View btnPayView;

  public ZakatAlFitrVC_ViewBinding(final ZakatAlFitrVC target, View source) {
    this.target = target;

    target.paymentView = Utils.findRequiredView(source, R.id.layout_pay, "field 'paymentView'");
    target.mainView = Utils.findRequiredView(source, R.id.mainView, "field 'mainView'");
    target.totalAmountTextView = Utils.findRequiredViewAsType(source, R.id.lbl_total_amount, "field 'totalAmountTextView'", TextView.class);
    target.amountPerPersonTextView = Utils.findRequiredViewAsType(source, R.id.amountPerPerson, "field 'amountPerPersonTextView'", TextView.class);
    target.finalAmountTextView = Utils.findRequiredViewAsType(source, R.id.finalAmount, "field 'finalAmountTextView'", TextView.class);
    target.peopleViewPager = Utils.findRequiredViewAsType(source, R.id.peopleViewPager, "field 'peopleViewPager'", ViewPager.class);
    target.peopleAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'peopleAnimationView'", LottieAnimationView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'payButtonClicked'");
    btnPayView = view;
    // The debouncing listener ignores rapid repeat taps, so one tap starts at most one payment.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ZakatAlFitrVC target = this.target;
    // A second unbind fails because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentView = null;
    target.mainView = null;
    target.totalAmountTextView = null;
    target.amountPerPersonTextView = null;
    target.finalAmountTextView = null;
    target.peopleViewPager = null;
    target.peopleAnimationView = null;

    // Removing the listener stops the button from holding a reference to the fragment after
    // unbind.
    InstrumentationCallbacks.setOnClickListenerCalled(btnPayView, null);
    btnPayView = null;
  }
}
