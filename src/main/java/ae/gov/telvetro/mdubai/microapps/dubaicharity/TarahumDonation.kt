/*
 * Configures the shared donation screen for the Tarahum charity, supplying its titles, banner,
 * lookup keys and service type to BaseDonationsVC. It reuses the covid_donation_vc layout and the
 * same binding steps as the other two charity screens here, which differ only in their model
 * values.
 */
package ae.gov.telvetro.mdubai.microapps.dubaicharity

import ae.gov.telvetro.mdubai.microapps.donations.BaseDonationsModel
import ae.gov.telvetro.mdubai.microapps.donations.BaseDonationsVC
import ae.gov.telvetro.mdubai.microapps.donations.BaseDonationsViewModel
import ae.gov.telvetro.mdubai.microapps.donations.Titles
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.CovidDonationVcBinding

class TarahumDonation : BaseDonationsVC<BaseDonationsViewModel>() {

    override fun provideBaseDonationsModel() = BaseDonationsModel(
        getString(R.string.tarahum_charity_title),
        "Lookup_Donation_TrahumD",
        "TARAHUM",
        "TARAHUMDN",
        SERVICE_TYPE.SERVICE_ID_TARAHUM,
        "Donations",
        Titles(
            getString(R.string.tarahum_charity_title), R.drawable.tarahum_banner,
            getString(R.string.tarahum_slogan),
            getString(R.string.tarahum__message),
            getString(R.string.tarahum_subject),
            getString(R.string.covid_other)

        )
    )


    private lateinit var binding: CovidDonationVcBinding


    override fun provideDataBinding(view: View?): ViewDataBinding? {
        //Bind base VC controls
        binding = DataBindingUtil.bind<ViewDataBinding>(view!!.findViewById(R.id.maDonationsLayoutParent))!! as CovidDonationVcBinding


        // The base class receives the included layout's root, not the outer view, so its own
        // controls bind to the inner layout while this class keeps the outer binding.
        super.provideDataBinding(binding.maDonationsLayoutIncluded.root)
        return binding
    }

    override fun initUI(view:View){
        super.initUI(view)
        binding?.maDonationsLayoutIncluded?.textViewWhatCause?.visibility = View.VISIBLE
    }

    override fun getLayoutId(): Int {
        return R.layout.covid_donation_vc
    }
}
