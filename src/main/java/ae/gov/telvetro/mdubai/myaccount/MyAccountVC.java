/*
 * Builds the account tab's profile screen: it wires each profile and settings row to a handler,
 * shows the cached customer's name, and loads and replaces the profile picture. The picture flow
 * is split in two. loadUserImage fetches the stored record for key 11 and then its image bytes.
 * onActivityResult takes a gallery pick and hands it to saveImage, which uploads a 100-pixel JPEG
 * and writes the record back under the same key. The fields userImage, userImageView, usernameView
 * and mLogoutView are shared across these steps. onViewCreated must assign the views in initUI and
 * initMoreUI before any callback or checkGuestUser reads them.
 */
package ae.gov.telvetro.mdubai.myaccount;

import ae.gov.telvetro.communication.FragmentMessages;
import ae.gov.telvetro.handlers.ImageHandler;
import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAccessLayer;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mdubai.appbase.userdata.ImageUploadHandler;
import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness;
import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness2;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.appbase.utils.ApplicationLogs;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.login.NewLoginActivity;
import ae.gov.telvetro.mdubai.login.fragments.CreateAccountOtpFragment;
import ae.gov.telvetro.mdubai.login.uaepass.UAEPassRequestModels;
import ae.gov.telvetro.mdubai.microapps.businesscard.BusinessCardVC;
import ae.gov.telvetro.mdubai.microapps.journey.dynamicui.DynamicUIVC;
import ae.gov.telvetro.mdubai.more.AboutMDubaiVC;
import ae.gov.telvetro.mdubai.more.ContactUsVC;
import ae.gov.telvetro.mdubai.more.PrivacyPolicyVC;
import ae.gov.telvetro.mdubai.mpay.fragments.ChangePasswordFragment;
import ae.gov.telvetro.mdubai.myaccount.addresses.view.MyAddressesVC;
import ae.gov.telvetro.mdubai.myaccount.dashboard.DashboardManager;
import ae.gov.telvetro.mdubai.myaccount.model.UserImage;
import ae.gov.telvetro.mdubai.myaccount.updateprofile.UpdatePersonInfoVC;
import ae.gov.telvetro.mdubai.user.SessionManager;
import ae.gov.telvetro.mpay.ApplicationScope;
import ae.gov.telvetro.mpay.control.transaction.TransactionHistoryFragment;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.model.paymentoptions.WalletStatus;
import ae.gov.telvetro.mpay.model.registration.Customer;
import ae.gov.telvetro.mpay.model.registration.OTPType;
import ae.gov.telvetro.mpay.utils.UIUtils;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.AppPreferences;
import ae.gov.telvetro.utils.AppUtils;
import ae.gov.telvetro.utils.BitmapUtils;
import ae.gov.telvetro.utils.DeviceActivityIntents;
import ae.gov.telvetro.utils.EVENT_ACTION;
import ae.gov.telvetro.utils.ExifUtils;
import ae.gov.telvetro.utils.LocalizationUtility;
import ae.gov.telvetro.utils.MdubaiCache;
import ae.gov.telvetro.utils.ShareUtils;
import ae.gov.belvatro.journeyflow.business.JourneyBusiness;
import ae.belvatro.librarypayment.mwallet.model.TransactionInputModel;
import ae.belvatro.librarypayment.mwallet.response.TransactionResponse;
import ae.belvatro.librarypayment.payment.interfaces.IOTPActions;
import ae.belvatro.librarypayment.payment.ui.fragments.ChooseCreditCardFragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * A tab root fragment: the back button is hidden both on creation and on every reappearance, and
 * each row pushes its target onto the navigation stack.
 */
