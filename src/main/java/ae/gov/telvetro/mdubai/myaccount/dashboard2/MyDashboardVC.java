/*
 * Lays out the user's enabled dashboard widgets on a free-form canvas, lets the user drag them to
 * reorder, and routes a tap on a widget to its service screen. Settings load once after the first
 * layout pass, then showMyDashboard builds, sorts and places the widgets. Placement is a
 * left-to-right flow that wraps rows, using the shared cursor fields x, y and lastHeight; both
 * updateDashboardLayout and updateLayout reset them before use. Drag reordering swaps entries in
 * allWidgets, re-flows the widgets and saves the new order. Returning to the screen re-applies the
 * saved settings by adding, reloading or removing widgets.
 */
package ae.gov.telvetro.mdubai.myaccount.dashboard2;

import ae.gov.telvetro.communication.FragmentMessages;
import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.appbase.payment.PaymentsUtil;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mdubai.myaccount.dashboard.Utils;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.DashboardSettingsManager;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.controllers.DashboardSettingsVC;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.DashboardSettings;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.WidgetSettingModel;
import ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.WIDGETS;
import ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.detailview.DetailView;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.OnWidgetClickListener;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.OnWidgetFrameUpdate;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.OnWidgetLayoutListener;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.expired.WidgetExpired;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.expiring.WidgetExpiring;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.flights.WidgetFlights;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.nol.WidgetNol;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.notifications.WidgetNotifications;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.notifications.models.NotificationModel;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.payment.PayWidget;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.prayer.WidgetPrayer;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.salik.WidgetSalik;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.transactions.WidgetTransactions;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.vaccination.WidgetVaccination;
import ae.gov.telvetro.mpay.control.ServiceMapper;
import ae.gov.telvetro.mpay.control.transaction.TransactionHistoryFragment;
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;
import ae.gov.telvetro.utils.MdubaiCache;
import ae.gov.telvetro.utils.MpayMapper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.ixdemex.mdubai.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Registers itself as the touch listener of every widget view, so a drag can move any widget and
 * swap it with the one beneath the finger.
 */
public class MyDashboardVC extends MDubaiBaseFragment implements View.OnTouchListener{

    private static final String TAG = MyDashboardVC.class.getName();
    /**
     * Captured in onCreate. updateLayout reads resources through this field, while
     * updateDashboardLayout calls getActivity() instead.
     */
    private Activity activity;
    private DashboardSettingsManager settingsManager;
    private ViewGroup dashboardView;
    /**
     * Flow-layout cursor shared by both layout passes: x and y are the next free top-left
     * position, and lastHeight is the tallest widget in the current row.
     */
    private int x, y = 0;
    private int lastHeight = 0;

    /**
     * Created in createWidgets, so it stays null until settings have loaded. Its order is the
     * placement order for updateLayout and the order saved by saveSorting.
     */
    private List<BaseWidget> allWidgets;

    /**
     * Home slot of the widget being dragged. It is recorded on ACTION_DOWN and moved to the
     * swapped widget's old position on each swap; on release the dragged view animates back to it.
     */
    private float vx;
    private float vy;
    /**
     * Last widget swapped during a drag. It is set in onTouch and is not cleared afterwards, so
     * every later release re-flows the layout.
     */
    private BaseWidget touchedWidget;

    /**
     * Turned on by a long click and off on ACTION_UP or ACTION_CANCEL. While false, onTouch only
     * records start positions and lets the events pass through.
     */
    private boolean enableDragging = false;
    /**
     * Guards onViewDidAppear so it does not save or reload before the first load has finished.
     */
    private boolean isSettingsLoaded = false;

