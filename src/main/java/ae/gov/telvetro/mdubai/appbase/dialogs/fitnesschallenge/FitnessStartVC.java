/*
 * Fragment that shows today's fitness totals. It sets its title, connects a FitnessHistoryManager
 * and, only after a successful connect while the view still exists, starts three independent
 * reads. Each read answers through its own CallbackHandler. totalOf reduces each answer to a
 * non-empty DataSet or null, and show writes the result into that read's own text view, so the
 * fields fill in whatever order the answers arrive.
 */
package ae.gov.telvetro.mdubai.appbase.dialogs.fitnesschallenge;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service;
import ae.gov.telvetro.mdubai.fitness.FitnessHistoryManager;
import ae.gov.telvetro.utils.CallbackHandler;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Field;
import com.ixdemex.mdubai.R;

import java.util.Locale;

/**
 * The fitness challenge service: today's steps, distance and calories, read from Google Fit
 * through FitnessHistoryManager once it is connected. A total that can't be read, or a day with no
 * records, shows a dash.
 */
public class FitnessStartVC extends MDubaiBaseFragment {

    private FitnessHistoryManager historyManager;

    @Override
    public int getLayoutId() {
        return R.layout.fitness_start_vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // There may be no arguments, or no service in them; the title then falls back to the
        // challenge title string.
        Service service = getArguments() == null ? null : (Service) getArguments().getSerializable("service");
        setTitle(service != null ? service.getName() : getString(R.string.fitness_challenge_title));

        // Built with the application context, which outlives this fragment's view.
        historyManager = new FitnessHistoryManager(requireContext().getApplicationContext());
        historyManager.connect(new CallbackHandler(connected -> {
            // A failed connect, or one that answers after the view is gone, starts no reads.
            if (connected.what == CallbackHandler.MESSAGE_SUCCESS && getView() != null) {
                readTotals();
            }
            return true;
        }));
    }

    private void readTotals() {
        historyManager.getStepsCount(new CallbackHandler(message -> {
            DataSet total = totalOf(message.what, message.obj);
            // The day's total is a single data point; 8421 steps shows "8421".
            show(R.id.textViewSteps, total == null ? null
                    : String.valueOf(total.getDataPoints().get(0).getValue(Field.FIELD_STEPS).asInt()));
            return true;
        }));
        historyManager.getDistance(new CallbackHandler(message -> {
            // 3456.7 metres divided by 1000 and formatted to two places gives "3.46";
            // Locale.ENGLISH fixes the format so the device locale does not change it.
            DataSet total = totalOf(message.what, message.obj);
            // Google Fit gives the distance in metres.
            show(R.id.textViewDistance, total == null ? null : getString(R.string.fitness_distance_km, String.format(Locale.ENGLISH,
                    "%.2f", total.getDataPoints().get(0).getValue(Field.FIELD_DISTANCE).asFloat() / 1000f)));
            return true;
        }));
        historyManager.getCalories(new CallbackHandler(message -> {
            DataSet total = totalOf(message.what, message.obj);
            // Calories are rounded to the nearest whole number: 212.5 gives "213".
            show(R.id.textViewCalories, total == null ? null : getString(R.string.fitness_calories_kcal,
                    String.valueOf(Math.round(total.getDataPoints().get(0).getValue(Field.FIELD_CALORIES).asFloat()))));
            return true;
        }));
    }

    /** The day's total of a read, or null when the read failed or the day has no records. */
    private static DataSet totalOf(int what, Object result) {
        // A failure, a result that is not a DataSet and an empty DataSet all give null, so callers
        // read the first data point only when one exists.
        if (what != CallbackHandler.MESSAGE_SUCCESS || !(result instanceof DataSet) || ((DataSet) result).isEmpty()) {
            return null;
        }
        return (DataSet) result;
    }

    private void show(int id, String text) {
        View view = getView();
        // Answers arriving after the view is gone are dropped; a null text shows the
        // fitness_no_data string instead.
        if (view != null) {
            ((TextView) view.findViewById(id)).setText(text != null ? text : getString(R.string.fitness_no_data));
        }
    }
}
