/*
 * Stand-in for the AppDynamics monitoring agent (not served by any registry). Only the members the
 * app calls: starting the agent records and sends nothing.
 */
package com.appdynamics.eumagent.runtime;

public final class Instrumentation {

    private Instrumentation() {
    }

    public static void start(AgentConfiguration configuration) {
    }
}
