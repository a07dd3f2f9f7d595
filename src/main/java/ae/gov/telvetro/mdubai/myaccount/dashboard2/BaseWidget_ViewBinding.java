package ae.gov.telvetro.mdubai.myaccount.dashboard2;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * Binding of BaseWidget, which has no bound views of its own: the base of its subclasses'
 * bindings.
 */
public class BaseWidget_ViewBinding implements Unbinder {
  private BaseWidget target;

  @UiThread
  public BaseWidget_ViewBinding(BaseWidget target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
