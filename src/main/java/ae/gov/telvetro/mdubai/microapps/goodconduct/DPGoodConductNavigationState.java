/*
 * Holds the state of the good-conduct flow: the application, its status, payment, certificate, a
 * reference string and a timestamp, each set and read by callers as the flow moves on. The two
 * boolean checks pair a null test with the held object's own flag, so an unset status or payment
 * reads as false rather than throwing. The reference getter never returns null.
 */
package ae.gov.telvetro.mdubai.microapps.goodconduct;

import ae.gov.telvetro.mdubai.appbase.fragmentnav.NavigationState;
import ae.gov.telvetro.mdubai.microapps.goodconduct.certificate.GoodConductCertificate;
import ae.gov.telvetro.mdubai.microapps.goodconduct.data.GoodConductApplication;
import ae.gov.telvetro.mdubai.microapps.goodconduct.data.GoodConductPayment;
import ae.gov.telvetro.mdubai.microapps.goodconduct.data.GoodConductStatus;

import android.os.Parcel;

public class DPGoodConductNavigationState extends NavigationState {

    private GoodConductApplication application;
    private GoodConductStatus status;
    private GoodConductPayment payment;
    /**
     * Stays 0 until setTimestamp is called; nothing here sets it from the clock.
     */
    private long timestamp;
    private String reference;
    private GoodConductCertificate certificate;

    /**
     * Goes through getApplication, so it tracks whatever that getter returns.
     */
    public boolean hasApplication() {
        return getApplication() != null;
    }

    /**
     * False both when no status has been set and when the set status reports inactive.
     */
    public boolean isStatusActive() {
        return status != null && status.isActive();
    }


    /**
     * False both when no payment has been set and when the set payment reports not done.
     */
    public boolean isPaymentDone() {
        return payment != null && payment.isDone();
    }

    public GoodConductApplication getApplication() {
        return application;
    }

    public void setApplication(GoodConductApplication application) {
        this.application = application;
    }

    public void setStatus(GoodConductStatus status) {
        this.status = status;
    }

    public GoodConductStatus getStatus() {
        return status;
    }

    public void setPayment(GoodConductPayment payment) {
        this.payment = payment;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Falls back to the literal "2" while no reference has been set, so callers can use the result
     * without a null check.
     */
    public String getReference() {
        if(reference==null){
            return "2";
        }
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setCertificate(GoodConductCertificate certificate) {
        this.certificate = certificate;
    }

    public GoodConductCertificate getCertificate() {
        return certificate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing is written to the parcel.
    }


}