public class MyAccountVC extends MDubaiBaseFragment {

/**
 * Filled from the cached customer in initUI and refreshed in onViewWillAppear, so a name edited on
 * another screen shows when the user returns.
 */
private TextView usernameView;

/**
 * Passed as the category argument of ApplicationLogs.logEvent for the settings rows and the logout
 * row.
 */
private static final String MORE = "More";
/**
 * Category argument for events logged from the profile rows.
 */
private static String MY_ACCOUNT = "My Account";

/**
 * Order matters: initUI assigns userImageView, which the asynchronous image callback in
 * loadUserImage writes to. initMoreUI assigns mLogoutView before checkGuestUser relabels it.
 */
@Override
public void onViewCreated(View view, Bundle savedInstanceState) {
super.onViewCreated(view, savedInstanceState);
setTitle(getString(R.string.profile));
sendMessageToActivity(FragmentMessages.HIDE_PROFILE_PIC);
initUI(view);
initMoreUI(view);
loadUserImage();
}

/**
 * Last record loaded by loadUserImage. saveImage reuses it so an upload updates the existing
 * record's id and names. When nothing was loaded it stays null, and the upload handler then builds
 * a new one.
 */
private UserImage userImage;
private ImageView userImageView;

/**
 * Makes two chained requests: the user-data list for key 11, and then the image bytes for the
 * first entry's imageId. An empty list, a null body or any failure leaves the current picture as
 * it is.
 */
private void loadUserImage() {
new UserDataBusiness2("").getUserData(11, new SDGResponseCallback<List<UserData<UserImage>>>() {
@Override
public void onResponse(SDGResponse<List<UserData<UserImage>>> response) {
List<UserData<UserImage>> userDataList = response.body();
// Only the first entry is used; any further entries with the same key are ignored.
if (userDataList != null && userDataList.size() > 0) {
userImage = userDataList.get(0).getBody();
if (userImage != null) {
// The wrapper's id and names are copied onto the body so saveImage can send them back unchanged
// when it updates this record.
userImage.setId(userDataList.get(0).getId());
userImage.setEnName(userDataList.get(0).getEnName());
userImage.setArName(userDataList.get(0).getArName());
new UserDataBusiness(getActivity()).loadImage(getActivity(), userImage.getImageId(), new ImageHandler() {
@Override
public void handleSuccessResponse(byte[] imageData) {
// decodeByteArray returns null for bytes that are not a decodable image, and the view is then left
// untouched. A valid image is drawn with rounded corners of radius 10.
if (imageData != null) {
Bitmap bm = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
if (bm != null) {
userImageView.setImageBitmap(BitmapUtils.getRoundedCornerBitmap(bm, 10));
userImageView.setBackgroundResource(R.drawable.rounded_transparent);
}
}
}

@Override
public void handleFailedResponse(Throwable t) {

}
});
}
}

}

@Override
public void onFailure(SDGResponseError error) {

}
});
}

/**
 * Binds every profile row. Most rows first require that MdubaiCache.checkGuestUser reports a
 * non-guest, and then that Config.checkActionForView allows the matching event action. Only then
 * do they log and push the next screen.
 */
private void initUI(View view) {
sendMessageToActivity(FragmentMessages.SHOW_APP_BAR);
hideButtonBack();
// userImageView is assigned inside this call. The gallery result returns to onActivityResult under
// the RESULT_LOAD_IMAGE request code.
InstrumentationCallbacks.setOnClickListenerCalled((userImageView = (ImageView) view.findViewById(R.id.imgUser)), new View.OnClickListener() {
@Override
public void onClick(View v) {
if (!MdubaiCache.checkGuestUser(getActivity(), true)) {
ApplicationLogs.logEvent("launch_change_profile_photo");
DeviceActivityIntents.openGallery(getActivity(), RESULT_LOAD_IMAGE);
}
}
});

// The business card row skips the guest and config checks and always opens BusinessCardVC.
InstrumentationCallbacks.setOnClickListenerCalled(view.findViewById(R.id.textView_business_card), new OnClickListener() {

@Override
public void onClick(View arg0) {
ApplicationLogs.logEvent("myaccount_tab_option", "Business Card", MY_ACCOUNT, "None");
getNavigationFragment().pushFragment(BusinessCardVC.class, null);
}
});
InstrumentationCallbacks.setOnClickListenerCalled(view.findViewById(R.id.view_personal_info), new OnClickListener() {

@Override
public void onClick(View arg0) {
if (!MdubaiCache.checkGuestUser(getActivity(), true)
&& Config.checkActionForView(getActivity(), EVENT_ACTION.EVENT_MY_ACCOUNT_PERSONAL_INFORMATION, null)) {
ApplicationLogs.logEvent("myaccount_tab_option", "Personal Information", MY_ACCOUNT, "None");
logEvent("profile", "personal_information");
getNavigationFragment().pushFragment(UpdatePersonInfoVC.class, null);
}
}
});

InstrumentationCallbacks.setOnClickListenerCalled(view.findViewById(R.id.textView_transaction_history), new OnClickListener() {

@Override
public void onClick(View arg0) {
if (!MdubaiCache.checkGuestUser(getActivity(), true)
&& Config.checkActionForView(getActivity(), EVENT_ACTION.EVENT_MY_ACCOUNT_TRANSACTION_HISTORY, null)) {
ApplicationLogs.logEvent("myaccount_tab_option", "Transaction History", MY_ACCOUNT, "None");
logEvent("profile", "transaction_history");
TransactionHistoryFragment transactionHistoryFragment = TransactionHistoryFragment.getInstance(true);
getNavigationFragment().pushFragment(transactionHistoryFragment);
}
}
});

InstrumentationCallbacks.setOnClickListenerCalled(view.findViewById(R.id.textView_my_addresses), new OnClickListener() {

@Override
public void onClick(View arg0) {

if (!MdubaiCache.checkGuestUser(getActivity(), true)
&& Config.checkActionForView(getActivity(), EVENT_ACTION.EVENT_MY_ACCOUNT_TRANSACTION_HISTORY, null)) {
logEvent("profile", "my_addresses");
MyAddressesVC myaddress = MyAddressesVC.getInstance(true);
getNavigationFragment().pushFragment(myaddress);
}
}
});
InstrumentationCallbacks.setOnClickListenerCalled(view.findViewById(R.id.textView_offers), new OnClickListener() {

@Override
public void onClick(View arg0) {
if (!MdubaiCache.checkGuestUser(getActivity(), true)
&& Config.checkActionForView(getActivity(), EVENT_ACTION.EVENT_MY_ACCOUNT_TRANSACTION_HISTORY, null)) {
ServicesAccessLayer servicesAccessLayer = new ServicesAccessLayer();
// Looks up the events service by its id, takes its journey id, and lets ServicesManager build the
// DynamicUIVC journey screen that gets pushed.
DynamicUIVC fragment = ServicesManager.getJourneyFragment(servicesAccessLayer.getServiceWithID(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_EVENTS.getValue()).getJourneyID());
getNavigationFragment().pushFragment(fragment, true);
}
}
});
InstrumentationCallbacks.setOnClickListenerCalled(view.findViewById(R.id.textView_payment_details), v -> {
if (!MdubaiCache.checkGuestUser(getActivity(), true)
&& Config.checkActionForView(getActivity(), EVENT_ACTION.EVENT_MY_ACCOUNT_PAYMENT_DETAILS, null)) {

ApplicationLogs.logEvent("myaccount_tab_option", "Payment Details", MY_ACCOUNT, "None");
logEvent("profile", "payment_details");

// The card picker receives a callback that runs when a step needs an OTP. The callback gets
// accountId, a flag, a contact string and onAction, and it pushes CreateAccountOtpFragment
// configured by the bundle below.
ChooseCreditCardFragment chooseCreditCardFragment = ChooseCreditCardFragment.newInstance(null, "", "", true, (accountId, flag, contact, onAction) -> {
Bundle bundle = new Bundle();
bundle.putBoolean("mobileVerification", false);
bundle.putSerializable("otpType", OTPType.COMMON_EMAIL_PHONE);
bundle.putString("sub_title", getActivity().getString(R.string.noqodi_otp_desc));
// The view model is built around an IOTPActions. It answers the account id captured above, an
// empty batch id and the verification mode "account", and it hands OTP completion back to the card
// picker's onAction.
bundle.putSerializable("iotpViewModel", new MPayOTPViewModel(new IOTPActions() {
@Override
public Object getAccountId() {
return accountId;
}

@Override
public TransactionInputModel getWalletOTPRequest(boolean isVerify, String otp) {
return null;
}

@Override
public String getBatchId() {
return "";
}

@Override
public String getVerificationMode() {
return "account";
}

@Override
public void onOTPCompletion(TransactionResponse transactionResponse, WalletStatus walletStatus) {
// Forwards the result so the card picker, not this fragment, decides what happens after the OTP
// succeeds.
onAction.onOTPCompletion(transactionResponse, walletStatus);
}

@Override
public void pushFragment(Fragment fragment) {

}
}));
bundle.putSerializable("isBackButtonEnabled", true);
bundle.putBoolean("isShowCancel", true);
bundle.putString("email", contact);
// The same contact string fills both the email and the mobile number keys, so the OTP screen
// receives it whichever field it reads.
bundle.putString("mobileNumber", contact);
getNavigationFragment().pushFragment(CreateAccountOtpFragment.newInstance(bundle), true);
});
getNavigationFragment().pushFragment(chooseCreditCardFragment, true);

}
});

View changePasswordView = view.findViewById(R.id.textView_change_password);
// UAE Pass sessions get no change-password row; the click handler below is still bound to the
// hidden view.
if (SessionManager.Companion.getInstance().isUAEPass()) {
changePasswordView.setVisibility(View.GONE);
}
// Registered so that openContextMenu below can show the reset menu built in onCreateContextMenu.
registerForContextMenu(changePasswordView);
InstrumentationCallbacks.setOnClickListenerCalled(changePasswordView, clickedView -> {
if (!MdubaiCache.checkGuestUser(getActivity(), true)
&& Config.checkActionForView(getActivity(), EVENT_ACTION.EVENT_MY_ACCOUNT_CHANGE_PASSWORD, null)) {
ApplicationLogs.logEvent("myaccount_tab_option", "Change Password", MY_ACCOUNT, "None");
// isMyID accounts get the reset-password context menu; every other account goes straight to
// ChangePasswordFragment.
if (CacheManager.INSTANCE.isMyID()) {
getActivity().openContextMenu(clickedView);
} else {
gotoFragment(ChangePasswordFragment.class);
}

}
});
usernameView = (TextView) view.findViewById(R.id.textView_user_name);
// Passing false here only queries the guest state, unlike the click handlers, which pass true.
boolean isGuest = MdubaiCache.checkGuestUser(getActivity(), false);
Customer customer = CacheManager.INSTANCE.getCustomer();
if (customer != null) {
if (isGuest) {
// For guests the cached Customer object's full name is overwritten with the guest label, so later
// reads of CacheManager's customer also see that label.
customer.setFullName(getString(R.string.txt_guest_user));
} else {
TextView emailOrMobile = view.findViewById(R.id.textViewNumber);
// The number view shows the email address; for guests it keeps the layout's default text.
emailOrMobile.setText(customer.getEmailAddress());
}
usernameView.setText(customer.getFullName());
}

}

/**
 * Hides the back button again each time the fragment becomes visible, because pushed screens may
 * have shown it.
 */
@Override
public void onViewDidAppear() {
super.onViewDidAppear();
hideButtonBack();
}


/**
 * Binds the general settings rows: language, contact, about, privacy, services, share, the hidden
 * offline toggle and logout. It ends with checkGuestUser, which needs mLogoutView assigned a few
 * steps earlier.
 */
private void initMoreUI(View view) {

TextView tv = (TextView) view.findViewById(R.id.textView_langauge);
InstrumentationCallbacks.setOnClickListenerCalled(tv, new OnClickListener() {
@Override
public void onClick(View view) {
new ae.gov.telvetro.ui.AlertView.Builder(getActivity())
.setTitle(getString(R.string.alert)).setMessage(getString(R.string.txt_switch_language))
.setCancelable(true).setPositiveButton(getString(R.string.lbl_ok), (dialogInterface, i) -> {
// Flips the current language, then clears the cached emirates and nationality lists so they reload
// in the new language. It also clears and cancels dashboard requests before recreating the
// activity, so no stale response lands in the new one.
boolean toArabic = !ApplicationScope.isLangArabic();
UIUtils.updateLanguage(toArabic, getActivity());
ApplicationScope.getCacheManager().setEmiratesList(null);
ApplicationScope.getCacheManager().setNationalityList(null);
LocalizationUtility.setArabic(toArabic);
DashboardManager.getInstance(getActivity()).clear();
DashboardManager.getInstance(getActivity()).cancelAllRequests();
getActivity().recreate();
}).setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> dialogInterface.cancel()).show();
}

});
// Keeps the language row's text direction in line with the current language.
if (ApplicationScope.isLangArabic()) {
tv.setTextDirection(View.TEXT_DIRECTION_RTL);
} else {
tv.setTextDirection(View.TEXT_DIRECTION_LTR);
}

openFragment(view.findViewById(R.id.textView_contact_us), ContactUsVC.class, EVENT_ACTION.EVENT_MORE_CONTACT_US);
String versionName;
PackageInfo pInfo = null;
// Reads versionName from the package manager. If this package is not found, it falls back to the
// UPDATE_APP_VERSION preference.
try {
pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
versionName = pInfo.versionName;
} catch (PackageManager.NameNotFoundException e) {
versionName = AppPreferences.getInstance(getActivity()).getString("UPDATE_APP_VERSION");
}
TextView aboutDubai = (TextView) view.findViewById(R.id.textView_about_mdubai);
// The label string gets " v" plus the version appended, so version 3.2 displays as the label
// followed by " v3.2".
aboutDubai.setText(Html.fromHtml(getString(R.string.lbl_about_mdubai) + " v" + versionName));
openFragment(aboutDubai, AboutMDubaiVC.class, EVENT_ACTION.EVENT_MORE_ABOUT);

openFragment(view.findViewById(R.id.textView_privacy_policy), PrivacyPolicyVC.class, EVENT_ACTION.EVENT_MORE_PRIVACY);
openFragment(view.findViewById(R.id.textView_add_delete_services), AddDeleteServicesVC.class, EVENT_ACTION.EVENT_MORE_SETTINGS_ADD_DELETE_SERVICES);

InstrumentationCallbacks.setOnClickListenerCalled(view.findViewById(R.id.textView_share_app), new OnClickListener() {
@Override
public void onClick(View v) {

// Sharing is allowed only when config permits the share action and the fragment is still attached
// to an activity.
if (!Config.checkActionForView(getActivity(), EVENT_ACTION.EVENT_MORE_SHARE_APP, null)) {
return;
}
if (getActivity() != null) {
ShareUtils.shareTextData(getActivity(), "", "BrinoRio on Play Store\nhttps://play.google.com/store/apps/details?id=com.ixdemex.mdubai", "");
}
}
});


// The row is hidden but still bound. When OFFLINE_FORCE is set, a click clears it. Otherwise a
// dialog asks for a journey URL and request flags, and its Update button stores the URL and sets
// OFFLINE_FORCE.
final TextView enableOffline = view.findViewById(R.id.textView_offline);
enableOffline.setVisibility(View.GONE);
enableOffline.setText((JourneyBusiness.OFFLINE_FORCE? "Disable Offline": "Enable Offline"));
InstrumentationCallbacks.setOnClickListenerCalled(enableOffline, new OnClickListener() {
@Override
public void onClick(View v) {
if(JourneyBusiness.OFFLINE_FORCE){
JourneyBusiness.OFFLINE_FORCE = false;
enableOffline.setText("Disable Offline");
}else {
LinearLayout alertLayout = new LinearLayout(getContext());
alertLayout.setLayoutParams(new LinearLayout.LayoutParams(
LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
alertLayout.setOrientation(LinearLayout.VERTICAL);
final EditText input = new EditText(getContext());
final CheckBox jsonCheckBox = new CheckBox(getContext());
final CheckBox jsonCheckBoxGet = new CheckBox(getContext());
final CheckBox jsonCheckBoxPost = new CheckBox(getContext());
AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
alert.setTitle("Enter Journey Url or Local screen");
input.setText(JourneyBusiness.TEMP_URL_JOURNEY);
jsonCheckBox.setText("Local Json");
jsonCheckBoxGet.setText("GET Screen Request");
jsonCheckBoxPost.setText("POST Request Journey");
// Each checkbox writes its static JourneyBusiness flag the moment it changes, not on Update, so
// Cancel does not undo flag changes.
jsonCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
@Override
public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
JourneyBusiness.isScreenNumberRequired = isChecked;
}
});

// Checking GET clears the screen-number flag and unchecks the POST box, which fires that box's own
// listener.
jsonCheckBoxGet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
@Override
public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
JourneyBusiness.isJourneyMethodGET = isChecked;
JourneyBusiness.isScreenNumberRequired = false;
JourneyBusiness.isJourneyMethodPOST = false;
jsonCheckBoxPost.setChecked(false);
}
});
// Unchecks the GET box, which fires its listener, then resets the screen-number, POST and GET
// flags in the order shown.
jsonCheckBoxPost.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
@Override
public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
JourneyBusiness.isJourneyMethodPOST = isChecked;
jsonCheckBoxGet.setChecked(false);
JourneyBusiness.isScreenNumberRequired = false;
JourneyBusiness.isJourneyMethodPOST = false;
JourneyBusiness.isJourneyMethodGET = false;

}
});

