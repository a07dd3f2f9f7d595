/*
 * Supplies the inmates donation screen to the shared donations flow: BaseDonationsVC gets its
 * layout, its configuration model and its data binding from these overrides. The outer layout is
 * bound on its parent view, and the root of the included donations layout goes to the base class's
 * provideDataBinding. This method still returns the outer binding.
 */
package ae.gov.telvetro.mdubai.microapps.inmatedonations

import ae.gov.telvetro.mdubai.microapps.donations.BaseDonationsModel
import ae.gov.telvetro.mdubai.microapps.donations.BaseDonationsVC
import ae.gov.telvetro.mdubai.microapps.donations.BaseDonationsViewModel
import ae.gov.telvetro.mdubai.microapps.donations.Titles
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.MaInmatesDonationVcBinding

/**
 * The inmates donation (service code IDonations) of the campaign donations (entity DONATION), on its
 * layout ma_inmates_donation_vc: an amount of the donation lookup chosen or typed, then paid.
 */
class InmatesDonationVC : BaseDonationsVC<BaseDonationsViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.ma_inmates_donation_vc
    }

    /**
     * Set only in provideDataBinding. Because it is lateinit, reading it before that call throws.
     */
    private lateinit var binding: MaInmatesDonationVcBinding

    override fun provideBaseDonationsModel(): BaseDonationsModel = BaseDonationsModel(
        getString(R.string.inmates_donation_title), "Lookup_DonationAmount",
        "DONATION",
        "IDonations",
        SERVICE_TYPE.SERVICE_ID_INMATE_DONATE,
        "Donations",
        Titles(
            getString(R.string.inmates_donation_title),
            R.drawable.microapp_icon_service_2235,
            other = getString(R.string.covid_other)
        )
    )

    override fun provideDataBinding(view: View?): ViewDataBinding {
        // Both non-null assertions throw if the view is null or if no binding can be made from
        // maDonationsLayoutParent.
        binding = DataBindingUtil.bind(view!!.findViewById(R.id.maDonationsLayoutParent))!!
        // The base class gets the included layout's root, not the outer view passed in.
        super.provideDataBinding(binding.maDonationsLayoutIncluded.root)
        return binding
    }
}
