package ae.gov.telvetro.mpay.control.payment;

import ae.gov.telvetro.fragmentnavigation.UIBaseFragment;
import ae.gov.telvetro.mpay.ApplicationScope;
import ae.gov.telvetro.mpay.control.ServiceMapper;
import ae.gov.telvetro.mpay.logs.ApplicationLogs;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;
import ae.gov.telvetro.mpay.model.subscription.ActiveEntityService;
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider;
import ae.gov.telvetro.mpay.utils.ColorUtils;
import ae.gov.telvetro.mpay.utils.UIUtils;
import ae.gov.telvetro.mpay.utils.Utils;
import ae.gov.telvetro.utils.Common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.duleaf.mpay.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Adapter to display account information on screen
 */
public class ServicesBillAdapter extends BaseExpandableListAdapter {
	/**
	 * Fragment that hosts the view
	 */
	private UIBaseFragment mUIBaseFragment;
	/**
	 * Context to access resources
	 */
	private Context context;
	/**
	 * Service provider selected by user
	 */
	private ServiceProvider sp;

	/**
	 * Inflator to inflate views on demand
	 */
	private LayoutInflater inflater;
	/**
	 * services subscribed to for this user, should have bills attached
	 */
	private List<ActiveEntityService> entityServices;
	/**
	 * All bills to show for each service
	 */
	private SparseArray<List<Bill>> bills;
	/**
	 * Services by id for info
	 */
	private Map<String, ServiceBills> servicesById;
	/**
	 * reference of parent fragment connected to this adapter so it can
	 * propagate updates
	 */
	private PayBillsFragment parentFrag;
	/**
	 * Keeps track of check boxes against each service
	 */
	private SparseArray<Set<CheckBox>> checkBoxes = new SparseArray<Set<CheckBox>>();

	/**
	 * Select all check box
	 */
	private SparseArray<CheckedTextView> selectAllChecks = new SparseArray<CheckedTextView>();
	/**
	 * Select-all state per group, kept apart from the views so that a rebuilt header can restore
	 * whether the user had checked it.
	 */
	private SparseBooleanArray selectAllChecksStates = new SparseBooleanArray();

	/**
	 * Amount fields linked with each services
	 */
	private SparseArray<List<String>> amountFields = new SparseArray<List<String>>();

	/**
	 * Per-row view references. These are filled anew for every child row, because getChildView
	 * inflates a fresh row on each call.
	 */
	private class ViewHolder {
		private TextView billTitleView;
		private TextView billDetailView;
		private EditText editAmountView;
		private TextView noteView;
		private ImageView serviceLogo;
		private CheckBox checkBox;
		private TextView currencyView;
		public View lineView;
		private View breakDownImage;
	}

	/**
	 * Header view references, stored as the header view's tag so that a reused header skips the
	 * lookups.
	 */
	private class SectionHolder {
		TextView serviceNameView;
		TextView noSubscriptionView;
		TextView subscriptionBarView;
		TextView tvDescriptionSubView;
		TextView addAcountView;
		CheckedTextView selectAllCheck;
		View balanceInfoBar;
		private View line;
	}

	/**
	 * Basic constructor for initialization
	 * 
	 * @param mUIBaseFragment
	 *            Fragment that hosts
	 * @param entityServices
	 *            service entities associated with accounts
	 * @param bills
	 *            bills against service entities
	 * @param servicesById
	 *            services by id so we can know which ones do not support break
	 *            down etc
	 */
	public ServicesBillAdapter(UIBaseFragment mUIBaseFragment,
			List<ActiveEntityService> entityServices,
			SparseArray<List<Bill>> bills,
			Map<String, ServiceBills> servicesById, ServiceProvider sp,
			PayBillsFragment parentFrag) {
		// The fragment must be attached here. getActivity() returns null otherwise, and
		// LayoutInflater.from below would then fail.
		this.context = mUIBaseFragment.getActivity();
		this.mUIBaseFragment = mUIBaseFragment;
		this.entityServices = entityServices;
		this.bills = bills;
		this.servicesById = servicesById;
		this.parentFrag = parentFrag;
		this.inflater = LayoutInflater.from(context);
		this.sp = sp;
	}

