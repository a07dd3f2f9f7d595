/*
 * Shows the day's six prayer times for the user's city as a list and as one swipeable page per
 * prayer, counts down to the next prayer, and lets the user set or remove a reminder alarm for
 * each prayer. When the view is created, PrayerUserDataManager syncs the times. Its success
 * callback runs setPrayerTime, which builds the rows, places the previous and next prayer around
 * the current clock time, binds the list and the pager, and then getPrayerAlarms restores the
 * reminders. A reminder tap goes through onClick either to a context menu, whose choice reaches
 * setAlarm, or to deletePrayAlarm when a reminder is already set. For signed-in users both paths
 * keep the server record, the AlarmManagerBroadcastReceiver alarm and an AppPreferences flag per
 * prayer key in step. The list and map buttons open FindMosqueVC, fetching the mosques once and
 * reusing them afterwards.
 */
package ae.gov.telvetro.mdubai.microapps.prayertime;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.appbase.utils.ApplicationLogs;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.microapps.mosque.FindMosqueVC;
import ae.gov.telvetro.mdubai.microapps.mosque.business.MosqueLogicLayer;
import ae.gov.telvetro.mdubai.microapps.mosque.model.Mosque;
import ae.gov.telvetro.mdubai.microapps.mosque.response.MosqueResponse;
import ae.gov.telvetro.mdubai.microapps.prayertime.business.PrayerLogicLayer;
import ae.gov.telvetro.mdubai.microapps.prayertime.model.PrayerInfo;
import ae.gov.telvetro.mdubai.microapps.prayertime.model.PrayerTime;
import ae.gov.telvetro.model.InfoCellBO;
import ae.gov.telvetro.mpay.utils.ColorUtils;
import ae.gov.telvetro.network.exception.ErrorMessageHandler;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.AlarmManagerBroadcastReceiver;
import ae.gov.telvetro.utils.AppPreferences;
import ae.gov.telvetro.utils.CallbackHandler;
import ae.gov.telvetro.utils.CallbackResponse;
import ae.gov.telvetro.utils.Common;
import ae.gov.telvetro.utils.DSGImageLoader;
import ae.gov.telvetro.utils.DateUtil;
import ae.gov.telvetro.utils.MdubaiCache;
import ae.gov.telvetro.utils.Utils;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import static ae.gov.telvetro.utils.EVENT_ACTION.EVENT_PRAYER_TIMING_LIST;
import static ae.gov.telvetro.utils.EVENT_ACTION.EVENT_PRAYER_TIMING_MAP;
import static ae.gov.telvetro.utils.EVENT_ACTION.EVENT_PRAYER_TIMING_REMINDER;
import static ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_PRAYER_MOSQUE;

/**
 * The fragment is itself the click listener for the reminder button in each list row; the list and
 * map buttons use anonymous listeners instead.
 */
public class PrayerTimeVC extends MDubaiBaseFragment implements View.OnClickListener {
    private ListView listView;
    private ViewPager viewPager;
    private PrayerTimeAdapter mPrayerTimeAdapter;
    /**
     * Null until loadMosques succeeds the first time; after that both the list and map buttons
     * reuse it without another request.
     */
    private ArrayList<Mosque> mosqueLocations;
    /**
     * One receiver instance schedules and cancels every prayer alarm, addressing each alarm by the
     * prayer's id.
     */
    private AlarmManagerBroadcastReceiver alarm = new AlarmManagerBroadcastReceiver();
    /**
     * Created in loadPrayers. setAlarmPreferences reads the city and the notification text from
     * it, so it has to exist before any alarm is set.
     */
    private PrayerUserDataManager mPrayerManager;
    /**
     * Holds six entries in PrayerTime.PRAYER_TIME order, one per list row and pager page, so a row
     * position, a page position and selectedPosition all index this list.
     */
    private ArrayList<PrayerInfo> prayerInfo;
    /**
     * The current clock time, set by getSortedDatePrayers and handed to the pages as the start of
     * the countdown.
     */
    private Date currentDate;
    /**
     * The first prayer time after now. It is one of the Date objects collected from prayerInfo, so
     * rows and pages can match it by reference.
     */
    private Date nextDate;
    /**
     * Set when the previous prayer was at most 20 minutes ago; the initially selected row and page
     * then use prevDate instead of nextDate. Nothing in this class ever sets it back to false.
     */
    private boolean showPrevDate;
    /**
     * The reminder button that was last tapped to open the menu; setAlarmPreferences switches its
     * icon to the selected state.
     */
    private ImageButton selectedButton;
    /**
     * The last prayer time at or before now. Before the first prayer it is the current time
     * itself.
     */
    private Date prevDate;
    /**
     * Row index of the prayer being edited, taken from the tapped button's tag. setAlarm and
     * removeAlarm read it later, after the menu choice or the server reply.
     */
    private int selectedPosition;
    private MosqueLogicLayer mosqueLogicLayer;


