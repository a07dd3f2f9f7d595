/*
 * Shows the customer's contact details, profile details and account settings in one form, and
 * sends each change through UpdatePersonalInfoViewModel. onViewCreated reads the session flag,
 * attaches LiveData observers and builds the fields, then asks the view model for the customer and
 * for the nationality and emirate lookups; the observers fill fields and spinners from whichever
 * result arrives. The edit pencils set currentEditMode to PROFILE, MOBILE or EMAIL, and
 * fadeOutFields and validate derive every field's state and the submit button from that one value.
 * The Cancel menu item goes back to NON_EDIT_MODE through resetFields, which refills the values
 * from the loaded customer. The view model can also answer with a bundle that opens
 * AccountVerificationActivity, whose result comes back to onActivityResult keyed by OTPProcessType
 * values for email, mobile and deactivation.
 */
package ae.gov.telvetro.mdubai.myaccount.updateprofile

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment
import ae.gov.telvetro.mdubai.appbase.VMFactory
import ae.gov.telvetro.mdubai.appbase.config.Config
import ae.gov.telvetro.mdubai.appbase.tracing.AppEvent
import ae.gov.telvetro.mdubai.appbase.ui.fields.DNAlertFormField
import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldCalendarV2
import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldEditTextV2
import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldHeaderView
import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldSpinnerV2
import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldTextViewV2
import ae.gov.telvetro.mdubai.mpay.AccountVerificationActivity
import ae.gov.telvetro.mdubai.myaccount.updateprofile.model.EditModeEnum
import ae.gov.telvetro.mdubai.myaccount.updateprofile.viewmodel.UpdatePersonalInfoViewModel
import ae.gov.telvetro.mdubai.user.SessionManager
import ae.gov.telvetro.mpay.model.CacheManager
import ae.gov.telvetro.mpay.model.registration.Customer
import ae.gov.telvetro.mpay.model.registration.OTPProcessType
import ae.gov.telvetro.mpay.model.registration.OTPType
import ae.gov.telvetro.mpay.model.subscription.LookupOption
import ae.gov.telvetro.mpay.utils.ErrorsUtil
import ae.gov.telvetro.mpay.utils.Utils
import ae.gov.telvetro.ui.form.FormUI
import ae.gov.telvetro.utils.AppUtils
import ae.gov.telvetro.utils.EVENT_ACTION
import ae.gov.telvetro.utils.LocalizationUtility
import ae.gov.telvetro.utils.LookupAdapter
import ae.gov.telvetro.utils.UIUtils
import ae.gov.telvetro.utils.Validators
import ae.gov.telvetro.utils.model.SdgResponseModel
import ae.gov.telvetro.utils.model.Status
import ae.gov.belvatro.journeyflow.customviews.popupui.ComponentMessageType
import ae.gov.belvatro.journeyflow.customviews.popupui.PopupUI
import ae.gov.belvatro.journeyflow.customviews.popupui.PopupUIAction
import ae.gov.belvatro.journeyflow.customviews.popupui.RecyclerItemClickListener

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.MaUpdatePersonalInfoBinding
import com.squareup.otto.Bus

import java.util.Calendar
import java.util.Locale

/**
 * Screen state lives in currentEditMode and customer. Every lateinit field below is assigned in
 * createUI, so any code that touches them must run after createUI.
 */
class UpdatePersonInfoVC : MDubaiBaseFragment() {
    /**
     * An Otto event bus owned by this fragment instance; initData registers the fragment on it.
     */
    private val bus = Bus()



    private lateinit var binding: MaUpdatePersonalInfoBinding
    private lateinit var formUI: FormUI
    private lateinit var viewModel: UpdatePersonalInfoViewModel
    private lateinit var fieldEditEmail: DNFormFieldEditTextV2
    private lateinit var fieldEditMobile: DNFormFieldEditTextV2
    private lateinit var fieldProfileHeaderView: DNFormFieldHeaderView
    private lateinit var fieldEditFullName: DNFormFieldEditTextV2
    private lateinit var fieldEmiratesId: DNFormFieldEditTextV2
    private lateinit var fieldDOB: DNFormFieldCalendarV2
    private lateinit var fieldEmirate: DNFormFieldSpinnerV2<LookupOption>
    private lateinit var fieldNationality: DNFormFieldSpinnerV2<LookupOption>
    private lateinit var buttonChangeLanguage: DNFormFieldTextViewV2
    private lateinit var buttonDeactivateProfile: DNFormFieldTextViewV2
    /**
     * Read only through ?. calls, so populateFields skips the alert's visibility update while this
     * is unset.
     */
    private var syncProfileAlertFormField: DNAlertFormField? = null
    /**
     * Last customer delivered by customerObserver, and null until the first successful load.
     * populateFields, validate and the update flows read it, and the deactivation and email/mobile
     * flows force-unwrap its mobile number and email address.
     */
    private var customer: Customer? = null
    /**
     * Copied from SessionManager in initData. It gates the sync request, whether mobile, email and
     * profile can be edited, and whether the spinners can be enabled.
     */
    private var isBrinoRioUser = false


    /**
     * Single value that says which group is being edited. setEditMode and resetFields change it;
     * fadeOutFields, validate, submitData, onPrepareOptionsMenu and checkUpdateMobileStatus read
     * it.
     */
    private var currentEditMode: EditModeEnum = EditModeEnum.NON_EDIT_MODE

    override fun getLayoutId(): Int {
        return R.layout.ma_update_personal_info
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setTitle(getString(R.string.lbl_personal_details))
        // Binds to the mainContainer child rather than to the root view. The !! requires bind to
        // return a binding for that view.
        binding = DataBindingUtil.bind<MaUpdatePersonalInfoBinding>(view.findViewById(R.id.mainContainer))!!
        // The view model is scoped to this fragment through VMFactory, built with the current
        // context; context!! throws if the fragment is not attached.
        viewModel = ViewModelProvider(this, VMFactory(UpdatePersonalInfoViewModel(context!!))).get(
            UpdatePersonalInfoViewModel::class.java
        )
        // The order matters. initData sets isBrinoRioUser before createUI reads it. Observers are
        // attached before createUI starts the three loads, and LiveData only delivers to them once
        // the view lifecycle is started, which happens after this method has built every lateinit
        // field.
        initData()
        createObservers()
        createUI()
    }

    private fun initData() {
        isBrinoRioUser = SessionManager.getInstance().isBrinoRio
        bus.register(this)
    }

