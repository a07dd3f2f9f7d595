/*
 * Stand-in for the Amplitude analytics SDK's entry point (not served by any registry). It hands
 * out the one client, which records and sends nothing.
 */
package com.amplitude.api;

public final class Amplitude {

    private static final AmplitudeClient INSTANCE = new AmplitudeClient();

    private Amplitude() {
    }

    public static AmplitudeClient getInstance() {
        return INSTANCE;
    }
}
