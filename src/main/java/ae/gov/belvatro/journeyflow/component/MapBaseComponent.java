package ae.gov.belvatro.journeyflow.component;

import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.fragments.LookupScreenVC;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.DependencyDataModel;
import ae.gov.belvatro.journeyflow.model.Screen;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.squareup.otto.Bus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Base of the components that show a map fragment inside the journey's screen: the fragment they
 * add is named with setFragmentToRemove and taken out of its fragment manager when the screen's
 * view goes, so no map stays behind the next screen. A picker among the component's locations
 * opens them on a lookup screen (navigateToMapComponent); the location picked there comes back
 * through setResultBackToFragment.
 */
public abstract class MapBaseComponent extends BaseComponent {

    private Fragment fragmentToRemove;
    private WeakReference<FragmentManager> fragmentManager;
    private JourneyConfig journeyConfig;

    public MapBaseComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
    }

    protected void setFragmentToRemove(Fragment fragment, FragmentManager manager) {
        this.fragmentToRemove = fragment;
        this.fragmentManager = new WeakReference<>(manager);
    }

    public void setJourneyConfig(JourneyConfig journeyConfig) {
        this.journeyConfig = journeyConfig;
    }

    /**
     * Pushes a lookup screen listing the component's locations ("map_picker"): one tapped there is
     * shown on a map, and its confirmation hands it back here.
     */
    protected void navigateToMapComponent() {
        Component component = new Component();
        component.setTitle(getComponent().getTitle());
        component.setName(getComponent().getName());
        component.setType("map_picker");
        component.setData(getComponent().getData());
        component.setComponents(getComponent().getComponents());
        component.setActions(getComponent().getActions());
        ArrayList<Component> components = new ArrayList<>();
        components.add(component);
        Screen screen = new Screen();
        screen.setTitle(getComponent().getTitle());
        screen.setName(getComponent().getName());
        screen.setComponents(components);
        getBus().post(LookupScreenVC.newInstance(screen, journeyConfig, this::setResultBackToFragment));
    }

    /**
     * The choice made on the lookup screen that navigateToMapComponent opened.
     */
    protected void setResultBackToFragment(DependencyDataModel model) {
    }

    /**
     * A map takes the drags itself, so the screen that holds it (as a ScrollableField) does not
     * scroll.
     */
    public boolean isScrollable() {
        return true;
    }

    @Override
    public void onDestroyView() {
        FragmentManager manager = fragmentManager == null ? null : fragmentManager.get();
        if (manager != null && fragmentToRemove != null && fragmentToRemove.isAdded() && !manager.isDestroyed()) {
            manager.beginTransaction().remove(fragmentToRemove).commitAllowingStateLoss();
        }
        fragmentToRemove = null;
        super.onDestroyView();
    }
}
