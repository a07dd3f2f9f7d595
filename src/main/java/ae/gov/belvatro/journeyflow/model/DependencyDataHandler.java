package ae.gov.belvatro.journeyflow.model;

/**
 * Receives the values picked on a lookup screen (for example a listing's filter screen) as one
 * dependency model.
 */
public interface DependencyDataHandler {

    void handleSelectedValue(DependencyDataModel dependencyDataModel);
}