alertLayout.addView(input);
alertLayout.addView(jsonCheckBox);
alertLayout.addView(jsonCheckBoxGet);
alertLayout.addView(jsonCheckBoxPost);
alert.setView(alertLayout);
alert.setPositiveButton("Update", new DialogInterface.OnClickListener() {
public void onClick(DialogInterface dialog, int whichButton) {
// The text field is read only when Update is pressed; the URL is stored statically in
// JourneyBusiness.TEMP_URL_JOURNEY.
String srt = input.getText().toString();
enableOffline.setText("Enable Offline");
JourneyBusiness.TEMP_URL_JOURNEY = srt;
JourneyBusiness.OFFLINE_FORCE = true;
}
});

alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
public void onClick(DialogInterface dialog, int whichButton) {
// Canceled.
}
});

alert.show();
}
}
});

mLogoutView = (TextView) view.findViewById(R.id.textView_logout);
InstrumentationCallbacks.setOnClickListenerCalled(mLogoutView, new OnClickListener() {

@Override
public void onClick(View arg0) {
boolean isGuest = MdubaiCache.checkGuestUser(getActivity(), false);
if (isGuest) {
ApplicationLogs.logEvent("myaccount_tab_option", "Login", MORE, "None");
} else {
ApplicationLogs.logEvent("myaccount_tab_option", "Logout", MORE, "None");
}
// Guests skip the confirmation: they go straight through AppUtils.logoutAndLogin, and this
// activity finishes.
if (isGuest && getActivity() != null) {
AppUtils.logoutAndLogin(getActivity(), null);
getActivity().finish();
return;
}
new ae.gov.telvetro.ui.AlertView.Builder(getActivity()).setTitle(getString(R.string.alert))
.setMessage(getString(R.string.txt_confirm_logout)).setCancelable(true)
.setPositiveButton(getString(R.string.lbl_ok), (dialogInterface, i) -> {

if (getActivity() != null) {
// Before logging out, NewLoginActivity and MDubaiTabActivity are re-enabled through
// UAEPassRequestModels.enableActivity, with the same three true flags for each.
UAEPassRequestModels.enableActivity( getActivity(), NewLoginActivity.class, true, true, true);
UAEPassRequestModels.enableActivity( getActivity(), MDubaiTabActivity.class, true, true, true);
AppUtils.logoutAndLogin(getActivity() , null);
getActivity().finish();
}
}).setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> dialogInterface.cancel()).show();
}

});
// Must run after mLogoutView is assigned above, or setText would hit a null view.
checkGuestUser();
}

