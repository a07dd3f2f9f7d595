package ae.gov.telvetro.mdubai.microapps.doctorclinic.model;

/**
 * One past or present employment of a doctor; showDetails is the row's open state on the
 * details screen.
 */
public class DoctorExperience {

    private String employer;
    private String employedFrom;
    private String employedTo;
    private transient boolean showDetails;

    public String getEmployer() {
        return employer;
    }

    public String getEmployedFrom() {
        return employedFrom;
    }

    public String getEmployedTo() {
        return employedTo;
    }

    public boolean isShowDetails() {
        return showDetails;
    }

    public void setShowDetails(boolean showDetails) {
        this.showDetails = showDetails;
    }
}
