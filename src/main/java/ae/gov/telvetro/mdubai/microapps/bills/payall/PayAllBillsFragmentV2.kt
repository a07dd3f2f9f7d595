/*
 * Loads every payable service provider and shows its services in two tabs, each a
 * PayBillsFragmentV2 page. onViewCreated reads the arguments, binds the view, then creates
 * PayAllBillsViewModel, starts its request and registers observers. When the provider list
 * arrives, it is split into two lists by service type and the tabbed pager is built. A failed
 * request instead hides the loader and passes the error to handleError. sp must come from the
 * arguments, because the title and both pages read it.
 */
package ae.gov.telvetro.mdubai.microapps.bills.payall

import ae.gov.telvetro.fragmentnavigation.UIBaseFragment
import ae.gov.telvetro.mdubai.MDubaiApplication
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service
import ae.gov.telvetro.mdubai.appbase.payment.PaymentsUtil
import ae.gov.telvetro.mdubai.microapps.bills.v2.BaseBillsFragment
import ae.gov.telvetro.mdubai.microapps.bills.v2.PayBillsFragmentV2
import ae.gov.telvetro.mdubai.microapps.bills.v2.adapters.FragmentsPagerAdapter
import ae.gov.telvetro.mpay.control.transaction.TransactionHistoryFragment
import ae.gov.telvetro.mpay.model.payment.ServiceBills
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider
import ae.gov.telvetro.utils.LocalizationUtility

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.PayAllBillsFragmentBinding
import com.google.android.material.tabs.TabLayoutMediator

class PayAllBillsFragmentV2 : BaseBillsFragment() {
    private lateinit var binding: PayAllBillsFragmentBinding
    private var refresh = false
    /**
     * Set only when the arguments hold "currentSp"; if that key is missing, onViewWillAppear and
     * loadBillsAndTopUps throw UninitializedPropertyAccessException when they read it.
     */
    lateinit var sp: ServiceProvider
    private lateinit var viewModel : PayAllBillsViewModel
    private var service : Service? = null
    private var serviceId = -1
    private var source = "service"
    /**
     * Both lists are assigned only in the providers observer, just before loadBillsAndTopUps reads
     * them.
     */
    private lateinit var paymentBills : ArrayList<ServiceBills>
    private lateinit var paymentTopUp : ArrayList<ServiceBills>

    override fun getLayoutId(): Int {
        return R.layout.pay_all_bills_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArgument()
        // The binding must exist before either observer can fire, since loadBillsAndTopUps writes
        // the pager and tabs through it.
        binding = DataBindingUtil.bind<PayAllBillsFragmentBinding>(view.findViewById<View>(R.id.payAllView))!!

        getBillsResponse()
    }


    private fun readArgument() {
        val args = arguments
        if (args != null) {
            if (args.containsKey("currentSp")) sp = args["currentSp"] as ServiceProvider
            if (args.containsKey("refresh")) refresh = args.getBoolean("refresh")
            if (args.containsKey("serviceId")) serviceId = args.getInt("serviceId")
            if (args.containsKey("service")) service = args["service"] as Service
            if (args.containsKey("source")) source = args["source"] as String
        }
    }

    private fun getBillsResponse() {
        // The loader stays visible until loadBillsAndTopUps hides it once a providers list is
        // delivered, or the error observer hides it when the request fails.
        showLoader()
        // Built directly rather than through a ViewModelProvider, so it is not retained: every
        // onViewCreated sends a fresh request.
        viewModel = PayAllBillsViewModel()
        // Starting the request before observing is fine: postValue keeps the latest value and
        // delivers it on the main thread after the observers are registered.
        viewModel.getServicesData()
        setBillsObserver()
    }

    override fun onViewWillAppear() {
        super.onViewWillAppear()
        setTitle(if (LocalizationUtility.isArabic()) sp.arName else sp.enName)
    }

    private fun setBillsObserver() {

        // Tied to viewLifecycleOwner, so results that arrive after the view is destroyed are not
        // delivered.
        viewModel.allActiveProviders.observe(viewLifecycleOwner) {
            // The same provider list is filtered twice: services whose type is "1" fill the top-up
            // list and those of type "2" fill the bills list. An empty list still builds both
            // tabs.
            paymentTopUp = viewModel.createBillAndTopUpServices("1", it).toCollection(ArrayList())
            paymentBills = viewModel.createBillAndTopUpServices("2", it).toCollection(ArrayList())
            loadBillsAndTopUps()
        }

        viewModel.errorObservable.observe(viewLifecycleOwner) {
            hideLoader()
            handleError(it.sdgResponseError, it.message, false)
        }
    }

    private fun loadBillsAndTopUps() {
        // Position 0 holds the bills page and position 1 the top-up page; titles below must keep
        // the same order and length because the mediator indexes it by position.
        val fragmentsList = arrayListOf<UIBaseFragment>(
            PayBillsFragmentV2.newInstance(
                sp, paymentBills,
                service, serviceId, refresh, true, source
            ),
            PayBillsFragmentV2.newInstance(
                sp, paymentTopUp,
                service, serviceId, refresh, true, source
            )
        )

        val titles = arrayOf(
            MDubaiApplication.getAppContext().getString(R.string.view_bills),
            MDubaiApplication.getAppContext().getString(R.string.view_top_up)
        )
        val pagerAdapter = FragmentsPagerAdapter(this, fragmentsList)
        binding.viewPagerAllBillsPager.adapter = pagerAdapter
        // The mediator is attached after the adapter is set, and it labels each tab from
        // titles[position].
        TabLayoutMediator(binding.tabLayout, binding.viewPagerAllBillsPager) { tab, position ->
            tab.text = titles[position]
        }.attach()

        hideLoader()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1000 is handled: result 200 logs an event and opens the transaction
        // history, and result 400 hands the returned intent to PaymentsUtil. Every other code goes
        // straight to super.
        when (requestCode) {
            1000 -> {
                when (resultCode) {
                    200 -> {

                        logEvent("receipt", "transaction_history")
                        navigationFragment.pushFragment(
                            TransactionHistoryFragment::class.java,
                            true
                        )
                    }
                    400 -> {
                        PaymentsUtil.handlePaymentFailure(activity,data)
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
