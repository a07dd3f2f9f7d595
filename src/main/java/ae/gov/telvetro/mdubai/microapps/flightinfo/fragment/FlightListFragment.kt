/*
 * Shows one tab of a flight list, picked by the type passed to newInstance, backed by a
 * FlightInfoVM that is scoped to the host activity and so shared by every tab. onAttach reads the
 * type, and onViewCreated binds the layout, gets the view model and builds the adapter. Each
 * onResume then attaches the two LiveData observers, restores the search text and date label, and
 * requests data; onPause detaches the observers again. Search typing, date picks and watch-list
 * icon taps all go through the view model, whose results come back through those observers. Type 2
 * is handled as the watch list: no date picker, and swipe-to-delete is enabled.
 */
package ae.gov.telvetro.mdubai.microapps.flightinfo.fragment

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment
import ae.gov.telvetro.mdubai.appbase.tracing.AppEvent
import ae.gov.telvetro.mdubai.appbase.utils.ApplicationLogs
import ae.gov.telvetro.mdubai.microapps.flightinfo.adapters.FlightInfoListAdapter
import ae.gov.telvetro.mdubai.microapps.flightinfo.listeners.FlightInfoCommunicator
import ae.gov.telvetro.mdubai.microapps.flightinfo.listeners.FlightInfoDetailsListener
import ae.gov.telvetro.mdubai.microapps.flightinfo.listeners.WatchListIconClickListener
import ae.gov.telvetro.mdubai.microapps.flightinfo.model.AddDeleteWatchListModel
import ae.gov.telvetro.mdubai.microapps.flightinfo.model.FlightInfo
import ae.gov.telvetro.mdubai.microapps.flightinfo.model.FlightInfoModel
import ae.gov.telvetro.mdubai.microapps.flightinfo.viewmodel.FlightInfoVM
import ae.gov.telvetro.utils.DateUtil
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE
import ae.gov.telvetro.utils.MTextWatcher
import ae.gov.telvetro.utils.model.SdgResponseModel
import ae.gov.telvetro.utils.model.Status
import ae.gov.telvetro.ui.AlertView
import ae.gov.telvetro.utils.SwipeControllerUtil
import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.FlightListFragmentBinding
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar

