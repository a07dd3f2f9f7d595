/*
 * Hosts a dashboard of widget tiles in a recycler view and keeps them in step with the user's
 * widget settings and with the data that a shared DashboardViewModel publishes. After the view is
 * created, it gets an activity-scoped settings view model and the shared data view model,
 * registers observers, and loads settings on the first layout pass; the settings-loaded event then
 * builds the widget list. After the widgets are created, the adapter is emptied, and
 * checkAllStates adds a widget back when its reported WidgetStateModel says to show it. Once no
 * tile is in progress, checkAllStates also chooses between the server, partial-error and guest
 * screens. Pull-to-refresh, the edit screen's result and returns to this screen rebuild or reload
 * widgets, and session cache flags decide whether tiles may reuse cached data.
 */
package ae.gov.telvetro.mdubai.myaccount.dashboard2

import ae.gov.telvetro.communication.FragmentMessages
import ae.gov.telvetro.mdubai.MDubaiTabActivity
import ae.gov.telvetro.mdubai.appbase.BaseViewModel
import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment
import ae.gov.telvetro.mdubai.appbase.config.Config
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAccessLayer
import ae.gov.telvetro.mdubai.appbase.payment.PaymentsUtil
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager
import ae.gov.telvetro.mdubai.appbase.serviceaccess.model.CarLicenseRenewModel
import ae.gov.telvetro.mdubai.appbase.tracing.AppEvent
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView
import ae.gov.telvetro.mdubai.microapps.flightinfo.FlightInfoDetailsVC
import ae.gov.telvetro.mdubai.microapps.journey.component.datalist.DNComponentsFactory
import ae.gov.telvetro.mdubai.microapps.journey.dynamicui.DynamicUIVC
import ae.gov.telvetro.mdubai.microapps.mycar.MyCarVC
import ae.gov.telvetro.mdubai.microapps.mycar.VehicleInfoVC
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.RenewCarLicenseVC
import ae.gov.telvetro.mdubai.microapps.vaccination.business.VaccinationBusiness
import ae.gov.telvetro.mdubai.microapps.vaccination.model.ChildModel
import ae.gov.telvetro.mdubai.microapps.vaccination.model.VaccinationModel
import ae.gov.telvetro.mdubai.microapps.vaccination2.fragments.ChildVaccinationFragment
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.DashboardSettingsManager
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.controllers.DashboardSettingsVC
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.WidgetSettingModel
import ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.WIDGETS
import ae.gov.telvetro.mdubai.myaccount.dashboard2.model.ChildVaccinationModel
import ae.gov.telvetro.mdubai.myaccount.dashboard2.model.WidgetDataModel
import ae.gov.telvetro.mdubai.myaccount.dashboard2.model.WidgetStateModel
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.OnWidgetFrameUpdate
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.dashboardtile.DashboardUtils
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.dashboardtile.DashboardWidget
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.dashboardtile.business.DashboardTileBusiness
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.dashboardtile.health.vaccination.HealthComponent
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.data.DashboardViewModel
import ae.gov.telvetro.mdubai.myaccount.editdashboard.EditDashboardFragment
import ae.gov.telvetro.mdubai.user.SessionManager
import ae.gov.telvetro.mpay.control.transaction.TransactionHistoryFragment
import ae.gov.telvetro.network.exception.custom_exceptions.MGenericException
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.AppUtils
import ae.gov.telvetro.utils.DatePickerFragment
import ae.gov.telvetro.utils.EVENT_ACTION
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE
import ae.gov.telvetro.utils.LocalizationUtility
import ae.gov.telvetro.utils.MdubaiCache
import ae.gov.telvetro.utils.Utils
import ae.gov.belvatro.journeyflow.customviews.popupui.ComponentMessageType
import ae.gov.belvatro.journeyflow.customviews.popupui.PopupUI
import ae.gov.belvatro.journeyflow.model.Component
import ae.gov.belvatro.journeyflow.model.DataType
import ae.gov.belvatro.journeyflow.model.JourneyRequest
import ae.gov.belvatro.journeyflow.utils.ComponentsFactory
import ae.lordenix.tracing.TraceConstants

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.EmptyScreenMessageLayoutBinding
import com.ixdemex.mdubai.databinding.MydashboardVc2Binding
import com.ixdemex.mdubai.databinding.NoSelectionScreenMessageLayoutBinding
import com.ixdemex.mdubai.databinding.PartialErorrScreenMessageLayoutBinding

import java.util.ArrayList
import java.util.HashMap

class MyDashboardVC2 : MDubaiBaseFragment() {

	lateinit var bindingDashboard: MydashboardVc2Binding
	/**
	 * Set in onViewCreated to the DashboardAdaptor from getDashBoardRecyclerHandler;
	 * showMyDashboard and reloadDashboard cast it straight to DashboardAdaptor, so they rely on
	 * that choice.
	 */
	private lateinit var dashboardViewHandler: DashboardViewHandler
	/**
	 * Assigned as a side effect of building the view handler, so it is only valid after
	 * getDashBoardRecyclerHandler (or getDashBoardViewHandler) has run; layout updates and the
	 * touch handler use it.
	 */
	private lateinit var dashboardView: ViewGroup
	private var widgetTouchHandler: WidgetTouchHandler? = null
	private lateinit var frameUpdateListener: OnWidgetFrameUpdate
	/**
	 * Live widget list in screen order; editDashBoard reads this order to sort the settings, and
	 * showMyDashboard clears and refills it.
	 */
	private val allWidgets: MutableList<DashboardWidget> = ArrayList<DashboardWidget>()
	private var dashboardViewModelHandlers: DashboardViewModelHandlers? = null
	lateinit var viewModel: MyDashboardVC2ViewModel
	/**
	 * Shared with the host activity through provideSharedViewModel, so other fragments of the same
	 * activity see the same instance and its events.
	 */
	var dataViewModel: DashboardViewModel? = null
	private lateinit var widgetClickHandler: WidgetClickHandler
	/**
	 * Host captured in onCreate; it shadows the Fragment's own activity getter, and the code casts
	 * it to MDubaiTabActivity for navigation and view-model scoping.
	 */
	private var activity: Activity? = null
	/**
	 * Holds at most one state per widget in arrival order; the widget-state observer replaces an
	 * entry in place, and checkAllStates counts progress, show and partialError across it.
	 */
	private val widgetStateModelList = mutableListOf<WidgetStateModel>()
	/**
	 * Request code given to the edit screen as its target; onActivityResult matches it to apply
	 * the edited widget list.
	 */
	private val requestCodeForData = 1111
	/**
	 * Stays -1 until the child-id LiveData emits; createDashBoardComponent passes it to the health
	 * component when it replaces the vaccination view.
	 */
	var childId: Long = -1L

