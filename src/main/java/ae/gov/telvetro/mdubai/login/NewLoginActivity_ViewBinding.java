/*
 * Connects NewLoginActivity to its layout: the constructor looks up each required view, assigns
 * four activity fields and wraps four click targets in DebouncingOnClickListener, each calling one
 * of the activity's click methods. Listeners go through
 * InstrumentationCallbacks.setOnClickListenerCalled, and unbind reverses every assignment once.
 */
package ae.gov.telvetro.mdubai.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

public class NewLoginActivity_ViewBinding implements Unbinder {
  private NewLoginActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener.
   */
  private View view7f0a05ca;

  private View view7f0a013f;

  private View view7f0a0215;

  private View view7f0a06c6;

  public NewLoginActivity_ViewBinding(NewLoginActivity target) {
    // Binds against the window decor view, so the content view must already be set; onCreate calls
    // ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public NewLoginActivity_ViewBinding(final NewLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.lbl_create_new_account, "field 'buttonCreateAccount' and method 'buttonCreateAccountClicked'");
    target.buttonCreateAccount = view;
    view7f0a05ca = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonCreateAccountClicked();
      }
    });
    target.mQRScannerLinearLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mQRScannerLinearLayout'", LinearLayout.class);
    target.textViewUAEPASS = Utils.findRequiredViewAsType(source, R.id.textViewUAEPASSTitle, "field 'textViewUAEPASS'", TextView.class);
    target.vw = Utils.findRequiredViewAsType(source, R.id.launch_video, "field 'vw'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.btn_guest_sign_in, "method 'buttonGuestClicked'");
    view7f0a013f = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonGuestClicked();
      }
    });
    // This id comes from ae.gov.telvetro.R, not from the app's own R class.
    view = Utils.findRequiredView(source, ae.gov.telvetro.R.id.container, "method 'topBGClicked'");
    view7f0a0215 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topBGClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llUAEPASSButton, "method 'loginWithUAEPass'");
    view7f0a06c6 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWithUAEPass();
      }
    });
  }

  @Override
  public void unbind() {
    NewLoginActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonCreateAccount = null;
    target.mQRScannerLinearLayout = null;
    target.textViewUAEPASS = null;
    target.vw = null;

    // Listeners are removed by passing null through the same InstrumentationCallbacks route used
    // to add them.
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a05ca, null);
    view7f0a05ca = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a013f, null);
    view7f0a013f = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a0215, null);
    view7f0a0215 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a06c6, null);
    view7f0a06c6 = null;
  }
}
