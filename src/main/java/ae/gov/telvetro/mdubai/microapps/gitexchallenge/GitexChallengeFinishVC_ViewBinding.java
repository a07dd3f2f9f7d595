/*
 * Butter Knife binding for the finish screen: it finds the required close button in the root view
 * and sends debounced clicks to onClickSkip. unbind removes that listener and drops the
 * references.
 */
package ae.gov.telvetro.mdubai.microapps.gitexchallenge;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdemex.mdubai.R;

public class GitexChallengeFinishVC_ViewBinding implements Unbinder {
    private GitexChallengeFinishVC target;

    private View buttonCloseView;

    public GitexChallengeFinishVC_ViewBinding(final GitexChallengeFinishVC target, View source) {
        this.target = target;

        View view;
        // Fails if the layout has no buttonClose; the description names the method being bound.
        view = Utils.findRequiredView(source, R.id.buttonClose, "method 'onClickSkip'");
        buttonCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSkip();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        buttonCloseView.setOnClickListener(null);
        buttonCloseView = null;

    }
}
