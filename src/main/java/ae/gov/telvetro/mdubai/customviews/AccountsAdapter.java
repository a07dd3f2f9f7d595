/*
 * Backs an expandable list whose groups are ServiceBills entries, labelled by English name, and
 * whose children are each service's accounts, shown as checkable rows of nickname and top-up
 * amount. A tap is expected to call update, which toggles the account in the checked list and
 * redraws. getChildView reads that same list to tick rows, and getTotalAmountToPay sums it. Groups
 * and rows are addressed by position only.
 */
package ae.gov.telvetro.mdubai.customviews;

import ae.gov.telvetro.mpay.model.payment.Account;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The user's accounts with a service provider (groups: the services, children: their accounts),
 * to choose which to top up, each by its top-up amount.
 */
public class AccountsAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<ServiceBills> services;
    /**
     * The selection, in the order accounts were checked. remove and contains match accounts by
     * equals, so update keeps each account in it at most once.
     */
    private final ArrayList<Account> checked = new ArrayList<>();

    public AccountsAdapter(Context context, List<ServiceBills> services) {
        this.context = context;
        this.services = services;
    }

    /**
     * Checks the account, or unchecks it when it was checked.
     */
    public void update(int groupPosition, int childPosition) {
        Account account = getChild(groupPosition, childPosition);
        // remove returns false when the account was absent, so this one call unchecks a checked
        // account and checks an unchecked one.
        if (!checked.remove(account)) {
            checked.add(account);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the same list that update edits, not a copy.
     */
    public ArrayList<Account> getCheckedAccounts() {
        return checked;
    }

    /**
     * The sum of the checked accounts' top-up amounts, in whole dirhams.
     */
    public long getTotalAmountToPay() {
        double total = 0;
        for (Account account : checked) {
            total += account.getTopupAmount();
        }
        // Summed as a double, then rounded to the nearest whole. Amounts 10.40 and 20.30 give
        // 30.70, returned as 31; nothing checked gives 0.
        return Math.round(total);
    }

    @Override
    public int getGroupCount() {
        return services.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<Account> accounts = services.get(groupPosition).getAccounts();
        // A service whose account list is null shows as a group with no rows.
        return accounts == null ? 0 : accounts.size();
    }

    @Override
    public ServiceBills getGroup(int groupPosition) {
        return services.get(groupPosition);
    }

    @Override
    public Account getChild(int groupPosition, int childPosition) {
        return services.get(groupPosition).getAccounts().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions only, which is why hasStableIds reports false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getGroup(groupPosition).getEnName());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
        Account account = getChild(groupPosition, childPosition);
        CheckedTextView text = view.findViewById(android.R.id.text1);
        text.setText(String.format(Locale.ENGLISH, "%s  %.2f", account.getNickname(), account.getTopupAmount()));
        // Set on every bind, reused row or new, since a recycled row still carries the tick of the
        // account it showed before.
        text.setChecked(checked.contains(account));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
