/*
 * Describes a feedback account as a KvmSerializable object for the ksoap2clone SOAP library, which
 * reads it as 34 indexed properties. getPropertyInfo gives each index an "acc:"-prefixed element
 * name and a type, getProperty returns the value at the same index, and setProperty writes a few
 * of them back from text. Many fields start with fixed defaults, so an account filled only through
 * the setters for name, mobile, email and so on still returns values for the rest. The index
 * numbering must stay the same across getProperty, getPropertyInfo and getPropertyCount, because
 * each one is looked up by index alone.
 */
package ae.gov.telvetro.mdubai.microapps.mfeedback.model;

import java.util.Hashtable;

import org.ksoap2clone.serialization.KvmSerializable;
import org.ksoap2clone.serialization.PropertyInfo;

public class EFeedbackAccount implements KvmSerializable {

    /**
     * Public as well as reachable through getId and setId. It starts at 0 and is returned at index
     * 11, which getPropertyInfo names "acc:Id".
     */
    public int id = 0;
    /**
     * getProperty returns these defaults and the "mdubaiaccount" title unless a setter changes
     * them first.
     */
    private int acctType = 11;
    private String title = "mdubaiaccount";
    private int salutation = 1;
    private String firstName;
    private String lastName;
    private String mobile;
    private String email;
    private String loginId;
    private String password;
    private int state = 2;
    private int nationality = 0;
    private String secretQuestion;
    private String secretAnswer;
    private int preferredContact = 1;
    private int educationLevel = 0;
    /**
     * Typed as Integer at index 5. With no initializer it is 0 until setDateOfBirth is called, and
     * no date format is applied here.
     */
    private int dateOfBirth;
    private int gender;
    /**
     * Kept as a String, unlike the numeric defaults around it, and getPropertyInfo matches this by
     * leaving index 4 typed as String.
     */
    private String country = "0";
    private int internalAccount = 0;
    private int organizationID = 0;
    private int lang = 1;
    private int accountStatus = 1;
    private int belongTo = 0;
    /**
     * Like the other String fields without an initializer, it stays null until set, and
     * getProperty then returns that null at index 6.
     */
    private String eIDACardSerialNo;


    private String addr2;
    private String phone;
    private String site;
    private String fax;
    private String zip;
    private String city;
    private String addr1;
    private String employeeNo;
    private String otherEmployeeInfo;

    @Override
    public Object getProperty(int index) {

        switch (index) {
            case 0:
                return title;
            case 1:
                return accountStatus;
            case 2:
                return acctType;
            case 3:
                return belongTo;
            case 4:
                return country;
            case 5:
                return dateOfBirth;
            case 6:
                return eIDACardSerialNo;
            case 7:
                return educationLevel;
            case 8:
                return email;
            case 9:
                return firstName;
            case 10:
                return gender;
            case 11:
                return id;
            case 12:
                return internalAccount;
            case 13:
                return lang;
            case 14:
                return lastName;
            case 15:
                return loginId;
            case 16:
                return mobile;
            case 17:
                return nationality;
            case 18:
                return organizationID;
            case 19:
                return password;
            case 20:
                return preferredContact;
            case 21:
                return salutation;
            case 22:
                return secretAnswer;
            case 23:
                return secretQuestion;
            case 24:
                return state;
            default:
                return null;
        }
    }