	override fun getLayoutId(): Int {
		return R.layout.mydashboard_vc2
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		activity = getActivity()
		// Required for onCreateOptionsMenu and onOptionsItemSelected to be called for this
		// fragment.
		setHasOptionsMenu(true)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Binds the contentView child rather than the root view; the non-null assertion throws if
		// that view has no data binding.
		bindingDashboard = DataBindingUtil.bind<ViewDataBinding>(view.findViewById(R.id.contentView))!! as MydashboardVc2Binding
		// Runs before the observers and listeners because it also sets dashboardView, which the
		// frame listener and touch handler use later.
		dashboardViewHandler = getDashBoardRecyclerHandler()
		// The view models are only obtained when a host activity was captured; initListeners below
		// reads viewModel.settingsLoadedLiveData, so it needs this block to have run.
		activity?.let {
			// The settings manager is passed as a factory argument; because the view model is
			// activity-scoped, the argument only matters when the instance is first created.
			viewModel = provideViewModel(it, MyDashboardVC2ViewModel::class.java, DashboardSettingsManager(activity))
			dataViewModel = provideSharedViewModel(activity!!, DashboardViewModel::class.java)
			observeData(dataViewModel)
		}

		initListeners(context)
		setTitle(getString(R.string.dashboard))
		hideButtonBack()
		// Repeats the app-bar and back-button messages 100 ms later, after the current frame, and
		// only while the host activity is not finishing.
		Handler(Looper.getMainLooper()).postDelayed({
			if (activity != null && !activity!!.isFinishing) {
				hideButtonBack()
				sendMessageToActivity(FragmentMessages.HIDE_PROFILE_PIC)
				sendMessageToActivity(FragmentMessages.SHOW_APP_BAR)
			}
		}, 100)
		// When offline, showNetworkError shows the network screen and drops every widget, so the
		// refresh spinner is stopped here.
		if (showNetworkError(context)) {
			bindingDashboard.refreshView.isRefreshing = false
		}
	}

	override fun onViewDidAppear() {
		super.onViewDidAppear()
		hideButtonBack()
	}

	override fun onViewWillAppear() {
		super.onViewWillAppear()
		sendMessageToActivity(FragmentMessages.HIDE_PROFILE_PIC)
		sendMessageToActivity(FragmentMessages.SHOW_APP_BAR)

		// reloadDashboard turns pull-to-refresh off while tiles load; coming back to the screen
		// turns it on again.
		bindingDashboard.refreshView.isEnabled = true
		// Also pushes the current cache flags into every widget; only pay-all tiles that were told
		// not to use their cache come back and are reloaded.
		val widgets = needsCachingRefresh()
		if (widgets.isNotEmpty()) {
			for (widget in widgets) {
				reloadWidget(widget)
			}
		}
		// Set when the driving tile's add-account action was used; the driver widget is reloaded
		// once on return, and the flag is cleared so this happens only once.
		if (isDrivingAccount) {
			isDrivingAccount = false
			val carWidget = allWidgets.firstOrNull { p -> p.widgetId == WIDGETS.WIDGET_DRIVER }
			reloadWidget(carWidget)
		}
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		super.onCreateOptionsMenu(menu, inflater)
		menu.clear()
		inflater.inflate(R.menu.menu_add, menu)
		val menuItem = menu.findItem(R.id.first)
		menuItem?.icon = ContextCompat.getDrawable(context!!, R.drawable.ic_add_circle_outline_24dp)
		// The add item gets an icon but is then hidden, so this menu shows nothing from it;
		// editing is reached through textViewEdit, which is wired in checkEmptyScreen.
		menu.findItem(R.id.first)?.isVisible = false
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		val handled: Boolean
		when (item.itemId) {
			R.id.first -> {
				editDashBoard()
				handled = true
			}

			// This id comes from the R class of the ae.gov.telvetro package, not the app's own R.
			ae.gov.telvetro.R.id.text -> {
				toggleSettings()
				handled = true
			}

			else -> handled = super.onOptionsItemSelected(item)
		}
		return handled
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Payment result: code 200 opens transaction history and code 400 goes to the failure
		// handler; any other result code is ignored.
		if (requestCode == 1000) {
			when (resultCode) {
				200 -> {
					logEvent("receipt", "transaction_history")
					navigationFragment.pushFragment(TransactionHistoryFragment::class.java, true)
				}
				400 -> PaymentsUtil.handlePaymentFailure(getActivity(), data)
			}
		}
		if (requestCode == requestCodeForData) {
			// Expects the edit screen to return its list under the "list" extra; a missing Intent
			// or extra makes this cast fail.
			val widgetsList = data?.extras?.get("list") as MutableList<WidgetSettingModel>

			// The dashboard is rebuilt only for a non-empty list, while settings are saved in both
			// cases.
			if (widgetsList.isNotEmpty()) {
				showMyDashboard()
			}
			viewModel.saveSettings()
		}
	}

	override fun onViewWillDisappear() {
		sendMessageToActivity(FragmentMessages.HIDE_PROFILE_PIC)
		super.onViewWillDisappear()
	}

	override fun onDestroy() {
		// Lets every widget release its own resources before the fragment goes away; the
		// notification manager's state is cleared afterwards.
		for (item in allWidgets) {
			item.onDestroy()
		}
		NotificationManger.getInstance(getActivity()).clear()
		super.onDestroy()
	}

	private fun showHideProgress(show: Boolean) {
		bindingDashboard.progressBarDashBoard.visibility = if (show) View.VISIBLE else View.GONE
	}