    /**
     * Both logic layers are built before initUI and loadPrayers, because the button handlers and
     * the load callbacks use them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mosqueLogicLayer = new MosqueLogicLayer(SERVICE_ID_PRAYER_MOSQUE.getId());
        business = new PrayerLogicLayer(SERVICE_ID_PRAYER_MOSQUE.getId());
        setTitle(getString(R.string.prayerTime));
        initUI(view);
        loadPrayers();
    }

    /**
     * Saves, loads and deletes a signed-in user's reminders on the server.
     */
    private PrayerLogicLayer business;

    @Override
    public void onDestroyView() {
        // The prayer manager exists only once loadPrayers has passed its connection check, hence
        // the null test before releasing it.
        if (mPrayerManager != null) mPrayerManager.onDestroy();
        super.onDestroyView();
    }

    /**
     * The latest synced times. getPrayerInfo reads the six prayers from this field, so it must be
     * set before that call.
     */
    private PrayerTime prayerTime;

    private void initUI(View view) {
        listView = view.findViewById(R.id.listView);
        viewPager = view.findViewById(R.id.viewPager);
        ImageButton buttonList = view.findViewById(R.id.buttonList);
        buttonList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked with no view on every tap, so the action is refused at click time when
                // the configuration disallows it.
                if (!Config.checkActionForView(getActivity(), EVENT_PRAYER_TIMING_LIST, null)) {
                    return;
                }
                // The base class may also veto the tap.
                if (!PrayerTimeVC.super.onClickView(v)) {
                    return;
                }

                // Reuses the fetched mosques when they exist; otherwise it fetches them and opens
                // the screen from the callback. The list button passes 1 as the screen type.
                if (mosqueLocations != null) {
                    showFindMosqueVC(mosqueLocations, 1);

                } else {
                    loadMosques(1);
                }
            }
        });

        ImageButton buttonMap = view.findViewById(R.id.buttonMap);
        buttonMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Config.checkActionForView(getActivity(), EVENT_PRAYER_TIMING_MAP, null)) {
                    return;
                }
                if (!PrayerTimeVC.super.onClickView(v)) {
                    return;
                }
                if (mosqueLocations != null) {
                    // The map button passes 2 where the list button passes 1; the rest of the flow
                    // is the same.
                    showFindMosqueVC(mosqueLocations, 2);
                } else {
                    loadMosques(2);
                }
            }
        });
        // Runs once at setup with each button passed in, unlike the tap-time checks, which pass
        // null.
        Config.checkActionForView(getActivity(), EVENT_PRAYER_TIMING_LIST, buttonList);
        Config.checkActionForView(getActivity(), EVENT_PRAYER_TIMING_MAP, buttonMap);
    }


    private void loadPrayers() {
        // Without a connection nothing is fetched: the user gets an alert and is sent back to the
        // previous screen.
        if (!Utils.isInternetConnected(getActivity())) {
            MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.err_no_internet_connection));
            gotoPreviousFragment();
            return;
        }
        showLoader();
        // The manager fetches the times and reports back through this callback. A null result only
        // clears the loader and leaves the screen unbound.
        mPrayerManager = new PrayerUserDataManager(getActivity(), PrayerUserDataManager.PRAYER_FUNCTION_TYPE.UPDATE_USER_PRAYER
                , SERVICE_ID_PRAYER_MOSQUE.getId(), new CallbackHandler(new CallbackResponse() {
            @Override
            public void handleSuccessMessage(Object result) {
                super.handleSuccessMessage(result);
                if (result != null) {
                    PrayerTime response = (PrayerTime) result;
                    setPrayerTime(response);
                }
                hideLoader();
            }

            @Override
            public void handleFailedMessage(Throwable t) {
                super.handleFailedMessage(t);
                hideLoader();
                // The failure may arrive after the fragment has been detached, so the alert is
                // shown only while an activity is still present.
                if (getActivity() != null)
                    MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.err_service_down));
            }
        }));
        mPrayerManager.syncPrayerTimes();
    }

    private void showFindMosqueVC(ArrayList<Mosque> response, int type) {
        FindMosqueVC findMosqueVC = FindMosqueVC.newInstance(response, type);
        getNavigationFragment().pushFragment(findMosqueVC, false);
    }


    /**
     * Stores the fetched list in mosqueLocations before opening the screen, so later taps skip the
     * request. A failure leaves the field null and passes the error to its own handler with the
     * activity.
     */
    private void loadMosques(final int type) {
        showWaitingDialog();
        mosqueLogicLayer.getMosques(new SDGResponseCallback<MosqueResponse>() {
            @Override
            public void onResponse(SDGResponse<MosqueResponse> response) {
                MosqueResponse mosqueResponse = response.body();
                // The list is cast to ArrayList, the type showFindMosqueVC takes.
                mosqueLocations = (ArrayList<Mosque>) mosqueResponse.getMosqueLocations();
                hideLoader();
                showFindMosqueVC(mosqueLocations, type);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideLoader();
                error.handleError(getActivity());
            }
        });


    }

    private void setPrayerTime(PrayerTime prayerTime) {


        // The callback may return after the fragment has left its activity, and getString and the
        // alarm calls below need one.
        if (getActivity() == null) return;
        this.prayerTime = prayerTime;
        if (getView() != null) {
            TextView textViewCityName = getView().findViewById(R.id.tv_city_name);
            // An English city name of "Dubai", in any letter case, is replaced by the localized
            // string. Any other name is shown as sent, and an empty name hides the label while
            // keeping its space.
            if (!TextUtils.isEmpty(prayerTime.getCityEnglish())) {
                String city = prayerTime.getCityEnglish();
                if (city.equalsIgnoreCase("Dubai")) {
                    city = getString(R.string.dubai);
                }
                textViewCityName.setText(city);
                textViewCityName.setVisibility(View.VISIBLE);
            } else textViewCityName.setVisibility(View.INVISIBLE);
        }
        // Six rows in the fixed order Fajr, sunrise, Dhuhr, Asr, Maghrib, Isha. This order must
        // match getPrayerInfo, because the adapter pairs row i with prayerInfo entry i.
        ArrayList<InfoCellBO> titles = new ArrayList<>();
        titles.add(new InfoCellBO(getString(R.string.fajar), prayerTime.getFajrTime()));
        titles.add(new InfoCellBO(getString(R.string.sunrise), prayerTime.getShorooqTime()));
        titles.add(new InfoCellBO(getString(R.string.duhr), prayerTime.getDohurTime()));
        titles.add(new InfoCellBO(getString(R.string.asr), prayerTime.getAsrTime()));
        titles.add(new InfoCellBO(getString(R.string.maghrib), prayerTime.getMaghribTime()));
        titles.add(new InfoCellBO(getString(R.string.isha), prayerTime.getIshaTime()));
        // getSortedDatePrayers must run after prayerInfo is rebuilt. It reads that list and sets
        // the previous, next and current dates used below and by both adapters.
        prayerInfo = getPrayerInfo();
        ArrayList<Date> dates = getSortedDatePrayers();

        // The position is an index into the six sorted prayer times and is used as the row and
        // page index. Example: with times 04:30, 05:50, 12:20, 15:45, 18:30, 19:50 and now 12:35,
        // prevDate is 12:20 at index 2 and nextDate is 15:45 at index 3. A 15-minute gap sets
        // showPrevDate and selects Dhuhr; at 13:00 the gap is 40 minutes and Asr is selected.
        int position = 0;
        if (showPrevDate) {
            position = dates.indexOf(prevDate);
        } else {
            position = dates.indexOf(nextDate);
        }

        // A new adapter is built on every sync, after prevDate and nextDate are known, because
        // getView highlights the row whose date is nextDate.
        mPrayerTimeAdapter = new PrayerTimeAdapter(titles);
        listView.setAdapter(mPrayerTimeAdapter);


        // The pager also gets a fresh adapter, so each page is created with the new nextDate and
        // currentDate.
        PrayerTimePageAdapter pagerAdapter = new PrayerTimePageAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(pageChangedListener);
        viewPager.setCurrentItem(position);
        // The list scrolls to and checks the same row the pager opens on.
        listView.setSelection(position);
        listView.setItemChecked(position, true);

        // getItemPosition returns POSITION_NONE, so this notification makes the pager rebuild all
        // of its pages.
        pagerAdapter.notifyDataSetChanged();

        // Reminder state is restored only after the list adapter exists, because getPrayerAlarms
        // refreshes that adapter.
        getPrayerAlarms();
    }

    /**
     * Reads the first six PRAYER_TIME values from prayerTime in declared order, producing one
     * PrayerInfo per prayer. The loop bound assumes the enum has at least six values.
     */
    private ArrayList<PrayerInfo> getPrayerInfo() {
        ArrayList<PrayerInfo> prayerInfo = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            PrayerInfo prayerInfoItem = prayerTime.getPrayerInfo(PrayerTime.PRAYER_TIME.values()[i], getActivity());
            prayerInfo.add(prayerInfoItem);

        }

        return prayerInfo;

    }


    /**
     * Places the current time among the six prayer times to find the prayers on either side of it.
     * The returned list holds only the prayer dates, sorted by time.
     */
    private ArrayList<Date> getSortedDatePrayers() {
        ArrayList<Date> dates = new ArrayList<>();

        for (int i = 0; i < prayerInfo.size(); i++) {
            PrayerInfo prayerInfoItem = prayerInfo.get(i);
            dates.add(prayerInfoItem.getDate());
        }
        // Formats now as a clock time and parses it back, which drops the calendar day so that
        // only the time of day is compared with the prayer times.
        String time = ae.gov.telvetro.mpay.utils.Utils.formatDate(new Date(), "hh:mm:ss a");
        currentDate = ae.gov.telvetro.mpay.utils.Utils.parseDate(time,
                "hh:mm:ss a");
        currentDate = PrayerTime.formatDate(currentDate);
        dates.add(currentDate);

        Collections.sort(dates);
        // indexOf uses Date.equals, so it finds the first entry with the same millisecond value.
        // At the ends there is no neighbour: before the first prayer prevDate becomes the current
        // time itself, and after the last prayer nextDate does.
        int currentPosition = dates.indexOf(currentDate);
        if (currentPosition == 0) prevDate = dates.get(0);
        else prevDate = dates.get(currentPosition - 1);
        if (currentPosition == dates.size() - 1) nextDate = dates.get(dates.size() - 1);
        else nextDate = dates.get(currentPosition + 1);

        // Taken out again so the returned list holds only prayer dates.
        dates.remove(currentDate);
        // Keep the previous prayer selected for up to 20 minutes after its time
        long diff = DateUtil.getTimeDifferenceInMinutes(prevDate, currentDate);
        // Both bounds are inclusive, so exactly 20 minutes after the prayer still counts.
        if (diff <= 20 && diff >= 0) {
            showPrevDate = true;
        }
        return dates;
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // A header and three entries. Ids 1 and 2 are acted on in onContextItemSelected; id 3 only
        // closes the menu.
        menu.setHeaderTitle(getString(R.string.SET_A_PRAYER_REMINDER));
        menu.add(Menu.NONE, 1, Menu.NONE, getString(R.string.JUST_THIS_TIME));
        menu.add(Menu.NONE, 2, Menu.NONE, getString(R.string.REPEAT_FOREVER));
        menu.add(Menu.NONE, 3, Menu.NONE, getString(R.string.lbl_cancel));
    }

    @Override
    public boolean onContextItemSelected(final MenuItem item) {
        // Id 1 sets a one-time reminder and id 2 a repeating one; any other id closes the menu.
        // Returning true marks the selection as handled in every case.
        switch (item.getItemId()) {
            case 1:
                setAlarm(false);

                break;
            case 2:
                setAlarm(true);
                break;
            default:
                getActivity().closeContextMenu();
        }

        return true;
    }

    private void getPrayerAlarms() {
        // Guests keep their local alarms and preference flags as they are. For signed-in users the
        // server decides: every local alarm and flag is cleared first and then re-set from the
        // saved reminders, so a reminder that is no longer on the server is not re-armed.
        if (MdubaiCache.getInstance().isGuestLogin(getActivity())) {
            hideWaitingDialog();
            return;
        }
        for (PrayerInfo info : prayerInfo) {
            alarm.cancelAlarm(getActivity(), info.getPrayerId());
            AppPreferences.getInstance(getActivity()).saveBoolean(info.getKey(), false);
        }
        // Redraws the rows with the cleared flags while the request runs.
        mPrayerTimeAdapter.notifyDataSetChanged();

        business.loadPrayersData(new SDGResponseCallback<List<UserData<PrayerInfo>>>() {
            @Override
            public void onResponse(SDGResponse<List<UserData<PrayerInfo>>> response) {
                // A reply that arrives after the fragment is gone is dropped, and the dialog is
                // not hidden in that case.
                if (isAdded() && getActivity() != null) {
                    List<UserData<PrayerInfo>> prayerDataList = response.body();
                    if (prayerDataList != null) {
                        for (UserData<PrayerInfo> data : prayerDataList) {
                            PrayerInfo prayerData = data.getBody();
                            if (prayerData != null) {
                                // The record's server id is copied onto its body so it can be
                                // carried over to the matching local entry for later deletion.
                                prayerData.setId(data.getId());
                                for (PrayerInfo info : prayerInfo) {
                                    // A saved reminder matches a prayer by id or by key, ignoring
                                    // case. A match copies the repeat choice and the server id,
                                    // then re-arms the alarm with that choice.
                                    if (prayerData.getPrayerId() == info.getPrayerId() || prayerData.getKey().equalsIgnoreCase(info.getKey())) {
                                        info.setIsRepeat(prayerData.isRepeatAlarm());
                                        info.setId(prayerData.getId());
                                        setAlarmPreferences(info, prayerData.isRepeatAlarm());
                                    }
                                }
                            }
                        }
                    }
                    mPrayerTimeAdapter.notifyDataSetChanged();
                    hideWaitingDialog();
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                if (isAdded() && getActivity() != null)
                    hideWaitingDialog();
            }
        });
    }


    /**
     * Binds the six title and time rows, and reads the prayerInfo entry at the same position for
     * the highlight and the reminder state.
     */
    private class PrayerTimeAdapter extends BaseAdapter {
        private ArrayList<InfoCellBO> list;

        public PrayerTimeAdapter(ArrayList<InfoCellBO> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, final ViewGroup viewGroup) {
            PrayerTimeAdapter.ViewHolder holder;
            // Inflates ma_mosque_cell only when there is no view to reuse; the holder kept in the
            // tag saves the lookups on recycled rows.
            LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if (view == null) {
                view = mInflater.inflate(R.layout.ma_mosque_cell, viewGroup, false);
                holder = new PrayerTimeAdapter.ViewHolder();
                holder.textViewName = view.findViewById(R.id.textViewName);
                holder.textViewTime = view.findViewById(R.id.textViewTime);
                holder.buttonReminder = view.findViewById(R.id.buttonReminder);
                // The fragment handles taps on this button and picks them out in onClick by the
                // button's id.
                InstrumentationCallbacks.setOnClickListenerCalled(holder.buttonReminder, PrayerTimeVC.this);
                view.setTag(holder);
            } else {
                holder = (PrayerTimeAdapter.ViewHolder) view.getTag();
            }

            InfoCellBO item = (InfoCellBO) getItem(position);
            holder.textViewName.setText(item.getTitle());
            holder.textViewTime.setText(item.getDescription());
            // The row position travels on the button so onClick knows which prayer was tapped.
            holder.buttonReminder.setTag(position);

            // The sunrise row is found by comparing the title with the localized sunrise string,
            // and its reminder button is hidden.
            if (item.getTitle().equalsIgnoreCase(getString(R.string.sunrise))) {
                holder.buttonReminder.setVisibility(View.INVISIBLE);
            }
            PrayerInfo pInfo = prayerInfo.get(position);
            // A reference comparison: nextDate is one of the Date objects collected from
            // prayerInfo, so only the next prayer's row is drawn bold in the secondary colour.
            if (pInfo.getDate() == nextDate) {
                holder.textViewName.setTextColor(ColorUtils.getSecondaryColor(getActivity()));
                holder.textViewTime.setTextColor(ColorUtils.getSecondaryColor(getActivity()));
                holder.textViewName.setTypeface(null, Typeface.BOLD);
                holder.textViewTime.setTypeface(null, Typeface.BOLD);
            } else {
                holder.textViewName.setTextColor(getResources().getColor(R.color.mid_grey));
                holder.textViewTime.setTextColor(getResources().getColor(R.color.mid_grey));
                holder.textViewName.setTypeface(null, Typeface.NORMAL);
                holder.textViewTime.setTypeface(null, Typeface.NORMAL);
            }

            // The icon reflects the preference flag saved under the prayer's key, which
            // setAlarmPreferences and the delete paths write.
            boolean isReminderSet = AppPreferences.getInstance(getActivity()).getBoolean(pInfo.getKey());
            if (!isReminderSet) {
                holder.buttonReminder.setImageDrawable(getResources().getDrawable(R.drawable.reminder));
            } else {
                holder.buttonReminder.setImageDrawable(getResources().getDrawable(R.drawable.reminder_selected));
            }
            // Each bound button is passed to the configuration check for the reminder action.
            Config.checkActionForView(getActivity(), EVENT_PRAYER_TIMING_REMINDER, holder.buttonReminder);
            return view;
        }


        private class ViewHolder {
            TextView textViewName;
            TextView textViewTime;
            ImageButton buttonReminder;
        }
    }


    /**
     * Six pages, one per prayer, each built fresh from prayerInfo.
     */
    public class PrayerTimePageAdapter extends FragmentStatePagerAdapter {

        public PrayerTimePageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Every page gets the shared next and current dates; only the page whose prayer date
            // is nextDate shows a countdown.
            PrayerTimeFragmentView detailPageFragment = new PrayerTimeFragmentView(prayerInfo.get(position), nextDate, currentDate);
            return detailPageFragment;
        }

        @Override
        public int getCount() {
            // Fixed at six to match the size of prayerInfo.
            return 6;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reports every page as changed, so notifyDataSetChanged discards and rebuilds all
            // pages with the latest data instead of keeping the old fragments.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            super.destroyItem(container, position, object);
        }
    }

    /**
     * Keeps the list's checked row in step when the user swipes the pager; the other two callbacks
     * do nothing.
     */
    ViewPager.OnPageChangeListener pageChangedListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            listView.setItemChecked(position, true);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * One pager page showing the background, icon, name and time of a single prayer, plus a live
     * countdown when it is the next prayer.
     */
    public static class PrayerTimeFragmentView extends Fragment {
        PrayerInfo info;
        Date currentDate;
        Date nextDate;
        // The countdown of the next prayer's page, cancelled with the page's view.
        Timer t;


        public PrayerTimeFragmentView(PrayerInfo info, Date nextDate, Date currentDate) {
            this.info = info;
            this.nextDate = nextDate;
            this.currentDate = currentDate;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.ma_prayertime_view, container, false);

            final Handler handler = new Handler(Looper.getMainLooper());
            TextView textViewNextPrayer = view.findViewById(R.id.textViewNextPrayer);
            TextView textViewPrayerName = view.findViewById(R.id.textViewPrayerName);
            TextView textViewTime = view.findViewById(R.id.textViewTime);
            TextView textViewAMPM = view.findViewById(R.id.textViewAMPM);
            TextView textViewTimeRemaining = view.findViewById(R.id.textViewTimeRemaining);
            ImageView imageView = view.findViewById(R.id.imageView);
            DSGImageLoader.displayLocalImage(getActivity(), info.getBackgroundImage(), imageView);
            int resource = Common.getImageId(getActivity(), info.getIconImage());
            // A result of -1 means no drawable was found, so the name is shown without an icon.
            if (resource != -1) {
                textViewPrayerName.setCompoundDrawablesWithIntrinsicBounds(resource, 0, 0, 0);
            }
            textViewPrayerName.setText(info.getName());
            textViewAMPM.setText(info.getDateFormat());
            // Reparses the "hh:mm a" time and keeps only hours and minutes, so "03:45 PM" shows as
            // "03:45"; the AM/PM part goes in its own view from getDateFormat.
            Date dateTime = ae.gov.telvetro.mpay.utils.Utils.parseDate(info.getTime(), "hh:mm a");
            String formattedTime = ae.gov.telvetro.mpay.utils.Utils.formatDate(dateTime, "hh:mm");

            textViewTime.setText(formattedTime);

            // A reference comparison, as in the list adapter: pages for every other prayer hide
            // the countdown views.
            if (nextDate != info.getDate()) {
                textViewNextPrayer.setVisibility(View.GONE);
                textViewTimeRemaining.setVisibility(View.GONE);


            } else {
                textViewNextPrayer.setVisibility(View.VISIBLE);
                textViewTimeRemaining.setVisibility(View.VISIBLE);

                // The first text is set here, before the timer's first tick. It splits the gap
                // into whole hours plus leftover minutes and seconds. Example: 4,935,000 ms is
                // 4935 s and 82 min, which gives 1 hour, 22 minutes and 15 seconds.
                long timeDiff = DateUtil.getTimeDifferenceInMilliSeconds(nextDate, currentDate);
                long sec = TimeUnit.MILLISECONDS.toSeconds(timeDiff);
                long minutes = TimeUnit.SECONDS.toMinutes(sec);
                long hours = TimeUnit.MINUTES.toHours(minutes);
                int minutesF = (int) minutes % 60;
                int secondsF = (int) (sec % 60);
                textViewTimeRemaining.setText(getActivity().getString(R.string.STRING_FORMAT_IN_X_HOURS
                        , hours, minutesF, secondsF));
                // The timer runs on its own thread, so each tick only posts the update to the
                // main-thread handler, where the views may be touched.
                t = new Timer();


                // Refreshes the countdown every second until the next prayer is reached
                final Runnable runableCode = new Runnable() {
                    @Override
                    public void run() {
                        // Recomputes now the same way getSortedDatePrayers does, so the gap is
                        // measured between the same kind of time-of-day dates.
                        currentDate = ae.gov.telvetro.mpay.utils.Utils.parseDate(ae.gov.telvetro.mpay.utils.Utils.formatDate(new Date(), "hh:mm:ss a"),
                                "hh:mm:ss a");
                        currentDate = PrayerTime.formatDate(currentDate);
                        long timeDiff = DateUtil.getTimeDifferenceInMilliSeconds(nextDate, currentDate);
                        long sec = TimeUnit.MILLISECONDS.toSeconds(timeDiff);
                        long minutes = TimeUnit.SECONDS.toMinutes(sec);
                        long hours = TimeUnit.MINUTES.toHours(minutes);


                        int minutesF = (int) minutes % 60;
                        int secondsF = (int) (sec % 60);
                        // Stops once no whole second is left or the gap has gone negative, then
                        // hides the countdown views.
                        if (minutesF <= 0 && secondsF <= 0 && hours <= 0) {
                            t.cancel();
                            textViewNextPrayer.setVisibility(View.GONE);
                            textViewTimeRemaining.setVisibility(View.GONE);
                        } else {
                            // A tick can still arrive after the page has left its activity; the
                            // text update is skipped then.
                            if (getActivity() != null) {
                                String time = getActivity().getString(R.string.STRING_FORMAT_IN_X_HOURS
                                        , hours, minutesF, secondsF);
                                textViewTimeRemaining.setText(time);
                            }
                        }


                    }
                };
                // The first tick runs at once, then one every 1000 ms.
                t.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        handler.post(runableCode);
                    }
                }, 0, 1 * 1000);
            }

            return view;
        }

        @Override
        public void onDestroyView() {
            // onCreateView starts a new countdown when the page is rebuilt.
            if (t != null) t.cancel();
            super.onDestroyView();
        }
    }


    /**
     * Schedules the alarm and raises the preference flag that drives the row's reminder icon. A
     * repeating choice uses setAlarm; a one-time choice uses setOnetimeTimer and also passes the
     * prayer key. Both receive the prayer's time in milliseconds, its id, and notification text
     * that mPrayerManager builds from the prayer name and the city.
     */
    private void setAlarmPreferences(PrayerInfo info, boolean isRepeat) {
        // Null until a reminder button has been tapped; otherwise the last tapped button switches
        // to the selected icon.
        if (selectedButton != null)
            selectedButton.setImageDrawable(getResources().getDrawable(R.drawable.reminder_selected));

        if (isRepeat) {
            alarm.setAlarm(getActivity(), mPrayerManager.getNotificationCity(info.getName()
                    , mPrayerManager.getCity()), info.getTimeInMillies(), info.getPrayerId());

        } else {
            alarm.setOnetimeTimer(getActivity(), mPrayerManager.getNotificationCity(info.getName()
                    , mPrayerManager.getCity()), info.getTimeInMillies(), info.getPrayerId(), info.getKey());
        }
        AppPreferences.getInstance(getActivity()).saveBoolean(info.getKey(), true);
    }

    /**
     * Guests have no server copy, so the icon, the alarm and the flag are reset at once. For
     * signed-in users the server record is deleted by the id stored on the PrayerInfo. Local state
     * is reset only on a non-null reply, and a failure leaves everything as it was.
     */
    private void deletePrayAlarm(final PrayerInfo info, final ImageButton button) {
        if (MdubaiCache.getInstance().isGuestLogin(getActivity())) {
            button.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.reminder));
            // removeAlarm cancels the prayer at selectedPosition, which onClick set to this prayer
            // just before the call.
            removeAlarm();
            AppPreferences.getInstance(getActivity()).saveBoolean(info.getKey(), false);
            return;
        }


        showWaitingDialog();
        business.deletePrayerData(info.getId(), new SDGResponseCallback<String>() {
            @Override
            public void onResponse(SDGResponse<String> data) {
                if (isAdded() && getActivity() != null) {
                    if (data != null) {
                        button.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.reminder));
                        removeAlarm();
                        AppPreferences.getInstance(getActivity()).saveBoolean(info.getKey(), false);
                    }
                    hideWaitingDialog();
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                if (isAdded() && getActivity() != null) {
                    hideWaitingDialog();
                }
            }
        });
    }

    /**
     * Applies the menu choice to the prayer at selectedPosition. Guests get a local alarm only.
     * Signed-in users first save the reminder on the server, and the alarm is set once the reply
     * returns the new record's id, which deletePrayAlarm needs later. The log event is sent as
     * soon as the request is made, whatever its outcome.
     */
    private void setAlarm(final boolean isRepeat) {
        PrayerInfo prayerInfoItem = prayerInfo.get(selectedPosition);
        prayerInfoItem.setIsRepeat(isRepeat);

        if (MdubaiCache.getInstance().isGuestLogin(getActivity())) {
            setAlarmPreferences(prayerInfoItem, isRepeat);
        } else {
            showWaitingDialog();
            // The id is cleared before sending, so the request carries no earlier record id.
            prayerInfoItem.setId(null);
            business.addPrayerReminder(prayerInfoItem, new SDGResponseCallback<Integer>() {
                @Override
                public void onResponse(SDGResponse<Integer> response) {
                    hideWaitingDialog();
                    if (!isAdded() || getActivity() == null) return;
                    // selectedPosition is read again when the reply arrives.
                    PrayerInfo prayerInfoItem = prayerInfo.get(selectedPosition);
                    prayerInfoItem.setId(response.body());
                    prayerInfo.set(selectedPosition, prayerInfoItem);
                    setAlarmPreferences(prayerInfoItem, isRepeat);
                }

                @Override
                public void onFailure(SDGResponseError error) {
                    if (getActivity() != null && isAdded()) {
                        // A failure shows the error through PrayerTimeErrorHandler, whose message
                        // is the alarm-service failure string; no alarm or flag is set.
                        error.handleError(getActivity(), new PrayerTimeErrorHandler(error));
                    }
                    hideWaitingDialog();
                }
            });
        }
        ApplicationLogs.logEvent("prayer_time_alarm_reminder_activated",
                prayerInfoItem.getName(), "None");
    }


    /**
     * Supplies a fixed display message for failed reminder saves.
     */
    private class PrayerTimeErrorHandler implements ErrorMessageHandler {
        private SDGResponseError error;

        public PrayerTimeErrorHandler(SDGResponseError error) {
            this.error = error;
        }

        @Override
        public String getDisplayMessage() {
            return getString(R.string.err_alarm_service_failed);
        }
    }


    /**
     * Cancels the local alarm for the prayer at selectedPosition and leaves the preference flag to
     * the caller.
     */
    private void removeAlarm() {
        PrayerInfo prayerInfoItem = prayerInfo.get(selectedPosition);
        alarm.cancelAlarm(getActivity(), prayerInfoItem.getPrayerId());
    }


    @Override
    public void onClick(View v) {
        // The base class can veto any tap first; after that only reminder buttons are handled.
        if (!super.onClickView(v)) {
            return;
        }
        if (v.getId() == R.id.buttonReminder) {

            if (!Config.checkActionForView(getActivity(), EVENT_PRAYER_TIMING_REMINDER, null)) {
                return;
            }
            ImageButton button = (ImageButton) v;
            selectedPosition = (int) v.getTag();
            PrayerInfo prayerInfoItem = prayerInfo.get(selectedPosition);
            // The saved flag decides the action: with no reminder the choice menu opens, and an
            // existing reminder is deleted directly.
            boolean isAlarmSet = AppPreferences.getInstance(getActivity()).getBoolean(prayerInfoItem.getKey());

            if (!isAlarmSet) {
                selectedButton = button;
                // The button is registered only while the menu is shown, so it is not left
                // registered afterwards.
                registerForContextMenu(v);
                v.showContextMenu();
                unregisterForContextMenu(v);
            } else {
                deletePrayAlarm(prayerInfoItem, button);
            }
        }
    }

    @Override
    public int getLayoutId() {
        // The layout resource reported to the base fragment.
        return R.layout.ma_prayertime_vc;
    }
}
