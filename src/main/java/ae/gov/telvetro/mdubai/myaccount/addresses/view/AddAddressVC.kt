/*
 * Builds the screen that saves a new address or edits an existing one, using spinners for address
 * type, city and area plus apartment, Makani number and free-text name fields. Arguments from
 * getInstance decide edit versus new mode and may carry a map location and a place name that
 * preselect and lock the city. The activity-scoped MyAddressesViewModel delivers city and area
 * lookups through LiveData, and the area response builds per-city area lists that the city spinner
 * later swaps into the area spinner. Spinner selections and edits to the apartment and name fields
 * rerun setAddressButtonEnable. Tapping save passes the collected values to the view model, whose
 * status LiveData closes the screen or shows an alert.
 */
package ae.gov.telvetro.mdubai.myaccount.addresses.view

import ae.gov.telvetro.communication.FragmentMessages
import ae.gov.telvetro.mdubai.MDubaiApplication
import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment
import ae.gov.telvetro.mdubai.appbase.VMFactory
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData
import ae.gov.telvetro.mdubai.myaccount.addresses.lookup.AddressLookup
import ae.gov.telvetro.mdubai.myaccount.addresses.viewmodel.MyAddressesViewModel
import ae.gov.telvetro.mdubai.myaccount.dashboard.DashboardManager
import ae.gov.telvetro.model.AddressesModel
import ae.gov.telvetro.utils.GeneralLookup
import ae.gov.telvetro.utils.Lookup
import ae.gov.telvetro.utils.LookupAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.AddaddressVcBinding
import com.google.android.gms.maps.model.LatLng

class AddAddressVC : MDubaiBaseFragment() {

    private var activity: Activity? = null

    companion object {

        /**
         * Ids of the address-type entries; keySelect also marks the placeholder entry that heads
         * every spinner list and means "nothing chosen" in setAddressButtonEnable.
         */
        val keySelect = "SELECT"
        val keyHome = "HOME"
        val keyWork = "WORK"
        val keyOther = "OTHER"

        /**
         * goBack is always stored under "shouldGoBack", but the address, location and place name
         * are written only when present, so onViewCreated reads null for any that were left out
         * and treats a null address as new-address mode.
         */
        fun getInstance(goBack: Boolean, userAddress: UserData<AddressesModel>?, address_location: LatLng?, selectedPlace: String): AddAddressVC {
            val args = Bundle()
            args.putBoolean("shouldGoBack", goBack)
            if(userAddress != null)
            args.putParcelable("address", userAddress)
            if(address_location != null)
                args.putParcelable("add_location", address_location)
            // An empty place name is not stored, so the city observer then has no text to match
            // and the city spinner stays unlocked.
            if(selectedPlace.length != 0)
                args.putString("city", selectedPlace)
            val fragment = AddAddressVC()
            fragment.arguments = args
            return fragment
        }

        /**
         * Lives in the companion object, so one map is shared by all instances of this fragment;
         * each area response clears and refills it, keyed by the parent ids the area entries
         * carry.
         */
        val filterAreaList = HashMap<String, List<Lookup<*>>>()
    }

    override fun getLayoutId(): Int {
        return R.layout.addaddress_vc
    }

    lateinit var binding: AddaddressVcBinding
    private lateinit var myAddressesViewModel: MyAddressesViewModel
    /**
     * Non-null only in edit mode; its id and body drive the update path and the prefilled fields.
     */
    private var userAddress:UserData<AddressesModel>? = null
    private var address_loc: LatLng? = null
    private var map_city: String? = null
    /**
     * -2 means no city has matched the place name; indexOfFirst compares its string form against
     * lookup ids, so the city stays unselected until a response stores a real lookup id.
     */
    private var selectedCityLookupId: Int = -2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is attached to the container view found inside the inflated layout, not to
        // the root view passed in.
        binding = DataBindingUtil.bind(view.findViewById(ae.gov.telvetro.R.id.container))!!
        setHasOptionsMenu(true)
        // Scoped to the activity, so this view model and its LiveData outlive the fragment and are
        // shared with other fragments of the same activity.
        myAddressesViewModel = ViewModelProvider(getActivity()!!,VMFactory(MyAddressesViewModel())).get(MyAddressesViewModel::class.java)

