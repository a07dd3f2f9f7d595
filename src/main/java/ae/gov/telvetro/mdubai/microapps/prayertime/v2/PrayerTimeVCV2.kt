/*
 * Shows a prayer-times screen: it binds the layout, gets a PrayerTimeViewModel and renders
 * whatever the view model's LiveData streams emit. Control starts in onViewCreated, which binds
 * views and registers every observer before asking the view model to fetch today's times, so the
 * first results are not missed. The date picker later calls the same fetch for another day. The
 * selected-day stream fills the prayer list, the current-day stream fills the next-prayer card,
 * and separate streams drive the countdown text and the two progress bars. Alarm badges are
 * re-read each time the screen appears, and the toolbar action opens a notifications screen whose
 * return shows a confirmation popup.
 */
package ae.gov.telvetro.mdubai.microapps.prayertime.v2

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment
import ae.gov.telvetro.mdubai.appbase.VMFactory
import ae.gov.telvetro.mdubai.appbase.ui.body2
import ae.gov.telvetro.mdubai.appbase.ui.body2Semibold
import ae.gov.telvetro.mdubai.appbase.ui.caption1
import ae.gov.telvetro.mdubai.appbase.ui.caption1Semibold
import ae.gov.telvetro.mdubai.appbase.ui.controlPrimaryTextColor
import ae.gov.telvetro.mdubai.appbase.ui.primaryTextColor
import ae.gov.telvetro.mdubai.appbase.ui.secondaryTextColor
import ae.gov.telvetro.mdubai.appbase.ui.subtitle1
import ae.gov.telvetro.mdubai.appbase.ui.subtitle1Semibild
import ae.gov.telvetro.mdubai.appbase.ui.title5Light
import ae.gov.telvetro.mdubai.appbase.ui.title5Semibold
import ae.gov.telvetro.mdubai.microapps.mosque.MosqueMapVCV2
import ae.gov.telvetro.mdubai.microapps.prayertime.v2.model.PrayerTimes
import ae.gov.telvetro.mdubai.microapps.prayertime.v2.utils.PrayerUtils
import ae.gov.telvetro.mdubai.microapps.prayertime.v2.viewmodel.PrayerTimeViewModel
import ae.gov.telvetro.utils.Enum
import ae.gov.telvetro.utils.LocalizationUtility
import ae.gov.telvetro.utils.Utils
import ae.gov.belvatro.journeyflow.customviews.popupui.ComponentMessageType
import ae.gov.belvatro.journeyflow.customviews.popupui.PopupUI

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.LayoutIconText2Binding
import com.ixdemex.mdubai.databinding.MaPrayertimeVcV2Binding

import java.util.Calendar
import java.util.Locale

class PrayerTimeVCV2 : MDubaiBaseFragment() {
    /**
     * Both lateinit fields are set in initUI, so any method that touches them,
     * setAlarmBadgeOnPrayer included, must run after initUI or it throws.
     */
    lateinit var binding: MaPrayertimeVcV2Binding
    lateinit var viewModel: PrayerTimeViewModel
    val isArabic = LocalizationUtility.isArabic()
    override fun getLayoutId(): Int {
        return R.layout.ma_prayertime_vc_v2
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setTitle(getString(R.string.prayer_times))
        // initUI must come first because setAlarmBadgeOnPrayer reads binding and viewModel, which
        // are unset until then.
        initUI(view)
        setAlarmBadgeOnPrayer()
    }

    override fun onViewWillAppear() {
        super.onViewWillAppear()
        // Badges are refreshed on every reappearance, so alarm changes made on the notifications
        // screen show on return without a new fetch.
        setAlarmBadgeOnPrayer()
    }

    private fun initUI(view: View) {
        // Only the mainContainer subtree is bound, not the whole fragment view; the !! throws if
        // that view has no generated binding.
        binding = DataBindingUtil.bind<MaPrayertimeVcV2Binding>(view.findViewById<View>(R.id.mainContainer))!!
        // Order matters here: initViewModel hides binding.mainContainer, so binding must exist
        // first, and both observer setups need viewModel.
        initViewModel()
        observeTimings()
        observeProgress()
        InstrumentationCallbacks.setOnClickListenerCalled(binding.btnMosques) {
            this.navigationFragment.pushFragment(MosqueMapVCV2(), true)
        }
    }

