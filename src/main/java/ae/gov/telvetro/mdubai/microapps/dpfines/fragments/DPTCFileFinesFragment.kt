/*
 * Shows the traffic fines tied to one traffic file number and lets the user pay the selected ones
 * through a wallet payment flow. Arguments are read first, because the view model is built with
 * the service provider from them; then observers are registered and the first fine search is sent.
 * A successful search builds the header and detail views and fills the recycler through the view
 * model's implementor. Selection changes arrive in onEnablePayment, which stores the total and the
 * first selected ticket. The pay button uses these to start a wallet payment, and onActivityResult
 * closes that payment as complete or cancelled and reloads the fines.
 */
package ae.gov.telvetro.mdubai.microapps.dpfines.fragments

import ae.gov.telvetro.fragmentnavigation.UIBaseFragment
import ae.gov.telvetro.mdubai.appbase.VMFactory
import ae.gov.telvetro.mdubai.appbase.ui.fields.FieldImageTextView
import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldHeaderView
import ae.gov.telvetro.mdubai.microapps.bills.v2.BaseBillsFragment
import ae.gov.telvetro.mdubai.microapps.bills.v2.adapters.BaseBillAdapter
import ae.gov.telvetro.mdubai.microapps.bills.v2.interfaces.BillOptionsController
import ae.gov.telvetro.mdubai.microapps.dpfines.DPConstants
import ae.gov.telvetro.mdubai.microapps.dpfines.interfaces.Deletable
import ae.gov.telvetro.mdubai.microapps.dpfines.models.DPLookup
import ae.gov.telvetro.mdubai.microapps.dpfines.models.SearchFineResponse
import ae.gov.telvetro.mdubai.microapps.dpfines.models.Ticket
import ae.gov.telvetro.mdubai.microapps.dpfines.models.WalletPaymentResponse
import ae.gov.telvetro.mdubai.microapps.dpfines.utils.DPFineUtils
import ae.gov.telvetro.mdubai.microapps.dpfines.viewmodels.TCFileViewModel
import ae.gov.telvetro.mdubai.microapps.journey.JourneyId
import ae.gov.telvetro.mpay.control.IBillInfo
import ae.gov.telvetro.mpay.control.transaction.TransactionHistoryFragment
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.DPFineSetupDialog
import ae.gov.telvetro.utils.LocalizationUtility
import ae.gov.telvetro.utils.model.Status
import ae.gov.belvatro.journeyflow.business.JourneyConfig
import ae.gov.belvatro.journeyflow.utils.StyleMapperFactory
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.DpTcNoDetailVcBinding
import com.ixdemex.mdubai.databinding.LayoutPaymentButtonBinding
import java.util.HashMap
import java.util.Locale

class DPTCFileFinesFragment : BaseBillsFragment(), BillOptionsController, Deletable<IBillInfo> {
    private lateinit var binding: DpTcNoDetailVcBinding
    private lateinit var viewModel: TCFileViewModel
    private lateinit var bindingButton: LayoutPaymentButtonBinding
    private lateinit var sp: ServiceProvider
    private var licenseNo: String? = null
    private var dpLookups: List<DPLookup>? = null
    private var adapter: BaseBillAdapter? = null
    private var ticket: Ticket? = null
    /**
     * Holds -1 until a search response supplies an inquiry log ID, and goes back to -1 when a
     * response lacks one; the payment request sends it as a string.
     */
    private var inquiryLogId = -1
    lateinit var headerView: DNFormFieldHeaderView
    /**
     * Set after the first setUpUI so that later fetches do not add the header and detail views a
     * second time.
     */
    private var isUISetUp = false
    /**
     * onActivityResult reloads the fines when a result arrives with this code and RESULT_OK.
     */
    private val requestCode = 10103

