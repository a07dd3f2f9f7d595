package com.google.android.gms.fitness;

import com.google.android.gms.common.api.Api;

/**
 * Stand-in for Google Fit's entry point (play-services-fitness, which no registry serves): the
 * history API that the app adds to its GoogleApiClient, and the history reader. Google Fit is a
 * device service; here it is StandInFit, which holds the records that a test gives it, and the
 * client that the app builds is the stand-in of internal/ShadowGoogleApiClientBuilder.
 */
public class Fitness {

    /** The history API; the stand-in client is made by the builder's shadow, not through it. */
    public static final Api<Api.ApiOptions.NoOptions> HISTORY_API = new Api<>("Fitness.HISTORY_API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
            }, new Api.ClientKey<>());

    public static final HistoryApi HistoryApi = new StandInFit.History();
}
