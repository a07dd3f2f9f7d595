/*
 * Shows one switch per daily prayer so the user can pick which prayers to be reminded of, then
 * saves that choice through PrayerNotificationsViewModel. A single prayers list holds the checked
 * state. The switches write into it, the userPrayers observer fills it from the loaded alarms, and
 * the save button passes it to the view model. onViewCreated must bind the layout before it
 * creates the view model and registers the observers. The load starts only after the observers are
 * in place.
 */
package ae.gov.telvetro.mdubai.microapps.prayertime.v2

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment
import ae.gov.telvetro.mdubai.appbase.VMFactory
import ae.gov.telvetro.mdubai.appbase.ui.subtitle1
import ae.gov.telvetro.mdubai.appbase.ui.subtitle1Semibild
import ae.gov.telvetro.mdubai.microapps.prayertime.model.PrayerInfo
import ae.gov.telvetro.mdubai.microapps.prayertime.v2.viewmodel.PrayerNotificationsViewModel
import ae.gov.telvetro.utils.AppPreferences
import ae.gov.telvetro.utils.Enum
import ae.gov.telvetro.utils.LocalizationUtility
import ae.gov.telvetro.utils.MdubaiCache

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.LayoutIconTextSwitchBinding
import com.ixdemex.mdubai.databinding.PrayerNotificationsVcBinding

class PrayerNotificationsVC : MDubaiBaseFragment() {

    lateinit var binding: PrayerNotificationsVcBinding
    lateinit var viewModel: PrayerNotificationsViewModel
    val isArabic = LocalizationUtility.isArabic()
    /**
     * These hold color resource ids, not color values; updateIconAndTitle resolves them with
     * ContextCompat.getColor.
     */
    private val colorSecondary = R.color.text_secondary
    private val colorPrimary = R.color.text_primary
    private val textControlPrimary = R.color.text_control_primary
    private val pref = AppPreferences.getInstance(activity)
    /**
     * A shared, mutable list of five entries keyed by PRAYERS.key. It is the only state the save
     * button sends, so both the switches and the loaded alarms write into it.
     */
    private val prayers = arrayListOf<PrayerInfo>()

