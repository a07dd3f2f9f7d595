/*
 * Shows a Ramadan prayer timetable screen, where a spinner of Ramadan days picks which day's
 * timings appear in a list, and a card counts down to the next Imsak or Iftar. onViewCreated binds
 * the views, subscribes to two LiveData streams from ImsakiaViewModel, builds the list and
 * spinner, and only then asks the view model to download data. The day stream fills the list and
 * moves the spinner to the returned hijri day. The upcoming-prayer stream fills the card and
 * starts a one-second Handler loop that redraws remaining time and progress. onStop cancels that
 * loop and onStart restarts it from the last cached value.
 */
package ae.gov.telvetro.mdubai.microapps.imsakia

import ae.gov.telvetro.mdubai.appbase.ui.DividerItemDecoration
import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment
import ae.gov.telvetro.mdubai.microapps.imsakia.model.ImsakPrayerTimingsCell
import ae.gov.telvetro.mdubai.microapps.imsakia.model.ImsakUpcomingPrayerModel
import ae.gov.telvetro.mdubai.microapps.imsakia.model.SelectedPrayerModel
import ae.gov.telvetro.mdubai.microapps.prayertime.model.PrayerTime
import ae.gov.telvetro.utils.DateUtil
import ae.gov.telvetro.utils.LocalizationUtility
import ae.gov.telvetro.utils.model.SdgResponseModel
import ae.gov.telvetro.utils.model.Status
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.MaImsakiaVcBinding
import java.util.Date
import java.util.Locale
import kotlin.math.abs

class ImsakiaVC : MDubaiBaseFragment() {

