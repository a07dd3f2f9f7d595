/*
 * Holds one customer profile as a plain bean with no checks: every setter stores its argument as
 * given and every getter returns the field, so nulls pass straight through. Only getDisplayDob
 * derives a value. nationalityCode and analyticsId have getters but no setters, and nothing in the
 * class writes them, so they keep whatever a deserializer filled in, or else null.
 */
package ae.gov.telvetro.mpay.model.registration;

import ae.gov.telvetro.mpay.model.UserClassification;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * An mPay customer profile, as the subscription service returns it and as registration sends it
 * (JSON keys are the field names). The ids (nationality, city, language) are lookup ids.
 */
public class Customer {

    private String emailAddress;
    private String mobileNumber;
    private String fullName;
    private String nationalId;
    private String nationalityId;
    private String nationalityCode;
    private String cityId;
    private String address;
    /**
     * A mutable Date held by reference: the getter and setter share the caller's instance, so
     * changing that Date afterwards also changes this profile's birth date.
     */
    private Date birthDate;
    /**
     * smsLanguageId, like cityId and nationalityId, is stored as text and is not checked against
     * any lookup list.
     */
    private String smsLanguageId;
    private String customerTypeId;
    private String password;
    private String deviceId;
    /**
     * The question id and its answer are stored as separate strings, and nothing here checks that
     * an answer comes with a question.
     */
    private String challengeQuestionId;
    private String challengeAnswer;
    private String analyticsId;
    /**
     * The three flags below stay false until they are set or deserialized.
     */
    private boolean guestCustomer;
    private boolean pushNotificationEnabled;
    private boolean activate;
    /**
     * Null until set; the getter returns the stored object itself, not a copy.
     */
    private UserClassification userClassification;

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getNationalId() {
        return nationalId;
    }

    public void setNationalId(String nationalId) {
        this.nationalId = nationalId;
    }

    public String getNationalityId() {
        return nationalityId;
    }

    public void setNationalityId(String nationalityId) {
        this.nationalityId = nationalityId;
    }

    public String getNationalityCode() {
        return nationalityCode;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
    }

    /**
     * The birth date in pattern (English digits; "d MMM yyyy" when pattern is null), or null when
     * there is none.
     */
    public String getDisplayDob(String pattern) {
        // A profile without a birth date yields null, so callers must handle that before showing
        // the text.
        if (birthDate == null)
            return null;
        // A new formatter is built on each call; it uses the device's default time zone, and it
        // uses English month names and digits whatever the app's language. For example, a birth
        // date of 5 March 1990 formats as "5 Mar 1990" with the default pattern, or as
        // "05/03/1990" with "dd/MM/yyyy". An invalid pattern makes SimpleDateFormat throw
        // IllegalArgumentException.
        return new SimpleDateFormat(pattern == null ? "d MMM yyyy" : pattern, Locale.ENGLISH).format(birthDate);
    }

    public String getSmsLanguageId() {
        return smsLanguageId;
    }

    public void setSmsLanguageId(String smsLanguageId) {
        this.smsLanguageId = smsLanguageId;
    }

    public String getCustomerTypeId() {
        return customerTypeId;
    }

    public void setCustomerTypeId(String customerTypeId) {
        this.customerTypeId = customerTypeId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getChallengeQuestionId() {
        return challengeQuestionId;
    }

    public void setChallengeQuestionId(String challengeQuestionId) {
        this.challengeQuestionId = challengeQuestionId;
    }

    public String getChallengeAnswer() {
        return challengeAnswer;
    }

    public void setChallengeAnswer(String challengeAnswer) {
        this.challengeAnswer = challengeAnswer;
    }

    public String getAnalyticsId() {
        return analyticsId;
    }

    public boolean isGuestCustomer() {
        return guestCustomer;
    }

    public void setGuestCustomer(boolean guestCustomer) {
        this.guestCustomer = guestCustomer;
    }

    public boolean isPushNotificationEnabled() {
        return pushNotificationEnabled;
    }

    public void setPushNotificationEnabled(boolean pushNotificationEnabled) {
        this.pushNotificationEnabled = pushNotificationEnabled;
    }

    public boolean isActivate() {
        return activate;
    }

    public void setActivate(boolean activate) {
        this.activate = activate;
    }

    public UserClassification getUserClassification() {
        return userClassification;
    }

    public void setUserClassification(UserClassification userClassification) {
        this.userClassification = userClassification;
    }
}
