/*
 * Shows the traffic fines for one vehicle plate or driving license, lets the user pick tickets and
 * starts a wallet payment for them. onViewCreated reads the arguments, builds the view model, lays
 * out the header, plate views and pay button, then startObserving attaches LiveData observers and
 * runs the first fetchFines. Search results fill a RadioText3Adapter, which reports selection
 * changes back through onEnablePayment and onItemsSelected. The selected tickets and inquiryLogId
 * are kept between callbacks so the payment request can use them. A successful initiate response
 * is handed to DPFineUtils.doPayment, and onActivityResult closes the wallet payment and refreshes
 * the fines according to the result code.
 */
package ae.gov.telvetro.mdubai.microapps.dpfines.fragments

import ae.gov.telvetro.mdubai.appbase.DividerItemDecoration
import ae.gov.telvetro.mdubai.appbase.VMFactory
import ae.gov.telvetro.mdubai.appbase.dataaccess.journeysLogicLayer.JourneysAccessLayer
import ae.gov.telvetro.mdubai.appbase.ui.fields.FieldImageTextView
import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldHeaderView
import ae.gov.telvetro.mdubai.microapps.bills.v2.BaseBillsFragment
import ae.gov.telvetro.mdubai.microapps.bills.v2.interfaces.BillOptionsController
import ae.gov.telvetro.mdubai.microapps.bills.v2.interfaces.ListItemSelector
import ae.gov.telvetro.mdubai.microapps.dpfines.DPConstants
import ae.gov.telvetro.mdubai.microapps.dpfines.RadioText3Adapter
import ae.gov.telvetro.mdubai.microapps.dpfines.interfaces.IRadioText3
import ae.gov.telvetro.mdubai.microapps.dpfines.models.SearchFineResponse
import ae.gov.telvetro.mdubai.microapps.dpfines.models.Ticket
import ae.gov.telvetro.mdubai.microapps.dpfines.models.VehiclePlateInfo
import ae.gov.telvetro.mdubai.microapps.dpfines.models.WalletPaymentResponse
import ae.gov.telvetro.mdubai.microapps.dpfines.utils.DPFineUtils
import ae.gov.telvetro.mdubai.microapps.dpfines.viewmodels.ViewPlateDetailViewModel
import ae.gov.telvetro.mdubai.microapps.journey.JourneyId
import ae.gov.telvetro.mdubai.microapps.journey.dpfines.DpFinesJourney
import ae.gov.telvetro.mpay.control.transaction.TransactionHistoryFragment
import ae.gov.telvetro.mpay.model.subscription.LookupOption
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.DPFineSetupDialog
import ae.gov.telvetro.utils.Enum.JOURNEY_TYPE
import ae.gov.telvetro.utils.LocalizationUtility
import ae.gov.telvetro.utils.model.Status
import ae.gov.belvatro.journeyflow.business.JourneyConfig
import ae.gov.belvatro.journeyflow.model.JourneyParameters
import ae.gov.belvatro.journeyflow.model.JourneyRequest
import ae.gov.belvatro.journeyflow.utils.StyleMapperFactory

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.DpViewPlateDetailVcBinding

import java.text.SimpleDateFormat
import java.util.Locale

