/*
 * Lets the user reorder dashboard widgets and returns the result to the fragment that opened it.
 * newInstance stores the widget settings under the "list" key. onViewCreated reads them back,
 * turns them into Items with getItem and gives them to WidgetAdapter. An ItemTouchHelper drives
 * drags, and the GestureCallbacks methods route them between the helper and the adapter. On back
 * press, the adapter's current order becomes a renumbered widget list, which is sent to the target
 * fragment through onActivityResult before the base back handling runs.
 */
package ae.gov.telvetro.mdubai.myaccount.editdashboard

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.WidgetSettingModel
import ae.gov.telvetro.mdubai.myaccount.editdashboard.adapter.WidgetAdapter
import ae.gov.telvetro.mdubai.myaccount.editdashboard.callback.GestureCallbacks
import ae.gov.telvetro.mdubai.myaccount.editdashboard.callback.ItemTouchHelperCallback
import ae.gov.telvetro.mdubai.myaccount.editdashboard.model.Item
import ae.gov.telvetro.mdubai.myaccount.editdashboard.model.getItem

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.FragmentEditDashboardBinding

class EditDashboardFragment : MDubaiBaseFragment(), GestureCallbacks {

    private lateinit var binding: FragmentEditDashboardBinding
    private lateinit var listSorted: List<Item>
    private var adapter: WidgetAdapter? = null


    /**
     * Built with this fragment as its callback; it is attached to the RecyclerView in
     * onViewCreated.
     */
    private val itemTouchHelper = ItemTouchHelper(ItemTouchHelperCallback(this))

    /**
     * Holds the widgets from the arguments, and after back press the renumbered list that is put
     * in the result intent.
     */
    var list = arrayListOf<WidgetSettingModel>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_edit_dashboard
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.lbl_edit_title))
        // Binds the mainContainer child, not the fragment's root view.
        binding = DataBindingUtil.bind(view.findViewById(R.id.mainContainer))!!
        setHasOptionsMenu(true)
        // Must run before getItem so the adapter is built from the passed widgets; with no
        // arguments the list stays empty.
        readArgument()

        listSorted = list.getItem()
        adapter = WidgetAdapter(listSorted, this)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.adapter = adapter


    }

    private fun readArgument() {
        if (arguments != null) {
            list.clear()
            // The list is replaced by the deserialized instance, so the edits in onBackPressed act
            // on that object.
            list = arguments!!.getSerializable("list") as ArrayList<WidgetSettingModel>
        }
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper.startDrag(viewHolder)
    }

    override fun onItemMoved(fromPosition: Int, toPosition: Int): Boolean {
        // Returns the adapter's answer unchanged, so the adapter decides the move.
        return adapter!!.onItemMoved(fromPosition, toPosition)
    }

    override fun onBackPressed(): Boolean {
        listSorted = listOf()
        // The adapter's items reflect the order left by the drags.
        listSorted = adapter!!.getUpdatedItems()

        list.clear()
        var i = 0
        // Items with no widget match neither filter, so they are left out of the returned list.
        val enabledItems = listSorted.filter {
            it.widget?.let {
                return@filter it.isEnabled
            }
            return@filter false
        }.map { it.widget!! }


        val disabledItems = listSorted.filter {
            it.widget?.let {
                return@filter it.isEnabled.not()
            }
            return@filter false
        }.map { it.widget!! }





        // Enabled widgets are numbered first, disabled ones follow
        enabledItems.forEach {
            // Example: with three enabled and two disabled widgets, the enabled ones get sortID 1
            // to 3 in adapter order and the disabled ones get 4 and 5.
            it.sortID = ++i
            list.add(it)
        }
        disabledItems.forEach {
            it.sortID = ++i
            list.add(it)
        }


        // With no target fragment nothing is sent back, but list has still been rewritten.
        targetFragment?.let {
            val i = Intent()
            i.putExtra("list", list)
            val requestCode = targetRequestCode
            it.onActivityResult(requestCode, Activity.RESULT_OK, i)
        }
        return super.onBackPressed()
    }

    companion object {
        fun newInstance(child: ArrayList<WidgetSettingModel>): EditDashboardFragment {
            val bundle = Bundle()
            // This key must match the one readArgument reads.
            bundle.putSerializable("list", child)
            val fragment = EditDashboardFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
