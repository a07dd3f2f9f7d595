package ae.gov.belvatro.journeyflow.component.tabs;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Bus;

import java.util.List;

/**
 * A strip of tabs ("tab"), its view the TabLayout itself: a tab per action of the component,
 * titled by the action. The screen of a segment sequence builds one with an action per screen and
 * ties it to the pager of those screens, titling the screen by the tab shown (getTitle).
 */
public class TabComponent extends BaseComponent {

    public TabComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        TabLayout tabLayout = (TabLayout) getView();
        if (component.getActions() != null) {
            for (Component action : component.getActions()) {
                tabLayout.addTab(tabLayout.newTab().setText(action.getTitle()));
            }
        }
    }

    /**
     * The title of the action at this position, or null past the last one.
     */
    public String getTitle(int position) {
        List<Component> actions = getComponent().getActions();
        return actions != null && position >= 0 && position < actions.size() ? actions.get(position).getTitle() : null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tab_component;
    }
}
