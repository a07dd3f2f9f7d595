/*
 * Configures the shared donation screen for the Tarahum Gaza appeal with its own title, banner and
 * service type, while using the same "Lookup_Donation" key as the Noor screen and the
 * covid_donation_vc layout. Binding happens in provideDataBinding, which must run before initUI
 * because initUI reads the lateinit binding to show the cause label.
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

class TarahumGazaDonation : BaseDonationsVC<BaseDonationsViewModel>(){

    override fun provideBaseDonationsModel() = BaseDonationsModel(getString(R.string.tarahumgaza_charity_title),
            "Lookup_Donation",
            "ALBER",
            "TRAHUM_GAZA",
            SERVICE_TYPE.SERVICE_ID_TARAHUMGAZA,
            "Donations",
            Titles(getString(R.string.tarahumgaza_charity_title), R.drawable.tarahum_gaza,
                    getString(R.string.tarahumgaza_slogan),
                    getString(R.string.tarahumgaza_message),
                    getString(R.string.tarahumgaza_subject),
                    getString(R.string.covid_other)

            ))


    private lateinit var binding: CovidDonationVcBinding


    override fun provideDataBinding(view: View?): ViewDataBinding? {
        //Bind base VC controls
        binding = DataBindingUtil.bind<ViewDataBinding>(view!!.findViewById(R.id.maDonationsLayoutParent))!! as CovidDonationVcBinding


        super.provideDataBinding(binding.maDonationsLayoutIncluded.root)
        return binding
    }

    override fun initUI(view:View){
        super.initUI(view)
        // Set after super.initUI, so it overrides any visibility the base setup gives this label.
        binding?.maDonationsLayoutIncluded?.textViewWhatCause?.visibility = View.VISIBLE
    }

    override fun getLayoutId(): Int {
        return R.layout.covid_donation_vc
    }
}
