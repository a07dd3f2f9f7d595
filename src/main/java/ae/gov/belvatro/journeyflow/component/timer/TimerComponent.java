/*
 * Counts seconds up on the main thread. The constructor shows the starting count and posts tick.
 * Each tick adds one second, redraws, and posts itself again a second later, until onDestroyView
 * removes it.
 */
package ae.gov.belvatro.journeyflow.component.timer;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

import java.util.Locale;

/**
 * A timer ("timer"): its title over the time gone by, as minutes and seconds, counting up each
 * second from the component's value in seconds (zero without one).
 */
public class TimerComponent extends BaseComponent {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView title;
    private TextView time;
    private long seconds;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            show();
            handler.postDelayed(this, 1000);
        }
    };

    public TimerComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        title = getView().findViewById(R.id.title);
        time = getView().findViewById(R.id.time);
        ComponentTexts.title(this, component);
        try {
            // A null value throws inside the try and, like text that is not a number, starts the
            // count at zero. Negative numbers are clamped to zero.
            seconds = Math.max(0, Long.parseLong(component.getValue().trim()));
        } catch (RuntimeException e) {
            seconds = 0;
        }
        show();
        handler.postDelayed(tick, 1000);
    }

    private void show() {
        // Minutes are not wrapped into hours: 125 seconds shows 02:05, and 6000 seconds shows
        // 100:00.
        time.setText(String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    public void onDestroyView() {
        // Without this, the handler keeps reposting tick after the view is gone.
        handler.removeCallbacks(tick);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.timer_component;
    }

    @Override
    protected TextView getTitleView() {
        return title;
    }
}
