/*
 * Shows a service provider's bills, lets the user select some or all of them, and hands the
 * selection to the payment controller. Arguments from newInstance are read first, then a view
 * model is built for the provider's service id with this fragment as its controller. The view
 * model's serviceBills stream drives the screen: either one selectable list under a header, or,
 * when two or more bill groups arrive outside pay-all mode, two tabs that each hold a child
 * instance of this fragment. Selection changes come back through onEnablePayment, which keeps the
 * running total and the payment button in step, and doPayment picks a multi-account or
 * single-account route before opening the payment controller.
 */
package ae.gov.telvetro.mdubai.microapps.bills.v2

import ae.gov.telvetro.communication.FragmentMessages
import ae.gov.telvetro.fragmentnavigation.UIBaseFragment
import ae.gov.telvetro.mdubai.MDubaiApplication
import ae.gov.telvetro.mdubai.appbase.config.Config
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAuthModeAccessLayer
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service
import ae.gov.telvetro.mdubai.appbase.payment.PaymentsUtil
import ae.gov.telvetro.mdubai.appbase.serviceaccess.ServiceLoginActivity
import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldHeaderView
import ae.gov.telvetro.mdubai.microapps.bills.v2.adapters.BaseBillAdapter
import ae.gov.telvetro.mdubai.microapps.bills.v2.adapters.FragmentsPagerAdapter
import ae.gov.telvetro.mdubai.microapps.bills.v2.interfaces.BillOptionsController
import ae.gov.telvetro.mdubai.microapps.bills.v2.viewmodels.BaseBillViewModel
import ae.gov.telvetro.mdubai.microapps.bills.v2.viewmodels.BaseBillViewModel.Companion.BaseBillViewModelFactory
import ae.gov.telvetro.mdubai.microapps.bills.v2.viewmodels.BaseBillViewModel.Companion.getViewModel
import ae.gov.telvetro.mpay.ApplicationConstants
import ae.gov.telvetro.mpay.control.IBillInfo
import ae.gov.telvetro.mpay.control.transaction.TransactionHistoryFragment
import ae.gov.telvetro.mpay.model.payment.ServiceBills
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider
import ae.gov.telvetro.ui.AlertView
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE
import ae.gov.telvetro.utils.LocalizationUtility
import ae.gov.telvetro.utils.MdubaiCache
import ae.gov.belvatro.journeyflow.customviews.popupui.ComponentMessageType
import ae.gov.belvatro.journeyflow.customviews.popupui.PopupUI
import ae.gov.belvatro.journeyflow.utils.StyleMapperFactory
import ae.belvatro.librarypayment.inputmodel.EPayPaymentRequest

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.PayBillV2VcBinding
import com.google.android.material.tabs.TabLayoutMediator

import kotlin.comparisons.compareValues

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The fragment passes itself to the view-model factory as the BillOptionsController, and the
 * override methods below are how the view model's side reaches navigation, dialogs, snackbars and
 * the payment button.
 */
class PayBillsFragmentV2 : BaseBillsFragment(), BillOptionsController {

    //region private vars
    private lateinit var binding: PayBillV2VcBinding
    /**
     * Set only in readParameters when the "currentSp" key is present; newInstance always stores
     * it, and it must be set before the view model is built.
     */
    lateinit var sp: ServiceProvider
    private lateinit var viewModel: BaseBillViewModel
    /**
     * Null means no bills were preloaded, so onViewCreated asks the view model to load active
     * services instead.
     */
    private var paymentBills: ArrayList<ServiceBills>? = null
    /**
     * Taken from the arguments, but an activity intent extra of the same key wins; it is passed on
     * unchanged to child tab fragments.
     */
    private var refresh: Boolean = false
    /**
     * Keeps -1 only if no argument was given; doPayment replaces it with the service's id whenever
     * a service is known.
     */
    private var serviceId: Int = -1
    private var service: Service? = null
    /**
     * Given as the target-fragment request code in onPushFragment and matched again in
     * onActivityResult to handle results from pushed screens.
     */
    private val requestCode: Int = 10101
    private lateinit var adapter: BaseBillAdapter
    private var menuItem: MenuItem? = null
    /**
     * In pay-all mode the menu item toggles select/deselect all instead of "add", the header is
     * not attached, and tabs are never built.
     */
    private var isPayAllBills = false
    /**
     * Mirrors the menu item title in pay-all mode and flips between the select_all and
     * deselect_all strings in onEnablePayment.
     */
    private var payAllBillsText = ""
    /**
     * Created in initUI; onCreateOptionsMenu, the observers and onActivityResult all read it, so
     * initUI must run before any of them.
     */
    lateinit var headerView: DNFormFieldHeaderView
    /**
     * Built at most once, on the first empty result that yields empty-list info, then reused; it
     * is dismissed when a non-empty list arrives.
     */
    private var viewNoRecords: PopupUI? = null
    /**
     * Set only by initTabs; onViewWillAppear prefers it over the service name.
     */
    var serviceTitle: String? = null
    var builder: PopupUI? = null
    /**
     * Forwarded to the payment controller and to each child tab fragment.
     */
    private var source = "service"
    //endregion