    override fun getLayoutId(): Int {
        return R.layout.dp_tc_no_detail_vc
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs only while attached to an activity; otherwise none of the lateinit fields are
        // assigned.
        activity?.let {
            // Binds to the tcViewContainer child rather than the root view, and fails fast if the
            // layout lacks it.
            binding = DataBindingUtil.bind(view.findViewById(R.id.tcViewContainer))
                ?: throw RuntimeException("Layout R.layout.dp_tc_no_detail_vc doesn't have view named tcViewContainer")
            bindingButton = binding.llRecyclerwithPayment.llPaymentButton
            // Must run before the view model is created: sp is lateinit, so a missing CURRENT_SP
            // argument makes the constructor call below throw.
            readParameters()
            viewModel = ViewModelProvider(
                this, VMFactory(
                    TCFileViewModel(
                        it.application,
                        sp, this
                    )
                )
            )[TCFileViewModel::class.java]
            setTitle(getString(R.string.traffic_fines))
            // startObserving also creates headerView and sends the first search, so its observers
            // are in place before any response arrives.
            startObserving()
            observeWalletPaymentInit()
            initUI()
        }
    }

    private fun initUI() {
        // Non-null here because initUI is called only from inside onViewCreated's activity block.
        val activity = activity!!
        binding.llAlert.background = StyleMapperFactory.getInstane().getBorderPrimary(activity)

        binding.llRecyclerwithPayment.recyclerView.setBackgroundColor(
            ContextCompat.getColor(
                activity,
                R.color.transparent
            )
        )
        binding.llRecyclerwithPayment.recyclerView.setPadding(0, 0, 0, 0)

        binding.llRecyclerwithPayment.llPaymentButton.button.setOnClickListener {
            // The charged amount comes from the stored ticket's ticketTotalFine, not from the sum
            // passed to onEnablePayment; with no ticket it is 0, so the total becomes 0.0.
            val amount = ticket?.ticketTotalFine ?: 0
            setTotalAmountTobePaid(amount.toFloat())
            val params: HashMap<String, String> = HashMap()
            params[DPConstants.INQUIRY_LOG_ID] = inquiryLogId.toString()
            params[DPConstants.FILE_NOS] = ticket?.ticketIds ?: ""
            // The total is sent as a Float string, so a fine of 150 becomes "150.0".
            params[DPConstants.FINE_TOTAL_AMOUNT] = getTotalAmountTobePaid().toString()
            params[DPConstants.IS_DETAIL_SCREEN] = "false"
            val body = HashMap<String, Any>()
            body[DPConstants.ENTITY] = JourneyId.DP_FINES.value
            body[DPConstants.OPERATION] = DPConstants.INITIATE
            body[DPConstants.LANG] = LocalizationUtility.getLocale()
            body[DPConstants.PARAMS] = params
            // In testing mode a setup dialog supplies a JourneyConfig and the request goes to
            // baseURL plus subURL; otherwise the overload without a URL is used.
            if (DPConstants.isTesting().not()) {
                viewModel.initWalletPayment(body)
            } else {
                DPFineSetupDialog(context){ msg ->
                    val config = msg.obj as JourneyConfig
                    viewModel.initWalletPayment(config.baseURL + config.subURL, body)
                    true
                }.show()
            }
        }
    }

    private fun startObserving() {
        headerView = DNFormFieldHeaderView(activity)
        viewModel.isLoading?.let {
            it.observe(viewLifecycleOwner) {
                if (it)
                    showLoader()
                else
                    hideLoader()
            }
        }
        viewModel.errorObservable?.let {
            it.observe(viewLifecycleOwner) { errorModel ->
                handleError(errorModel.getSdgResponseError(), errorModel.getMessage(), false)
            }
        }

        // On a payment error the fines are reloaded and a failure alert is shown, but only while
        // the fragment still has an activity.
        viewModel.paymentError.run {
            observe(viewLifecycleOwner) { errorModel ->
                activity?.let {
                    fetchTcFines()
                    DPFineUtils.showPaymentFailureAlert(it, view, errorModel.getSdgResponseError())
                }
            }
        }
        viewModel.searchedFines.run {
            observe(viewLifecycleOwner) {
                it?.let {
                    when (it.status) {
                        // The response data is cast straight to SearchFineResponse; loading and
                        // other statuses are ignored here.
                        Status.SUCCESS -> setUpUI(it.data as SearchFineResponse)
                        Status.ERROR -> handleError(
                            it.getSdgResponseError(),
                            it.getMessage(),
                            false
                        )
                        else -> {}
                    }
                }
            }
        }
        fetchTcFines()
    }


