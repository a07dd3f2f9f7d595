package ae.gov.telvetro.mpay.service;

import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;

import android.content.Context;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The customer's registrations with mPay, called from background operations: each call waits for
 * the server's answer.
 */
public class RegistrationService {

    private static final long TIMEOUT_SECONDS = 60;

    /**
     * Registers the device's push token for the signed-in customer. True when the server accepted
     * it; false when it refused it, the call failed or no answer came in time. Must not be called
     * on the main thread, which delivers the answer.
     */
    public boolean register(Context context, String token) throws InterruptedException {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("register(context, token) waits for the server: call it off the main thread");
        }
        if (token == null || token.isEmpty()) {
            return false;
        }
        final CountDownLatch answered = new CountDownLatch(1);
        final AtomicBoolean accepted = new AtomicBoolean(false);
        ServiceClientFactory.getInstance().getSubscriptionServiceClient("").registerDeviceToken(token,
                new SDGResponseCallback<Boolean>() {
                    @Override
                    public void onResponse(SDGResponse<Boolean> response) {
                        accepted.set(Boolean.TRUE.equals(response.body()));
                        answered.countDown();
                    }

                    @Override
                    public void onFailure(SDGResponseError error) {
                        answered.countDown();
                    }
                });
        return answered.await(TIMEOUT_SECONDS, TimeUnit.SECONDS) && accepted.get();
    }
}
