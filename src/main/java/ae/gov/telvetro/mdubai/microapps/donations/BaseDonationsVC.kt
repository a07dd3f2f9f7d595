/*
 * Drives a donation screen: it loads the service's bill data, then a list of lookup options shown
 * as swipeable cards, turns the selected card or a typed amount into a total, and hands a
 * one-account bill to the payment controller. onViewCreated sets the order: model, binding, view
 * model, listeners, hidden initial UI, then two chained network calls. getActivityServices must
 * finish before getLookups runs, and only the lookup response reveals the main view and pay bar.
 * The pager listener, the back and pay handlers and submitForm share the fields currentPage,
 * options, totalAmount and isLoaded. onActivityResult reacts to the outcome of the payment
 * controller.
 */
package ae.gov.telvetro.mdubai.microapps.donations

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment
import ae.gov.telvetro.mdubai.appbase.payment.PaymentsUtil
import ae.gov.telvetro.mdubai.microapps.enoc.utils.CardsPagerTransformerBasic
import ae.gov.telvetro.mdubai.mpay.business.PaymentsBusiness
import ae.gov.telvetro.mpay.control.transaction.TransactionHistoryFragment
import ae.gov.telvetro.mpay.model.payment.Account
import ae.gov.telvetro.mpay.model.payment.ServiceBills
import ae.gov.telvetro.mpay.model.subscription.LookupOption
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.Common
import ae.gov.telvetro.utils.DecimalFormatFactory
import ae.gov.telvetro.utils.Validators
import ae.belvatro.librarypayment.inputmodel.EPayPaymentRequest

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.MaDonationsVcBinding

/**
 * Subclasses supply the screen's BaseDonationsModel and may override the binding, view model,
 * listener and UI hooks; work specific to MaDonationsVcBinding is skipped when the binding is of
 * another type.
 */
