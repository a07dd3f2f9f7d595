/*
 * Lets the user search a voucher by number and opens a details screen for a voucher whose amount
 * is positive. onViewCreated reads the arguments, builds the view model, asks it to load the
 * provider's active service and then wires the input field and Next button. A search goes through
 * the provider's payment service client, and its callback picks the voucher and account that
 * gotoNext passes on as arguments. The service code comes from the view model's active service if
 * it is loaded, otherwise from the arguments. When a voucher number arrives in the arguments, the
 * search starts at once and the Next button is hidden.
 */
package ae.gov.telvetro.mdubai.microapps.dmvoucher

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment
import ae.gov.telvetro.mdubai.appbase.VMFactory
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service
import ae.gov.telvetro.mdubai.microapps.dmvoucher.viewmodel.DMVoucherViewModel
import ae.gov.telvetro.mpay.ApplicationScope
import ae.gov.telvetro.mpay.logs.ApplicationLogs
import ae.gov.telvetro.mpay.model.payment.Account
import ae.gov.telvetro.mpay.model.payment.SearchCriteria
import ae.gov.telvetro.mpay.model.payment.ServiceBills
import ae.gov.telvetro.mpay.model.payment.Voucher
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider
import ae.gov.telvetro.mpay.service.ServiceClientFactory
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.FragmentDmVoucherBinding

/**
 * A simple [Fragment] subclass.
 */
