/*
 * Screen for adding a vehicle to the user's list for a given service provider, or updating one
 * passed in as a bill. onViewCreated binds the layout and reads the arguments. It then builds the
 * view model and starts observing, and the loadDetail call there leads to initUI, which builds
 * every form field from the lookup lists the view model has loaded. Picking a source narrows the
 * categories, and picking a category narrows the codes. Each edit or selection re-runs
 * enableAddButton to gate the button. Tapping the button validates the form, runs the UAE Pass
 * check, then sends the vehicle and the claims from getClaims to viewModel.subscribe; on success,
 * the result goes back to the target fragment and this screen is popped.
 */
package ae.gov.telvetro.mdubai.microapps.dpfines.fragments

import ae.gov.telvetro.mdubai.appbase.VMFactory
import ae.gov.telvetro.mdubai.appbase.database.models.Vehicle
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service
import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldCalendarV2
import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldEditTextV2
import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldHeaderView
import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldSpinnerV2
import ae.gov.telvetro.mdubai.login.uaepass.UAEPassFVRequest
import ae.gov.telvetro.mdubai.microapps.bills.v2.BaseBillsFragment
import ae.gov.telvetro.mdubai.microapps.dpfines.DPConstants
import ae.gov.telvetro.mdubai.microapps.dpfines.viewmodels.AddVehicleViewModel
import ae.gov.telvetro.mpay.control.SpinnerAdapter
import ae.gov.telvetro.mpay.control.payment.Bill
import ae.gov.telvetro.mpay.model.subscription.CustomerServiceClaim
import ae.gov.telvetro.mpay.model.subscription.LookupOption
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider
import ae.gov.telvetro.mpay.service.MpaySessionManager
import ae.gov.telvetro.ui.form.FormFieldEmptyItemSelected
import ae.gov.telvetro.ui.form.FormFieldSpinnerListener
import ae.gov.telvetro.ui.form.FormUI
import ae.gov.telvetro.utils.Utils
import ae.gov.telvetro.utils.model.Status
import ae.gov.belvatro.journeyflow.customviews.popupui.ComponentMessageType
import ae.gov.belvatro.journeyflow.customviews.popupui.PopupUI
import ae.belvatro.libraryuaepass.UAEPassAccessCodeCallback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.DpAddVehicleVcBinding

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class DPAddVehicleFragment : BaseBillsFragment(), TextWatcher, FormFieldSpinnerListener<LookupOption>,
    FormFieldEmptyItemSelected {

    /**
     * Service read from the arguments under the "service" key.
     */
    private var service: Service? = null
    private lateinit var binding: DpAddVehicleVcBinding

    private lateinit var editTextPlateNo: DNFormFieldEditTextV2
    private lateinit var editTextNickname: DNFormFieldEditTextV2

    private lateinit var spinnerType: DNFormFieldSpinnerV2<LookupOption>
    private lateinit var editTextTrafficFileNo: DNFormFieldEditTextV2
    private lateinit var dob: DNFormFieldCalendarV2
    /**
     * Service provider from the arguments; it must be set by readParameters before the view model
     * is built in onViewCreated, since the factory call reads it.
     */
    private lateinit var sp: ServiceProvider
    internal lateinit var viewModel: AddVehicleViewModel
    private lateinit var formUI: FormUI
    /**
     * Vehicle being edited; null means add mode. This decides the button label, the footer text,
     * the success message, the update flag passed to subscribe, and whether saved claim values are
     * restored into the fields.
     */
    internal var bill: Bill? = null

    private lateinit var spinnerSource: DNFormFieldSpinnerV2<LookupOption>
    private lateinit var spinnerCategory: DNFormFieldSpinnerV2<LookupOption>
    private lateinit var spinnerCode: DNFormFieldSpinnerV2<LookupOption>


    /**
     * Display format for the date of birth field, day without leading zero, short English month
     * name and four-digit year; claims use "dd/MM/yyyy" instead.
     */
    private val simpleDateFormat = SimpleDateFormat("d MMM yyyy", Locale.ENGLISH)
    override fun getLayoutId(): Int {
        return R.layout.dp_add_vehicle_vc
    }

    /**
     * Error popup built and shown when the UAE Pass check fails with an error text.
     */
    var builder: PopupUI? = null
    /**
     * Order matters here: binding must exist before readParameters, which sets the button's
     * enabled state, and readParameters must fill sp before the view model factory uses it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind<ViewDataBinding>(
            view.findViewById(
                R.id.dpAddViewContainer
            )
        ) as DpAddVehicleVcBinding
        // Fills sp, service and bill from the arguments.
        readParameters()
        activity?.application?.let {
            viewModel = ViewModelProvider(
                this@DPAddVehicleFragment, VMFactory(
                    AddVehicleViewModel(

                        application = it,
                        sp = sp
                    )
                )
            )[AddVehicleViewModel::class.java]

            title = getString(R.string.my_vehicle)
            if (bill == null) {
                binding.layoutFooter.textViewInfo.text = ""
            } else {
                binding.layoutFooter.textViewInfo.text = getString(R.string.add_vehicle_footer)
            }
            binding.buttonAddVehicle.text =
                getString(if (bill == null) R.string.ADD_VEHICLE else R.string.UPDATE_VEHICLE)
            // Field building is deferred until the view model reports its lookups are loaded; see
            // startObserving.
            startObserving()
        }
    }

    // Position of the bill's stored claim value in the list, shifted down by one
    private fun findIndex(
        arrayList: ArrayList<LookupOption>?,
        key: String?
    ): Int {
        // The claims map holds saved values keyed by the claim field names; when the key, list or
        // map is missing, position 0 is used.
        val customerClaimsList = bill?.customerClaimsList
        val index = if (key != null && arrayList != null && customerClaimsList != null) {
            // Example: ids [A, B, C] with the saved value C gives indexOfFirst 2, so 1 is
            // returned; a saved value of A gives -1, which the next line turns into 0.
            arrayList.indexOfFirst { it.id == customerClaimsList[key] } - 1
        } else 0
        return if (index == -1) 0 else index
    }
    /**
     * Builds the key/value claims sent with the subscription; which set is sent depends on whether
     * the type spinner's selected id equals the view model's CAR_INFO id.
     */
    fun getClaims(): ArrayList<CustomerServiceClaim> {
        val claimsList = arrayListOf<CustomerServiceClaim>()
        val type = spinnerType.selectedItem?.id
        // Car branch sends the plate number text plus the selected ids of the code, source and
        // category spinners, any of which can be null when nothing is picked.
        if (type == viewModel.CAR_INFO) {
            claimsList.add(
                CustomerServiceClaim(
                    PLATE_NO_FIELD,
                    editTextPlateNo.value
                )
            )
            claimsList.add(
                CustomerServiceClaim(
                    PLATE_CODE_FIELD,
                    spinnerCode.selectedItem?.id
                )
            )
            claimsList.add(
                CustomerServiceClaim(
                    PLATE_SOURCE_FIELD,
                    spinnerSource.selectedItem?.id
                )
            )
            claimsList.add(
                CustomerServiceClaim(
                    PLATE_CATEGORY_FIELD,
                    spinnerCategory.selectedItem?.id
                )
            )
        } else {
            // Traffic file branch sends the birth date as "dd/MM/yyyy", the same pattern used to
            // parse it back when editing, plus the traffic file number.
            claimsList.add(
                CustomerServiceClaim(
                    OWNER_BIRTH_DATE_FIELD,
                    SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(dob.selectedDate)
                )
            )
            claimsList.add(
                CustomerServiceClaim(
                    TRAFIC_FILE_NUMBER_FIELD,
                    editTextTrafficFileNo.value
                )
            )
        }
        return claimsList

    }

    /**
     * Replaces a spinner's adapter and wires it up; a null item list becomes an empty one, and the
     * adapter is given a "select" placeholder row.
     */
    private fun setSpinnerAdapter(
        spinner: DNFormFieldSpinnerV2<LookupOption>,
        items: ArrayList<LookupOption>?,
        title: String
    ) {
        spinner.title = title
        val adapter = SpinnerAdapter(
            activity,
            items ?: arrayListOf(),
            R.color.text_control_primary
        )
        // The placeholder sits at position 0, so listeners here treat position 0 as "nothing
        // chosen" and subtract one to index the lookup lists.
        spinner.showEmptyRecord = true
        adapter.setPlaceHolder(getString(R.string.select))
        adapter.setSelectedTextColor(R.color.text_secondary)
        adapter.setAlignmentEnd()

        spinner.setAdapter(adapter)
        // Routes both real and placeholder selections back to this fragment, so arrow colors and
        // the button state refresh.
        spinner.setOnFormFieldSelectedItem(this)
        spinner.setOnFormFieldEmptyItemSelected(this)
        // Tags the inner spinner with its title string.
        spinner.spinner?.tag = title
    }

    /**
     * Builds the whole form; called each time isLoadingComplete emits, after the lookup lists are
     * available. formUI must be created first because findSpinnersIndexes hides the type field
     * through it.
     */
    private fun initUI() {
        val formView = binding.formView as ViewGroup
        formUI = FormUI(formView)
        formUI.setShowErrors(true)
        binding.buttonAddVehicle.setOnClickListener {

            // Validation covers only the fields registered in addAllViewsToFormUI.
            formUI.validateForm()
            if (formUI.isValidForm) {
                hideKeyBoard()
                val vehicle = Vehicle()
                vehicle.nickName = editTextNickname.value
                vehicle.plateNumber = editTextPlateNo.value
                vehicle.oldNickname = bill?.nickName

                // Emirate is taken from the source spinner only when the index is not -1.
                if (spinnerSource.selectedIndex != -1)
                    vehicle.emirate = spinnerSource.selectedItem?.id

                // Subscribing happens only inside this callback, so nothing is sent until the UAE
                // Pass check answers.
                UAEPassFVRequest.verifyUAEPassFVSignedUser(
                    context,
                    sp.serviceId,
                    object : UAEPassAccessCodeCallback {
                        override fun getAccessCode(accessCode: String?, state: String, error: String?) {
                            // A non-empty access code is stored in the session before subscribing;
                            // the last argument tells subscribe whether this is an update of an
                            // existing bill.
                            if (accessCode != null && accessCode.isNotEmpty()) {
                                MpaySessionManager.getInstance().setFacialRecognitionAuthCode(accessCode)
                                viewModel.subscribe(vehicle, getClaims(), bill != null)
                            } else if (state == "Default") {
                                viewModel.subscribe(vehicle, getClaims(), bill != null)
                            } else {
                                // Any other outcome clears the stored code; the popup appears only
                                // when an error text came back, otherwise the tap ends silently.
                                MpaySessionManager.getInstance().setFacialRecognitionAuthCode("")
                                if (!error.isNullOrEmpty()) {
                                    builder =
                                        PopupUI.Builder(activity!!).actionType(ComponentMessageType.Notification)
                                            .setTitle(context!!.getString(ae.gov.telvetro.R.string.UNABLE_ADD_ACCOUNT))
                                            .setDetail(context!!.getString(ae.gov.telvetro.R.string.UNABLE_ADD_ACCOUNT_MSG))
                                            .setIcon(R.drawable.ic_error)
                                            .setPosBtnText(context!!.getString(R.string.ok))
                                            .setView(view).build()

                                    builder!!.show()
                                }
                            }
                        }
                    },
                )
            }

        }
        hideKeyBoard()
        this.setUpHeaderAndNickname()
        // The type spinner must exist before setUpTrafficInformationRelatedViews, whose
        // findSpinnersIndexes sets its position and hides it in edit mode.
        spinnerType = DNFormFieldSpinnerV2<LookupOption>(activity)
        setSpinnerAdapter(spinnerType, viewModel.subscriptionTypes, getString(R.string.TYPE))
        spinnerType.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {


                // Switches the visible field group first, then reuses the fragment callbacks to
                // refresh the button state and arrow colors.
                showHideFields()
                if (position == 0) {
                    onFormFieldEmptySelectedItem()
                } else {
                    onFormFieldSelectedItem(null)
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
        // Creates the plate number and the source, category and code spinners; these must exist
        // before the traffic file setup restores their positions.
        this.setUpCarInformationRelatedViews()
        // Evaluates to true only when the bill's claims map holds a traffic file number; a null
        // bill or map gives false.
        this.setUpTrafficInformationRelatedViews(
            if (bill?.customerClaimsList?.containsKey(TRAFIC_FILE_NUMBER_FIELD) != null) bill?.customerClaimsList?.containsKey(
                TRAFIC_FILE_NUMBER_FIELD
            )
                ?: false else false
        )
        // Fields are registered after all are built; showHideFields then shows the group matching
        // the current type.
        addAllViewsToFormUI()
        showHideFields()
    }

    private fun addAllViewsToFormUI() {
        formUI.addField(editTextNickname)
        formUI.addField(spinnerType)
        formUI.addField(editTextPlateNo)
        formUI.addField(spinnerSource)
        formUI.addField(spinnerCategory)
        formUI.addField(spinnerCode)
        formUI.addField(editTextTrafficFileNo)
        formUI.addField(dob)
    }

    /**
     * Cascade from source to category: a real source rebuilds the category list for that source,
     * while the placeholder empties both category and code.
     */
    private fun setSourceListener() {
        spinnerSource.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (position == 0) {
                    onFormFieldEmptySelectedItem()
                    setSpinnerAdapter(spinnerCategory, arrayListOf(), getString(R.string.lbl_dp_plate_category));
                    setSpinnerAdapter(spinnerCode, arrayListOf(), getString(R.string.plateCode));
                } else {
                    // Categories are filtered by the source in plateSources at the selected spinner
                    // position less one, since row 0 is the placeholder.
                    val arrayList =
                        viewModel.plateCategories!!.filter { it.parentId == viewModel.plateSources!![position - 1].id }
                    setSpinnerAdapter(
                        spinnerCategory,
                        ArrayList<LookupOption>(arrayList),
                        getString(R.string.lbl_dp_plate_category)
                    );
                    // The category listener is attached only once a real source is picked, so
                    // category changes before that do not filter codes.
                    setCategoryListener()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }

    }

    /**
     * Cascade from category to code: codes are matched by a parent id made of the category's own
     * parent id and id joined by "_".
     */
    private fun setCategoryListener() {
        spinnerCategory.spinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (position == 0) {
                        onFormFieldEmptySelectedItem()
                        setSpinnerAdapter(spinnerCode, arrayListOf(), getString(R.string.plateCode));
                    } else {
                        val arrayList =
                            viewModel.plateCodes!!.filter {
                                // Example: a category with parentId S1 and id C2 keeps only codes
                                // whose parentId is "S1_C2".
                                val selectedCategoryId = spinnerCategory.selectedItem!!.parentId + "_" + spinnerCategory.selectedItem!!.id
                                it.parentId == selectedCategoryId
                            }
                        setSpinnerAdapter(spinnerCode, ArrayList<LookupOption>(arrayList), getString(R.string.plateCode));
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

            }

    }

    /**
     * Adds the section header and the required nickname field, pre-filled from the bill in edit
     * mode.
     */
    private fun setUpHeaderAndNickname() {
        val headerView = DNFormFieldHeaderView(activity)
        headerView.setPadding(resources.getDimension(ae.gov.telvetro.R.dimen.spacing_4x).toInt())
        headerView.hideValueView()
        headerView.setHeaderSubtitleStyle(
            getString(R.string.VEHICLE_INFORMATION).uppercase(Locale.ROOT),
            resources.getDimension(ae.gov.telvetro.R.dimen.spacing_4x).toInt(), false
        )
        binding.layoutHeaderContainer.addView(headerView.view)


        editTextNickname = DNFormFieldEditTextV2(activity)
        editTextNickname.isRequired = true
        editTextNickname.editTextHint = getString(R.string.ejari_nickname)
        editTextNickname.setEditTextValue(bill?.nickName ?: "")
        // The lookahead rejects a value made only of digits, so "1234" fails and "car1" passes.
        editTextNickname.addValidator(
            "(?!^\\d+$)^.+$",
            getString(R.string.err_nick_name_invalid)
        )
        // Pattern for letters, digits and underscore, up to 16 characters.
        editTextNickname.addValidator(
            "[a-zA-Z0-9_]{0,16}",
            getString(R.string.err_nick_name_invalid)
        )
        editTextNickname.defaultError = getString(R.string.nickname_required)
        // Each keystroke ends in afterTextChanged, which re-checks whether the button can be
        // enabled.
        editTextNickname.editText.addTextChangedListener(this)
    }


    /**
     * Plate fields start with the full lookup lists; category and code lists are narrowed once a
     * source is picked.
     */
    private fun setUpCarInformationRelatedViews() {
        editTextPlateNo = DNFormFieldEditTextV2(activity)
        editTextPlateNo.isRequired = true
        editTextPlateNo.editTextHint = getString(R.string.plateNo)
        editTextPlateNo.defaultError = getString(R.string.plate_no_required)
        editTextPlateNo.setEditTextValue(
            bill?.customerClaimsList?.get(PLATE_NO_FIELD) ?: ""
        )
        // Numeric keyboard, with a pattern of up to five digits.
        editTextPlateNo.setInputType(InputType.TYPE_CLASS_NUMBER)
        editTextPlateNo.addValidator(
            "[0-9]{0,5}$",
            getString(R.string.plate_no_validation)
        )
        editTextPlateNo.editText.addTextChangedListener(this)

        spinnerSource = DNFormFieldSpinnerV2<LookupOption>(activity)
        setSpinnerAdapter(spinnerSource, viewModel.plateSources, getString(R.string.plateSource))
        setSourceListener()

        spinnerCategory = DNFormFieldSpinnerV2<LookupOption>(activity)
        setSpinnerAdapter(spinnerCategory, viewModel.plateCategories, getString(R.string.lbl_dp_plate_category))

        spinnerCode = DNFormFieldSpinnerV2<LookupOption>(activity)
        setSpinnerAdapter(spinnerCode, viewModel.plateCodes, getString(R.string.plateCode))

    }

    /**
     * isTrafficFile is true only when editing a bill saved with a traffic file number; it decides
     * the type position and whether the saved birth date is loaded.
     */
    private fun setUpTrafficInformationRelatedViews(isTrafficFile: Boolean) {
        editTextTrafficFileNo = DNFormFieldEditTextV2(activity)
        editTextTrafficFileNo.isRequired = true
        editTextTrafficFileNo.editTextHint = getString(R.string.hint_traffic_file_number)
        editTextTrafficFileNo.defaultError = getString(R.string.traffic_file_required)
        editTextTrafficFileNo.setInputType(InputType.TYPE_CLASS_NUMBER)
        editTextTrafficFileNo.setEditTextValue(
            bill?.customerClaimsList?.get(TRAFIC_FILE_NUMBER_FIELD) ?: ""
        )

        editTextTrafficFileNo.editText.addTextChangedListener(this)
        // Called before dob is created, so it must not touch dob.
        findSpinnersIndexes(isTrafficFile)

        dob = DNFormFieldCalendarV2(activity)
        dob.title = getString(R.string.DATE_OF_BIRTH)
        dob.isRequired = true
        val calendar = Calendar.getInstance()
        // Default and latest allowed birth date is today minus 17 years, so a later date cannot be
        // picked.
        calendar.add(Calendar.YEAR, -17)
        dob.selectedDate = calendar.time
        dob.maximumAllowedDate = calendar.time
        run {
            // In edit mode, the saved "dd/MM/yyyy" claim replaces the default date and is shown in
            // the display format.
            if (isTrafficFile) {
                val calendar = Calendar.getInstance()
                calendar.time = Utils.parseDate(
                    bill!!.customerClaimsList!![OWNER_BIRTH_DATE_FIELD], "dd/MM/yyyy"
                )
                dob.selectedDate = calendar.time
                dob.setEditTextValue(simpleDateFormat.format(calendar.time))
            }
        }

    }

    /**
     * Edit mode only: fixes the type position and hides the type field so the type cannot be
     * changed, then restores each plate spinner from the bill's claims through findIndex.
     */
    private fun findSpinnersIndexes(isTrafficFile: Boolean) {
        if (bill != null) {
            run {
                spinnerType.selectedPosition = if (isTrafficFile) 1 else 0
                formUI.hideFormField(spinnerType)
            }
            val plateCategory = findIndex(viewModel.plateCategories, PLATE_CATEGORY_FIELD)
            val plateSource = findIndex(viewModel.plateSources, PLATE_SOURCE_FIELD)
            val plateCode = findIndex(viewModel.plateCodes, PLATE_CODE_FIELD)
            spinnerCategory.selectedPosition = plateCategory
            spinnerSource.selectedPosition = plateSource
            spinnerCode.selectedPosition = plateCode

        }

    }

    /**
     * The type's selected index picks the visible group: 0, the placeholder, hides all dependent
     * fields; 1 shows the plate fields; 2 shows the traffic file number and birth date. Other
     * values change nothing.
     */
    private fun showHideFields() {
        when (spinnerType.selectedIndex) {
            0 -> {
                formUI.hideFormField(editTextPlateNo)
                formUI.hideFormField(spinnerCategory)
                formUI.hideFormField(spinnerSource)
                formUI.hideFormField(spinnerCode)
                formUI.hideFormField(editTextTrafficFileNo)
                formUI.hideFormField(dob)
            }
            1 -> {
                formUI.showFormField(editTextPlateNo)
                formUI.showFormField(spinnerCategory)
                formUI.showFormField(spinnerSource)
                formUI.showFormField(spinnerCode)
                formUI.hideFormField(editTextTrafficFileNo)
                formUI.hideFormField(dob)
            }
            2 -> {
                formUI.hideFormField(editTextPlateNo)
                formUI.hideFormField(spinnerCategory)
                formUI.hideFormField(spinnerSource)
                formUI.hideFormField(spinnerCode)
                formUI.showFormField(editTextTrafficFileNo)
                formUI.showFormField(dob)
            }
        }

    }

    /**
     * Observers are registered before loadDetail, so its loading and completion signals are not
     * missed.
     */
    private fun startObserving() {
        viewModel.isLoading?.observe(viewLifecycleOwner) {
            if (it) {
                showLoader()
            } else {
                hideLoader()
            }
        }
        viewModel.isLoadingComplete?.observe(viewLifecycleOwner) {
            // Each completion signal runs initUI, which creates and registers the fields.
            initUI()
        }
        viewModel.loadDetail()
        viewModel.addUpdateObserver.observe(viewLifecycleOwner) {
            it?.let { result ->
                when (result.status) {
                    Status.SUCCESS -> {

                        val intent = Intent()
                        // An update shows the updated message; an add shows the added message.
                        val msg: String = if (bill == null) {
                            getString(R.string.vehicle_add_msg)
                        } else {
                            val updatedMessage: String? =
                                getString(R.string.vehicle_udpated_msg)
                            updatedMessage ?: getString(R.string.vehicle_add_msg)
                        }
                        // The target fragment reads the message, reload flag and icon from these
                        // extras.
                        intent.putExtra("message", msg)
                        intent.putExtra("reload", true)
                        intent.putExtra("icon", R.drawable.ic_car_white)
                        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
                        navigationFragment.popFragment()
                    }
                    Status.ERROR -> {
                        // Errors are passed to the base class handler with the error response and
                        // message.
                        handleError(result.sdgResponseError, result.message, false)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun readParameters() {
        arguments?.run {
            if (containsKey(DPConstants.CURRENT_SP)) {
                sp = get(DPConstants.CURRENT_SP) as ServiceProvider
            }
            if (containsKey("service")) {
                service = get("service") as Service
            }
            // The bill is taken only when the stored value really is a Bill, so another type under
            // that key leaves add mode.
            if (containsKey(DPConstants.BILL) && get(DPConstants.BILL) is Bill) {
                bill = get(DPConstants.BILL) as Bill
            }
        }
        // In add mode the button starts disabled until enableAddButton finds the required fields
        // filled.
        binding.buttonAddVehicle.isEnabled = (bill != null)
    }

    /**
     * Gate for the button: the nickname must be non-blank and a real type chosen. Type 1 also
     * needs a plate number and a real source, category and code, while type 2 needs only a traffic
     * file number, since the birth date always has a default.
     */
    private fun enableAddButton() {

        val nicknameAndTypeSet = if (editTextNickname.value.trim().isNotBlank()) {
            spinnerType.selectedIndex > 0
        } else false
        val requiredFieldsSet = if (nicknameAndTypeSet) {
            when (spinnerType.selectedIndex) {
                1 -> {
                    (editTextPlateNo.value.trim()
                        .isNotBlank()) && spinnerCategory.selectedIndex > 0 && spinnerSource.selectedIndex > 0 && spinnerCode.selectedIndex > 0
                }
                2 -> {
                    editTextTrafficFileNo.value.trim()
                        .isNotBlank()

                }
                else -> true
            }
        } else false
        binding.buttonAddVehicle.isEnabled = (requiredFieldsSet)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


    }

    /**
     * Only the text after the change is used, to re-check the button state.
     */
    override fun afterTextChanged(s: Editable?) {
        enableAddButton()
    }

    override fun onFormFieldSelectedItem(lookupOption: LookupOption?) {
        changeArrowColor()
    }

    override fun onFormFieldEmptySelectedItem() {
        changeArrowColor()
    }

    /**
     * Runs after every spinner pick: hides the keyboard, refreshes the button, and colors each
     * spinner by whether a real item, not the placeholder, is chosen.
     */
    private fun changeArrowColor() {
        hideKeyBoard()
        enableAddButton()
        spinnerType.changeColor(spinnerType.selectedIndex > 0)
        spinnerCode.changeColor(spinnerCode.selectedIndex > 0 )
        spinnerSource.changeColor(spinnerSource.selectedIndex > 0 )
        spinnerCategory.changeColor(spinnerCategory.selectedIndex > 0 )
    }

    /**
     * Claim keys shared by the code that reads saved values from the bill and by getClaims, which
     * writes them, so both sides must use the same strings.
     */
    private val PLATE_NO_FIELD: String = "plateNumber"
    private val PLATE_CODE_FIELD: String = "plateCode"
    private val PLATE_SOURCE_FIELD: String = "plateSource"
    private val PLATE_CATEGORY_FIELD: String = "plateCategory"
    private val OWNER_BIRTH_DATE_FIELD: String = "ownerBirthDate"
    private val TRAFIC_FILE_NUMBER_FIELD: String = "trafficFileNumber"
}