    //region companion object
    companion object {
        /**
         * All values are stored even when null; a null serviceId or refresh still puts its key, so
         * readParameters reads them back through Bundle defaults (0 and false) rather than leaving
         * the field defaults.
         */
        fun newInstance(
            sp: ServiceProvider,
            paymentBills: ArrayList<ServiceBills>,
            service: Service?,
            serviceId: Int?,
            refresh: Boolean?,
            isPayAllBills: Boolean = false,
            source: String = "service"
        ): PayBillsFragmentV2 {
            val controller = PayBillsFragmentV2()
            val args = Bundle()
            args.putBoolean("isPayAllBills", isPayAllBills)
            args.putParcelable("currentSp", sp)
            args.putSerializable("paymentList", paymentBills)
            args.putSerializable("refresh", refresh)
            args.putSerializable("serviceId", serviceId)
            args.putSerializable("service", service)
            args.putString("source", source)
            controller.arguments = args
            return controller
        }
    }
    //endregion

    //region override methods
    override fun getLayoutId(): Int {
        return R.layout.pay_bill_v2_vc
    }

    /**
     * Order matters: arguments supply sp for the view model, the header must exist before
     * observers fire, and bills are requested last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readParameters()
        setHasOptionsMenu(true)
        // menuItem is only non-null here when a menu from an earlier view of this fragment still
        // exists.
        menuItem?.isVisible = false
        // Binds the containerView child rather than the root; the non-null assertion throws if
        // that child has no data binding.
        binding = DataBindingUtil.bind(view.findViewById(R.id.containerView))!!
        payAllBillsText = MDubaiApplication.getAppContext().getString(R.string.select_all)
        // The view-model class is chosen from sp.serviceId through getViewModel, so each service
        // id can get its own implementation under one factory.
        viewModel = ViewModelProvider(
            this, BaseBillViewModelFactory(
                sp, requireActivity().application,
                this
            )
        ).get(getViewModel(sp.serviceId))

        initUI()
        observeBills()

        // use the preloaded bills when passed in, otherwise load them
        paymentBills?.let {
            // When the first preloaded group uses the new secure payment, the header stays hidden,
            // which also keeps the menu item hidden in onCreateOptionsMenu.
            if (it.isNotEmpty()) {
                if (it.first().isSecurePaymentNew())
                    headerView.view.visibility = View.GONE
            }
            viewModel.setPreloadedBills(it)
        } ?: run {
            viewModel.loadActiveServices(service)
        }
    }

    /**
     * The title depends on the mode: payAllBillsText in pay-all mode, otherwise "add". Visibility
     * copies the header's, so the item shows only once a list is on screen.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.menu_add, menu)
        menuItem = menu.findItem(R.id.first)
        menuItem?.icon = null
        menuItem?.setTitle(
            if (isPayAllBills) payAllBillsText
            else getString(R.string.add)
        )
        menuItem?.isVisible = headerView.view.isVisible
    }

    /**
     * In pay-all mode the current title decides the action: a title equal to select_all selects
     * every bill, and any other title deselects them. Outside that mode the view model handles it
     * as the add action.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val selectAll = MDubaiApplication.getAppContext().getString(R.string.select_all)
        when (item.itemId) {
            R.id.first -> {
                if (isPayAllBills) {
                    // Selection runs off the main thread on Dispatchers.Default; the title is read
                    // inside the coroutine.
                    CoroutineScope(Dispatchers.Default).launch {
                        item.title?.let { title ->
                            viewModel.selectAllBills(title == selectAll)
                        }
                    }
                } else {
                    viewModel.onMenuButtonClick()
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A tab title from initTabs wins; otherwise the service name is used with line breaks removed,
     * and with neither set the title is left unchanged.
     */
    override fun onViewWillAppear() {
        super.onViewWillAppear()
        serviceTitle?.let {
            setTitle(it)
        } ?: service?.let {
            setTitle(it.name.replace("\n", ""))
        }
    }
    //endregion

