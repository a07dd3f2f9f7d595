/*
 * Base class for the account-creation step screens. At attach time the host must implement
 * FragmentCommunicator, or the fragment throws. onCreate gets the view model from
 * ViewModelProvider and observes its errors and duplicate-field alerts. Each subclass assigns
 * viewDataBinding and then calls super.onViewCreated. That call loads ConsumerData from the host,
 * observes moveNext and resultProgress with the view lifecycle, and routes clicks through a
 * SingleClickListener to the subclass's onSingleClick. When moveNext turns true, the step sends
 * PUSH_FRAGMENT with its own tag to the activity.
 */
package ae.gov.telvetro.mdubai.login.fragments

import ae.gov.telvetro.communication.FragmentCommunicator
import ae.gov.telvetro.communication.FragmentMessages
import ae.gov.telvetro.mdubai.MDubaiTabActivity
import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment
import ae.gov.telvetro.mdubai.login.model.ConsumerData
import ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountBaseViewModel
import ae.gov.telvetro.ui.AlertView
import ae.gov.telvetro.ui.SingleClickListener
import ae.gov.telvetro.ui.snackbar.CustomSnackbar

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import com.ixdemex.mdubai.R

abstract class CreateAccountBaseFragment<T : CreateAccountBaseViewModel, B : ViewDataBinding> : MDubaiBaseFragment(),
    View.OnClickListener {
    /**
     * Set in onAttach; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mCommunicator: FragmentCommunicator

    private var mLastClickTime: Long = 0

    /**
     * Subclasses must assign this before calling super.onViewCreated, which sets its
     * lifecycleOwner and searches its root.
     */
    protected lateinit var viewDataBinding: B

    private var singleClickListener: SingleClickListener? = null

    /**
     * ViewModelProvider builds this class with this fragment as owner, so the instance is scoped
     * to the fragment.
     */
    abstract val viewModelClass: Class<T>

    private var mViewModel: T? = null

    /**
     * False until onCreate has registered observers, so setViewModel called from initViewModel
     * only stores the model.
     */
    private var observersRegistered = false

    /**
     * Throws NullPointerException if read before onCreate has run.
     */
    protected val viewModel: T
        get() = mViewModel!!

    /**
     * Replaces the step's view model, e.g. by the reset flow's one, before the view binds it.
     */
    protected fun setViewModel(viewModel: T) {
        val previous = mViewModel
        mViewModel = viewModel
        // The identity check keeps a second observer from being added when the same instance is
        // set again.
        if (observersRegistered && previous !== viewModel) {
            previous?.errorData?.liveData?.removeObservers(this)
            previous?.showAlert?.removeObservers(this)
            observeException()
            observeShowAlert()
        }
    }

    // Tag for the Current Fragment
    abstract val currentFragmentTag: String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setCommunicator(context)
    }

    /**
     * The view model is created here, before onViewCreated, because subclasses bind it there. The
     * error and alert observers use the fragment's own lifecycle, so they are registered once, or
     * again only when setViewModel replaces the view model, and not on each view recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        observeException()
        observeShowAlert()
        observersRegistered = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSingleClickListener()
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        getConsumerData()
        observeNextButton()
        observeMoveToNextScreen()
        observeResultProgress()
    }

    private fun initViewModel() {
        // activity!! needs the fragment to be attached. AndroidViewModelFactory passes the
        // Application to AndroidViewModel subclasses.
        setViewModel(ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(this.activity!!.application)).get(viewModelClass))
    }

    /**
     * Sends the tag of the step being left, not the step to show.
     */
    fun navigateFragment(currentFragTag: String) {
        sendMessageToActivity(FragmentMessages.PUSH_FRAGMENT, currentFragTag)
    }

    private fun initSingleClickListener() {
        singleClickListener = getSingleClickListener()
    }

    private fun setCommunicator(context: Context) {
        if (context is FragmentCommunicator) {
            mCommunicator = context
        } else {
            throw RuntimeException("$context must implement FragmentCommunicator")
        }

    }

    private fun getConsumerData() {
        // A MDubaiTabActivity host carries no consumer data. Any other host is asked with a null
        // request, and only a ConsumerData payload is copied into the view model.
        if (mCommunicator is MDubaiTabActivity) {
            // nothing to load
        } else {
            val message = mCommunicator.getDataFromActivity(null)
            if (message != null && message!!.obj is ConsumerData) {
                viewModel.setConsumerData(message.obj as ConsumerData)
            }
        }
    }

    protected open fun observeNextButton() {

    }

    private fun observeMoveToNextScreen() {
        viewModel.updateNavFlagIfRequired()
        // Only a true value navigates, and false is ignored.
        viewModel.moveNext.observe(viewLifecycleOwner, { isverfied ->
            if (isverfied) {
                navigateFragment(currentFragmentTag)
            }
        })
    }

    open fun observeResultProgress() {
        // Looked up by id, so a layout without these views still works; the null checks below skip
        // them. For show=true the bar is VISIBLE and the button INVISIBLE, which keeps its space.
        val progressBar = viewDataBinding.root.findViewById<View>(R.id.progress_bar)
        val btnNext = viewDataBinding.root.findViewById<View>(R.id.btn_next)
        viewModel.resultProgress.liveData.observe(viewLifecycleOwner, { show ->
            if (progressBar != null) {
                progressBar.visibility = if (show) View.VISIBLE else View.GONE
            }
            if (btnNext != null) {
                btnNext.visibility = if (show) View.INVISIBLE else View.VISIBLE
            }
        })
    }


    private fun observeException() {

        // Observed with the fragment, not its view, so the handler survives view recreation and
        // acts only while started.
        viewModel.errorData.liveData.observe(this, { e -> e.handleError(activity!!, true) })

    }

    private fun observeShowAlert() {

        // Only the three field constants open a dialog; any other value shows nothing.
        viewModel.showAlert.observe(this, { field ->
            when (field) {
                viewModel.NATIONAL_ID_FIELD -> showAlertDialog(R.string.err_emirates_id_duplicate
                        , R.string.err_emirates_id_duplicate_detail, field)
                viewModel.MOBILE_FIELD -> showAlertDialog(R.string.err_mobile_duplicate
                        , R.string.err_mobile_duplicate_detail, field)
                viewModel.EMAIL_FIELD -> showAlertDialog(R.string.err_email_duplicate
                        , R.string.err_email_duplicate_detail, field)
            }
        })
    }

    /**
     * The dialog cannot be cancelled by touching outside. On OK, a duplicate mobile or email
     * closes the whole activity, while a duplicate national ID adds nothing here.
     */
    private fun showAlertDialog(errorTitleId: Int, errorMessageId: Int, field: String) {
        AlertView.Builder(activity)
                .setTitle(getString(errorTitleId))
                .setMessage(getString(errorMessageId))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.lbl_ok)) { dialog, which ->
                    if (field == viewModel.MOBILE_FIELD) finish()
                    else if (field == viewModel.EMAIL_FIELD) finish()
                }
                .setNegativeButton(getString(R.string.cancel)) { dialog, which ->
                    dialog.cancel()
                }
                .show()
    }

    protected fun finish() {
        activity?.finish()
    }

    override fun onClick(v: View) {
        // singleClickListener stays null until onViewCreated, so clicks before then are dropped.
        singleClickListener?.onClick(v)
    }

    abstract fun onSingleClick(v: View)

    protected fun showSnackBar(message: String?) {
        // Nothing is shown for a null or empty message, or once the view is gone.
        if (!message.isNullOrEmpty()) {
            view?.let { CustomSnackbar.show(it, R.drawable.ic_error, message) }
        }
    }


    override fun onBackPressed(): Boolean {
        return true
    }

    override fun sendMessageToActivity(eventType: FragmentMessages, data: Any?) {
        super.sendMessageToActivity(eventType, data)
    }

    private fun handleSingleClick(v: View) {
        onSingleClick(v)
    }

    private fun getSingleClickListener(): SingleClickListener {
        return object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                handleSingleClick(v)
            }
        }
    }
}
