/*
 * Parcelable request holding a list of bills, written and read as one typed list so that it can
 * travel in an Intent. The bills keep their order through the parcel.
 */
package ae.belvatro.librarypayment.inputmodel;

import ae.gov.telvetro.mpay.model.payment.ServiceBills;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * A payment of mPay service bills: each ServiceBills names a service and the accounts of it to
 * pay, with their amounts.
 */
public class EPayPaymentRequest implements PaymentRequest {

    /**
     * Starts empty, but setBills or the parcel constructor can replace it. createTypedArrayList
     * gives null when a null list was written.
     */
    private List<ServiceBills> bills = new ArrayList<>();

    public EPayPaymentRequest() {
    }

    protected EPayPaymentRequest(Parcel in) {
        // Has to read exactly what writeToParcel writes: a single typed list.
        bills = in.createTypedArrayList(ServiceBills.CREATOR);
    }

    public static final Creator<EPayPaymentRequest> CREATOR = new Creator<EPayPaymentRequest>() {
        @Override
        public EPayPaymentRequest createFromParcel(Parcel in) {
            return new EPayPaymentRequest(in);
        }

        @Override
        public EPayPaymentRequest[] newArray(int size) {
            return new EPayPaymentRequest[size];
        }
    };

    public List<ServiceBills> getBills() {
        return bills;
    }

    public void setBills(List<ServiceBills> bills) {
        this.bills = bills;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a null marker and read back as null.
        dest.writeTypedList(bills);
    }
}