    //region convenience methods
    private fun observeBills() {
        // Each emission first hides the payment panel and button; onEnablePayment shows them again
        // once something is selected.
        viewModel.serviceBills.observe(viewLifecycleOwner, {
            showView(binding.llPayment, false)
            binding.buttonPayment.visibility = View.GONE

            // Two or more groups outside pay-all mode become tabs. The groups are sorted by
            // serviceType in descending order, so types 1 and 2 arrive as [2, 1], and initTabs
            // uses only the first two.
            if (it != null && it.size > 1 && !isPayAllBills) {
                // descending by service type
                it.sortedWith(Comparator { first, second ->
                    compareValues(second.serviceType, first.serviceType)
                }).run {
                    initTabs(this)
                }
            } else {
                binding.layoutHeaderContainer.visibility = View.VISIBLE
                // A null or empty list, or a first group with no bills, shows the empty view; only
                // the first group is checked.
                if (it.isNullOrEmpty() || it.first().bills.isEmpty()) {
                    showEmptyListView()
                } else {
                    viewNoRecords?.dismiss()
                    binding.recyclerView.visibility = View.VISIBLE
                    headerView.view.visibility = View.VISIBLE
                    // The value view is the select/deselect-all toggle; it is hidden when the
                    // first group uses the new secure payment.
                    headerView.valueView.visibility = if (it.first().isSecurePaymentNew()) View.GONE
                    else View.VISIBLE
                    // A new adapter is built on each emission; getImplementor() must be non-null
                    // here or the assertion throws.
                    adapter = BaseBillAdapter(viewModel.getImplementor()!!, sp)
                    viewModel.allowPartialPayment(it.first().isPartialPaymentAllowed)

                    // The customs provider gets a fixed label; any other provider uses the first
                    // group's localized name in upper case.
                    val title = if (sp.id.equals(ApplicationConstants.SP_DUBAI_CUSTOMS, true)) {
                        getString(R.string.lbl_dubai_customs)
                    } else {
                        (if (LocalizationUtility.isArabic()) it.first().arName
                        else it.first().enName).uppercase()
                    }

                    headerView.setTitle(title)
                    // Items are handed to the view model before the adapter is attached and
                    // refreshed, so the adapter reads the new list.
                    viewModel.setItems(it)
                    menuItem?.isVisible = true
                    binding.recyclerView.adapter = adapter
                    adapter.notifyDataSetChanged()
                    binding.layoutAlert.textViewDesc.text = viewModel.getAlertMessage()
                    // The alert is hidden first on every emission and shown again only when the
                    // message is not blank.
                    binding.layoutAlert.llAlert.visibility = View.GONE
                    if (viewModel.getAlertMessage().isNotBlank()) {
                        binding.layoutAlert.llAlert.background =
                            StyleMapperFactory.getInstane().getBorderPrimary(requireActivity())
                        binding.layoutAlert.llAlert.visibility = View.VISIBLE
                    }
                }
            }
        })

        // isLoading is nullable; when it is null no loader observer is registered.
        viewModel.isLoading?.observe(viewLifecycleOwner, {
            if (it) showLoader()
            else hideLoader()
        })

        // The header container is made visible before the error is handled.
        viewModel.errorObservable.observe(viewLifecycleOwner, { errorData ->
            binding.layoutHeaderContainer.visibility = View.VISIBLE
            errorData?.let {
                handleError(errorData.sdgResponseError, errorData.message, false)
            }
        })

        // Every emission, whatever its value, builds and shows a new "unable to add account"
        // notification and keeps it in builder.
        viewModel.isFVDone.observe(viewLifecycleOwner, {
            builder = PopupUI.Builder(activity!!)
                .actionType(ComponentMessageType.Notification)
                .setTitle(context!!.getString(ae.gov.telvetro.R.string.UNABLE_ADD_ACCOUNT))
                .setDetail(context!!.getString(ae.gov.telvetro.R.string.UNABLE_ADD_ACCOUNT_MSG))
                .setIcon(R.drawable.ic_exclaim)
                .setPosBtnText(context!!.getString(R.string.ok))
                .setView(view)
                .build()
            builder!!.show()
        })
    }

