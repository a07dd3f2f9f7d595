package ae.gov.telvetro.mdubai.microapps.cdavolunteer.model;

/**
 * The answer to a volunteer registration: status "OK" when the volunteer and the portal account
 * were created; otherwise publicUserCreationStatus says what went wrong. A refused registration
 * comes back in the same form as an error body.
 */
public class RegistrationResponse {

    private String status;
    private String publicUserCreationStatus;

    public String getStatus() {
        return status;
    }

    public String getPublicUserCreationStatus() {
        return publicUserCreationStatus;
    }
}