    override fun getLayoutId() = R.layout.prayer_notifications_vc

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.prayer_times))
        setUpUI(view)
        // It is fine to create the view model after setUpUI because the save listener reads
        // viewModel only when clicked. observeValues needs viewModel, so it must come after this
        // call.
        initViewModel()
        observeValues()
    }

    private fun initViewModel() {
        // VMFactory receives a ready-made view model built with the application and the
        // prayer/mosque service id.
        viewModel =
            ViewModelProvider(
                this, VMFactory(
                    PrayerNotificationsViewModel(
                        activity!!.application,
                        Enum.SERVICE_TYPE.SERVICE_ID_PRAYER_MOSQUE.getId()
                    )
                )
            )[PrayerNotificationsViewModel::class.java]
    }

    private fun setUpUI(view: View) {
        // The binding covers the mainContainer view, not the fragment's root view.
        binding = DataBindingUtil.bind(view.findViewById(R.id.mainContainer))!!
        binding.btnSave.setOnClickListener {
            // Sends the whole prayers list, checked and unchecked entries alike.
            viewModel.addPrayerToUserData(prayers)
        }
        updateAlarms()
    }

    private fun updateAlarms() {
        // The list is filled only on the first call. Later calls, such as the one after user
        // alarms load, keep the existing entries and their flags and only rebind the cells.
        if (prayers.isEmpty()) {
            prayers.add(PrayerInfo().apply { key = PRAYERS.FAJR.key })
            prayers.add(PrayerInfo().apply { key = PRAYERS.DUHUR.key })
            prayers.add(PrayerInfo().apply { key = PRAYERS.ASR.key })
            prayers.add(PrayerInfo().apply { key = PRAYERS.MAGHRIB.key })
            prayers.add(PrayerInfo().apply { key = PRAYERS.ISHA.key })
            // Guests keep their reminders in the preferences only.
            if (MdubaiCache.getInstance().isGuestLogin(activity)) prayers.forEach { it.checked = pref.getBoolean(it.key, false) }
        }
        // Each cell is paired with its enum, which supplies the matching key and icon; the title
        // string is passed separately.
        setUpNotificationCellUI(binding.llPrayerTimings.layoutIconTextFajr, R.string.fajar, PRAYERS.FAJR)
        setUpNotificationCellUI(binding.llPrayerTimings.layoutIconTextDhuhar, R.string.duhr, PRAYERS.DUHUR)
        setUpNotificationCellUI(binding.llPrayerTimings.layoutIconTextAsar, R.string.asr, PRAYERS.ASR)
        setUpNotificationCellUI(binding.llPrayerTimings.layoutIconTextMaghrib, R.string.maghrib, PRAYERS.MAGHRIB)
        setUpNotificationCellUI(binding.llPrayerTimings.layoutIconTextIshaa, R.string.isha, PRAYERS.ISHA)
    }

    private fun setUpNotificationCellUI(
        view: LayoutIconTextSwitchBinding,
        title: Int,
        enum: PRAYERS
    ) {
        // Switch state comes from prayers, so it matches what is saved. The userPrayers observer
        // copies the checked flags into prayers before rebinding.
        val isChecked = prayers.firstOrNull { it.key == enum.key }?.checked == true
        view.textViewTitle.setText(getString(title))
        updateIconAndTitle(view, isChecked, enum.icon)
        // The listener keeps the prayers entry in step with the switch, so Save sends what is
        // shown. Calling updateIconAndTitle from here sets isChecked to the value it already has,
        // which CompoundButton does not report again, so it does not loop.
        view.switchNotification.setOnCheckedChangeListener { _, isChecked ->
            prayers.firstOrNull { it.key == enum.key }?.also { it.checked = isChecked }
            updateIconAndTitle(view, isChecked, enum.icon)
        }
    }

    /**
     * Styles a cell for the given state. For example, checked tints the icon text_control_primary
     * and shows a semibold title in text_primary, while unchecked shows the icon and a regular
     * title in text_secondary.
     */
    private fun updateIconAndTitle(
        view: LayoutIconTextSwitchBinding,
        isChecked: Boolean,
        icon: Int
    ) {
        // This also runs when cells are rebound, so setting the switch here can fire a listener
        // already attached to it.
        view.switchNotification.isChecked = isChecked
        view.imageView.setImageResource(icon)
        view.imageView.setColorFilter(
            ContextCompat.getColor(
                activity!!,
                if (isChecked)
                    textControlPrimary
                else
                    colorSecondary
            )
        )
        if (isChecked)
            view.textViewTitle.subtitle1Semibild()
        else
            view.textViewTitle.subtitle1()

        view.textViewTitle.setTextColor(
            ContextCompat.getColor(
                activity!!,
                if (isChecked) colorPrimary else colorSecondary
            )
        )
    }

    private fun observeValues() {
        // On an error the message is shown and the screen is closed.
        viewModel.exception.observe(viewLifecycleOwner, Observer {
            it?.apply {
                handleError(this.sdgResponseError, this.message, false)
                navigationFragment.popFragment()
            }
        })

        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            if (it == true) showLoader() else hideLoader()
        })
        viewModel.isSaved.observe(viewLifecycleOwner, Observer {
            // Reports success to the fragment that opened this screen before leaving it.
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent())
            navigationFragment.popFragment()
        })

        // Matches each loaded alarm to a prayer by key, marks it checked, keeps the server id and
        // mirrors it into preferences. Prayers missing from the response keep their current flag,
        // and alarms with a null body are skipped.
        viewModel.userPrayers.observe(viewLifecycleOwner, Observer {
            it?.also {
                it.forEach { userPrayer ->
                    val data = userPrayer.body
                    data?.also {
                        prayers.firstOrNull { it.key == data.key }?.also {
                            it.checked = true
                            it.id = userPrayer.id
                        }
                        pref.saveBoolean(data.key, true)
                    }
                }
                // Rebinds all cells so the switches reflect the checked flags just copied.
                updateAlarms()
            }

        })

        // Called last so the observers above are registered before any result arrives.
        viewModel.getUserPrayerAlarms()
    }

}