TextView mLogoutView;

/**
 * For guests, relabels the logout row as a login action and returns true; for signed-in users it
 * leaves the label and returns false.
 */
protected boolean checkGuestUser() {
boolean isGuest = MdubaiCache.checkGuestUser(getActivity(), false);
if (isGuest) {
mLogoutView.setText(R.string.lbl_noraml_login);
return true;
}
return false;
}

/**
 * Binds a row to push the given fragment class. The analytics label is picked from the clicked
 * view's id, so rows whose id is not listed, such as add/delete services, log an empty label.
 */
private void openFragment(View view, final Class<? extends MDubaiBaseFragment> frag, final EVENT_ACTION event) {
InstrumentationCallbacks.setOnClickListenerCalled(view, new OnClickListener() {

@Override
public void onClick(View arg0) {
String label = "";
switch (arg0.getId()) {
case R.id.textView_about_mdubai:
label = "About BrinoRio";
break;
case R.id.textView_contact_us:
label = "Contact Us";
break;
case R.id.textView_privacy_policy:
label = "Privacy Policy";
break;

}
ApplicationLogs.logEvent("more_tab_option", label, MORE, "None");

getNavigationFragment().pushFragment(frag, null);

}
});
}

/**
 * Request code shared by openGallery in initUI and the check in onActivityResult.
 */
