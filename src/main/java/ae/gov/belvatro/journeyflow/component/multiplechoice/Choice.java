package ae.gov.belvatro.journeyflow.component.multiplechoice;

import ae.gov.belvatro.journeyflow.model.Correlation;

import java.util.ArrayList;

/**
 * One value chosen for a filter or a dependency: its title (as shown), its value, the name of the
 * field it is chosen for and the correlations that came with its option. A choice marked removed
 * is taken out of the filters that hold it.
 */
public class Choice {

    private String title;
    private String value;
    private String name;
    private boolean removed;
    private ArrayList<Correlation> correlations;

    public Choice(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isRemoved() {
        return removed;
    }


    public void setCorrelations(ArrayList<Correlation> correlations) {
        this.correlations = correlations;
    }
}
