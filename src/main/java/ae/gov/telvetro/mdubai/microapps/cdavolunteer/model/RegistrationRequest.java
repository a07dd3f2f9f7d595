/*
 * Carries one volunteer registration as twelve values fixed at construction: the person's names,
 * gender, nationality, Emirates ID, birth date, mobile, the email and password of the portal
 * account, the employer and whether the terms were accepted. There are no getters or setters, so a
 * built request cannot be changed.
 */
package ae.gov.telvetro.mdubai.microapps.cdavolunteer.model;

/**
 * The body of a volunteer registration: the volunteer's details and the portal account (email and
 * password) to create for them.
 */
public class RegistrationRequest {

    private final String firstName;
    private final String middleName;
    private final String lastName;
    private final String gender;
    private final String nationality;
    private final String emiratesId;
    /** dd/MM/yyyy */
    private final String dateOfBirth;
    private final String mobile;
    private final String email;
    private final String password;
    private final String employer;
    private final boolean termsAccepted;

    /**
     * Parameters follow the field order, and most of them are Strings, so swapping two of them
     * still compiles and silently sends the wrong values.
     */
    public RegistrationRequest(String firstName, String middleName, String lastName, String gender, String nationality,
                               String emiratesId, String dateOfBirth, String mobile, String email, String password,
                               String employer, boolean termsAccepted) {
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.gender = gender;
        this.nationality = nationality;
        this.emiratesId = emiratesId;
        this.dateOfBirth = dateOfBirth;
        this.mobile = mobile;
        this.email = email;
        this.password = password;
        this.employer = employer;
        this.termsAccepted = termsAccepted;
    }
}