	/**
	 * Inner class so its observers can reach the fragment's widget lists, bindings and view models
	 * directly.
	 */
	inner class DashboardViewModelHandlers {

		@SuppressLint("LogNotTimber")
		fun initListeners() {
			// The emitted id is compared with the widget enum's name, so it must match a WIDGETS
			// constant's name exactly.
			dataViewModel?.getRefreshForWidgetId()?.observe(viewLifecycleOwner, { id ->

				val widget = allWidgets.firstOrNull { item -> item.widgetId.name == id }

				widget?.apply {
					// Marks this widget as loaded before the spinner is stopped and the layout is
					// recomputed with its current view size.
					setLoaded(true)
					var allLoaded = false
					allWidgets.isNotEmpty().apply {
						for (w in allWidgets) {
							if (w.isLoaded) {
								allLoaded = true
							} else {
								allLoaded = false
								break
							}
						}
					}
					bindingDashboard.refreshView.setRefreshing(false)
					dashboardViewHandler.updateLayout(context, allWidgets, dashboardView, this as BaseWidget, view.width, view.height)

					// A widget whose component container is missing or has no children has nothing
					// to show, so it is taken out of both the list and the view.
					if ((dashboardComponent.componentsContainer == null) || (dashboardComponent.componentsContainer?.childCount == 0)) {
						removeWidget(this as BaseWidget)
					}
				}
			})

			// The edit label is hidden while any tile loads and shown again when progress ends;
			// checkEmptyScreen relies on this when it hides the label after a delay.
			dataViewModel?.getProgressLiveData()?.observe(viewLifecycleOwner, { show ->
				showHideProgress(show)
				if(!show){
					bindingDashboard.textViewEdit.visibility = View.VISIBLE
				}else{
					bindingDashboard.textViewEdit.visibility = View.GONE
				}
			})

			// Replacing the entry at its old index keeps one entry per widget and preserves order;
			// an unseen widget is appended.
			dataViewModel?.getWidgetState()?.observe(viewLifecycleOwner, { widgetStateModel ->
				val mWidget = widgetStateModelList.firstOrNull { w -> w.widget == widgetStateModel.widget }
				mWidget?.let {
					val mWidgetIndex = widgetStateModelList.indexOf(mWidget)
					widgetStateModelList.remove(mWidget)
					widgetStateModelList.add(mWidgetIndex, widgetStateModel)
				} ?: run {
					widgetStateModelList.add(widgetStateModel)
				}
				checkAllStates(widgetStateModel, mContext)
			})

			// Errors end the loader started by a user action, such as marking a vaccination done.
			dataViewModel?.getError()?.observe(viewLifecycleOwner, {
				handleError(it)
				hideLoader()
			})

			dataViewModel?.getShowServiceIdLiveData()?.observe(viewLifecycleOwner, { serviceId ->
				serviceId?.let {
					// The service id arrives as a string; Integer.parseInt throws on text that is
					// not a number.
					val service = ServicesAccessLayer().getServiceWithID(Integer.parseInt(it))
					ServicesManager.showControllerForService(service, activity as MDubaiTabActivity, "dashboard")
				}
			})

			// Payment requests from tiles always open mPay with the Salik service id and the
			// model's top-up amount.
			dataViewModel?.getPaymentModelLiveData()?.observe(viewLifecycleOwner, { model ->
				PaymentsUtil.showmPayPaymentController(activity as MDubaiTabActivity, SERVICE_TYPE.SERVICE_ID_SALIK.value, model.ePayPaymentRequest,
					model.topUpAmount, "dashboard")
			})

			// Renewal events here only log a micro-app event, and only when a service id is
			// present and the fragment has a host; navigation for renewals happens in observeData.
			dataViewModel?.getCarLicenseRenewLiveData()?.observe(viewLifecycleOwner, {
				val hostActivity = activity
				if (!TextUtils.isEmpty(it.serviceId) && hostActivity != null) {
					DashboardUtils.addMicroAppEvent(hostActivity)
				}
			})

			dataViewModel?.getDriverLicenseRenewLiveData()?.observe(viewLifecycleOwner, {
				val hostActivity = activity
				if (!TextUtils.isEmpty(it.serviceId) && hostActivity != null) {
					DashboardUtils.addMicroAppEvent(hostActivity)
				}
			})

			dataViewModel?.getChildIdLiveData()?.observe(viewLifecycleOwner, {
				// Kept so that a later health-tile refresh knows which child's vaccination view to
				// replace.
				childId = it
			})

			dataViewModel?.getFlightDetailsLiveData()?.observe(viewLifecycleOwner, { model ->
				val type = model.type
				type?.let {
					var flightType = DashboardUtils.getFlightType(type)
					// Navigation is skipped only when the flight type maps to -1, and also when
					// the model has no flight info; a null type stops it earlier.
					if ((flightType == null) || flightType != -1) {
						val flightInfo = model.flightInfo
						flightInfo?.let {
							gotoFragment(FlightInfoDetailsVC.newInstance(flightInfo, flightType, flightInfo.flightNumber, flightInfo.scheduled))
						}
					}
				}
			})

			dataViewModel?.getDobLiveData()?.observe(viewLifecycleOwner, {
				// Stored for the date picker opened from the vaccination tile.
				dob = it
			})

			// Builds the UserData tree that ChildVaccinationFragment expects: the child as the
			// body, its vaccination list replaced by the result of VaccinationBusiness, and each
			// vaccination with an id added as its own UserData entry keyed by that id.
			dataViewModel?.getchildVaccinationsPlanLiveData()?.observe(viewLifecycleOwner, {
				dob = it?.childModel?.dateOfBirth
				val userData = UserData<Any>(2)
				it.childModel.allVaccinationModelList = it.vaccinationModelList
				userData.body = it.childModel
				userData.id = it.childId
				(userData.body as ChildModel?)?.let { childModel ->
					childModel.allVaccinationModelList = VaccinationBusiness.getChildVaccinationsV2(context, userData as UserData<ChildModel>, it.vaccinationModelList);
				};
				// Vaccinations without an id are skipped and are not added to the child.
				it.vaccinationModelList?.let {
					for (vaccinationModel in it)
						vaccinationModel.vaccinationId?.let {
							val vaccinationUserData = UserData<VaccinationModel?>(5)
							vaccinationUserData.body = vaccinationModel
							vaccinationUserData.id = vaccinationModel.vaccinationId
							vaccinationUserData.enName = vaccinationModel.nameEn
							vaccinationUserData.arName = vaccinationModel.nameAr
							(userData.body as ChildModel?)?.addVaccination(vaccinationModel.vaccinationId, vaccinationUserData)
						}
				}
				navigationFragment.pushFragment(
						ChildVaccinationFragment.newInstance(userData)
						, true
				)
			})

			dataViewModel?.getChildVaccinationModelLiveData()?.observe(viewLifecycleOwner, { it ->
				val textViewDate = TextView(activity as Context?)

				// Parses the last stored date of birth with this pattern as the picker's date; dob
				// stays null if no DOB event has arrived yet.
				val date = ae.gov.telvetro.mpay.utils.Utils.parseDate(dob, "yyyy-MM-dd HH:mm:ss")
				val datePickerFragment = DatePickerFragment(textViewDate, date, true)

				datePickerFragment.show((activity as MDubaiTabActivity).supportFragmentManager.beginTransaction(), "datePicker")
				// The date handler is only attached when a health widget exists; without one, a
				// picked date triggers nothing.
				val healthWidget: DashboardWidget? = allWidgets.firstOrNull { i -> i.widgetId == WIDGETS.WIDGET_HEALTH }
				if (healthWidget != null) {
					val tileBusiness = viewModel.tileBusiness
					handleMarkVaccinationDone(tileBusiness, this@MyDashboardVC2, datePickerFragment, it, dataViewModel)
				}
			})

			dataViewModel?.getPrayerTimeUpdateLiveData()?.observe(viewLifecycleOwner, {
				if (it) {
					val dashboardWidget: DashboardWidget? = allWidgets.firstOrNull { i -> i.widgetId == WIDGETS.WIDGET_PRAYER_TIMINGS }
					reloadWidget(dashboardWidget)
				}
			})

			// This is the second half of the startup order: initListeners asks for settings on the
			// first layout, and this observer builds the dashboard once they are loaded, provided
			// the fragment still has a host.
			viewModel.settingsLoadedLiveData.observe(viewLifecycleOwner, {
				isSettingsLoaded = true
				if (getActivity() != null) {
					showMyDashboard()
				}
			})

		}

		/**
		 * Latest date of birth, from either the DOB event or the child vaccination plan.
		 */
		var dob: String? = null

		@SuppressLint("LogNotTimber")
		private fun checkAllStates(widgetStateModel: WidgetStateModel, context: Context?) {
			// True when no state is still in progress, which includes an empty list.
			val allTilesLoaded = widgetStateModelList.none { it.progress }
			bindingDashboard.refreshView.isRefreshing = false
			Log.e("ssss", "\n\n" + widgetStateModel + "\n\n\n")
			val widget = allWidgets.firstOrNull { it.widgetId == widgetStateModel.widget }
			// A widget is added to the dashboard only when its state says show and its main
			// container has a parent view.
			widget?.binding?.let { bind ->

				bind.mainContainer?.let { cont ->
					cont.parent?.let { parent ->
						if (widgetStateModel.show) {
							dashboardViewHandler.addView(widget as BaseWidget)
						}
					}
				}
			}
			// Progress stays on until every tile reports it has finished.
			dataViewModel?.setProgressLiveData(!allTilesLoaded)
			// Once all tiles have finished, later loads must fetch fresh data, so both session
			// cache flags are cleared and refresh is allowed again.
			if (allTilesLoaded) {
				SessionManager.getInstance().user.useDashboardCache = false
				SessionManager.getInstance().user.useDashboardPayAllCache = false
				bindingDashboard.refreshView.isEnabled = true
				val partialErrorCount = widgetStateModelList.count { it.partialError }
				val noErrorActualShownCount = widgetStateModelList.count { m -> m.show }
				// Example: with three states where shown is [false,false,false] and partialError
				// is [false,true,false], the full server-error screen appears; if the first state
				// were shown, the count would be 1 and the partial-error banner would appear
				// instead.
				if (noErrorActualShownCount == 0 && partialErrorCount > 0) {
					showErrorScreen(mContext, bindingDashboard.emptyScreenContainer, ErrorScreenType.SERVER)
				}
				else if (noErrorActualShownCount > 0 && partialErrorCount > 0) {
					// Reports the partial failure through the exception handler with a dashboard
					// trace id and does not throw.
					val exception = MGenericException(Throwable("DashboardWidget =>  all tiles loaded with Partial Error"))
					exception.traceId = TraceConstants.getTraceId((TraceConstants.TRACE_ID_APPENDER + SERVICE_TYPE.SERVICE_ID_DASHBOARD.value))
					exception.handler.handleException(null)
					bindingDashboard.partialErrorScreenContainer.removeAllViews()
					bindingDashboard.partialErrorScreenContainer.visibility = View.VISIBLE
					getPartialErrorScreenView(ErrorScreenType.PARTIAL_ERROR)?.let {
						bindingDashboard.partialErrorScreenContainer.addView(it)
					}
				}
				// Guests who have at least one visible tile also get the guest message with its
				// login link in the empty-screen container.
				if (noErrorActualShownCount > 0 && MdubaiCache.checkGuestUser(getActivity(), false)) {
					showErrorScreen(context, bindingDashboard.emptyScreenContainer, ErrorScreenType.GUEST)
				}
				// Resets progress, error and partial-error flags so the next load round starts
				// counting from a clean state.
				for (item in widgetStateModelList) {
					item.progress(false).error(null).partialError(false)
				}
			}
		}
	}

