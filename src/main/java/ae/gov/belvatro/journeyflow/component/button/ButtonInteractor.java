/*
 * Widens BaseInteractor with what only a button view does. It adds its look (main view, line
 * count, gravity, enabled state, background by button type) and the effects a click may lead to: a
 * reload with a replacement component, a dependency action, sending parameters to the server or a
 * value to a receiver, a confirmation dialog, a location request, calendar or reminder events, and
 * the receivers for data coming back.
 */
package ae.gov.belvatro.journeyflow.component.button;

import ae.gov.belvatro.journeyflow.component.QRDataReceiver;
import ae.gov.belvatro.journeyflow.fragments.FVDataReceiver;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.DependencyAction;
import ae.gov.belvatro.journeyflow.model.DependencyDataModel;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * What the button presenter asks of the button: its look, and the actions a click may start.
 */
public interface ButtonInteractor extends BaseInteractor {

    View getMainView();

    void setMaxLines(int maxLines);

    void setButtonGravity(int gravity);

    void enableView(boolean isEnabled);

    void setBackground(ButtonComponent.ButtonType buttonType, Drawable drawable, int color);

    void reloadComponent(Component component);

    void performAction(DependencyAction dependencyAction);

    void sendParamsToServer(DependencyDataModel dependencyDataModel);

    /**
     * Takes an untyped value, so the receiving side decides how to read it.
     */
    void sendDataToReceiver(Object value);

    void showConfirmationDialog();

    void requestLocation();

    void createCalendarEvent(long startTime, long endTime, String title, String description, String location, boolean isPlannedWork);

    void createReminderEvent(String title);

    FVDataReceiver getFVDataReceived();

    QRDataReceiver getQRCodeReceiver();
}
