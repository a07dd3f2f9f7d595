package ae.gov.telvetro.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import ae.gov.telvetro.loader.DSGProgressDialog;
import ae.gov.telvetro.network.AbstractHttpClientInterface;

/**
 * The waiting spinner of a screen: at most one per context, shown while its calls run.
 */
public class ApplicationLoader {

    private static final String TAG = "ApplicationLoader";

    private static final Map<Context, DSGProgressDialog> dialogs = new WeakHashMap<>();
    /** Clients that follow the spinner's status (held weakly). */
    private static final Set<AbstractHttpClientInterface> progressStatusListeners = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Makes the client follow the spinner: when the user cancels a cancelable spinner, the
     * client's calls for that screen are cancelled with it.
     */
    public static void addGeneralProgressStatusListener(AbstractHttpClientInterface client) {
        synchronized (progressStatusListeners) {
            progressStatusListeners.add(client);
        }
    }

    public static void showWaitingProgress(Context context) {
        showWaitingProgress(context, false);
    }

    /**
     * Shows the spinner over the context's screen unless one already shows there.
     */
    public static void showWaitingProgress(Context context, boolean cancelable) {
        DSGProgressDialog dialog = dialogs.get(context);
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = DSGProgressDialog.create(context, TAG);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(d -> {
            List<AbstractHttpClientInterface> clients;
            synchronized (progressStatusListeners) {
                clients = new ArrayList<>(progressStatusListeners);
            }
            for (AbstractHttpClientInterface client : clients) {
                client.cancelRequests(context, true);
            }
        });
        dialogs.put(context, dialog);
        dialog.show();
    }

    public static void hideWaitingProgress(Context context) {
        DSGProgressDialog dialog = dialogs.remove(context);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
