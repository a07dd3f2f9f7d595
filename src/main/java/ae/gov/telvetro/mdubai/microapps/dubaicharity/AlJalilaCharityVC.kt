/*
 * Sets up the shared donations screen for this charity. It reuses the covid_donation_vc layout and
 * supplies the charity's codes, service type and display texts as a BaseDonationsModel.
 * provideDataBinding must run before initUI reads binding.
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

class AlJalilaCharityVC : BaseDonationsVC<BaseDonationsViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.covid_donation_vc
    }

    /**
     * Set only in provideDataBinding; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CovidDonationVcBinding

    override fun initUI(view: View) {
        super.initUI(view)
        binding.maDonationsLayoutIncluded.textViewWhatCause.visibility = View.VISIBLE
    }

    /**
     * The arguments are positional, so their order must match the BaseDonationsModel constructor;
     * the same title string also opens the Titles values.
     */
    override fun provideBaseDonationsModel(): BaseDonationsModel = BaseDonationsModel(
        getString(R.string.dubai_jalila_charity_title), "Lookup_Donation",
        "AJF",
        "JF",
        SERVICE_TYPE.SERVICE_ID_JALILA,
        "Donations",
        Titles(
            getString(R.string.dubai_jalila_charity_title),
            R.drawable.banner_al_jalila,
            getString(R.string.dubai_jalila_charity_slogan),
            getString(R.string.dubai_jalila_charity_message),
            getString(R.string.dubai_jalila_charity_subject),
            getString(R.string.covid_other)
        )
    )

    override fun provideDataBinding(view: View?): ViewDataBinding {
        // Ignores the view parameter and searches from requireView(); the trailing !! throws
        // NullPointerException if bind returns null.
        binding = DataBindingUtil.bind(requireView().findViewById(R.id.maDonationsLayoutParent))!!
        // The base class gets the root of the included donations layout, while the outer binding
        // is returned.
        super.provideDataBinding(binding.maDonationsLayoutIncluded.root)
        return binding
    }
}
