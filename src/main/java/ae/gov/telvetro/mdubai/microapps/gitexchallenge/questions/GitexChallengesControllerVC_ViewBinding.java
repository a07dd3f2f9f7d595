/*
 * Looks up categoryPager in the controller layout and clears it again on unbind.
 */
package ae.gov.telvetro.mdubai.microapps.gitexchallenge.questions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdemex.mdubai.R;

public class GitexChallengesControllerVC_ViewBinding implements Unbinder {
    private GitexChallengesControllerVC target;

    @UiThread
    public GitexChallengesControllerVC_ViewBinding(GitexChallengesControllerVC target, View source) {
        this.target = target;

        // Throws if the layout has no categoryPager or it is not a ViewPager.
        target.categoryPager = Utils.findRequiredViewAsType(source, R.id.categoryPager, "field 'categoryPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GitexChallengesControllerVC target = this.target;
        // Unbinding works only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryPager = null;
    }
}
