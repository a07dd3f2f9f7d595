/*
 * Binds MergeAccountVC's layout. The constructor finds the login button, both text fields, the
 * forgot-password link and the back button by id, and fills the fragment's fields. It then
 * attaches debouncing click listeners that call loginClicked, forgotPassword and
 * backButtonClicked. The three clickable views are also kept in this binding, so that unbind can
 * detach their listeners after setting the fragment's fields to null. A missing view makes the
 * lookup fail with the quoted field or method name, and unbind can succeed only once.
 */
package ae.gov.telvetro.mdubai.login.uaepass;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdemex.mdubai.R;

public class MergeAccountVC_ViewBinding implements Unbinder {
  private MergeAccountVC target;

  private View loginButtonView;

  private View forgotPassView;

  private View backButtonView;

  public MergeAccountVC_ViewBinding(final MergeAccountVC target, View source) {
    this.target = target;

    View view;
    // buttonLogin is declared as View, so the found view is assigned without a cast.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'buttonLogin' and method 'loginClicked'");
    target.buttonLogin = view;
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClicked();
      }
    });
    // These two fields only hold views; they get no listeners, so nothing for them is kept in this
    // binding.
    target.editTextPassword = Utils
        .findRequiredViewAsType(source, R.id.edit_password, "field 'editTextPassword'", EditText.class);
    target.editTextEmail = Utils
        .findRequiredViewAsType(source, R.id.edit_email, "field 'editTextEmail'", EditText.class);
    // castView checks that the found view is a TextView before it is stored and used as a click
    // source.
    view = Utils.findRequiredView(source, R.id.btnForgotPass, "field 'btnForgotPass' and method 'forgotPassword'");
    target.btnForgotPass = Utils.castView(view, R.id.btnForgotPass, "field 'btnForgotPass'", TextView.class);
    forgotPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'backButtonClicked'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", TextView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MergeAccountVC target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared first. The listeners are still removed afterwards, through
    // this binding's own copies of the views.
    target.buttonLogin = null;
    target.editTextPassword = null;
    target.editTextEmail = null;
    target.btnForgotPass = null;
    target.backButton = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    forgotPassView.setOnClickListener(null);
    forgotPassView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
