/*
 * Connects the challenge fragment's view fields to their layout views and sends the skip button's
 * clicks to the fragment's handler. The constructor looks up each required view and stores it in
 * the fragment. unbind clears those fields and the click listener, and may be called only once per
 * binding.
 */
package ae.gov.telvetro.mdubai.microapps.gitexchallenge;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdemex.mdubai.R;
import com.viewpagerindicator.CirclePageIndicator;

public class GitexChallengeVC_ViewBinding implements Unbinder
{
    private GitexChallengeVC target;

    private View buttonSkipView;

    public GitexChallengeVC_ViewBinding(final GitexChallengeVC target, View source)
    {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name if the layout lacks this id or
        // holds a different view type.
        target.categoryPager = Utils.findRequiredViewAsType(source, R.id.categoryPager, "field 'categoryPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.buttonSkip, "field 'buttonSkip' and method 'onClickSkip'");
        target.buttonSkip = Utils.castView(view, R.id.buttonSkip, "field 'buttonSkip'", Button.class);
        buttonSkipView = view;
        // ButterKnife's debouncing listener ignores a repeated click until it has re-enabled
        // itself, so a fast double tap cannot skip two pages.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClickSkip();
            }
        });
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    }

    @Override
    public void unbind()
    {
        GitexChallengeVC target = this.target;
        // The cleared target doubles as a flag for an unbind that has already run; a second call
        // throws instead of touching null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryPager = null;
        target.buttonSkip = null;
        target.indicator = null;

        // The stored button view is kept so its listener can be removed here, which stops it from
        // still pointing at the fragment.
        buttonSkipView.setOnClickListener(null);
        buttonSkipView = null;
    }


}
