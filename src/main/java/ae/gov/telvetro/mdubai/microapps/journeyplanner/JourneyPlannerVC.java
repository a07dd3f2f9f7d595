/*
 * Shows a journey planner list: a fixed top entry opens a route screen, a footer button adds a new
 * place, and the rows in between list saved places. After the view is built, three requests (home,
 * work and all other places) run together under a dispatch group. Their callbacks fill the shared
 * places list, and the group's completion block installs the adapter. The adapter reserves
 * position 0 for a "My places" header, so adapter position p shows places index p-1. Home and work
 * rows (journey IDs 1 and 2) reveal an Edit action when swiped, and other rows reveal Delete.
 */
package ae.gov.telvetro.mdubai.microapps.journeyplanner;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.appbase.database.models.JourneyPlace;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.microapps.journeyplanner.dataaccess.JourneyAccessLayer;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.DispatchBlock;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.DispatchGroup;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.CallbackHandler;
import ae.gov.telvetro.utils.EVENT_ACTION;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.List;

public class JourneyPlannerVC extends MDubaiBaseFragment {

    private ListView listView;
    /**
     * Shared list that backs the adapter. loadPlaces replaces it, the load callbacks and the add
     * callback append to it, and the delete callback removes from it. The adapter reads this field
     * directly, not a copy.
     */
    private ArrayList<JourneyPlace> places;
    /**
     * Created in loadHome and reused later by the row delete action, so deleting relies on a load
     * having run first.
     */
    private JourneyAccessLayer journeyLayer;

