/*
 * Shows one voucher's details and starts its payment. onViewCreated binds the layout and reads the
 * account, voucher and service fields from the arguments. It then creates the view model before
 * building the UI, because the pay button reads the active service that the view model loads for
 * spServiceId. The button sends a request with one bill and the voucher amount to the payment
 * controller. onActivityResult handles request 1000: result 200 opens transaction history and
 * result 400 goes to failure handling.
 */
package ae.gov.telvetro.mdubai.microapps.dmvoucher

import ae.gov.telvetro.mdubai.appbase.VMFactory
import ae.gov.telvetro.mdubai.appbase.payment.PaymentsUtil
import ae.gov.telvetro.mdubai.microapps.bills.v2.BaseBillsFragment
import ae.gov.telvetro.mdubai.microapps.dmvoucher.viewmodel.DMVoucherViewModel
import ae.gov.telvetro.mpay.control.transaction.TransactionHistoryFragment
import ae.gov.telvetro.mpay.logs.ApplicationLogs
import ae.gov.telvetro.mpay.model.payment.Account
import ae.gov.telvetro.mpay.model.payment.ServiceBills
import ae.gov.telvetro.mpay.model.payment.Voucher
import ae.belvatro.librarypayment.inputmodel.EPayPaymentRequest

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.FragmentDmVoucherDetailsBinding

class DMVoucherDetailsFragment : BaseBillsFragment() {

    private var selectedAccount: Account? = null
    private var selectedBill: Voucher? = null
    private var serviceId: String? = null
    private var spServiceId: String? = null
    private var serviceName: String? = null
    private var serviceProvider: String? = null
    private var serviceCode: String? = null

    private lateinit var binding: FragmentDmVoucherDetailsBinding

    private lateinit var viewModel: DMVoucherViewModel
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is taken from the mainContainer child rather than the root view, and the !!
        // throws if that child has no data binding.
        binding = DataBindingUtil.bind(view.findViewById(R.id.mainContainer))!!
        setHasOptionsMenu(true)

        if (arguments != null) {
            selectedAccount = arguments!!.getParcelable("selectedAccount")
            // The nullable cast lets a missing voucher through, but the String casts below throw
            // when their keys are absent.
            selectedBill = arguments!!.getSerializable("selectedBill") as Voucher?
            spServiceId = arguments!!.getSerializable("spServiceId") as String
            serviceId = arguments!!.getSerializable("serviceId") as String
            serviceName = arguments!!.getSerializable("serviceName") as String
            serviceProvider = arguments!!.getSerializable("serviceProvider") as String
            serviceCode = arguments!!.getSerializable("serviceCode") as String
        }

        // Order matters: the view model must exist before initUI attaches the click handler that
        // reads viewModel.activeService.
        initViewModel()
        initUI()
        title = serviceName
    }

    private fun initViewModel() {
        if (activity != null) {
            viewModel = ViewModelProvider(
                this,
                VMFactory(
                    DMVoucherViewModel(
                        activity!!.application
                    )
                )
            ).get(DMVoucherViewModel::class.java)
        }

        // This starts loading the service for spServiceId; the click handler later reads the
        // loaded value as activeService.
        viewModel.loadActiveService(spServiceId!!)

    }

    private fun initUI() {
        ApplicationLogs.logEvent ( "quick_pay_detail_view", "None", "None", "None", "None")
        // The labels and the pay listener are set only when a voucher was passed, so without one
        // the button does nothing.
        selectedBill?.let { it ->
            binding.lblVoucherNumberValue.text = it.number
            binding.lblServiceProviderValue.text = serviceProvider

            // For the DMVOUCHER service code a fixed label replaces the passed serviceName.
            if ("DMVOUCHER" == serviceCode) {
                binding.lblServiceNameValue.text = getString(R.string.lbl_dm_payment)
            } else {
                binding.lblServiceNameValue.text = serviceName
            }
            // The amount is parsed as a Float and formatted with the base class's decimal format,
            // so the balance and the button text show the same figure.
            binding.lblTotalAmount.text =
                getString(R.string.bill_balance, sPriceWithDecimalFormat.format(it.amount.toFloat()))
            binding.btnNext.text =
                getString(R.string.pay_aed, sPriceWithDecimalFormat.format(it.amount.toFloat()))

            binding.btnNext.setOnClickListener {
                val paymentReq = EPayPaymentRequest()

                // A single ServiceBills entry carries the service id, the service code and the
                // chosen account.
                val serviceBills = ServiceBills()
                serviceBills.id = serviceId
                serviceBills.serviceCode = serviceCode

                serviceBills.addAccount(selectedAccount)


                val accountss = ArrayList<ServiceBills>()
                accountss.add(serviceBills)
                paymentReq.bills = accountss

                // The list holds exactly one entry, so the size check passes whenever the service
                // has 3DS enabled; that bill is then marked 3DS and secure.
                if (viewModel.activeService!!.is3DSEnabled() && accountss.size == 1) {
                    accountss[0].is3DSEnabled = true
                    accountss[0].setSecurePayment(accountss.size == 1)
                }

                // The amount is passed as a Double apart from the request, taken from the same
                // voucher that is shown on screen.
                PaymentsUtil.showmPayPaymentController(
                    activity!!,
                    ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DUBAI_MUNICIPALITY.value,
                    paymentReq,
                    selectedBill!!.amount.toDouble()
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only request code 1000 is handled; result codes other than 200 and 400 are ignored.
            1000 -> {
                when (resultCode) {
                    200 -> {
                        navigationFragment.pushFragment(TransactionHistoryFragment::class.java, true)
                    }
                    400 -> {
                        PaymentsUtil.handlePaymentFailure(activity, data)
                    }
                }
            }
        }
    }

    /**
     * The base fragment receives this layout, and onViewCreated binds its mainContainer view.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_dm_voucher_details

    }
}
