/*
 * Runs a zakat screen where the user types savings, picks a Hijri or Gregorian year, sees the
 * computed zakat and can pay it. Savings text flows through a debounced stream into
 * calculateZakat, which fills the shared request object and asks the view model to calculate. The
 * view model's LiveData then push the result, nisab note, loader, errors and pay button state back
 * into the views. onViewCreated wires views and listeners, then the view model, then observers and
 * the keyboard watcher. Paying hands a prepared request to the payment controller, and
 * onActivityResult reacts to the outcome.
 */
package ae.gov.telvetro.mdubai.microapps.zakatfund

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment
import ae.gov.telvetro.mdubai.appbase.VMFactory
import ae.gov.telvetro.mdubai.appbase.payment.PaymentsUtil
import ae.gov.telvetro.mdubai.appbase.ui.body2
import ae.gov.telvetro.mdubai.appbase.ui.body2Semibold
import ae.gov.telvetro.mdubai.appbase.ui.controlPrimaryTextColor
import ae.gov.telvetro.mdubai.appbase.ui.infoTextColor
import ae.gov.telvetro.mdubai.appbase.ui.primaryTextColor
import ae.gov.telvetro.mdubai.appbase.ui.secondaryTextColor
import ae.gov.telvetro.mdubai.appbase.ui.subtitle1
import ae.gov.telvetro.mdubai.appbase.ui.subtitle1Semibild
import ae.gov.telvetro.mdubai.microapps.zakatfund.models.ZakatFundRequest
import ae.gov.telvetro.mdubai.microapps.zakatfund.viewmodels.ZakatFundViewModel
import ae.gov.telvetro.mdubai.mpay.business.PaymentsBusiness
import ae.gov.telvetro.mpay.control.transaction.TransactionHistoryFragment
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_ZAKAT_FUND
import ae.gov.telvetro.utils.MTextWatcher
import ae.gov.telvetro.utils.textChanges

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.ZakatFundCalculationVcBinding

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class  ZakatFundCalculationVC : MDubaiBaseFragment() {

    lateinit var binding: ZakatFundCalculationVcBinding
    lateinit var viewModel: ZakatFundViewModel
    lateinit var zakatRequest: ZakatFundRequest
    /**
     * Holds the state the next tap on the header will apply: true shows the calculation details.
     * showCalculation inverts it after every tap.
     */
    private var showDetails = true

    override fun getLayoutId(): Int {
        return R.layout.zakat_fund_calculation_vc
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setHasOptionsMenu(true)
        title = getString(R.string.zakat)
        // initUI attaches the input listeners before initViewModel assigns the lateinit viewModel,
        // so no text may be set on those inputs until initViewModel has run.
        initUI(view)
        handleCheckboxes()
        initViewModel()
        observeValues()
        keyboardListener()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        activity?.run {
            // Runs only while attached to an activity, because the icon needs a context; otherwise
            // the menu stays empty.
            inflater.inflate(R.menu.menu_add, menu)
            menu.findItem(R.id.first)?.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_info))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the info tap as handled, so the base class does not act on it as
        // well.
        if (item.itemId == R.id.first) {
            this.navigationFragment.pushFragment(ZakatInfoVC(),true)

            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun keyboardListener() {
        // Runs on every layout pass, so the pay button follows the keyboard as it opens and
        // closes.
        binding.root.viewTreeObserver?.addOnGlobalLayoutListener {
            activity?.window?.let {
                val r = Rect()
                it.decorView?.let {
                    it.getWindowVisibleDisplayFrame(r);
                    val screenHeight = it.getHeight();
                    // A 2000 px window with 1200 px visible gives 800 px; against a 2000 px root
                    // the limit is 500, so the button hides.
                    val keypadHeight = screenHeight - r.height();
                    val rootHeight = it.rootView?.height ?: 1
                    // hide the pay button while the soft keyboard takes more than a quarter of the screen
                    if (keypadHeight > rootHeight * 0.25) {
                        binding.btnPay.visibility = View.GONE
                    } else {
                        binding.btnPay.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun setAmountChangeListener() {
        // Each edit is handed to viewModel.formatAmount, and debounce(500L) passes on only the
        // last value after half a second without typing. Typing "1200" quickly therefore starts
        // one calculation rather than four. Collection stops with lifecycleScope.
        binding.edtSaving.textChanges {
            viewModel.formatAmount(it)
        }.debounce(500L).onEach {
            calculateZakat(it?.toString() ?: "")
        }.launchIn(lifecycleScope)
        binding.edtAmount.addTextChangedListener(object : MTextWatcher() {
            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                // The watcher removes itself before writing viewModel.oldAmount back, because
                // setText would otherwise call onTextChanged again and recurse. The cursor then
                // goes to the end of the new text before the watcher is re-added.
                binding.edtAmount.removeTextChangedListener(this)
                viewModel.calculateAmount(charSequence?.toString() ?: "")
                binding.edtAmount.setText(viewModel.oldAmount)
                binding.edtAmount.setSelection(viewModel.oldAmount.length)
                binding.edtAmount.addTextChangedListener(this);
            }

        })
    }

    /**
     * clearPrevValue empties previousCalValue so that an unchanged amount is sent again, as a
     * calendar switch needs. Empty input, or input equal to previousCalValue, sends nothing.
     */
    private fun calculateZakat(amount: String, clearPrevValue: Boolean= false) {
        if (clearPrevValue)
            viewModel.previousCalValue = ""
        if (amount.isNotEmpty() && amount != viewModel.previousCalValue) {
            // Commas and minus signs are stripped, so "12,500" becomes "12500" and "-300" becomes
            // "300". The one zakatRequest is mutated in place, so each call overwrites the
            // previous amount and calendar.
            zakatRequest.amount = amount.replace(",", "").replace("-", "")
            // By the time the calendar listeners call this, the Hijri box already shows the new
            // tick.
            zakatRequest.calenderType = viewModel.getCalendarId(binding.layoutHijri.radio.isChecked)
            viewModel.calculateZakat(zakatRequest)
        }
    }

    private fun initViewModel() {
        // ViewModelProvider uses the factory only when no ZakatFundViewModel is stored for this
        // fragment, so a recreated view reuses the stored one and its state.
        val business = PaymentsBusiness(SERVICE_ID_ZAKAT_FUND.id)
        viewModel = ViewModelProvider(this, VMFactory(ZakatFundViewModel(SERVICE_ID_ZAKAT_FUND.id.toString(), business))).get(
            ZakatFundViewModel::class.java)
        zakatRequest = viewModel.getZakatRequestBody()
    }

    private fun observeValues() {
        // Null exceptions are ignored. Others go to handleError with their response error and
        // message.
        viewModel.exception.observe(viewLifecycleOwner) {
            it?.run {
                handleError(sdgResponseError, message, false)
            }
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { if (it == true) showLoader() else hideLoader() }
        viewModel.zakatCalculation.observe(viewLifecycleOwner){
            // Writing the result into edtAmount also fires its text watcher, so the value passes
            // through calculateAmount. The nisab note shows only when the zakat value is exactly
            // "0".
            binding.edtAmount.setText(it?.zakatCalculationResult?.zakatValue?:"0")
            binding.textViewHeaderNisab.visibility = if (it.zakatCalculationResult.zakatValue == "0") View.VISIBLE else View.GONE
            binding.textViewHeaderNisab.text = String.format(getString(R.string.nisab_info), it.zakatCalculationResult.nissabValue)
        }
        viewModel.enablePayment.observe(viewLifecycleOwner){
            binding.btnPay.isEnabled= it
            // The title is read from viewModel.buttonTitle each time enablePayment changes.
            binding.btnPay.text =viewModel.buttonTitle
        }
        binding.btnPay.setOnClickListener{
            payZakat()
        }
    }

    private fun initUI(view: View){
        // Binds the mainContainer view rather than the fragment root. The cast holds only if that
        // view's layout generates ZakatFundCalculationVcBinding.
        binding = DataBindingUtil.bind<ViewDataBinding>(view.findViewById(R.id.mainContainer))!! as ZakatFundCalculationVcBinding
        binding.textViewHeader.subtitle1Semibild()
        binding.textViewHeader.secondaryTextColor()
        binding.layoutHeaderContainer.textViewTitle.text =getString(R.string.zakat_amount)
        binding.layoutHeaderContainer.textViewValue.text = getString(R.string.lbl_calculate)
        // The empty star gives a hint without an asterisk while details are hidden.
        // showCalculation adds the asterisk when they open.
        var star = ""
        binding.edtAmount.hint = getString(R.string.zakat_amount_asterisk,star)
        // Weight 1 lets the title take the rest of the row while the value keeps its own width.
        val titleLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            1f
        )
        binding.layoutHeaderContainer.textViewTitle.layoutParams= titleLayoutParams
        val valueLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT)
        binding.layoutHeaderContainer.textViewValue.layoutParams= valueLayoutParams
        binding.layoutHeaderContainer.textViewTitle.body2Semibold()
        binding.layoutHeaderContainer.textViewValue.body2()
        binding.layoutHeaderContainer.textViewValue.controlPrimaryTextColor()
        binding.textViewAlert.subtitle1()
        binding.textViewHeaderCalculation.subtitle1()
        binding.textViewHeaderCalculation.primaryTextColor()
        binding.textViewHeaderNisab.subtitle1()
        binding.textViewHeaderNisab.infoTextColor()

        binding.layoutHijri.textViewTitle.text = getString(R.string.hijri_cal)
        binding.layoutHijri.textViewDesc.visibility = View.GONE
        binding.layoutGregorian.textViewTitle.text = getString(R.string.gregorian_cal)
        binding.layoutGregorian.textViewDesc.visibility = View.GONE

        // Each tap passes the current showDetails, which showCalculation then inverts, so taps
        // alternate between showing and hiding.
        binding.layoutHeaderContainer.mainContainer.setOnClickListener{
            showCalculation(showDetails)
        }
        setAmountChangeListener()
    }

    private fun handleCheckboxes(){
        // The Gregorian year, which the calculation uses while Hijri is not ticked, is ticked at
        // start, so the first tick of Hijri unticks it and recalculates. The calendar listeners
        // are attached after this, so ticking the box here starts no calculation.
        binding.layoutGregorian.radio.isChecked= true
        // Ticking Hijri unticks Gregorian, whose listener sets Hijri true again. That causes no
        // change, and a CompoundButton notifies only on change, so there is no loop. The listener
        // then recalculates with clearPrevValue, so the same savings are resent under the new
        // calendar.
        binding.layoutGregorian.radio.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.layoutHijri.radio.isChecked =!isChecked
            calculateZakat(binding.edtSaving.getText().toString(),true)
        }
        // Only mirrors the state; the recalculation happens in the Gregorian listener this change
        // triggers.
        binding.layoutHijri.radio.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.layoutGregorian.radio.isChecked =!isChecked
        }
    }

    private fun showCalculation(show: Boolean) {
        binding.layoutHeaderContainer.textViewValue.text = getString(if (show) R.string.label_hide else R.string.lbl_calculate)
        binding.layoutHeaderContainer.textViewTitle.text = getString(if (show) R.string.calculate_zakat_amount else R.string.zakat_amount)
        binding.showDetails = show
        var star = if(show) "*" else ""
        binding.edtAmount.hint = getString(R.string.zakat_amount_asterisk,star)
        showDetails= !showDetails
        // The nisab note is hidden on every toggle and returns only with the next zero result.
        binding.textViewHeaderNisab.visibility= View.GONE
        hideKeyBoard()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1000 is handled. Result 200 logs a receipt event and opens transaction
        // history, and 400 hands the data to handlePaymentFailure. Any other result does nothing.
        if (requestCode == 1000){
            when(resultCode){
                200 -> {
                    logEvent("receipt","transaction_history")
                    navigationFragment.pushFragment(TransactionHistoryFragment::class.java, true)
                }
                400 -> {
                    PaymentsUtil.handlePaymentFailure(activity as Activity, data)
                }
            }
        }
    }

    private fun payZakat() {
        hideKeyBoard()
        // A null request from preparePaymentRequest opens no payment screen. Otherwise the request
        // and getTotalAmount_2() go to the payment controller under the zakat service.
        viewModel.preparePaymentRequest()?.let {
            PaymentsUtil.showmPayPaymentController(activity as Activity, SERVICE_ID_ZAKAT_FUND.value, it, viewModel.getTotalAmount_2())
        }
    }
}
