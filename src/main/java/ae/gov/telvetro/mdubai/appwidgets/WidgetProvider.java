/*
 * Fills the app widget with a step count. updateAllWidgets broadcasts an update to this provider
 * for every placed widget; onUpdate then connects to the fitness history, asks it for steps and,
 * once they arrive, pushes one layout with the count to all ids it was given.
 */
package ae.gov.telvetro.mdubai.appwidgets;

import ae.gov.telvetro.mdubai.fitness.FitnessHistoryManager;
import ae.gov.telvetro.utils.CallbackHandler;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Field;
import com.ixdemex.mdubai.R;

/**
 * The app's home screen widget: today's steps from Google Fit. FitnessActivity refreshes every
 * placed widget (updateAllWidgets) once the user has allowed the app to read Google Fit.
 */
public class WidgetProvider extends AppWidgetProvider {

    /** Asks every placed widget of the app to update itself. */
    public static void updateAllWidgets(Context context) {
        // With no widget placed the array is empty, and AppWidgetProvider does not call onUpdate
        // for an empty list.
        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetProvider.class));
        Intent intent = new Intent(context, WidgetProvider.class)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.sendBroadcast(intent);
    }

    @Override
    public void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        // The callbacks run after onUpdate returns, so they hold the application context rather
        // than the one the broadcast passed.
        final Context appContext = context.getApplicationContext();
        final FitnessHistoryManager history = new FitnessHistoryManager(appContext);
        history.connect(new CallbackHandler(connected -> {
            // If the connection fails, nothing is updated and the widget keeps what it showed.
            if (connected.what == CallbackHandler.MESSAGE_SUCCESS) {
                history.getStepsCount(new CallbackHandler(message -> {
                    int steps = 0;
                    // A failure, a missing data set or an empty one shows 0; otherwise the steps
                    // field of the first data point is used.
                    if (message.what == CallbackHandler.MESSAGE_SUCCESS && message.obj instanceof DataSet
                            && !((DataSet) message.obj).isEmpty()) {
                        steps = ((DataSet) message.obj).getDataPoints().get(0).getValue(Field.FIELD_STEPS).asInt();
                    }
                    RemoteViews views = new RemoteViews(appContext.getPackageName(), R.layout.widget_fitness);
                    views.setTextViewText(R.id.textViewWidgetSteps, appContext.getString(R.string.fitness_widget_steps, String.valueOf(steps)));
                    // The same views go to every id in the request.
                    appWidgetManager.updateAppWidget(appWidgetIds, views);
                    return true;
                }));
            }
            return true;
        }));
    }
}
