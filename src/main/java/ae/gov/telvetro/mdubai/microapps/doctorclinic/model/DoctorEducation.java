package ae.gov.telvetro.mdubai.microapps.doctorclinic.model;

/**
 * One qualification of a doctor; showDetails is the row's open state on the details screen.
 */
public class DoctorEducation {

    private String qualificationAttained;
    private String college;
    private String city;
    private String attendedFrom;
    private transient boolean showDetails;

    public String getQualificationAttained() {
        return qualificationAttained;
    }

    public String getCollege() {
        return college;
    }

    public String getCity() {
        return city;
    }

    public String getAttendedFrom() {
        return attendedFrom;
    }

    public boolean isShowDetails() {
        return showDetails;
    }

    public void setShowDetails(boolean showDetails) {
        this.showDetails = showDetails;
    }
}
