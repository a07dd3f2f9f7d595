package ae.gov.belvatro.journeyflow.model;

import ae.gov.telvetro.utils.KeyValueParams;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A journey sequence as the journey engine answers it: its process and task, its screens and the
 * position of the screen on show. It travels between fragments as JSON in a parcel.
 */
public class Sequence implements Parcelable {

    @SerializedName("name")
    private String name;
    @SerializedName("title")
    private String title;
    @SerializedName("processId")
    private String processId;
    @SerializedName("taskId")
    private String taskId;
    @SerializedName("type")
    private SequenceType type;
    @SerializedName("backState")
    private BackState backState;
    @SerializedName("backToExit")
    private boolean backToExit;
    @SerializedName("screens")
    private List<Screen> screens;
    /**
     * Position of the screen on show; -1 until the first one is shown.
     */
    @SerializedName("currentIndex")
    private int currentIndex = -1;
    @SerializedName("params")
    private Map<String, Object> params;

    public Sequence() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public String getProcessId() {
        return processId;
    }

    public String getTaskId() {
        return taskId;
    }

    public SequenceType getType() {
        return type == null ? SequenceType.SEQUENCE : type;
    }

    public BackState getBackState() {
        return backState;
    }

    public void setBackState(BackState backState) {
        this.backState = backState;
    }

    public boolean isBackToExit() {
        return backToExit;
    }

    public List<Screen> getScreens() {
        return screens;
    }

    public void setScreens(List<Screen> screens) {
        this.screens = screens;
    }

    /**
     * The screen on show: the first one until the sequence has moved on.
     */
    public Screen getCurrentScreen() {
        if (screens == null || screens.isEmpty()) {
            return null;
        }
        return screens.get(Math.max(0, Math.min(currentIndex, screens.size() - 1)));
    }

    public boolean hasNextScreen() {
        return screens != null && currentIndex + 1 < screens.size();
    }

    /**
     * Moves on to the next screen and gives it; the first call gives the first screen. Null at
     * the end of the sequence.
     */
    public Screen getNextScreen() {
        if (screens == null || currentIndex + 1 >= screens.size()) {
            return null;
        }
        currentIndex++;
        return screens.get(currentIndex);
    }

    public boolean hasPreviousScreen() {
        return currentIndex > 0;
    }

    /**
     * Moves back to the previous screen and gives it, or null on the first one.
     */
    public Screen getPreviousScreen() {
        if (!hasPreviousScreen()) {
            return null;
        }
        currentIndex--;
        return screens.get(currentIndex);
    }

    /**
     * Values handed on with the sequence (from a local route or the previous screen).
     */
    public KeyValueParams getKeyValueParams() {
        KeyValueParams keyValueParams = new KeyValueParams();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                keyValueParams.addParam(entry.getKey(), entry.getValue());
            }
        }
        return keyValueParams;
    }

    public void setKeyValueParams(KeyValueParams keyValueParams) {
        this.params = keyValueParams == null ? null : keyValueParams.toMap();
    }

    protected Sequence(Parcel in) {
        Sequence copy = new Gson().fromJson(in.readString(), Sequence.class);
        name = copy.name;
        title = copy.title;
        processId = copy.processId;
        taskId = copy.taskId;
        type = copy.type;
        backState = copy.backState;
        backToExit = copy.backToExit;
        screens = copy.screens;
        currentIndex = copy.currentIndex;
        params = copy.params;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Sequence> CREATOR = new Creator<Sequence>() {
        @Override
        public Sequence createFromParcel(Parcel in) {
            return new Sequence(in);
        }

        @Override
        public Sequence[] newArray(int size) {
            return new Sequence[size];
        }
    };
}
