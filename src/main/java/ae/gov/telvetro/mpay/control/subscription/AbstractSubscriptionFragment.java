/*
 * Runs the screen for adding or editing a service subscription, with a shared nickname field,
 * optional push notification switch and auto recharge section. onViewCreated reads the fragment
 * arguments, binds the shared views, lets the subclass build its own fields through initUI, wires
 * the subscribe button, then loads data. In edit mode the stored subscription is fetched first and
 * updateInfoWithData fills the form from it; add mode fills the form directly. Saving runs the
 * nickname, subclass and auto recharge validations, builds a Subscription from the subclass plus
 * the shared fields, and sends subscribe or updateSubscription; in edit mode the menu item
 * unsubscribes after a confirmation dialog. Subclasses supply headers, extra fields, validations
 * and the base Subscription, and the boolean hooks at the end turn auto recharge, auto pay and top
 * up behavior on or off.
 */
package ae.gov.telvetro.mpay.control.subscription;

import ae.gov.telvetro.communication.FragmentCommunicator;
import ae.gov.telvetro.communication.FragmentMessages;
import ae.gov.telvetro.mpay.ApplicationScope;
import ae.gov.telvetro.mpay.control.DialogOperation;
import ae.gov.telvetro.mpay.control.FragmentBase;
import ae.gov.telvetro.mpay.control.SpinnerAdapter;
import ae.gov.telvetro.mpay.control.SpinnerValidationListener;
import ae.gov.telvetro.mpay.control.validation.UIValidator;
import ae.gov.telvetro.mpay.control.validation.ValidationEntry;
import ae.gov.telvetro.mpay.logs.ApplicationLogs;
import ae.gov.telvetro.mpay.logs.LogConstants;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.model.subscription.AutoRechargeInfo;
import ae.gov.telvetro.mpay.model.subscription.CustomerServiceClaim;
import ae.gov.telvetro.mpay.model.subscription.LookupOption;
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider;
import ae.gov.telvetro.mpay.model.subscription.Subscription;
import ae.gov.telvetro.mpay.service.ServiceClientFactory;
import ae.gov.telvetro.mpay.service.ServiceException;
import ae.gov.telvetro.mpay.service.SubscriptionServiceClient;
import ae.gov.telvetro.mpay.utils.ColorUtils;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mpay.utils.Utils;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.theme.ThemeManager;
import ae.gov.telvetro.ui.UIUtils;
import ae.gov.telvetro.utils.CallbackHandler;
import ae.gov.telvetro.utils.KeyValueParams;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.duleaf.mpay.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listeners and server callbacks share state through the fields below. Most view fields are bound
 * only when onViewCreated finds arguments. The auto recharge views are bound only when
 * isAutoRechargeEnabled() is true and the layout contains the enable switch.
 */
public abstract class AbstractSubscriptionFragment extends FragmentBase {
	/**
	 * Position of the placeholder option that loadSpinnerOptions inserts at index 0 when addChoose
	 * is true.
	 */
	public static final int SPINNER_NOT_SELECTED = 0;
	/**
	 * Sub-category values written into AutoRechargeInfo and matched again in
	 * loadAutoRechargeValues; the third value, "daily", is written inline in getAutoRechargeInfo.
	 */
	private static final String WEEKLY_RECHARGE = "weekly";
	private static final String MONTHLY_RECHARGE = "monthly";

	protected Switch switchEnableAutoRecharge, switchPushNotification;
	protected TextView txtAutoPayAmount, txtAutoRechargeTopup;
	protected boolean addMode;
	protected EditText editAutoRechargeAmount, editNickNameEditText;
	private String serviceCode, serviceId, nickName ;
	protected View layoutAutoRecharge, layoutAutoPay;
	private Subscription subscription, subscriptionInfo;
	private TextView buttonWeekly, buttonDaily, buttonMonthly;
	private View layoutWeekly, layoutMonthly, fragmentAutoRecharge;
	private ServiceProvider sp;
	protected Spinner spinnerAutoRechargeAmount;
	private Spinner spinnerDayOfWeek, spinnerDayOfMonth;
	/**
	 * Theme primary color. It is static, so every instance shares it, and each onViewCreated
	 * reassigns it. It tints the selected daily or monthly button and colors the text of the other
	 * frequency buttons.
	 */
	private static int RED;
	/**
	 * showNotification decides whether the push switch is shown and whether its state is copied
	 * into the Subscription; enableNotification is only the switch's starting checked state.
	 */
	protected boolean showNotification = false, enableNotification = false;
	private MenuItem menuButton;
	/**
	 * Blocks repeated save taps. handleSaveSubscription sets it; it is cleared when validation
	 * fails, after a save request is dispatched, and in the failure callbacks.
	 */
	private boolean saveClicked;
	/**
	 * Ids of the week day options. The chosen id is sent as the trigger value, and a stored
	 * trigger value is compared against these ids when editing.
	 */
	private static final String SUNDAY = "sunday", MONDAY = "monday", TUESDAY = "tuesday", WEDNESDAY = "wendsday",
			THURSDAY = "thursday", FRIDAY = "friday", SATURDAY = "saturday";
	private static final String LAST_DAY_OF_MONTH = "last_day_of_month";

	/**
	 * Lists backing the day spinners. loadSpinnerOptions inserts its placeholder into these same
	 * list objects, so list indices equal spinner positions.
	 */
	private ArrayList<LookupOption> monthDaysOptions, weekOptions;
	private static final int SUCCESS_UNSUBSCRIBE = 2 , SUCCESS_LOAD = 3 , FAILED_UNSUBSCRIBE = 4 , FAILED_SUBSCRIPTION =5;
	/**
	 * Optional callback from the arguments; after a successful save it receives the push
	 * notification switch state.
	 */
	private CallbackHandler mHanlder;

