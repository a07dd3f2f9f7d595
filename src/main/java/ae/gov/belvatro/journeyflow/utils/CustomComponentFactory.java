package ae.gov.belvatro.journeyflow.utils;

import ae.gov.belvatro.journeyflow.component.FormComponent;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;

import com.squareup.otto.Bus;

/**
 * The host app's own component types; null leaves the type to ComponentsFactory.
 */
public interface CustomComponentFactory {
    FormComponent createComponent(Context context, ViewGroup parent, Component data, Bus eventBus);
}
