/*
 * Shows a form for adding a new utility subscription account or editing an existing one, with the
 * form behaviour supplied by a view model chosen per service. onViewCreated reads the provider and
 * optional bill from the arguments, creates the view model through a factory that receives this
 * fragment as its ISubscription, registers observers, and only then calls loadDetails. When
 * loading completes, headers and buttons are wired. Submitting validates both forms, runs a UAE
 * Pass facial-verification request, and on success asks the view model to save. A finished save
 * sends a result to the target fragment and pops this screen.
 */
package ae.gov.telvetro.mdubai.microapps.bills.dewa

import ae.gov.telvetro.communication.FragmentMessages
import ae.gov.telvetro.fragmentnavigation.UIBaseFragment
import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldHeaderView
import ae.gov.telvetro.mdubai.login.uaepass.UAEPassFVRequest
import ae.gov.telvetro.mdubai.microapps.bills.v2.BaseBillsFragment
import ae.gov.telvetro.mdubai.microapps.bills.v2.common.BaseSubscriptionViewModelFactory
import ae.gov.telvetro.mdubai.microapps.bills.v2.common.ISubscription
import ae.gov.telvetro.mdubai.microapps.bills.v2.viewmodels.BaseSubscriptionViewModel
import ae.gov.telvetro.mdubai.microapps.dpfines.DPConstants
import ae.gov.telvetro.mpay.control.payment.Bill
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider
import ae.gov.telvetro.mpay.service.MpaySessionManager
import ae.gov.telvetro.mpay.utils.AlertDialogManager
import ae.gov.telvetro.ui.form.FormUI
import ae.gov.belvatro.journeyflow.customviews.popupui.ComponentMessageType
import ae.gov.belvatro.journeyflow.customviews.popupui.PopupUI
import ae.belvatro.libraryuaepass.UAEPassAccessCodeCallback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.AddSubscriptionAccountVcBinding

class AddAccountFragmentV2 : BaseBillsFragment(), ISubscription {

    private lateinit var binding: AddSubscriptionAccountVcBinding
    private lateinit var viewModel: BaseSubscriptionViewModel

    private lateinit var sp: ServiceProvider
    /**
     * Null means add mode and non-null means edit mode; it drives the title, the button text and
     * the success message.
     */
    private var _bill: Bill? = null
    private lateinit var mainformUI: FormUI
    private lateinit var secondaryformUI: FormUI

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds a child container rather than the root view; the !! throws if that container has
        // no data binding.
        binding =
            DataBindingUtil.bind(view.findViewById(R.id.subscriptionViewContainer))!!
        // Must run after binding is set, because it touches the button, and before
        // initBaseViewModel, because sp is lateinit and reading it unset throws.
        readParameters()

