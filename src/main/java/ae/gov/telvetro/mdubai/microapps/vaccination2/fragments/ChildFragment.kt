/*
 * Shows the user's children for the vaccination service and routes to the add, edit and
 * vaccination-details screens. onViewCreated binds the layout, builds the view model, attaches
 * observers and then starts the load, so LiveData emissions drive the list, deletions, errors and
 * the empty-state popup. Screens pushed from here report back through onActivityResult, using the
 * request codes that the two navigate methods set. The isEditing flag is shared by the fragment,
 * the current adapter and the options menu: while it is on, tapping a row opens the edit form
 * instead of the details screen.
 */
package ae.gov.telvetro.mdubai.microapps.vaccination2.fragments

import ae.gov.telvetro.communication.FragmentMessages
import ae.gov.telvetro.fragmentnavigation.UIBaseFragment
import ae.gov.telvetro.mdubai.appbase.DividerItemDecoration
import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment
import ae.gov.telvetro.mdubai.appbase.VMFactory
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData
import ae.gov.telvetro.mdubai.microapps.dpfines.interfaces.Deletable
import ae.gov.telvetro.mdubai.microapps.vaccination.model.ChildModel
import ae.gov.telvetro.mdubai.microapps.vaccination2.viewmodels.ChildrenFragmentViewModel
import ae.gov.telvetro.ui.AlertView
import ae.gov.telvetro.utils.OnItemClickListener
import ae.gov.belvatro.journeyflow.customviews.popupui.ComponentMessageType
import ae.gov.belvatro.journeyflow.customviews.popupui.PopupUI

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.MaVaccinationChildListVcV2Binding
import com.squareup.otto.Bus

import java.util.ArrayList

class ChildFragment : MDubaiBaseFragment() {

    private var childAdapter: ChildrenAdapter? = null
    private var viewNoRecords: PopupUI? = null
    private  var binding: MaVaccinationChildListVcV2Binding? = null
    private lateinit var  viewModel: ChildrenFragmentViewModel
    /**
     * Copied into the adapter whenever it changes. It also picks the Edit/Done menu title and what
     * a row tap opens.
     */
    private var isEditing: Boolean = false


