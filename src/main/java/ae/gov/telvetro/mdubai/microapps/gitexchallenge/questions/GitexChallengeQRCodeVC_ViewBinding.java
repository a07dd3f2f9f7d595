/*
 * Connects the scan button in the QR page layout to onClickScan, and removes that connection on
 * unbind.
 */
package ae.gov.telvetro.mdubai.microapps.gitexchallenge.questions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdemex.mdubai.R;

public class GitexChallengeQRCodeVC_ViewBinding implements Unbinder {
  private GitexChallengeQRCodeVC target;

  private View buttonScanView;

  @UiThread
  public GitexChallengeQRCodeVC_ViewBinding(final GitexChallengeQRCodeVC target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no buttonScan view. The click reaches the page through a debouncing
    // listener.
    view = Utils.findRequiredView(source, R.id.buttonScan, "method 'onClickScan'");
    buttonScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScan();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    buttonScanView.setOnClickListener(null);
    buttonScanView = null;
  }
}