private static int RESULT_LOAD_IMAGE = 1;

@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {

// Ignores other request codes and null intents. A non-OK result clears the Uri, so a cancelled
// pick does nothing.
if (requestCode == RESULT_LOAD_IMAGE && data != null) {
Uri selectedImage = null;
if (resultCode != Activity.RESULT_OK) {
selectedImage = null;
} else {
selectedImage = data.getData();
}

if (selectedImage != null) {
// 5 MB limit
if (new File(selectedImage.getPath()).length() > 5242880L) {
MDubaiAlertView.showAlertWithMessage(getActivity(), "Large Image");
return;
}
try {
// The preview shows the sampled bitmap at its decoded size, while saveImage uploads a copy shrunk
// to at most 100 pixels.
Bitmap bm = ExifUtils.decodeSampledBitmap(getActivity(), selectedImage);
saveImage(bm, true);
userImageView.setImageBitmap(bm);
} catch (FileNotFoundException e) {
// Decode and upload errors are only printed; the user sees no message on this path.
e.printStackTrace();
} catch (Exception e) {
e.printStackTrace();
}
}
}
}

/**
 * With forceResize, both sides are capped at 100 pixels independently, without keeping the aspect
 * ratio. For example, 400×300 becomes 100×100, and 80×300 becomes 80×100. The JPEG is compressed
 * at quality 100 and uploaded. The returned bytes are available right away, while the upload
 * result arrives later in the handler.
 */
