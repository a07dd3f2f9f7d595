/*
 * Sets up the shared donation screen for the Beit Al Khair donation. provideBaseDonationsModel
 * gives the base class a model built from the screen's title, fixed strings, a service type and a
 * Titles. provideDataBinding binds this screen's own layout and hands the included donation layout
 * to the base class, which then runs the flow on that model.
 */
package ae.gov.telvetro.mdub;

import ae.gov.telvetro.mdubai.microapps.donations.BaseDonationsModel;
import ae.gov.telvetro.mdubai.microapps.donations.BaseDonationsVC;
import ae.gov.telvetro.mdubai.microapps.donations.BaseDonationsViewModel;
import ae.gov.telvetro.mdubai.microapps.donations.Titles;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;
import com.ixdemex.mdubai.databinding.MaBeitAlKharDonationVcBinding;

/**
 * The Beit Al Khair donation (service code DNBAKDonate) of the campaign donations (entity
 * DONATION), on its layout ma_beit_al_khar_donation_vc: an amount of the donation lookup chosen or
 * typed, then paid.
 */
public class BeitAlKhairDonationVC extends BaseDonationsVC<BaseDonationsViewModel> {
    private MaBeitAlKharDonationVcBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.ma_beit_al_khar_donation_vc;
    }

    @NonNull
    @Override
    public BaseDonationsModel provideBaseDonationsModel() {
        return new BaseDonationsModel(getString(R.string.beit_al_khair_title), "Lookup_DonationAmount", "DONATION",
                "DNBAKDonate", SERVICE_TYPE.SERVICE_ID_BAKS_DONATE, "Donations",
                new Titles(getString(R.string.beit_al_khair_title), R.drawable.microapp_icon_service_2236, "", "", "",
                        getString(R.string.covid_other)), "");
    }

    @Override
    public ViewDataBinding provideDataBinding(View view) {
        // The outer layout is bound here and kept in binding. The base class gets only the root of
        // the included donation layout, so both bindings exist, and the outer one is returned.
        binding = DataBindingUtil.bind(view.findViewById(R.id.maDonationsLayoutParent));
        super.provideDataBinding(binding.maDonationsLayoutIncluded.getRoot());
        return binding;
    }
}