    /**
     * Fills propertyInfo for one index and does not read the hashtable argument. The type is
     * preset to String, so only the integer-valued cases override it, and the name set in the
     * switch gets the prefix afterwards. Index 11 ends with name "acc:Id" and type Integer.class,
     * and index 8 with "acc:Email" and type String. An index outside 0 to 33 leaves the name as
     * the caller left it, and the prefix is still prepended.
     */
    @Override
    public void getPropertyInfo(int i, Hashtable hashtable,
                                PropertyInfo propertyInfo) {
        propertyInfo.type = String.class;
        switch (i) {
            case 0:
                propertyInfo.name = "Title";
                break;
            case 1:
                propertyInfo.name = "AccountStatus";
                propertyInfo.type = Integer.class;
                break;
            case 2:
                propertyInfo.name = "AcctType";
                propertyInfo.type = Integer.class;
                break;
            case 3:
                propertyInfo.name = "BelongTo";
                propertyInfo.type = Integer.class;
                break;
            case 4:
                propertyInfo.name = "Country";
                break;
            case 5:
                propertyInfo.name = "DateOfBirth";
                propertyInfo.type = Integer.class;
                break;
            case 6:
                propertyInfo.name = "EIDACardSerialNo";
                break;
            case 7:
                propertyInfo.name = "EducationLevel";
                propertyInfo.type = Integer.class;
                break;
            case 8:
                propertyInfo.name = "Email";
                break;
            case 9:
                propertyInfo.name = "FirstName";
                break;
            case 10:
                propertyInfo.name = "Gender";
                propertyInfo.type = Integer.class;
                break;
            case 11:
                propertyInfo.name = "Id";
                propertyInfo.type = Integer.class;
                break;
            case 12:
                propertyInfo.name = "InternalAccount";
                propertyInfo.type = Integer.class;
                break;
            case 13:
                propertyInfo.name = "Lang";
                propertyInfo.type = Integer.class;
                break;
            case 14:
                propertyInfo.name = "LastName";
                break;
            case 15:
                propertyInfo.name = "LoginId";
                break;
            case 16:
                propertyInfo.name = "Mobile";
                break;
            case 17:
                propertyInfo.name = "Nationality";
                propertyInfo.type = Integer.class;
                break;
            case 18:
                propertyInfo.name = "OrganizationID";
                propertyInfo.type = Integer.class;
                break;
            case 19:
                propertyInfo.name = "Password";
                break;
            case 20:
                propertyInfo.name = "PreferredContact";
                propertyInfo.type = Integer.class;
                break;
            case 21:
                propertyInfo.name = "Salutation";
                propertyInfo.type = Integer.class;
                break;
            case 22:
                propertyInfo.name = "SecretAnswer";
                break;
            case 23:
                propertyInfo.name = "SecretQuestion";
                break;
            case 24:
                propertyInfo.name = "State";
                propertyInfo.type = Integer.class;
                break;

            // Indices 25 to 33 cover the address, phone and employee elements, listed
            // alphabetically from Addr1 to ZIP; getProperty returns null for each of them.
            case 25:
                propertyInfo.name = "Addr1";
                break;
            case 26:
                propertyInfo.name = "Addr2";
                break;
            case 27:
                propertyInfo.name = "City";
                break;
            case 28:
                propertyInfo.name = "EmployeeNo";
                break;
            case 29:
                propertyInfo.name = "Fax";
                break;
            case 30:
                propertyInfo.name = "OtherEmployeeInfo";
                break;
            case 31:
                propertyInfo.name = "Phone";
                break;
            case 32:
                propertyInfo.name = "Site";
                break;
            case 33:
                propertyInfo.name = "ZIP";
                break;
        }

        // element names are sent with the "acc:" namespace prefix
        propertyInfo.name = "acc:" + propertyInfo.name;
    }

    /**
     * Converts the incoming value with toString before the switch, so a null value throws
     * NullPointerException for every index. Indices 1 to 3 go through Integer.parseInt: text such
     * as "12" at index 2 sets acctType to 12, while non-numeric text throws NumberFormatException.
     * Only indices 0 to 3 are handled, and any other index is ignored.
     */
    @Override
    public void setProperty(int index, Object obj) {
        String v = obj.toString();
        switch (index) {
            case 0:
                setTitle(v);
                break;
            case 1:
                setAccountStatus(Integer.parseInt(v));
                break;
            case 2:
                setAcctType(Integer.parseInt(v));
                break;
            case 3:
                setBelongTo(Integer.parseInt(v));
                break;

        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAcctType() {
        return acctType;
    }

    public void setAcctType(int acctType) {
        this.acctType = acctType;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSalutation() {
        return salutation;
    }

    public void setSalutation(int salutation) {
        this.salutation = salutation;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    /**
     * The password, secret question and secret answer are held as Strings and returned unchanged
     * by getProperty at indices 19, 23 and 22.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getNationality() {
        return nationality;
    }

    public void setNationality(int nationality) {
        this.nationality = nationality;
    }

    public String getSecretQuestion() {
        return secretQuestion;
    }

    public void setSecretQuestion(String secretQuestion) {
        this.secretQuestion = secretQuestion;
    }

    public String getSecretAnswer() {
        return secretAnswer;
    }

    public void setSecretAnswer(String secretAnswer) {
        this.secretAnswer = secretAnswer;
    }

    public int getPreferredContact() {
        return preferredContact;
    }

    public void setPreferredContact(int preferredContact) {
        this.preferredContact = preferredContact;
    }

    public int getEducationLevel() {
        return educationLevel;
    }

    public void setEducationLevel(int educationLevel) {
        this.educationLevel = educationLevel;
    }

    public int getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(int dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getInternalAccount() {
        return internalAccount;
    }

    public void setInternalAccount(int internalAccount) {
        this.internalAccount = internalAccount;
    }

    public int getOrganizationID() {
        return organizationID;
    }

    public void setOrganizationID(int organizationID) {
        this.organizationID = organizationID;
    }

    public int getLang() {
        return lang;
    }

    public void setLang(int lang) {
        this.lang = lang;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public int getBelongTo() {
        return belongTo;
    }

    public void setBelongTo(int belongTo) {
        this.belongTo = belongTo;
    }

    /**
     * The accessor names keep the field's lower-case "e" prefix; the value is returned at index 6,
     * which getPropertyInfo names "acc:EIDACardSerialNo".
     */
    public String geteIDACardSerialNo() {
        return eIDACardSerialNo;
    }

    public void seteIDACardSerialNo(String eIDACardSerialNo) {
        this.eIDACardSerialNo = eIDACardSerialNo;
    }

    /**
     * Must equal the highest index named in getPropertyInfo plus one. 34 covers indices 0 to 33,
     * including the nine that getProperty answers with null.
     */
    @Override
    public int getPropertyCount() {
        return 34;
    }


}
