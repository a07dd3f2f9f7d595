/*
 * Each call builds a new DigitalPrintComponent from the given arguments, without checking the
 * component's type; the private constructor leaves the class with only its static method.
 */
package ae.gov.belvatro.journeyflow.utils;

import ae.gov.belvatro.journeyflow.component.FormComponent;
import ae.gov.belvatro.journeyflow.component.digitalprint.DigitalPrintComponent;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;

import com.squareup.otto.Bus;

/**
 * Builds the journey components that draw a printed page ("digital_print") for ComponentsFactory.
 */
public final class DrawableFactory {

    private DrawableFactory() {
    }

    public static FormComponent createDrawableComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new DigitalPrintComponent(context, parent, data, eventBus);
    }
}