class DMVoucherFragment : MDubaiBaseFragment() {
    private var serviceCode: String? = null
    private var service: Service? = null
    private lateinit var binding: FragmentDmVoucherBinding
    private lateinit var viewModel: DMVoucherViewModel
    /**
     * Its id selects both the active service to load and the payment client used for the search,
     * so the "currentSp" argument is required.
     */
    private var sp: ServiceProvider? = null
    private var serviceId = -1
    /**
     * Set together with selectedAccount by the search callback and passed unchanged to the details
     * fragment.
     */
    private var selectedBill: Voucher? = null
    private var selectedAccount: Account? = null
    /**
     * When set from the arguments, it triggers an automatic search and makes gotoNext replace this
     * screen instead of stacking on it.
     */
    private var voucherNumber: String? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_dm_voucher
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the mainContainer child rather than the root view, and the !! throws if that view
        // has no binding.
        binding = DataBindingUtil.bind(view.findViewById<View>(R.id.mainContainer))!!
        setHasOptionsMenu(true)
        // Must run before setTitle and initViewModel, which dereference service and sp with !!.
        readArgument()
        setTitle(service!!.name)
        initViewModel()
        observeValues()
        // Runs last because it may start a search at once, and that search reads viewModel.
        initUI()
    }

    private fun readArgument() {
        val bundle = arguments
        if (bundle != null) {
            if (bundle.containsKey("currentSp")) sp = bundle["currentSp"] as ServiceProvider
            if (bundle.containsKey("serviceId")) serviceId = bundle.getInt("serviceId")
            if(bundle.containsKey("service")) service = bundle["service"] as Service
            if(bundle.containsKey("voucherNumber")) voucherNumber = bundle.getString("voucherNumber")
            if(bundle.containsKey("serviceCode")) serviceCode = bundle.getString("serviceCode")

        }
    }

    private fun initViewModel() {
        activity?.let {
            val vmFactory = it.application.let { it1 -> VMFactory(DMVoucherViewModel(it1)) }
            viewModel = ViewModelProvider(
                    this,
                    vmFactory
            )[DMVoucherViewModel::class.java]
        }
        // activeService is read later by executeSearchVoucher and gotoNext.
        viewModel.loadActiveService(sp!!.id)
    }

    private fun initUI() {
        ApplicationLogs.logEvent("quick_pay_view","None","None","None","None",)
        // Stays disabled until the watcher below sees non-blank text.
        binding.btnNext.isEnabled = false
        // Returning false lets the field's default touch handling, such as focus and cursor
        // placement, still run.
        binding.edtVoucher.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                binding.textInputLayoutNumber.setHint(getString(R.string.lbl_voucher_code))
            }
            false
        }

        binding.edtVoucher.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Trimmed, so input made only of spaces keeps the button disabled.
                binding.btnNext.isEnabled = s.toString().trim().isNotEmpty()
            }
        })

        binding.btnNext.setOnClickListener {
            val vNumber = binding.edtVoucher.text.toString()
            if (vNumber.isNotEmpty()) executeSearchVoucher(vNumber)
        }

        voucherNumber?.let {
            binding.btnNext.visibility = View.GONE
            binding.edtVoucher.setText(it)
            // setText also fires the watcher, which enables the hidden button.
            executeSearchVoucher(it)
        }

    }

    private fun executeSearchVoucher(vNumber: String?) {
        // Clearing this keeps a selection from an earlier search from passing the null check after
        // a search that finds nothing.
        selectedBill = null
        val criteria = SearchCriteria()
        val sid = viewModel.activeService?.serviceCode ?: serviceCode
        criteria.serviceCode = sid
        criteria.addCriteria("voucherNumber", vNumber)
        showLoader()
        ServiceClientFactory.getInstance().getPaymentServiceClient(sp!!.id).search(criteria, object : SDGResponseCallback<Any?> {
            override fun onResponse(response: SDGResponse<Any?>) {
                hideLoader()
                val sss = response.body() as List<ServiceBills>
                for (sb in sss) {
                    for (acc in sb.accounts) {
                        for (vouch in acc.vouchers) {
                            // The amount text is trimmed and parsed, so " 50.00 " gives 50.0 and
                            // is chosen, while "0" is skipped; text that is not a number throws
                            // NumberFormatException.
                            if (vouch.properties.amount.trim().toDouble() > 0) {
                                acc.setBalance(vouch.properties.amount.trim())
                                selectedBill = vouch
                                selectedAccount = acc
                                vouch.setAmount(vouch.properties.amount.trim())
                                vouch.setNumber(vouch.properties.number)
                                // Leaves only the voucher loop, so a later account, of this or
                                // a later entry, can replace the selection.
                                break
                            }
                        }
                    }
                }
                // Checked after all entries, so an empty answer shows the alert too. With no
                // positive voucher, an alert is shown instead of the details.
                if (selectedBill == null) {
                    showAlertAndSetListener(getString(R.string.err_no_voucher), false)
                    return
                }
                gotoNext()
            }

            override fun onFailure(error: SDGResponseError) {
                hideLoader()
                handleError(error)
            }
        })
    }

    private fun gotoNext() {
        // With a typed number the details screen joins the back stack. With a number from the
        // arguments, this screen is popped first and the details screen is pushed without back
        // stack, so Back does not return to the prefilled search.
        var addToBackStack = false
        if(voucherNumber.isNullOrEmpty()) addToBackStack = true
        if(!voucherNumber.isNullOrEmpty()) navigationFragment.popFragment()
        val navFrag = navigationFragment
        val args = Bundle()
        args.putSerializable("spServiceId", sp!!.id)
        // The !! requires the active service to be loaded by the time a search succeeds.
        args.putSerializable("serviceId", viewModel.activeService!!.serviceId)
        args.putSerializable("serviceCode", viewModel.activeService!!.serviceCode)
        // Provider and service names are sent in Arabic or English to match the app language.
        val spName = if (ApplicationScope.isLangArabic()) sp!!.arName else sp!!.enName
        args.putSerializable("serviceProvider", spName)
        val sn = if (ApplicationScope.isLangArabic()) viewModel.activeService!!.serviceNameAr else viewModel.activeService!!.serviceNameEn
        args.putSerializable("serviceName", sn)
        args.putSerializable("selectedBill", selectedBill)
        args.putParcelable("selectedAccount", selectedAccount)
        navFrag.pushFragment(DMVoucherDetailsFragment::class.java, args, addToBackStack)

    }

    private fun observeValues() {}
}