    /**
     * Reuses menu_add but turns its R.id.first item into a text-only Cancel action. The title
     * becomes the cancel string, coloured text_control_primary over its full length, and the icon
     * is removed so only the text shows.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_add, menu)
        val item = menu.findItem(R.id.first)
        if (item != null) {
            val spannableString = SpannableString(getString(R.string.cancel))
            val color = ContextCompat.getColor(requireActivity(), R.color.text_control_primary)
            spannableString.setSpan(ForegroundColorSpan(color), 0, spannableString.length, 0)
            item.title = spannableString
            item.icon = null
        }
    }

    /**
     * Cancel hides the keyboard and leaves whichever edit mode is active; resetFields(true) also
     * restores the field values from the loaded customer.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.first) {
            hideKeyBoard()
            resetFields(true)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val item = menu.findItem(R.id.first)
        // Cancel is visible only during PROFILE, MOBILE or EMAIL editing. setEditMode and
        // resetFields call invalidateOptionsMenu so that this runs again after each mode change.
        item.isVisible = currentEditMode != EditModeEnum.NON_EDIT_MODE
    }

    private fun createObservers() {
        viewModel.customerMutable.observe(viewLifecycleOwner, customerObserver)
        viewModel.emiratesMutable.observe(viewLifecycleOwner, emiratesObserver)
        viewModel.nationalityMutable.observe(viewLifecycleOwner, nationalityObserver)
        viewModel.updateProfileMutable.observe(viewLifecycleOwner, updateProfileObserver)
        viewModel.updateIntentMutable.observe(viewLifecycleOwner, intentBundleObserver)
        viewModel.syncProfileMutable.observe(viewLifecycleOwner, syncProfileObserver)
    }

    /**
     * Each observer property here is a getter, so every read builds a new Observer. They are
     * registered once in createObservers and removed by owner in removeObservers, which does not
     * need the same instances.
     */
    private val customerObserver get() = Observer { responseModel: SdgResponseModel<Customer?> ->
        when (responseModel.getStatus()) {
            Status.SUCCESS -> {
                customer = responseModel.getData()
                populateFields()
                hideLoader()
            }
            Status.ERROR -> {
                hideLoader()
                // The last argument is true only when no customer has been loaded yet, so a
                // failure before the first success is reported differently from a failed refresh.
                handleError(
                    responseModel.getSdgResponseError(),
                    responseModel.getMessage(),
                    customer == null
                )
            }
            Status.LOADING -> showLoader()
            else -> {}
        }
    }
    private val nationalityObserver get() =
        Observer { responseModel: SdgResponseModel<List<LookupOption>> ->
            when (responseModel.getStatus()) {
                Status.SUCCESS -> {
                    // The empty placeholder row is offered when the customer has no nationality: a
                    // null, empty or "0" id. With no customer yet, customer?.nationalityId is null
                    // and isEmpty returns true, so the row is shown.
                    fieldNationality.setShowEmptyRecord(
                        TextUtils.isEmpty(customer?.nationalityId) || customer?.nationalityId.equals(
                            "0",
                            true
                        )
                    )
                    val adapter = LookupAdapter<LookupOption>(activity)
                    // Spinner text aligns to END for non-Arabic locales and to START in Arabic.
                    if (!LocalizationUtility.isArabic()) {
                        adapter.setSpinnerGravity(Gravity.END)
                    } else {
                        adapter.setSpinnerGravity(Gravity.START)
                    }
                    adapter.putItems(responseModel.getData())
                    adapter.setPlaceHolderColor(R.color.text_tertiary)
                    adapter.setDefaultTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.text_primary
                            )
                        )
                    )
                    adapter.setAlignmentEnd()
                    fieldNationality.setAdapter(adapter)
                    // Lookups and customer load on their own, and whichever arrives second applies
                    // the selection. This branch covers the customer arriving first;
                    // populateFields covers the lookups arriving first by reading
                    // nationalityMutable.value.
                    if (customer != null) {
                        setSpinnerValue(
                            fieldNationality,
                            customer!!.nationalityId,
                            responseModel.getData()
                        )
                    }
                }
                // Lookup failures pass false as the last argument, unlike a failed customer load.
                Status.ERROR -> handleError(
                    responseModel.getSdgResponseError(),
                    responseModel.getMessage(),
                    false
                )
                else -> {}
            }
        }
    private val emiratesObserver get() = Observer { responseModel: SdgResponseModel<List<LookupOption>> ->
        when (responseModel.getStatus()) {
            Status.SUCCESS -> {
                // Works like nationalityObserver but uses cityId, and the gravity stays END in
                // every locale.
                fieldEmirate.setShowEmptyRecord(
                    TextUtils.isEmpty(customer?.cityId) || customer?.cityId.equals(
                        "0",
                        true
                    )
                )
                val adapter = LookupAdapter<LookupOption>(activity)
                adapter.setSpinnerGravity(Gravity.END)
                adapter.putItems(responseModel.getData())
                adapter.setPlaceHolderColor(R.color.text_tertiary)
                adapter.setDefaultTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.text_primary
                        )
                    )
                )
                adapter.setAlignmentEnd()
                fieldEmirate.setAdapter(adapter)
                if (customer != null) {
                    setSpinnerValue(fieldEmirate, customer!!.cityId, responseModel.getData())
                }
            }
            Status.ERROR -> handleError(
                responseModel.getSdgResponseError(),
                responseModel.getMessage(),
                false
            )
            else -> {}
        }
    }
    /**
     * Each emission builds a fresh bundle tagged type=profile and logs it under edit_personal_data
     * to both AppEvent.logEvent and Firebase. Status is success only when the data is exactly
     * true; false or null counts as failure and shows no popup.
     */
    private val updateProfileObserver get() = Observer { booleanSdgResponseModel: SdgResponseModel<Boolean> ->
        val bundle = Bundle()
        bundle.putString("type", "profile")
        // LOADING is ignored here because updateProfile already showed the loader.
        when (booleanSdgResponseModel.status) {
            Status.SUCCESS -> {
                hideLoader()
                if (booleanSdgResponseModel.data == true) {
                    bundle.putString("status", "success")
                    logEvent("edit_personal_data", bundle)
                    AppEvent.logEventFirebase(requireContext(), "edit_personal_data", bundle)
                    // showToastPopup pops this fragment by default, so a successful save also
                    // leaves the screen.
                    showToastPopup(getString(R.string.info_personal_info_updated))
                } else {
                    bundle.putString("status", "failure")
                    logEvent("edit_personal_data", bundle)
                    AppEvent.logEventFirebase(requireContext(), "edit_personal_data", bundle)
                }
            }
            Status.ERROR -> {
                hideLoader()
                bundle.putString("status", "failure")
                logEvent("edit_personal_data", bundle)
                AppEvent.logEventFirebase(requireContext(), "edit_personal_data", bundle)
                handleError(
                    booleanSdgResponseModel.sdgResponseError,
                    booleanSdgResponseModel.message,
                    false
                )
            }
            else -> {}
        }
    }

    /**
     * Goes through AppEvent.logEvent with the host activity. Firebase logging is a separate
     * AppEvent call, made next to this one where it is needed.
     */
    fun logEvent(eventName: String, eventBundle: Bundle?) {
        AppEvent.logEvent(activity, eventName, eventBundle)
    }

    /**
     * Sync results only end the loader; nothing in the form changes on success or on failure.
     */
    private val syncProfileObserver get() = Observer { responseModel: SdgResponseModel<Boolean> ->
        when (responseModel.getStatus()) {
            Status.SUCCESS -> hideLoader()
            Status.ERROR -> hideLoader()
            else -> {}
        }
    }
    private val intentBundleObserver get() = Observer { responseModel: SdgResponseModel<Bundle> ->
        when (responseModel.status) {
            Status.SUCCESS -> {
                hideLoader()
                val bundle = responseModel.data
                if (bundle != null) {
                    val intent = Intent(activity, AccountVerificationActivity::class.java)
                    // The bundle must carry an OTPProcessType under "otpProcessType", because the
                    // non-null cast throws when it is missing. Its value doubles as the request
                    // code that onActivityResult dispatches on, and the whole bundle is forwarded
                    // as extras.
                    val otpProcessType = bundle.getSerializable("otpProcessType") as OTPProcessType
                    intent.putExtras(bundle)
                    startActivityForResult(intent, otpProcessType.value)
                }
            }
            Status.ERROR -> {
                hideLoader()
                val error =
                    ErrorsUtil.replaceOtpMinutes(context, responseModel.sdgResponseError)
                handleError(error, error.errorMessage, false)
            }
            Status.LOADING -> showLoader()
            else -> {}
        }
    }

    private fun createUI() {
        // Fields are added in display order. The FieldIndex given to each field matches its place
        // in its group: TOP for the first, MIDDLE for those between, BOTTOM for the last and
        // SINGLE for a lone row. Mobile and email form one group, and full name through date of
        // birth form another.
        formUI = FormUI(binding.formContainer as ViewGroup)
        createUaePassSyncAlert()
        createContactDetailsHeader()
        createMobileField()
        createEmailField()
        createProfileDetailsHeader()
        createFullNameField()
        createNationalityField()
        createEmiratesIdField()
        createEmirateField()
        createDobField()
        createAccountSettingsHeader()
        createChangeLanguageView()
        createDeactivateView()
        // The loads start only after every field exists, because the observers write into the
        // lateinit fields.
        viewModel.loadCustomer()
        viewModel.loadNationalityOptions()
        viewModel.loadEmirateOptions()
        binding.buttonSubmit.setOnClickListener { submitData() }
        // customerObserver hides this loader on success or error; the lookup observers never hide
        // it.
        showLoader()
    }

    private fun createUaePassSyncAlert() {
        // The sync runs only for non-isBrinoRioUser accounts, and only when the config action is
        // enabled.
        if (!isBrinoRioUser) {
            if (Config.isActionEnabled(EVENT_ACTION.EVENT_ENABLE_SYNC_UAE_PASS)) {
                viewModel.syncBrinoRioUaePassInfo(true)
            }
        }
    }


    private fun createContactDetailsHeader() {
        val headerView = DNFormFieldHeaderView(activity)
        // Padding order is left, top, right, bottom: spacing_4x above the title, spacing_2x below
        // it, and no side padding.
        headerView.setPadding(
            0,
            resources.getDimension(ae.gov.telvetro.R.dimen.spacing_4x).toInt(),
            0,
            resources.getDimension(ae.gov.telvetro.R.dimen.spacing_2x).toInt()
        )
        headerView.setTitleAppearance(R.style.DN_TextAppearance_subtitle1_secondary)
        // Titles are upper-cased with the default locale, so casing follows the device's language
        // rules.
        headerView.setTitle(resources.getString(R.string.lbl_contact_details).uppercase(Locale.getDefault()))
        headerView.hideValueView()
        formUI.addField(headerView)
    }

    private fun createEmailField() {
        fieldEditEmail = DNFormFieldEditTextV2(activity, true)
        fieldEditEmail.setEditMode(false)
        fieldEditEmail.setEditTextHint(getString(R.string.lbl_email))
        fieldEditEmail.setRequired(true)
        fieldEditEmail.setMaxInputLimit(55)
        fieldEditEmail.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        fieldEditEmail.addValidator(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+",
            getString(R.string.err_email_format_invalid)
        )
        fieldEditEmail.setDefaultError(getString(R.string.err_email_req))
        // The pencil first puts the field itself into edit mode and then moves the screen to
        // EMAIL, which refreshes the menu and the other fields' states.
        fieldEditEmail.setImageClickListener(View.OnClickListener { fieldEditEmail.setEditMode(true)
            setEditMode(EditModeEnum.EMAIL) })
        formUI.addField(fieldEditEmail, FormUI.FieldIndex.BOTTOM)
        // Each edit field gets its own watcher instance from the textWatcher getter, and every
        // text change re-runs validate.
        fieldEditEmail.setTextWatcher(textWatcher)
    }

    private fun createMobileField() {
        fieldEditMobile = DNFormFieldEditTextV2(activity, true)
        fieldEditMobile.setEditMode(false)
        fieldEditMobile.setEditTextHint(getString(R.string.lbl_mobile))
        fieldEditMobile.setRequired(true)
        fieldEditMobile.setMaxInputLimit(15)
        // The value must begin with 971 followed by nine digits, for example 971501234567, twelve
        // digits in all, within the 15-character input limit. In MOBILE mode validate adds
        // Validators.isValidMobileNumber on top of this.
        fieldEditMobile.addValidator(
            "^(971)[0-9]{9}",
            getString(R.string.err_mobile_format)
        )
        fieldEditMobile.setInputType(InputType.TYPE_CLASS_PHONE)
        fieldEditMobile.setDefaultError(getString(R.string.err_mobile_req))
        // Same pattern as the email pencil, but the screen moves to MOBILE.
        fieldEditMobile.setImageClickListener(View.OnClickListener { fieldEditMobile.setEditMode(true)
            setEditMode(EditModeEnum.MOBILE) })
        formUI.addField(fieldEditMobile, FormUI.FieldIndex.TOP)
        fieldEditMobile.setTextWatcher(textWatcher)
    }

    private fun createFullNameField() {
        // The second constructor argument is false here and for the Emirates ID, while mobile and
        // email pass true. The name has no pencil of its own; the profile header pencil puts it
        // into edit mode.
        fieldEditFullName = DNFormFieldEditTextV2(activity, false)
        fieldEditFullName.setEditMode(false)
        fieldEditFullName.setEditTextHint(getString(R.string.lbl_full_name))
        fieldEditFullName.showEditOption(false)
        fieldEditFullName.setRequired(true)
        fieldEditFullName.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
        fieldEditFullName.setMaxInputLimit(55)
        fieldEditFullName.setDefaultError(getString(R.string.err_full_name_req))
        formUI.addField(fieldEditFullName, FormUI.FieldIndex.TOP)
        fieldEditFullName.setTextWatcher(textWatcher)
    }

    private fun createEmiratesIdField() {
        fieldEmiratesId = DNFormFieldEditTextV2(activity, false)
        fieldEmiratesId.setEditMode(false)
        // The field is read-only as created; editProfileFields later switches it into edit mode
        // together with the full name.
        fieldEmiratesId.setEditable(false)
        fieldEmiratesId.setRequired(false)
        fieldEmiratesId.showEditOption(false)
        fieldEmiratesId.setEditTextHint(getString(R.string.lbl_emirates_id))
        // Requires fifteen digits at the end of the value, matching the 15-character limit and the
        // numeric keyboard.
        fieldEmiratesId.addValidator(
            "[0-9]{15}$",
            getString(R.string.err_emirates_id_length)
        )
        fieldEmiratesId.setMaxInputLimit(15)
        fieldEmiratesId.setInputType(InputType.TYPE_CLASS_NUMBER)
        fieldEmiratesId.setDefaultError(getString(R.string.err_full_name_req))
        formUI.addField(fieldEmiratesId, FormUI.FieldIndex.MIDDLE)
        fieldEmiratesId.setTextWatcher(textWatcher)
    }

    private fun createDobField() {
        fieldDOB = DNFormFieldCalendarV2(activity)
        fieldDOB.setRequired(false)
        // Starts disabled; only editProfileFields, and fadeOutFields in PROFILE mode, enable it.
        fieldDOB.setEnabled(false)
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        // The latest date that can be picked is one day before now, so a birth date must lie
        // before today.
        fieldDOB.setMaximumAllowedDate(calendar.time)
        fieldDOB.setTitle(getString(R.string.lbl_date_of_birth))
        fieldDOB.setEditTextHint(getString(R.string.select))
        formUI.addField(fieldDOB, FormUI.FieldIndex.BOTTOM)
        // Picking a date re-runs validate, so the submit button follows the change.
        fieldDOB.setOnFormFieldDateListener { validate() }
        fieldDOB.setValueColor(R.color.text_primary)
    }

    private fun createEmirateField() {
        fieldEmirate = DNFormFieldSpinnerV2<LookupOption>(activity)
        fieldEmirate.setTitle(getString(R.string.lbl_emirate))
        fieldEmirate.setRequired(false)
        // The empty row is allowed until the emirates lookup arrives and emiratesObserver decides
        // from the customer's cityId.
        fieldEmirate.setShowEmptyRecord(true)
        fieldEmirate.setEnabled(false)
        formUI.addField(fieldEmirate, FormUI.FieldIndex.MIDDLE)
        // Picking a real option and picking the empty row both re-run validation and recolour the
        // chevron.
        fieldEmirate.setOnFormFieldSelectedItem { spinnerValueSelected(fieldEmirate) }
        fieldEmirate.setOnFormFieldEmptyItemSelected { spinnerValueSelected(fieldEmirate) }
    }

    private fun createNationalityField() {
        fieldNationality = DNFormFieldSpinnerV2<LookupOption>(activity)
        fieldNationality.setTitle(getString(R.string.lbl_nationality))
        fieldNationality.setRequired(false)
        fieldNationality.setShowEmptyRecord(true)
        fieldNationality.setEnabled(false)
        formUI.addField(fieldNationality, FormUI.FieldIndex.MIDDLE)
        fieldNationality.setOnFormFieldSelectedItem { spinnerValueSelected(fieldNationality) }
        fieldNationality.setOnFormFieldEmptyItemSelected { spinnerValueSelected(fieldNationality) }
    }

    private fun createProfileDetailsHeader() {
        fieldProfileHeaderView = DNFormFieldHeaderView(activity)
        // This header alone has right padding, six_dp, in addition to the spacing above and below.
        fieldProfileHeaderView.setPadding(
            0,
            resources.getDimension(ae.gov.telvetro.R.dimen.spacing_4x).toInt(),
            resources.getDimension(R.dimen.six_dp).toInt(),
            resources.getDimension(ae.gov.telvetro.R.dimen.spacing_2x).toInt()
        )
        // The pencil starts clickable and tinted text_control_primary. populateFields later hides
        // it and removes the click for a non-isBrinoRioUser account.
        setProfileClick(true)
        fieldProfileHeaderView.setValueAppearance(R.style.DN_TextAppearance_caption1)
        fieldProfileHeaderView.setActionDrawable(
            getIconWithTint(
                R.color.text_control_primary,
                R.drawable.ic_edit,
                R.dimen.twenty_dp
            )
        )
        fieldProfileHeaderView.showActionDrawable(true)
        fieldProfileHeaderView.setTitleAppearance(R.style.DN_TextAppearance_subtitle1_secondary)
        fieldProfileHeaderView.setTitle(getString(R.string.lbl_profile_details).uppercase(Locale.getDefault()))
        formUI.addField(fieldProfileHeaderView)
    }

    /**
     * Passing false clears the listener, so the header pencil does nothing while another edit is
     * in progress. The listener comes back only through populateFields.
     */
    private fun setProfileClick(isClickable: Boolean) {
        if (isClickable) {
            fieldProfileHeaderView.setActionClickListener { setEditMode(EditModeEnum.PROFILE) }
        } else {
            fieldProfileHeaderView.setActionClickListener(null)
        }
    }

    /**
     * Builds a small caption header with a text_tertiary info icon to the left of the title, and
     * only for non-isBrinoRioUser accounts.
     */
    private fun createUaePassBrinoRioInfo() {
        if (!isBrinoRioUser) {
            val headerView = DNFormFieldHeaderView(activity)
            headerView.setPadding(
                resources.getDimension(ae.gov.telvetro.R.dimen.spacing_3x).toInt(),
                resources.getDimension(ae.gov.telvetro.R.dimen.spacing_1x).toInt(),
                resources.getDimension(ae.gov.telvetro.R.dimen.spacing_3x).toInt(), 0
            )
            val drawable: Drawable? =
                getIconWithTint(R.color.text_tertiary, R.drawable.ic_info, R.dimen.twelve_dp)
            headerView.setTitleDrawable(drawable, null, null, null)
            headerView.setTitleDrawablePadding(resources.getDimension(ae.gov.telvetro.R.dimen.spacing_1x).toInt())
            headerView.setTitleAppearance(R.style.DN_TextAppearance_Caption)
            headerView.setTitleColor(R.color.text_tertiary)
            headerView.setTitle(getString(R.string.info_uae_pass_dn_profile))
            headerView.hideValueView()
            formUI.addField(headerView)
        }
    }

    private fun createAccountSettingsHeader() {
        val headerView = DNFormFieldHeaderView(activity)
        headerView.setPadding(
            0,
            resources.getDimension(ae.gov.telvetro.R.dimen.spacing_3x).toInt(),
            0,
            0
        )
        headerView.setTitleAppearance(R.style.DN_TextAppearance_subtitle1_secondary)
        headerView.setTitle(getString(R.string.lbl_account_settings).uppercase(Locale.getDefault()))
        headerView.hideValueView()
        formUI.addField(headerView)
    }

    private fun createChangeLanguageView() {
        buttonChangeLanguage = DNFormFieldTextViewV2(activity)
        buttonChangeLanguage.setTitle(getString(R.string.lbl_communication_language))
        // The language and deactivate rows show a title with an empty value and act as buttons.
        buttonChangeLanguage.setValue("")
        buttonChangeLanguage.showEndImage(true)
        formUI.addField(buttonChangeLanguage, FormUI.FieldIndex.SINGLE)
        // These params replace the view's layout params, putting spacing_2x above the language row
        // and spacing_3x below it.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(
            0,
            resources.getDimension(ae.gov.telvetro.R.dimen.spacing_2x).toInt(),
            0,
            resources.getDimension(ae.gov.telvetro.R.dimen.spacing_3x).toInt()
        )
        buttonChangeLanguage.view.layoutParams = params
        buttonChangeLanguage.view.setOnClickListener {
            val fragment = CommunicationLanguageVC()
            // request code 1 is handled in onActivityResult
            fragment.setTargetFragment(this@UpdatePersonInfoVC, 1)
            navigationFragment.pushFragment(fragment, true)
        }
    }

    private fun createDeactivateView() {
        buttonDeactivateProfile = DNFormFieldTextViewV2(activity)
        buttonDeactivateProfile.setTitle(getString(R.string.lbl_deactivate_account))
        buttonDeactivateProfile.setValue("")
        buttonDeactivateProfile.setTitleColor(R.color.text_error)
        formUI.addField(buttonDeactivateProfile, FormUI.FieldIndex.SINGLE)
        buttonDeactivateProfile.view.setOnClickListener {
            // The deactivation row opens a confirmation popup. Cancel in that popup logs a cancel
            // event from showNotificationPopup; Proceed runs the listener below.
            showNotificationPopup(R.drawable.ic_warning_red,
                R.string.lbl_deactivate_account,
                R.string.deactivate_message,
                RecyclerItemClickListener.OnItemClickListener { _, _ ->
                    val bundle = Bundle()
                    bundle.putString("action", "initiate")
                    logEvent("account_deactivation", bundle)
                    // The first deactivation step uses phone OTP with the loaded customer's mobile
                    // number and email address. The !! throws if no customer has been loaded or
                    // either value is null. An email step may follow in deactivateProfileStatus.
                    viewModel.deactivateUser(
                        customer?.mobileNumber!!,
                        customer?.emailAddress!!,
                        OTPType.PHONE
                    )
                })
        }
    }

    /**
     * A getter, so each read returns a new TextWatcher; only afterTextChanged does any work.
     */
    private val textWatcher: TextWatcher
        get() = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                validate()
            }
        }

    /**
     * The menu is invalidated before the per-mode setup, so Cancel appears or disappears with the
     * new mode. Any mode other than the three edit modes, NON_EDIT_MODE included, goes through
     * resetFields(true), which also reloads the values.
     */
    private fun setEditMode(editMode: EditModeEnum) {
        currentEditMode = editMode
        activity?.invalidateOptionsMenu()
        when (editMode) {
            EditModeEnum.PROFILE -> editProfileFields()
            EditModeEnum.MOBILE -> editMobileField()
            EditModeEnum.EMAIL -> editEmailField()
            else -> resetFields(true)
        }
    }

    /**
     * PROFILE unlocks the spinners, the date, the full name and the Emirates ID. It then greys the
     * header pencil and removes its click so a second edit cannot start, and fadeOutFields dims
     * mobile and email.
     */
    private fun editProfileFields() {

        fieldEmirate.setEnabled(true)
        fieldNationality.setEnabled(true)
        fieldDOB.setEnabled(true)
        fieldEmiratesId.setEditMode(true)
        fieldEditFullName.setEditMode(true)
        setProfileClick(false)
        fieldProfileHeaderView.setActionDrawable(
            getIconWithTint(
                R.color.text_tertiary,
                R.drawable.ic_edit,
                R.dimen.twenty_dp
            )
        )
        fieldProfileHeaderView.showActionDrawable(true)
        fadeOutFields()
    }

    /**
     * The mobile field has already been put into edit mode by its own pencil. Here email is made
     * non-editable, and the header pencil is greyed and disconnected.
     */
    private fun editMobileField() {
        fieldEditEmail.setEditable(false)
        setProfileClick(false)
        fieldProfileHeaderView.setActionDrawable(
            getIconWithTint(
                R.color.text_tertiary,
                R.drawable.ic_edit,
                R.dimen.twenty_dp
            )
        )
        fieldProfileHeaderView.showActionDrawable(true)
        fadeOutFields()
    }

    /**
     * Email mode does not touch the mobile field directly; fadeOutFields dims it as an inactive
     * field.
     */
    private fun editEmailField() {
        setProfileClick(false)
        fieldProfileHeaderView.setActionDrawable(
            getIconWithTint(
                R.color.text_tertiary,
                R.drawable.ic_edit,
                R.dimen.twenty_dp
            )
        )
        fieldProfileHeaderView.showActionDrawable(true)
        fadeOutFields()
    }

    private fun fadeOutFields() {
        // Each call passes two flags. The first is true only for the group being edited; the
        // second is true when some other group is being edited, so the field shows as faded. In
        // EMAIL mode, for example, email gets (true, false), while mobile and the profile fields
        // get (false, true). In NON_EDIT_MODE every contact and profile field gets (false, false).
        fieldDOB.setEnabled(
            currentEditMode == EditModeEnum.PROFILE,
            currentEditMode != EditModeEnum.PROFILE && currentEditMode != EditModeEnum.NON_EDIT_MODE
        )
        fieldNationality.setEnabled(
            currentEditMode == EditModeEnum.PROFILE,
            currentEditMode != EditModeEnum.PROFILE && currentEditMode != EditModeEnum.NON_EDIT_MODE
        )
        fieldEmirate.setEnabled(
            currentEditMode == EditModeEnum.PROFILE,
            currentEditMode != EditModeEnum.PROFILE && currentEditMode != EditModeEnum.NON_EDIT_MODE
        )
        fieldEmiratesId.isEnabled(
            currentEditMode == EditModeEnum.PROFILE,
            currentEditMode != EditModeEnum.PROFILE && currentEditMode != EditModeEnum.NON_EDIT_MODE
        )
        fieldEditFullName.isEnabled(
            currentEditMode == EditModeEnum.PROFILE,
            currentEditMode != EditModeEnum.PROFILE && currentEditMode != EditModeEnum.NON_EDIT_MODE
        )
        fieldEditEmail.isEnabled(
            currentEditMode == EditModeEnum.EMAIL,
            currentEditMode != EditModeEnum.EMAIL && currentEditMode != EditModeEnum.NON_EDIT_MODE
        )
        fieldEditMobile.isEnabled(
            currentEditMode == EditModeEnum.MOBILE,
            currentEditMode != EditModeEnum.MOBILE && currentEditMode != EditModeEnum.NON_EDIT_MODE
        )
        // Submit exists only while editing, and validate decides whether it is enabled.
        binding.buttonSubmit.visibility = if (currentEditMode == EditModeEnum.NON_EDIT_MODE) View.GONE else View.VISIBLE
                // The deactivate and language rows reverse the rule: they can be used only outside
                // editing and are faded during any edit.
                buttonDeactivateProfile.isEnabled(
                    currentEditMode == EditModeEnum.NON_EDIT_MODE,
                    currentEditMode != EditModeEnum.NON_EDIT_MODE
                )
        // The deactivate title turns from text_error to text_tertiary while any edit is active.
        buttonDeactivateProfile.setTitleColor(if (currentEditMode == EditModeEnum.NON_EDIT_MODE) R.color.text_error else R.color.text_tertiary)
        buttonChangeLanguage.isEnabled(
            currentEditMode == EditModeEnum.NON_EDIT_MODE,
            currentEditMode != EditModeEnum.NON_EDIT_MODE
        )
    }

    private fun resetFields(isPopulateFields: Boolean) {
        // The mode returns to NON_EDIT_MODE first so that fadeOutFields computes the idle state.
        // Every field then leaves edit mode, and with true the values are restored from customer,
        // discarding unsaved input.
        currentEditMode = EditModeEnum.NON_EDIT_MODE
        fieldEmirate.setEnabled(false)
        fieldNationality.setEnabled(false)
        fieldDOB.setEnabled(false)
        fieldEditFullName.setEditMode(false)
        fieldEmiratesId.setEditMode(false)
        fieldEditEmail.setEditMode(false)
        fieldEditMobile.setEditMode(false)
        fadeOutFields()
        if (isPopulateFields) {
            populateFields()
        }
        activity?.invalidateOptionsMenu()
    }

    private fun populateFields() {
        // Does nothing until a customer has been loaded.
        customer?.let {
            fieldEditEmail.setEditTextValue(it.emailAddress)
            fieldEditMobile.setEditTextValue(it.mobileNumber)
            fieldEditFullName.setEditTextValue(it.fullName)
            fieldEmiratesId.setEditTextValue(it.nationalId)
            // Mobile and email can only be edited, and only show their edit icon, for an
            // isBrinoRioUser account.
            fieldEditMobile.setEditable(isBrinoRioUser)
            fieldEditEmail.setEditable(isBrinoRioUser)
            fieldEditMobile.showEditOption(isBrinoRioUser)
            fieldEditEmail.showEditOption(isBrinoRioUser)
            fieldEditFullName.setEditTextColor(R.color.text_primary)
            fieldEmiratesId.setEditTextColor(R.color.text_primary)
            if (!isBrinoRioUser) {
                fieldEditMobile.setEditTextColor(R.color.text_primary)
                fieldEditEmail.setEditTextColor(R.color.text_primary)
            }

            // The lookups may still be pending. Their LiveData value is then null, setSpinnerValue
            // does nothing, and the lookup observers apply the selection later.
            setSpinnerValue(
                fieldNationality,
                it.nationalityId,
                viewModel.nationalityMutable.value?.data
            )
            setSpinnerValue(fieldEmirate, it.cityId, viewModel.emiratesMutable.value?.data)
            // The header pencil is hidden for non-isBrinoRioUser accounts. Otherwise it is shown
            // again with its active tint, undoing the grey tint set by the edit methods, and its
            // click is restored to match.
            if (!isBrinoRioUser) {
                fieldProfileHeaderView.showActionDrawable(false)
            }else{
                fieldProfileHeaderView.showActionDrawable(true)
                fieldProfileHeaderView.setActionDrawable(
                    getIconWithTint(
                        R.color.text_control_primary,
                        R.drawable.ic_edit,
                        R.dimen.twenty_dp
                    )
                )
            }
            setProfileClick(isBrinoRioUser)
            // The display form of the date decides the branch, but the selection uses the raw
            // birthDate. When no display date exists, the selection is cleared and the field text
            // is set from date, which is null in that branch.
            val date = it.getDisplayDob(null)
            if (date != null) {
                fieldDOB.setSelectedDate(it.birthDate)
            } else {
                fieldDOB.setSelectedDate(null)
                fieldDOB.setEditTextValue(date)
            }
            // The sync alert is shown only to non-isBrinoRioUser accounts that are not yet synced.
            syncProfileAlertFormField?.view?.visibility =
                if (isBrinoRioUser || viewModel.isBrinoRioSyncedWithUaePass()) View.GONE else View.VISIBLE
        }
    }

    private fun setSpinnerValue(
        spinner: DNFormFieldSpinnerV2<LookupOption>,
        id: String?,
        options: List<LookupOption>?
    ) {
        // Selects the option whose id equals id, or position -1 when id is "0" or no option
        // matches. For example, id "5" with option ids "3" and "5" selects position 1. With a null
        // list or a null id, it returns without touching either the selection or the enabled
        // state.
        if (options != null && id != null) {
            var isUndefined = false
            if (!id.equals("0", true)) {
                for (i in options.indices) {
                    if (options[i].id == id) {
                        spinner.setSelectedPosition(i)
                        // isUndefined becomes true once a match is selected. While it stays false,
                        // the spinner is cleared below.
                        isUndefined = true
                        break
                    }
                }
            }
            if (!isUndefined) {
                spinner.setSelectedPosition(-1)
            }
            // A spinner is only enabled for an isBrinoRioUser account while PROFILE mode is
            // active. Re-applying a value therefore also re-applies this rule.
            spinner.setEnabled(isBrinoRioUser && currentEditMode == EditModeEnum.PROFILE)
        }
    }

    private fun spinnerValueSelected(spinner: DNFormFieldSpinnerV2<LookupOption>) {
        validate()
        // The chevron colour follows enablement: text_control_primary when the spinner can be
        // used, text_secondary otherwise.
        spinner.changeChevronColor(if (!spinner.isEnabled) R.color.text_secondary else R.color.text_control_primary)
    }

    private fun validate() {
        // The form's validators run first, and then the submit button is narrowed: it is enabled
        // only in an edit mode with a valid form.
        formUI.validateForm()
        binding.buttonSubmit.isEnabled = currentEditMode != EditModeEnum.NON_EDIT_MODE &&
                formUI.isValidForm
        if (currentEditMode == EditModeEnum.MOBILE) {
            if (!Validators.isValidMobileNumber(fieldEditMobile.value)) {
                fieldEditMobile.showError(getString(R.string.err_mobile_format))
                binding.buttonSubmit.isEnabled = false
            } else {
                if (customer?.mobileNumber.equals(fieldEditMobile.value, true)) {
                    binding.buttonSubmit.isEnabled = false
                }
            }
        } else if (currentEditMode == EditModeEnum.EMAIL) {
            if (customer?.emailAddress.equals(fieldEditEmail.value, true)) {
                binding.buttonSubmit.isEnabled = false
            }
        }
    }

    private fun submitData() {
        hideKeyBoard()
        // Dispatches on the current mode and does nothing for NON_EDIT_MODE, when the button is
        // hidden anyway.
        when (currentEditMode) {
            EditModeEnum.PROFILE -> updateProfile()
            EditModeEnum.MOBILE -> updateMobileFlow()
            EditModeEnum.EMAIL -> updateEmailFlow()
            else -> {}
        }
    }

    private fun updateEmailFlow() {
        showLoader()
        // Sends the new address together with the current email and mobile. It requires a loaded
        // customer, since the !! throws otherwise.
        viewModel.updateUserEmail(
            fieldEditEmail.value,
            customer?.emailAddress!!, customer?.mobileNumber!!
        )
    }

    private fun updateMobileFlow() {
        showLoader()
        // Same shape as updateEmailFlow, with the new mobile number as the first argument.
        viewModel.updateUserMobile(
            fieldEditMobile.value,
            customer?.emailAddress!!, customer?.mobileNumber!!
        )
    }

    private fun updateProfile() {
        showLoader()
        // Builds a new Customer from the field values rather than editing the loaded one; this
        // local name shadows the customer property.
        val customer = Customer()
        // Text that is blank after trimming becomes "", and the Emirates ID below follows the same
        // rule.
        customer.fullName = if (!TextUtils.isEmpty(fieldEditFullName.value.trim())) fieldEditFullName.value.trim() else ""
        val nationality =  fieldNationality.selectedItem
        // A null or isDefault option is sent as an empty id rather than null; the emirate below is
        // handled the same way.
        customer.nationalityId = if(nationality != null && !nationality!!.isDefault)  nationality.id else ""
        customer.nationalId = if (!TextUtils.isEmpty(fieldEmiratesId.value.trim())) fieldEmiratesId.value.trim() else ""
        val emirate =  fieldEmirate.selectedItem
        customer.cityId = if(emirate != null && !emirate!!.isDefault) emirate.id else ""
        // The date text is parsed with the pattern "d MMM yyyy", so the calendar field's value
        // must use that format.
        customer.birthDate = Utils.parseDate(fieldDOB.value, "d MMM yyyy", true)
        // Email and mobile are sent trimmed as they stand, even though PROFILE mode does not let
        // them be edited.
        customer.emailAddress = fieldEditEmail.value.trim()
        customer.mobileNumber = fieldEditMobile.value.trim()
        viewModel.updateUserInfo(customer)
    }



    private fun getIconWithTint(tintColor: Int, drawable: Int, size: Int): Drawable? {
        // UIUtils takes its arguments in a different order, drawable then tint then size, so they
        // are reordered here.
        return UIUtils.getIconWithTintAndSize(context, drawable, tintColor, size)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The OTP request codes are the OTPProcessType values that intentBundleObserver used to
        // start AccountVerificationActivity. Code 1 comes from the communication language screen.
        // The OTP branches are tested first.
        if (requestCode == OTPProcessType.CHANGE_CUSTOMER_EMAIL.value || requestCode == OTPProcessType.CHANGE_CUSTOMER_MOBILE.value) {
            checkUpdateMobileStatus(resultCode, data)
        } else if (requestCode == OTPProcessType.DEACTIVATE_PROFILE.value) {
            deactivateProfileStatus(resultCode, data)
        } else if (requestCode == 1) {
            communicationLanguageUpdated(resultCode, data)
        }
    }

    private fun communicationLanguageUpdated(resultCode: Int, data: Intent?) {
        // A message is shown only for RESULT_OK with communication_language_updated set to true;
        // the text under communication_language_set fills in the message. The toast pops this
        // fragment by default.
        if (resultCode == Activity.RESULT_OK && data?.extras != null) {
            val extras = data.extras
            if (extras != null && extras.containsKey("communication_language_updated")) {
                if (extras.getBoolean("communication_language_updated")) {
                    showToastPopup(
                        getString(
                            R.string.communication_language_success,
                            extras.getString("communication_language_set")
                        )
                    )
                }
            }
        }
    }

    private fun checkUpdateMobileStatus(resultCode: Int, data: Intent?) {
        // Email and mobile share one request path, so currentEditMode decides which outcome
        // applies; it is still EMAIL or MOBILE from before the OTP screen opened. Nothing happens
        // unless the result is RESULT_OK and the extras hold emailMobileUpdated.
        if (resultCode != Activity.RESULT_OK) return
        val extras = if (data != null) data.extras else null
        if (data != null && extras != null && extras.containsKey("emailMobileUpdated")) {
            val bundle = Bundle()
            bundle.putString("status", "success")
            if (currentEditMode == EditModeEnum.EMAIL) {
                bundle.putString("type", "email")
                // An email change clears the saved credentials and calls AppUtils.logoutAndLogin
                // with popup arguments built from the success strings and the tick icon.
                context?.let { SessionManager.getInstance().user.removeSavedUserCredentials(it) }
                val popupArgs = Bundle()
                popupArgs.putBoolean("show_pop_up_ui", true)
                popupArgs.putSerializable("popup_type", ComponentMessageType.Notification)
                popupArgs.putString("show_popup_ui", getString(R.string.email_update_success))
                popupArgs.putString("popup_message", getString(R.string.log_back_in_email))
                popupArgs.putInt("popup_icon", R.drawable.ic_tick_circle_filled)
                AppUtils.logoutAndLogin(activity, popupArgs)
            } else {
                bundle.putString("type", "mobile")
                // A mobile change only updates the cached customer's number in place from the
                // field value, with no reload here, and then shows a toast that also pops the
                // fragment.
                val customer =
                    CacheManager.getCustomer()
                customer?.setMobileNumber(fieldEditMobile.value)
                showToastPopup(getString(R.string.mobile_update_success))
            }
            // Both branches log success under edit_personal_data, with type set to email or
            // mobile.
            logEvent("edit_personal_data", bundle)
            AppEvent.logEventFirebase(requireContext(), "edit_personal_data", bundle)
        }
    }

    private fun deactivateProfileStatus(resultCode: Int, data: Intent?) {
        // The OTP screen can report two outcomes. deactivateSuccess completes deactivation;
        // initiateDeactivateEmailFlow starts the second step with OTPType.EMAIL.
        if (resultCode != Activity.RESULT_OK) return
        val extras = if (data != null) data.extras else null
        if (data != null && extras != null) {
            if (extras.containsKey("deactivateSuccess")) {
                val bundle = Bundle()
                bundle.putString("name", "mobile")
                bundle.putString("status", "success")
                logEvent("account_deactivation", bundle)
                // Firebase receives this event under the name unregistered, while the app log uses
                // account_deactivation.
                AppEvent.logEventFirebase(requireContext(), "unregistered", bundle)
                context?.let { SessionManager.getInstance().user.removeSavedUserCredentials(it) }

                val popupArgs = Bundle()
                popupArgs.putBoolean("show_pop_up_ui", true)
                popupArgs.putSerializable("popup_type", ComponentMessageType.Notification)
                popupArgs.putString("show_popup_ui", getString(R.string.deactivate_account_success))
                popupArgs.putString("popup_message", getString(R.string.deactivate_account_message))
                popupArgs.putInt("popup_icon", R.drawable.ic_tick_circle_filled)
                AppUtils.logoutAndLogin(activity, popupArgs)
            } else if (extras.containsKey("initiateDeactivateEmailFlow")) {
                // The email step reads the mobile number and email currently shown in the fields,
                // not the customer object.
                viewModel.deactivateUser(
                    fieldEditMobile.value,
                    fieldEditEmail.value,
                    OTPType.EMAIL
                )
                val bundle = Bundle()
                bundle.putString("name", "email")
                bundle.putString("status", "success")
                logEvent("account_deactivation", bundle)
            }
        }
    }

    private fun showNotificationPopup(
        icon: Int,
        title: Int,
        detailMessage: Int,
        positiveListener: RecyclerItemClickListener.OnItemClickListener
    ) {
        // Builds a Notification popup in which Proceed runs positiveListener and Cancel logs
        // action=cancel. The cancel event name is chosen by comparing the title text:
        // sync_with_uaepass for the sync_profile title, and account_deactivation for any other
        // title.
        val titleStr = getString(title)
        val posBtn = PopupUIAction(getString(R.string.proceed))
        posBtn.isAction = true
        posBtn.actionClickListener = positiveListener
        val negBtn = PopupUIAction(getString(R.string.cancel))
        negBtn.isAction = true
        negBtn.actionClickListener = RecyclerItemClickListener.OnItemClickListener { _, _ ->
            val bundle = Bundle()
            bundle.putString("action", "cancel")
            if (titleStr == getString(R.string.sync_profile)) {
                logEvent("sync_with_uaepass", bundle)
            } else {
                logEvent("account_deactivation", bundle)
            }
        }
        // The popup is attached to the mainContainer view, with Proceed added before Cancel.
        PopupUI.Builder(requireActivity())
            .actionType(ComponentMessageType.Notification)
            .setTitle(titleStr)
            .addAction(posBtn)
            .addAction(negBtn)
            .setDetail(getString(detailMessage))
            .setIcon(icon)
            .setView(binding.mainContainer).build()
    }


    private fun showToastPopup(message: String, isPopFragment: Boolean = true) {
        // Shows a toast-style popup and then, unless isPopFragment is false, pops this fragment
        // from navigationFragment straight away. Every call here uses the default, so each success
        // message also closes the screen.
        PopupUI.Builder(requireActivity())
            .actionType(ComponentMessageType.Toast)
            .setDetail(message)
            .setPosBtnText(getString(R.string.ok))
            .setIcon(R.drawable.ic_tick_circle_filled)
            .setView(binding.mainContainer).build()
        if (isPopFragment) {
            navigationFragment.popFragment()
        }
    }

    override fun onDestroyView() {
        // The observers are detached before the superclass tears down the view.
        removeObservers()
        super.onDestroyView()
    }

    private fun removeObservers() {
        // removeObservers by owner drops every observer bound to the view lifecycle. This matters
        // because each observer getter returned a fresh instance that could not be matched one by
        // one. viewModel.clear() runs after all six are removed.
        viewModel.customerMutable.removeObservers(viewLifecycleOwner)
        viewModel.emiratesMutable.removeObservers(viewLifecycleOwner)
        viewModel.nationalityMutable.removeObservers(viewLifecycleOwner)
        viewModel.updateProfileMutable.removeObservers(viewLifecycleOwner)
        viewModel.syncProfileMutable.removeObservers(viewLifecycleOwner)
        viewModel.updateIntentMutable.removeObservers(viewLifecycleOwner)
        viewModel.clear()
    }


}
