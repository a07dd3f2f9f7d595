package ae.gov.belvatro.journeyflow.fragments;

import ae.gov.telvetro.fragmentnavigation.UIBaseFragment;
import ae.gov.telvetro.utils.KeyValueParams;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.component.FormComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentCallback;
import ae.gov.belvatro.journeyflow.model.DependencyDataHandler;
import ae.gov.belvatro.journeyflow.model.DependencyDataModel;
import ae.gov.belvatro.journeyflow.model.LookupHandler;
import ae.gov.belvatro.journeyflow.model.Screen;
import ae.gov.belvatro.journeyflow.utils.ComponentsFactory;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.squareup.otto.Bus;
import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A screen of the journey drawn in the app without the server: a field's full list of options (a
 * spinner with many options, a lookup, a listing's filters). Its components talk on a bus of its
 * own, which hands them the journey's config; the confirmation they post (the "Lookup" option or
 * options, or the filter values) goes to the handler of the field that opened it, and the screen
 * closes.
 */
public class LookupScreenVC extends JourneyBaseFragment {

    private final Bus bus = new Bus();
    private final List<FormComponent> components = new ArrayList<>();
    private Screen screen;
    private JourneyConfig journeyConfig;
    private LookupHandler lookupHandler;
    private DependencyDataHandler dependencyDataHandler;

    public static LookupScreenVC newInstance(Screen screen, JourneyConfig journeyConfig, LookupHandler lookupHandler) {
        LookupScreenVC lookupScreenVC = new LookupScreenVC();
        lookupScreenVC.screen = screen;
        lookupScreenVC.journeyConfig = journeyConfig;
        lookupScreenVC.lookupHandler = lookupHandler;
        return lookupScreenVC;
    }

    public static LookupScreenVC newInstance(Screen screen, JourneyConfig journeyConfig, DependencyDataHandler dependencyDataHandler) {
        LookupScreenVC lookupScreenVC = new LookupScreenVC();
        lookupScreenVC.screen = screen;
        lookupScreenVC.journeyConfig = journeyConfig;
        lookupScreenVC.dependencyDataHandler = dependencyDataHandler;
        return lookupScreenVC;
    }

    @Override
    public int getLayoutId() {
        return R.layout.lookup_screen_vc;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bus.register(this);
        if (screen == null) {
            return;
        }
        setTitle(screen.getTitle());
        ViewGroup container = view.findViewById(R.id.container);
        ContextThemeWrapper context = new ContextThemeWrapper(getActivity(), R.style.Journey);
        if (screen.getComponents() != null) {
            for (Component component : screen.getComponents()) {
                FormComponent formComponent = ComponentsFactory.createComponent(context, container, component, bus);
                if (formComponent != null) {
                    components.add(formComponent);
                    container.addView(formComponent.getView());
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (screen != null) {
            setTitle(screen.getTitle());
        }
    }

    @Produce
    public JourneyConfig getJourneyConfig() {
        return journeyConfig;
    }

    @Produce
    public AppCompatActivity getAppActivity() {
        return (AppCompatActivity) getActivity();
    }

    @Subscribe
    public void pushFragment(UIBaseFragment fragment) {
        if (fragment != null) {
            getNavigationFragment().pushFragment(fragment, true);
        }
    }

    /**
     * The confirmation of the screen's listing: its values go to the field that opened the screen.
     */
    @Subscribe
    public void onButtonCallback(ComponentCallback callback) {
        KeyValueParams params = callback.getParams() != null ? callback.getParams() : new KeyValueParams();
        if (lookupHandler != null) {
            lookupHandler.handleSelectedValue(params);
        }
        if (dependencyDataHandler != null) {
            DependencyDataModel model = new DependencyDataModel(callback.getComponentName());
            for (Map.Entry<String, Object> entry : params.toMap().entrySet()) {
                model.addRemove(entry.getKey(), entry.getValue());
            }
            dependencyDataHandler.handleSelectedValue(model);
        }
        getNavigationFragment().popFragment();
    }

    /**
     * A choice that leaves the screen (a location picked on the lookup that this screen opened in
     * turn) goes to the field that opened this one, and the screen closes.
     */
    @Subscribe
    public void onLeaveScreen(DependencyDataModel model) {
        if (model != null && model.isLeaveScreen() && dependencyDataHandler != null) {
            dependencyDataHandler.handleSelectedValue(model);
            getNavigationFragment().popFragment();
        }
    }

    @Override
    public void onDestroyView() {
        for (FormComponent component : components) {
            component.onDestroyView();
            try {
                bus.unregister(component);
            } catch (IllegalArgumentException ignored) {
                // a component that never registered on the bus
            }
        }
        components.clear();
        bus.unregister(this);
        super.onDestroyView();
    }
}
