/*
 * Stores and reads the configuration's feature switches (Action) and their messages
 * (ActionMessage) in the app's Room database. Each method makes one direct DAO call and returns
 * its result to the caller.
 */
package ae.gov.telvetro.mdubai.appbase.dataaccess.actionsLogicLayer;

import ae.gov.telvetro.mdubai.MDubaiApplication;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.AppDatabase;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Action;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.ActionMessage;
import ae.gov.telvetro.utils.EVENT_ACTION;

import java.util.List;

/**
 * The feature switches of the configuration and their messages.
 */
public class ActionsAccessLayer {

    /**
     * The database instance is taken once, when the layer is built; the DAOs are fetched again on
     * each call.
     */
    private final AppDatabase database = MDubaiApplication.getDatabaseInstance();

    public void saveActionsList(List<Action> actions) {
        database.getActionDao().saveActions(actions);
    }

    public void deleteAllActions() {
        database.getActionDao().deleteAllActions();
    }

    public List<Action> getAllActions() {
        return database.getActionDao().getAllActions();
    }

    public Action getActionForId(int actionID) {
        return database.getActionDao().getActionForId(actionID);
    }

    /**
     * Looks the switch up by the enum constant's numeric value, so EVENT_ACTION values must match
     * the ids saved from the configuration.
     */
    public Action getActionForId(EVENT_ACTION action) {
        return getActionForId(action.getValue());
    }

    /**
     * Messages are kept apart from actions: deleteAllActions only touches the action DAO and
     * leaves these in place.
     */
    public void saveActionsMessagesList(List<ActionMessage> messages) {
        database.getActionMessageDao().saveActionMessages(messages);
    }

    public List<ActionMessage> getAllActionMessages() {
        return database.getActionMessageDao().getAllActionMessages();
    }
}
