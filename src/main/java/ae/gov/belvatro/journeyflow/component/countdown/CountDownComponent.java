/*
 * Counts down from the component's value in seconds on the main looper. The constructor parses the
 * value, shows it and schedules the first tick. Each tick takes a second off, redraws and
 * reschedules until zero, then submits if the component is an action. onDestroyView cancels any
 * pending tick.
 */
package ae.gov.belvatro.journeyflow.component.countdown;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.CountDownComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

import java.util.Locale;

/**
 * A countdown ("countdown"): its title over the time left, as minutes and seconds, counting down
 * each second from the component's value in seconds. At zero an action countdown sends itself like
 * a button.
 */
public class CountDownComponent extends BaseComponent {

    private final CountDownComponentBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starts at zero or above; only the tick lowers it.
     */
    private long secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Lowered before drawing: a value of "90" first shows 01:30, then 01:29 a second
            // later.
            secondsLeft--;
            show();
            if (secondsLeft > 0) {
                handler.postDelayed(this, 1000);
            } else if (getComponent().getAction()) {
                submit();
            }
        }
    };

    public CountDownComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        try {
            // A null value, "abc" or "-5" all give 0. Then 00:00 is shown, no tick is scheduled
            // and nothing is submitted.
            secondsLeft = Math.max(0, Long.parseLong(component.getValue().trim()));
        } catch (RuntimeException e) {
            secondsLeft = 0;
        }
        show();
        if (secondsLeft > 0) {
            handler.postDelayed(tick, 1000);
        }
    }

    private void show() {
        // Minutes are not capped at 59: 3725 seconds shows "62:05". Locale.ENGLISH keeps Western
        // digits.
        binding.time.setText(String.format(Locale.ENGLISH, "%02d:%02d", secondsLeft / 60, secondsLeft % 60));
    }

    @Override
    public void onDestroyView() {
        // Removed before the base teardown, so a destroyed view gets no later tick or submit.
        handler.removeCallbacks(tick);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.count_down_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.title;
    }
}
