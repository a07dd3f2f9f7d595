/*
 * Stand-in for the Amplitude analytics client (not served by any registry). Only the calls the app
 * chains; each returns the client and records and sends nothing.
 */
package com.amplitude.api;

import android.app.Application;
import android.content.Context;

public class AmplitudeClient {

    public AmplitudeClient initialize(Context context, String apiKey) {
        return this;
    }

    public AmplitudeClient enableForegroundTracking(Application application) {
        return this;
    }
}