	/**
	 * Get the child item against provided service entity
	 * 
	 * @param groupPosition
	 *            index indicating service entity
	 * @param childPosition
	 *            Bill index
	 * @return bill object
	 */
	@Override
	public Bill getChild(int groupPosition, int childPosition) {
		// Returns null when the group has no list or an empty one. A childPosition past the end
		// still throws IndexOutOfBoundsException.
		List<Bill> serviceBills = bills.get(groupPosition);
		if (Utils.isEmpty(serviceBills)) {
			return null;
		}
		return serviceBills.get(childPosition);
	}

	/**
	 * Update state of child item against service provider
	 * 
	 * @param groupPosition
	 *            position of service entity
	 * @param childPosition
	 *            position of bill within that service entity
	 * @param b
	 *            newly selected value
	 */
	public void selectedChild(int groupPosition, int childPosition, boolean b) {
		List<Bill> serviceBills = bills.get(groupPosition);

		if (!Utils.isEmpty(serviceBills)) {

			// At most one bill per group stays selected. Only childPosition receives b, so passing
			// false clears the whole group.
			for (int i = 0; i < serviceBills.size(); i++) {
				serviceBills.get(i).setSelected(i == childPosition && b);
			}

			bills.put(groupPosition, serviceBills);

		}

	}

	/**
	 * Empties the lists in place, so the collections handed to the constructor are also emptied
	 * for their owners.
	 */
	public void clear() {
		if (bills != null) {
			bills.clear();
		}
		if (entityServices != null) {
			entityServices.clear();
		}
	}

