package ae.gov.telvetro.mpay.model;

/**
 * The mPay account the session signed in with. The SOAP clients send email and password with
 * every request; a token login leaves the password null.
 */
public class UserCredentials {

    private String email;
    private String password;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
