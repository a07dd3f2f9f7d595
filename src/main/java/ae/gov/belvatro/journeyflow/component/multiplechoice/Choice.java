package ae.gov.belvatro.journeyflow.component.multiplechoice;

import ae.gov.belvatro.journeyflow.model.Correlation;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One value chosen for a listing's filter: the filter's name, the value and its title as shown in
 * the chosen filters, with the correlated values that came with it. A choice marked removed takes
 * its value out of the filter.
 */
public class Choice implements Serializable {

    private String name;
    private final String title;
    private final String value;
    private boolean removed;
    private ArrayList<Correlation> correlations = new ArrayList<>();

    public Choice(String title, String value) {
        this.title = title;
        this.value = value;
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

    public String getValue() {
        return value;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void setRemoved(boolean removed) {
        this.removed = removed;
    }

    public ArrayList<Correlation> getCorrelations() {
        return correlations;
    }

    public void setCorrelations(ArrayList<Correlation> correlations) {
        this.correlations = correlations != null ? correlations : new ArrayList<>();
    }
}