	/**
	 * Get the service bill view for a given service item at particular index
	 * 
	 * @param groupPosition
	 *            Index for service provider
	 * @param isExpanded
	 *            Flag to indicate if section expanded or not
	 * @param convertView
	 *            View to reuse
	 * @param parent
	 *            parent viewgroup in which this view go in the list
	 * @return View ready to show on screen
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		View serviceLayout = null;

		int childCount = this.getChildrenCount(groupPosition);

		SectionHolder sectionHolder = null;

		final ActiveEntityService service = entityServices.get(groupPosition);

		if (convertView == null) {
			// if view not found then create and initialize widgets

			sectionHolder = new SectionHolder();
			serviceLayout = inflater.inflate(R.layout.service_bills_header,
					parent, false);
			sectionHolder.serviceNameView = (TextView) serviceLayout
					.findViewById(R.id.lbl_service_name);
			sectionHolder.addAcountView = (TextView) serviceLayout
					.findViewById(R.id.lbl_add_account);
			ColorUtils.setPrimaryColorFilter(context,
					sectionHolder.addAcountView.getCompoundDrawables());
			sectionHolder.noSubscriptionView = (TextView) serviceLayout
					.findViewById(R.id.lbl_no_subscriptions);
			sectionHolder.line = serviceLayout.findViewById(R.id.line_separator);
			sectionHolder.subscriptionBarView = (TextView) serviceLayout
					.findViewById(R.id.lbl_subscription_bar_textview);
			sectionHolder.tvDescriptionSubView = (TextView) serviceLayout
					.findViewById(R.id.tv_description_sub_view);
			sectionHolder.balanceInfoBar = serviceLayout
					.findViewById(R.id.balance_info_bar);
            // Only headers of services whose code contains DUTOPUP get the dialer shortcut on the
            // description text.
            if(service.getServiceCode().contains("DUTOPUP")) {
                initInfoBarClick(sectionHolder.tvDescriptionSubView,
                        context.getString(R.string.du_balance_check_number));
            }
			sectionHolder.selectAllCheck = (CheckedTextView) serviceLayout
					.findViewById(R.id.check_select_all);
			sectionHolder.selectAllCheck.setText(context.getString(
					R.string.lbl_select_all, getChildrenCount(groupPosition)));
			serviceLayout.setTag(sectionHolder);
		} else {
			// otherwise retrieve them from tag attached to this view
			sectionHolder = (SectionHolder) convertView.getTag();
			serviceLayout = convertView;
		}
		// Looked up on both paths so that the field always refers to the check inside
		// serviceLayout.
		sectionHolder.selectAllCheck = (CheckedTextView) serviceLayout
				.findViewById(R.id.check_select_all);
		createAddAccountListener(sectionHolder.addAcountView, groupPosition);

		// The label with the bill count is set only the first time a group is bound here. After
		// that, setCheckBoxesChecked sets the select or un-select text.
		if (selectAllChecks.indexOfKey(groupPosition) < 0) {
			sectionHolder.selectAllCheck.setText(context.getString(
					R.string.lbl_select_all, getChildrenCount(groupPosition)
					));
		}

		// initialize by adding to sparse array object for group position
		selectAllChecks.put(groupPosition, sectionHolder.selectAllCheck);
		// With no bills, the select-all check is hidden and a no-subscription message names the
		// selected provider in the current language.
		if (childCount == 0) {
			sectionHolder.selectAllCheck.setVisibility(View.GONE);
			sectionHolder.noSubscriptionView
					.setText(R.string.lbl_no_subscription_for_service);

			if (service != null) {
				int resId = R.string.lbl_no_subscription_for_service;
				String name = ApplicationScope.isLangArabic() ? sp.getArName()
						: sp.getEnName();
				// Top-up wording wins over bill wording when a service is both.
				if (service.isTopupService()) {
					resId = R.string.lbl_no_subscription_for_topup_service;
				} else if (service.isBillService()) {
					resId = R.string.lbl_no_subscription_for_bills_service;
				}
				// The chosen string is formatted with the provider name as its only argument.
				String mssg = String.format(context.getString(resId), name);
				sectionHolder.noSubscriptionView.setText(mssg);
			}

			sectionHolder.noSubscriptionView.setVisibility(View.VISIBLE);
			serviceLayout.findViewById(R.id.select_all_bar).setVisibility(
					View.VISIBLE);
			sectionHolder.line.setVisibility(View.GONE);
			sectionHolder.balanceInfoBar.setVisibility(View.GONE);
		} else {
			boolean allowCheckAll = true;
			if (service != null) {
                // The balance bar shows for codes containing DUTOPUP or RTANOL. The description
                // line under it shows only for DUTOPUP.
                if (service.getServiceCode().contains("DUTOPUP") || service.getServiceCode().contains("RTANOL")) {
                    sectionHolder.balanceInfoBar.setVisibility(View.VISIBLE);
                    sectionHolder.tvDescriptionSubView.setVisibility(service.getServiceCode().contains("DUTOPUP") ? View.VISIBLE
                            : View.GONE);

                    int resStringId = R.string.lbl_no_subscription_for_service;
                    if (service.getServiceCode().contains("DUTOPUP"))
                        resStringId = R.string.du_balance_check;
                    else if (service.getServiceCode().contains("RTANOL")) {
                        resStringId = R.string.nol_balance_check;
                    }
                    sectionHolder.subscriptionBarView.setText(context
                            .getString(resStringId));

                } else {
                    sectionHolder.balanceInfoBar.setVisibility(View.GONE);
                }
                ServiceBills sb = servicesById.get(service.getServiceId());
				if (sb != null) {
					// Services on the new secure payment flow allow one bill at a time, so they
					// never get select-all.
					allowCheckAll = !sb.isSecurePaymentNew();
				}
			}
			sectionHolder.noSubscriptionView.setVisibility(View.GONE);
			allowCheckAll = allowCheckAll && childCount > 1; // show only if it
																// is allowed
																// and child
																// count is more
																// than one
			serviceLayout.findViewById(R.id.select_all_bar).setVisibility(
					allowCheckAll ? View.VISIBLE : View.GONE);
		}
		if (service != null) {
			sectionHolder.serviceNameView
					.setText(ApplicationScope.isLangArabic() ? service
							.getServiceNameAr() : service.getServiceNameEn());
		}

		// check state for this service provider against flag stored in array
		// this will tell us if select all was visibly checked by user or not
		Boolean allChecked = selectAllChecksStates.get(groupPosition);
		// SparseBooleanArray.get returns false for groups never stored, so those groups show
		// unchecked.
		if (allChecked != null && allChecked) {
			sectionHolder.selectAllCheck.setChecked(true);
		} else {
			sectionHolder.selectAllCheck.setChecked(false);
		}

		return serviceLayout;
	}

	/**
	 * The context must be an Activity for the dialer call. The number is fixed when the listener
	 * is created.
	 */
	private void initInfoBarClick(TextView textView, final String number) {

        InstrumentationCallbacks.setOnClickListenerCalled(textView, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Common.openDialer((Activity) context, number);
            }
        });

	}

	private void createAddAccountListener(View actionAddAccountView,
			final int groupPosition) {
        InstrumentationCallbacks.setOnClickListenerCalled(actionAddAccountView,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These arguments are read by the subscription form pushed below. addMode true
                // opens the form for a new account.
                Bundle data = new Bundle();
                ActiveEntityService service = getGroup(groupPosition);
                data.putString("serviceId", service.getServiceId());
                data.putString("serviceCode", service.getServiceCode());
                data.putBoolean("addMode", true);
                data.putBoolean("pushNotification", false);
                data.putBoolean("showNotification", service.isPushNotificationEnabled());
                data.putParcelable("currentSp", sp);
                Class target = ServiceMapper
                        .getSubscriptionForm(service.getServiceCode());
                // Codes without a mapped form get a toast, with no log event and no navigation.
                if (target == null) {
                    Toast.makeText(context, R.string.err_no_subscription_form,
                            Toast.LENGTH_LONG).show();
                    return;
                }

                ApplicationLogs.logEvent("add_new_account_button_clicked", "payment", "None");
                mUIBaseFragment.getNavigationFragment().pushFragment(target, data);
            }
        });
	}

	/**
	 * Get bill row view associated with a service
	 * 
	 * @param groupPosition
	 *            Index indicating service provider whose bills should be
	 *            displayed
	 * @param childPosition
	 *            Bill index
	 * @param isLastChild
	 *            Flag to identify if this is last bill so line is not displayed
	 *            at last item
	 * @param parent
	 *            parent group in which this item is about to go into
	 * @param convertView
	 *            View to be reused if not null
	 * @return View ready to be displayed on screen
	 */
	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		View v = null;

		final ViewHolder holder = new ViewHolder();
		// A new row is inflated on every call and convertView is not reused, so each row gets its
		// own widgets and listeners.
		v = inflater.inflate(R.layout.service_row_bill, parent, false);

		// initialize and collect important views if needed
		holder.billTitleView = (TextView) v.findViewById(R.id.lbl_bill_title);
		holder.billDetailView = (TextView) v.findViewById(R.id.lbl_bill_detail);

		// amount fields which user might edit
		List<String> amountsForSp = amountFields.get(groupPosition);

		// edit view for amount
		holder.editAmountView = (EditText) v
				.findViewById(R.id.edit_total_amount);

		// if no value found for this service provider then create and store it
		if (amountsForSp == null) {
			amountsForSp = new ArrayList<String>();
			amountFields.put(groupPosition, amountsForSp);
		}

		// retrieve stored amount for this bill, if any
		String custAmount = null;
		// An existing slot holds this bill's entry. "" means the user typed nothing, so the server
		// balance is shown instead.
		if (amountsForSp.size() > childPosition) {
			custAmount = amountsForSp.get(childPosition);
		}

		if (custAmount == null) {
			// null means users has not made any entry for this position so we
			// want to show balance amount from server without loss of time
			while (amountsForSp.size() <= childPosition) {
				amountsForSp.add("");
			}
		}

		holder.serviceLogo = (ImageView) v.findViewById(R.id.img_srvs_logo);

		holder.currencyView = (TextView) v.findViewById(R.id.lbl_bill_currency);
		holder.checkBox = (CheckBox) v.findViewById(R.id.checkbox_bill);
		holder.noteView = (TextView) v.findViewById(R.id.lbl_notes);
		holder.breakDownImage =  v.findViewById(R.id.img_arrow);
		holder.lineView = v.findViewById(R.id.line_separator);
		
		// INVISIBLE keeps the row height the same as rows that show the separator.
		if(isLastChild){
			holder.lineView.setVisibility(View.INVISIBLE);
		}else{
			holder.lineView.setVisibility(View.VISIBLE);
		}
		
		// store checkboxes for future
		Set<CheckBox> cbs = this.checkBoxes.get(groupPosition);
		if (cbs == null) {
			cbs = new HashSet<CheckBox>();
			checkBoxes.put(groupPosition, cbs);
		}
		// A row rebuilt for the same bill replaces the check box kept for it before.
		holder.checkBox.setTag(R.id.checkbox_bill, childPosition);
		Iterator<CheckBox> staleBoxes = cbs.iterator();
		while (staleBoxes.hasNext()) {
			if (Integer.valueOf(childPosition).equals(
					staleBoxes.next().getTag(R.id.checkbox_bill))) {
				staleBoxes.remove();
			}
		}
		if (!cbs.contains(holder.checkBox)) {
			cbs.add(holder.checkBox);
		}

		// now get bill detail associated with this provider
		final ActiveEntityService entity = this.getGroup(groupPosition);
		holder.serviceLogo.setImageResource(ServiceMapper
				.getServiceImageId(entity.getServiceCode()));

		final Bill bill = bills.get(groupPosition).get(childPosition);
		holder.billDetailView.setText(bill.getIdentifier());
		holder.billTitleView.setText(bill.getNickName());
		holder.noteView.setText(bill.getNote());
		final boolean selected = bill.isSelected();
		// The note shows only on a selected bill whose note text is not empty.
		if (selected && Utils.isNotEmpty(bill.getNote())) {
			holder.noteView.setVisibility(View.VISIBLE);
		} else {
			holder.noteView.setVisibility(View.GONE);
		}
		final ServiceBills sb = servicesById.get(entity.getServiceId());
		// based on this decide what kind of behavior to attach to widgets
		createBreakDownListener(holder, sb, bill.getNickName(), groupPosition);
		// Example: with no entry and a balance of 120.5 the field shows "120.5". After the user
		// types 50, it shows "50" on rebind.
		String balText = Utils.isEmpty(custAmount) ? "" + bill.getBalance()
				: custAmount;
		holder.editAmountView.setText(balText);
		// INVISIBLE, not GONE, keeps the amount column aligned whether or not the arrow shows.
		if (sb.isBreakDownAllowed() && bill.getBalance() > 0) {
			holder.breakDownImage.setVisibility(View.VISIBLE);
		} else {
			holder.breakDownImage.setVisibility(View.INVISIBLE);
		}
		// Padding is reset first; it becomes 1 only when the bordered editable background applies.
		holder.editAmountView.setPadding(0, 0, 0, 0);
		holder.editAmountView.setVisibility(View.VISIBLE);
		holder.currencyView.setVisibility(View.VISIBLE);
		// Only a selected bill with partial payment allowed and a positive balance becomes
		// editable. Other selected bills keep the layout's default field state.
		if (selected) {
			// selected check partial pay allowed
			if (sb.isPartialPaymentAllowed() && bill.getBalance() > 0) {
				holder.editAmountView.setEnabled(true);
				holder.editAmountView
						.setBackgroundResource(R.drawable.text_bill_border);
				createAmountListener(holder.editAmountView, bill, groupPosition,
						childPosition);

				holder.editAmountView.setPadding(1, 1, 1, 1);

			}
		} else {
			// An unselected row shows the server balance even when a custom amount is stored. The
			// stored slot is left unchanged.
			holder.editAmountView.setEnabled(false);
			holder.editAmountView.setText("" + bill.getBalance());
			holder.editAmountView.setBackgroundResource(R.color.white);

		}
		holder.checkBox.setChecked(selected);
		createCheckListener(holder.checkBox, groupPosition, childPosition, sb);
		// Top-up bills show amount and currency in green, others in black.
		int amountTextColorId = context.getResources().getColor(
				bill.isTopup() ? R.color.green : R.color.black);
		holder.editAmountView.setTextColor(amountTextColorId);
		holder.currencyView.setTextColor(amountTextColorId);
		// For the du service, we should not show the balance amount.
		// So we are hiding it for the DUTOPUP service.
		holder.editAmountView.setVisibility(sb.getServiceCode().equals(
				"DUTOPUP") ? View.GONE : View.VISIBLE);
		// Both fields use an exact match on DUTOPUP, unlike the contains checks in getGroupView.
		holder.currencyView.setVisibility(sb.getServiceCode().equals("DUTOPUP") ? View.GONE
				: View.VISIBLE);

		// Clearing focus fires the focus-loss listener of a focused amount field, which runs
		// handleCustomValue for it. The context must be an Activity.
		View editRootView = ((Activity) context).getCurrentFocus();
		if (editRootView != null)
			editRootView.clearFocus();
		return v;

	}

	/**
	 * Helper to create listener on amount field so we can tell when use inputs
	 * some amount and we can adjust ui as well as internal structures
	 * 
	 * @param editAmountView
	 *            UI element concerned with amount to be entered by user
	 * @param bill
	 *            model with bill information
	 * @param groupPosition
	 *            index indicating bill service provider
	 * @param childPosition
	 *            index indicating bill position against which amount is entered
	 */
	private void createAmountListener(final EditText editAmountView,
			final Bill bill, final int groupPosition, final int childPosition) {

		// Every edit writes the text into the group's slot list, so the value survives rows being
		// inflated again.
		editAmountView.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable s) {
				String amount = UIUtils.getFieldValue(editAmountView);
				// retrieve original list from array store
				List<String> amounts = amountFields.get(groupPosition);
				if (amounts != null) {

					// A cleared field is stored as "0", not "". This way a rebind shows 0 instead
					// of falling back to the balance.
					String normalized = amount;
					if (amount.equals("")) {
						// empty input is stored as zero
						normalized = "0";
					}
					// The slot must already exist. getChildView creates it before this listener is
					// attached.
					amounts.set(childPosition, normalized);
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
		});

		// Returning false leaves the touch unconsumed, so the field still takes focus normally.
		editAmountView.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(editAmountView, new View.OnFocusChangeListener() {
			@Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the field commits the typed amount.
                if (!hasFocus) {
                    handleCustomValue(bill, groupPosition, childPosition, v);
                }
            }
        });
		editAmountView
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						// do nothing if any other action

						switch (actionId) {
						case EditorInfo.IME_ACTION_DONE:
						case EditorInfo.IME_ACTION_NEXT:
							handleCustomValue(bill,
									groupPosition, childPosition,
									editAmountView);
							// make sure user is able to update without having to
							// do more steps
							parentFrag.hideKeyBoard();
							break;
						}
						// True is returned for every action, so the editor's default handling of
						// the action never runs.
						return true;
					}
				});
	}

	/**
	 * Helper to handle inline changes in amount provided by user
	 * 
	 * @param bill
	 *            Model holding bill information
	 * @param groupPosition
	 *            Index of service provider
	 * @param childPosition
	 *            Index of bill inside the service provider
	 * @param view
	 *            Widget concerned with amount
	 */
	void handleCustomValue(Bill bill, int groupPosition, int childPosition,
			View view) {
		// get the value
		List<String> amounts = amountFields.get(groupPosition);
		// Nothing is processed when the group has no slots or the user made no entry.
		if (amounts == null
				|| Utils.isEmpty(amounts.get(childPosition))) {
			return; // no value to process
		}
		String amount = amounts.get(childPosition);
		// Non-numeric text is left unprocessed. A "0" from a
		// cleared field parses to 0.0.
		float castAmount;
		try {
			castAmount = Float.parseFloat(amount);
		} catch (NumberFormatException e) {
			return; // not a number, nothing to process
		}
		// Cleared before validation so that only a note set by this validation remains.
		bill.setNote(""); // reset note from last time
		ServiceBills bs = servicesById.get(bill.getServiceId());
		// call here the change
		parentFrag.handleValidation(bs, bill, castAmount);
		// Order matters: validate the amount first, then update the payment section from the
		// updated bill, then redraw the rows.
		parentFrag.handlePaymentSection();
		notifyDataSetChanged(); // update bill row view
	}

	/**
	 * Create interaction for check box so user selection can be handled
	 * 
	 * @param checkBoxView
	 *            Check box view from a bill row
	 * @param groupPosition
	 *            Service index
	 * @param childPosition
	 *            Bill index
	 * @param serviceBills
	 *            Model with service information
	 */
	private void createCheckListener(final CheckBox checkBoxView,
			final int groupPosition, final int childPosition,
			final ServiceBills serviceBills) {
		// Single or multiple selection is chosen per service, at click time, from ServiceBills.
		checkBoxView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// CompoundButton ignores setting the state it already has, so this does not
				// re-enter the listener.
				checkBoxView.setChecked(isChecked);
				if (serviceBills.isSecurePaymentNew()) {
					// behavior for new flow
					parentFrag.handleSingleSelection(checkBoxView,
							groupPosition, childPosition);
				} else {
					// behavior for old check box behavior
					parentFrag.handleCheckBoxClicked(checkBoxView,
							groupPosition, childPosition);
				}

			}
		});

	}

	/**
	 * Listener for break down image view so we can surely know when break down
	 * icon was clicked by user and provide the functionality
	 * 
	 * @param holder
	 *            Helper object to access UI elements
	 * @param serviceBills
	 *            Model holding service information
	 */
	private void createBreakDownListener(final ViewHolder holder,
			final ServiceBills serviceBills, final String accountName,
			final int groupPosition) {
        InstrumentationCallbacks.setOnClickListenerCalled(holder.breakDownImage,new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                parentFrag.handleBillBreakDown(serviceBills, accountName);
            }
        });

	}

	/**
	 * Returns null for a group whose rows were never built.
	 */
	public Set<CheckBox> getCheckBoxes(int position) {
		return checkBoxes.get(position);
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		List<Bill> list = bills.get(groupPosition);
		return list == null ? 0 : list.size();
	}

	@Override
	public ActiveEntityService getGroup(int groupPosition) {

		return entityServices.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return entityServices.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Service ids must be numeric strings, or Long.parseLong throws NumberFormatException.
		// These ids back hasStableIds.
		return Long.parseLong(getGroup(groupPosition).getServiceId());
	}

	public CheckedTextView getParentCheckBox(int groupPosition) {
		return selectAllChecks.get(groupPosition);
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	public List<Bill> getChilds(int groupPosition) {

		return bills.get(groupPosition);
	}

	public SparseArray<List<Bill>> getAllBills() {
		return this.bills;
	}

	/**
	 * Method to set the flag to set check all with this parent property 
	 * 
	 * @param index
	 * @param checked
	 */
	public void setCheckAllChecked(int index, boolean checked) {
		// getGroupView reapplies the stored state. The header for index must already be bound, as
		// selectAllChecks.get returns null otherwise.
		selectAllChecksStates.put(index, checked);
		selectAllChecks.get(index).setChecked(checked);
	}

	public void setCheckBoxesChecked(boolean checked) {
		// for the key set inside other set, change value
		int gIndex = 0;
		// The label flips between select and un-select, with the group's bill count as its
		// argument.
		for (int i = 0; i < selectAllChecks.size(); i++) {
			CheckedTextView v = selectAllChecks.valueAt(i);
			v.setChecked(checked);
			int resId = checked ? R.string.lbl_un_select_all
					: R.string.lbl_select_all;
			gIndex = selectAllChecks.keyAt(i);
			String buttonApt = context.getString(resId,
					getChildrenCount(gIndex));
			v.setText(buttonApt);
		}
		// States are set for every group, including groups whose headers were never built.
		for (int i = 0; i < this.getGroupCount(); i++) {
			selectAllChecksStates.put(i, checked);
		}
		for (int i = 0; i < checkBoxes.size(); i++) {
			Set<CheckBox> cb = checkBoxes.get(i);
			Log.e("checkbox i", "" + i);
			Log.e("checkbox size", "" + (cb == null ? "null" : cb.size()));
			if (cb == null) {
				continue;
			}
			for (CheckBox c : cb) {
				c.setChecked(checked);
			}
		}

		// for bills, we just need to know selection state
		for (int i = 0; i < bills.size(); i++) {
			List<Bill> billList = bills.get(i);
			for (Bill b : billList) {
				b.setSelected(checked);
			}
		}

	}

	public SparseArray<List<Bill>> getBills() {
		return bills;
	}

	public void setBills(SparseArray<List<Bill>> bills) {
		this.bills = bills;
	}

	public List<ActiveEntityService> getEntityServices() {
		return entityServices;
	}

	public void setEntityServices(List<ActiveEntityService> entityServices) {
		this.entityServices = entityServices;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Example: group 2, bill 5 gives 205. Ids stay distinct only while each group has fewer
		// than 100 bills.
		return (long) (groupPosition * 100) + childPosition;
	}

}
