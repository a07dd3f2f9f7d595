/*
 * Connects a WaterAidVC to its inflated views: the constructor fills the target's view fields from
 * required ids and wires the back arrow and pay button to backArrowClick and payButtonClicked, and
 * unbind reverses all of it. unbind may run only once, since it clears target and throws on a
 * second call.
 */
package ae.gov.telvetro.mdubai.microapps.wateraid;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

public class WaterAidVC_ViewBinding implements Unbinder {
  private WaterAidVC target;

  /**
   * Clicked views are kept so unbind can remove their listeners after the target's fields are
   * cleared.
   */
  private View view7f0a03ff;

  private View view7f0a014b;

  public WaterAidVC_ViewBinding(final WaterAidVC target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once, naming the quoted field, when an id is missing from the
    // layout, rather than leaving a null field.
    target.layout_pay = Utils.findRequiredView(source, R.id.layout_pay, "field 'layout_pay'");
    target.mainView = Utils.findRequiredView(source, R.id.mainView, "field 'mainView'");
    target.totalAmountTextView = Utils.findRequiredViewAsType(source, R.id.lbl_total_amount, "field 'totalAmountTextView'", TextView.class);
    target.peopleViewPager = Utils.findRequiredViewAsType(source, R.id.peopleViewPager, "field 'peopleViewPager'", ViewPager.class);
    target.rlEditAmount = Utils.findRequiredViewAsType(source, R.id.rlEditText, "field 'rlEditAmount'", RelativeLayout.class);
    target.editTextAmount = Utils.findRequiredViewAsType(source, R.id.editTextAmount, "field 'editTextAmount'", EditText.class);
    target.textViewDonationAmount = Utils.findRequiredViewAsType(source, R.id.textViewDonationAmount, "field 'textViewDonationAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageArrow, "method 'backArrowClick'");
    view7f0a03ff = view;
    // The listener is installed through InstrumentationCallbacks, and the debouncing base class
    // drops rapid repeated clicks.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backArrowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'payButtonClicked'");
    view7f0a014b = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WaterAidVC target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_pay = null;
    target.mainView = null;
    target.totalAmountTextView = null;
    target.peopleViewPager = null;
    target.rlEditAmount = null;
    target.editTextAmount = null;
    target.textViewDonationAmount = null;

    // Passing null detaches the click handlers so the views no longer call into the released
    // target.
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a03ff, null);
    view7f0a03ff = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a014b, null);
    view7f0a014b = null;
  }
}
