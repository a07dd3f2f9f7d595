/*
 * Shows a more-info screen: onViewCreated sets the title and then initUI binds the layout's main
 * container and applies text styles to its title and description; no data is loaded here.
 */
package ae.gov.telvetro.mdubai.microapps.zakatfund

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment
import ae.gov.telvetro.mdubai.appbase.ui.body1Semibold
import ae.gov.telvetro.mdubai.appbase.ui.body2

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.ZakatInfoVcBinding

class ZakatInfoVC : MDubaiBaseFragment() {
    lateinit var binding: ZakatInfoVcBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(getString(R.string.more_info))
        initUI(view)

    }

    private fun initUI(view: View) {
        // A null binding from bind is turned into an exception by the !!.
        binding = DataBindingUtil.bind(view.findViewById<View>(R.id.mainContainer))!!
        binding.textViewTitle.body1Semibold()
        binding.textViewDesc.body2()
    }

    override fun getLayoutId() = R.layout.zakat_info_vc
}
