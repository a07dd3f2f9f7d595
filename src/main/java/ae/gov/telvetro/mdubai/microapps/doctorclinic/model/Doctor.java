package ae.gov.telvetro.mdubai.microapps.doctorclinic.model;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * A licensed health professional as the DHA professionals search gives them, with their facility
 * and contacts. The title (looked up on its own) and the decoded photo are kept on it once found.
 */
public class Doctor implements Serializable {

    private Integer professionalId;
    private String professionalNameEnglish;
    private String professionalNameArabic;
    private String facilityNameEnglish;
    private String facilityNameArabic;
    private String nationality;
    private String doctorMail;
    private String fax;
    private String telephone1;
    private String webSite;
    /** The photo, base64. */
    private String image;
    private double xCoordinate;
    private double yCoordinate;
    private String title;
    private transient Bitmap bitmap;

    public Integer getProfessionalId() {
        return professionalId;
    }

    public String getProfessionalNameEnglish() {
        return professionalNameEnglish;
    }

    public String getProfessionalNameArabic() {
        return professionalNameArabic;
    }

    /** The English name, whatever the language (for sharing and searching). */
    public String getProfessionalName() {
        return professionalNameEnglish;
    }

    public String getFacilityNameEnglish() {
        return facilityNameEnglish;
    }

    public String getFacilityNameArabic() {
        return facilityNameArabic;
    }

    /** The facility's English name, whatever the language. */
    public String getFacilityName() {
        return facilityNameEnglish;
    }

    public String getNationality() {
        return nationality;
    }

    public String getDoctorMail() {
        return doctorMail;
    }

    public String getFax() {
        return fax;
    }

    public String getTelephone1() {
        return telephone1;
    }

    public String getWebSite() {
        return webSite;
    }

    public String getImage() {
        return image;
    }

    public double getxCoordinate() {
        return xCoordinate;
    }

    public double getyCoordinate() {
        return yCoordinate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
