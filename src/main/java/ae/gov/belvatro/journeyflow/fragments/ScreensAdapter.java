/*
 * Supplies the pages of a paged or segmented sequence, one child fragment per screen. Each page is
 * a copy of the parent sequence made through a Gson JSON tree. The copy keeps the parent's other
 * fields but lists only the screen at that position, is retyped as SEQUENCE and has currentIndex
 * set to -1. The page is built by NewScreenVC.newInstance with the host's own class, request,
 * parameters, config, bundle and route manager. The parent sequence itself is never changed, so
 * getCount and getPageTitle still see every screen.
 */
package ae.gov.belvatro.journeyflow.fragments;

import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;
import ae.gov.belvatro.journeyflow.model.Screen;
import ae.gov.belvatro.journeyflow.model.Sequence;
import ae.gov.belvatro.journeyflow.utils.RouteSpecManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Pages of a PAGER or SEGMENT sequence: each of its screens, shown by a screen fragment of the
 * host's class as a sequence of that one screen.
 */
class ScreensAdapter extends FragmentStatePagerAdapter {

    private final NewScreenVC host;
    private final JourneyRequest journeyRequest;
    private final Sequence sequence;
    private final JourneyParameters journeyParameters;
    private final JourneyConfig journeyConfig;
    private final boolean isSegment;
    private final RouteSpecManager routeSpecManager;

    ScreensAdapter(NewScreenVC host, JourneyRequest journeyRequest, Sequence sequence, JourneyParameters journeyParameters,
                   JourneyConfig journeyConfig, boolean isSegment, RouteSpecManager routeSpecManager) {
        // Pages live in the host's child fragment manager, so they follow the host's lifecycle.
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT gives onResume only to the page on screen and
        // holds the others at STARTED.
        super(host.getChildFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.host = host;
        this.journeyRequest = journeyRequest;
        this.sequence = sequence;
        this.journeyParameters = journeyParameters;
        this.journeyConfig = journeyConfig;
        this.isSegment = isSegment;
        this.routeSpecManager = routeSpecManager;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Gson gson = new Gson();
        // Serialises the parent sequence rather than editing it, so the shared Sequence keeps its
        // full screen list.
        JsonObject page = gson.toJsonTree(sequence).getAsJsonObject();
        JsonArray screens = new JsonArray();
        // For example, with three screens, position 1 produces a page whose screens array holds
        // only the second screen.
        screens.add(gson.toJsonTree(sequence.getScreens().get(position)));
        page.add("screens", screens);
        page.addProperty("type", "SEQUENCE");
        page.addProperty("currentIndex", -1);
        // The result is a new Sequence object, separate from the original apart from what Gson
        // deserialises.
        Sequence pageSequence = gson.fromJson(page, Sequence.class);
        return NewScreenVC.newInstance(host.getClass(), journeyRequest, pageSequence, journeyParameters, journeyConfig,
                host.getBundle(), routeSpecManager);
    }

    @Override
    public int getCount() {
        // A null screen list yields zero pages instead of an exception. getItem and getPageTitle
        // read the list without a null check.
        return sequence.getScreens() == null ? 0 : sequence.getScreens().size();
    }

    /**
     * Tabs of a segment are titled by their screens; pager dots have no title.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        Screen screen = sequence.getScreens().get(position);
        return isSegment ? screen.getTitle() : null;
    }
}
