package ae.gov.telvetro.mdubai.microapps.dewaservices.movein;

import ae.gov.telvetro.mdubai.microapps.dewaservices.StepsBaseFragment;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSCustomerDetailResponse.ResponseBean.GetCustomerDetailsResponseBean.CustomerDetailsBean.BusinessPartnerDetailBean;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Step 2 of an owner's move in: the details of the business partner chosen in the account step,
 * as DEWA holds them, confirmed by the customer.
 */
public class DewaMoveInPersonalDetailVC extends StepsBaseFragment {

    private static final String DATA = "MOVE_IN_DATA";
    private DSMoveInData moveInData;

    public static DewaMoveInPersonalDetailVC newInstance(DSMoveInData moveInData) {
        Bundle args = new Bundle();
        args.putParcelable(DATA, moveInData);
        DewaMoveInPersonalDetailVC fragment = new DewaMoveInPersonalDetailVC();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        moveInData = getArguments().getParcelable(DATA);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ma_dewa_move_in_details_vc;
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
    protected int getTotalSteps() {
        return moveInData.getTotalSteps();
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
        ((ListView) view.findViewById(R.id.listViewDetails)).setAdapter(new SimpleAdapter(getActivity(), rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "value"}, new int[]{android.R.id.text1, android.R.id.text2}));
        view.findViewById(R.id.buttonNxt).setOnClickListener(v -> {
            // The partner comes with the validated account step; before it there is nothing to confirm.
            if (moveInData.getBusinessPartnerDetailBean() != null) {
                moveInData.setPersonalDetailsAdded(true);
                gotoPreviousFragmentWithOutDelay();
            }
        });
    }

    private void addRow(List<Map<String, String>> rows, int title, String value) {
        Map<String, String> row = new HashMap<>();
        row.put("title", getString(title));
        row.put("value", value);
        rows.add(row);
    }
}