class DPPlateFinesFragment : BaseBillsFragment(), BillOptionsController,
    ListItemSelector<IRadioText3> {

    private lateinit var binding: DpViewPlateDetailVcBinding
    private lateinit var viewModel : ViewPlateDetailViewModel
    /**
     * Lateinit and set only in readParameters when the argument is present; initUI and fetchFines
     * read it, so a missing VEHICLE_PLATE_INFO argument makes them throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var plateInfo : VehiclePlateInfo
    /**
     * Also lateinit; it is passed to the view model constructor and to the detail fragment, so the
     * CURRENT_SP argument must be supplied.
     */
    private lateinit var sp : ServiceProvider
    lateinit var headerView : DNFormFieldHeaderView
    /**
     * Null until the adapter calls onEnablePayment. The pay button and the wallet success observer
     * both read it with !!, so they rely on a selection having been reported first.
     */
    private var totalTicketsTobePaid : List<Ticket>? = null
    /**
     * When non-null, fines are searched by license instead of by plate, and setUpMainHeader adds a
     * license header.
     */
    private var licenseNo : String? = null
    private var licenseFromDesc : String? = null
    /**
     * Keeps the license header to a single insertion, because search results can arrive again each
     * time fetchFines reruns.
     */
    private var isHeaderAdded : Boolean = false
    private var adapter: RadioText3Adapter? = null
    /**
     * Passed as the target request code to every pushed journey or detail fragment, and matched
     * again in onActivityResult.
     */
    private val requestCode = 10102
    /**
     * Stays -1 until a search succeeds. It is sent with the payment initiation and passed to the
     * detail fragment.
     */
    private var inquiryLogId = -1
    /**
     * Recomputed in readParameters. It drives the alert banner, hides the select-all toggle and
     * sets the adapter's selectAll flag.
     */
    private var isNonDubaiPlate = true

    override fun getLayoutId(): Int {
        return R.layout.dp_view_plate_detail_vc
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds only the container view, not the fragment root. If the layout lacks that id, it
        // fails at once with a message instead of leaving binding unset.
        binding = DataBindingUtil.bind<DpViewPlateDetailVcBinding>(view.findViewById<View>(R.id.dpViewPlateFineContainer))
            ?: throw RuntimeException(
                "Layout R.layout.dp_view_plate_detail_vc doesn't have view named dpViewPlateFineContainer")
        // Must run before the view model is built, because sp goes into its constructor, and
        // before initUI, which reads plateInfo.
        readParameters()
        activity?.let {
            // The instance is created directly and wrapped in VMFactory, so ViewModelProvider
            // returns it through the factory, scoped to this fragment's store.
            val model=ViewPlateDetailViewModel(it.application, sp, this@DPPlateFinesFragment)
            viewModel = ViewModelProvider(this@DPPlateFinesFragment,
                VMFactory(model)
            ).get(
                ViewPlateDetailViewModel::class.java
            )
            setTitle(this@DPPlateFinesFragment.getString(R.string.traffic_fines))
            initUI()
            // startObserving also triggers the first fetch, so it has to come after viewModel is
            // assigned.
            startObserving()
        }
    }

    private fun initUI() {
        binding.llRecyclerWithPayment.recyclerView.setBackgroundColor(Color.TRANSPARENT)
        binding.llRecyclerWithPayment.recyclerView.setPadding(0, 0, 0, 0)
        // The toggle compares its current text with the select_all string: equal means select
        // everything, anything else (deselect_all) clears. onEnablePayment switches the text after
        // each change.
        headerView = DNFormFieldHeaderView(activity).apply {
            setTitleColor(R.color.text_primary)
            val selectTxt = getString(R.string.select_all)
            val txtFines = getString(R.string.fines).toUpperCase()
            setHeaderSubtitleStyle(
                txtFines, 0, false
            )
            setValue(selectTxt)
            setValueClickListener {
                adapter?.selectAll(selectTxt == headerView.getValue())
            }

        }
        // For non-Dubai plates the alert gets the primary border and message, but the search
        // observer makes it visible only when fines exist.
        if (isNonDubaiPlate) {
            binding.layoutAlert.llAlert.background =
                StyleMapperFactory.getInstane().getBorderPrimary(activity!!)
            binding.layoutAlert.textViewDesc.text =
                getString(R.string.none_dubai_fine)
            headerView.hideValueView()
        }
        binding.layoutHeaderContainer.addView(headerView.view)
        // With a plate number, the plate is drawn and a Vehicle caption is inserted above it at
        // index 0. Without one, the container's first child is removed instead.
        if(plateInfo.plateNo.isNotEmpty()) {
            setUpPlateView()
            DNFormFieldHeaderView(activity).apply {
                setHeaderCaptionStyle(
                    getString(R.string.vehicle), 0, true
                )
                binding.llPlateContainer.addView(view, 0)
            }
        }else{
            binding.llPlateContainer.removeViewAt(0)
        }
        binding.llRecyclerWithPayment.recyclerView.addItemDecoration(
            DividerItemDecoration(
                activity!!,
                R.drawable.line_divider_v2
            )
        )


        binding.llRecyclerWithPayment.llPaymentButton.button.setOnClickListener{
            // All values are sent as strings. Selected tickets with ids 11 and 12 become FILE_NOS
            // "11,12", and the amount is the sum that onEnablePayment stored.
            val requestParam = hashMapOf<String,Any>().apply {
                put(DPConstants.INQUIRY_LOG_ID, inquiryLogId.toString())
                put(DPConstants.FILE_NOS, totalTicketsTobePaid!!.map { it.ticketId }.joinToString(","))
                put(DPConstants.FINE_TOTAL_AMOUNT, getTotalAmountTobePaid().toString())
                put(DPConstants.IS_DETAIL_SCREEN, "false")
            }
            val rqst = hashMapOf<String,Any>().apply {
                put(DPConstants.ENTITY, JourneyId.DP_FINES.getValue())
                put(DPConstants.OPERATION, DPConstants.INITIATE)
                put(DPConstants.LANG, LocalizationUtility.getLocale())
                put(DPConstants.PARAMS, requestParam)
            }
            // Outside test mode the view model uses its own endpoint. Either way, the reply
            // arrives through getWalletPaymentResponse, which startObserving watches.
            if (!DPConstants.isTesting()) {
                viewModel.initWalletPayment(rqst)
            } else {
                // Test mode: the dialog supplies the endpoint to use
                DPFineSetupDialog(context) {
                    val config = it.obj as JourneyConfig
                    viewModel.initWalletPayment("${config.getBaseURL()}${config.getSubURL()}", rqst)
                    true
                }.show()
            }
        }
    }

    /**
     * Used only for license searches. It adds a FieldImageTextView at index 0, and fineTotal is
     * the list size as text, so three tickets give "3" inside the no_of_fines string.
     */
    private fun setUpMainHeader(fineTotal: String) {
        if (licenseNo != null && !isHeaderAdded) {
            isHeaderAdded = true
            binding.llPlateContainer.setPadding(0, 0, 0, 0)
            FieldImageTextView(activity!!).apply {
                setCaption(licenseFromDesc)
                setTitle(licenseNo)
                setDescription(getString(R.string.no_of_fines, fineTotal))
                binding.llPlateContainer.addView(view, 0)
            }
        }
    }

    private fun setUpPlateView() {
        // The plate source is lowercased before being handed to DPFineUtils, so "DXB" arrives as
        // "dxb".
        DPFineUtils.setUpPlateView(binding.layoutPlate.llPlateCodeContainer, binding.layoutPlate.textViewPlateCode,
            binding.layoutPlate.textViewPlateNumber,binding.layoutPlate.imageViewPlate,plateInfo.plateCodeNo,plateInfo.plateNo,
        plateInfo.plateSource.toLowerCase())

    }


    private fun startObserving() {
        // All observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // attached again with the new view.
        viewModel.isLoading?.observe(viewLifecycleOwner, { if(it) showLoader() else hideLoader() })
        viewModel.errorObservable?.observe(viewLifecycleOwner,  {
            handleError(it.sdgResponseError, it.message, false)
        })
        viewModel.getPaymentError()?.observe(viewLifecycleOwner,{
            DPFineUtils.showPaymentFailureAlert(activity,view, it.sdgResponseError)
        })
        viewModel.getSearchedFines().observe(viewLifecycleOwner, {
            it?.let{
                when(it.status){
                    Status.SUCCESS -> {
                        // A missing inquiry id falls back to -1, and missing tickets become an
                        // empty list, which shows the no-fine view and a count of "0".
                        inquiryLogId = (it.data as SearchFineResponse?)?.searchFinesResponse?.inquiryLogID ?: -1
                        val listFines = (it.data as SearchFineResponse?)?.searchFinesResponse?.tickets ?: ArrayList()
                        if(isNonDubaiPlate && listFines.isNotEmpty()){
                            binding.layoutAlert.llAlert.visibility = View.VISIBLE
                        }
                        setUpMainHeader(listFines.size.toString())
                        binding.llNoFineView.visibility = if(listFines.isEmpty()) View.VISIBLE else View.GONE
                        // The recycler and header container are only ever made visible here. An
                        // empty result after a non-empty one does not hide them again.
                        if(listFines.isNotEmpty()){
                            binding.llRecyclerWithPayment.recyclerView.visibility=View.VISIBLE
                            binding.layoutHeaderContainer.visibility=View.VISIBLE
                        }
                        val txtFooter = viewModel.getFooterForFines(
                            (it.data as SearchFineResponse?)?.searchFinesResponse, context)
                        // Each successful search builds a new adapter, which drops the previous
                        // selection. showView is called with false for the pay button, and
                        // onEnablePayment calls it with true once tickets are chosen.
                        adapter = RadioText3Adapter(listFines, this, this,
                            selectAll = isNonDubaiPlate, footer = txtFooter)
                        binding.llRecyclerWithPayment.recyclerView.adapter = adapter
                        showView(binding.llRecyclerWithPayment.llPaymentButton.paymentBtnContainer, false)
                    }
                    else -> {}
                }
            }
        })
        viewModel.getWalletPaymentResponse().observe(viewLifecycleOwner, {
            when (it.status) {
                Status.SUCCESS -> {
                    // This list uses ticketNo joined by the default ", " separator, whereas the
                    // initiate request used ticketId joined by ",". For example, tickets 5 and 7
                    // give "5, 7".
                    DPFineUtils.doPayment(activity!!, totalTicketsTobePaid!!.map { it.ticketNo}.joinToString(),it.data as WalletPaymentResponse)
                }
                else -> {}
            }
        })
        fetchFines()
    }

    private fun fetchFines(){
        val request = hashMapOf<String,String>().apply {
            put(DPConstants.LANG_ID, DPConstants.getLangId())
            // The inquiry type follows the same licenseNo check as the branch below, so the
            // request type and its fields always match.
            put(DPConstants.INQUIRY_TYPE,if(licenseNo == null) DPConstants.INQUIRY_TYPE_FETCH_FINES else DPConstants.INQUIRY_TYPE_LICENSE_NO)
        }
        if(licenseNo != null) {
            request.put(DPConstants.LIC_NO, licenseNo!!)
            // For a license search, the plate source is sent as the license issuing source.
            request.put(DPConstants.LIC_FROM, plateInfo.plateSource)
            viewModel.searchFines(request)
        }else{
            request.put(DPConstants.PLATE_SRC_CODE, plateInfo.plateSource)
            request.put(DPConstants.PLATE_NO, plateInfo.plateNo)
            request.put(DPConstants.PLATE_CODE_ID, plateInfo.plateCodeId)
            // With a known category id the search starts at once. Otherwise the id is first looked
            // up through fetchPlateSources.
            if(plateInfo.plateCategoryId != null){
                request.put(DPConstants.PLATE_CAT, plateInfo.plateCategoryId!!)
                viewModel.searchFines(request)
            }else {
                fetchPlateSources(request)
            }
        }
    }

    // Resolves the plate category id from its description before searching
    private fun fetchPlateSources(body: HashMap<String, String>) {
        // The loader is shown here because the lookup runs before any searchFines call.
        showLoader()
        // The observer is attached before fetchPlateSources runs, so the lookup result is received
        // by this callback.
        viewModel.getPlateSources().observe(viewLifecycleOwner, {
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        // The category is matched by exact description; if no option matches, the
                        // search is sent without a category.
                        val plateCat = (it.data as List<LookupOption>?)?.firstOrNull { it.getDescription() == plateInfo.plateCategory }
                        plateCat?.let { cat -> body.put(DPConstants.PLATE_CAT, cat.getId()) }
                        viewModel.searchFines(body)
                    }
                    else -> {}
                }
            }
        })
        viewModel.fetchPlateSources()
    }

    private fun readParameters() {
        // Every key is optional. Absent keys leave licenseNo and licenseFromDesc null and the
        // lateinit fields unset.
        arguments?.let {
            if (it.containsKey(DPConstants.CURRENT_SP)) {
                sp = it.get(DPConstants.CURRENT_SP) as ServiceProvider
            }
            if (it.containsKey(DPConstants.VEHICLE_PLATE_INFO)) {
                plateInfo = it.get(DPConstants.VEHICLE_PLATE_INFO) as VehiclePlateInfo
                // Only the exact string "DXB" counts as Dubai, so for example "SHJ" or "dxb" sets
                // isNonDubaiPlate to true.
                isNonDubaiPlate = plateInfo.plateSource != "DXB"
            }
            if (it.containsKey(DPConstants.LICENSE_NO)) {
                licenseNo = it.getString(DPConstants.LICENSE_NO)
            }
            if (it.containsKey(DPConstants.LICENSE_FROM_DESC)) {
                licenseFromDesc = it.getString(DPConstants.LICENSE_FROM_DESC)
            }
        }
    }

    /**
     * The adapter calls this on every selection change. A sum of 0 leaves the button label empty;
     * any other sum is formatted with sPriceWithDecimalFormat into the pay_aed string.
     */
    override fun onEnablePayment(tickets: List<*>, sum: Float, allSelected: Boolean) {
        totalTicketsTobePaid = tickets as List<Ticket>
        setTotalAmountTobePaid(sum)
        binding.llRecyclerWithPayment.llPaymentButton.button.text =if (sum == 0f) "" else getString(R.string.pay_aed, sPriceWithDecimalFormat.format(sum))
        val selectTxt = getString(R.string.select_all)
        headerView.setValue(if (allSelected) getString(R.string.deselect_all) else selectTxt)
        // If the pay container is already visible and tickets are still selected, only the label
        // and toggle are updated, and showView is not run again.
        if (binding.llRecyclerWithPayment.llPaymentButton.paymentBtnContainer.visibility == View.VISIBLE && tickets.isNotEmpty()) return
        showView(binding.llRecyclerWithPayment.llPaymentButton.paymentBtnContainer,tickets.isNotEmpty() )
        binding.llRecyclerWithPayment.llPaymentButton.button.visibility = if (tickets.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun getActivityContext(): FragmentActivity? {
        return this.activity
    }

    /**
     * Both the selected items and the full list are forwarded to the view model unchanged.
     */
    override fun onItemsSelected(selectedItems: List<IRadioText3>,items: List<IRadioText3>) {
       viewModel.onTicketsSelected(selectedItems, items)
    }

    /**
     * Builds a black-points inquiry for one ticket. The year is taken from a dd/MM/yyyy date, so
     * "14/03/2021" gives "2021". If parse returns null the raw date is kept, and a null date gives
     * "".
     */
    private fun initBlackPointsMSScreen(ticket: Ticket, config: JourneyConfig) {
        val requestParam = hashMapOf<String, Any?>().apply {
            put(DPConstants.LANG_ID, DPConstants.getLangId())
            put(DPConstants.INQUIRY_TYPE, DPConstants.INQUIRY_TYPE_BLACK_POINTS)
            put(DPConstants.TICKET_NO, (ticket.ticketNo ?: "").toString())
            put(DPConstants.TICKET_YEAR,ticket.ticketDate?.let {

                SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(it)?.let {
                    SimpleDateFormat("yyyy",Locale.ENGLISH).format(it)
                } ?: it
            }  ?:"")
            put(DPConstants.BENEFICIARY_ID, ticket.beneficiaryID?.toString() ?: "")
            put(DPConstants.INIT_MS,"true")
        }

        // In normal mode the journey is built from the request alone, and config is not used. The
        // test branch also sets the journey id, white start and end colors, and passes the config.
        if (!DPConstants.isTesting()) {
            val request = JourneyRequest().apply {
                this.params = requestParam
                this.lang = LocalizationUtility.getLocale()
            }

            DpFinesJourney.newInstance(request).also {
                it.setFragmentTag("empty_dynamic_fragment")
                // Setting the target lets a RESULT_OK from the journey reach onActivityResult,
                // which then refetches the fines.
                it.setTargetFragment(this, requestCode)
            }.also {
                navigationFragment.pushFragment(it, true)
            }
        } else {
            val request = JourneyRequest().apply {
                this.journey =  JourneyId.DP_FINES.getValue()
                this.params = requestParam
                this.lang = LocalizationUtility.getLocale()
            }
            val journeyParams = JourneyParameters().apply {
                this.journeyColorStart="#ffffff"
                this.journeyColorEnd="#ffffff"
            }
            DpFinesJourney.newInstance(request, config).also {
                it.setFragmentTag("empty_dynamic_fragment")
                it.setTargetFragment(this, requestCode)
            }.also {
                navigationFragment.pushFragment(it, true)
            }
        }
    }

    override fun onItemClick(index: Int) {
        // The adapter exists only after a successful search, and the index is the one reported by
        // the adapter's click.
        val ticket = adapter!!.getItem(index) as Ticket
        if(ticket.hasBlackPoints()){
            if (!DPConstants.isTesting()) {
                JourneysAccessLayer().let {
                    // If no stored journey matches the DP fines id, the click does nothing.
                    val journey = it.getJourneyById(JOURNEY_TYPE.JOURNEY_ID_DP_FINES.getValue())
                    if (null != journey) {
                        val config = JourneyConfig()
                        config.setBaseURL(journey.getEndPoint().getBaseUrl())
                        config.setSubURL(journey.getEndPoint().getSubUrl())
                        initBlackPointsMSScreen(ticket, config)
                    }
                }
            } else {
                DPFineSetupDialog(context) {
                    val config = it.obj as JourneyConfig
                    initBlackPointsMSScreen(ticket, config)
                    true
                }.show()
            }


        }else {
            // Tickets without black points open the detail fragment with the provider, the ticket
            // and the current inquiry id.
            val bundle = Bundle()
            bundle.putParcelable(DPConstants.CURRENT_SP, sp)
            bundle.putSerializable(DPConstants.TICKET, ticket)
            bundle.putInt(DPConstants.INQUIRY_ID, inquiryLogId)
            ViewPlateFineDetailFragment().apply {
                setTargetFragment(this@DPPlateFinesFragment, this@DPPlateFinesFragment.requestCode)
                arguments = bundle
            }.also {
                navigationFragment.pushFragment(it, true)
            }
        }
    }


    /**
     * Sends only the entity and the operation, which is COMPLETE or CANCEL as chosen by
     * onActivityResult.
     */
    private fun closeWalletPayment(operation: String){
        val rqst = hashMapOf<String,String>().apply {
            put(DPConstants.ENTITY,JourneyId.DP_FINES.getValue() )
            put(DPConstants.OPERATION, operation)
        }
        if(!DPConstants.isTesting()) {
            viewModel.closeWalletPayment(rqst)
        }else {
            DPFineSetupDialog(context) {
                val config = it.obj as JourneyConfig
                viewModel.closeWalletPayment("${config.getBaseURL()}${config.getSubURL()}", rqst)
                true
            }.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1000 uses custom result codes: 200 completes the payment and opens
        // transaction history; 0 (Activity.RESULT_CANCELED) cancels, forwards to the target
        // fragment and refetches; 400 refetches and shows a failure alert. Other result codes
        // under 1000 are ignored.
        when{
            (requestCode == 1000) -> {
                when (resultCode) {
                    200 -> { //navigate to transaction History
                        closeWalletPayment(DPConstants.COMPLETE)
                        navigationFragment.pushFragment(TransactionHistoryFragment::class.java,true)
                    }
                    0 -> {//navigate back
                        closeWalletPayment(DPConstants.CANCEL)
                        (targetFragment)?.apply {
                            onActivityResult(requestCode, resultCode, data)
                        }
                        fetchFines()

                    }
                    400 -> {//error
                        fetchFines()
                        var error : SDGResponseError?=null
                        data?.let {
                            // The error is read only when the PAYMENT_RESPONSE extra is present.
                            // Otherwise the alert is shown with a null error.
                            if(it.extras?.containsKey("PAYMENT_RESPONSE") == true){
                                error = it.getSerializableExtra("PAYMENT_RESPONSE") as SDGResponseError
                            }
                        }
                        DPFineUtils.showPaymentFailureAlert(activity,view, error,true)
                    }
                }
            }
            (requestCode == this.requestCode && resultCode ==Activity.RESULT_OK) -> {
                (targetFragment)?.apply {
                    onActivityResult(requestCode, resultCode, data)
                }
                fetchFines()
            }
        }
        // super is called for every request code, including those handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

}
