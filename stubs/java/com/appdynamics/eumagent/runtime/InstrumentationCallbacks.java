package com.appdynamics.eumagent.runtime;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;

/**
 * Stand-in for the AppDynamics monitoring agent's callbacks (the agent is not served by any
 * registry). The agent records these calls; here the listener-setting calls only set the
 * listener on the view, and the web view hooks record nothing.
 */
public final class InstrumentationCallbacks {

    private InstrumentationCallbacks() {
    }

    public static void setOnClickListenerCalled(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setOnFocusChangeListenerCalled(View view, View.OnFocusChangeListener listener) {
        view.setOnFocusChangeListener(listener);
    }

    public static void setOnItemClickListenerCalled(AdapterView<?> view, AdapterView.OnItemClickListener listener) {
        view.setOnItemClickListener(listener);
    }

    public static void loadUrlCalled(WebView view) {
    }

    public static void onPageFinishedCalled(WebViewClient client, WebView view, String url) {
    }
}
