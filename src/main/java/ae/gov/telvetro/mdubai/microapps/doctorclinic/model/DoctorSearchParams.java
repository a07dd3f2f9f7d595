package ae.gov.telvetro.mdubai.microapps.doctorclinic.model;

import ae.gov.telvetro.utils.Lookup;

/**
 * What a doctor or clinic search asks for: a name, a speciality, a facility, a gender and a
 * nationality; an unset lookup searches them all.
 */
public class DoctorSearchParams {

    private String name = "";
    private Lookup speciality;
    private String facilityId;
    private String gender;
    private Lookup nationality;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Lookup getSpeciality() {
        return speciality;
    }

    public void setSpeciality(Lookup speciality) {
        this.speciality = speciality;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public void setFacilityId(String facilityId) {
        this.facilityId = facilityId;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Lookup getNationality() {
        return nationality;
    }

    public void setNationality(Lookup nationality) {
        this.nationality = nationality;
    }
}