	@SuppressLint("LogNotTimber")
	private fun handleMarkVaccinationDone(business: DashboardTileBusiness, fragment: MDubaiBaseFragment?, datePickerFragment: DatePickerFragment, model: ChildVaccinationModel, viewModel: DashboardViewModel?) {

		// Fires after the user picks a date: it builds the request parameters from the model and
		// the picked date, shows the loader, and asks the health widget to mark the appointment
		// done; the loader is hidden by the widget-refresh or error observer.
		datePickerFragment.setOnDateSetListener { view, year, month, day ->
			val map = viewModel?.initChildVaccinationParameters(model.params, year, month, day)
			fragment?.showLoader()
			viewModel?.updateDataForWidget(business, map, WIDGETS.WIDGET_HEALTH, DashboardTileBusiness.UPDATE_TYPES.MARK_APPOINTMENT_AS_DONE)
		}
	}
	@SuppressLint("LogNotTimber")
	private var isDrivingAccount = false

	@SuppressLint("LogNotTimber")
	private var isSettingsLoaded = false

	@SuppressLint("LogNotTimber")
	private fun initListeners(context: Context?) {
		// Observers are registered before settings are requested, so the settings-loaded event
		// cannot be missed.
		dashboardViewModelHandlers = DashboardViewModelHandlers()
		dashboardViewModelHandlers?.initListeners()
		// The click handler needs the host to be an MDubaiTabActivity; the cast throws otherwise.
		widgetClickHandler = WidgetClickHandler(this.activity as MDubaiTabActivity)

		getView()?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

			override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
				// The listener removes itself, so settings are loaded exactly once, on the first
				// layout pass after the view exists.
				getView()?.removeOnLayoutChangeListener(this)
				viewModel.loadUserSettings()
			}
		})

		// Frame changes reported by a widget are passed to the view handler using the context
		// captured when the listeners were set up.
		frameUpdateListener = OnWidgetFrameUpdate { widget, left, top, right, bottom, width, height ->
			if (context != null)
				dashboardViewHandler.updateLayout(context, allWidgets, dashboardView, widget, width, height)
		}
		bindingDashboard.refreshView.setOnRefreshListener {
			onRefreshScreen()
		}
	}

	@SuppressLint("LogNotTimber")
	private fun onRefreshScreen() {
		// Turns caching off at session level and for every widget, so a pull-to-refresh always
		// fetches fresh data.
		SessionManager.getInstance().user.useDashboardCache = false
		allWidgets.forEach {
			viewModel.setUseRepositoryCache(it, false)
		}
		reloadDashboard(mContext)
	}

	@SuppressLint("LogNotTimber")
	private fun getDashBoardViewHandler(): DashboardViewHandler {
		// Uses the plain parent container as dashboardView and wraps it in a linear-layout
		// handler; updateDashboardLayout has a branch for this handler type.
		dashboardView = bindingDashboard.dashboardViewParent
		return DashboardLinerLayoutManager(dashboardView)
	}

	private fun getDashBoardRecyclerHandler(): DashboardViewHandler {
		// The adapter starts empty and acts both as the recycler's adapter and as the fragment's
		// view handler; widgets are added through the handler later.
		val adaptor = DashboardAdaptor(ArrayList(), activity as MDubaiTabActivity, bindingDashboard.dashboardRecyclerView)
		bindingDashboard.dashboardRecyclerView.adapter = adaptor
		// The recycler sits inside a scroll view, so it does not scroll on its own
		bindingDashboard.dashboardRecyclerView.layoutManager = object : LinearLayoutManager(context) {
			override fun canScrollVertically(): Boolean = false
		}
		initialRecyclerViewAnimation(bindingDashboard.dashboardRecyclerView)
		dashboardView = bindingDashboard.dashboardRecyclerView
		return adaptor
	}

	private fun initialRecyclerViewAnimation(recyclerView: RecyclerView) {
		DashboardTileUtils.initRecyclerViewViewAnimation(recyclerView)
	}

	private fun addWidget(widgetID: WIDGETS) {
		// The view model can return null, in which case nothing is added; otherwise the widget is
		// appended and relays its size changes to the view handler.
		val widget = viewModel.addWidget(allWidgets, widgetID, context, frameUpdateListener, widgetClickHandler)
		widget?.let {
			allWidgets.add(it)
			it.setOnWidgetLayoutListener { layoutWidget, width, height ->
				context?.let { ctx ->
					dashboardViewHandler.updateLayout(ctx, allWidgets, dashboardView, layoutWidget, width, height)
				}
			}
		}
	}

	@SuppressLint("LogNotTimber")
	private fun removeWidget(widget: BaseWidget) {
		// Both the list and the adapter are updated, so the two stay in step.
		allWidgets.remove(widget);
		dashboardViewHandler.removeView(widget);
	}

	@SuppressLint("LogNotTimber")
	private fun showNetworkError(context: Context?): Boolean {
		var showPull = false
		if (!Utils.isInternetConnected(context)) {
			showErrorScreen(context, bindingDashboard.emptyScreenContainer, ErrorScreenType.NETWORK)
			// An explicit iterator is used so that widgets can be removed from allWidgets while
			// looping over it.
			var iterator: MutableIterator<DashboardWidget> = allWidgets.iterator()
			while (iterator.hasNext()) {
				val widget = iterator.next()
				dashboardViewHandler.removeView(widget as BaseWidget)
				iterator.remove()
			}
			showPull = true
		}
		return showPull
	}

	@SuppressLint("LogNotTimber")
	private fun showMyDashboard() {
		// Both lists are emptied first; the state list is then handed to createWidgets together
		// with the listeners the new widgets need.
		allWidgets.clear()
		widgetStateModelList.clear()
		val list = viewModel.createWidgets(context, frameUpdateListener, widgetClickHandler, widgetStateModelList)

		allWidgets.addAll(list)
		context?.let {
			// The touch handler and the sort only run while the fragment has a context.
			widgetTouchHandler = WidgetTouchHandler(dashboardView, viewModel, allWidgets, this.context, dashboardViewHandler)
			widgetTouchHandler?.setup()
			viewModel.sortWidgets(allWidgets)
		}

		(dashboardViewHandler as DashboardAdaptor).removeAllViews()

		// Called for its side effect of pushing the cache flags into the new widgets; the returned
		// list is not needed here.
		needsCachingRefresh()

		// Progress starts only when there is something to load, so an empty dashboard does not
		// show a spinner.
		if (allWidgets.size != 0) {
			dataViewModel?.setProgressLiveData(true)
		} else {
			dataViewModel?.setProgressLiveData(false)
		}

		checkEmptyScreen()
	}

	@SuppressLint("NewApi")
	private fun checkEmptyScreen() {
		// Every widget must have a settingModel, or the non-null assertion throws; an empty list
		// counts as having no active widget.
		val noActiveWidget = allWidgets.none { it.settingModel!!.isEnabled }
		if (noActiveWidget) {
			dataViewModel?.setProgressLiveData(false)
			bindingDashboard.refreshView.isRefreshing = false
			showErrorScreen(mContext,bindingDashboard.emptyScreenContainer,ErrorScreenType.NO_SELECTION)
			// The progress observer shows textViewEdit whenever progress turns false, so hiding it
			// is posted 100 ms later to land after that.
			Handler(Looper.getMainLooper()).postDelayed({
				bindingDashboard.textViewEdit.visibility = View.GONE
			},100)
		} else {
			bindingDashboard.emptyScreenContainer.removeAllViews()
			// With at least one enabled widget, the edit label opens the edit screen.
			bindingDashboard.textViewEdit.setOnClickListener {
				editDashBoard()
			}
		}
	}

	@SuppressLint("LogNotTimber")
	private fun reloadDashboard(context: Context?) {
		bindingDashboard.emptyScreenContainer.visibility = View.GONE
		bindingDashboard.partialErrorScreenContainer.visibility = View.GONE
		// Offline: the network screen is already shown and the widgets are gone, so the layout is
		// updated for the now-empty list and the reload stops here.
		val networkError = showNetworkError(context)
		if (networkError) {
			(dashboardViewHandler as? DashboardAdaptor)?.updateDashboardLayout(allWidgets)
			bindingDashboard.refreshView.isRefreshing = false
			return
		}
		NotificationManger.getInstance(getActivity()).clear()
		val settings = viewModel.settingsManager?.settings
		val widgetsList = settings?.widgetsSettings


		// Compares the saved settings with the live widgets. Example: settings [A on, B off, C on]
		// with live widgets A and B means A is hidden and reloaded, B is removed, and C is added;
		// a setting that is off and has no widget is left alone.
		widgetsList?.forEach {
			val widget = WIDGETS.getWidget(it.widgetID)
			val controller = viewModel.getWidgetViewForWidget(allWidgets, widget)
			if (controller != null) {
				if (!it.isEnabled)   //disabled item
				{
					removeWidget(controller as BaseWidget)
					context?.let {
						dashboardViewHandler.updateLayout(context, allWidgets, dashboardView, controller as BaseWidget, controller.view.width, controller.view.height)
					}
				} else {
					// The widget is hidden and marked in progress before it reloads, so
					// checkAllStates waits for it and adds it back once it reports show.
					controller.widgetStateModel.show(false).progress(true)
					controller.reload()
				}
			} else {
				if (it.isEnabled) {
					addWidget(widget)
				}
			}
		}

		(dashboardViewHandler as DashboardAdaptor).removeAllViews()

		dataViewModel?.setProgressLiveData(true)
		// Pull-to-refresh stays off until checkAllStates sees every tile finished, or until the
		// screen appears again.
		bindingDashboard.refreshView.isEnabled = false
		checkEmptyScreen()
	}

	@SuppressLint("LogNotTimber")
	private fun updateDashboardLayout(dashboardView: ViewGroup) {
		if (dashboardViewHandler is DashboardLinerLayoutManager) {
			// The linear handler spaces widgets by the spacing_1x dimension in pixels; the adapter
			// variant needs only the widget list.
			val incrementsHeight = getActivity()!!.resources.getDimension(ae.gov.telvetro.R.dimen.spacing_1x).toInt()
			(dashboardViewHandler as? DashboardLinerLayoutManager)?.let { it.updateDashboardLayout(allWidgets, incrementsHeight, dashboardView) }
		} else {
			if (dashboardViewHandler is DashboardAdaptor) {
				(dashboardViewHandler as? DashboardAdaptor)?.let { it.updateDashboardLayout(allWidgets) }
			}
		}
	}

	private fun needsCachingRefresh(): List<DashboardWidget> {
		val list = ArrayList<DashboardWidget>()
		for (item in allWidgets) {
			// Ordinary tiles follow the session cache flag; the pay-all tile has its own flag.
			if (item.type != WIDGETS.WIDGET_PAY_ALL) {
				viewModel.setUseRepositoryCache(item, SessionManager.getInstance().user.useDashboardCache)
			} else if (item.type == WIDGETS.WIDGET_PAY_ALL) {
				val payallTileUseCache = SessionManager.getInstance().user.useDashboardPayAllCache
				viewModel.setUseRepositoryCache(item, payallTileUseCache)
				// After one pass, the pay-all tile may use its cache again. Example: with the flag
				// false on entry, the tile is told not to use its cache and is returned for
				// reload, and the flag becomes true, so a second call returns an empty list.
				SessionManager.getInstance().user.useDashboardPayAllCache = true
				if (!payallTileUseCache) {
					list.add(item)
				}
			}
		}
		// The general flag is used only once per call, so later loads fetch fresh data until
		// something sets it again.
		SessionManager.getInstance().user.useDashboardCache = false
		return list.toList()
	}

	/**
	 * Plain alias for the fragment's context; it is null while the fragment is detached.
	 */
	private val mContext: Context?
		get() = context

	private fun showErrorScreen(context: Context?, emptyScreenContainer: ViewGroup, type: ErrorScreenType?) {
		// The container is emptied and made visible first; with a null type it stays visible but
		// empty.
		emptyScreenContainer.removeAllViews()
		emptyScreenContainer.visibility = View.VISIBLE
		getEmptyScreenView(context, type)?.let {
			emptyScreenContainer.addView(it)
		}
	}

	private fun getEmptyScreenView(context: Context?, type: ErrorScreenType?): View? {
		return type?.let {
			var b: ViewDataBinding
			// The no-selection screen has its own layout and binding; all other types share the
			// generic empty-screen layout, and setErrorMessage fills whichever binding is not
			// null.
			if (ErrorScreenType.NO_SELECTION == it) {
				b = NoSelectionScreenMessageLayoutBinding.inflate(layoutInflater)
				setErrorMessage(context, b, null, it)
			} else {
				b = EmptyScreenMessageLayoutBinding.inflate(layoutInflater)
				setErrorMessage(context, null, b, it)
			}
			b.root
		};

	}

	private fun getPartialErrorScreenView( type: ErrorScreenType?): View? {
		return type?.let {

			var b: PartialErorrScreenMessageLayoutBinding = PartialErorrScreenMessageLayoutBinding.inflate(layoutInflater)
			// The partial-error banner is switched to right-to-left when the app language is
			// Arabic.
			if (LocalizationUtility.isArabic())  {
				b.mainView.layoutDirection = View.LAYOUT_DIRECTION_RTL
			}
			setPartialErrorMessage(b, it)
			b.root
		};

	}

	private fun setPartialErrorMessage(b: PartialErorrScreenMessageLayoutBinding, type: ErrorScreenType) {
		 // Only PARTIAL_ERROR sets text; any other type keeps the layout's default text.
		 when (type) {
			ErrorScreenType.PARTIAL_ERROR -> {
				b.textViewDetail.text = context?.getText(R.string.partial_server_error)
			}
			else -> {
			}
		}
	}

	private fun setErrorMessage(context: Context?, bindingNoSelection: NoSelectionScreenMessageLayoutBinding?, bindingEmpty: EmptyScreenMessageLayoutBinding?, type: ErrorScreenType) {
		 // Each case fills only the binding made for it by getEmptyScreenView; types without a
		 // case, such as PARTIAL_ERROR, keep the layout defaults.
		 when (type) {
			ErrorScreenType.NETWORK -> {
				bindingEmpty?.let {
					it.imageView.setImageResource(R.drawable.ic_network_error)
					it.textViewTitle.text = context?.getString(R.string.pull_to_refresh)
					it.textViewDetail.text = context?.getString(R.string.connectivity_error)
				}
			}

			ErrorScreenType.SERVER -> {
				bindingEmpty?.let {
					it.imageView.setImageResource(R.drawable.ic_server_error)
					it.textViewTitle.text = context?.getString(R.string.pull_to_refresh)
					it.textViewDetail.text = context?.getString(R.string.server_error)
				}
			}

			ErrorScreenType.GUEST -> {
				bindingEmpty?.let {
					it.imageView.setImageResource(R.drawable.ic_gauge)
					it.textViewTitle.text = context?.getString(R.string.no_more_widgets)
					it.textViewDetail.text = context?.getString(R.string.no_widgets_for_guest)
					it.textViewSubDetail.visibility = View.VISIBLE
					it.textViewSubDetail.text = context?.getString(R.string.login_show_more)
					loginListenerForGuestUser(it.textViewSubDetail)
				}
			}

			ErrorScreenType.NO_SELECTION -> {
				bindingNoSelection?.let {
					it.imageViewN.setImageResource(R.drawable.ic_gauge)
					it.textViewTitleN.text = context?.getString(R.string.no_more_widgets)
					it.textViewDetailN.text = context?.getString(R.string.no_widgets_for_showing)
					it.textViewSubDetailN.visibility = View.VISIBLE
					it.textViewSubDetailN.text = context?.getString(R.string.lbl_edit_title)
					addMoreWidgetsUser(it.textViewSubDetailN)
				}
			}

			else -> {
			}
		}
	}

	private fun loginListenerForGuestUser(view: View) {
		// The guest link starts the logout-and-login flow and then finishes the current activity.
		view.setOnClickListener {
			AppUtils.logoutAndLogin(context, null)
			getActivity()?.finish()
		}
	}

	private fun addMoreWidgetsUser(view: View) {
		view.setOnClickListener {
			editDashBoard()
		}
	}

	/**
	 * A null widget is ignored. Otherwise the widget is taken out of the view until its next state
	 * report, reloaded, and the list is scrolled to the top so it is in view.
	 */
	private fun reloadWidget(dashboardWidget: DashboardWidget?) {
		dashboardWidget?.let {
			dashboardViewHandler.removeView(dashboardWidget as BaseWidget)
			dashboardWidget.reload()
			dataViewModel?.setProgressLiveData(true)
			bindingDashboard.nestedScrollView.scrollTo(0, 0)
		}

	}

	@SuppressLint("LogNotTimber")
	private fun handleCarRenewClick(carLicenseRenew: CarLicenseRenewModel, activity: Activity?) {
		val vehicle = carLicenseRenew.vehicle
		if (vehicle != null) {
			// For a "click" event, a vehicle that cannot be renewed only gets an alert; a
			// renewable one, with a host present, opens the renewal screen, and both paths return
			// early.
			if ("click" == carLicenseRenew.type) {
				if (Config.checkActionForView(activity, EVENT_ACTION.EVENT_MYCAR_RENEW_VEHICLE_LICENSE, null)) {
					if (!vehicle.canRenew()) {
						MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.car_renewal_due))
						return
					}
					if (activity != null) {
						DashboardUtils.addMicroAppEvent(activity)
						val renewCarLicenseVC = RenewCarLicenseVC.newInstance(vehicle)
						navigationFragment.pushFragment(renewCarLicenseVC, true)
						return
					}
				}
			} else if ("show" == carLicenseRenew.type) {
				(activity as MDubaiTabActivity).pushFragment(VehicleInfoVC.newInstance(vehicle), false)
			}
		}
		// If a service id is present, that service's controller opens with the source "category";
		// toInt throws on a non-numeric id.
		if (!TextUtils.isEmpty(carLicenseRenew.serviceId)) {
			if (activity != null) {
				DashboardUtils.addMicroAppEvent(activity)
			}
			val service = ServicesAccessLayer().getServiceWithID(carLicenseRenew.serviceId!!.toInt())
			ServicesManager.showControllerForService(service, activity as MDubaiTabActivity, "category")
		} else if (carLicenseRenew.vehicle == null && !TextUtils.isEmpty(carLicenseRenew.serviceId)) {
			(activity as MDubaiTabActivity).pushFragment(MyCarVC::class.java, null)
		} else {
			// With no service id to open, an input error built from the dashboard error code is
			// passed to handleError.
			val error = SDGResponseError(Error(DashboardConstants.DashboardErrorCodes.CAR_LICENSE_RENEW_INPUT_ERROR.toString()))
			handleError(error)
		}
	}

	/**
	 * These observers use the view's lifecycle owner, so they stay active for the view's
	 * lifetime. Calling this needs the view to exist.
	 */
	@SuppressLint("LogNotTimber")
	private fun observeData(viewModel: DashboardViewModel?) {
		viewModel?.getWidgetRefreshLiveData()?.observe(viewLifecycleOwner, Observer{
			hideLoader()

			// Each event is a pair of the widget and its payload; hideLoader runs first so that
			// any loader from a tile action ends.
			when (it.first) {
				WIDGETS.WIDGET_FUTURE_APPOINTMENTS -> {
					PopupUI.Builder(activity as FragmentActivity)
						.actionType(ComponentMessageType.Toast)
						.setDetail(it.second.components[0].detail)
						.setPosBtnText(getString(R.string.ok))
						.setView(getView())
						.build()
					reloadWidget(allWidgets.firstOrNull { w -> w.widgetId == WIDGETS.WIDGET_FUTURE_APPOINTMENTS })
				}

				WIDGETS.WIDGET_HEALTH -> {
					val healthWidget: DashboardWidget? = allWidgets.firstOrNull { i -> i.widgetId == WIDGETS.WIDGET_HEALTH }
					healthWidget?.let { widget ->
						try {
							createDashBoardComponent(widget, it.second as Component?, WIDGETS.WIDGET_HEALTH)
						} catch (error: Error) {
							MGenericException(error, "MyDashboardVC2 =>  observeData =>  some  error").handler.handleException(null)
						}
					}
				}

				else -> {

				}
			}

		})


		// The non-null assertion throws when no shared view model was obtained.
		viewModel!!.getData().observe(viewLifecycleOwner, {
			when (it?.first) {

				DataType.DRIVER_LICENSE_RENEW -> {
					// The driver-licence and Mulkiya branches build the same journey request,
					// differing only in the service id: an optional userAction parameter and
					// sequence, the component "userAction", and fromDashboard set to the string
					// "true".
					if ((it.first == DataType.DRIVER_LICENSE_RENEW) && it.second is CarLicenseRenewModel) {
						val serviceId = SERVICE_TYPE.SERVICE_ID_DRIVING_LICENSE.value

						val carLicenseRenewModel = it.second as CarLicenseRenewModel
						val journeyRequest = JourneyRequest()
						val params: MutableMap<String, Any?> = HashMap()
						if (carLicenseRenewModel.userAction != null) {
							params["userAction"] = carLicenseRenewModel.userAction
						}
						if (carLicenseRenewModel.sequence != null) {
							journeyRequest.sequence = carLicenseRenewModel.sequence
						}
						journeyRequest.component = "userAction"
						params["fromDashboard"] = true.toString()
						journeyRequest.addParams(params as Map<String, Any>?)
						val fragment = ServicesManager.getJourneyFragmentForService(
							ServicesAccessLayer().getServiceWithID(
								serviceId
							).serviceID, journeyRequest);
						(context as MDubaiTabActivity?)!!.pushFragment(fragment, true)
					}
				}

				DataType.CAR_MULKIYA_RENEW -> {

					if ((it.first == DataType.CAR_MULKIYA_RENEW) && it.second is CarLicenseRenewModel) {
						val serviceId = SERVICE_TYPE.SERVICE_ID_VEHICLE_REGISTRATION.value

						val carLicenseRenewModel = it.second as CarLicenseRenewModel
						val journeyRequest = JourneyRequest()
						val params: MutableMap<String, Any?> = HashMap()
						if (carLicenseRenewModel.userAction != null) {
							params["userAction"] = carLicenseRenewModel.userAction
						}
						if (carLicenseRenewModel.sequence != null) {
							journeyRequest.sequence = carLicenseRenewModel.sequence
						}
						journeyRequest.component = "userAction"
						params["fromDashboard"] = true.toString()
						journeyRequest.addParams(params as Map<String, Any>?)

						val fragment = ServicesManager.getJourneyFragmentForService(ServicesAccessLayer().getServiceWithID(serviceId).serviceID, journeyRequest)
						(context as MDubaiTabActivity?)!!.pushFragment(fragment, true)
					}
				}
				DataType.MANAGE_RESIDENCY_DATA -> {

					// Builds the journey parameters as "#journey" plus every parameter of the
					// model; a null parameter list, key or value throws.
					val widgetDataModel = it.second as WidgetDataModel

					val map = HashMap<String, Any?>()
					map["#journey"] = widgetDataModel.journeyID
					val request = JourneyRequest()
					widgetDataModel.params!!.forEach { params ->
						map[params.key!!] = params.value!!
					}
					request.params = map

					val bundleEvent = Bundle()
					bundleEvent.putString("name", "manage_residency")
					bundleEvent.putString("source", "dashboard")
					// Logs the micro-app launch with the name manage_residency and the source
					// dashboard before opening the dynamic journey screen.
					AppEvent.logEvent(null, "microapp_launch", bundleEvent)

					val uivc = DynamicUIVC.newInstance(null, null, request, widgetDataModel.journeyID.toString(), SERVICE_TYPE.SERVICE_ID_MANAGE_VISA_RESIDENCY.value)
					uivc.setFragmentTag("empty_dynamic_fragment")
					navigationFragment.pushFragment(uivc, true)

				}
				DataType.FLIGHT_DATA -> {
					ServicesManager.showControllerForService(SERVICE_TYPE.SERVICE_ID_FLIGHT_INFO, activity as MDubaiTabActivity, "dashboard")
				}
				DataType.DRIVING_TILE_ADD_ACCOUNT -> {
					// Remembered so that onViewWillAppear reloads the driver widget when the user
					// returns from adding an account.
					isDrivingAccount = true
					DashboardUtils.handleAddAccountClick(context!!)
				}
				DataType.VACCINATION_PLAN -> {
					ServicesManager.showControllerForService(SERVICE_TYPE.SERVICE_ID_VACCINATION_PLAN, activity as MDubaiTabActivity, "dashboard")
				}
				DataType.MULKIYA_TILE_CANCELLATION -> {
					activity?.let {
						DashboardTileUtils.showAlertWithEditText(it, getString(R.string.cancellation_reason), getString(R.string.cancellation_reason_hint), getString(R.string.lbl_cancel), getString(R.string.continue_str)) { }
					}

				}
				else -> {

				}
			}
		})
	}

	private fun createDashBoardComponent(dashboardWidget: DashboardWidget, component: Component?, type: WIDGETS) {
		// A null component is ignored, and a widget whose component is not a HealthComponent is
		// reported through the exception handler rather than thrown.
		if (component != null) {
			when (dashboardWidget.dashboardComponent) {
				is HealthComponent -> {
					// Installs DNComponentsFactory as the components factory before the health
					// component replaces its vaccination view with the new component for the
					// stored childId.
					ComponentsFactory.setComponentFactory(DNComponentsFactory())
					(dashboardWidget.dashboardComponent as HealthComponent).replaceVaccinationComponent(dashboardWidget, childId, component)
				}
				else -> {
					MGenericException(Throwable("MyDashboardVC2 =>  createDashBoardComponent =>  must be HealthComponent")).handler.handleException(null)
				}

			}
		}
	}

	@SuppressLint("LogNotTimber")
	private fun editDashBoard() {
		val settings = viewModel.settingsManager?.settings
		val widgetsList = settings?.widgetsSettings;
		// Maps each widget's sortId to its position on screen.
		val indexMap: HashMap<WIDGETS?, Int> =
			allWidgets.withIndex().associateTo(HashMap()) { (index, value) -> (value.sortId to index) }
		if (widgetsList!!.size > 1) {
			// Sorts the settings manager's own list in place to match the screen order; a setting
			// without a shown widget has a null key and sorts first. Example: screen [PRAYER,
			// HEALTH] and settings [HEALTH, X, PRAYER] give [X, PRAYER, HEALTH]. The non-null
			// assertion throws when there are no settings.
			widgetsList.sortBy { indexMap[WIDGETS.getWidget(it.widgetID)] }
		}
		val newList = ArrayList<WidgetSettingModel>(widgetsList)
		val fragment = EditDashboardFragment.newInstance(newList)
		// The target and request code send the edited list back to onActivityResult.
		fragment.setTargetFragment(this, requestCodeForData)
		navigationFragment.pushFragment(fragment, true);

	}

	@SuppressLint("LogNotTimber")
	private fun toggleSettings() {
		val args = Bundle()
		// The settings screen receives the current settings and a flag marking the version-2
		// dashboard.
		args.putParcelable("settings", viewModel.settingsManager?.settings)
		args.putBoolean("isV2", true)
		gotoFragment(DashboardSettingsVC::class.java, args)
	}

	companion object {

		private fun <T : DashboardViewModel> provideSharedViewModel(activity: Activity, clazz: Class<T>): T {
			// Scoped to the host activity with a no-argument factory, so every fragment of that
			// activity gets the same DashboardViewModel.
			return ViewModelProvider(activity as MDubaiTabActivity, BaseViewModel.BaseNoArgsViewModelFactory()).get(clazz)
		}

		@SuppressLint("LogNotTimber")
		private fun <T : MyDashboardVC2ViewModel> provideViewModel(activity: Activity?, clazz: Class<T>, vararg args: Any?): T {
			// Also activity-scoped; the arguments reach the factory, but an existing instance is
			// returned unchanged, so they only take effect the first time.
			return ViewModelProvider(activity as MDubaiTabActivity, BaseViewModel.BaseVariableArgsViewModelFactory(args)).get(clazz)
		}
	}
}