    /**
     * This fragment creates its own Bus, registers with it in createUI and passes it to each
     * ChildrenAdapter it builds.
     */
    private val bus = Bus()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        binding =
            DataBindingUtil.bind(view.findViewById<View>(R.id.mainContainer))
        // activity!! throws if the fragment is not attached to an activity when its view is
        // created.
        viewModel = ViewModelProvider(this, VMFactory( ChildrenFragmentViewModel(activity!!.application))).get(ChildrenFragmentViewModel::class.java)
        // Observers are attached before fetchData calls fetchChildren, so no emission from the
        // load is missed.
        createUI()
        addObservers()
        fetchData()
    }

    override fun getLayoutId(): Int {
     return R.layout.ma_vaccination_child_list_vc_v2
    }

    // Request codes: 101 add child, 102 edit child, 103 vaccination details, 104 delete child
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Code 101 is a newly added child, which is appended to the list. child!! throws if
            // the result carries no CHILD extra. Edit mode is switched off for the new list.
            101 -> if (resultCode == 1) {
                var child: UserData<ChildModel>? = null
                if (data != null && data.extras != null) {
                    child = data.extras?.getParcelable<UserData<ChildModel>>("CHILD")
                }
                isEditing = false
                childAdapter?.isEditing = isEditing
                childAdapter?.addItem(child!!)
                childAdapter?.notifyDataSetChanged()
                showNoDataUI()
            }
            // Codes 102 and 103 only redraw the rows that are already in the adapter.
            102 -> if (resultCode == 1) {
                 data?.extras?.getParcelable<UserData<ChildModel>>("CHILD")
                childAdapter?.notifyDataSetChanged()

            }
            103 -> if (resultCode == 1) {
               data?.extras?.getParcelable<UserData<ChildModel>>("CHILD")
                childAdapter?.notifyDataSetChanged()
            }
            // Code 104 removes the returned child, if there is one, and then updates the
            // empty-state popup.
            104 -> {
                if (resultCode == 1) {
                    val child = data?.extras?.getParcelable<UserData<ChildModel>>("CHILD")
                    child?.apply {
                        childAdapter?.removeItem(child)
                    }
                    childAdapter?.notifyDataSetChanged()
                    showNoDataUI()
                }
            }
            else -> {
            }
        }
    }
    private fun createUI() {
        bus.register(this)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding?.recyclerView?.setHasFixedSize(true)
    }
    private fun addObservers() {
        // true shows the loader and false hides it.
        viewModel.isLoading().observe(viewLifecycleOwner, Observer {
            if (it) {
                showLoader()
            } else {
                hideLoader()
            }
        })

        // Each emitted list replaces the adapter through showData.
        viewModel.getChildren().observe(viewLifecycleOwner, Observer {
            showData(it)
        })

        // Runs once the view model confirms a deletion. It sends an unsubscribe message to the
        // activity, shows a snackbar and removes the row. If the list becomes empty, edit mode
        // ends and the menu is rebuilt.
        viewModel.getOnChildDelete().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                sendMessageToActivity(FragmentMessages.ACCOUNT_UNSUBSCRIBE,
                        ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_VACCINATION_PLAN)

                showSnackBarMessage(getString(R.string.msg_child_delete),
                        resources.getDrawable(R.drawable.ic_profile), getString(R.string.ok))
                childAdapter?.removeItem(it)
                childAdapter?.notifyDataSetChanged()
                if (childAdapter?.isEmpty() == true) {
                    isEditing = false
                    childAdapter?.isEditing = isEditing
                    activity?.invalidateOptionsMenu()
                    showNoDataUI()
                }
            }
        })

        // Errors whose isNotFound() is true do not reach handleError.
        viewModel.getOnError().observe(viewLifecycleOwner, Observer {
            if (!it.isNotFound()) {
                handleError(it)
            }
        })

        // showNoDataUI runs while the empty adapter from fetchData is still installed, so the
        // popup appears. The add form then opens directly with code 101.
        viewModel.getOnNoRecordsFound().observe(viewLifecycleOwner, Observer {
            showNoDataUI()
            showData(ArrayList())
            navigateToChildForm(null)
        })
    }


    /**
     * Each call builds a new adapter over a copy of the list, so adding and removing rows does not
     * change the emitted list.
     */
    private fun showData(children: List<UserData<ChildModel>>) {
        childAdapter = ChildrenAdapter(context, ArrayList(children), bus)
        val itemDecoration: RecyclerView.ItemDecoration = DividerItemDecoration(context)
        (itemDecoration as DividerItemDecoration).apply {
            setHideFirst(true)
            setHideLast(true)
        }
        binding?.recyclerView?.addItemDecoration(itemDecoration)
        binding?.recyclerView?.adapter = childAdapter

        // With edit mode on, a tap opens the form with code 102. Otherwise it opens vaccination
        // details with code 103.
        childAdapter?.itemSelectedListener = OnItemClickListener { pos ->
            if (isEditing) navigateToChildForm(childAdapter?.getItem(pos)) else navigateToChildVaccinationDetails(childAdapter?.getItem(pos))
        }

        // Delete asks for confirmation first. Only the Delete button calls deleteChild. The row is
        // removed later, in the getOnChildDelete observer.
        childAdapter?.onDeleteListener = object : Deletable<UserData<ChildModel>> {
            override fun onDelete(item: UserData<ChildModel>, position: Int) {
                val messageDialog = AlertView.Builder(activity as Context?)
                        .setTitle(getString(R.string.lbl_child_delete_confirmation))
                        .setMessage(getString(R.string.msg_child_delete_confirmation))
                        .setCancelable(true)

                messageDialog.setPositiveButton(activity?.getString(R.string.delete)) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    viewModel.deleteChild(item)
                    // This runs before the deletion result arrives, so the adapter still holds the
                    // item at this point.
                    showNoDataUI()
                }
                messageDialog.setNegativeButton(activity?.getString(R.string.cancel)) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                messageDialog.show()
            }
        }
        // Rebuilding the menu makes the visibility of Edit and Add match the new adapter.
        activity?.invalidateOptionsMenu()
    }
    /**
     * The popup is shown only when an adapter exists and it has zero items. It is built once on
     * first need and reused, and its button opens the add form. In every other case it is
     * dismissed.
     */
    private fun showNoDataUI() {
        if (childAdapter != null && childAdapter?.itemCount == 0) {
            if (viewNoRecords == null) {
                viewNoRecords = PopupUI.Builder(activity!!)
                            .actionType(ComponentMessageType.Subview)
                            .setIcon(R.drawable.ic_child)
                            .setTitle(getString(R.string.lbl_no_child_added))
                            .setDetail(getString(R.string.msg_no_child))
                            .setPosBtnText(getString(R.string.lbl_vaccination_add_child))
                            .setView(view)
                            .onItemClick { _, _ -> navigateToChildForm(null) }
                            .build()
            }
            viewNoRecords?.show()
        } else viewNoRecords?.dismiss()
    }
    /**
     * The second item reads Done or Edit depending on isEditing, and it is made visible when the
     * list has items. The Add item is hidden when the adapter has zero items.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_add, menu)
        menu.findItem(R.id.second)?.setTitle(if (isEditing) R.string.done else R.string.edit)
        if (childAdapter != null && !childAdapter!!.isEmpty()) {
            menu.findItem(R.id.second)?.setVisible(true)
        }
        menu.findItem(R.id.first)?.setTitle(R.string.add)
        menu.findItem(R.id.first)?.setIcon(null)
        if (childAdapter != null && childAdapter!!.itemCount == 0) {
            menu.findItem(R.id.first)?.setVisible(false)
        }
    }

    /**
     * The second item toggles edit mode and redraws the rows. Apart from the Add item, the result
     * comes from super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.first) {
            navigateToChildForm(null)
            return true
        } else if (item.itemId == R.id.second) {
            isEditing = !isEditing
            childAdapter?.isEditing = isEditing
            childAdapter?.notifyDataSetChanged()
           item.title = if (isEditing) getString(R.string.lbl_done) else getString(R.string.lbl_edit)
        }
        return super.onOptionsItemSelected(item)
    }

    private fun fetchData() {
        childAdapter = ChildrenAdapter(context, ArrayList(), bus)
        viewModel.fetchChildren()
    }

    /**
     * A null child opens the form to add a child (101). A non-null child opens it for editing
     * (102). The result returns through onActivityResult.
     */
    private fun navigateToChildForm(child: UserData<ChildModel>?) {
        val addChild = AddChildrenFragment.newInstance(child)
        addChild.setTargetFragment(this, if (child == null) 101 else 102)
       navigationFragment.pushFragment(addChild as UIBaseFragment, true)
    }

    /**
     * The details screen always reports back with code 103.
     */
    private fun navigateToChildVaccinationDetails(child: UserData<ChildModel>?) {
        val addChild = ChildVaccinationFragment.newInstance(child)
        addChild.setTargetFragment(this, 103)
        navigationFragment.pushFragment(addChild, true)
    }
}