    /**
     * The search body carries the language ID, the TC inquiry type and the traffic file number.
     * The lookups are handed to the view model before every search.
     */
    private fun fetchTcFines() {
        val body = HashMap<String, String>()
        body[DPConstants.LANG_ID] = DPConstants.getLangId()
        body[DPConstants.INQUIRY_TYPE] = DPConstants.TC_INQUIRY_ID
        body[DPConstants.TRAFFIC_FILE_NO] = getTrafficFileNo()
        viewModel.dpLookups = dpLookups
        viewModel.searchTCFines(body)
    }

    private fun observeWalletPaymentInit() {
        viewModel.walletPaymentResponse.run {
            observe(viewLifecycleOwner) { it ->
                when (it.status) {
                    Status.SUCCESS -> {
                        val walletPaymentResponse: WalletPaymentResponse = it.data as WalletPaymentResponse
                        // Uses ticketNos of the first selected ticket, while the initiate request
                        // used its ticketIds.
                        DPFineUtils.doPayment(activity!!, ticket?.ticketNos ?: "", walletPaymentResponse)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Throws when no LICENSE_NO argument was given; the value serves both as the search key and as
     * the detail view title.
     */
    private fun getTrafficFileNo() =
        licenseNo ?: throw RuntimeException("licenseNo can't be null getTrafficFileNo() => ViewTCFileDetailFragment")

    private fun setUpDetailView(size: Int) {
        val fieldView = FieldImageTextView(activity!!)
        fieldView.setCaption(getString(R.string.traffic_code_no))
        fieldView.setTitle(getTrafficFileNo())
        fieldView.setDescription(getString(R.string.no_of_vehicles, "$size"))
        fieldView.setMargins(resources.getDimension(ae.gov.telvetro.R.dimen.spacing_4x).toInt())
        // The view is built on every call but is inserted at index 0 only on the first setup.
        if (isUISetUp.not())
            binding.tcViewContainer.addView(fieldView.view, 0)
    }

    private fun setUpHeaderView() {
        headerView.setHeaderSubtitleStyle(getString(R.string.fines).uppercase(Locale.getDefault()), 0, false)
        val margin = resources.getDimension(ae.gov.telvetro.R.dimen.spacing_4x).toInt()
        headerView.setMargins(margin, margin, margin, margin / 2)
        // Also inserted at index 0. setUpUI adds the header before the detail view, so the detail
        // view ends up above the header.
        binding.tcViewContainer.addView(headerView.view, 0)
    }



    private fun setUpUI(
        searchFineResponse: SearchFineResponse?
    ) {
        // A null response, or one without tickets, yields an empty list and an inquiry log ID of
        // -1, and the views are still built.
        inquiryLogId = searchFineResponse?.searchFinesResponse?.inquiryLogID ?: -1
        val it = searchFineResponse?.searchFinesResponse?.tickets ?: arrayListOf()
        if (isUISetUp.not())
            setUpHeaderView()
        // Vehicles are counted by distinct plate (number + code + source)
        val groupedItems = it.filter { !it.isHeader }
            .groupBy { "${it.plateNo}${it.plateCode}${it.plateSource}" }
        // For example, three non-header tickets on two distinct plates give a vehicle count of 2.
        setUpDetailView(groupedItems.size)
        // The full list, header items included, goes to the recycler.
        initRecycler(it)
        isUISetUp = true
    }

    private fun initRecycler(
        tickets: List<Ticket>
    ) {
        // With no implementor, no adapter is created and the recycler is left as it was.
        viewModel.getImplementor()?.let {
            adapter = BaseBillAdapter(it, sp)
            viewModel.setupImplementor(tickets)
            binding.llRecyclerwithPayment.recyclerView.visibility = View.VISIBLE
            binding.llRecyclerwithPayment.recyclerView.adapter = adapter
        }

    }

    private fun readParameters() {
        // Each key is optional; a missing key leaves the field at its default. dpLookups is an
        // unchecked cast.
        arguments?.let { argument ->
            if (argument.containsKey(DPConstants.CURRENT_SP)) {
                sp = argument[DPConstants.CURRENT_SP] as ServiceProvider
            }
            if (argument.containsKey(DPConstants.LICENSE_NO)) {
                licenseNo = argument.getString(DPConstants.LICENSE_NO)
            }
            if (argument.containsKey(DPConstants.DP_LOOKUPS)) {
                dpLookups = argument[DPConstants.DP_LOOKUPS] as List<DPLookup>
            }
        }
    }

    /**
     * Called with the current selection; the first ticket becomes the one paid for, and an empty
     * selection keeps the previous ticket.
     */
    override fun onEnablePayment(tickets: List<*>, sum: Float, allSelected: Boolean) {
        setTotalAmountTobePaid(sum)
        if (tickets.isNotEmpty())
            ticket = tickets[0] as Ticket
        // With an exact zero sum the button text is cleared; otherwise it shows the formatted
        // amount, such as 25.5 through sPriceWithDecimalFormat.
        if (sum == 0f)
            bindingButton.button.text = ""
        else
            bindingButton.button.text =
                getString(
                    R.string.pay_aed,
                    sPriceWithDecimalFormat.format(sum)
                )
        // Visibility changes only when the container is hidden or the selection is empty, so a
        // visible button stays visible while the selection stays non-empty.
        if (bindingButton.paymentBtnContainer.visibility != View.VISIBLE || tickets.isEmpty()) {
            showView(
                bindingButton.paymentBtnContainer,
                tickets.isEmpty().not()
            )
            bindingButton.button.visibility = if (tickets.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun getActivityContext(): FragmentActivity? {
        return activity
    }

    override fun <T : UIBaseFragment> onPushFragment(fragment: T, target: T?, args: Bundle?) {
        // The pushed fragment's target is the given target or this fragment, with request code
        // 1011; arguments are set only when provided.
        fragment.setTargetFragment(
            target ?: this,
            1011
        )
        args?.let {
            fragment.setArguments(it)
        }
        navigationFragment.pushFragment(fragment, true)
    }

    override fun getServiceProvider(): ServiceProvider {
        return sp
    }
    /**
     * Reports the end of a wallet payment with the given operation, using the same testing-mode
     * dialog switch as the initiate request.
     */
    private fun closeWalletPayment(op: String) {
        val body = HashMap<String, String>()
        body[DPConstants.ENTITY] = JourneyId.DP_FINES.value
        body[DPConstants.OPERATION] = op

        if (DPConstants.isTesting().not()) {
            viewModel.closeWalletPayment(body)
        } else {
            DPFineSetupDialog(context){ msg ->
                val config = msg.obj as JourneyConfig
                viewModel.closeWalletPayment(config.baseURL + config.subURL, body)
                true
            }.show()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with request code 1000 are handled by result code: 200, RESULT_CANCELED and 400.
        if (requestCode == 1000) {
            when (resultCode) {
                200 -> {
                    // Closes the payment as complete, logs the receipt event, then opens
                    // transaction history.
                    closeWalletPayment(DPConstants.COMPLETE)
                    logEvent("receipt", "transaction_history")
                    navigationFragment.pushFragment(TransactionHistoryFragment::class.java, true)
                }

                Activity.RESULT_CANCELED -> {
                    closeWalletPayment(DPConstants.CANCEL)
                    // A cancelled payment is closed as cancelled and the fines are reloaded.
                    fetchTcFines()
                }
                400 -> {
                    // Handle the failure
                    if (data != null) {
                        fetchTcFines()
                        val error: SDGResponseError? =
                            if (data.extras != null && data.extras!!.containsKey("PAYMENT_RESPONSE")) {
                                data.getSerializableExtra("PAYMENT_RESPONSE") as SDGResponseError
                            } else null
                        DPFineUtils.showPaymentFailureAlert(activity, view, error, true)
                    }
                }

            }
        } else if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            fetchTcFines()
        }
        // The superclass receives every result, whichever branch ran.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDelete(item: IBillInfo, position: Int) {

    }
}
