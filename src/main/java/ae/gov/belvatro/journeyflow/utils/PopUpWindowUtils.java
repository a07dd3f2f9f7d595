package ae.gov.belvatro.journeyflow.utils;

import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentInfo;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.squareup.otto.Bus;

/**
 * The tooltip of a component (its info: a title and a detail), shown in a dialog when its tooltip
 * icon is tapped. A dialog open when the screen goes away is closed, and shown again when the
 * screen comes back.
 */
public class PopUpWindowUtils {

    private final Component component;
    private final View anchorView;
    private final Context context;
    private final Bus bus;
    private Dialog dialog;
    private boolean showAgain;

    public PopUpWindowUtils(Component component, View anchorView, Context context, Bus bus) {
        this.component = component;
        this.anchorView = anchorView;
        this.context = context;
        this.bus = bus;
    }

    public void useDialog(View view) {
        ComponentInfo tooltip = component != null ? component.getTooltip() : null;
        if (tooltip == null) {
            return;
        }
        if (dialog == null) {
            dialog = new AlertDialog.Builder(context)
                    .setTitle(UIUtils.getResourceString(context, tooltip.getTitle()))
                    .setMessage(UIUtils.getResourceString(context, tooltip.getDetail()))
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
        }
        dialog.show();
    }

    public void onViewWillAppear() {
        if (showAgain && dialog != null) {
            dialog.show();
        }
        showAgain = false;
    }

    public void onViewWillDisappear() {
        showAgain = dialog != null && dialog.isShowing();
        if (showAgain) {
            dialog.dismiss();
        }
    }
}
