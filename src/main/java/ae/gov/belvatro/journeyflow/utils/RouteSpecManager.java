package ae.gov.belvatro.journeyflow.utils;

import ae.gov.belvatro.journeyflow.model.Sequence;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A journey that runs without the server, from a route spec bundled in the assets
 * ("route_specs/journey_ID.json"): its sequences, and routes that name the sequence that a
 * component's action leads to from a sequence. The manager keeps the sequence on show, the ones
 * before it (for back) and the one that the next screen takes.
 */
public class RouteSpecManager implements Parcelable {

    private static final String FOLDER = "route_specs/";

    private static class Route {
        @SerializedName("from")
        String from;
        @SerializedName("component")
        String component;
        @SerializedName("to")
        String to;
    }

    private static class Spec {
        @SerializedName("sequences")
        List<Sequence> sequences = new ArrayList<>();
        @SerializedName("routes")
        List<Route> routes = new ArrayList<>();
    }

    private final int journeyId;
    private Spec spec;
    private String current;
    private ArrayList<String> history = new ArrayList<>();
    private String next;

    public RouteSpecManager(int journeyId) {
        this.journeyId = journeyId;
    }

    private String assetName() {
        return FOLDER + "journey_" + journeyId + ".json";
    }

    public boolean isJourneyExists(Context context) {
        try (InputStream ignored = context.getAssets().open(assetName())) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Reads the spec and starts on its first sequence.
     */
    public void readAssetFile(Context context) {
        String json = new JSONUtils().loadJSONFromAsset(context, assetName());
        spec = json != null ? new Gson().fromJson(json, Spec.class) : null;
        history.clear();
        next = null;
        current = spec != null && !spec.sequences.isEmpty() ? spec.sequences.get(0).getName() : null;
    }

    /**
     * Whether a spec is loaded and on one of its sequences.
     */
    public boolean isScreenExists() {
        return spec != null && current != null;
    }

    public boolean getScreenExists() {
        return isScreenExists();
    }

    public Sequence getCurrentSequence() {
        return find(current);
    }

    public boolean hasNextSequence() {
        return next != null;
    }

    /**
     * The sequence that the last forward step found, for the screen that shows it.
     */
    public Sequence getNextScreenSequence() {
        Sequence sequence = find(next);
        next = null;
        return sequence;
    }

    /**
     * Forward: the sequence that the component's route leads to from the current one (null when
     * none does). Back: the sequence before the current one (null on the first).
     */
    public Sequence findNextScreen(Context context, String componentName, boolean forward) {
        if (!isScreenExists()) {
            return null;
        }
        if (!forward) {
            if (history.isEmpty()) {
                return null;
            }
            current = history.remove(history.size() - 1);
            return find(current);
        }
        for (Route route : spec.routes) {
            if (TextUtils.equals(route.from, current) && TextUtils.equals(route.component, componentName)) {
                history.add(current);
                current = route.to;
                next = route.to;
                return find(route.to);
            }
        }
        return null;
    }

    /**
     * A fresh copy of the named sequence, positioned before its first screen.
     */
    private Sequence find(String name) {
        if (spec == null || name == null) {
            return null;
        }
        for (Sequence sequence : spec.sequences) {
            if (name.equals(sequence.getName())) {
                Gson gson = new Gson();
                return gson.fromJson(gson.toJson(sequence), Sequence.class);
            }
        }
        return null;
    }

    protected RouteSpecManager(Parcel in) {
        journeyId = in.readInt();
        spec = new Gson().fromJson(in.readString(), Spec.class);
        current = in.readString();
        history = new ArrayList<>();
        in.readStringList(history);
        next = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(journeyId);
        dest.writeString(new Gson().toJson(spec));
        dest.writeString(current);
        dest.writeStringList(history);
        dest.writeString(next);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RouteSpecManager> CREATOR = new Creator<RouteSpecManager>() {
        @Override
        public RouteSpecManager createFromParcel(Parcel in) {
            return new RouteSpecManager(in);
        }

        @Override
        public RouteSpecManager[] newArray(int size) {
            return new RouteSpecManager[size];
        }
    };
}
