package ae.gov.telvetro.mdubai.microapps.dewaservices.movein;

import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSCustomerDetailResponse.ResponseBean.GetCustomerDetailsResponseBean.CustomerDetailsBean.BusinessPartnerDetailBean;

import android.os.Bundle;
import android.view.View;

import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Step 2 of an owner's move in: the details of the business partner chosen in the account step,
 * as DEWA holds them, confirmed by the customer.
 */
public class DewaMoveInPersonalDetailVC extends DewaMoveInDetailsVC {

    public static DewaMoveInPersonalDetailVC newInstance(DSMoveInData moveInData) {
        return withData(new DewaMoveInPersonalDetailVC(), moveInData);
    }

    @Override
    protected String getStepTitle() {
        return getString(R.string.lbl_ds_personal_details);
    }

    @Override
    protected int getStepNo() {
        return 2;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.lbl_ds_activation_of_supply));
        BusinessPartnerDetailBean partner = moveInData.getBusinessPartnerDetailBean();
        List<Map<String, String>> rows = new ArrayList<>();
        if (partner != null) {
            addRow(rows, R.string.lbl_ds_name, partner.getBpname());
            addRow(rows, R.string.lbl_ds_business_partner_number, partner.getBusinesspartnernumber());
            addRow(rows, R.string.lbl_ds_email, partner.getEmail());
            addRow(rows, R.string.lbl_ds_mobile, partner.getMobilenumber());
            addRow(rows, R.string.lbl_ds_nationality, partner.getNationalityLocale());
        }
        showRows(view, rows);
        view.findViewById(R.id.buttonNxt).setOnClickListener(v -> {
            // The partner comes with the validated account step; before it there is nothing to confirm.
            if (moveInData.getBusinessPartnerDetailBean() != null) {
                moveInData.setPersonalDetailsAdded(true);
                gotoPreviousFragmentWithOutDelay();
            }
        });
    }
}
