/*
 * Shows a filterable list of services under a toolbar search action and opens the chosen service's
 * description screen. setSearchView binds the menu's SearchView so that expanding it shows this
 * layout, typed text filters the SearchViewAdapter, and collapsing it hides the layout.
 * onFinishInflate loads the list, wires row clicks and registers two broadcast receivers. The list
 * is rebuilt from ServicesAccessLayer on inflate, each time the query field gains focus, and on
 * the SERVICES_UPDATED broadcast, while SERVICES_HIDE collapses the action and hides the view.
 * setSearchView must run before isOpen or close, which use the menu item and search view it
 * stores.
 */
package ae.gov.telvetro.mdubai.customviews;

import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.ServiceDescriptionVC;
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAccessLayer;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service;
import ae.gov.telvetro.utils.AppBarUtils;
import ae.gov.telvetro.utils.OnNotifyListener;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class SearchServicesView extends LinearLayout {

    /**
     * Text-selection handle drawables, tinted once in initDrawables and later injected into the
     * query field's editor by changeEditTextHandleColor.
     */
    private Drawable mDrawableLeft, mDrawableRight, mDrawableCenter;
    /**
     * Menu search item and its action view; both stay null until setSearchView runs.
     */
    private MenuItem mSearchItem;
    private ListView listViewSearch;
    /**
     * Replaced on every reload; the row click listener reads this field at click time, so it
     * always resolves positions against the current adapter.
     */
    private SearchViewAdapter mSearchViewAdapter;
    private SearchView mSearchView;

    /**
     * Rebuilds the adapter from all stored services when SERVICES_UPDATED arrives. Unlike
     * loadServices, it keeps the service with ID 5000 and sets no notify listener. The empty
     * filter call leaves the visible rows empty until the user types again.
     */
    private BroadcastReceiver servicesUpdated = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ArrayList<Service> services = new ServicesAccessLayer().getAllServices();
            mSearchViewAdapter = new SearchViewAdapter(getContext(), services, false);
            listViewSearch.setAdapter(mSearchViewAdapter);

            String DUMMY_QUERY = "";
            mSearchViewAdapter.getFilter().filter(DUMMY_QUERY);
        }
    };
    /**
     * On SERVICES_HIDE, collapses the search action and hides the view. Any exception is dropped,
     * for example when mSearchItem is still null because setSearchView has not run.
     */
    private BroadcastReceiver hideReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                mSearchItem.collapseActionView();
                hide();
            } catch (Exception e) {
            }
        }
    };

    public SearchServicesView(Context context) {
        super(context);
        initDrawables(context);
    }

    public SearchServicesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDrawables(context);
    }

    public SearchServicesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrawables(context);
    }

    /**
     * Builds the three selection handles tinted newBlue. They must exist before setSearchView
     * calls changeEditTextHandleColor, which is why every constructor runs this.
     */
    private void initDrawables(Context context) {
        int color = ContextCompat.getColor(context, R.color.newBlue);
        mDrawableLeft = ContextCompat.getDrawable(context, ae.gov.telvetro.R.drawable.abc_text_select_handle_left_mtrl_dark);
        mDrawableLeft = changeDrawableTint(mDrawableLeft, color);
        mDrawableCenter = ContextCompat.getDrawable(context, ae.gov.telvetro.R.drawable.abc_text_select_handle_middle_mtrl_dark);
        mDrawableCenter = changeDrawableTint(mDrawableCenter, color);
        mDrawableRight = ContextCompat.getDrawable(context, ae.gov.telvetro.R.drawable.abc_text_select_handle_right_mtrl_dark);
        mDrawableRight = changeDrawableTint(mDrawableRight, color);
    }

    /**
     * Each receiver gets its own try. If the first was never registered, unregisterReceiver throws
     * IllegalArgumentException, and the separate try stops that from skipping the second receiver.
     */
    private void unregisterReceivers() {
        try {
            if (servicesUpdated != null) {
                getContext().unregisterReceiver(servicesUpdated);
            }
        } catch (Exception e) {
        }
        try {
            if (hideReceiver != null) {
                getContext().unregisterReceiver(hideReceiver);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ties the broadcast receivers' lifetime to the view being attached, so a detached view no
        // longer reacts to updates.
        unregisterReceivers();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor preview this returns early, skipping database access and receiver
        // registration.
        if (isInEditMode())
            return;

        listViewSearch = findViewById(R.id.listViewSearch);
        loadServices();
        // A row click resolves the Service through the current adapter, pushes its description
        // fragment and then closes the search. A host activity that is not MDubaiTabActivity
        // throws instead.
        InstrumentationCallbacks.setOnItemClickListenerCalled(listViewSearch, (parent, view, position, id) -> {

            Service service = (Service) mSearchViewAdapter.getItem(position);

            // The view's context may be a ContextWrapper around the activity, so it is unwrapped
            // before the type check.
            Activity activity = AppBarUtils.getActivityFromContextWrapper(getContext());
            if (activity instanceof MDubaiTabActivity) {
                ServiceDescriptionVC serviceDescriptionVC = ServiceDescriptionVC.newInstance(service);
                ((MDubaiTabActivity) activity).pushFragment(serviceDescriptionVC, true);
            } else {
                throw new RuntimeException("Must be MDubaiTabActivity");
            }

            close();
        });

        // Drops any earlier registration so that a repeated onFinishInflate does not register the
        // same receivers twice.
        unregisterReceivers();

        getContext().registerReceiver(servicesUpdated, new IntentFilter("SERVICES_UPDATED"));
        getContext().registerReceiver(hideReceiver, new IntentFilter("SERVICES_HIDE"));
    }

    /**
     * Fetches all services and removes the one with ID 5000 only on API 24 and above, where
     * Collection.removeIf exists; older devices keep it. It then installs a fresh adapter whose
     * notify callback closes the search.
     */
    private void loadServices() {
        ArrayList<Service> allValidAndPublishedServices = new ServicesAccessLayer().getAllServices();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            allValidAndPublishedServices.removeIf(service -> service.getServiceID() == 5000);
        }
        mSearchViewAdapter = new SearchViewAdapter(getContext(), allValidAndPublishedServices, false);
        listViewSearch.setAdapter(mSearchViewAdapter);


        String DUMMY_QUERY = ""; // An empty query leaves the result list empty until the user types
        mSearchViewAdapter.getFilter().filter(DUMMY_QUERY);


        // The adapter notifies here just before it adds a service from a row's button, so adding a
        // service closes the search.
        mSearchViewAdapter.setOnNotifyListener(new OnNotifyListener() {
            @Override
            public void onNotifyTo(Object val) {
                close();
            }
        });
    }

    /**
     * True while the action view is expanded or the query still holds text. It throws if
     * setSearchView has not run.
     */
    public boolean isOpen() {
        return mSearchItem.isActionViewExpanded() || (mSearchView.getQuery().length() != 0);
    }

    /**
     * Clears the query without submitting it. Collapsing the action also fires the collapse
     * listener, which hides the view and reports false to the expand listener. The keyboard is
     * then dismissed.
     */
    public void close() {
        mSearchView.setQuery("", false);
        mSearchItem.collapseActionView();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
        hide();
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    /**
     * Changes the menu item's visibility only; before setSearchView sets mSearchItem this does
     * nothing.
     */
    public void hideSearhView() {
        if (mSearchItem != null)
            mSearchItem.setVisible(false);
    }

    public void showSearhView() {
        if (mSearchItem != null)
            mSearchItem.setVisible(true);
    }

    /**
     * Wraps the drawable so the tint list applies through DrawableCompat and returns the wrapper.
     * initDrawables stores that returned wrapper in place of the original.
     */
    public Drawable changeDrawableTint(Drawable drawable, int color) {
        Drawable newDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(newDrawable, ColorStateList.valueOf(color));
        return newDrawable;
    }


    /**
     * Binds to the menu's search item: styles the query field, plate and icons, and installs
     * focus, text, expand and close listeners that drive the list and this view's visibility. The
     * menu must contain R.id.search with an appcompat SearchView as its action view.
     */
    public void setSearchView(Menu menu, OnSearchExpandedListener onSearchExpandedListener, Toolbar toolbar) {

        mSearchItem = menu.findItem(R.id.search);
        mSearchView = (SearchView) mSearchItem.getActionView();
        int newColor = ContextCompat.getColor(getContext(), R.color.mdubai_default_blue);

        // These appcompat internal views are looked up by id, and the null checks let styling skip
        // any that are absent.
        EditText searchPlate = (EditText) mSearchView.findViewById(ae.gov.telvetro.R.id.search_src_text);
        if (searchPlate != null) {
            searchPlate.setTextColor(newColor);
            searchPlate.setHintTextColor(newColor);
            searchPlate.setHint(getContext().getString(R.string.search_for_a_service));

            changeEditTextHandleColor(searchPlate);
        }
        View searchPlateView = mSearchView.findViewById(ae.gov.telvetro.R.id.search_plate);
        if (searchPlateView != null) {
            int bgcolor = ContextCompat.getColor(getContext(), R.color.mdubai_color_background_secondary);
            searchPlateView.setBackgroundColor(bgcolor);

        }

        // Sets TextView's private mCursorDrawableRes by reflection. If the field is missing, the
        // exception is printed and setup continues with the default cursor.
        try {
            Field cursorDrawableField = TextView.class.getDeclaredField("mCursorDrawableRes");
            if (cursorDrawableField != null) {
                cursorDrawableField.setAccessible(true);
                cursorDrawableField.set(searchPlate, R.drawable.cursor); // Use the app's own cursor drawable
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        View closeBtn = mSearchView.findViewById(ae.gov.telvetro.R.id.search_close_btn);
        if (closeBtn != null) {
            // The close button repeats the steps of close(): it clears the query, collapses the
            // action, hides the keyboard and hides this view.
            InstrumentationCallbacks.setOnClickListenerCalled(closeBtn, v -> {
                mSearchView.setQuery("", false);
                mSearchItem.collapseActionView();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
                hide();

            });
        }

        // Reloads the list each time the query field gains focus, so services added or removed
        // elsewhere appear. The reload also resets the filter, which empties the rows.
        mSearchView.setOnQueryTextFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    loadServices();
                }
            }
        });

        // Submitting only dismisses the keyboard. Returning true tells SearchView that the submit
        // was handled.
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Empty text maps to null, which the filter treats as no query and shows no rows.
                // Otherwise surrounding spaces are trimmed, so "  bus " filters on "bus", and text
                // of only spaces trims to "" and also clears the rows.
                String query = null;
                if (newText.length() >= 1)
                    query = newText.trim();
                mSearchViewAdapter.getFilter().filter(query);

                return true;
            }
        });

        // Tapping the collapsed search icon makes this layout visible.
        mSearchView.setOnSearchClickListener(v -> {
            show();
        });
        // Expanding or collapsing the action toggles this view and reports the new state to the
        // optional listener. Returning true lets the expand or collapse go ahead.
        mSearchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                show();
                if (onSearchExpandedListener != null) {
                    onSearchExpandedListener.onExpanded(true);
                }
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                hide();
                if (onSearchExpandedListener != null) {
                    onSearchExpandedListener.onExpanded(false);
                }
                return true;
            }
        });

        // Tints the close, voice and magnifier icons newBlue. These lookups are not null-checked,
        // so the SearchView layout must contain all three ids.
        ImageView closeButton = (ImageView) mSearchView.findViewById(ae.gov.telvetro.R.id.search_close_btn);
        changeDrawableTint(closeButton.getDrawable(), ContextCompat.getColor(getContext(), R.color.newBlue));

        ImageView searchButton = (ImageView) mSearchView.findViewById(ae.gov.telvetro.R.id.search_voice_btn);
        changeDrawableTint(searchButton.getDrawable(), ContextCompat.getColor(getContext(), R.color.newBlue));

        ImageView searchMagIconButton = (ImageView) mSearchView.findViewById(ae.gov.telvetro.R.id.search_mag_icon);
        changeDrawableTint(searchMagIconButton.getDrawable(), ContextCompat.getColor(getContext(), R.color.newBlue));

    }

    public void unregister() {
    }

    /**
     * Reaches TextView's Editor through the mEditor field and replaces its left, center and right
     * selection handles with the tinted drawables. Any missing field ends this silently and leaves
     * the default handles.
     */
    private void changeEditTextHandleColor(EditText mEditText) {
        try {
            // get the reference of the mEditor field
            Field fEditor = TextView.class.getDeclaredField("mEditor");
            fEditor.setAccessible(true);
            // get the editor instance
            Object editor = fEditor.get(mEditText);

            Field fLeftHandle = editor.getClass().getDeclaredField("mSelectHandleLeft");
            Field fRightHandle = editor.getClass().getDeclaredField("mSelectHandleRight");
            Field fCenterHandle = editor.getClass().getDeclaredField("mSelectHandleCenter");

            fLeftHandle.setAccessible(true);
            fRightHandle.setAccessible(true);
            fCenterHandle.setAccessible(true);

            fLeftHandle.set(editor, mDrawableLeft);
            fCenterHandle.set(editor, mDrawableCenter);
            fRightHandle.set(editor, mDrawableRight);
        } catch (Exception e) {
        }
    }

    /**
     * Told true when the search action expands and false when it collapses.
     */
    public interface OnSearchExpandedListener {
        public void onExpanded(boolean isExpanded);
    }


}