private byte[] saveImage(Bitmap image, boolean forceResize) {
BitmapFactory.Options options = new BitmapFactory.Options();
options.inSampleSize = 2;
ByteArrayOutputStream stream = new ByteArrayOutputStream();
int originalWidth = image.getWidth();
int originalHeight = image.getHeight();
int width = originalWidth, height = originalHeight;
if (forceResize) {
width = height = 100;
if (originalHeight < height) {
height = originalHeight;
}
if (originalWidth < width) {
width = originalWidth;
}
}
Bitmap converetdImage = Bitmap.createScaledBitmap(image, width, height, false);
converetdImage.compress(Bitmap.CompressFormat.JPEG, 100, stream);
ByteArrayInputStream bis = new ByteArrayInputStream(stream.toByteArray());
new UserDataBusiness(getActivity()).saveImage(getActivity(), bis, new ImageUploadHandler() {

@Override
public void handleSuccessResponse(String key) {
// With no record loaded, a new UserImage is made, named after the cached customer when one exists.
if (userImage == null) {
userImage = new UserImage();
Customer customer = CacheManager.INSTANCE.getCustomer();
if (customer != null) {
userImage.setEnName(customer.getFullName());
userImage.setArName(customer.getFullName());

}
}
ApplicationLogs.logEvent("change_profile_photo");
userImage.setImageId(key);
// Fixed placeholder names fill any name still null, so the record always carries both names.
if (userImage.getEnName() == null) {
userImage.setEnName("User En Name");
}
if (userImage.getArName() == null) {
userImage.setArName("User Ar Name");
}

// Wraps the image under the same key 11 that loadUserImage reads. The id carried over from a
// loaded record lets addOrUpdate update that record rather than add another; the response is
// ignored.
UserData<UserImage> userImageData = new UserData<>(11);
userImageData.setBody(userImage);
userImageData.setId(userImage.getId());
userImageData.setEnName(userImage.getEnName());
userImageData.setArName(userImage.getArName());

new UserDataBusiness2("").addOrUpdate(userImageData, new SDGResponseCallback<String>() {

@Override
public void onResponse(SDGResponse<String> response) {

}

@Override
public void onFailure(SDGResponseError error) {

}
});
}

@Override
public void handleFailedResponse(Throwable t) {
// The error alert is shown only while the fragment is still attached.
if (getActivity() != null) {
MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.err_account_image_upload_failed));
}
}
});
return stream.toByteArray();
}

