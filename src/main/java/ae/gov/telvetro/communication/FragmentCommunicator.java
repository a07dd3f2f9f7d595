package ae.gov.telvetro.communication;

import android.os.Message;

/**
 * Implemented by host activities. Fragments send a {@link Message} whose {@code what} is a
 * {@link FragmentMessages} value.
 */
public interface FragmentCommunicator {
    void sendMessageToActivity(Message message);

    Message getDataFromActivity(Message message);
}
