/*
 * Lists the user's saved addresses in a RecyclerView fed by a MyAddressesViewModel scoped to the
 * activity. To add or edit an address, it sends the user to AddressMapView. Three LiveData values
 * drive the screen: allAddresses rebuilds the adapter, while addressUpdated and onAddressDelete
 * trigger a reload when they are true. The loader is shown at start and before each delete, and it
 * is hidden when a list arrives or when a delete reports null.
 */
package ae.gov.telvetro.mdubai.myaccount.addresses.view

import ae.gov.telvetro.communication.FragmentMessages
import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment
import ae.gov.telvetro.mdubai.appbase.VMFactory
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData
import ae.gov.telvetro.mdubai.myaccount.addresses.viewmodel.MyAddressesViewModel
import ae.gov.telvetro.model.AddressesModel
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.MyaddressesVcBinding

/**
 * The user's saved addresses (user data type 41), opened from the account tab. Add goes to the
 * map to pick the place; a row's arrow offers edit and delete.
 */
class MyAddressesVC : MDubaiBaseFragment() {

    companion object {
        @JvmStatic
        fun getInstance(goBack: Boolean): MyAddressesVC {
            val args = Bundle()
            args.putBoolean("shouldGoBack", goBack)
            val fragment = MyAddressesVC()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: MyaddressesVcBinding
    private lateinit var myAddressesViewModel: MyAddressesViewModel

    override fun getLayoutId(): Int {
        return R.layout.myaddresses_vc
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is made on the inner addresses container, not on the fragment's root view.
        binding = DataBindingUtil.bind(view.findViewById(R.id.addresses_container))!!
        title = getString(R.string.my_addresses)
        // Shared with AddAddressVC through the activity, so a save there reloads this list.
        myAddressesViewModel = ViewModelProvider(activity!!, VMFactory(MyAddressesViewModel())).get(MyAddressesViewModel::class.java)
        binding.rvAddresses.layoutManager = LinearLayoutManager(context)

        // A null list is shown as an empty one. Each new list gets a new adapter whose row tap
        // opens the edit or delete menu.
        myAddressesViewModel.allAddresses.observe(viewLifecycleOwner, Observer {
            hideLoader()
            binding.rvAddresses.adapter = AddressesAdapter(it ?: ArrayList()) { item -> showActions(item) }
        })
        myAddressesViewModel.addressUpdated.observe(viewLifecycleOwner, Observer {
            // Only true reloads the list; false and null are ignored.
            if (it == true) myAddressesViewModel.loadAddresses()
        })
        myAddressesViewModel.onAddressDelete.observe(viewLifecycleOwner, Observer {
            // true reloads the list, null hides the loader and shows a server error, and false
            // does nothing.
            if (it == true) myAddressesViewModel.loadAddresses()
            else if (it == null) { hideLoader(); showAlertAndSetListener(getString(R.string.server_error), false) }
        })

        binding.btnAddAddress.setOnClickListener {
            // null opens the map for a new address, while passing an item, as in showActions,
            // opens it for editing.
            navigationFragment.pushFragment(AddressMapView.getInstance(null))
        }
        if (arguments?.getBoolean("shouldGoBack") == true) sendMessageToActivity(FragmentMessages.SHOW_BACK_BUTTON)
        // The loader shown here is hidden by the allAddresses observer once the first list
        // arrives.
        showLoader()
        myAddressesViewModel.loadAddresses()
    }

    private fun showActions(item: UserData<AddressesModel>) {
        val actions = arrayOf(getString(R.string.my_address_edit), getString(R.string.my_address_delete))
        // which is the index into actions, so 0 means edit and any other value means delete.
        AlertDialog.Builder(activity).setItems(actions) { _, which ->
            if (which == 0) {
                navigationFragment.pushFragment(AddressMapView.getInstance(item))
            } else {
                showLoader()
                myAddressesViewModel.deleteAddress(item)
            }
        }.show()
    }
}