/**
 * Refreshes the name from the cache and reloads the picture on every appearance, so changes made
 * on pushed screens or by an upload show up.
 */
@Override
public void onViewWillAppear() {
super.onViewWillAppear();
Customer customer = CacheManager.INSTANCE.getCustomer();
if (customer != null) {
usernameView.setText(customer.getFullName());
}
sendMessageToActivity(FragmentMessages.HIDE_PROFILE_PIC);
loadUserImage();


}

@Override
public void onViewWillDisappear() {
super.onViewWillDisappear();

}

/**
 * Builds the reset menu opened from the change-password row, with item id 1 for reset password and
 * id 3 for cancel.
 */
@Override
public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
super.onCreateContextMenu(menu, v, menuInfo);

View menuHeaderTitle = getActivity().getLayoutInflater().inflate(R.layout.menu_header_view, null);
menu.setHeaderView(menuHeaderTitle);
menu.add(0, 1, 0, getString(R.string.lbl_reset_password));
menu.add(0, 3, 0, getString(R.string.lbl_cancel));
}

@Override
public boolean onContextItemSelected(MenuItem item) {

// Item 1 opens the SMS composer with a preset number and message body; the final return true marks
// every selection as handled. Item 3 falls to the default branch and closes the menu.
switch (item.getItemId()) {
case 1:
ApplicationLogs.logEvent("reset_password_clicked", "None", "mPay", "None");
Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
smsIntent.setData(Uri.parse("sms:4488"));
smsIntent.putExtra("sms_body", "BrinoRio reset");
startActivity(smsIntent);
break;
case 2:
ApplicationLogs.logEvent("reset_password_clicked", "None", "MyID", "None");
String url = "https://myid.dubai.gov.ae/ForgotPassword.aspx";
ae.gov.telvetro.utils.UIUtils.openSite(getActivity(), url);
break;

default:
getActivity().closeContextMenu();
break;
}

return true;

}

/**
 * Layout inflated by the base fragment; every view id looked up above must exist in it.
 */
@Override
public int getLayoutId() {
return R.layout.my_account_vc;
}

}