    /**
     * Hides the list, header, payment panel and menu item, then shows the empty-state popup. If
     * getEmptyListInfo returns null, nothing is shown and building is tried again on the next
     * empty result.
     */
    private fun showEmptyListView() {
        binding.layoutHeaderContainer.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.llPayment.visibility = View.GONE
        binding.buttonPayment.visibility = View.GONE
        menuItem?.isVisible = false

        if (viewNoRecords == null) {
            // The pay-all variant has no action button; the other variant's button triggers the
            // same view-model action as the "add" menu item.
            if (isPayAllBills) {
                val emptyList = viewModel.getEmptyListInfo()
                viewNoRecords =
                    emptyList?.let { it ->
                        PopupUI.Builder(requireActivity())
                            .actionType(ComponentMessageType.Subview)
                            .setIcon(it.icon)
                            .setTitle(getString(it.title))
                            .setDetail(getString(it.desc))
                            .setView(view)
                            .build()
                    }
            } else {
                val emptyList = viewModel.getEmptyListInfo()
                viewNoRecords =
                    emptyList?.let { it ->
                        PopupUI.Builder(requireActivity())
                            .actionType(ComponentMessageType.Subview)
                            .setIcon(it.icon)
                            .setTitle(getString(it.title))
                            .setDetail(getString(it.desc))
                            .setPosBtnText(getString(it.action))
                            .setView(view)
                            .onItemClick { view, i -> viewModel.onMenuButtonClick() }
                            .build()
                    }
            }
        }
        viewNoRecords?.show()
    }

    /**
     * Runs before any bills arrive: it hides the header container, builds the header with its
     * select-all toggle, and wires the payment button.
     */
    private fun initUI() {
        if (viewModel.getPaymentInfo().isNotEmpty()) {
            binding.textViewInfo.text = viewModel.getPaymentInfo()
            binding.textViewInfo.visibility = View.VISIBLE
        }
        binding.layoutHeaderContainer.visibility = View.GONE
        val selectAll = MDubaiApplication.getAppContext().getString(R.string.select_all)

        // The header starts with select_all as its value and stays hidden until a list is shown.
        headerView = DNFormFieldHeaderView(activity)
        headerView.setPadding(resources.getDimension(ae.gov.telvetro.R.dimen.spacing_4x).toInt())
        headerView.value = selectAll
        headerView.view.visibility = View.GONE
        headerView.setTitleAppearance(R.style.DN_TextAppearance_subtitle1_semibold)
        // The section header title is replaced by the first preloaded group's localized name when
        // bills were passed in.
        headerView.setTitle(viewModel.getSectionHeader().uppercase())
        if (!paymentBills.isNullOrEmpty() && paymentBills?.size!! > 0)
            headerView.setTitle((if (LocalizationUtility.isArabic()) paymentBills!![0].arName
            else paymentBills!![0].enName).uppercase())
        // The toggle compares its current text with select_all: select_all means check everything,
        // and any other text unchecks everything. onEnablePayment then updates the text.
        headerView.setValueClickListener {
            val checkAll = selectAll == headerView.value
            CoroutineScope(Dispatchers.Default).launch {
                viewModel.selectAllBills(checkAll)
            }
        }
        // The header is attached only outside pay-all mode, where the menu item does its job.
        if (!isPayAllBills)
            binding.layoutHeaderContainer.addView(headerView.view)
        binding.buttonPayment.setOnClickListener {
            doPayment()
        }
    }

