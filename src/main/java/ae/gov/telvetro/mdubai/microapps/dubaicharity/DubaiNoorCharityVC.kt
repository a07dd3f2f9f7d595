/*
 * Configures the shared donation screen from BaseDonationsVC for the Noor Dubai charity by handing
 * it a model of titles, banner, lookup keys and a service type. The screen inflates
 * covid_donation_vc, binds its outer layout here and hands the included inner layout to the base
 * class, then shows the cause label once the base UI is set up.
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

class DubaiNoorCharityVC : BaseDonationsVC<BaseDonationsViewModel>() {

    override fun provideBaseDonationsModel(): BaseDonationsModel {
        // Arguments are positional, so their order must match the BaseDonationsModel constructor;
        // the string keys are passed as they stand.
        return BaseDonationsModel(
            getString(R.string.dubai_noor_charity_title),
            "Lookup_Donation",
            "NoorDubai",
            "Noor",
            SERVICE_TYPE.SERVICE_ID_NOOR_DUBAI,
            "Donations",
            Titles(
                    getString(R.string.dubai_noor_charity_title),
                    R.drawable.banner_noor_charity,
                    getString(R.string.dubai_noor_charity_slogan),
                    getString(R.string.dubai_noor_charity_message),
                    getString(R.string.dubai_noor_charity_subject),
                    getString(R.string.covid_other)
            )
        )


    }


    /**
     * Set only in provideDataBinding; reading it before that call throws, because the ?. used in
     * initUI does not guard an uninitialised lateinit.
     */
    private lateinit var binding: CovidDonationVcBinding
    override fun provideDataBinding(view: View?): ViewDataBinding? {
        //Bind base VC controls
        binding = DataBindingUtil.bind<ViewDataBinding>(view!!.findViewById(R.id.maDonationsLayoutParent))!! as CovidDonationVcBinding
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