    @Override
    public int getLayoutId() {
        return R.layout.ma_journeyplanner_vc;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        setTitle(getString(R.string.journeyPlanner));
        listView = (ListView) v.findViewById(R.id.listView);

        // The fixed top entry is a ListView header view, not an adapter row, so it stays outside
        // the adapter's position numbering and is not rebuilt by later setAdapter calls.
        LinearLayout homeView = new LinearLayout(getActivity());
        homeView.setOrientation(LinearLayout.VERTICAL);
        homeView.setBackgroundColor(getResources().getColor(R.color.mdubai_bg_secondary));
        homeView.setPadding(0, getResources().getDimensionPixelSize(ae.gov.telvetro.R.dimen.fourtydp), 0, 0);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View convertView = inflater.inflate(R.layout.ma_journey_planner_cell, null);
        SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(R.id.swipe);
        // Swiping is turned off so this reused row layout cannot reveal its back action buttons
        // here.
        swipeLayout.setSwipeEnabled(false);
        InstrumentationCallbacks.setOnClickListenerCalled(convertView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetMeToJourneyVC vc = new GetMeToJourneyVC();
                getNavigationFragment().pushFragment(vc, false);
            }
        });
        homeView.addView(convertView);
        // Width matches the list and height follows the content.
        homeView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        listView.addHeaderView(homeView);

        View buttonView = inflater.inflate(R.layout.button_wrapper, listView, false);
        SwipeLayout buttonSwipeLayout = (SwipeLayout) buttonView.findViewById(R.id.swipe);
        buttonSwipeLayout.setSwipeEnabled(false);
        Button addNewButton = (Button) buttonView.findViewById(R.id.button);
        addNewButton.setText(getResources().getString(R.string.addNewPlace));
        InstrumentationCallbacks.setOnClickListenerCalled(addNewButton, actionAddNew);
        // The click handler repeats this action check with a null view, and there the boolean
        // result decides whether the add flow runs at all.
        Config.checkActionForView(getActivity(), EVENT_ACTION.EVENT_JOURNEY_ADD_NEW, addNewButton);
        listView.addFooterView(buttonView);
        // Loading starts only after the header and footer are attached, so the first setAdapter
        // call in showData comes after both are added.
        loadPlaces();
    }

    /**
     * Two gates must pass before the add screen opens: the configured action check and the base
     * click check. The callback passed to AddNewJourneyVC receives the saved place as message.obj.
     */
    View.OnClickListener actionAddNew = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!Config.checkActionForView(getActivity(), EVENT_ACTION.EVENT_JOURNEY_ADD_NEW, null)) {
                return;
            }
            if (!JourneyPlannerVC.super.onClickView(v))
                return;
            AddNewJourneyVC addNewJourneyVC = AddNewJourneyVC.newInstance(new CallbackHandler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    JourneyPlace place = (JourneyPlace) message.obj;
                    // The new place goes to the end of the list, after the loaded places. A fresh
                    // adapter is then set instead of notifying the current one.
                    places.add(place);
                    journeyAdapter = new JourneyPlannerAdapter(getActivity());
                    listView.setAdapter(journeyAdapter);
                    return true;
                }
            }), null, false);
            getNavigationFragment().pushFragment(addNewJourneyVC, false);
        }
    };


    /**
     * Starts from an empty list so a repeated load does not duplicate rows.
     */
    private void loadPlaces() {
        places = new ArrayList<>();
        loadHome();
    }

    /**
     * Despite its name, this runs all three loads. Each request enters the group before it starts,
     * and each success and failure path exits it once, so completion waits for all three
     * callbacks. The callbacks append to one list in whatever order they run, so the row order
     * follows response order.
     */
    private void loadHome() {
        showWaitingDialog();
        journeyLayer = new JourneyAccessLayer(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_JOURNEY_PLANNER.getId());
        DispatchGroup dispatchGroup = new DispatchGroup();

        dispatchGroup.enter();
        journeyLayer.loadHome(new SDGResponseCallback<List<UserData<JourneyPlace>>>() {
            @Override
            public void onResponse(SDGResponse<List<UserData<JourneyPlace>>> response) {
                // When the home result is empty or the request fails, the access layer's default
                // home place is added instead, so a home row is present either way.
                if (response.body().size() > 0) {
                    addPlacesFromResponse(response.body());
                } else {
                    places.add(journeyLayer.getDefaultHomePlace());
                }
                dispatchGroup.exit();
            }

            @Override
            public void onFailure(SDGResponseError error) {
                places.add(journeyLayer.getDefaultHomePlace());
                dispatchGroup.exit();
            }
        });

        dispatchGroup.enter();
        journeyLayer.loadWork(new SDGResponseCallback<List<UserData<JourneyPlace>>>() {
            @Override
            public void onResponse(SDGResponse<List<UserData<JourneyPlace>>> response) {
                // Same fallback as home, using the default work place on an empty result or a
                // failure.
                if (response.body().size() > 0) {
                    addPlacesFromResponse(response.body());
                } else {
                    places.add(journeyLayer.getDefaultWorkPlace());
                }
                dispatchGroup.exit();
            }

            @Override
            public void onFailure(SDGResponseError error) {
                places.add(journeyLayer.getDefaultWorkPlace());
                dispatchGroup.exit();
            }
        });

        dispatchGroup.enter();
        journeyLayer.loadAllPlaces(new SDGResponseCallback<List<UserData<JourneyPlace>>>() {
            @Override
            public void onResponse(SDGResponse<List<UserData<JourneyPlace>>> response) {
                // Other places have no default: an empty result or a failure adds nothing.
                if (response.body().size() > 0) {
                    addPlacesFromResponse(response.body());
                }
                dispatchGroup.exit();
            }

            @Override
            public void onFailure(SDGResponseError error) {
                dispatchGroup.exit();
            }
        });

        dispatchGroup.setCompletionBlock(new DispatchBlock() {
            @Override
            public void onComplete() {
                // Once all three loads have exited, the dialog is dropped and the adapter is built
                // from whatever places were gathered.
                hideWaitingDialog();
                showData();
            }
        });

    }

    /**
     * Unwraps server records. Entries whose body is null are skipped. The wrapper's id and object
     * type id, which the body does not carry on its own, are copied onto the place before it is
     * added.
     */
    private void addPlacesFromResponse(List<UserData<JourneyPlace>> userPlaces) {
        for (UserData<JourneyPlace> place : userPlaces) {
            if (place.getBody() != null) {
                JourneyPlace journeyPlace = place.getBody();
                journeyPlace.setId(place.getId());
                journeyPlace.setObjectTypeId(place.getObjectTypeId());
                places.add(journeyPlace);
            }
        }
    }


    /**
     * Current adapter. showData and the add callback replace it, and the delete callback uses it
     * to refresh the list.
     */
    JourneyPlannerAdapter journeyAdapter;

    private void showData() {
        hideWaitingDialog();
        journeyAdapter = new JourneyPlannerAdapter(this.getActivity());
        listView.setAdapter(journeyAdapter);
    }


    /**
     * Swipe adapter for the place rows. For example, with 3 places getCount returns 4, position 0
     * is the header, and position 2 shows places.get(1).
     */
    private class JourneyPlannerAdapter extends BaseSwipeAdapter {

        /**
         * Only position 0 has the header type. Reporting two types keeps header views from being
         * recycled into place rows.
         */
        final int ITEM_TYPE_HEADER = 0;
        final int ITEM_TYPE_CONTENT = 1;
        final int TOTAL_ITEM_TYPE_COUNT = 2;

        /**
         * Cached row controls, stored as the row's tag. Header rows get a null tag instead, which
         * fillValues uses to skip them.
         */
        private class ViewHolder {
            TextView textViewTitle;
            Button buttonDelete;
            View frontView;
        }

        private Context mContext;

        public JourneyPlannerAdapter(Context context) {
            this.mContext = context;
        }

        // Listeners are assigned in generateView; data is applied to the controls in fillValues.
        @Override
        public View generateView(final int position, ViewGroup parent) {
            View convertView = null;
            // The header row is inflated with swiping disabled and a null tag, so no holder or
            // listeners are attached to it.
            if (position == 0) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.header_view, null);
                SwipeLayout sl = (SwipeLayout) convertView.findViewById(this.getSwipeLayoutResourceId(position));
                sl.setSwipeEnabled(false);
                TextView header = (TextView) convertView.findViewById(R.id.headerTitle);
                header.setText(getResources().getString(R.string.myPlaces));
                convertView.setTag(null);
            } else {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.ma_journey_planner_cell, null);
                JourneyPlannerAdapter.ViewHolder viewHolder = new JourneyPlannerAdapter.ViewHolder();
                viewHolder.textViewTitle = (TextView) convertView.findViewById(R.id.textViewTitle);
                viewHolder.buttonDelete = (Button) convertView.findViewById(R.id.btn_delete);
                viewHolder.frontView = convertView.findViewById(R.id.relative_front);
                convertView.setTag(viewHolder);

                final SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(this.getSwipeLayoutResourceId(position));

                final RelativeLayout relativeLayout = (RelativeLayout) convertView.findViewById(R.id.relative_back);

                // The position is read from the button's tag at click time rather than captured
                // here. fillValues rewrites the tag on each bind, so a recycled row acts on the
                // place it currently shows.
                InstrumentationCallbacks.setOnClickListenerCalled(convertView.findViewById(R.id.btn_delete), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        swipeLayout.close(true);

                        int position = (int) v.getTag();

                        // Tags hold adapter positions, so subtracting one skips the header row.
                        final JourneyPlace place = places.get(position - 1);
                        // IDs 1 and 2 are the home and work rows, whose back button fillValues
                        // labels Edit. For them the same button opens the editor on the place
                        // instead of deleting it.
                        if (place.getJourneyID() == 1 || place.getJourneyID() == 2) {
                            //Edit action
                            AddNewJourneyVC addNewJourneyVC = AddNewJourneyVC.newInstance(null, place, true);
                            getNavigationFragment().pushFragment(addNewJourneyVC, false);
                        } else {
                            //Delete
                            showLoader();
                            // The row is removed only when the response has a body; on failure it
                            // stays and an alert is shown. Removal is by object, so it does not
                            // depend on the clicked position still being current.
                            journeyLayer.deleteJourneyPlace(place, new SDGResponseCallback<String>() {
                                @Override
                                public void onResponse(SDGResponse<String> response) {
                                    hideLoader();
                                    if (response.body() != null) {
                                        places.remove(place);
                                        journeyAdapter.notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void onFailure(SDGResponseError error) {
                                    hideLoader();
                                    MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.err_place_record_delete_failed));
                                }
                            });
                        } //end else
                    }
                });

                // Tapping the front of a row opens that place, using the same tag-based position
                // mapping as the back button.
                InstrumentationCallbacks.setOnClickListenerCalled((LinearLayout) convertView.findViewById(R.id.relative_front), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (int) v.getTag();
                        showPlaceDetailFragment(position - 1);
                    }
                });

                // For Arabic the back panel is detached and re-added on the left drag edge, so the
                // actions appear on the left, mirroring the right-to-left layout. It must be
                // removed first because a view can have only one parent.
                if (LocalizationUtility.isArabic()) {
                    // The params are saved before removal so the panel keeps its size when it is
                    // re-added.
                    ViewGroup.LayoutParams params = relativeLayout.getLayoutParams();
                    swipeLayout.removeView(relativeLayout);
                    swipeLayout.addDrag(SwipeLayout.DragEdge.Left, relativeLayout, params);
                }
            }
            return convertView;
        }

        @Override
        public void fillValues(int position, View convertView) {
            JourneyPlannerAdapter.ViewHolder viewHolder = (JourneyPlannerAdapter.ViewHolder) convertView.getTag();
            // Header rows have a null tag and position 0, so either check skips them.
            if (viewHolder == null || position == 0) return;

            JourneyPlace place = getItem(position - 1);
            viewHolder.textViewTitle.setText(place.getTitle());

            // Both clickable views are re-tagged on every bind so their click handlers see this
            // row's current position.
            viewHolder.frontView.setTag(position);
            viewHolder.buttonDelete.setTag(position);

            Drawable disclosureDraable = getResources().getDrawable(R.drawable.arrow_right);
            Drawable imageDrawable = null;
            // Home and work rows replace the stored title with a fixed localized label and an
            // icon, and their button says Edit. Other rows keep their own title, use the place
            // icon and offer Delete.
            if (place.getJourneyID() == 1 || place.getJourneyID() == 2) {
                //Home or work cell
                viewHolder.buttonDelete.setText(getResources().getString(R.string.edit));
                String title;
                if (place.getJourneyID() == 1) {
                    title = getString(R.string.GET_ME_HOME);
                    imageDrawable = getResources().getDrawable(R.drawable.journeyhome);
                } else {
                    title = getString(R.string.GET_ME_WORK);
                    imageDrawable = getResources().getDrawable(R.drawable.journeywork);
                }
                viewHolder.textViewTitle.setText(title);

            } else {
                //Other places cell
                viewHolder.buttonDelete.setText(getResources().getString(R.string.delete));
                imageDrawable = getResources().getDrawable(R.drawable.place);
            }
            // Relative drawables put the icon at the start and the arrow at the end, so both flip
            // in right-to-left layouts.
            viewHolder.textViewTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(imageDrawable, null, disclosureDraable, null);
        }

        @Override
        public int getViewTypeCount() {
            return TOTAL_ITEM_TYPE_COUNT;
        }

        @Override
        public int getCount() {
            // Before any list exists, the adapter still shows the header row alone.
            if (places == null) {
                return 1;
            } else {
                return places.size() + 1;
            }

        }

        @Override
        public JourneyPlace getItem(int position) {
            // Takes a places index, not an adapter position; callers subtract one first.
            return places.get(position);

        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0)
                return ITEM_TYPE_HEADER;
            return ITEM_TYPE_CONTENT;
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            // Every row, header included, uses the same swipe id, so generateView looks up the
            // SwipeLayout the same way for both kinds.
            return R.id.swipe;
        }


    }

    /**
     * Expects a places index, not an adapter position. A complete place opens its description
     * screen, while an incomplete one opens AddNewJourneyVC with the place passed in.
     */
    private void showPlaceDetailFragment(int position) {
        JourneyPlace place = places.get(position);
        if (place.isComplete()) {
            JourneyDescriptionVC mJourneyDescriptionVC = JourneyDescriptionVC.newInstance(place, false);
            getNavigationFragment().pushFragment(mJourneyDescriptionVC, true);
        } else {
            AddNewJourneyVC journeyDescriptionVC = AddNewJourneyVC.newInstance(null, place, false);
            getNavigationFragment().pushFragment(journeyDescriptionVC, false);
        }
    }
}
