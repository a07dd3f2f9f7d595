/*
 * Lists the Year of Tolerance donation types and opens a donation form for the one tapped. The
 * list is read once from YotDonationTypeBusiness when the view is created, and each row shows the
 * type's name through a data-bound cell. A tap puts the tapped model, as a Parcelable under
 * DONATION_TYPE, into the arguments of the nested YotDonationVC. YotDonationVC reads it back with
 * requireArguments, so it must always be opened with that argument. It then builds the
 * BaseDonationsModel that the shared donations screen runs on.
 */
package ae.gov.telvetro.mdubai.microapps.yearoftolerance;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.microapps.donations.BaseDonationsModel;
import ae.gov.telvetro.mdubai.microapps.donations.BaseDonationsVC;
import ae.gov.telvetro.mdubai.microapps.donations.BaseDonationsViewModel;
import ae.gov.telvetro.mdubai.microapps.donations.Titles;
import ae.gov.telvetro.mdubai.microapps.yearoftolerance.business.YotDonationTypeBusiness;
import ae.gov.telvetro.mdubai.microapps.yearoftolerance.model.YotDonationTypeModel;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;
import com.ixdemex.mdubai.databinding.CovidDonationVcBinding;
import com.ixdemex.mdubai.databinding.YotDonationTypeCellBinding;
import com.ixdemex.mdubai.databinding.YotDonationTypeVcBinding;

import java.util.List;

/**
 * Year of Tolerance: the donation types of the bundled yot_donation_types (YotDonationTypeBusiness);
 * a type chosen opens its donation, an amount chosen or typed and paid to the type's service.
 */
public class YotDonationTypeVC extends MDubaiBaseFragment {

    /**
     * Key shared by the list's click handler and YotDonationVC for the chosen type.
     */
    private static final String DONATION_TYPE = "DONATION_TYPE";

    @Override
    public int getLayoutId() {
        return R.layout.yot_donation_type_vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.yot_title));
        YotDonationTypeVcBinding binding = DataBindingUtil.bind(view.findViewById(R.id.yotDonationTypesParent));
        // The same final list backs the adapter and the click handler, so an adapter position
        // indexes it directly.
        final List<YotDonationTypeModel> types = new YotDonationTypeBusiness().getDonationTypesList(getActivity());
        // Resource id 0 is passed because getView is overridden and inflates its own cell, so
        // ArrayAdapter never inflates a layout itself.
        binding.listViewDonationTypes.setAdapter(new ArrayAdapter<YotDonationTypeModel>(getActivity(), 0, types) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // A recycled row was inflated here through the cell binding, so getBinding returns
                // that binding. A new row is inflated without attaching it, because the list view
                // adds it.
                YotDonationTypeCellBinding cell = convertView == null
                        ? YotDonationTypeCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                        : DataBindingUtil.getBinding(convertView);
                cell.textViewDonationType.setText(getItem(position).getDonationType());
                return cell.getRoot();
            }
        });
        binding.listViewDonationTypes.setOnItemClickListener((parent, row, position, id) -> {
            Bundle bundle = new Bundle();
            // For example, tapping the third row puts types.get(2) into the bundle.
            bundle.putParcelable(DONATION_TYPE, types.get(position));
            gotoFragment(YotDonationVC.class, bundle);
        });
    }

    /**
     * The donation of one type: its service (serviceCode of the entity serviceProviderCode) and
     * the donation amounts, on the donations form.
     */
    public static class YotDonationVC extends BaseDonationsVC<BaseDonationsViewModel> {
        private CovidDonationVcBinding binding;

        @Override
        public int getLayoutId() {
            return R.layout.covid_donation_vc;
        }

        @NonNull
        @Override
        public BaseDonationsModel provideBaseDonationsModel() {
            // Throws if the fragment has no arguments. If DONATION_TYPE is absent, type is null
            // and the next line fails.
            YotDonationTypeModel type = requireArguments().getParcelable(DONATION_TYPE);
            // The type's name is passed twice, as the first argument and as the first Titles
            // value. The other Titles texts are empty strings except the covid_other label.
            return new BaseDonationsModel(type.getDonationType(), "Lookup_DonationAmount", type.getServiceProviderCode(),
                    type.getServiceCode(), SERVICE_TYPE.SERVICE_ID_YEAR_OF_TOLERANCE, "Donations",
                    new Titles(type.getDonationType(), R.drawable.microapp_icon_service_1144, "", "", "", getString(R.string.covid_other)), "");
        }

        @Override
        public ViewDataBinding provideDataBinding(View view) {
            // The outer covid layout's binding is kept in the field. The base class is given the
            // root of the included donations layout to bind, while this method returns the outer
            // binding.
            binding = DataBindingUtil.bind(view.findViewById(R.id.maDonationsLayoutParent));
            super.provideDataBinding(binding.maDonationsLayoutIncluded.getRoot());
            return binding;
        }
    }
}