        userAddress = arguments?.getParcelable("address")
        address_loc = arguments?.getParcelable("add_location")
        map_city = arguments?.getString("city")
        // In edit mode the address type spinner is disabled, so an existing address keeps its
        // type; otherwise only the title and button text differ between the two modes.
        if(userAddress!=null){
            title = MDubaiApplication.getAppContext().getString(R.string.my_address_edit)
            binding.addAddressesBtn.text = MDubaiApplication.getAppContext().getString(R.string.lbl_update)
            binding.spinnerAddressType.isEnabled = false
        }else{
            title = MDubaiApplication.getAppContext().getString(R.string.my_address_new_title)
            binding.addAddressesBtn.text = MDubaiApplication.getAppContext().getString(R.string.save)
        }

        // initUI registers the observers that fill the city and area spinners from the results of
        // the two lookup requests that follow.
        initUI()
        myAddressesViewModel.getCities()
        myAddressesViewModel.getAreas()

        setAddressButtonEnable()
        myAddressesViewModel.initializeStatusData()

        // On success the dashboard refetches addresses, the target fragment receives RESULT_OK
        // with an empty intent, and this fragment pops itself; on failure the loader is hidden and
        // a server error alert is shown. Both outcomes recompute the button state first.
        myAddressesViewModel.saveAddressStatus?.observe(viewLifecycleOwner, Observer {
            setAddressButtonEnable()
            if (it) {
                DashboardManager.getInstance(context).fetchUserAddress()
                hideLoader()
                val intent = Intent()
                targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
                navigationFragment.popFragment()
            }else{
                hideLoader()
                showAlertAndSetListener(this.getString(R.string.server_error),false)
            }
        })
        // The home and work observers share one shape: any emitted value hides the loader and
        // shows the matching message, whatever that value is.
        myAddressesViewModel.saveAddressHomeStatus?.observe(viewLifecycleOwner, Observer {
            hideLoader()
            showAlertAndSetListener(this.getString(R.string.save_home_address),false)
        })
        myAddressesViewModel!!.saveAddressWorkStatus?.observe(viewLifecycleOwner, Observer {
            hideLoader()
            showAlertAndSetListener(this.getString(R.string.save_work_address),false)
        })
        // Asks the host activity to show its back button.
        sendMessageToActivity(FragmentMessages.SHOW_BACK_BUTTON)
        myAddressesViewModel.loadAddresses()

    }

    /**
     * Shows the loader that the area observer later hides after its delayed reset. It then builds
     * the address-type entries, wires the spinner, button and text listeners, and in edit mode
     * prefills the fields from userAddress.
     */
    private fun initUI() {
        showLoader()

        // Spinner Address categories
        val defaultAddressType = GeneralLookup(keySelect, MDubaiApplication.getAppContext().getString(R.string.select))
        val addressesHouseData = GeneralLookup(keyHome, MDubaiApplication.getAppContext().getString(R.string.my_address_home))
        val addressesWorkData = GeneralLookup(keyWork, MDubaiApplication.getAppContext().getString(R.string.my_address_work))
        val addressesOtherData = GeneralLookup(keyOther, MDubaiApplication.getAppContext().getString(R.string.my_address_other))

        // Order matters: positions 0 and 3 here hold the SELECT and OTHER entries, which the
        // listener below checks by item id.
        val spinnerList = mutableListOf<Lookup<*>>()
        spinnerList.add(defaultAddressType)
        spinnerList.add(addressesHouseData)
        spinnerList.add(addressesWorkData)
        spinnerList.add(addressesOtherData)

        val adapter = LookupAdapter(getActivity(), spinnerList)
        adapter.setSpinnerGravity(Gravity.END)
        binding.spinnerAddressType.adapter = adapter

        binding.spinnerAddressType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                // Item id 0 is the placeholder, so its label turns the default blue and the arrow
                // uses arrow_primary; any real choice turns the label grey and swaps the arrow.
                if(id.toInt() == 0) {
                    if(parent?.getChildAt(0) == null) {
                        //do nothing.
                    } else { parent.getChildAt(0).findViewById<TextView>(R.id.lbl_description).setTextColor(getColor(R.color.journey_default_blue)) }
                    binding.arrowView1.background = ContextCompat.getDrawable(context!!, R.drawable.arrow_primary)
                }else{
                    if(parent?.getChildAt(0) == null) {
                        //do nothing.
                    } else { parent.getChildAt(0).findViewById<TextView>(R.id.lbl_description).setTextColor(getColor(R.color.journey_spinner_grey)) }
                    binding.arrowView1.background = ContextCompat.getDrawable(context!!, R.drawable.ic_navigate_next)
                }

                // Item id 3 reveals the free-text name row, which setAddressButtonEnable then
                // requires to be filled.
                if (id.toInt() == 3) {
                    binding.linearLayoutGeneral.visibility = View.VISIBLE
                    binding.dividerGeneralView.visibility = View.VISIBLE
                } else {
                    binding.linearLayoutGeneral.visibility = View.GONE
                    binding.dividerGeneralView.visibility = View.GONE
                }
                setAddressButtonEnable()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Cities Spinner
        var cityList = mutableListOf<Lookup<*>>()

        myAddressesViewModel.lookUpACityAddressResponse.observe(viewLifecycleOwner, Observer {

            // Each response rebuilds cityList from scratch with the placeholder first, so repeated
            // emissions do not duplicate entries.
            cityList.clear()
            cityList.add(defaultAddressType)

            for(valu in it){
                cityList.add(AddressLookup(valu.loopkupId.toString(), valu.name.name, valu.loopkupId, valu.parentLookupId))
                // Case-insensitive substring match of the place name against the Arabic or English
                // city name; if several cities match, the last one in the response wins. For
                // example, a place name of "Dubai, UAE" contains "Dubai", so that city's lookup id
                // is kept.
                if(map_city?.contains(valu.name.nameAR, true) == true ||
                    map_city?.contains(valu.name.nameEn, true) == true){
                    selectedCityLookupId = valu.loopkupId
                }
            }

            val cityAdapter = LookupAdapter(getActivity(), cityList)
            cityAdapter.setSpinnerGravity(Gravity.END)
            binding.spinnerCity.adapter = cityAdapter

            val index = cityList.indexOfFirst { valu -> return@indexOfFirst valu.id == selectedCityLookupId.toString()}

            cityAdapter.selectedItemColor = getColor(R.color.journey_spinner_grey)
            // A matched city is selected and locked with its arrow hidden; with no match the
            // spinner stays on the placeholder and can still be changed.
            if(index >= 0) {
                binding.spinnerCity.setSelection(index)
                binding.spinnerCity.isEnabled = false
                binding.arrowView2.visibility = View.GONE
            }
        })

        // Areas Spinner
        var areasList = mutableListOf<Lookup<*>>()

        // Rebuilt the same way as the city list, but each area entry's id is set to its parent
        // lookup id, so areas can be grouped by the city they belong to.
        myAddressesViewModel.lookUpAreaAddressResponse.observe(viewLifecycleOwner, Observer {

            areasList.clear()
            areasList.add(defaultAddressType)

            for(valu in it){
                areasList.add(AddressLookup(valu.parentLookupId.toString(), valu.name.name, valu.loopkupId, valu.parentLookupId))
            }

            // Each key gets the placeholder plus the areas whose parent id equals that key; a city
            // whose id is not one of these eight keys gets no list, and choosing it leaves the
            // area spinner unchanged.
            filterAreaList.clear()
            filterAreaList["914"] = areasList.filter { it.id == keySelect || it.id == "914" }
            filterAreaList["912"] = areasList.filter { it.id == keySelect || it.id == "912" }
            filterAreaList["908"] = areasList.filter { it.id == keySelect || it.id == "908" }
            filterAreaList["909"] = areasList.filter { it.id == keySelect || it.id == "909" }
            filterAreaList["913"] = areasList.filter { it.id == keySelect || it.id == "913" }
            filterAreaList["915"] = areasList.filter { it.id == keySelect || it.id == "915" }
            filterAreaList["910"] = areasList.filter { it.id == keySelect || it.id == "910" }
            filterAreaList["911"] = areasList.filter { it.id == keySelect || it.id == "911" }



            // Starts from the "908" list and switches to the matched city's list when one was
            // found; if the city response has not arrived yet, cityList is empty and the fallback
            // stays.
            var comboList :List<Lookup<*>>? = filterAreaList["908"]
            val index = cityList.indexOfFirst { valu -> return@indexOfFirst valu.id == selectedCityLookupId.toString()}
            if(index >= 0)
                comboList = filterAreaList[cityList.get(index).id]

            val areaAdapter = LookupAdapter(getActivity(), comboList)
            areaAdapter.setSpinnerGravity(Gravity.END)
            binding.spinnerArea.adapter = areaAdapter

            // Set inside the area observer so it reads the freshly built filterAreaList; choosing
            // a city swaps in that city's area list, which resets the area choice.
            binding.spinnerCity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    try {
                        if (id.toInt() == 0) {
                            if(parent?.getChildAt(0) == null) {
                                //do nothing.
                            } else { parent.getChildAt(0).findViewById<TextView>(R.id.lbl_description).setTextColor(getColor(R.color.journey_default_blue)) }
                            binding.arrowView2.background = ContextCompat.getDrawable(context!!, R.drawable.arrow_primary)
                        } else {
                            if(parent?.getChildAt(0) == null) {
                                //do nothing.
                            } else { parent.getChildAt(0).findViewById<TextView>(R.id.lbl_description).setTextColor(getColor(R.color.journey_spinner_grey)) }
                            binding.arrowView2.background = ContextCompat.getDrawable(context!!, R.drawable.ic_navigate_next)
                        }
                        // The spinner's item id is used as an index into cityList; the surrounding
                        // catch swallows an out-of-range index or a null context without any other
                        // effect.
                        val lookup:Lookup<*> = cityList.get(id.toInt())

                        val comboList = filterAreaList[lookup.id]
                        comboList?.let {
                            val areaAdapter = LookupAdapter(getActivity(), it)
                            areaAdapter.setSpinnerGravity(Gravity.END)
                            binding.spinnerArea.adapter = areaAdapter
                        }
                        setAddressButtonEnable()
                    } catch (ex: Exception) {
                        ex.message
                    }
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

            // After 300 ms the area spinner is put back on the placeholder, and 500 ms after that
            // the loader shown in initUI is hidden.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.spinnerArea.setSelection(0)
                Handler(Looper.getMainLooper()).postDelayed({
                    hideLoader()
                }, 500)
            }, 300)
        })

        // Mirrors the address-type listener for the third arrow and then recomputes the button
        // state.
        binding.spinnerArea.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                if(id.toInt() == 0) {
                    if(parent?.getChildAt(0) == null) {
                        //do nothing.
                    } else { parent.getChildAt(0).findViewById<TextView>(R.id.lbl_description).setTextColor(getColor(R.color.journey_default_blue)) }
                    binding.arrowView3.background = ContextCompat.getDrawable(context!!, R.drawable.arrow_primary)
                }else{
                    if(parent?.getChildAt(0) == null) {
                        //do nothing.
                    } else { parent.getChildAt(0).findViewById<TextView>(R.id.lbl_description).setTextColor(getColor(R.color.journey_spinner_grey)) }
                    binding.arrowView3.background = ContextCompat.getDrawable(context!!, R.drawable.ic_navigate_next)
                }
                setAddressButtonEnable()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        InstrumentationCallbacks.setOnClickListenerCalled(binding.addAddressesBtn, View.OnClickListener {
            // The button is disabled at once so repeated taps cannot submit twice while the loader
            // is up; each spinner needs a selected item before the tap, since the casts below fail
            // on null.
            binding.addAddressesBtn.isEnabled = false

            showLoader()
            val addrressType = binding.spinnerAddressType.selectedItem as GeneralLookup
            val city = binding.spinnerCity.selectedItem as Lookup<*>
            val area = binding.spinnerArea.selectedItem as Lookup<*>

            // For OTHER, the typed name is written into the selected spinner entry's own
            // description, not into a copy, before it is passed on.
            if (addrressType.id == keyOther)
                addrressType.description = binding.editTextGeneralText.text.toString()

            // Passes the area and city descriptions joined by a comma, such as "Al Barsha,Dubai",
            // to getLocationFromAddress.
            myAddressesViewModel.getLocationFromAddress(context!! ,
                "${area.description},${city.description}")

            // A user with no saved addresses gets this one as default, and an edited address whose
            // isDefault() is "1" stays default.
            var isDefault = myAddressesViewModel.totalAddress == 0

            if(userAddress != null) {
                if (userAddress!!.body!!.isDefault().equals("1"))
                    isDefault = true
            }

            // The save request is prepared only when a map location came in the arguments; new
            // addresses pass id -1, while updates pass the existing id with the update flag set.
            if(address_loc != null) {
                val apartmentNo = binding.editTextApartment.text.toString()
                val makaniNo = binding.editTextMakaniNumber.text.toString()
                val id = if (userAddress != null) userAddress!!.id else -1
                myAddressesViewModel.prepareAddress(addrressType, area, city,
                        address_loc!!, apartmentNo, makaniNo, isDefault, userAddress != null, id)
            }

        })
        // Apartment edits recheck the button; the Makani field has no watcher, and
        // setAddressButtonEnable does not check it.
        binding.editTextApartment.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                setAddressButtonEnable()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.editTextGeneralText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                setAddressButtonEnable()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // The prefill runs after the listeners are attached, so selecting the stored type also
        // fires the address-type listener; first throws if the stored type id matches none of the
        // four entries.
        if(userAddress != null) {
            val selectedItem = spinnerList.first { it.id == userAddress!!.body!!.addressType!!.id  }
            val idx = spinnerList.indexOf(selectedItem)
            binding.spinnerAddressType.setSelection(idx)
            binding.editTextGeneralText.setText(userAddress!!.body!!.addressName)
            binding.editTextApartment.setText(userAddress!!.body!!.apartmentNo)
            binding.editTextMakaniNumber.setText(userAddress!!.body!!.makaniNo)
        }
    }


    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    /**
     * isEnable ends true when anything required is missing, and true gives the disabled look.
     * Missing means a placeholder city, area or type, a blank apartment, or a blank name while the
     * OTHER row is visible. A city or area spinner with no selected item yet does not count as
     * missing.
     */
    fun setAddressButtonEnable() {
        try {
            var isEnable = false
            val addrressType = binding.spinnerAddressType.selectedItem as GeneralLookup

            if (binding.spinnerCity.selectedItem != null) {
                val city = binding.spinnerCity.selectedItem as Lookup<*>
                if (city.id.toString() == keySelect)
                    isEnable = true
            }

            if (binding.spinnerArea.selectedItem != null) {
                val area = binding.spinnerArea.selectedItem as Lookup<*>
                if (area.id.toString() == keySelect)
                    isEnable = true
            }

            if (addrressType.id.toString() == keySelect)
                isEnable = true

            val apartmentNo = binding.editTextApartment.text.toString().trim()
            if (apartmentNo.isEmpty())
                isEnable = true

            if (binding.linearLayoutGeneral.visibility == View.VISIBLE) {
                val general = binding.editTextGeneralText.text.toString().trim()
                if (general.isEmpty())
                    isEnable = true
            }

            if (isEnable) {
                binding.addAddressesBtn.background = ContextCompat.getDrawable(context!!, R.drawable.button_secondary_1_default)
                binding.addAddressesBtn.isEnabled = false
            } else {
                binding.addAddressesBtn.background = ContextCompat.getDrawable(context!!, R.drawable.button_primary_default)
                binding.addAddressesBtn.isEnabled = true
            }
        } catch (ex: Exception){
            ex.message
        }
    }
}