    /**
     * Routes payment by the first group's account count: more than one account goes through the
     * multi-account checks, and anything else pays directly.
     */
    private fun doPayment() {
        activity?.let {
            val request = EPayPaymentRequest()
            val serviceBillsList: List<ServiceBills> = viewModel.getPaymentBills()
            hideKeyBoard()

            if (serviceBillsList.isNotEmpty() &&
                serviceBillsList[0].getAccounts().size > 1
            ) {
                val servicesAccessLayer = ServicesAuthModeAccessLayer()
                // Auth modes are looked up by the service's id when a service exists, otherwise by
                // serviceId.
                val allowedAuthModes =
                    servicesAccessLayer.getAuthModesForService(service?.getServiceID() ?: serviceId)

                // A multi-account group with 3D enabled pays without the user-type check.
                if(serviceBillsList[0].isMultiAccount3DEnabled()){
                    doMultiPayment(serviceBillsList, request, it)
                }else{
                    val loggedInUserType = MdubaiCache.getInstance().getLoggedInUserType(context)
                    // Otherwise only the cached user type "SOP3" continues to payment; any other
                    // value, including null, opens the login screen with an upgrade prompt.
                    if (loggedInUserType != "SOP3") {
                        showUAEPassUpgradePopup(allowedAuthModes, loggedInUserType)
                    } else {
                        doMultiPayment(serviceBillsList, request,it)
                    }
                }

            } else {
                // Secure payment is set only for a single 3DS group with exactly one bill and one
                // account. Example: two groups, each with one bill and one account, give false
                // because the list size is 2.
                if (serviceBillsList[0]!!.is3DSEnabled && serviceBillsList[0]!!.bills.size == 1 && serviceBillsList[0]!!.accounts.size == 1) {
                    serviceBillsList[0]!!.isSecurePayment = serviceBillsList.size == 1
                } else {
                    serviceBillsList[0]!!.isSecurePayment = false
                }
                request.setBills(serviceBillsList)

                // A known service's id replaces whatever serviceId came from the arguments.
                if(service!=null) {
                    serviceId = service!!.serviceID
                }
                PaymentsUtil.showmPayPaymentController(
                    it,
                    serviceId,
                    request,
                    getTotalAmountTobePaid(),
                    source,
                )
            }
        }
    }

    /**
     * Config.getMessage(5) supplies the title and description when present; otherwise local
     * strings are used, with the HTML description converted to plain text.
     */
    private fun showUAEPassUpgradePopup(allowedAuthModes : List<String>, loggedInUserType : String?){
        val message = Config.getMessage(5)

        val intent = Intent(context, ServiceLoginActivity::class.java)
        intent.putStringArrayListExtra("allowed_auth_modes", allowedAuthModes as ArrayList<String>)

        if(message == null) {
            intent.putExtra("UAEPASS_UPGRADE_TITLE", requireContext().getString(R.string.uae_pass_qualified_required))
            intent.putExtra("UAEPASS_UPGRADE_DESC", HtmlCompat.fromHtml(requireContext().getString(R.string.logged_in_sop1_required_sop3), HtmlCompat.FROM_HTML_MODE_LEGACY).toString())
        }else{
            intent.putExtra("UAEPASS_UPGRADE_TITLE", message.title)
            intent.putExtra("UAEPASS_UPGRADE_DESC", message.desc)
        }
        // Passes the user type and allowed auth modes so the login screen can decide how to
        // continue.
        intent.putExtra("logged_in_user_type", loggedInUserType)
        requireContext().startActivity(intent)
    }

    /**
     * Unlike the single-account route, this only ever sets the secure flags (3DS enabled, one
     * bill, one account). It never clears them and does not check the list size.
     */
    private fun doMultiPayment(
        serviceBillsList: List<ServiceBills>,
        request: EPayPaymentRequest,
        it: FragmentActivity
    ){
        if (serviceBillsList[0]!!.is3DSEnabled && serviceBillsList[0]!!.bills.size == 1 && serviceBillsList[0]!!.accounts.size == 1) {
            serviceBillsList[0]!!.setIs3DSEnabled(true)
            serviceBillsList[0]!!.isSecurePayment = true
        }
        request.setBills(serviceBillsList)

        // As in doPayment, a known service's id overrides serviceId before the controller opens.
        if(service!=null) {
            serviceId = service!!.serviceID
        }
        PaymentsUtil.showmPayPaymentController(
            it,
            serviceId,
            request,
            getTotalAmountTobePaid(),
            source
        )
    }

