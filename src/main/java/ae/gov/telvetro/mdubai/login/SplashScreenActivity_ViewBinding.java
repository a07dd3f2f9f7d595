/*
 * Binds the splash screen's button container (lay_buttons) to the activity's languageButtons field
 * and clears it again on unbind.
 */
package ae.gov.telvetro.mdubai.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdemex.mdubai.R;

public class SplashScreenActivity_ViewBinding implements Unbinder {
  private SplashScreenActivity target;

  public SplashScreenActivity_ViewBinding(SplashScreenActivity target, View source) {
    this.target = target;

    // No cast is done, because languageButtons is filled as a plain View.
    target.languageButtons = Utils.findRequiredView(source, R.id.lay_buttons, "field 'languageButtons'");
  }

  @Override
  public void unbind() {
    SplashScreenActivity target = this.target;
    // A repeated unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.languageButtons = null;
  }
}
