package ae.gov.telvetro.mdubai.appbase.trivia.view.fragment

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager
import ae.gov.telvetro.utils.LocalizationUtility

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.ixdemex.mdubai.R

/**
 * The trivia challenge, pushed by CategoryServicesVC2 once the trivia check lets the user take part.
 * Nothing in the tree says more of it than its name and opener, so it shows the service that was
 * opened (ServicesManager's current service): its name and description.
 */
class TriviaFragment : MDubaiBaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.trivia_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val service = ServicesManager.getCurrentService() ?: return
        setTitle(service.name)
        view.findViewById<TextView>(R.id.textViewTitle).text = service.name
        val description = if (LocalizationUtility.isArabic()) service.descAR else service.descEN
        view.findViewById<TextView>(R.id.textViewDesc).text = if (description.isNullOrEmpty()) service.shortDes else description
    }
}
