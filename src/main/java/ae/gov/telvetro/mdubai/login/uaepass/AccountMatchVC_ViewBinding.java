/*
 * Connects the merge and skip buttons of AccountMatchVC's layout to its mergeButtonClicked and
 * skipButtonClicked handlers through debouncing click listeners. Both views are kept so that
 * unbind can detach those listeners later. No fields of the fragment are set here. Calling unbind
 * a second time throws.
 */
package ae.gov.telvetro.mdubai.login.uaepass;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdemex.mdubai.R;

public class AccountMatchVC_ViewBinding implements Unbinder {
  private AccountMatchVC target;

  private View mergeButtonView;

  private View skipButtonView;

  public AccountMatchVC_ViewBinding(final AccountMatchVC target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the quoted handler name if btn_merge is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btn_merge, "method 'mergeButtonClicked'");
    mergeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mergeButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_skip, "method 'skipButtonClicked'");
    skipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured before it is cleared, so a repeated call is caught even though no
    // fragment fields are reset below.
    AccountMatchVC target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners stops stale taps from calling into a fragment whose views are gone.
    mergeButtonView.setOnClickListener(null);
    mergeButtonView = null;
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
  }
}