	public String getServiceCode() {
		return serviceCode;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setHasOptionsMenu( true );
		// Read before the arguments check, so the color is set even when the fragment has no
		// arguments.
		RED = ThemeManager.getInstance().getCurrentTheme ( getActivity () ).getPrimaryColor ();
		Bundle args = getArguments();
		// Without arguments the method stops here: no views are bound, no listeners are set and
		// nothing is loaded.
		if(args == null || args.isEmpty()) return;
		serviceId = args.getString("serviceId");
		sp = args.getParcelable("currentSp");
		addMode = args.getBoolean("addMode");
		nickName = args.getString("nickName");
		serviceCode = args.getString("serviceCode");
		enableNotification = args.getBoolean("pushNotification");
		showNotification = args.getBoolean("showNotification");
		mHanlder = (CallbackHandler)args.get("callback");

		// Order matters here. Shared fields are bound before the subclass initUI, the subscribe
		// button after it, and loading starts last so that callbacks find every view already
		// bound.
		initGenralUI(view);
		initUI(view);
		initSubscriptionButton(view);
		loadNeededData();
	}


	protected void initGenralUI(final View view){
		editNickNameEditText = (EditText)view.findViewById(R.id.edit_account_nick_name);
		// The nickname is checked while it is being edited, using the same rules
		// handleSaveSubscription applies on save.
		createFieldListener(editNickNameEditText, getNickNameValidations());
		UIUtils.setOnClickListener(view.findViewById(R.id.layout_account_nickname), editNickNameEditText);

		TextView header = (TextView) view.findViewById(R.id.lbl_subscrition_header);
		txtAutoPayAmount = (TextView) view.findViewById(R.id.lbl_auto_pay_amount);
		txtAutoRechargeTopup = (TextView) view.findViewById(R.id.lbl_auto_recharge_amount);

		View buttonInfo = view.findViewById(R.id.button_info);
		// The info button is optional in subclass layouts.
		if (buttonInfo != null) {
			InstrumentationCallbacks.setOnClickListenerCalled(buttonInfo, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.mess_account_info), null);
				}
			});
		}

		// Title and header text depend on the mode; the header view is optional.
		if(addMode) {
			setTitle(getActivity().getString(R.string.lbl_new_account));
			if (header != null)
				header.setText(getNewAccountHeaderId());
		}else {
			if (header != null)
				header.setText(getEditAccountHeaderId());
			setTitle(getActivity().getString(R.string.lbl_edit_account));
		}

		initAutoRechargeFields(view);
	}

	protected void setVisibilityOfPushNotification(boolean show){
		switchPushNotification.setVisibility(show?View.VISIBLE:View.GONE);
	}

	/**
	 * Sets the switch's checked state; despite the name, it returns nothing.
	 */
	protected void isPushNotificationEnabled(boolean enabled){
		switchPushNotification.setChecked(enabled);
	}

	private void initAutoRechargeFields(View view){
		// When a subclass turns the feature off, every auto recharge view stays null.
		// getAutoRechargeInfo and getAutoRechargeValidations check this hook again before touching
		// those views.
		if(!isAutoRechargeEnabled()){
			return;
		}

		switchEnableAutoRecharge = (Switch)view.findViewById(R.id.switch_enable_auto_recharge);

		// A layout without the switch gets a toast and no auto recharge wiring, and the remaining
		// auto recharge fields stay null.
		if(switchEnableAutoRecharge==null){
			showToast(R.string.info_auto_recharge_not_available);
			return;
		}

		switchEnableAutoRecharge.setText(isAutoPay()?R.string.lbl_auto_payment:R.string.lbl_auto_recharge);

		// The push switch is bound only on this path, after the feature and switch checks above.
		switchPushNotification = (Switch)view.findViewById(R.id.switch_enable_push_notifications);

		setVisibilityOfPushNotification(showNotification);

		if(showNotification){
			isPushNotificationEnabled(enableNotification);
		}

		hideKeyboardOnTouchListener(switchEnableAutoRecharge);

		// A guest user has the switch forced back off. Otherwise the section is shown or hidden
		// with the switch, and in auto pay mode focus moves to the amount field when it is turned
		// on.
		switchEnableAutoRecharge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(checkGuestUser()){
					switchEnableAutoRecharge.setChecked(false);
				}else {
					fragmentAutoRecharge.setVisibility(isChecked ? View.VISIBLE : View.GONE);

					if(isChecked && isAutoPay()){
						editAutoRechargeAmount.requestFocus();
					}
				}
			}
		});

		// Assigned after the listener is registered; this is fine because the listener reads it
		// only on a later change. The section stays hidden until the switch is checked, by the
		// user or by loadAutoRechargeValues.
		fragmentAutoRecharge = view.findViewById(R.id.lay_auto_recharge_section);
		/***  Auto recharge fields  **/

		fragmentAutoRecharge.setVisibility(View.GONE);

		layoutAutoPay = view.findViewById(R.id.lay_auto_pay_amount);
		layoutAutoRecharge = view.findViewById(R.id.lay_auto_recharge_amount);
		layoutWeekly = view.findViewById(R.id.lay_weekly);
		layoutMonthly = view.findViewById(R.id.lay_monthly);
		spinnerDayOfWeek = (Spinner) view.findViewById(R.id.spinner_weekly);
		spinnerDayOfMonth = (Spinner) view.findViewById(R.id.spinner_monthly);
		editAutoRechargeAmount = (EditText) view.findViewById(R.id.edit_auto_pay_amount);
		spinnerAutoRechargeAmount = (Spinner) view.findViewById(R.id.spinner_auto_recharge_amount);

		// The auto pay amount is required. getAutoRechargeValidations repeats this check on save,
		// but only while the switch is on.
		createFieldListener(editAutoRechargeAmount, new ValidationEntry(editAutoRechargeAmount, R.string.err_auto_pay_max_amount_req, "required"));

		UIUtils.setOnClickListener(layoutAutoRecharge, spinnerAutoRechargeAmount);
		UIUtils.setOnClickListener(layoutAutoPay, editAutoRechargeAmount);
		UIUtils.setOnClickListener(layoutWeekly, spinnerDayOfWeek);
		UIUtils.setOnClickListener(layoutMonthly, spinnerDayOfMonth);

		spinnerDayOfWeek.setOnItemSelectedListener(new SpinnerValidationListener(R.string.err_week_day_req));
		spinnerDayOfMonth.setOnItemSelectedListener(new SpinnerValidationListener(R.string.err_month_day_req));
		spinnerAutoRechargeAmount.setOnItemSelectedListener(new SpinnerValidationListener(R.string.err_auto_recharge_amount_req));

		buttonWeekly = (TextView) view.findViewById(R.id.btn_weekly_recharge);
		buttonMonthly = (TextView) view.findViewById(R.id.btn_monthly_recharge);
		buttonDaily = (TextView) view.findViewById(R.id.btn_daily_recharge);

		setlisteners();

		// Auto pay takes a typed maximum amount. Otherwise the amount is picked from a spinner,
		// whose row is hidden for top up.
		if(isAutoPay()){
			layoutAutoPay.setVisibility(View.VISIBLE);
			layoutAutoRecharge.setVisibility(View.GONE);
		}else{
			layoutAutoPay.setVisibility(View.GONE);
			layoutAutoRecharge.setVisibility(isTopUp()?View.GONE:View.VISIBLE);
		}

		// Top up also hides the enable switch itself.
		switchEnableAutoRecharge.setVisibility(isTopUp()?View.GONE:View.VISIBLE);

		String[] monthlyDaysOptions = getResources().getStringArray(R.array.monthly_days);

		weekOptions = new ArrayList<>();
		weekOptions.add(new LookupOption(SUNDAY, getString(R.string.txt_sunday)));
		weekOptions.add(new LookupOption(MONDAY, getString(R.string.txt_monday)));
		weekOptions.add(new LookupOption(TUESDAY, getString(R.string.txt_tuesday)));
		weekOptions.add(new LookupOption(WEDNESDAY, getString(R.string.txt_wendsday)));
		weekOptions.add(new LookupOption(THURSDAY, getString(R.string.txt_thursday)));
		weekOptions.add(new LookupOption(FRIDAY, getString(R.string.txt_friday)));
		weekOptions.add(new LookupOption(SATURDAY, getString(R.string.txt_saturday)));

		// Month day ids are the resource strings lowercased with the English locale, so the ids
		// stay the same on any device locale. The last day option is appended after every array
		// entry.
		monthDaysOptions = new ArrayList<>();
		for (String monthDay : monthlyDaysOptions)
			monthDaysOptions.add(new LookupOption(monthDay.toLowerCase(Locale.ENGLISH), monthDay));
		monthDaysOptions.add(new LookupOption(LAST_DAY_OF_MONTH, getString(R.string.lbl_last_day_of_month)));

		// After these calls each list also holds the placeholder at index 0. For example,
		// weekOptions grows to 8 items with "sunday" at index 1 and "saturday" at index 7.
		loadSpinnerOptions(monthDaysOptions, spinnerDayOfMonth);
		loadSpinnerOptions(weekOptions, spinnerDayOfWeek);

		hideKeyboardOnTouchListener(spinnerAutoRechargeAmount);
		hideKeyboardOnTouchListener(spinnerDayOfMonth);
		hideKeyboardOnTouchListener(spinnerDayOfWeek);

		// Daily is the initial frequency, so both day layouts start hidden.
		showDailyAutoRecharge();
	}

	protected void setlisteners() {
		InstrumentationCallbacks.setOnClickListenerCalled(buttonDaily, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showDailyAutoRecharge() ;

			}
		});

		InstrumentationCallbacks.setOnClickListenerCalled(buttonMonthly, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showMonthlyAutoRecharge() ;

			}
		});

		InstrumentationCallbacks.setOnClickListenerCalled(buttonWeekly, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showWeeklyAutoRecharge() ;
			}
		});
	}

	/**
	 * Unsubscribes using the service code and the nickname from the arguments, not the edited
	 * field. On success it logs, shows a toast, notifies the activity, sends stored claim data for
	 * auto subscriptions, and returns with deleteAccount set to true.
	 */
	private void unsubscribe(){
		showLoader();
		ServiceClientFactory.getInstance()
				.getSubscriptionServiceClient(getSpServiceId())
				.unSubscribe(getServiceCode(), nickName, new SDGResponseCallback<Boolean>() {
					@Override
					public void onResponse(SDGResponse<Boolean> r) {
						hideLoader();
						KeyValueParams params = new KeyValueParams();
						params.addParam("serviceId", serviceId);
						params.addParam("nickName", nickName);
						ApplicationLogs.logEvent(LogConstants.kLoggerEventUnsubscribeSuccess ,
								CacheManager.INSTANCE.getCustomer().getEmailAddress() ,"None", "None", params );
						showToast(R.string.info_unsubscribed_successfully);
						sendMessageToActivity(FragmentMessages.ACCOUNT_UNSUBSCRIBE, getServiceCode());
						// Uses subscriptionInfo fetched by loadNeededData; it stays null if that
						// fetch failed or has not returned.
						saveUserData();
						goToMainFragment(true);
					}

					@Override
					public void onFailure(SDGResponseError error) {
						hideLoader();
						// Clears the save guard so the user can try again after the error dialog.
						saveClicked = false;
						KeyValueParams params = new KeyValueParams();
						params.addParam("serviceId", serviceId);
						params.addParam("nickName", nickName);
						params.addParam( "errorMessage" , getErrorMessage() );
						ApplicationLogs.logEvent(LogConstants.kLoggerEventUnsubscribeFail ,
								CacheManager.INSTANCE.getCustomer().getEmailAddress() ,"None", "None", params );
						showDialogError(error);
					}
				});
	}

	private void initSubscriptionButton(final View view){
		final Button subscribeButton = (Button)view.findViewById(R.id.subscribe_btn);
		if(subscribeButton == null){
			return;
		}

		if(!addMode){
			subscribeButton.setText(R.string.lbl_save);
		}

		InstrumentationCallbacks.setOnClickListenerCalled(subscribeButton, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// FragmentBase.onClickView decides whether the click goes ahead; a false result
				// drops it.
				if (!AbstractSubscriptionFragment.super.onClickView(v) ) return;
				String subComponent = LogConstants.kLoggerSubComponentEditSubscribtion;
				// The sub-component is chosen from the button text, not from addMode. The text is
				// lbl_save only in edit mode, and then the sub-component becomes
				// kLoggerSubComponentSubscription.
				if(subscribeButton.getText().equals(getString(R.string.lbl_save))){
					subComponent = LogConstants.kLoggerSubComponentSubscription;
				}
				ApplicationLogs.logEvent ( LogConstants.kLoggerEventSaveSubscriptionButtonClicked , subComponent , "None");
				handleSaveSubscription();
			}
		});
	}

	/***
	 * Override this method to add more validation options for auto recharge settings
	 */
	protected LinkedHashMap<View, List<ValidationEntry>> getAutoRechargeValidations(){
		// Returns an empty map while auto recharge is off, so the putAll in handleSaveSubscription
		// adds nothing.
		LinkedHashMap<View, List<ValidationEntry>> fieldsValidations = new LinkedHashMap<View, List<ValidationEntry>>();
		if(!isAutoRechargeEnabled() || switchEnableAutoRecharge==null || !switchEnableAutoRecharge.isChecked()){
			return fieldsValidations;
		}

		if(isAutoPay()){
			fieldsValidations.put(editAutoRechargeAmount,
					Utils.toList(new ValidationEntry(editAutoRechargeAmount, R.string.err_auto_pay_max_amount_req, "required")));
		}else {
			fieldsValidations.put(spinnerAutoRechargeAmount,
					Utils.toList(new ValidationEntry(spinnerAutoRechargeAmount, R.string.err_auto_recharge_amount_req, "required")));
		}

		// A day spinner is required only while its layout is visible, and the show methods below
		// set that visibility.
		if (layoutWeekly.getVisibility() == View.VISIBLE) {
			fieldsValidations.put(spinnerDayOfWeek,
					Utils.toList(new ValidationEntry(spinnerDayOfWeek, R.string.err_week_day_req, "required")));
		}

		if (layoutMonthly.getVisibility() == View.VISIBLE) {
			fieldsValidations.put(spinnerDayOfMonth,
					Utils.toList(new ValidationEntry(spinnerDayOfMonth, R.string.err_month_day_req, "required")));
		}

		// Subclasses add their own auto recharge rules to the same ordered map.
		addExtraAutoRechargeValidatoins(fieldsValidations);

		return fieldsValidations;
	}

	/***
	 * Fills the subscription object with the current field values
	 */
	private  Subscription getFilledSubscription(){
		// Unlike saveSubscription, this stores the result in the subscription field, which
		// getSubscriptionJsonToLog reuses.
		subscription = getSubscription();
		subscription.setAccountNickName(getFieldValue(editNickNameEditText));

		if(showNotification){
			subscription.setEnablePushNotification(switchPushNotification.isChecked());
		}
		subscription.setAutoRechargeInfo(getAutoRechargeInfo());
		return subscription;
	}

	/**
	 * Fills the subscription field on first use. The JSON is Gson's output plus nickName in edit
	 * mode and serviceId. If the Gson output cannot be parsed, the empty object is returned; if a
	 * put fails, the parsed object is returned without the later keys.
	 */
	private JSONObject getSubscriptionJsonToLog(){
		if(subscription == null){
			subscription = getFilledSubscription();
		}
		JSONObject jsonObject = new JSONObject();
		try{
			jsonObject = new JSONObject ( new Gson ().toJson ( subscription ));
			if(!addMode)
				jsonObject.put ( "nickName" , nickName );
			jsonObject.put ( "serviceId" , serviceId );
		}catch (JSONException e){
			e.printStackTrace();
		}
		return jsonObject;
	}

	protected void saveSubscription(){
		showLoader();
		SubscriptionServiceClient client = ServiceClientFactory.getInstance().getSubscriptionServiceClient(getSpServiceId());
		// This local variable shadows the field, so a save leaves the subscription field
		// unchanged.
		Subscription subscription = getSubscription();
		// The old nickname comes from the arguments and the new one from the field, so both are
		// sent when the user renames the account.
		subscription.setOldNickName(nickName);
		subscription.setAccountNickName(getFieldValue(editNickNameEditText));
		subscription.setServiceCode(getServiceCode());

		if(showNotification){
			subscription.setEnablePushNotification(switchPushNotification.isChecked());
		}

		subscription.setAutoRechargeInfo(getAutoRechargeInfo());
		if (addMode)
			client.subscribe(subscription, getSubscriptionCallback());
		else
			client.updateSubscription(subscription, getSubscriptionCallback());

		// Cleared as soon as the request is dispatched, not when the response arrives.
		saveClicked = false;
	}

	/**
	 * A new callback is built for each call; both paths hide the loader before acting.
	 */
	private SDGResponseCallback<Boolean> getSubscriptionCallback() {
		return new SDGResponseCallback<Boolean>() {
			@Override
			public void onResponse(SDGResponse<Boolean> r) {
				hideLoader();
				saveSubscriptionSuccess();
			}

			@Override
			public void onFailure(SDGResponseError error) {
				hideLoader();
				failedSubscription(error);
			}
		};
	}

	/**
	 * Logs the outcome through FragmentBase.logEvent and ApplicationLogs, shows a toast only while
	 * attached (getString needs an attached fragment), reports the push switch state to the
	 * handler, then returns without the delete flag.
	 */
	private void saveSubscriptionSuccess() {
		String logEvent = LogConstants.kLoggerEventSubscribeSuccess;
		if(!addMode){logEvent=LogConstants.kLoggerEventEditSubscribeSuccess;}
		logEvent(logEvent,
				sp.getCode(), addMode?FragmentMessages.ACCOUNT_SUBSCRIBED: FragmentMessages.ACCOUNT_UPDATED,
				true);
		ApplicationLogs.logEvent ( logEvent ,
				CacheManager.INSTANCE.getCustomer().getEmailAddress ()  , "None", "None", getSubscriptionJsonToLog().toString() );
		if(getActivity() != null) {
			String serviceName = getString(getServiceDescId());
			showToast(addMode ? getString(R.string.info_subscribed_successfully, serviceName) : getString(R.string.info_update_subscription_successfully));
		}

		if(mHanlder != null && switchPushNotification != null)
			mHanlder.sendSuccessMessage(switchPushNotification.isChecked());

		goToMainFragment(false);

	}

	/**
	 * Edit mode swaps in the edit failure event. Add mode logs the failure twice: first with only
	 * the error message, then with the subscription JSON. If building the JSON throws, the plain
	 * message is logged instead.
	 */
	private void failedSubscription(SDGResponseError error) {
		saveClicked = false;
		String logEvent = LogConstants.kLoggerEventSubsribeFail;
		if(addMode) {
			ApplicationLogs.logEvent ( logEvent ,
					CacheManager.INSTANCE.getCustomer ().getEmailAddress () , "None", "None", getErrorMessage() );
		}else{
			logEvent=LogConstants.kLoggerEventEditSubsribeFail;
		}
		try {
			JSONObject jsonObject = getSubscriptionJsonToLog ();
			jsonObject.put ( "errorMessage",getErrorMessage() );
			ApplicationLogs.logEvent ( logEvent ,
					CacheManager.INSTANCE.getCustomer ().getEmailAddress () , "None", "None", jsonObject.toString() );
		}catch (Exception e){
			ApplicationLogs.logEvent ( logEvent ,
					CacheManager.INSTANCE.getCustomer ().getEmailAddress () , "None", "None", getErrorMessage() );
		}
		logEvent(logEvent,
				sp.getCode(), addMode?FragmentMessages.ACCOUNT_SUBSCRIBED:FragmentMessages.ACCOUNT_UPDATED, false);
		showDialogError(error);
	}

	protected AutoRechargeInfo getAutoRechargeInfo(){
		// A null result leaves the subscription with no auto recharge info. That happens when the
		// feature is off, or the switch is missing or unchecked.
		if(!isAutoRechargeEnabled() || switchEnableAutoRecharge==null || !switchEnableAutoRecharge.isChecked()){
			return null;
		}

		// The amount spinner is loaded without a placeholder, so its selected item is always a
		// real option.
		AutoRechargeInfo autoRechargeInfo = new AutoRechargeInfo();

		if(isAutoPay()){
			autoRechargeInfo.setMaxAmount(getFieldValue(editAutoRechargeAmount));
		}else{
			autoRechargeInfo.setAmount(((LookupOption) spinnerAutoRechargeAmount.getSelectedItem()).getId());
		}

		// The frequency comes from which day layout is visible. For example, after
		// showMonthlyAutoRecharge the result is "monthly" with trigger type "day_of_month" and the
		// selected day's id, such as "last_day_of_month". With neither layout visible it is
		// "daily" with no trigger.
		if (layoutWeekly.getVisibility() == View.VISIBLE) {
			autoRechargeInfo.setSubCategory(WEEKLY_RECHARGE);
			autoRechargeInfo.setTriggerType("day_of_week");
			autoRechargeInfo.setTriggerValue(((LookupOption) spinnerDayOfWeek.getSelectedItem()).getId());
		} else if (layoutMonthly.getVisibility() == View.VISIBLE) {
			autoRechargeInfo.setSubCategory(MONTHLY_RECHARGE);
			autoRechargeInfo.setTriggerType("day_of_month");
			autoRechargeInfo.setTriggerValue(((LookupOption)spinnerDayOfMonth.getSelectedItem()).getId());
		} else {
			autoRechargeInfo.setSubCategory("daily");
		}

		addExtraAutoRechargeInfo(autoRechargeInfo);
		return autoRechargeInfo;
	}

	/**
	 * Edit mode waits for the stored subscription and then calls loadExtra. Add mode calls
	 * loadExtra right away, with subscriptionInfo still null. A failed fetch shows the error and
	 * never calls loadExtra.
	 */
	private void loadNeededData(){
		SubscriptionServiceClient client = ServiceClientFactory.getInstance().getSubscriptionServiceClient(getSpServiceId());
		if(!addMode){
			client.getSubscriptionInfo(getServiceCode(), nickName, new SDGResponseCallback<Subscription>() {
				@Override
				public void onResponse(SDGResponse<Subscription> r) {
					subscriptionInfo = r.body();
					loadExtra();
				}

				@Override
				public void onFailure(SDGResponseError error) {
					saveClicked = false;
					showDialogError(error);
				}
			});
		}else {
			loadExtra();
		}
	}

	/**
	 * Expects onCreateOptionsMenu to have run, since it reveals the delete item in edit mode. The
	 * amount spinner is filled without a placeholder. Nickname and auto recharge values are copied
	 * only when a stored subscription exists.
	 */
	protected void updateInfoWithData() {
		hideLoader();
		fillFieldsWithSubscriptionInfo();
		if(!addMode)menuButton.setVisible(true);

		if (isAutoRechargeEnabled() && !isAutoPay()) {
			List<LookupOption> rcahrgeAmount = getAutoRechargeAmounts();
			loadSpinnerOptions(rcahrgeAmount, spinnerAutoRechargeAmount, false);
		}

		if(subscriptionInfo != null) {
			editNickNameEditText.setText(subscriptionInfo.getAccountNickName());
			loadAutoRechargeValues();
		}
	}

	/**
	 * Subclasses can override this to load more data before the form is filled; the base version
	 * fills it immediately.
	 */
	protected void loadExtra() throws ServiceException {
		updateInfoWithData();
	}

	public Subscription getSubscriptionInfo(){
		return subscriptionInfo;
	}

	protected void addClaim(String claimName, String claimValue, List<CustomerServiceClaim> claimList){
		CustomerServiceClaim claim = new CustomerServiceClaim();
		claim.setName(claimName);
		claim.setValue(claimValue);
		claimList.add(claim);
	}

	/**
	 * Sends the service code and every claim of an auto-type subscription to the activity, and
	 * only when the activity implements FragmentCommunicator.
	 */
	private void saveUserData() {
		if (subscriptionInfo != null && subscriptionInfo.getSubscriptionType().equals(Subscription.SUBSCRIPTION_TYPE_AUTO)
				&& (getActivity() instanceof FragmentCommunicator) ) {
			sendMessageToActivity(FragmentMessages.ADD_AUTO_SUB_USER_DATA, getAutoSubDeleteInfo(subscriptionInfo,
					getServiceCode()));
		}
	}

	/**
	 * Writes the refresh flag, both nicknames and the delete flag onto the host activity's own
	 * intent, then calls goBack. Nothing happens once the fragment is detached.
	 */
	protected void goToMainFragment(boolean delete){
		if(getActivity() == null) return;
		Intent intent = getActivity().getIntent();
		intent.putExtra("refresh", true);
		intent.putExtra("serviceId", serviceId);
		intent.putExtra("oldNickName", nickName);
		intent.putExtra("nickName", getFieldValue(editNickNameEditText));
		intent.putExtra("deleteAccount", delete);
		goBack();
	}

	/***
	 * This method should be called most of the time after server response comes back usually
	 * after calling "loadExtra()"
	 *
	 */
	protected void loadAutoRechargeValues(){
		// Reads subscriptionInfo without a null check, so callers must run it after the stored
		// subscription is loaded, as updateInfoWithData does.
		AutoRechargeInfo autoRechargeInfo = subscriptionInfo.getAutoRechargeInfo();

		if(autoRechargeInfo==null){
			return;
		}

		// Checking the switch runs its listener, which shows the auto recharge section unless the
		// user is a guest.
		switchEnableAutoRecharge.setChecked(true);

		if(allowAutoRechargeAmount()) {
			editAutoRechargeAmount.setText(autoRechargeInfo.getMaxAmount());
		}

		// The fresh list lines up with the spinner only when getAutoRechargeAmounts returns the
		// same options in the same order as it did in updateInfoWithData.
		setAutoRechargeSpinnerValue(autoRechargeInfo.getAmount(), getAutoRechargeAmounts(), spinnerAutoRechargeAmount);

		String subCategory = autoRechargeInfo.getSubCategory();
		String triggerValue = autoRechargeInfo.getTriggerValue();

		if (WEEKLY_RECHARGE.equals(subCategory)) {
			layoutWeekly.setVisibility(View.VISIBLE);
			showWeeklyAutoRecharge();
			// Example: trigger value "monday" matches weekOptions index 2 (placeholder, sunday,
			// monday), so the spinner selects position 2.
			setAutoRechargeSpinnerValue(triggerValue, weekOptions, spinnerDayOfWeek);
		} else if (MONTHLY_RECHARGE.equals(subCategory)) {
			layoutMonthly.setVisibility(View.VISIBLE);
			showMonthlyAutoRecharge();
			setAutoRechargeSpinnerValue(triggerValue, monthDaysOptions, spinnerDayOfMonth);
		}else{
			showDailyAutoRecharge();
		}

	}

	protected void loadSpinnerOptions(List<LookupOption> options, Spinner spinner){
		loadSpinnerOptions(options, spinner, true);
	}

	/**
	 * Does nothing when the fragment is not attached, or when the list is empty or the spinner is
	 * null. With addChoose true, the placeholder with id "0" is inserted into the caller's own
	 * list, which changes that list.
	 */
	protected void loadSpinnerOptions(List<LookupOption> options, Spinner spinner, boolean addChoose){
		if(!isAdded()){
			return;
		}

		if (Utils.isEmpty(options) || spinner == null)
			return;

		if(addChoose){
			options.add(0, new LookupOption("0", getString(R.string.lbl_chooseOneOption)));
		}
		SpinnerAdapter adapte = new SpinnerAdapter(getActivity(), options);
		spinner.setAdapter(adapte);
		adapte.notifyDataSetChanged();
	}

	/***
	 * Validations of the nick name field
	 */
	private List<ValidationEntry> getNickNameValidations(){
		List<ValidationEntry> nickNameValidation = new ArrayList<>();
		nickNameValidation.add(new ValidationEntry(editNickNameEditText, R.string.err_nick_name_req, "required"));
		nickNameValidation.add(new ValidationEntry(editNickNameEditText, R.string.err_nick_name_invalid, "regex", "[\\wA-Za-z0-9]*"));
		return nickNameValidation;
	}

	/**
	 * Returning false leaves the touch unconsumed, so the view still handles it after the keyboard
	 * is hidden.
	 */
	protected void hideKeyboardOnTouchListener(View view){

		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				hideKeyBoard();
				return false;
			}
		});
	}

	/**
	 * Base version returns no amounts. loadSpinnerOptions then leaves the amount spinner
	 * unchanged, and no stored amount can be matched.
	 */
	protected List<LookupOption> getAutoRechargeAmounts(){
		return new ArrayList<>();
	}

	/***
	 * Selects the option whose id equals the given value
	 */
	protected void setSpinnerValue(Spinner view, List<LookupOption> options, String claimValue) {
		for (int i = 0; i < options.size(); i++) {
			LookupOption option = options.get(i);
			String optionValue = option.getId();
			if (claimValue.equals(optionValue)) {
				view.setSelection(i);
				break;
			}
		}
	}

	/**
	 * A null stored value leaves the spinner as it is. Null options and options with a null id are
	 * skipped.
	 */
	private void setAutoRechargeSpinnerValue(String claimValue, List<LookupOption> options, Spinner spinner) {
		if (claimValue == null)
			return;

		for (int i = 0; i < options.size(); i++) {
			LookupOption option = options.get(i);
			if (option == null || option.getId() == null)
				continue;

			String optionValue = option.getId();
			if (claimValue.equals(optionValue)) {
				spinner.setSelection(i);
				break;
			}
		}
	}

	/***
	 * Selects the option matching the claim's value when the claim name
	 * equals fieldName. The claims must be ready before using this method
	 */
	protected void setSpinnerValue(Spinner view, List<LookupOption> options, CustomerServiceClaim claim, String fieldName) {
		if (!fieldName.equals(claim.getName())) {
			return;
		}
		String claimValue = claim.getValue();

		for (int i = 0; i < options.size(); i++) {
			String optionValue = options.get(i).getId();
			if (claimValue.equals(optionValue)) {
				view.setSelection(i);
				break;
			}
		}
	}

	/**
	 * Returns null when the spinner reports an item id of zero or less; otherwise it returns the
	 * selected option's id.
	 */
	protected String getSpinnerValue(Spinner spinner){
		if(spinner.getSelectedItemId() <= 0) return null;
		return ((LookupOption) spinner.getSelectedItem()).getId();
	}

	/**
	 * Marks monthly as the chosen frequency. It gets a rounded themed background tinted RED, with
	 * the left and right drawables swapped when isLangArabic() is true. The other buttons lose
	 * their backgrounds, and only the monthly day layout is shown.
	 */
	protected void showMonthlyAutoRecharge() {
		buttonMonthly.setTextColor(getResources().getColor(R.color.white));
		buttonMonthly.setBackgroundResource(ColorUtils.getAttribute ( getActivity() , ApplicationScope.isLangArabic()?R.attr.theme_rounded_left_border:R.attr.theme_rounded_right_border , ColorUtils.ATTRIBUTE_TYPE.DRAWABLE ));
		// The tint is applied only to ShapeDrawable or GradientDrawable backgrounds; any other
		// drawable keeps its theme color.
		if (buttonMonthly.getBackground() instanceof ShapeDrawable) {
			((ShapeDrawable) buttonMonthly.getBackground()).getPaint().setColor(RED);
		} else if (buttonMonthly.getBackground() instanceof GradientDrawable) {
			((GradientDrawable) buttonMonthly.getBackground()).setColor(RED);
		}
		buttonWeekly.setBackgroundResource(0);
		buttonDaily.setBackgroundResource(0);
		buttonWeekly.setTextColor(RED);
		buttonDaily.setTextColor(RED);
		layoutMonthly.setVisibility(View.VISIBLE);
		layoutWeekly.setVisibility(View.GONE);
	}

	/**
	 * Weekly uses a flat RED background rather than a rounded drawable, and only the weekly day
	 * layout is shown.
	 */
	protected void showWeeklyAutoRecharge() {
		buttonWeekly.setTextColor(getResources().getColor(R.color.white));
		buttonWeekly.setBackgroundColor(RED);
		buttonMonthly.setBackgroundResource(0);
		buttonDaily.setBackgroundResource(0);
		buttonMonthly.setTextColor(RED);
		buttonDaily.setTextColor(RED);
		layoutMonthly.setVisibility(View.GONE);
		layoutWeekly.setVisibility(View.VISIBLE);
	}

	/**
	 * Daily takes the opposite rounded side from monthly and hides both day layouts.
	 * getAutoRechargeInfo relies on this to report "daily".
	 */
	protected void showDailyAutoRecharge() {
		buttonDaily.setTextColor(getResources().getColor(R.color.white));
		buttonDaily.setBackgroundResource(ColorUtils.getAttribute ( getActivity() , ApplicationScope.isLangArabic()?R.attr.theme_rounded_right_border:R.attr.theme_rounded_left_border , ColorUtils.ATTRIBUTE_TYPE.DRAWABLE ));
		if (buttonDaily.getBackground() instanceof ShapeDrawable) {
			((ShapeDrawable) buttonDaily.getBackground()).getPaint().setColor(RED);
		} else if (buttonDaily.getBackground() instanceof GradientDrawable) {
			((GradientDrawable) buttonDaily.getBackground()).setColor(RED);
		}
		buttonWeekly.setBackgroundResource(0);
		buttonMonthly.setBackgroundResource(0);
		buttonWeekly.setTextColor(RED);
		buttonMonthly.setTextColor(RED);
		layoutMonthly.setVisibility(View.GONE);
		layoutWeekly.setVisibility(View.GONE);

	}

	/**
	 * Validation order: the nickname alone first, then one ordered map of nickname, subclass
	 * fields and auto recharge fields, and finally validateExtra, which runs only if both passes
	 * succeed. A view key repeated in a later putAll has its rules replaced but keeps its first
	 * position.
	 */
	protected void handleSaveSubscription() {
		if(saveClicked) return;
		saveClicked = true;

		List<ValidationEntry> validations = getNickNameValidations();
		UIValidator uiValidator = new UIValidator(getActivity());
		LinkedHashMap<View, List<ValidationEntry>> fieldsValidations = new LinkedHashMap<View, List<ValidationEntry>>();
		fieldsValidations.put(editNickNameEditText, getNickNameValidations());
		fieldsValidations.putAll(getFieldsValidations());
		fieldsValidations.putAll(getAutoRechargeValidations());
		if (!uiValidator.validateField(editNickNameEditText, validations) || !uiValidator.validateFields(fieldsValidations) || !validateExtra()) {
			saveClicked = false;
			return;
		}
		hideKeyBoard();

		saveSubscription();
	}

	/**
	 * Builds a map of the service code plus each claim's name and value. A later claim with the
	 * same name overwrites an earlier one, and a claim named "serviceCode" would replace the code.
	 */
	public static Map<String, String> getAutoSubDeleteInfo(Subscription subscriptionInfo, String serviceCode) {
		Map<String, String> dataToSave = new HashMap<String, String>(subscriptionInfo.getCustomerClaimsList().size() + 1);
		dataToSave.put("serviceCode", serviceCode);
		for (CustomerServiceClaim item : subscriptionInfo.getCustomerClaimsList()) {
			dataToSave.put(item.getName(), item.getValue());
		}
		return dataToSave;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_text,menu);
		menuButton= (MenuItem) menu.findItem ( R.id.text );
		if(addMode){
			menuButton.setTitle(R.string.lbl_create);
			menuButton.setVisible(true);
		}
		else{
			menuButton.setTitle(R.string.lbl_delete_account);
			menuButton.setVisible(false);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.text) {
			buttonClicked();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * In add mode the menu item saves. In edit mode a confirmation dialog runs the unsubscribe
	 * only after the user confirms.
	 */
	private void buttonClicked(){
		hideKeyBoard();
		if(addMode)
			handleSaveSubscription();
		else{
			DialogOperation opreation = new DialogOperation() {
				@Override
				public void execute() {
					ApplicationLogs.logEvent ( LogConstants.kLoggerEventDeleteSubscriptionButtonClicked , LogConstants.kLoggerSubComponentDeleteSubscribtion , "None" );
					hideKeyBoard();
					unsubscribe(); } };
			ae.gov.telvetro.mpay.utils.UIUtils.showAlertDialog( getActivity() , R.string.txt_delete_confirmation_header , R.string.txt_delete_confirmation , opreation );
		}
	}

	// get the sp currently selected sp's serviceId
	protected String getSpServiceId(){
		// Empty string when no sp was passed in the arguments.
		return sp != null?String.valueOf(sp.getServiceId()):"";
	}

	/**
	 * A success flag makes the dialog button pop the fragment; otherwise it only dismisses the
	 * dialog.
	 */
	private DialogInterface.OnClickListener getDismissListener(final boolean sucess) {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (sucess) {
					getNavigationFragment().popFragment();
				} else {
					dialog.dismiss();
				}
			}
		};
	}

	/**
	 * Hides the loader first, then does nothing more if the fragment has no context.
	 */
	protected void handleError(SDGResponseError error, boolean sucess){
		hideLoader();
		if(getContext() == null) return;
		error.handleError(getContext(), getDismissListener(sucess));
	}

	/**
	 * Subclass hooks: header string ids, filling the form from subscriptionInfo, field
	 * validations, the base Subscription to send, and the service name string id used in the
	 * success toast.
	 */
	protected abstract int getNewAccountHeaderId();
	protected abstract int getEditAccountHeaderId();
	protected abstract void fillFieldsWithSubscriptionInfo();
	protected abstract LinkedHashMap<View, List<ValidationEntry>> getFieldsValidations();
	protected abstract Subscription getSubscription();
	protected abstract int getServiceDescId();
	/***
	 * Initiates the subclass's UI elements and fields from the given view
	 */
	protected abstract void initUI(View uiId);
	/**
	 * Optional hooks that default to adding nothing and passing validation.
	 */
	protected void addExtraAutoRechargeInfo(AutoRechargeInfo autoRechargeInfo){}
	protected void addExtraAutoRechargeValidatoins(LinkedHashMap<View, List<ValidationEntry>> validations){}
	protected boolean validateExtra(){ return true;}

	/**
	 * Defaults: auto recharge enabled, auto pay mode, not top up, and a stored maximum amount
	 * copied into the amount field.
	 */
	protected boolean isAutoRechargeEnabled(){
		return true;
	}

	protected boolean isAutoPay(){
		return true;
	}

	protected boolean isTopUp(){
		return false;
	}

	protected boolean allowAutoRechargeAmount(){
		return true;
	}

}
