/*
 * Looks up the eight bound views of the question page in its layout, sends buttonNext clicks to
 * onClickNext, and clears all of it on unbind.
 */
package ae.gov.telvetro.mdubai.microapps.gitexchallenge.questions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdemex.mdubai.R;

public class GitexChallengeQuestionVC_ViewBinding implements Unbinder {
  private GitexChallengeQuestionVC target;

  private View buttonNextView;

  @UiThread
  public GitexChallengeQuestionVC_ViewBinding(final GitexChallengeQuestionVC target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so the page layout
    // must contain all eight views.
    target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
    target.headerTitleTextView = Utils.findRequiredViewAsType(source, R.id.headerTitleTextView, "field 'headerTitleTextView'", TextView.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.countTextView, "field 'countTextView'", TextView.class);
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.bgImage, "field 'bgImage'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.questionTextView = Utils.findRequiredViewAsType(source, R.id.questionTextView, "field 'questionTextView'", TextView.class);
    // buttonNext is both a field and a click target, so it is looked up once, then cast and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.buttonNext, "field 'buttonNext' and method 'onClickNext'");
    target.buttonNext = Utils.castView(view, R.id.buttonNext, "field 'buttonNext'", Button.class);
    buttonNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    target.answerLayout = Utils.findRequiredViewAsType(source, R.id.answerLayout, "field 'answerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so its fields can still be cleared after this.target is set
    // to null. A second unbind throws.
    GitexChallengeQuestionVC target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.headerTitleTextView = null;
    target.countTextView = null;
    target.bgImage = null;
    target.titleTextView = null;
    target.questionTextView = null;
    target.buttonNext = null;
    target.answerLayout = null;

    // Removing the listener stops the button from calling the page after unbinding.
    buttonNextView.setOnClickListener(null);
    buttonNextView = null;
  }
}
