package ae.gov.belvatro.journeyflow.component;

import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.squareup.otto.Bus;

import java.lang.ref.WeakReference;

/**
 * Base of the components that show a map fragment inside the journey's screen: the fragment they
 * add is named with setFragmentToRemove and taken out of its fragment manager when the screen's
 * view goes, so no map stays behind the next screen.
 */
public abstract class MapBaseComponent extends BaseComponent {

    private Fragment fragmentToRemove;
    private WeakReference<FragmentManager> fragmentManager;

    public MapBaseComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
    }

    protected void setFragmentToRemove(Fragment fragment, FragmentManager manager) {
        this.fragmentToRemove = fragment;
        this.fragmentManager = new WeakReference<>(manager);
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