    /**
     * Kept as fields because widgetClickListener asks these four widgets about their state
     * (isAccountsEmpty, isNotEmpty, getData) when they are tapped.
     */
    private WidgetNol widgetNol;
    private WidgetSalik widgetSalik;
    private WidgetExpired widgetExpired;
    private WidgetExpiring widgetExpiring;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // Created once per fragment instance. loadUserSettings, reloadDashboard, toggleSettings
        // and the drag code all share this manager.
        settingsManager = new DashboardSettingsManager(activity);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dashboardView = view.findViewById(R.id.dashboardView);
        // Settings are loaded only after the first global layout, so dashboardView already has a
        // measured width when the flow layout compares widget widths against it.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself straight away; otherwise every later layout pass
                // would reload the settings and rebuild all widgets.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                loadUserSettings();
            }
        });
        view.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
        setTitle(getString(R.string.dashboard));
        // These activity messages are sent about 100 ms after creation and only while the activity
        // is still alive.
        new Handler().postDelayed(() -> {
            if (activity != null && !activity.isFinishing()) {
                hideButtonBack();
                sendMessageToActivity(FragmentMessages.HIDE_PROFILE_PIC);
                sendMessageToActivity(FragmentMessages.SHOW_APP_BAR);
            }
        }, 100);
    }

    private void loadUserSettings() {
        // The manager reports back through this Handler. Only message.what == 1 counts as loaded;
        // any other message is consumed and ignored.
        settingsManager.loadSettings(new Handler(message -> {
            if (message.what == 1) {
                isSettingsLoaded = true;
                // The callback can arrive after the fragment has been detached; in that case the
                // flag is still set but no widgets are built.
                if (getActivity() != null) {
                    showMyDashboard();
                }
            }
            return true;
        }));
    }

    @Override
    public void onViewDidAppear() {
        super.onViewDidAppear();
        hideButtonBack();
        // Before the first load there are no widgets or settings to apply. After it, the current
        // settings are saved and then diffed against the live widgets.
        if (isSettingsLoaded) {
            settingsManager.saveSettings();
            reloadDashboard();
        }
    }

    @Override
    public void onViewWillAppear() {
        super.onViewWillAppear();
        sendMessageToActivity(FragmentMessages.HIDE_PROFILE_PIC);

    }

    @Override
    public void onViewWillDisappear() {
        super.onViewWillDisappear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // allWidgets is null if the view was destroyed before the settings finished loading.
        if(allWidgets != null) {
            for (BaseWidget widget : allWidgets) {
                widget.onDestroy();
            }
        }
        // NotificationManger is a per-activity singleton here; clearing it on destroy and on
        // reload stops stale notification data from carrying over.
        NotificationManger.getInstance(getActivity()).clear();
    }

    private void reloadDashboard() {
        NotificationManger.getInstance(getActivity()).clear();
        // Walks the settings rather than the widgets, so each setting decides between three
        // outcomes: remove an existing widget that is now disabled, reload an existing enabled
        // one, or add one that was just enabled.
        for (WidgetSettingModel widgetSetting : settingsManager.getSettings().getWidgetsSettings()) {
            WIDGETS id = WIDGETS.getWidget(widgetSetting.getWidgetID());
            BaseWidget view = getWidgetViewForWidget(id);
            if (view != null) {
                if (!widgetSetting.isEnabled()) {
                    // removeWidget drops the widget from allWidgets first. The updateLayout call
                    // below therefore never matches it and only re-flows the widgets that remain.
                    removeWidget(view);
                    updateLayout(view, view.getView().getWidth(), view.getView().getHeight());
                } else {
                    view.reload();
                }
            } else {
                if (widgetSetting.isEnabled()) {
                    addWidget(id);
                }
            }
        }
    }

    private void addWidget(WIDGETS id) {
        // createWidget appends to allWidgets; sorting straight afterwards moves the new widget to
        // its sortID position before any re-flow.
        BaseWidget widget = createWidget(id, settingsManager.getSettings().getWidgetForID(id));
        sortWidgets();
        // New widgets re-flow the whole dashboard whenever they report a size. The widgets built
        // in updateDashboardLayout instead use the incremental cursor.
        widget.setOnWidgetLayoutListener(new OnWidgetLayoutListener() {
            @Override
            public void onWidgetLayoutListener(BaseWidget widget, int width, int height) {
                updateLayout(widget, width, height);
            }
        });
        dashboardView.addView(widget.getView());
    }

    private void removeWidget(BaseWidget widget) {
        allWidgets.remove(widget);
        dashboardView.removeView(widget.getView());
    }

    /**
     * Linear search by enum identity; returns null when no live widget has this id, which
     * reloadDashboard reads as "not yet added".
     */
    private BaseWidget getWidgetViewForWidget(WIDGETS id) {
        for (BaseWidget layout : allWidgets) {
            if (layout.getWidgetId() == id)
                return layout;
        }
        return null;
    }

    private void showMyDashboard() {
        // Build, sort by sortID, then attach views. Layout listeners must be in place before the
        // widgets report their sizes.
        createWidgets();
        sortWidgets();
        updateDashboardLayout();
    }

    private void createWidgets() {
        allWidgets = new ArrayList<>();
        DashboardSettings settings = this.settingsManager.getSettings();
        // Iterates the enum, not the settings list, so a widget with no setting model or a
        // disabled one is skipped. The enum order is only the creation order; sortWidgets fixes
        // the display order.
        for (WIDGETS id : WIDGETS.values()) {
            WidgetSettingModel model = settings.getWidgetForID(id);
            if (model != null && model.isEnabled()) {
                createWidget(id, model);
            }
        }
    }

    private BaseWidget createWidget(WIDGETS id, WidgetSettingModel model) {
        BaseWidget layout = null;
        // Only the Salik and Nol widgets receive this weak reference (plus the fragment); the
        // others get the activity directly.
        WeakReference<Activity> activity = new WeakReference<>(getActivity());

        switch (id) {
            case WIDGET_SALIK:
                widgetSalik = WidgetSalik.createWidget(activity, model, frameUpdateListener, widgetClickListener, this);
                layout = widgetSalik;
                break;
            case WIDGET_NOL:
                widgetNol = WidgetNol.createWidget(activity, model, frameUpdateListener, widgetClickListener, this);
                layout = widgetNol;
                break;
            case WIDGET_EXPIRED:
                widgetExpired = WidgetExpired.createWidget(getActivity(), model, frameUpdateListener, widgetClickListener);
                layout = widgetExpired;
                break;
            case WIDGET_EXPIRING_SOON:
                widgetExpiring = WidgetExpiring.createWidget(getActivity(), model, frameUpdateListener, widgetClickListener);
                layout = widgetExpiring;
                break;
            case WIDGET_WATCHLIST:
                layout = WidgetFlights.createWidget(getActivity(), model, frameUpdateListener, widgetClickListener);
                break;
            case WIDGET_PAY_ALL:
                layout = PayWidget.createWidget(getActivity(), model, frameUpdateListener, widgetClickListener);
                break;
            case WIDGET_APPOINTMENTS:
                layout = WidgetVaccination.createWidget(getActivity(), model, frameUpdateListener, widgetClickListener);
                break;
            case WIDGET_PRAYER_TIMINGS:
                layout = WidgetPrayer.createWidget(getActivity(), model, frameUpdateListener, widgetClickListener);
                break;
            case WIDGET_NOTIFICATIONS:
                layout = WidgetNotifications.createWidget(getActivity(), model, frameUpdateListener, widgetClickListener, this);
                break;
            case WIDGET_TRANSACTIONS:
                layout = WidgetTransactions.createWidget(getActivity(), model, frameUpdateListener, widgetClickListener);
                break;
        }

        // Every widget view forwards its touches to onTouch, which records the start position even
        // while dragging is off.
        layout.getView().setOnTouchListener(this);
        layout.getView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                enableDragging = true;
                v.animate().scaleX(1.1f).scaleY(1.1f).setDuration(200).start();
                // Returning false leaves the long press unconsumed. From now on enableDragging
                // makes onTouch take over the gesture, and the 1.1 scale marks the widget as
                // lifted.
                return false;
            }
        });

        allWidgets.add(layout);
        return layout;
    }

    private void updateDashboardLayout() {
        ViewGroup.LayoutParams layoutParams = dashboardView.getLayoutParams();
        // Height starts at zero; each placed widget only raises it, so the final height matches
        // the lowest widget bottom.
        layoutParams.height = 0;
        dashboardView.setLayoutParams(layoutParams);
        final int GAP = (int)getActivity().getResources().getDimension(ae.gov.telvetro.R.dimen.spacing_1x);
        y = GAP;
        x = GAP;
        lastHeight = 0;

        // Views are re-added in allWidgets order, which sets their drawing order; placement itself
        // happens later in each widget's layout callback.
        dashboardView.removeAllViews();
        for (BaseWidget widget : allWidgets) {
            dashboardView.addView(widget.getView());
            // Widgets are placed in the order their callbacks fire, each taking the next cursor
            // position, not in list order.
            widget.setOnWidgetLayoutListener(new OnWidgetLayoutListener() {
                @Override
                public void onWidgetLayoutListener(BaseWidget widget, int width, int height) {
                        Log.d(TAG, "width=" + dashboardView.getWidth() + ", viewWidth=" + width);
                        View view = widget.getView();
                        // Wraps to a new row when the widget would overflow the canvas width. The
                        // next row starts one gap below the tallest widget of the row just
                        // finished.
                        if (x + width > dashboardView.getWidth()) {
                            x = GAP;
                            y = y + lastHeight + GAP;
                        }

                        view.animate().setDuration(200).translationX(x).translationY(y).start();
                        // x == GAP means this widget starts a row, so it resets the row height;
                        // any later widget in the row can only raise it.
                        if (x == GAP) {
                            lastHeight = height;
                        } else {
                            lastHeight = Math.max(lastHeight, height);
                        }
                        x = x + width + GAP;
                        ViewGroup.LayoutParams layoutParams = dashboardView.getLayoutParams();
                        // Every report raises the height to the bottom of the widget just placed
                        // if that is lower than the current height.
                        layoutParams.height = Math.max(layoutParams.height, y + height + GAP);
                        dashboardView.setLayoutParams(layoutParams);
                }
            });
        }
    }

    private void sortWidgets() {
        // Ascending by the sortID from each widget's settings. Collections.sort is stable, so
        // widgets with equal sortIDs keep their current relative order.
        Collections.sort(allWidgets, new Comparator<BaseWidget>() {
            @Override
            public int compare(BaseWidget o1, BaseWidget o2) {
                return Integer.compare(o1.getWidgetSettings().getSortID(), o2.getWidgetSettings().getSortID());
            }
        });
    }

    /**
     * Re-flows every widget in list order from the top-left. bWidget is measured with the size
     * passed in, because its view may not yet show that size. Example with canvas width 1000, GAP
     * 16 and three widgets of width 480 and heights 200, 300, 100: the first goes to (16,16) with
     * x becoming 512; the second fits because 992 ≤ 1000, goes to (512,16) and lifts lastHeight to
     * 300, so x becomes 1008; the third wraps to (16,332), and the canvas height ends at 448.
     */
    private void updateLayout(BaseWidget bWidget, int bWidth, int bHeight) {
        ViewGroup.LayoutParams layoutParams = dashboardView.getLayoutParams();
        // Reset to zero before the loop; the loop below only ever raises the height, so without
        // the reset a shrinking layout would keep its old height.
        layoutParams.height = 0;
        dashboardView.setLayoutParams(layoutParams);
        final int GAP = (int)activity.getResources().getDimension(ae.gov.telvetro.R.dimen.spacing_1x);
        y = GAP;
        x = GAP;
        lastHeight = 0;

        for (BaseWidget widget : allWidgets) {
            View view = widget.getView();
            int width, height;
            // Identity comparison, so only the widget that reported the change uses the supplied
            // size.
            if (widget == bWidget) {
                width = bWidth;
                height = bHeight;
            } else {
                width = widget.getView().getWidth();
                height = widget.getView().getHeight();
            }
            Log.d(TAG, "width=" + dashboardView.getWidth() + ", viewWidth=" + width);
            // Same wrapping rule as in updateDashboardLayout, so both passes give the same
            // positions for the same sizes.
            if (x + width > dashboardView.getWidth()) {
                x = GAP;
                y = y + lastHeight + GAP;
            }

            view.animate().setDuration(200).translationX(x).translationY(y).start();
            if (x == GAP) {
                lastHeight = height;
            } else {
                lastHeight = Math.max(lastHeight, height);
            }
            x = x + width + GAP;
            ViewGroup.LayoutParams layoutParams2 = dashboardView.getLayoutParams();
            layoutParams2.height = Math.max(layoutParams2.height, y + height + GAP);
            dashboardView.setLayoutParams(layoutParams2);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Log.d(TAG, "" + event.getAction());

        // Outside a drag, ACTION_DOWN stores the view's position and the offset between view and
        // finger. These must be in place before a long click turns dragging on, since later moves
        // use them.
        if (!enableDragging) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                vx = view.getX();
                vy = view.getY();
                dX = view.getX() - event.getRawX();
                dY = view.getY() - event.getRawY();

                // Brought to the front so that, if a drag follows, the moving widget draws above
                // the others.
                dashboardView.bringChildToFront(view);
            }
            // Returning false lets normal click and long-click handling run.
            return false;
        }

        // Stops a scrolling parent from stealing the gesture while the widget follows the finger.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                break;
            case MotionEvent.ACTION_MOVE:
                // Moves the view so it keeps the same offset from the finger it had at
                // ACTION_DOWN; a zero duration makes it track without lag.
                view.animate().x(event.getRawX() + dX).y(event.getRawY() + dY).setDuration(0).start();
                touchMoves++;
                // A swap is tried only after more than 15 move events since the last swap, which
                // limits how often widgets trade places.
                if (touchMoves > 15) {
                    // The probe point is the view's new left/top plus the touch position inside
                    // the view, which gives the finger's position in the parent's coordinates.
                    BaseWidget touchedWidget = getTouchedWidget(event.getRawX() + dX + event.getX(), event.getRawY() + dY + event.getY(), view);
                    if (touchedWidget != null) {
                        int index = allWidgets.indexOf(touchedWidget);
                        int viewIndex = getIndexOfView(view);
                        // Swaps the two list entries so the saved order and the next re-flow
                        // follow the drag.
                        Collections.swap(allWidgets, viewIndex, index);
                        BaseWidget widget1 = allWidgets.get(viewIndex);
                        BaseWidget widget2 = allWidgets.get(index);
                        // With equal sortIDs the saved order could not tell the two widgets apart.
                        // In that case every setting gets a distinct value, 10, 20, 30 and so on
                        // in settings-list order.
                        if (widget1.getWidgetSettings().getSortID() == widget2.getWidgetSettings().getSortID()) {
                            int sortID = 10;
                            for (WidgetSettingModel setting : settingsManager.getSettings().getWidgetsSettings()) {
                                setting.setSortID(sortID);
                                sortID += 10;
                            }
                        }
                        float x = touchedWidget.getView().getX();
                        float y = touchedWidget.getView().getY();

                        // The widget under the finger takes the dragged widget's home slot, and
                        // that widget's old position becomes the new home slot.
                        touchedWidget.getView().animate().x(vx).y(vy).setDuration(200).start();

                        vx = x;
                        vy = y;
                        touchMoves = 0;
                        // Stored in the field for the release handler, because the local variable
                        // above shadows it.
                        this.touchedWidget = touchedWidget;
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Ends the drag and returns touch interception to the parent.
                enableDragging  = false;
                view.getParent().requestDisallowInterceptTouchEvent(false);
                // Drops the widget into its home slot and undoes the lift scale.
                view.animate().x(vx).y(vy).scaleX(1.0f).scaleY(1.0f).setDuration(200).start();
                if (touchedWidget != null) {
                    // Re-flows from list order so positions that the animations above only
                    // approximated match the real flow layout.
                    updateLayout(touchedWidget, touchedWidget.getView().getWidth(), touchedWidget.getView().getHeight());
                }
                // Persists the order on every release, even when no swap happened.
                settingsManager.saveSorting(allWidgets);
                break;
        }

        // During a drag every event is consumed, so no click fires when the finger lifts.
        return true;
    }

    /**
     * Returns the first widget in list order whose view contains the point, skipping the dragged
     * view itself; null if none does.
     */
    private BaseWidget getTouchedWidget(float x, float y, View exclude) {
        for (BaseWidget view : allWidgets) {
            if (view.getView() != exclude) {
                if (Utils.containsPoint(x, y, view.getView())) {
                    return view;
                }
            }
        }
        return null;
    }

    /**
     * Matches on the enum's numeric value rather than on the enum constant.
     */
    private BaseWidget getWidgetForId(int id) {
        for (BaseWidget view : allWidgets) {
            if (view.getWidgetId().getValue() == id) {
                return view;
            }
        }
        return null;
    }

    /**
     * Finds the widget that owns this view and returns its list position, or -1 when no widget
     * owns it.
     */
    private int getIndexOfView(View view) {
        for (BaseWidget widget : allWidgets) {
            if (widget.getView() == view) {
                return allWidgets.indexOf(widget);
            }
        }

        return -1;
    }

    /**
     * Offset from the finger's raw screen position to the view's position, set on ACTION_DOWN and
     * applied on each move.
     */
    private float dX, dY;
    /**
     * Move events since the last swap; reset to zero after each swap.
     */
    private int touchMoves = 0;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu is cleared before inflating, so only the single settings item remains.
        menu.clear();
        inflater.inflate(R.menu.menu_text, menu);
        // A generic text item is reused as the settings button by giving it an icon and a title.
        MenuItem menuItem = menu.findItem(ae.gov.telvetro.R.id.text);
        menuItem.setIcon(R.drawable.ic_settings);
        menuItem.setTitle(R.string.dashboard_settings_btn_desc);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ae.gov.telvetro.R.id.text) {
            toggleSettings();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void toggleSettings() {
        Bundle bundle = new Bundle();
        // Passes the current settings object to the settings screen. onViewDidAppear saves and
        // re-applies settings when this fragment shows again.
        bundle.putParcelable("settings", settingsManager.getSettings());
        bundle.putBoolean("isV2", false);
        gotoFragment(DashboardSettingsVC.class, bundle);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 is handled. Result 200 opens the transaction history, result 400
        // goes to the payment failure handler, and any other result is ignored.
        if(requestCode == 1000){
            if(resultCode == 200){
                logEvent("receipt", "transaction_history");
                getNavigationFragment().pushFragment(TransactionHistoryFragment.class, true);
            }else if(resultCode == 400){
                PaymentsUtil.handlePaymentFailure(getActivity(), data);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.mydashboard_vc;
    }

    /**
     * A widget reports a new frame size; only the new width and height are used, to re-flow all
     * widgets.
     */
    OnWidgetFrameUpdate frameUpdateListener = new OnWidgetFrameUpdate() {
        @Override
        public void onFrameSizeUpdate(BaseWidget widget, int l, int t, int r, int b, int width, int height) {
            updateLayout(widget, width, height);
        }
    };

    /**
     * Routes a tap to the screen for that widget. Salik and Nol open a subscription form when
     * there are no accounts; the expired and expiring widgets open a detail view only when they
     * hold data.
     */
    OnWidgetClickListener widgetClickListener = new OnWidgetClickListener() {
        @Override
        public void onWidgetClick(BaseWidget widget) {
            switch (widget.getWidgetId()) {
                case WIDGET_SALIK:
                    // With no linked accounts the tap leads to adding one.
                    // MdubaiCache.checkGuestUser is asked first, and the form opens only when it
                    // returns false.
                    if (widgetSalik.isAccountsEmpty()){
                        if(!MdubaiCache.checkGuestUser(getActivity(),true)){
                            String spName = MpayMapper.getSPName(SERVICE_TYPE.SERVICE_ID_SALIK.getValue());
                            ServiceProvider sp = MdubaiCache.getInstance().getSpList().get(spName);
                            Bundle bundle = new Bundle();
                            bundle.putString("serviceId", "1");
                            bundle.putString("serviceCode", "RTASALIK");
                            bundle.putBoolean("addMode", true);
                            bundle.putBoolean("pushNotification", false);
                            bundle.putBoolean("showNotification", false);
                            bundle.putParcelable("currentSp", sp);
                            // The subscription form class is looked up from the same service code
                            // that the bundle carries.
                            Class targetSubscriptionForm = ServiceMapper.getSubscriptionForm("RTASALIK");
                            getNavigationFragment().pushFragment(targetSubscriptionForm, bundle);
                        }
                    }else{
                        ServicesManager.showControllerForService(SERVICE_TYPE.SERVICE_ID_SALIK, (MDubaiTabActivity) getActivity(), "dashboard");
                    }
                    break;
                case WIDGET_NOL:
                    // Same flow as Salik, but with Nol's service id, code and service provider.
                    if (widgetNol.isAccountsEmpty()) {
                        // Show Nol subscription
                        if (!MdubaiCache.checkGuestUser(getActivity(),true)) {
                            String spName = MpayMapper.getSPName(SERVICE_TYPE.SERVICE_ID_NOL.getValue());
                            ServiceProvider sp = MdubaiCache.getInstance().getSpList().get(spName);
                            Bundle bundle = new Bundle();
                            bundle.putString("serviceId", "5");
                            bundle.putString("serviceCode", "RTANOL");
                            bundle.putBoolean("addMode", true);
                            bundle.putBoolean("pushNotification", false);
                            bundle.putBoolean("showNotification", false);
                            bundle.putParcelable("currentSp", sp);
                            Class targetSubscriptionForm = ServiceMapper.getSubscriptionForm("RTANOL");
                            getNavigationFragment().pushFragment(targetSubscriptionForm, bundle);
                        }

                    } else {
                        // Show transport card list
                        ServicesManager.showControllerForService(SERVICE_TYPE.SERVICE_ID_NOL, (MDubaiTabActivity) getActivity(), "dashboard");
                    }
                    break;
                case WIDGET_PRAYER_TIMINGS:
                    ServicesManager.showControllerForService(SERVICE_TYPE.SERVICE_ID_PRAYER_MOSQUE, (MDubaiTabActivity) getActivity(), "dashboard");
                    break;
                case WIDGET_APPOINTMENTS:
                    ServicesManager.showControllerForService(SERVICE_TYPE.SERVICE_ID_VACCINATION_PLAN, (MDubaiTabActivity) getActivity(), "dashboard");
                    break;
                case WIDGET_WATCHLIST:
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("SHOW_WATCHLIST", true);
                    ServicesManager.showControllerForService(SERVICE_TYPE.SERVICE_ID_FLIGHT_INFO, (MDubaiTabActivity) getActivity(), bundle, "dashboard");
                    break;
                case WIDGET_PAY_ALL:
                    ServicesManager.showControllerForService(SERVICE_TYPE.SERVICE_ID_PAY_ALL_BILLS, (MDubaiTabActivity) getActivity(), null, "dashboard");
                    break;
                case WIDGET_EXPIRED:
                    // The detail view receives the widget's data grouped by notification type,
                    // plus a view type that tells expired items from expiring ones.
                    if (widgetExpired.isNotEmpty()) {
                        HashMap<NotificationType, List<NotificationModel>> data = widgetExpired.getData();
                        DetailView detailView = new DetailView();
                        Bundle args = new Bundle();
                        args.putSerializable("data",data );
                        args.putSerializable("viewType", DetailView.VIEW_TYPE.EXPIRED_ITEMS);
                        detailView.setArguments(args);
                        getNavigationFragment().pushFragment(detailView, true);
                    }
                    break;
                case WIDGET_EXPIRING_SOON:
                    if (widgetExpiring.isNotEmpty()) {
                        HashMap<NotificationType, List<NotificationModel>> data = widgetExpiring.getData();
                        DetailView detailView = new DetailView();
                        Bundle args = new Bundle();
                        args.putSerializable("data",data );
                        args.putSerializable("viewType", DetailView.VIEW_TYPE.EXPIRING_SOON);
                        detailView.setArguments(args);
                        // Unlike the expired branch, this push passes no extra boolean flag.
                        getNavigationFragment().pushFragment(detailView);
                    }
                    break;
                case WIDGET_TRANSACTIONS:
                    gotoFragment(TransactionHistoryFragment.class);
                    break;
            }
        }
    };
}
