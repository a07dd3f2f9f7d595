/*
 * Sets up the Million Meals donation screen on top of the shared donation screen.
 * provideBaseDonationsModel supplies the campaign's fixed lookup, entity and service codes, plus
 * its localized titles and banner. provideDataBinding binds the outer layout, hands the included
 * donation layout to the base and relabels the amount as a meal amount. initUI then shows the
 * cause text.
 */
package ae.gov.telvetro.mdubai.microapps.millionmeals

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

class MillionsMealsDonationVC : BaseDonationsVC<BaseDonationsViewModel>() {

	/**
	 * Assigned only in provideDataBinding. initUI reads it, so reading it before the binding is
	 * made throws UninitializedPropertyAccessException.
	 */
	private lateinit var binding : MaInmatesDonationVcBinding

	override fun getLayoutId(): Int {
		return R.layout.ma_inmates_donation_vc
	}

	override fun initUI(view: View) {
		super.initUI(view)

		binding.maDonationsLayoutIncluded.textViewWhatCause.visibility = View.VISIBLE
	}

	override fun provideBaseDonationsModel(): BaseDonationsModel {
		// serviceCode and nickName share one code. serviceId is the numeric id of serviceType
		// written as text.
		return BaseDonationsModel(
			title = getString(R.string.million_meals_title),
			lookUpIdName = "Lookup_Donation_MMeals",
			entityId = "MBRHC",
			serviceCode = "100MMEALS",
			serviceType = SERVICE_TYPE.SERVICE_ID_MILLION_MEALS,
			nickName = "100MMEALS",
			titles = Titles(
				title = getString(R.string.million_meals_title),
				bannerImage = R.drawable.banner_million_meals,
				slogan = getString(R.string.million_meals_slogan),
				campaignMessage = getString(R.string.million_meals_campaign_message),
                subjectMessage = getString(R.string.million_meals_subject),
				other = getString(R.string.covid_other)
			),
			serviceId = SERVICE_TYPE.SERVICE_ID_MILLION_MEALS.id.toString()
		)
	}

	override fun provideDataBinding(view : View?) : ViewDataBinding{
		// Binds from the maDonationsLayoutParent view rather than the root. A null view or binding
		// throws, and the cast needs that view's layout to yield a MaInmatesDonationVcBinding.
		val viewBinding= DataBindingUtil.bind<ViewDataBinding>(view!!.findViewById(R.id.maDonationsLayoutParent))
		binding= viewBinding!! as MaInmatesDonationVcBinding
		// The base receives only the root of the included donation layout, not the outer view.
		super.provideDataBinding(binding.maDonationsLayoutIncluded.root)
		binding.maDonationsLayoutIncluded.textViewDonationAmountLabel.text=getString(R.string.meal_amount)
		return binding
	}
}