    /**
     * Each field is overwritten only when its key exists, so missing keys keep the defaults
     * declared above.
     */
    private fun readParameters() {
        arguments?.let {
            if (it.containsKey("currentSp")) sp = it["currentSp"] as ServiceProvider
            if (it.containsKey("refresh")) refresh = it.getBoolean("refresh")
            if (it.containsKey("paymentList")) paymentBills =
                it["paymentList"] as ArrayList<ServiceBills>?
            if (it.containsKey("serviceId")) serviceId = it.getInt("serviceId")
            if (it.containsKey("service")) service = it.get("service") as Service?
            if (it.containsKey("isPayAllBills")) isPayAllBills = it.getBoolean("isPayAllBills")
            if (it.containsKey("source")) source = it["source"] as String
        }

        // A "refresh" extra on the activity intent overrides the argument and is removed, so it is
        // used only once.
        requireActivity().intent.extras?.let {
            if (it.containsKey("refresh")) {
                refresh = it.getBoolean("refresh")
                requireActivity().intent.removeExtra("refresh")
            }
        }
    }
    //endregion

    //region Interface methods
    fun getServiceId(): String {
        // initTabs parses this string back to an Int to choose the starting tab.
        return sp.serviceId.toString()
    }

    /**
     * Stores the sum as the total to pay, leaves the button text empty at zero, and sets the
     * header toggle from allSelected. In pay-all mode the menu title follows the total instead:
     * any positive total shows deselect_all.
     */
    override fun onEnablePayment(bills: List<*>, sum: Float, allSelected: Boolean) {
        setTotalAmountTobePaid(sum)
        binding.buttonPayment.text = when(sum){
            0f -> ""
            else -> getString(R.string.pay_aed, viewModel.getDecimalFormatter().format(sum))
        }
        val deselectAll = MDubaiApplication.getAppContext().getString(R.string.deselect_all)
        val selectAll = MDubaiApplication.getAppContext().getString(R.string.select_all)
        headerView.value = if (allSelected) deselectAll else selectAll
        if (isPayAllBills) {
            payAllBillsText = if (getTotalAmountTobePaid() > 0f) deselectAll else selectAll
            menuItem?.title = payAllBillsText
        }
        // Skips the update when the panel is already visible with a positive total, or is gone
        // with no bills. Example: panel gone, one bill, total 0 leads to showView(false) and the
        // button hidden.
        if ((binding.llPayment.visibility != View.VISIBLE || !(getTotalAmountTobePaid() > 0f)) &&
            (binding.llPayment.visibility != View.GONE || bills.isNotEmpty())
        ) {
            showView(binding.llPayment, getTotalAmountTobePaid() > 0f)
            binding.buttonPayment.visibility = if (getTotalAmountTobePaid() > 0f)
                View.VISIBLE else View.GONE
        }
    }

    /**
     * With no explicit target, a child without its own navigationFragment targets its parent, and
     * otherwise this fragment. Pushing falls back to the parent's navigation, which requires the
     * parent to be a UIBaseFragment.
     */
    override fun <T : UIBaseFragment> onPushFragment(fragment: T, target: T?, args: Bundle?) {

        fragment.setTargetFragment(
            target ?: if (navigationFragment == null) parentFragment else this,
            requestCode
        )
        fragment.arguments = args
        val fragmentManager = navigationFragment
            ?: (parentFragment as UIBaseFragment).navigationFragment
        fragmentManager?.pushFragment(fragment, true)
    }

