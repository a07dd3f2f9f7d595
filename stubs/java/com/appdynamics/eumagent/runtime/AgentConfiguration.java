/*
 * Stand-in for the AppDynamics agent's start-up settings (the agent is not served by any
 * registry). Only the builder calls the app makes; as the agent records nothing, no setting is
 * kept.
 */
package com.appdynamics.eumagent.runtime;

import android.content.Context;

public final class AgentConfiguration {

    private AgentConfiguration() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        public Builder withAppKey(String appKey) {
            return this;
        }

        public Builder withContext(Context context) {
            return this;
        }

        public Builder withCollectorURL(String collectorURL) {
            return this;
        }

        public Builder withScreenshotURL(String screenshotURL) {
            return this;
        }

        public Builder withCompileTimeInstrumentationCheck(boolean check) {
            return this;
        }

        public AgentConfiguration build() {
            return new AgentConfiguration();
        }
    }
}
