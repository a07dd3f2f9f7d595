/*
 * Binds a list of vehicle entries to swipeable rows in a sticky-header list. Each row shows plate,
 * car image, expiry and fine state, expands to a detail area on tap, and reveals a delete view
 * when swiped. generateView inflates a row and wires swipe and delete handling. fillValues builds
 * or reuses a holder, restores the expanded state from viewStates and fills the row, loading
 * details asynchronously for a registered vehicle that has none. The shared canExpand flag turns
 * false when a swipe opens and true again half a second after it closes, so taps on a swiped row
 * do not toggle its detail area.
 */
package ae.gov.telvetro.mdubai.microapps.mycar;

import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.appbase.database.models.Vehicle;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
//PENDING import ae.gov.telvetro.mdubai.microapps.bills.MDubaiBillBreakDownFragment;
import ae.gov.telvetro.mdubai.microapps.mycar.business.MyCarLogicLayer;
import ae.gov.telvetro.mdubai.microapps.mycar.client.VehicleDetailsResult;
import ae.gov.telvetro.mpay.model.payment.Account;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;
import ae.gov.telvetro.theme.ThemeManager;
import ae.gov.telvetro.utils.ApplicationLoader;
import ae.gov.telvetro.utils.CallbackHandler;
import ae.gov.telvetro.utils.Common;
import ae.gov.telvetro.utils.DSGImageLoader;
import ae.gov.telvetro.utils.EVENT_ACTION;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class VehiclesAdapter extends BaseSwipeAdapter implements StickyListHeadersAdapter {

    /**
     * Fixed values spliced into vehicleJson below at the nickname, plate code, plate number,
     * traffic-file and chassis positions.
     */
    final String TFN = "10091991";
    final String PLATE = "88887";
    final String CODE = "A";
    final String CHASSIS_NO = "1GNSK6KC5FR196297";
    final String NICK_NAME = "DXBA88887";

    /**
     * JSON text of one vehicle record with a nested vehicleDetails object, assembled from the
     * constants above.
     */
    String vehicleJson = "{\n" +
            "  \"balance\": \"0.0\",\n" +
            "  \"category\": \"2\",\n" +
            "  \"emirate\": \"DXB\",\n" +
            "  \"nickName\": " + NICK_NAME + ",\n" +
            "  \"plateCode\": " + CODE + ",\n" +
            "  \"plateCodeId\": \"79\",\n" +
            "  \"plateNumber\": " + PLATE + ",\n" +
            "  \"trafficFileNumber\": " + TFN + ",\n" +
            "  \"vehicleDetails\": {\n" +
            "    \"address\": \"دبي\",\n" +
            "    \"carryWeight\": \"1800\",\n" +
            "    \"chassisNo\": " + CHASSIS_NO + ",\n" +
            "    \"cylinders\": \"4\",\n" +
            "    \"dataType\": \"المركبة مسجلة\",\n" +
            "    \"email\": \"owner@mail.example\",\n" +
            "    \"engCapacity\": \"1800\",\n" +
            "    \"engineNo\": \"R18A15006007\",\n" +
            "    \"fuelType\": \"بنزين\",\n" +
            "    \"fuelTypeEn\": \"Benzene\",\n" +
            "    \"insuranceType\": \"ضد الغير\",\n" +
            "    \"insurranceCompany\": \"الشركة العربية الإسكندنافية للتأمين (ش.م.ع) تكافل اسكانا للتأمين\",\n" +
            "    \"insurranceExpiryDate\": \"2020-10-29T00:00:00.000Z\",\n" +
            "    \"electronicInsurancePolicyExpirytDate\": \"2021-12-26T20:00:00.000Z\",\n" +
            "    \"electronicInsuranceCompanyEn\": \"Blah Blah NATIONAL INSURANCE CO P S C\",\n" +
            "    \"electronicInsuranceCompanyAr\": \"شركة راس الخيمة الوطنية للتامين\",\n" +
            "    \"electronicInsuranceTypeEn\": \"Partial\",\n" +
            "    \"electronicInsuranceTypeAr\": \"شامل\",\n" +
            "    \"insurranceRefNo\": \"09/MOTP/014812\",\n" +
            "    \"licenseClass\": \"مركبة خفيفة أوتوماتيك\",\n" +
            "    \"licenseNo\": \"2157393\",\n" +
            "    \"licenseSource\": \"DXB\",\n" +
            "    \"licenseStatus\": \"مع المالك\",\n" +
            "    \"licenseType\": \"دائمة\",\n" +
            "    \"mobile\": \"971500000000\",\n" +
            "    \"modelYear\": \"2010\",\n" +
            "    \"nameA\": \"سامي أحمد علي حسن\",\n" +
            "    \"nameE\": \"SAMI AHMED ALI HASSAN\",\n" +
            "    \"nationality\": \"باكستان\",\n" +
            "    \"noOfDoors\": \"4\",\n" +
            "    \"noOfSeats\": \"5\",\n" +
            "    \"parameters\": {\n" +
            "      \"licenseNo\": 35,\n" +
            "      \"insuranceType\": 26,\n" +
            "      \"responseCode\": 0,\n" +
            "      \"noOfSeats\": 54,\n" +
            "      \"insurranceRefNo\": 28,\n" +
            "      \"insurranceCompany\": 25,\n" +
            "      \"engCapacity\": 55,\n" +
            "      \"passportIssueDate\": 10,\n" +
            "      \"plateSource\": 34,\n" +
            "      \"responseLevel\": 1,\n" +
            "      \"fax\": 15,\n" +
            "      \"nameE\": 4,\n" +
            "      \"engineNo\": 21,\n" +
            "      \"mortgageDate\": 30,\n" +
            "      \"regExpiryDate\": 24,\n" +
            "      \"plateCategory\": 32,\n" +
            "      \"unloadedWeight\": 50,\n" +
            "      \"dataType\": 45,\n" +
            "      \"vehicleBrandEn\": 47,\n" +
            "      \"modelYear\": 22,\n" +
            "      \"nameA\": 3,\n" +
            "      \"cylinders\": 52,\n" +
            "      \"responseDesc\": 2,\n" +
            "      \"nationality\": 8,\n" +
            "      \"phone\": 13,\n" +
            "      \"licenseStatus\": 38,\n" +
            "      \"registerationDate\": 23,\n" +
            "      \"licenseClass\": 39,\n" +
            "      \"driverName\": 17,\n" +
            "      \"trafficFileNo\": 7,\n" +
            "      \"mortgageCompany\": 29,\n" +
            "      \"unfiedID\": 6,\n" +
            "      \"passportExpiryDate\": 11,\n" +
            "      \"circularNo\": 40,\n" +
            "      \"circularDate\": 41,\n" +
            "      \"vehicleBrand\": 19,\n" +
            "      \"licenseType\": 37,\n" +
            "      \"circularType\": 43,\n" +
            "      \"circularSource\": 42,\n" +
            "      \"vehicleClass\": 48,\n" +
            "      \"licenseSource\": 36,\n" +
            "      \"email\": 16,\n" +
            "      \"circularAction\": 44,\n" +
            "      \"passportNo\": 9,\n" +
            "      \"vehicleColor\": 18,\n" +
            "      \"address\": 5,\n" +
            "      \"insurranceExpiryDate\": 27,\n" +
            "      \"plateNo\": 31,\n" +
            "      \"mobile\": 14,\n" +
            "      \"plateCode\": 33,\n" +
            "      \"vehicleClassEn\": 49,\n" +
            "      \"fuelTypeEn\": 57,\n" +
            "      \"vehicleColorEn\": 46,\n" +
            "      \"fuelType\": 56,\n" +
            "      \"chassisNo\": 20,\n" +
            "      \"workPhone\": 12,\n" +
            "      \"noOfDoors\": 53,\n" +
            "      \"carryWeight\": 51\n" +
            "    },\n" +
            "    \"passportExpiryDate\": \"2019-06-22T00:00:00.000Z\",\n" +
            "    \"passportNo\": \"AB0000000\",\n" +
            "    \"phone\": \"040000000\",\n" +
            "    \"plateCategory\": \"Private\",\n" +
            "    \"plateCode\": " + CODE + ",\n" +
            "    \"plateNo\": " + PLATE + ",\n" +
            "    \"plateSource\": \"DXB\",\n" +
            "    \"regExpiryDate\": \"2020-01-27T00:00:00.000Z\",\n" +
            "    \"registerationDate\": \"2014-01-13T20:00:12.000Z\",\n" +
            "    \"responseCode\": 1000,\n" +
            "    \"responseDesc\": \"Success\",\n" +
            "    \"responseLevel\": \"Info\",\n" +
            "    \"trafficFileNo\": \"12814363\",\n" +
            "    \"unloadedWeight\": \"1210\",\n" +
            "    \"vehicleBrand\": \"HONDA CIVIC\",\n" +
            "    \"vehicleBrandEn\": \"HONDA CIVIC\",\n" +
            "    \"vehicleClass\": \"مركبة خفيفة\",\n" +
            "    \"vehicleClassEn\": \"Light Vehicle\",\n" +
            "    \"vehicleColor\": \"ابيض\",\n" +
            "    \"vehicleColorEn\": \"White\",\n" +
            "    \"workPhone\": \"040000000\",\n" +
            "    \"name\": \"\",\n" +
            "    \"namespace\": \"\",\n" +
            "    \"properties\": [\n" +
            "      \n" +
            "    ],\n" +
            "    \"attributes\": [\n" +
            "      \n" +
            "    ]\n" +
            "  },\n" +
            "  \"arName\": \"Vehicle\",\n" +
            "  \"enName\": \"Vehicle\",\n" +
            "  \"id\": 1088351,\n" +
            "  \"objectTypeId\": 3,\n" +
            "  \"parentId\": 0\n" +
            "}";
    /**
     * Expanded flag per list position. A position with no entry reads as collapsed through
     * get(position, false). Flags are keyed by position, not by vehicle, so they stay with
     * positions when the list is replaced.
     */
    private SparseBooleanArray viewStates = new SparseBooleanArray();
    private Context mContext;
    /**
     * Rows actually displayed; getCount treats null as an empty list.
     */
    private List<UserData<Vehicle>> vehicles;
    private String serviceID;
    /**
     * Vehicles the user has verified. isVehicleExist checks rows against this list, and a
     * successful verification in actionDetailClicked appends to it.
     */
    private List<UserData<Vehicle>> userVehicles;
    /**
     * Read together with accounts by showBreakDown, which matches a vehicle's nickname to an
     * account and then to the bill holding that account.
     */
    private List<ServiceBills> serviceBills;
    private List<Account> accounts;
    private MyCarVC frag;
    /**
     * Written from the swipe listener (false on open) and from a Timer thread (true 500 ms after
     * close); read by the row tap handler.
     */
    private boolean canExpand = true;

    /**
     * mContext comes from the fragment's activity and stays null when frag is null. frag itself is
     * dereferenced later by the delete, detail and fine listeners.
     */
    public VehiclesAdapter(MyCarVC frag, String id, List<UserData<Vehicle>> vehicles, List<UserData<Vehicle>> userVehicles, List<ServiceBills> serviceBills, List<Account> accounts) {
        super();
        if (frag != null) {
            mContext = frag.getActivity();
        }
        this.vehicles = vehicles;
        this.serviceID = id;
        this.userVehicles = userVehicles;
        this.serviceBills = serviceBills;
        this.accounts = accounts;
        this.frag = frag;
    }

    @Override
    public UserData<Vehicle> getItem(int position) {
        // Unlike getCount this does not guard against a null list; the list widget only calls it
        // for positions below getCount.
        return vehicles.get(position);
    }

    @Override
    public int getCount() {
        return vehicles == null ? 0 : vehicles.size();
    }

    /**
     * Replaces the rows and triggers a rebind. viewStates and lastOpen are not reset, so expanded
     * flags apply to whatever now sits at those positions.
     */
    public void setVehicles(List<UserData<Vehicle>> vehicles) {
        this.vehicles = vehicles;
        notifyDataSetChanged();
    }

    /**
     * Caches row child views on the convertView tag, so the findViewById lookups run once per
     * inflated row.
     */
    private class ViewVehicleHolder {
        Button buttonRight;
        Button buttonLeft;
        TextView textViewCode;
        TextView textViewPlateNumber;
        TextView textViewCarName;
        TextView textViewCarExpiry;
        ImageView imageViewCarIcon;
        ImageView imageViewFineIcon;
        LinearLayout layoutPlateNumber;
        View layoutDetail;
        View backLayout;
        /**
         * Vehicle most recently bound to this row. The async details callback compares against it
         * to avoid writing into a row that has been recycled for another vehicle.
         */
        Vehicle boundVehicle;


    }

    @Override
    public View generateView(final int i, ViewGroup viewGroup) {

        // Inflated against the parent for layout params but not attached; the base swipe adapter
        // attaches the returned view.
        View v = LayoutInflater.from(mContext).inflate(R.layout.ma_renew_car_license_vehicle_cell, viewGroup, false);
        SwipeLayout swipeLayout = (SwipeLayout) v.findViewById(R.id.swipe);
        // Tracks the swipe state of this row in the adapter-wide canExpand flag.
        swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onClose(SwipeLayout layout) {
                // re-enable expanding shortly after the swipe has closed
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        canExpand = true;
                    }
                };

                // A new Timer is created for every close, and the task runs on that Timer's own
                // thread after 500 ms. Until then, taps are still ignored.
                Timer timer = new Timer();
                timer.schedule(task, 500);
            }

            @Override
            public void onStartOpen(SwipeLayout layout) {
            }

            @Override
            public void onOpen(SwipeLayout layout) {
                canExpand = false;
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
            }
        });


        RelativeLayout relativeLocated = (RelativeLayout) v.findViewById(R.id.relative_back);
        // The delete view reads its position from the tag that fillValues sets on backLayout. It
        // therefore removes the vehicle currently bound to the recycled row, not the one at
        // position i captured at inflation.
        InstrumentationCallbacks.setOnClickListenerCalled(relativeLocated, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (Integer) v.getTag();
                frag.removeVehicleFromList(vehicles.get(position));
            }
        });
        // Same view as swipeLayout above, since getSwipeLayoutResourceId always returns
        // R.id.swipe.
        com.daimajia.swipe.SwipeLayout sl = (SwipeLayout) v.findViewById(getSwipeLayoutResourceId(i));
        if (LocalizationUtility.isArabic()) {
            // in Arabic the back view is dragged in from the left edge
            ViewGroup.LayoutParams params = relativeLocated.getLayoutParams();

                // Detaches the back view and re-adds it as the left drag edge with its original
                // layout params, so right-to-left layouts swipe from the opposite side.
                sl.removeView(relativeLocated);
                sl.addDrag(SwipeLayout.DragEdge.Left, relativeLocated, params);

        }

        return v;

    }

    /**
     * Position last expanded by a tap, or -1 before any. Example: with row 2 open (lastOpen 2),
     * tapping row 5 clears flag 2, expands row 5, sets flag 5 and lastOpen 5. The following
     * notifyDataSetChanged then rebinds row 2 as collapsed.
     */
    private int lastOpen = -1;
    /**
     * -1 until the first plate code of three characters or fewer is shown; it then holds that
     * TextView's size in pixels.
     */
    private float defaultTextPlateCodeFontSize = -1;

    @Override
    public void fillValues(int position, View convertView) {
        // A null tag means this convertView has not had its holder and click listeners set up.
        // That setup happens once per inflated view, while the code below it runs on every bind.
        ViewVehicleHolder holder = (ViewVehicleHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewVehicleHolder();
            holder.textViewCode = (TextView) convertView.findViewById(R.id.textViewCode);
            holder.textViewPlateNumber = (TextView) convertView.findViewById(R.id.textViewPlateNumber);
            holder.textViewCarName = (TextView) convertView.findViewById(R.id.textViewCarName);
            holder.textViewCarExpiry = (TextView) convertView.findViewById(R.id.textViewCarExpiry);
            holder.imageViewCarIcon = (ImageView) convertView.findViewById(R.id.imageViewCarIcon);
            holder.imageViewFineIcon = (ImageView) convertView.findViewById(R.id.imageViewFineIcon);
            holder.layoutPlateNumber = (LinearLayout) convertView.findViewById(R.id.layoutCarPlate);
            // The plate layout is forced visible and the detail area starts collapsed; the
            // viewStates check below then sets the real detail state.
            holder.layoutPlateNumber.setVisibility(View.VISIBLE);

            holder.layoutDetail = convertView.findViewById(R.id.layout_detail);
            holder.layoutDetail.setVisibility(View.GONE);
            holder.backLayout = convertView.findViewById(R.id.relative_back);


            holder.buttonLeft = (Button) convertView.findViewById(R.id.buttonLeft);
            holder.buttonRight = (Button) convertView.findViewById(R.id.buttonRight);

            InstrumentationCallbacks.setOnClickListenerCalled(holder.buttonRight, actionDetailClicked);
            InstrumentationCallbacks.setOnClickListenerCalled(holder.buttonLeft, actionPayFineClicked);
            // The same checks run again with a null view inside actionPayFineClicked and
            // actionDetailClicked, where a false result aborts the click.
            Config.checkActionForView(mContext, EVENT_ACTION.EVENT_MYCAR_PAY_FINES, holder.buttonLeft);
            Config.checkActionForView(mContext, EVENT_ACTION.EVENT_MYCAR_CAR_DETAILS, holder.buttonRight);

            convertView.setTag(holder);
            // Final copy so the anonymous tap listener can reach this row's detail area.
            final ViewVehicleHolder fHolder = holder;

            InstrumentationCallbacks.setOnClickListenerCalled(convertView.findViewById(R.id.swipe), new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The previously expanded position's flag is cleared before anything else,
                    // which keeps at most one row marked expanded once the rebind below runs.
                    if (lastOpen != -1) {
                        viewStates.put(lastOpen, false);

                    }
                    // Position comes from the swipe view's tag, which is refreshed on every bind,
                    // not from the position captured when the listener was created.
                    int position = (Integer) v.getTag();
                    // Taps are ignored while a swipe is open and for 500 ms after it closes, so
                    // closing a swipe does not also toggle the details.
                    if (!canExpand) {
                        return;
                    }
                    if (fHolder.layoutDetail.getVisibility() == View.GONE) {
                        fHolder.layoutDetail.setVisibility(View.VISIBLE);
                        viewStates.put(position, true);
                        lastOpen = position;
                    } else {
                        fHolder.layoutDetail.setVisibility(View.GONE);
                        viewStates.put(position, false);
                    }
                    // Rebinds all rows so the row whose flag was just cleared collapses visually.
                    notifyDataSetChanged();
                }


            });
        }
        // Views are recycled, so the tag read by the tap handler must be reset to the current
        // position on every bind.
        convertView.findViewById(R.id.swipe).setTag(position);


        // Restores the expanded state of this position, because the recycled view may carry the
        // visibility of another row.
        if (viewStates.get(position, false)) {
            holder.layoutDetail.setVisibility(View.VISIBLE);
        } else {
            holder.layoutDetail.setVisibility(View.GONE);
        }


        UserData<Vehicle> userData = getItem(position);
        // True when this entry is among the user's verified vehicles, as decided by
        // MyCarLogicLayer.isVehicleExist.
        boolean exist = MyCarLogicLayer.isVehicleExist(userData, userVehicles);
        Vehicle vehicle = userData.getBody();
        holder.boundVehicle = vehicle;

        // A verified vehicle without loaded details is painted with what is known now (plate and
        // images, blank name and expiry) and then filled when its details arrive.
        if (vehicle.getVehicleDetails() == null && exist) {
            setDetailsToHolder(vehicle, holder, exist);
            final ViewVehicleHolder holder1 = holder;
            vehicle.loadDetails(mContext, serviceID, new CallbackHandler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    if (vehicle.getVehicleDetails() != null) {
                        // Only updates the row if it still shows this vehicle; the fetched details
                        // are stored either way.
                        if (holder1.boundVehicle == vehicle) {
                            setDetailsToHolder(vehicle, holder1, exist);
                        }
                        // Persists under the MyCar service id from the enum, whereas
                        // actionDetailClicked uses the adapter's serviceID.
                        MyCarLogicLayer logicLayer = new MyCarLogicLayer(mContext, ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_MYCAR.getId());
                        logicLayer.addUpdateVehicleToUserData(vehicle, null);
                    }
                    return true;
                }
            }));

        } else {
            setDetailsToHolder(vehicle, holder, exist);
        }

        // The balance string is parsed on each bind. "0.0" hides the fine icon and "150" shows it.
        // A non-numeric string throws NumberFormatException and null throws NullPointerException.
        if (Double.parseDouble(vehicle.getBalance()) > 0) {
            holder.imageViewFineIcon.setVisibility(View.VISIBLE);
        } else {
            holder.imageViewFineIcon.setVisibility(View.GONE);
        }
        // Both buttons carry the bound vehicle, which actionDetailClicked reads back from the view
        // tag.
        holder.buttonRight.setTag(vehicle);
        holder.buttonLeft.setTag(vehicle);

        // Position used by the delete listener wired in generateView.
        holder.backLayout.setTag(position);


        //fine pay
        if (Double.parseDouble(vehicle.getBalance()) > 0) {
            // Formats the label with the raw balance string, for example "150". Text is white on
            // the theme's warning colour.
            holder.buttonLeft.setText(mContext.getResources().getString(R.string.STRING_FORMAT_FINE_DUE, vehicle.getBalance()));
            int whiteColor = mContext.getResources().getColor(ae.gov.telvetro.R.color.white);
            holder.buttonLeft.setTextColor(whiteColor);
            holder.buttonLeft.setBackgroundColor(ThemeManager.getInstance().getCurrentTheme(mContext).getWarningColor());
            holder.buttonLeft.setClickable(true);
        } else {
            holder.buttonLeft.setText(mContext.getResources().getString(R.string.NO_FINES));
            int blackColor = mContext.getResources().getColor(R.color.black);
            holder.buttonLeft.setTextColor(blackColor);
            holder.buttonLeft.setBackgroundResource(R.drawable.gray_border);
            // Disables clicks when there is nothing to pay, so actionPayFineClicked only fires for
            // vehicles with a positive balance.
            holder.buttonLeft.setClickable(false);
        }

        //detail button
        if (MyCarLogicLayer.isVehicleExist(userData, userVehicles) && vehicle.getVehicleDetails() != null) {
            holder.buttonRight.setText(mContext.getString(R.string.detailsAndAction));
        } else {
            holder.buttonRight.setText(mContext.getString(R.string.verify));
        }


    }


    /**
     * Fills the plate, plate code, car and plate images, and the name and expiry texts. When exist
     * is false it shows a red verify warning instead of the brand.
     */
    private void setDetailsToHolder(Vehicle vehicle, ViewVehicleHolder view, boolean exist) {

        view.textViewPlateNumber.setText(vehicle.getCarPlateNumber());
        // For an image-based plate code the text is cleared and the drawable drawn above it. If
        // getImageId returns -1, any drawable already on the recycled view is left as it is.
        if (vehicle.isPlateCodeHasImage(mContext)) {
            view.textViewCode.setText(null);
            int image = Common.getImageId(mContext, vehicle.getPlateCodeImage(mContext));
            if (image != -1) {
                view.textViewCode.setCompoundDrawablesWithIntrinsicBounds(0, image, 0, 0);
            }
        } else {
            // Codes of up to three characters use 39 and longer ones use 20 (setTextSize units are
            // sp). For example, "AB" is drawn at 39 and "ABCD" at 20.
            if (vehicle.getCarPlateTitle().length() <= 3) {
                if (defaultTextPlateCodeFontSize == -1) {
                    defaultTextPlateCodeFontSize = view.textViewCode.getTextSize();
                }
            }
            if (vehicle.getCarPlateTitle().length() > 3) {
                view.textViewCode.setTextSize(20f);
            } else {
                view.textViewCode.setTextSize(39f);
            }

            view.textViewCode.setText(vehicle.getCarPlateTitle());
            // Removes a drawable left over from a previous image-coded binding of this recycled
            // view.
            view.textViewCode.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        DSGImageLoader.displayLocalImage(mContext, vehicle.getCarImage(mContext), view.imageViewCarIcon);
        DSGImageLoader.displayLocalImage(mContext, vehicle.getPlateImage(), view.layoutPlateNumber);
        LinearLayout.LayoutParams nameLayoutParams = null;
        // A verified vehicle gives the name weight 1. An unverified one gets weight 2 so the
        // longer warning text has more room.
        if (exist) {

            if (vehicle.getVehicleDetails() != null) {
                // Expiry and brand exist only once vehicleDetails has been loaded; otherwise both
                // texts are blanked.
                String expiryDate = vehicle.getExpiryDateString();
                view.textViewCarExpiry.setText(mContext.getResources().getString(R.string.expires_in, expiryDate));
                view.textViewCarName.setText(vehicle.getVehicleDetails().getVehicleBrand());
                int black = mContext.getResources().getColor(R.color.black);
                view.textViewCarName.setTextColor(black);
            } else {
                view.textViewCarExpiry.setText(null);
                view.textViewCarName.setText(null);
            }
            nameLayoutParams = (LinearLayout.LayoutParams) view.textViewCarName.getLayoutParams();
            nameLayoutParams.weight = 1;
            view.textViewCarName.setLayoutParams(nameLayoutParams);

        } else {
            //show warning please verify
            view.textViewCarExpiry.setText(null);
            // Uses the warning_red colour resource for the verify prompt.
            view.textViewCarName.setText(mContext.getString(R.string.PLEASE_VERIFY_VEHICLE));
            int orangeColor = mContext.getResources().getColor(R.color.warning_red);
            view.textViewCarName.setTextColor(orangeColor);
            nameLayoutParams = (LinearLayout.LayoutParams) view.textViewCarName.getLayoutParams();
            nameLayoutParams.weight = 2;
            view.textViewCarName.setLayoutParams(nameLayoutParams);
        }
    }


    @Override
    public int getSwipeLayoutResourceId(int i) {
        // Every row uses the same SwipeLayout id.
        return R.id.swipe;
    }

    /**
     * Without details, this pushes the verify screen, and a successful verification adds the
     * vehicle to userVehicles and refreshes. With details, it shows a progress indicator, reloads
     * them and opens the info screen. A what of -1 shows an invalid-traffic-file alert, and any
     * other result only hides the progress.
     */
    View.OnClickListener actionDetailClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!Config.checkActionForView(mContext, EVENT_ACTION.EVENT_MYCAR_CAR_DETAILS, null)) {
                return;
            }

            final Vehicle vehicle = (Vehicle) v.getTag();

            if (vehicle.getVehicleDetails() == null) {
                // vehicles must be an ArrayList at this point, or the cast throws
                // ClassCastException.
                VerifyVehicleVC settings = VerifyVehicleVC.newInstance(vehicle, (ArrayList) vehicles, new OnItemVerifiedCallback<UserData<Vehicle>>() {

                    @Override
                    public void onVerified(boolean result, UserData<Vehicle> obj) {
                        if (result) {
                            userVehicles.add(obj);
                            notifyDataSetChanged();
                        }
                    }
                });
                frag.getNavigationFragment().pushFragment(settings, true);
            } else {
                ApplicationLoader.showWaitingProgress(mContext);
                vehicle.setPlateCode(vehicle.getPlateCode());
                vehicle.loadDetails(mContext, serviceID, new CallbackHandler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        // Progress is hidden first, so it clears for every message outcome.
                        ApplicationLoader.hideWaitingProgress(mContext);
                        if (message.what == 1 && vehicle.getVehicleDetails() != null) {
                            VehicleDetailsResult res = (VehicleDetailsResult) message.obj;
                            MyCarLogicLayer logicLayer = new MyCarLogicLayer(mContext, serviceID);
                            // A null message.obj keeps the details already on the vehicle before
                            // saving and opening the info screen.
                            if (res != null) {
                                vehicle.setVehicleDetails(res);
                            }
                            logicLayer.addUpdateVehicleToUserData(vehicle, null);
                            VehicleInfoVC settings = VehicleInfoVC.newInstance(vehicle);
                            frag.getNavigationFragment().pushFragment(settings, true);

                        } else if (message.what == -1) {
                            MDubaiAlertView.showAlertWithMessage(mContext, mContext.getString(R.string.INVALID_TRAFFIC_FILE_NUMBER));
                        }
                        return true;
                    }
                }));
            }

        }
    };

    View.OnClickListener actionPayFineClicked = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (!Config.checkActionForView(mContext, EVENT_ACTION.EVENT_MYCAR_PAY_FINES, null)) {
                return;
            }
            // Opens the fines service controller on the tab activity. frag.getActivity() must be a
            // MDubaiTabActivity, or the cast throws.
            ServicesManager.showControllerForService(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DP_FINES, (MDubaiTabActivity) frag.getActivity(), "vehicle_info");
        }
    };

    /**
     * Picks the first account whose nickname equals the vehicle's, then the first bill whose
     * account list contains that account, and packs both into a Bundle. getNickname returning null
     * on any account checked throws NullPointerException.
     */
    private void showBreakDown(ServiceBills serviceBills, Vehicle vehicle) {
        Account account = null;
        // find the user account whose nickname matches the vehicle
        for (Account acc : accounts) {
            if (acc.getNickname().equals(vehicle.getNickName())) {
                account = acc;
                break;
            }
        }

        // The argument is overwritten here, so only this.serviceBills decides which bill is
        // chosen. It stays null when no bill contains the account.
        serviceBills = null;
        for (ServiceBills ser : this.serviceBills) {
            if (ser.getAccounts().contains(account)) {
                serviceBills = ser;
                break;
            }
        }


        if (account != null || account != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("addMode", true);
            bundle.putParcelable("serviceBills", serviceBills);
            bundle.putParcelable("account", account);
//PENDING             frag.gotoFragment(MDubaiBillBreakDownFragment.class, bundle);
        }
    }

    /**
     * Builds a single-account bill with a fixed id and service code. The account balance is the
     * vehicle's balance as a string, for example "150", and its nickname is the vehicle's
     * nickname.
     */
    private ServiceBills getPayment(Vehicle vehicle) {
        ServiceBills serviceBills = new ServiceBills();
        serviceBills.setId("2");
        serviceBills.setServiceCode("DPFINE");
        Account account = new Account();
        account.setBalance("" + vehicle.getBalance());
        account.setNickname(vehicle.getNickName());
        serviceBills.addAccount(account);
        return serviceBills;
    }

    /**
     * Lets callers check whether a swipe is currently blocking tap-to-expand.
     */
    public boolean canExpand() {
        return canExpand;
    }

    @Override
    public long getHeaderId(int position) {
        // The id is the character code of the English brand's first character, for example 84 for
        // a brand starting with "T", or 35 for "#" when details are absent. Rows with the same
        // leading character share an id. An empty brand string throws on subSequence(0, 1).
        UserData<Vehicle> obj = vehicles.get(position);
        String vehicleName = obj.getBody().getVehicleDetails() != null ? obj.getBody().getVehicleDetails().getVehicleBrandEn() : "#";
        return vehicleName.subSequence(0, 1).charAt(0);
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.section_cell, parent, false);
            holder.text = (TextView) convertView.findViewById(R.id.section_title);
            convertView.setTag(holder);
        } else {

            holder = (HeaderViewHolder) convertView.getTag();
        }
        UserData<Vehicle> obj = vehicles.get(position);
        Vehicle vehicle = obj.getBody();
        String vehicleName = vehicle.getVehicleDetails() != null ? vehicle.getVehicleDetails().getVehicleBrandEn() : "#";
        // Derived exactly as in getHeaderId, so the header text matches the character used for
        // grouping.
        String header = vehicleName.subSequence(0, 1).charAt(0) + "";
        holder.text.setText(header);
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when rows are reordered or removed.
        return position;
    }

    /**
     * Caches the title TextView of a reused header view.
     */
    class HeaderViewHolder {
        TextView text;
    }
}