    override fun getActivityContext(): FragmentActivity? {
        return activity
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request 1000 carries payment results: 200 logs an event and opens transaction history,
        // 400 passes the data to the failure handler, and other codes are ignored.
        if (requestCode == 1000) {
            when (resultCode) {
                200 -> {
                    logEvent("receipt","transaction_history")
                    navigationFragment.pushFragment(TransactionHistoryFragment::class.java, true)
                }

                400 -> {
                    PaymentsUtil.handlePaymentFailure(activity, data)
                }
            }
        } else {
            // Results from fragments pushed through onPushFragment. "reload" refetches services
            // and resets the header toggle from deselect_all to select_all; an optional message
            // becomes a snackbar, with icon -1 when none is given.
            if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null) {
                if (data.getBooleanExtra("reload", false)) {
                    viewModel.loadActiveServices(service)
                    val deselectAll =
                        MDubaiApplication.getAppContext().getString(R.string.deselect_all)
                    if (headerView.valueView.text == deselectAll)
                        headerView.value =
                            MDubaiApplication.getAppContext().getString(R.string.select_all);
                }
                val message = data.getStringExtra("message")
                val icon = data.getIntExtra("icon", -1)
                if (message != null) {
                    onShowSnackbar(icon, message)
                }
            }
        }
        // The superclass sees every result, including those handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onShowSnackbar(icon: Int, msg: String) {
        showSnackBarMessage(msg, icon, getString(R.string.ok))
    }

    override fun getServiceProvider(): ServiceProvider {
        return sp
    }
    //endregion

    //region Service methods
    override fun onDestroy() {
        super.onDestroy()
        viewModel.onCleared()
    }

    /**
     * Title and message are string resource ids. The dialog cannot be dismissed by tapping
     * outside; only Delete calls the view model with the bill and its position.
     */
    override fun onDeleteConfirmation(bill: IBillInfo, position: Int, title: Int, message: Int) {
        activity?.let {
            AlertView.Builder(it)
                .setTitle(it.getString(title))
                .setMessage(it.getString(message))
                .setCancelable(false)
                .setPositiveButton(it.getString(R.string.delete)) { dialog, i ->
                    viewModel.onDelete(bill, position)
                    dialog.dismiss()
                }
                .setNegativeButton(it.getString(R.string.cancel)) { dialog, i ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    override fun sendMessageToActivity(message: FragmentMessages, value: String) {
        super.sendMessageToActivity(message, value)
    }
    //endregion

    //region all bills methods
    private fun initTabs(bills: List<ServiceBills>) {
        hideLoader()
        binding.tabContainer.visibility = View.VISIBLE
        bills[0].getServiceCode()?.let { it ->
            when (it) {
                "DUBILL" -> {
                    serviceTitle = getString(R.string.Du)
                }
                "ETISALATBILL" -> {
                    serviceTitle = getString(R.string.Etisalat)
                }
                "DUTOPUP" -> {
                    serviceTitle = getString(R.string.Du)
                }
                "WASELRECHARGE" -> {
                    serviceTitle = getString(R.string.Etisalat)
                }

            }
        }
        setTitle(serviceTitle)

        //region UI
        binding.layoutHeaderContainer.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        setHasOptionsMenu(false)
        //endregion

        val fragments = arrayListOf<UIBaseFragment>(
            newInstance(sp,  arrayListOf(bills[0]), service, serviceId, refresh, isPayAllBills,source),
            newInstance(sp,  arrayListOf(bills[1]),service, serviceId, refresh, isPayAllBills,source)
        )

        val adapter = FragmentsPagerAdapter(this, fragments)
        binding.viewPagerAllBillsPager.adapter = adapter
        binding.viewPagerAllBillsPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // Hides the keyboard whenever the pager's scroll state changes, so input from one
                // tab does not stay open over the other.
                hideKeyBoard()
                super.onPageScrollStateChanged(state)
            }
        })
        // Tab order matches the sorted groups: position 0 is postpaid and position 1 is prepaid.
        val tabTitles = arrayOf(getString(R.string.postpaid), getString(R.string.prepaid))
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPagerAllBillsPager
        ) { tab, position -> tab.text = tabTitles[position] }.attach()
        //Active service selected Tab
        if (listOf(SERVICE_TYPE.SERVICE_ID_ETISALAT_PREPAID.id,SERVICE_TYPE.SERVICE_ID_DU_PREPAID.id).contains(getServiceId().toInt())){
            // For the two prepaid service ids, the second tab is selected in a posted runnable,
            // which runs after the mediator and pager have finished their current setup.
            binding.tabLayout.post {
                binding.tabLayout.getTabAt(1)?.select()
                binding.viewPagerAllBillsPager.currentItem = 1
            }
        }

    }
    //endregion

}