    /**
     * Only the five prayer rows get a badge; the sunrise row is never passed here, so its reminder
     * icon keeps whatever the layout sets.
     */
    private fun setAlarmBadgeOnPrayer() {
        binding.llPrayerTimings.layoutIconTextFajr.let {
            setUpNotificationBadgeInPrayerCellView(
                it, viewModel.getAlarmNotificationIconStatus(PRAYERS.FAJR.key)
            )
        }

        binding.llPrayerTimings.layoutIconTextDhuhar.let {
            setUpNotificationBadgeInPrayerCellView(
                it, viewModel.getAlarmNotificationIconStatus(PRAYERS.DUHUR.key)
            )
        }

        binding.llPrayerTimings.layoutIconTextAsar.let {
            setUpNotificationBadgeInPrayerCellView(
                it, viewModel.getAlarmNotificationIconStatus(PRAYERS.ASR.key)
            )
        }

        binding.llPrayerTimings.layoutIconTextMaghrib.let {
            setUpNotificationBadgeInPrayerCellView(
                it, viewModel.getAlarmNotificationIconStatus(PRAYERS.MAGHRIB.key)
            )
        }

        binding.llPrayerTimings.layoutIconTextIshaa.let {
            setUpNotificationBadgeInPrayerCellView(
                it, viewModel.getAlarmNotificationIconStatus(PRAYERS.ISHA.key)
            )
        }
    }

    private fun initViewModel() {
        // activity!! throws if the fragment is not attached to an activity.
        val app = activity!!.application
        viewModel = ViewModelProvider(
            this,
            VMFactory(PrayerTimeViewModel(app, Enum.SERVICE_TYPE.SERVICE_ID_PRAYER_MOSQUE.id))
        ).get(PrayerTimeViewModel::class.java)

        // Content stays hidden until prayersForMonths first emits, which makes it visible again.
        binding.mainContainer.visibility = View.GONE
    }


    private fun observeTimings() {

        // A non-null exception hides the loader and passes its response error and message to
        // handleError; a null value only hides the loader.
        viewModel.exception.observe(viewLifecycleOwner) {
            hideLoader()
            it?.run {
                handleError(this.sdgResponseError, this.message, false);
            }
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) this.showLoader() else this.hideLoader()
        }
        // Only the arrival of an emission matters here; the value itself is ignored.
        viewModel.prayersForMonths.observe(viewLifecycleOwner) {
            binding.mainContainer.visibility = View.VISIBLE
        }
        viewModel.prayersForSelectedDay.observe(viewLifecycleOwner) {
            // Null values are skipped, so the previous list stays on screen.
            it?.let { setUpNextPrayerTimesView(it, viewModel.getTextDirection()) }
        }
        viewModel.prayersForCurrentDay.observe(viewLifecycleOwner) {
            it?.let { setUpNextPrayerInfoView(it) }
        }
        observeToWidgetUI()

        viewModel.nextPrayerTimer.observe(viewLifecycleOwner) {
            it?.let {
                binding.llNextPrayer.layoutText2Progressbar.textViewRemain.text = it
            }
        }