    /**
     * Assigned in initUI, which runs after initViewModel; observers registered with
     * viewLifecycleOwner only receive values once the view lifecycle is started, by which time
     * this is set.
     */
    private lateinit var prayerAdapter: ImsakiaPrayerAdapter
    private var imsakiaViewModel: ImsakiaViewModel?=null
    private var imsakiaBinding: MaImsakiaVcBinding?=null
    /**
     * Created in initUI; it carries the one-second countdown ticks posted by handleTimer.
     */
    private var mHandler: Handler? = null
    /**
     * Stays true until the first countdown draw rebuilds the spinner with the view model's month
     * length, so that rebuild happens once per fragment instance.
     */
    private var launch = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBindings(view)
        initViewModel()
        initUI()
        loadImsakiaPrayerTimings()

    }

    /**
     * Runs last in onViewCreated, after both observers exist, so no result of the download is
     * missed.
     */
    private fun loadImsakiaPrayerTimings() {
        imsakiaViewModel?.downloadLookup()
    }

    override fun getLayoutId(): Int {
        return R.layout.ma_imsakia_vc
    }


    //===========================Init bindings
    private fun initBindings(view: View) {
        // All later UI access goes through this nullable binding of the nested scroll view inside
        // the layout given by getLayoutId.
        imsakiaBinding = DataBindingUtil.bind<MaImsakiaVcBinding>(view.findViewById<View>(R.id.nsv_imsakia))
    }
    //===========================init UI
    private fun initUI() {
        mHandler = Handler()
        setTitle(getString(R.string.imsakia_title))
        // The handler and title are set before this check, so the countdown loop can still be
        // scheduled without a binding.
        if (imsakiaBinding == null) return
        imsakiaBinding?.rvImsakiaTiming?.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        imsakiaBinding?.rvImsakiaTiming?.layoutManager = layoutManager

        prayerAdapter = ImsakiaPrayerAdapter(mutableListOf<ImsakPrayerTimingsCell>() as ArrayList<ImsakPrayerTimingsCell>,requireContext())
        imsakiaBinding?.rvImsakiaTiming?.adapter = prayerAdapter
        imsakiaBinding?.rvImsakiaTiming?.addItemDecoration(DividerItemDecoration(context))

        // Placeholder of 30 days labelled "Ramadan 1" to "Ramadan 30"; position i stands for day
        // i+1, and the list is replaced once the view model's monthdays is known.
        val monthDays = arrayOfNulls<String>(30)
        for (i in 0..29) {
            monthDays[i] = getString(R.string.ramadan) + " " + (i+1)
        }
        val spinnerAdapter = ArrayAdapter(requireContext(), R.layout.ma_imsakia_spinner, monthDays)
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1)
        imsakiaBinding?.spinnerDate?.setAdapter(spinnerAdapter)
        imsakiaBinding?.spinnerDate?.onItemSelectedListener = getItemSelectedListener()
    }

    private fun initViewModel() {
        // Scoped to navigationFragment rather than this fragment, so the view model and its
        // LiveData are kept as long as that host lives and are shared with others using the same
        // owner.
        imsakiaViewModel = ViewModelProviders.of(navigationFragment).get(ImsakiaViewModel::class.java)
        imsakiaViewModel?.let {
            it.prayerTimingsForDate?.observe(
                viewLifecycleOwner,
                getSelectedPrayerModelObserver()
            )
        }
        imsakiaViewModel?.let {
            it.upcomingPrayerModel?.observe(
                    viewLifecycleOwner,
                    getUpcomingModelObserver()
            )
        }
    }

    private fun getSelectedPrayerModelObserver(): Observer<SdgResponseModel<SelectedPrayerModel>> {
        return Observer { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    hideLoader()
                    // The adapter's list is swapped for the new day's timings and redrawn in full.
                    val prayerList = result.data?.prayerTimings
                    prayerAdapter.mPrayerInfoList = prayerList!!
                    prayerAdapter.notifyDataSetChanged()

                    // The listener is detached while the selection is moved by code, then a fresh
                    // one is attached.
                    imsakiaBinding?.spinnerDate?.onItemSelectedListener = null
                    imsakiaBinding?.let {
                        it.spinnerDate?.let {
                            // hijriDay is 1-based and spinner positions are 0-based, so day 15
                            // selects position 14.
                            it.setSelection((result.data?.hijriDay!!)-1)
                        }
                    }
                    imsakiaBinding?.spinnerDate?.onItemSelectedListener = getItemSelectedListener()

                    // The current date is formatted as "dd MMM yyyy" and compared
                    // case-insensitively with the result's gregorianDate; on a match the spinner
                    // text reads "today" and is aligned to the end.
                    val inputFormat = "dd MMM yyyy"
                    val todayDate = DateUtil.formatDate(Date(), inputFormat)
                    if (todayDate.equals(result.data?.gregorianDate, true)){
                        val tvSpinner = view?.findViewById<TextView>(R.id.tv_spinner)
                        tvSpinner?.setText(getString(R.string.today))
                        imsakiaBinding?.spinnerDate?.gravity = Gravity.END
                    }


                }
                Status.ERROR -> {
                    hideLoader()
                    handleError(result.sdgResponseError, result.message,true)
                }
                // Only this stream drives the loader; the upcoming-prayer stream ignores LOADING.
                Status.LOADING -> {
                    showLoader()
                }
            }
        }
    }

    private fun getUpcomingModelObserver(): Observer<SdgResponseModel<ImsakUpcomingPrayerModel>> {
        return Observer { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    val prayerModel = result.data
                    // A SUCCESS with null data changes nothing on the card, which stays in its
                    // previous state.
                    if (prayerModel != null){
                        imsakiaBinding?.let {
                            it.cvTimeRemaining.visibility = View.VISIBLE
                            it.tvTimeRemainingLabel.visibility = View.VISIBLE
                            val prayerDrawableRes: Int
                            val prayerLabelRes: Int
                            val prayerLabelTextRes: Int

                            // An IMSAK entry uses the imsak icon and label in both places; any
                            // other type is shown with the maghrib icon and name, while the
                            // remaining-time header says "iftar".
                            if (prayerModel.prayerTimeType == PrayerTime.PRAYER_TIME.IMSAK){
                                prayerDrawableRes = R.drawable.ic_prayer_timing_imsak
                                prayerLabelTextRes = R.string.imsak
                                prayerLabelRes = R.string.imsak
                            }else{
                                prayerDrawableRes = R.drawable.ic_prayer_timing_maghrib
                                prayerLabelTextRes = R.string.maghrib
                                prayerLabelRes = R.string.iftar
                            }

                            it.tvTimeRemainingLabel.text = getString(R.string.time_remaining, getString(prayerLabelRes))

                            it.tvPrayerTimeLabel.text = getString(prayerLabelTextRes)
                            it.ivPrayerTimingRemaining.setImageResource(prayerDrawableRes)
                            // Keeps the first five characters as the clock part, so "04:32 AM"
                            // becomes "04:32"; the suffix comes from getAmPmFromTime on the full
                            // string.
                            it.tvPrayerTime.text = prayerModel.prayerTime!!.substring(0,5)
                            it.tvPrayerTimeAmPm.text = imsakiaViewModel?.getAmPmFromTime(context, prayerModel.prayerTime as String)
                            val stringBuilder = StringBuilder()
                            // The date line is the hijri date in the current language, " - ", the
                            // gregorian date as "dd MMM" in Arabic (Saudi) or English, then
                            // "(today)" or "(tomorrow)".
                            stringBuilder.append(if (!LocalizationUtility.isArabic()) prayerModel.hijriDateEnglish else prayerModel.hijriDateArabic)
                            val gregorianDate = DateUtil.parseDate(prayerModel.gregorianDate, "dd MMM yyyy")
                            val arabLocale = Locale("ar", "SA")
                            var gregorianDateString = prayerModel.gregorianDate
                            // If parsing or formatting throws, the raw gregorianDate string is
                            // kept.
                            try {
                                gregorianDateString = DateUtil.formatDate(gregorianDate, "dd MMM", if (LocalizationUtility.isArabic()) arabLocale else Locale.ENGLISH)
                            } catch (e: Exception) {
                            }
                            stringBuilder.append(" - ").append(gregorianDateString)
                            stringBuilder.append(" (")
                            val inputFormat = "dd MMM yyyy"
                            val todayDate = DateUtil.formatDate(Date(), inputFormat)
                            if (todayDate.equals(prayerModel.gregorianDate, true)){
                                stringBuilder.append(getString(R.string.today))
                            }else{
                                stringBuilder.append(getString(R.string.tomorrow))
                            }

                            stringBuilder.append(")")

                            val spannable = SpannableStringBuilder(stringBuilder)
                            // Bold covers the text before the first hyphen, which is the hijri
                            // part unless that part holds a hyphen itself.
                            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, stringBuilder.toString().indexOf("-"), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                            it.tvPrayerTimeDate.text = spannable


                            setRemainingTimeAndProgress(prayerModel)

                        }
                    }

                }
                Status.ERROR -> {
                    handleError(result.sdgResponseError,result.message,true)
                }
                else -> {}
            }
        }
    }

    /**
     * Redraws the countdown once and reschedules itself, so it acts as a per-second loop; a null
     * model does nothing, which makes the onStart call harmless before data arrives.
     */
    private fun setRemainingTimeAndProgress(prayerModel: ImsakUpcomingPrayerModel?) {
        if (prayerModel != null) {
            imsakiaBinding?.let {
                val currentDate=Date()

                    var remainingMins:Long? = imsakiaViewModel?.getTimeDifferenceInMins(currentDate, prayerModel.prayerTimeWithDate)
                // A missing difference becomes -61, which falls into the text-only branch below.
                if (remainingMins == null) remainingMins = -61
                // Reset on every tick because the passed-time branch shrinks the text to 16sp.
                it.tvTimeRemaining.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                //If not in last 60 minutes => show remaining time
                var progress = 0
                // This branch is taken when 60 or more minutes remain, or the time passed 60 or more
                // minutes ago. Only the text is shown and the bar stays hidden.
                if (remainingMins >= 60 || remainingMins <= -60){
                    it.pbTimeRemaining.visibility = View.GONE
                    it.tvTimeRemaining.text = getString(R.string.remaining_time,imsakiaViewModel?.getTimeRemainingLabel(currentDate,prayerModel.prayerTimeWithDate))

                }
                //if in last 60 minutes and showing remaining minutes
                else{
                    it.pbTimeRemaining.visibility = View.VISIBLE

                    //If prayer time has passed less than a minute ago => treated as passed
                    val forTime = imsakiaViewModel?.getTimeDifferenceInSeconds(currentDate, prayerModel.prayerTimeWithDate)
                    // Covers a time less than a minute past, where whole minutes round to 0 but
                    // seconds are negative; for example -30 seconds goes to the passed branch with
                    // progress 60.
                    val remaining59sec = ((remainingMins == 0L) &&
                            (forTime!! < 0))

                    //Zero (Remaining Time) Starts here
                    if (!remaining59sec && (remainingMins >= 0 || remainingMins <= -60)) {
                        // The bar fills as the time nears, for example 15 minutes left gives
                        // progress 45.
                        val progressMins = 60 - remainingMins.toInt()
                        it.tvTimeRemaining.text = getString(R.string.remaining_time,imsakiaViewModel?.getTimeRemainingLabel(currentDate,prayerModel.prayerTimeWithDate))
                        progress = progressMins
                    }
                    //minus (Passed Time) Starts here
                    else {
                        it.tvTimeRemaining.text = getString(R.string.mins_passed,abs(remainingMins))
                        it.tvTimeRemaining.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        it.tvTimeRemaining.setTextColor(ContextCompat.getColor(requireContext(), R.color.orange))
                        // The bar keeps filling after the time, for example 10 minutes passed
                        // gives progress 50 with the text "10" minutes passed.
                        progress = remainingMins.toInt() + 60
                        it.pbTimeRemaining.setNormalBarColor(ContextCompat.getColor(requireContext(), R.color.orange))
                    }
                    it.pbTimeRemaining.setProgress(progress)
                }

                if (launch){
                    // Rebuilds the spinner with the view model's day count, keeping position i as
                    // day i+1.
                    val monthDays = arrayOfNulls<String>(imsakiaViewModel!!.monthdays!!)
                    for (i in 0 until imsakiaViewModel!!.monthdays!!) {
                        monthDays[i] = getString(R.string.ramadan) + " " + (i+1)
                    }
                    val spinnerAdapter = ArrayAdapter(requireContext(), R.layout.ma_imsakia_spinner, monthDays)
                    spinnerAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1)
                    it.spinnerDate?.setAdapter(spinnerAdapter)
                    it.spinnerDate?.onItemSelectedListener = getItemSelectedListener()
                    launch = false
                }
                // Called on every draw, so each tick schedules the next one.
                handleTimer(prayerModel)
            }
        }
    }

    private fun handleTimer(prayerModel: ImsakUpcomingPrayerModel) {
        // Any pending tick is removed first, so calls from the observer, from onStart and from the
        // loop itself never run more than one loop at a time.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler?.postDelayed({
            setRemainingTimeAndProgress(prayerModel)
        }, 1000)

    }


    private fun getItemSelectedListener():AdapterView.OnItemSelectedListener{
        return object :AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Sends the 1-based day number as text, so position 0 requests "1".
                imsakiaViewModel?.getPrayerTimingsForSelectedDate((position+1).toString())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
    }


    /**
     * When no upcoming prayer value is cached yet, the call below passes null and nothing is
     * drawn.
     */
    override fun onStart() {
        super.onStart()
        setRemainingTimeAndProgress(imsakiaViewModel?.upcomingPrayerModel?.value?.data) // Refresh remaining time when the fragment becomes visible again
    }

    override fun onStop() {
        super.onStop()
        // Removing every pending callback stops the countdown while the screen is not visible.
        mHandler?.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        imsakiaViewModel?.onCleared()
        super.onDestroy()
    }



}