        // Placeholder title; it is replaced below whenever an activity is attached.
        setTitle(getString(R.string.settings))
        if (activity != null) {
            setTitle(
                if (_bill == null) getString(R.string.lbl_add_account) else getString(
                    R.string.edit_account
                )
            )
            binding.buttonAdd.text =
                getString(if (_bill != null) R.string.update_account else R.string.lbl_add_account)
            // Observers are registered before loadDetails so loading and completion updates from
            // that call reach the UI.
            initBaseViewModel()
            startObserving()
            viewModel.loadDetails()
        }
    }

    private fun initBaseViewModel() {
        val factory = BaseSubscriptionViewModelFactory(this)

        // The view model class is picked from the provider's service id and scoped to this
        // fragment, so it survives configuration changes.
        viewModel = ViewModelProvider(
            this, factory
        ).get(BaseSubscriptionViewModel.getViewModel(sp.serviceId))

        // Only the main form is set to show validation errors.
        mainformUI = FormUI(binding.formView as ViewGroup).apply { setShowErrors(true) }
        secondaryformUI = FormUI(binding.formViewPayment as ViewGroup)
    }

    /**
     * Runs on every isLoadingComplete emission; each run appends two more header views and rebinds
     * the click listeners.
     */
    private fun initUI() {
        setUpHeader(
            viewModel.primaryHeader,
            binding.layoutHeaderContainerFirst as ViewGroup
        )
        setUpHeader(
            viewModel.secondaryHeader,
            binding.layoutHeaderContainerSecond as ViewGroup
        )
        binding.buttonAdd.setOnClickListener {
            subscribe()
        }

        // The retrieve-PIN button is shown only when the view model supplies a journey screen,
        // which gets this fragment as its target with request code 101 before being pushed.
        viewModel.journeyScreen?.let { journeyScreen ->
            binding.btnRetrievePin.visibility = View.VISIBLE
            binding.btnRetrievePin.setOnClickListener {
                journeyScreen.setTargetFragment(this@AddAccountFragmentV2, 101)
                navigationFragment.pushFragment(
                    journeyScreen as UIBaseFragment,
                    true
                )
            }
        }
    }

    /**
     * Holds the most recent error popup.
     */
    var builder: PopupUI? = null

    private fun subscribe() {

        // Both forms are validated before either result is checked, so the secondary form is
        // validated even when the main one already failed.
        mainformUI.validateForm()
        secondaryformUI.validateForm()
        if (!mainformUI.isValidForm) {
            return
        } else if (!secondaryformUI.isValidForm) {
            return
        }
        hideKeyBoard()
        UAEPassFVRequest.verifyUAEPassFVSignedUser(
            context,
            sp.serviceId,
            object : UAEPassAccessCodeCallback {
                public override fun getAccessCode(
                    accessCode: String?,
                    state: String,
                    error: String?
                ) {
                    // There are three outcomes. A non-empty code is stored and then the save runs.
                    // State "Default" saves without storing a code. Anything else clears the
                    // stored code, and a popup appears only if error text exists. For example, a
                    // null code, state "Cancelled" and a null error lead to no save and no popup.
                    if (accessCode != null && accessCode.isNotEmpty()) {
                        MpaySessionManager.getInstance()
                            .setFacialRecognitionAuthCode(accessCode)
                        viewModel.saveSubscription()
                    } else if (state == "Default") {
                        viewModel.saveSubscription()
                    } else {
                        MpaySessionManager.getInstance()
                            .setFacialRecognitionAuthCode("")
                        if (!error.isNullOrEmpty()) {
                            builder = PopupUI.Builder(activity!!)
                                .actionType(ComponentMessageType.Notification)
                                .setTitle(context!!.getString(ae.gov.telvetro.R.string.UNABLE_ADD_ACCOUNT))
                                .setDetail(context!!.getString(ae.gov.telvetro.R.string.UNABLE_ADD_ACCOUNT_MSG))
                                .setIcon(R.drawable.ic_exclaim)
                                .setPosBtnText(context!!.getString(R.string.ok))
                                .setPosBtnClick { view: View? ->
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        // Hides the keyboard 50 ms after OK is pressed, on the
                                        // main thread.
                                        hideKeyBoard()
                                    }, 50)
                                }
                                .setView(view)
                                .build()
                            builder!!.show()
                        }
                    }
                }
            })

    }


    /**
     * Builds a header with its value view hidden and the title shown as a subtitle, using the
     * spacing_4x dimension as padding, then adds it to the given container.
     */
    private fun setUpHeader(title: String, view: ViewGroup) {
        val padding = resources.getDimension(ae.gov.telvetro.R.dimen.spacing_4x).toInt()
        val subscriptionHeaderView = DNFormFieldHeaderView(activity)
        subscriptionHeaderView.setPadding(resources.getDimension(ae.gov.telvetro.R.dimen.spacing_4x).toInt())
        subscriptionHeaderView.hideValueView()
        subscriptionHeaderView.setValueColor(R.color.text_secondary)
        subscriptionHeaderView.setHeaderSubtitleStyle(title, padding, false)
        subscriptionHeaderView.setPadding(0, padding, 0, padding)
        view.addView(subscriptionHeaderView.view)
    }


    private fun startObserving() {
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            // A null value is treated as not loading and hides the loader.
            if (it == true)
                showLoader()
            else
                hideLoader()
        })

        viewModel.isLoadingComplete.observe(viewLifecycleOwner, Observer {
            initUI()
        })

        // After loading, this LiveData controls whether the add button is enabled, replacing the
        // initial state set in readParameters.
        viewModel.enableButton.observe(viewLifecycleOwner, Observer {
            binding.buttonAdd.isEnabled = it
        })

        // Shows the alert on every emission, whatever the emitted value.
        viewModel.showEmptyCreditCartMsg.observe(viewLifecycleOwner, Observer {

            AlertDialogManager().showAlertDialog(
                context,
                getString(R.string.alert),
                getString(R.string.add_credit_card),
                true
            )
        })

        // Reports success by calling onActivityResult on the target fragment with RESULT_OK. If
        // there is no target, nothing is delivered, but the screen is still popped.
        viewModel.isAddEditCompleted.observe(viewLifecycleOwner, Observer {
            val intent = Intent()
            intent.putExtra(
                "message",
                if (_bill == null)
                    getString(
                        R.string.info_subscribed_successfully,
                        getString(viewModel.getServiceDescId())
                    )
                else
                    getString(R.string.info_update_subscription_successfully)
            )
            intent.putExtra("reload", true)
            intent.putExtra("icon", R.drawable.ic_tick_circle_filled)
            this.targetFragment?.onActivityResult(
                this.targetRequestCode,
                Activity.RESULT_OK,
                intent
            )
            navigationFragment.popFragment()
        })

    }

    override fun getLayoutId(): Int = R.layout.add_subscription_account_vc


    private fun readParameters() {
        arguments?.let {
            // sp is assigned only when the key exists; without it, later reads of sp throw.
            if (it.containsKey(DPConstants.CURRENT_SP)) {
                sp = it[DPConstants.CURRENT_SP] as ServiceProvider
            }
            // The bill is taken only when the stored value really is a Bill; otherwise the screen
            // stays in add mode.
            if (it.containsKey(DPConstants.BILL) && it[DPConstants.BILL] is Bill) {
                _bill = it[DPConstants.BILL] as Bill
            }
        }
        // Initially the button is enabled only in edit mode, since an existing account already has
        // its data filled in.
        binding.buttonAdd.isEnabled = _bill != null
    }

    override fun getActivityContext(): FragmentActivity? = activity

    override fun getServiceProvider(): ServiceProvider = sp

    override fun getBill(): Bill? = _bill

    override fun getMainView(): FormUI {
        return mainformUI
    }

    override fun getSecondaryView(): FormUI {
        return secondaryformUI
    }

    /**
     * Only delegates to the base implementation.
     */
    override fun sendMessageToActivity(message: FragmentMessages, value: String) {
        super.sendMessageToActivity(message, value)
    }
}
