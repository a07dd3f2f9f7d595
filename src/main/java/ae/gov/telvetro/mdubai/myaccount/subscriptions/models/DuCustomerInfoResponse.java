package ae.gov.telvetro.mdubai.myaccount.subscriptions.models;

import ae.gov.telvetro.utils.DSGMatcher;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * du's customer records of an Emirates ID: each customer with its contracts (the mobile or line
 * number, its service type, prepaid or postpaid).
 */
public class DuCustomerInfoResponse {

    @SerializedName("customerList")
    private List<CustomerList> customerList;

    public List<CustomerList> getCustomerList() {
        return customerList == null ? new ArrayList<>() : customerList;
    }

    /** A du customer; it matches an mPay account by any of its contracts' numbers. */
    public static class CustomerList implements DSGMatcher {

        @SerializedName("customerId")
        private String customerId;

        @SerializedName("contractList")
        private List<ContractList> contractList;

        public List<ContractList> getContractList() {
            return contractList;
        }

        @Override
        public List<String> valuesMatcher() {
            List<String> values = new ArrayList<>();
            if (contractList != null) {
                for (ContractList contract : contractList) {
                    values.add(contract.getContractNumber());
                }
            }
            return values;
        }

        public static class ContractList {

            @SerializedName("contractNumber")
            private String contractNumber;

            @SerializedName("serviceType")
            private String serviceType;

            @SerializedName("paymentType")
            private String paymentType;

            public String getContractNumber() {
                return contractNumber;
            }

            public String getServiceType() {
                return serviceType;
            }

            public boolean isPrepaid() {
                return "PREPAID".equalsIgnoreCase(paymentType);
            }
        }
    }
}
