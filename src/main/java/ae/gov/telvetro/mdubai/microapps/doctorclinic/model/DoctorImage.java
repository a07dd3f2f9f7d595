package ae.gov.telvetro.mdubai.microapps.doctorclinic.model;

/**
 * A doctor's photo, base64.
 */
public class DoctorImage {

    private String image;

    public String getImage() {
        return image;
    }
}
