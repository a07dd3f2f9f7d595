package ae.gov.belvatro.journeyflow.utils;

import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;

import com.ixdemex.mdubai.R;

/**
 * Components that the app makes itself, in place of ones that the journey's screen sent.
 */
public class LocalComponentFactory {

    /**
     * A "Done" menu item in place of the given one (same type and style), whose callback is
     * "#DONE".
     */
    public static Component getMenuDoneComponent(Context context, Component menuItem) {
        Component done = new Component();
        done.setType(menuItem.getType());
        done.setStyle(menuItem.getStyle());
        done.setAction(menuItem.getAction());
        done.setName("#DONE");
        done.setTitle(context.getString(R.string.done));
        return done;
    }
}
