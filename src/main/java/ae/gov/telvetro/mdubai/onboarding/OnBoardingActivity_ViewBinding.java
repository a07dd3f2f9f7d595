/*
 * Connects OnBoardingActivity's annotated fields to views in its inflated layout and routes taps
 * on the three buttons to the activity's click handlers. The constructor looks up each view,
 * assigns it to the activity and keeps the button views so their listeners can be removed later.
 * unbind reverses all of this and may run only once per binding.
 */
package ae.gov.telvetro.mdubai.onboarding;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdemex.mdubai.R;
import com.viewpagerindicator.CirclePageIndicator;

public class OnBoardingActivity_ViewBinding implements Unbinder
{
    private OnBoardingActivity target;

    private View buttonSkipView;
    private View buttonDoneView;
    private View buttonNextView;

    public OnBoardingActivity_ViewBinding(final OnBoardingActivity target, View source)
    {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an error that names the quoted field if the id is
        // missing from the layout or the view has a different type.
        target.categoryPager = Utils.findRequiredViewAsType(source, R.id.categoryPager, "field 'categoryPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
        view = Utils.findRequiredView(source, R.id.buttonSkip, "field 'buttonSkip' and method 'onButtonSkip'");
        target.buttonSkip = Utils.castView(view, R.id.buttonSkip, "field 'buttonSkip'", TextView.class);
        buttonSkipView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has run its
        // re-enable step, so a quick double tap on Skip does not launch login twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v)
            {
                target.onButtonSkip();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonNext, "field 'buttonNext' and method 'onButtonNext'");
        target.buttonNext = Utils.castView(view, R.id.buttonNext, "field 'buttonNext'", TextView.class);
        buttonNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v)
            {
                target.onButtonNext();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonDone, "field 'buttonDone' and method 'onButtonDone'");
        target.buttonDone = Utils.castView(view, R.id.buttonDone, "field 'buttonDone'", TextView.class);
        buttonDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v)
            {
                target.onButtonDone();
            }
        });
    }


    public void unbind()
    {
        OnBoardingActivity target = this.target;
        // The target is cleared before the views are, so a second call is caught by the null check
        // and throws instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryPager = null;
        target.indicator = null;
        target.buttonSkip = null;
        target.buttonNext = null;
        target.buttonDone = null;

        // Removing the listeners means the views no longer hold anonymous listeners that reference
        // the activity.
        buttonSkipView.setOnClickListener(null);
        buttonSkipView = null;
        buttonNextView.setOnClickListener(null);
        buttonNextView = null;
        buttonDoneView.setOnClickListener(null);
        buttonDoneView = null;
    }
}
