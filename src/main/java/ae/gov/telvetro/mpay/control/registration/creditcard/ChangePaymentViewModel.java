package ae.gov.telvetro.mpay.control.registration.creditcard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Shared by the screens of one payment (it is scoped to their activity): the card chooser says
 * when the customer added, removed or changed a saved payment method, so that the screen below
 * reloads its cards.
 */
public class ChangePaymentViewModel extends ViewModel {

    private final MutableLiveData<Boolean> cardUpdated = new MutableLiveData<>();

    /**
     * True after a change that needs the cards reloaded; false when the chooser closed without
     * one.
     */
    public LiveData<Boolean> isCardUpdated() {
        return cardUpdated;
    }

    public void setCardUpdated(boolean updated) {
        cardUpdated.setValue(updated);
    }
}