class FlightListFragment : MDubaiBaseFragment(), FlightInfoCommunicator,
    WatchListIconClickListener {

  companion object {

    /**
     * The type is stored under "flight_type" and read back in onAttach; if the key were absent,
     * getInt would give 0.
     */
    fun newInstance(flightType: Int): FlightListFragment {
      val fragment = FlightListFragment()
      val bundle = Bundle().apply {
        putInt("flight_type", flightType)
      }
      fragment.arguments = bundle
      return fragment
    }
  }

  private var binding: FlightListFragmentBinding? = null
  /**
   * Stays -1 until onAttach runs, and is compared against 2 throughout to select watch-list
   * behaviour.
   */
  var flightType = -1
  var viewModel: FlightInfoVM? = null
  var detailsListener: FlightInfoDetailsListener? = null
  /**
   * Ensures the "search" analytics event is logged only on the first text change per fragment
   * instance.
   */
  private var flightSearch = false
  lateinit var adapter: FlightInfoListAdapter

  private val textWatcher = object : MTextWatcher() {
    override fun onTextChanged(newText: CharSequence, start: Int, before: Int, count: Int) {
      // Keeping the text in the view model lets updateUI restore it after a pause or tab switch.
      viewModel?.searchTextMutable?.value = newText.toString()
      viewModel?.filterFlightList(newText.toString(), flightType)
      if (!flightSearch) {
        val bundle = Bundle()
        bundle.putString("name", "flight_info")
        AppEvent.logEvent(activity, "search",bundle )
        flightSearch = true
      }
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    arguments?.let {
      flightType = it.getInt("flight_type")
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Binds the coordinator layout inside the view rather than the fragment's root view.
    binding = DataBindingUtil.bind(view.findViewById(R.id.coordinator_layout_list))
    // Must run before initUI, which reads searchTextMutable from the view model.
    initViewModel()
    initUI()
  }

  private fun initUI() {
    // The adapter starts without a list; mList is set by setFlightInfoList once data arrives.
    adapter = FlightInfoListAdapter(null, 0, this)
    adapter.onItemClick = {
      detailsListener?.openFlightDetails(it)
    }
    binding?.flightEmptyView?.layoutEmptyView?.rootView?.let {
      binding?.fightListRecyclerView?.setEmptyView(binding?.flightEmptyView!!.root)
      setEmptyView(false)
    }
    binding?.fightListRecyclerView?.setHasFixedSize(true)
    binding?.fightListRecyclerView?.layoutManager = LinearLayoutManager(context)
    binding?.fightListRecyclerView?.adapter = adapter
    binding?.flightNoText?.setText(viewModel?.searchTextMutable?.value)
    binding?.flightDateText?.setOnClickListener {
      showCalendar()
    }
  }

  override fun onResume() {
    super.onResume()
    // Observers live only between resume and pause, so a tab that is not resumed does not react to
    // shared view-model results.
    configureObserver()
    updateUI()
    loadData(false)
  }

  override fun onPause() {
    super.onPause()
    removeObservers()
  }

  private fun updateUI() {
    setDateSelectedViewState()
    // The watcher is detached while the saved text is restored, so restoring it neither refilters
    // nor logs a search event.
    binding?.flightNoText?.removeTextChangedListener(textWatcher)
    binding?.flightNoText?.setText(viewModel?.searchTextMutable?.value);
    binding?.flightNoText?.addTextChangedListener(textWatcher)
  }

  private fun loadData(forceRefresh: Boolean) {
    viewModel?.loadWatchListFlights(
        flightType,
        viewModel?.selectedCalendarMutable?.value ?: Calendar.getInstance(),
        forceRefresh)
  }

  // The date picker is disabled on the watch list tab (type 2)
  private fun setDateSelectedViewState() {
    val isEnable = flightType != 2
    binding?.let {
      it.flightDateText.isClickable = isEnable
      it.flightDateText.isEnabled = isEnable
      setTextOnDateView(isEnable)
    }
  }

  /**
   * The label is "All" on the watch list tab; otherwise it is "Today" when the selected date is
   * today, else yyyy-MM-dd. A null selected date is first set to now, so later loads use that
   * value.
   */
  private fun setTextOnDateView(isEnable: Boolean) {
    val todayString = getString(R.string.today);
    var infoDate = todayString

    if (!isEnable) {
      infoDate = getString(R.string.all)
    } else {
      if (viewModel?.selectedCalendarMutable?.value == null) {
        viewModel?.selectedCalendarMutable?.value = Calendar.getInstance();
      }
      val date = viewModel?.selectedCalendarMutable?.value ?: Calendar.getInstance()
      infoDate =
          if (DateUtils.isToday(date.timeInMillis)) getString(R.string.today) else DateUtil.formatDate(
              date.time, "yyyy-MM-dd")

    }
    binding?.flightDateText?.text = infoDate

  }

  private fun configureObserver() {
    // Clearing first keeps repeated onResume calls from stacking duplicate observers, and it nulls
    // old values so a stale result is not replayed on observe.
    removeObservers()
    viewModel?.flightInfoModelMutable?.observe(viewLifecycleOwner, getFlightInfoModelObserver())
    viewModel?.addDeleteWatchListMutable?.observe(viewLifecycleOwner, getAddDeleteWatchlistObserver())
  }

  private fun getFlightInfoModelObserver(): Observer<SdgResponseModel<FlightInfoModel>> {
    // Null values are ignored; removeObservers posts null to both LiveData fields.
    return Observer {
      it?.let {
        when (it.status) {
          Status.SUCCESS -> {
            val flightInfoModel = it.data
            setFlightList(flightInfoModel)
          }
          Status.ERROR -> {
            hideKeyBoard()
            hideLoader()
            handleError(it.sdgResponseError, it.message, false)
          }
          Status.LOADING -> {
            hideKeyBoard()
            showLoader()
          }
          else -> {
          }
        }
      }
    }
  }

  private fun setFlightList(flightInfoModel: FlightInfoModel?) {
    val flightType = flightInfoModel?.flightType
    var event = "flight_info_watch_list_count"

    // The analytics name comes from the model's type: 0 or 1 log the departures count, while any
    // other value, null included, logs the watch list count.
    if (flightType == 0 || flightType == 1) {
      event = "flight_info_departures_count"
    }
    val size = flightInfoModel?.allFlightList?.size
    ApplicationLogs.logEvent(event,"None",size.toString())

    hideLoader()
    // The list from the model is paired with this fragment's own flightType, not the model's; a
    // null model or list throws here.
    setFlightInfoList(flightInfoModel?.allFlightList!!, flightInfoModel.jumpCurrentTimePosition,this.flightType)
    configureSwipe()
  }

  private fun getAddDeleteWatchlistObserver(): Observer<SdgResponseModel<AddDeleteWatchListModel>> {
    return Observer {
      it?.let {
        when (it.status) {
          Status.SUCCESS -> {
            // On success a snackbar reports the add or remove. On the watch list tab the row is
            // then removed; on other tabs it is replaced with the returned flight. For example,
            // position 3 on tab 0 sets mList[3] and redraws only row 3.
            it.data?.let { data ->
              showSnackBarMessage(
                  getString(
                      if (data.isAdded)
                        R.string.txt_flight_watchlist_added
                      else
                        R.string.txt_flight_watchlist_removed
                  ),
                  R.drawable.ic_info_white,
                  getString(R.string.ok)
              )
              if (flightType == 2) {
                data.adapterPosition?.let {
                  adapter.mList?.removeAt(it)
                  adapter.notifyDataSetChanged()
                  setEmptyView((adapter.mList?.size ?: 0) <= 0)
                }
              } else {
                data.adapterPosition?.let {
                  adapter.mList?.set(it, data.flightInfo!!)
                  adapter.notifyItemChanged(it)
                }
              }
            }
            hideKeyBoard()
            hideLoader()
          }
          Status.ERROR -> {
            hideLoader()
            hideKeyBoard()
            // A full redraw here brings back a watch-list row that a swipe left displaced before
            // the delete failed.
            if (flightType == 2) {
              adapter.notifyDataSetChanged()
            }
            handleError(it.sdgResponseError, it.message, false)
          }
          Status.LOADING -> {
            hideKeyBoard()
            showLoader()
          }
          else -> {
          }
        }
      }
    }
  }

  private fun setFlightInfoList(
      flightInfoList: ArrayList<FlightInfo>,
      jumpToPosition: Int,
      flightType: Int
  ) {
    // The old list is emptied and announced before the new list is swapped in and announced again.
    adapter.mList?.clear()
    adapter.notifyDataSetChanged()
    adapter.mList = flightInfoList
    adapter.flightType = flightType
    adapter.notifyDataSetChanged()
    setEmptyView(flightInfoList.size <= 0)
    // Scrolling happens only for a nonzero in-range index: 5 with 10 items scrolls, while 0 or 10
    // do not.
    if (jumpToPosition != 0 && jumpToPosition < flightInfoList.size)
      binding?.fightListRecyclerView?.scrollToPosition(jumpToPosition)
  }

  private fun showCalendar() {
    val calendar: Calendar
        = viewModel?.selectedCalendarMutable?.value ?: Calendar.getInstance()
    val c = Calendar.getInstance()
    // The picker opens at the stored date. Its callback sets year, month and day on that calendar,
    // assigns it back so the LiveData dispatches, relabels the date and reloads using the current
    // watch list.
    val datePicker  = DatePickerDialog(context!!, { view, year, month, dayOfMonth ->
      calendar.apply {
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, month)
        set(Calendar.DAY_OF_MONTH, dayOfMonth)
      }
      viewModel?.selectedCalendarMutable?.value = calendar

      hideKeyBoard()
      setDateSelectedViewState()
      showLoader()
      viewModel?.loadFlight(flightType, calendar , viewModel?.watchListFlightsMutable?.value)
    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE))
    // c starts at now: minus one day gives the minimum (yesterday), then plus two gives the
    // maximum (tomorrow).
    c.add(Calendar.DATE, -1)
    datePicker.datePicker.minDate = c.time.time;
    c.add(Calendar.DATE, 2)
    datePicker.datePicker.maxDate = c.time.time;
    datePicker.show()
  }

  private fun configureSwipe() {
    val deleteIcon = ContextCompat.getDrawable(context!!, R.drawable.ic_delete_black_24dp)
    deleteIcon?.setTint(getColor(ae.gov.telvetro.R.color.white))
    // A swipe asks for confirmation. Delete passes the row's flight and position to the view
    // model, and the result arrives in the add/delete observer; Cancel redraws the row to undo the
    // swipe.
    val swipeController = object : SwipeControllerUtil(
        deleteIcon, ContextCompat.getColor(context!!, R.color.mpay_red)) {
      override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val builder = AlertView.Builder(activity)
        builder.setTitle(getString(R.string.alert))
            .setMessage(getString(R.string.txt_flight_remove_watchlist_confirm))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.delete)) { dialogInterface: DialogInterface?, i: Int ->
              viewModel?.deleteFlightFromWatchList(adapter.mList?.get(viewHolder.adapterPosition)!!, viewHolder.adapterPosition, flightType)
            }.setNegativeButton(getString(R.string.cancel)) { dialogInterface: DialogInterface, i: Int ->
              dialogInterface.cancel()
              adapter.notifyItemChanged(viewHolder.adapterPosition)
            }.show()
      }
    }
    val itemTouchHelper = ItemTouchHelper(swipeController)
    // Attaching to null detaches the helper, so only the watch list tab allows swiping.
    if (flightType == 2)
      itemTouchHelper.attachToRecyclerView(binding?.fightListRecyclerView)
    else
      itemTouchHelper.attachToRecyclerView(null)
  }

  /**
   * Icon taps are forwarded with their adapter position so the observer can update that exact row.
   */
  override fun watchListIconClicked(flightInfo: FlightInfo, isAdd: Boolean, position: Int) {
    if (isAdd)
      viewModel?.addFlightToWatchList(flightInfo, position, flightType)
    else
      viewModel?.deleteFlightFromWatchList(flightInfo, position, flightType)
  }

  private fun setEmptyView(isVisible: Boolean) {
    val imageID: Int
    val emptyTitle: Int
    val emptyText: Int
    // Elvis binds tighter than <=, so a null watch list counts as size 0; in that case the watch
    // list tab hides the date and search fields and shows its own empty message.
    if (flightType == 2
        && viewModel?.watchListFlightsMutable?.value?.size ?: 0 <= 0) {
      binding?.flightDateText?.visibility = View.GONE
      binding?.flightNoText?.visibility = View.GONE
      imageID = R.drawable.ic_no_watchlist
      emptyTitle = R.string.no_flights_watch_listed_title
      emptyText = R.string.no_flights_watch_listed
    } else {
      binding?.flightDateText?.visibility = View.VISIBLE
      binding?.flightNoText?.visibility = View.VISIBLE
      imageID = R.drawable.ic_no_flights
      emptyTitle = R.string.no_flights_found_title
      emptyText = R.string.no_flights_found
    }
    binding?.flightEmptyView?.ivEmpty?.setImageResource(imageID)
    binding?.flightEmptyView?.tvEmpty?.setText(emptyText)
    binding?.flightEmptyView?.tvEmptyTitle?.setText(emptyTitle)
    // isVisible controls only the image and two texts; their content was already set above.
    binding?.flightEmptyView?.ivEmpty?.visibility = if (isVisible) View.VISIBLE else View.GONE
    binding?.flightEmptyView?.tvEmpty?.visibility = if (isVisible) View.VISIBLE else View.GONE
    binding?.flightEmptyView?.tvEmptyTitle?.visibility = if (isVisible) View.VISIBLE else View.GONE
  }

  private fun removeObservers() {
    viewModel?.flightInfoModelMutable?.removeObservers(viewLifecycleOwner)
    viewModel?.addDeleteWatchListMutable?.removeObservers(viewLifecycleOwner)
    // Nulling the values stops a result delivered before the pause from reaching observers again
    // when they reattach on the next resume.
    viewModel?.flightInfoModelMutable?.value = null
    viewModel?.addDeleteWatchListMutable?.value = null
  }

  private fun initViewModel() {
    // Scoping to the activity gives all tabs the same instance; with no activity the field stays
    // null and every viewModel?. call does nothing.
    viewModel = if (activity != null) ViewModelProviders.of(
        activity!!,
        FlightInfoVM.FlightInfoVMFactory(SERVICE_TYPE.SERVICE_ID_FLIGHT_INFO.id))
        .get(FlightInfoVM::class.java)
    else
      null
  }

  override fun onDestroy() {
    super.onDestroy()
    // Each tab's destroy calls clear on the same shared view model.
    viewModel?.clear()
  }

  override fun getLayoutId() = R.layout.flight_list_fragment

  override fun refreshTab() {
    // Unlike onResume, this requests a forced refresh.
    loadData(true)
  }
}
