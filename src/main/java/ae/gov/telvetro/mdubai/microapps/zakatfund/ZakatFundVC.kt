/*
 * Sets up a zakat type selection screen: money zakat starts ticked and stays ticked, gold and
 * silver rows are disabled, unticked, dimmed and labelled as coming soon, and the pay button moves
 * on to the calculation screen. onViewCreated sets the title first and then calls initUI, which
 * binds the layout's main container and configures each row through that binding.
 */
package ae.gov.telvetro.mdubai.microapps.zakatfund

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment
import ae.gov.telvetro.mdubai.appbase.ui.secondaryTextColor
import ae.gov.telvetro.mdubai.appbase.ui.subtitle1Semibild

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.ZakatFundVcBinding

class ZakatFundVC : MDubaiBaseFragment() {
    lateinit var binding: ZakatFundVcBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(getString(R.string.zakat))
        initUI(view)

    }

    private fun initUI(view: View) {
        // bind returns null when the view carries no data binding, and the !! turns that into an
        // exception; binding is lateinit, so reading it before this line also throws.
        binding = DataBindingUtil.bind(view.findViewById<View>(R.id.mainContainer))!!
        binding.textViewHeader.subtitle1Semibild()
        binding.textViewHeader.secondaryTextColor()

        binding.layoutCheckBoxZakat.checkbox.isChecked = true
        binding.layoutCheckBoxZakat.textViewTitle.text = getString(R.string.zakat_on_money)
        // Zakat on money is mandatory, so the box cannot be unchecked
        binding.layoutCheckBoxZakat.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isChecked) {
                // Setting the box back to checked fires this listener again with isChecked true,
                // which does nothing, so it does not loop.
                buttonView.isChecked = true
            }
        }
        binding.layoutCheckBoxGold.checkbox.isEnabled = false
        binding.layoutCheckBoxGold.checkbox.isChecked = false
        binding.layoutCheckBoxGold.textViewTitle.text = getString(R.string.zakat_on_gold)
        binding.layoutCheckBoxGold.textViewValue.text = getString(R.string.coming_soon)
        binding.layoutZakatOnGold.alpha = .5f
        binding.layoutCheckBoxSilver.checkbox.isEnabled = false
        binding.layoutCheckBoxSilver.checkbox.isChecked = false
        binding.layoutCheckBoxSilver.textViewTitle.text = getString(R.string.zakat_on_silver)
        binding.layoutCheckBoxSilver.textViewValue.text = getString(R.string.coming_soon)
        binding.layoutZakatOnSilver.alpha = .5f

        binding.btnPay.setOnClickListener {
            navigationFragment.pushFragment(ZakatFundCalculationVC(), true)
        }

    }

    override fun getLayoutId() = R.layout.zakat_fund_vc
}
