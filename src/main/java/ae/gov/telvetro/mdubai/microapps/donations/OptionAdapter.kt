/*
 * A pager adapter that makes one card fragment per option and passes it only the option's id,
 * which becomes its label. A null list gives a count of 0.
 */
package ae.gov.telvetro.mdubai.microapps.donations

import ae.gov.telvetro.mpay.model.subscription.LookupOption
import ae.gov.telvetro.utils.Validators

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.ixdemex.mdubai.R

/**
 * The donation amounts as cards of a pager, one per lookup option, each showing the option's
 * label (an amount, or the free-amount choice).
 */
class OptionAdapter(private val options: List<LookupOption>?, fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The label is the option's id, not its description; the free-amount entry added by
     * processLookup has both set to the label. options!! is reached only when the count is above
     * 0, so the list is not null here.
     */
    override fun getItem(position: Int): Fragment = OptionFragment.newInstance(options!![position].id)

    override fun getCount(): Int = options?.size ?: 0

    class OptionFragment : Fragment() {

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val view = inflater.inflate(R.layout.zakat_people_view, container, false)
            // The label travels in the arguments under "pos", so it is still there when the state
            // adapter recreates the fragment.
            val option = requireArguments().getString("pos") ?: ""
            val label = view.findViewById<TextView>(R.id.textViewPeople)
            // Labels that are not amounts are drawn smaller.
            if (!Validators.isSignedNumeric(option)) label.textSize = 30f
            label.text = option
            return view
        }

        companion object {
            fun newInstance(option: String): Fragment = OptionFragment().apply {
                arguments = Bundle().apply { putString("pos", option) }
            }
        }
    }
}