abstract class BaseDonationsVC<T : BaseDonationsViewModel> : MDubaiBaseFragment() {
    /**
     * Set by provideViewModel before initListeners reads it; it holds the same instance that
     * provideViewModel returns as T.
     */
    lateinit var viewModel: BaseDonationsViewModel
    lateinit var baseDonationsModel: BaseDonationsModel
    open var inamateBinding: ViewDataBinding? = null
    /**
     * Index of the pager page in use: showData presets it, page selection updates it once isLoaded
     * is true, and backClicked steps it back.
     */
    private var currentPage = 0
    /**
     * Options from the last lookup response, indexed by the pager position when paying.
     */
    private var options: List<LookupOption>? = null
    /**
     * Last amount passed to setTotalAmount; submitForm sends this value, not the account balance,
     * to the payment controller.
     */
    private var totalAmount = 0
    /**
     * Turns true one second after initUI(pager) configures the pager.
     */
    private var isLoaded = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set first, because provideViewModel reads its serviceId and getActivityServices
        // reads its entityId and serviceCode.
        baseDonationsModel = provideBaseDonationsModel()
        var dataBindings = provideDataBinding(view)
        // The local result only goes to initBindings; provideViewModel also stores the instance in
        // the viewModel field that the listeners use.
        var viewModel = provideViewModel()
        initBindings(dataBindings, viewModel)
        initListeners()
        initUI(view)
        getActivityServices(baseDonationsModel.entityId, baseDonationsModel.serviceCode)
    }

    abstract fun provideBaseDonationsModel(): BaseDonationsModel

    /**
     * Binds the given view, or inflates a new MaDonationsVcBinding when there is none; the result
     * is stored in inamateBinding and returned cast to MaDonationsVcBinding.
     */
    open fun provideDataBinding(view: View?): ViewDataBinding? {
        if (view != null) {
            inamateBinding = DataBindingUtil.bind(view)
        } else {
            inamateBinding = MaDonationsVcBinding.inflate(layoutInflater)
        }
        return inamateBinding as MaDonationsVcBinding
    }

    open fun initBindings(dataBindings: ViewDataBinding?, baseDonationsViewModel: T?) {
        // Publishes the screen model into the view model's LiveData, so the layout and the payment
        // code read the same values.
        baseDonationsViewModel?.baseDonationsModel?.value = baseDonationsModel
        if (inamateBinding is MaDonationsVcBinding) {            (inamateBinding as MaDonationsVcBinding).viewModel = baseDonationsViewModel        }
        if (inamateBinding != null) {
            // Lets the binding observe LiveData with this fragment's lifecycle.
            inamateBinding!!.lifecycleOwner = this
        }
    }

    open fun provideViewModel(): T {
        // The factory supplies a PaymentsBusiness for the model's serviceId; the instance is
        // scoped to this fragment and cast unchecked to T.
        viewModel = ViewModelProvider(this, BaseDonationsViewModelFactory(PaymentsBusiness(baseDonationsModel.serviceId)))
            .get(BaseDonationsViewModel::class.java)
        return viewModel as T
    }

    fun isViewAttached(): Boolean {
        // Network callbacks check this before touching the UI, so a response that arrives after
        // the fragment has left its activity is dropped.
        return activity != null && isAdded
    }

    open fun initUI(view: View) {
        setTitle(baseDonationsModel.title)
        // The main content and pay bar stay hidden until the lookup response arrives in
        // getLookups.
        if (inamateBinding != null && inamateBinding is MaDonationsVcBinding) {
            (inamateBinding as MaDonationsVcBinding).mainView.visibility = View.GONE
            (inamateBinding as MaDonationsVcBinding).layoutPay.visibility = View.GONE
        }
    }

    open fun initListeners() {
        // Every amount the view model posts goes through setTotalAmount; null values are ignored.
        viewModel.totalAmount.observe(viewLifecycleOwner) { value: Int? ->
            if (value != null) {
                setTotalAmount(value)
            }
        }
        if (inamateBinding is MaDonationsVcBinding) {
            var cinamateBinding = (inamateBinding as MaDonationsVcBinding)
            // Leaving the typed-amount field returns to the pager one page before the current one,
            // e.g. from page 3 to page 2.
            viewModel.backClicked.observe(viewLifecycleOwner) {
                cinamateBinding.rlEditAmount.visibility = View.GONE
                cinamateBinding.peopleViewPager.visibility = View.VISIBLE
                currentPage--
                hideKeyBoard()
                cinamateBinding.peopleViewPager.currentItem = currentPage
            }
            cinamateBinding.layoutPayRef.btnPay.setOnClickListener { it: View? -> payButtonClicked() }
        }
    }

    /**
     * Example: 0 leaves the pay button disabled at 30% opacity; 50 enables it at full opacity and
     * shows 50 in price format plus 50 followed by the lbl_aed string.
     */
    open fun setTotalAmount(totalAmount: Int) {
        this.totalAmount = totalAmount
        if (inamateBinding is MaDonationsVcBinding) {
            (inamateBinding as MaDonationsVcBinding).layoutPayRef.btnPay.alpha = if (totalAmount > 0) 1.0f else 0.3f
            (inamateBinding as MaDonationsVcBinding).layoutPayRef.btnPay.isEnabled = totalAmount > 0
            (inamateBinding as MaDonationsVcBinding).layoutPayRef.lblTotalAmount.text = DecimalFormatFactory.getPriceDecimalFormat().format(totalAmount)
            (inamateBinding as MaDonationsVcBinding).textViewDonationAmount.text = String.format("%s %s", totalAmount.toString(), getString(R.string.lbl_aed))
        }
    }

    /**
     * A description that Validators.isSignedNumeric accepts, such as "100", sets the amount to
     * 100; any other description opens the typed-amount field and uses the number already typed
     * there, or 0.
     */
    private fun calculateAmount(lookupOption: LookupOption) {
        var totalAmount: Int
        if (Validators.isSignedNumeric(lookupOption.description)) {
            totalAmount = lookupOption.description.toInt()
            hideKeyBoard()
        } else {
            totalAmount = 0
            if (inamateBinding is MaDonationsVcBinding) {
                (inamateBinding as MaDonationsVcBinding).peopleViewPager.visibility = View.GONE
                (inamateBinding as MaDonationsVcBinding).rlEditAmount.visibility = View.VISIBLE
                (inamateBinding as MaDonationsVcBinding).editTextAmount.requestFocus()
                // The typed text is read once, when the page is selected; text typed afterwards is
                // not read here.
                val nText = (inamateBinding as MaDonationsVcBinding).editTextAmount.text.toString().trim { it <= ' ' }
                if (Validators.isSignedNumeric(nText)) {
                    totalAmount = nText.toInt()
                }
            }
            showKeyboard()
        }
        setTotalAmount(totalAmount)
    }

    /**
     * Returns Unit when the options were passed to the view model with the description, and null
     * when the list is null.
     */
    fun processLookup(lookupOptions: List<LookupOption>?, description: String): Unit? {
        if (lookupOptions != null) {
            viewModel.processLookup(lookupOptions, description)
            return Unit
        }
        return null
    }

    /**
     * Second network step; its callbacks also close the waiting dialog that getActivityServices
     * opened.
     */
    private fun getLookups(others: String, lookupName: String) {
        viewModel.loadLookup(lookupName,
            object : SDGResponseCallback<List<LookupOption>> {
                override fun onFailure(error: SDGResponseError) {
                    if (!isViewAttached()) return
                    hideWaitingDialog()
                    handleError(error, true)
                }

                override fun onResponse(response: SDGResponse<List<LookupOption>>) {
                    if (!isViewAttached()) return
                    options = response.body()
                    // The view model processes the options with the 'other' label before the pager
                    // shows them.
                    processLookup(options, others)
                    hideWaitingDialog()
                    if (inamateBinding is MaDonationsVcBinding) {
                        // Pager geometry is set before showData attaches the adapter.
                        initUI((inamateBinding as MaDonationsVcBinding).peopleViewPager)
                        showData(options)
                        (inamateBinding as MaDonationsVcBinding).mainView.visibility = View.VISIBLE
                        (inamateBinding as MaDonationsVcBinding).layoutPay.visibility = View.VISIBLE
                    }
                }
            })
    }

    private fun showData(lookupOptions: List<LookupOption>?) {
        if (inamateBinding is MaDonationsVcBinding) {
            (inamateBinding as MaDonationsVcBinding).peopleViewPager.addOnPageChangeListener(
                object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
                    override fun onPageSelected(position: Int) {
                        // Until isLoaded is true, selections do not move currentPage, so it stays
                        // at the preset page while the pager settles.
                        if (isLoaded) {
                            currentPage = position
                        }
                        if (lookupOptions != null) {
                            // Each selection recomputes the total from that page's option.
                            calculateAmount(lookupOptions[position])
                        }
                    }

                    override fun onPageScrollStateChanged(i: Int) {}
                })
            // Set before the adapter so the pager opens on the second option, or on the first when
            // there are fewer than two options.
            currentPage = if ((lookupOptions?.size ?: 0) > 1) 1 else 0
            (inamateBinding as MaDonationsVcBinding).peopleViewPager.adapter =
                OptionAdapter(lookupOptions, childFragmentManager)
            (inamateBinding as MaDonationsVcBinding).peopleViewPager.currentItem = currentPage
        }
    }

    fun payButtonClicked() {
        if (inamateBinding is MaDonationsVcBinding) {
            // The pager's selection indexes options.
            val item = if (options != null) options!![(inamateBinding as MaDonationsVcBinding).peopleViewPager.currentItem] else null
            if (item != null) {
                val account = Account()
                // When the typed-amount field is visible, its trimmed text becomes the balance;
                // otherwise the option's description does.
                account.balance = if ((inamateBinding as MaDonationsVcBinding).rlEditAmount.visibility == View.VISIBLE)
                    (inamateBinding as MaDonationsVcBinding).editTextAmount.text.toString().trim { it <= ' ' }
                else
                    item.description
                account.nickname = viewModel.baseDonationsModel.value?.nickName
                submitForm(account)
            }
        }
    }

    private fun initUI(pager: ViewPager) {
        // Keeps up to six pages on each side alive, so neighbouring cards are already rendered
        // when they peek in.
        pager.offscreenPageLimit = 6
        pager.clipToPadding = false
        val dp = resources.displayMetrics.densityDpi.toFloat()
        // Card inset by screen density: below 420 gives 110; above 420 up to 480, and 640 or more,
        // give 95; everything else, including exactly 420 and 481 to 639, gives 120. For example,
        // 560 gives 120.
        val thum = when {
            dp < 420 -> Common.getDensityVal(activity, 110)
            dp > 420 && dp <= 480 -> Common.getDensityVal(activity, 95)
            dp >= 640 -> Common.getDensityVal(activity, 95)
            else -> Common.getDensityVal(activity, 120)
        }

        val final = thum + Common.getDensityVal(activity, 10)
        val display = Point()
        activity?.windowManager?.defaultDisplay?.getSize(display)
        // Offset is the inset relative to the width of the centre page; e.g. an inset of 100 px on
        // a 1080 px display gives 100 / (1080 - 200) ≈ 0.114.
        val offset = final / (display.x - final * 2).toFloat()
        pager.setPageTransformer(false, CardsPagerTransformerBasic(0.7f, offset, 0.4f))
        // The negative margin overlaps neighbouring cards by the same 10 units that were added to
        // the inset.
        pager.pageMargin = -Common.getDensityVal(activity, 10)
        // Equal side padding, with clipToPadding off, lets the previous and next cards show at the
        // edges.
        pager.setPadding(final, 0, final, 0)
        // Delays isLoaded so that page selections fired while the pager first settles do not
        // overwrite the preset currentPage.
        Handler(Looper.getMainLooper()).postDelayed({ isLoaded = true }, 1000)
    }

    private fun submitForm(acc: Account) {
        hideKeyBoard()
        activity?.let {
            // Clearing first keeps exactly one account on the bill, even after repeated taps.
            viewModel.donationsServiceBills?.accounts?.clear()
            viewModel.donationsServiceBills?.addAccount(acc)
            // The request carries a list with a single bill.
            val bills: MutableList<ServiceBills?> = ArrayList<ServiceBills?>()
            bills.add(viewModel.donationsServiceBills)
            val request = EPayPaymentRequest()
            request.bills = bills
            val serviceType = viewModel.baseDonationsModel.value?.serviceType
            // Without a service type, no payment screen opens.
            if (serviceType != null) {
                PaymentsUtil.showmPayPaymentController(
                        it, serviceType.value,
                        request,
                        totalAmount
                )
            }
        }
    }

    @Override
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1000 is handled: result 200 opens the transaction history, 400 passes
        // the returned data to the failure handler, and any other result is ignored.
        if (requestCode == 1000) {
            when (resultCode) {
                200 -> {
                    // transaction completed
                    logEvent("receipt", "transaction_history")
                    navigationFragment.pushFragment(TransactionHistoryFragment::class.java, true)
                }
                400 -> {
                    // transaction failed
                    PaymentsUtil.handlePaymentFailure(
                            activity,
                            data
                    )
                }
                else -> {
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ma_donations_vc
    }

    @Override
    override fun onViewWillAppear() {
        super.onViewWillAppear()
        hideLoader()
    }

    fun getActivityServices(entityId: String, serviceCode: String) {
        // Opens the waiting dialog, which stays up across both chained calls.
        showWaitingDialog()
        viewModel.getActivityServices(entityId, object : SDGResponseCallback<Any> {
            override fun onResponse(response: SDGResponse<Any>) {
                if (!isViewAttached()) return
                // Picks the bill for serviceCode from the response body, cast unchecked to a list
                // of ServiceBills; lookups are requested only after this, so the bill exists
                // before any payment.
                viewModel.donationsServiceBills = viewModel.getService(serviceCode, response.body() as List<ServiceBills?>)
                getLookups(getString(R.string.water_aid_other), baseDonationsModel.lookUpIdName)
            }

            override fun onFailure(error: SDGResponseError) {
                if (!isViewAttached()) return
                // On failure the chain stops, so the lookups are never requested and the main view
                // stays hidden.
                hideWaitingDialog()
                handleError(error, true)
            }
        })
    }
}