        // The fetch runs only after every observer is registered. Calendar.MONTH is zero-based
        // (January is 0), which matches the monthOfYear that DatePickerDialog passes, so both
        // callers of fetchPrayerTimes use the same month convention.
        val instance = Calendar.getInstance()
        viewModel.fetchPrayerTimes(
            instance.get(Calendar.YEAR),
            instance.get(Calendar.MONTH),
            instance.get(Calendar.DATE)
        )
    }


    private fun observeToWidgetUI() {
        // Each field of the emitted info is optional and applied on its own: a missing name keeps
        // the previous title, a missing icon keeps the previous image, and a missing time keeps
        // the previous countdown header.
        viewModel.displayPrayerInfo.observe(viewLifecycleOwner) {
            it?.run {
                this.name?.let { name ->
                    binding.llNextPrayer.layoutIconText2.let {
                        it.textViewTitle.text = getString(name)
                        body2(it.textViewTitle)
                    }
                }
                this.icon?.let { icon ->
                    binding.llNextPrayer.layoutIconText2.let {
                        it.imageView.setImageResource(icon)
                        // The icon is tinted with text_control_primary whatever the drawable's own
                        // colors are.
                        it.imageView.setColorFilter(
                            ContextCompat.getColor(
                                binding.mainContainer.context, R.color.text_control_primary
                            )
                        )
                    }
                }

                this.time?.let {
                    updateTimeOnTopUI(it)
                }

            }
        }
    }

    private fun updateTimeOnTopUI(time: String) {
        // getFormattedTimes returns a pair. Its first part goes to the title and its second to the
        // info line, which is the same split prepareListView uses for the list rows.
        val p = viewModel.getFormattedTimes(time)
        binding.llNextPrayer.let {
            it.layoutText2Progressbar.textViewTitle.text = p.first
            it.layoutText2Progressbar.textViewInfo.text = p.second
        }
    }


    private fun observeProgress() {
        // ProgressBar clamps progress to the range 0 to max. With a max of 60, a progress of 90
        // shows as full, so max must be set for the values to read correctly.
        viewModel.nextPrayerMaxProgress.observe(viewLifecycleOwner) { max ->
            binding.llNextPrayer.layoutText2Progressbar.let {
                it.progressBar.max = max
            }
        }
        viewModel.nextPrayerProgress.observe(viewLifecycleOwner) { progress ->
            binding.llNextPrayer.layoutText2Progressbar.let {
                it.progressBar.progress = progress
            }
        }
        viewModel.prevPrayerProgress.observe(viewLifecycleOwner) { progress ->
            binding.llNextPrayer.layoutText2Progressbar.let {
                it.progressBarTimeRemaining.progress = progress
            }
        }
        // true shows the remaining-time bar in place of the main bar and false restores the main
        // bar, so after any emission exactly one of the two is visible.
        viewModel.showProgressbar.observe(viewLifecycleOwner) {
            when (it) {
                true -> {
                    binding.llNextPrayer.layoutText2Progressbar.let {
                        it.progressBar.visibility = View.GONE
                        it.progressBarTimeRemaining.visibility = View.VISIBLE

                    }
                }
                false -> {
                    binding.llNextPrayer.layoutText2Progressbar.let {
                        it.progressBar.visibility = View.VISIBLE
                        it.progressBarTimeRemaining.visibility = View.GONE
                    }
                }

            }
        }

        // Until showProgressbar first emits, only the main bar is shown.
        binding.llNextPrayer.layoutText2Progressbar.let {
            it.progressBarTimeRemaining.visibility = View.GONE
        }
    }


    private fun setUpNextPrayerInfoView(prayerTimes: PrayerTimes) {
        binding.headerViewNextPrayer.let {
            // uppercase uses the device locale, so the header follows the casing rules of the
            // current language.
            it.textViewTitle.text = getString(R.string.next_prayer).uppercase(Locale.getDefault())
            subtitle1Semibild(it.textViewTitle)
            secondaryTextColor(it.textViewTitle)
        }
        binding.llNextPrayer.let {
            it.layoutIconText2.textViewDesc.text = prayerTimes.city
            body2Semibold(it.layoutIconText2.textViewDesc)
            it.layoutText2.imageView.visibility = View.GONE
            // The pattern gives the weekday name, a two-digit day and the full month name.
            it.layoutText2.textViewTitle.text = viewModel.getFormattedDate(prayerTimes.date, "EEEE dd MMMM")
            subtitle1(it.layoutText2.textViewTitle)
            secondaryTextColor(it.layoutText2.textViewTitle)
            it.layoutText2.textViewDesc.text = viewModel.getIslamicDate(prayerTimes)
            subtitle1(it.layoutText2.textViewDesc)
            secondaryTextColor(it.layoutText2.textViewDesc)

        }
    }

    private fun setUpNextPrayerTimesView(prayerTimes: PrayerTimes, direction: Int) {
        binding.headerViewTimings.let {
            it.textViewTitle.text = getString(R.string.prayer_timing).uppercase(Locale.getDefault())
            subtitle1Semibild(it.textViewTitle)
            secondaryTextColor(it.textViewTitle)

            // The header reads the today string when the loaded day is the device's current day.
            // Otherwise it shows the loaded day's formatted date, always with the English locale
            // whatever the UI language.
            var text = getString(R.string.today)


            if (!PrayerUtils.compareDates(Calendar.getInstance(), prayerTimes.currntDate)) {
                text = viewModel.getFormattedDate(prayerTimes.date, locale = Locale.ENGLISH)
            }
            binding.headerViewTimings.textViewValue.text = text
            // The direction comes from the view model, so the header text lays out to match the
            // language.
            binding.headerViewTimings.textViewValue.textDirection = direction
            subtitle1(binding.headerViewTimings.textViewValue)
            controlPrimaryTextColor(binding.headerViewTimings.textViewValue)
            // The relative end slot places the calendar icon after the text in both left-to-right
            // and right-to-left layouts.
            binding.headerViewTimings.textViewValue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.drawable.ic_calendar, 0
            )

            // The listener is replaced on each update rather than added, so a tap still opens a
            // single picker.
            InstrumentationCallbacks.setOnClickListenerCalled(binding.headerViewTimings.textViewValue) {
                showDatePicker()
            }
        }

        updatePrayerTimings(prayerTimes)
    }

    private fun showDatePicker() {
        // view!! throws if this runs after the view is destroyed. It is reached from a click on a
        // view, so the view exists at that point.
        this.view!!.let {
            Utils.hideKeyboard(it.context)
        }

        // The picker opens on the device's today, not on the day currently displayed.
        val instance = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            this.view!!.context, { _, year, monthOfYear, dayOfMonth ->
                // Load the prayer times of the picked day
                viewModel.fetchPrayerTimes(year, monthOfYear, dayOfMonth)
            }, instance[Calendar.YEAR], instance[Calendar.MONTH], instance[Calendar.DAY_OF_MONTH]
        )
        // instance is moved only after the dialog has taken its initial date, so the shift affects
        // just maxDate, which becomes today plus 30 days.
        instance.add(Calendar.DAY_OF_MONTH, 30)
        datePickerDialog.datePicker.maxDate = instance.timeInMillis
        // minDate is the millisecond time of the view model's displayPrayerTime, so days before it
        // cannot be picked.
        datePickerDialog.datePicker.minDate = viewModel.displayPrayerTime.time.time
        datePickerDialog.show()
    }

    private fun prepareListCellView(iconBinding: LayoutIconText2Binding, isNext: Boolean) {
        body2(iconBinding.textViewDesc)
        // This holds a color resource id and is assigned exactly once, in whichever branch runs.
        @ColorRes val color: Int
        // The highlighted row gets a semibold title and a primary-colored label. Other rows get a
        // light title and a secondary-colored label.
        if (isNext) {
            title5Semibold(iconBinding.textViewTitle)
            caption1Semibold(iconBinding.textViewAux)
            primaryTextColor(iconBinding.textViewAux)
            primaryTextColor(iconBinding.textViewDesc)
            color = R.color.text_control_primary
        } else {
            title5Light(iconBinding.textViewTitle)
            caption1(iconBinding.textViewAux)
            primaryTextColor(iconBinding.textViewAux)
            secondaryTextColor(iconBinding.textViewDesc)
            color = R.color.text_secondary
        }
        iconBinding.imageView.setColorFilter(
            ContextCompat.getColor(
                iconBinding.imageView.context, color
            )
        )
    }


    private fun setUpNotificationBadgeInPrayerCellView(
        iconBinding: LayoutIconText2Binding, isAlarm: Boolean
    ) {

        // The view model's notification icon is loaded, a mutated copy is tinted with app_primary,
        // and it is shown only on rows whose alarm is on. With isAlarm false the drawable is still
        // built, but the reminder view is hidden. context!! throws if the fragment is detached.
        ContextCompat.getDrawable(context!!, viewModel.getNotificationIcon())!!.apply {
            // Ensure mutable so color changes don't affect any other instances
            DrawableCompat.setTint(
                mutate(), ContextCompat.getColor(context!!, R.color.app_primary)
            )
        }.also { wrapDrawable ->
            if (isAlarm) {
                iconBinding.reminderImageView.setImageDrawable(wrapDrawable)
                iconBinding.reminderImageView.visibility = View.VISIBLE
            } else {
                iconBinding.reminderImageView.visibility = View.GONE
            }
        }

    }

    private fun prepareListView(
        binding: LayoutIconText2Binding,
        time: String,
        icon: Int,
        @StringRes name: Int,
        isNext: Boolean = false
    ) {
        // Styling is applied before the text on every call, so the row is fully reset and can
        // switch between highlighted and normal when a new day loads.
        prepareListCellView(binding, isNext)
        val p = viewModel.getFormattedTimes(time)
        binding.textViewTitle.text = p.first
        binding.textViewAux.text = p.second
        binding.textViewDesc.text = getString(name)
        binding.imageView.setImageResource(icon)
    }

    private fun updatePrayerTimings(prayerTimes: PrayerTimes) {
        // This is true only when the loaded day is the same day as displayPrayerTime, so the next
        // prayer is highlighted only on that day.
        val deviceDate = PrayerUtils.compareDates(prayerTimes.currntDate, viewModel.displayPrayerTime)
        // A row is highlighted when the next-prayer icon equals that row's icon resource. The five
        // icons differ, so at most one row matches, and a null nextPrayerUIInfo highlights none.
        binding.llPrayerTimings.layoutIconTextFajr.let {
            prepareListView(
                it,
                prayerTimes.fajr,
                R.drawable.ic_prayer_timing_fajr,
                R.string.fajar,
                (prayerTimes.nextPrayerUIInfo?.icon == R.drawable.ic_prayer_timing_fajr && deviceDate)
            )
        }

        binding.llPrayerTimings.layoutIconTextSunrise.let {
            prepareListView(
                it, prayerTimes.shorooq, R.drawable.ic_prayer_timing_sunrise, R.string.sunrise, false
            )
        }

        binding.llPrayerTimings.layoutIconTextDhuhar.let {
            prepareListView(
                it,
                prayerTimes.duhr,
                R.drawable.ic_prayer_timing_duhur,
                R.string.duhr,
                (prayerTimes.nextPrayerUIInfo?.icon == R.drawable.ic_prayer_timing_duhur && deviceDate)
            )
        }

        binding.llPrayerTimings.layoutIconTextAsar.let {
            prepareListView(
                it,
                prayerTimes.asr,
                R.drawable.ic_prayer_timing_asr,
                R.string.asr,
                (prayerTimes.nextPrayerUIInfo?.icon == R.drawable.ic_prayer_timing_asr && deviceDate)
            )
        }

        binding.llPrayerTimings.layoutIconTextMaghrib.let {
            prepareListView(
                it,
                prayerTimes.maghrib,
                R.drawable.ic_prayer_timing_maghrib,
                R.string.maghrib,
                (prayerTimes.nextPrayerUIInfo?.icon == R.drawable.ic_prayer_timing_maghrib && deviceDate)
            )
        }

        binding.llPrayerTimings.layoutIconTextIshaa.let {
            prepareListView(
                it,
                prayerTimes.isha,
                R.drawable.ic_prayer_timing_isha,
                R.string.isha,
                (prayerTimes.nextPrayerUIInfo?.icon == R.drawable.ic_prayer_timing_isha && deviceDate)
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_text, menu)
        // This id comes from ae.gov.telvetro.R, not the app's own R, and onOptionsItemSelected compares
        // against the same id.
        val menuItem = menu.findItem(ae.gov.telvetro.R.id.text)
        // The text item gets the same tinted notification icon the rows use, and its title is
        // cleared.
        ContextCompat.getDrawable(context!!, viewModel.getNotificationIcon())!!.apply {
            // Ensure mutable so color changes don't affect any other instances
            DrawableCompat.setTint(
                mutate(), ContextCompat.getColor(context!!, R.color.app_primary)
            )
        }.also {
            menuItem.icon = it
            menuItem.title = ""
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == ae.gov.telvetro.R.id.text) {
        val vc = PrayerNotificationsVC()
        // The target fragment and request code 10101 link the notifications screen back to
        // onActivityResult below.
        vc.setTargetFragment(this, 10101)
        this.navigationFragment.pushFragment(vc, true)
        true
    } else super.onOptionsItemSelected(item)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result carrying this request code shows the toast-style confirmation, whatever
        // resultCode or data comes with it.
        if (requestCode == 10101) {
            PopupUI.Builder(activity!!).actionType(ComponentMessageType.Toast).setDetail(getString(R.string.notification_msg)).setIcon(R.drawable.ic_tick_circle_filled).setPosBtnText(getString(R.string.ok)).setView(this.view).build()
        }
    }
}
