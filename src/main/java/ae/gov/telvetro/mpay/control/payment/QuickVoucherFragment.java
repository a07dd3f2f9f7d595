/*
 * Lets the user pay one service with a set of vouchers. Each voucher is added through
 * InitPayByVoucherFragment, which reports back through a CallbackHandler. Each accepted voucher is
 * kept in vouchers, with a matching Bill at the same index in voucherBills, and that Bill list
 * backs the list adapter. The getAllBills, getPaymentBills and getPaidBillsCallBack overrides give
 * the inherited payment flow the bills, a request built from the vouchers, and a callback that
 * drops paid vouchers. handlePaymentSection is rerun after each add or delete so the payment area
 * follows the list.
 */
package ae.gov.telvetro.mpay.control.payment;

import ae.gov.telvetro.mpay.interfaces.OnListItemAction;
import ae.gov.telvetro.mpay.logs.ApplicationLogs;
import ae.gov.telvetro.mpay.model.payment.Account;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;
import ae.gov.telvetro.mpay.model.payment.Voucher;
import ae.gov.telvetro.mpay.utils.AlertDialogManager;
import ae.gov.telvetro.mpay.utils.ColorUtils;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.utils.CallbackHandler;
import ae.gov.telvetro.utils.CallbackResponse;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.duleaf.mpay.R;

import java.util.ArrayList;
import java.util.List;

public class QuickVoucherFragment extends AbstractBillsFragment implements OnListItemAction {
    private ListView listView;
    private VoucherBillsAdapter adapter;
    private TextView editAccountsView;
    private String serviceId;
    private String spServiceId;
    private String serviceName;
    private String serviceProvider;
    private String serviceCode;

    /**
     * Kept in step with vouchers: index i in both lists describes the same voucher, and add,
     * delete and clear all change both.
     */
    private List<Bill> voucherBills = new ArrayList<>();
    private List<Voucher> vouchers = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.frag_quick_voucher;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle b = this.getArguments();
        if (null != b) {
            // Forwarded to the add-voucher screen and used as the service id in each Bill and in
            // the payment request.
            serviceId = b.getString("serviceId");
            if (b.containsKey("spServiceId"))
                spServiceId = b.getString("spServiceId");
            serviceName = b.getString("serviceName");
            serviceProvider = b.getString("serviceProvider");
            serviceCode = b.getString("serviceCode");
        }
        initUI(view);
        handlePaymentSection();
        ApplicationLogs.logEvent("voucher_payment_view", "None", "None", "None", "None");
    }

    private void initUI(View view) {
        listView = (ListView) view.findViewById(R.id.listView);

        editAccountsView = (TextView) view.findViewById(R.id.lbl_edit);

        // Toggles the label between edit and done by comparing its text. Delete mode is then on
        // exactly when the label reads done.
        InstrumentationCallbacks.setOnClickListenerCalled(editAccountsView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editAccountsView.getText().toString().equalsIgnoreCase(getString(R.string.lbl_edit))) {
                    editAccountsView.setText(getString(R.string.lbl_done));
                } else {
                    editAccountsView.setText(getString(R.string.lbl_edit));
                }

                adapter.enableDeleteOption(editAccountsView.getText().toString().equalsIgnoreCase(getString(R.string.lbl_done)));
            }
        });

        TextView sp_name = (TextView) view.findViewById(R.id.lbl_sp_name);
        setTitle(getString(R.string.lbl_pay_by_voucher));

        // Built in code as a list footer, so the add row always sits below the last voucher.
        final TextView addVoucherView = new TextView(getActivity());
        addVoucherView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        addVoucherView.setText(getString(R.string.lbl_add_voucher));
        addVoucherView.setPadding(20, 20, 20, 20);
        addVoucherView.setCompoundDrawablePadding(20);
        addVoucherView.setGravity(Gravity.CENTER_VERTICAL);

        addVoucherView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.plus, 0, 0, 0);

        ColorUtils.setPrimaryColorFilter(getActivity(),addVoucherView.getCompoundDrawables());
        InstrumentationCallbacks.setOnClickListenerCalled(addVoucherView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putString("serviceId", serviceId);
                b.putString("spServiceId", spServiceId);
                b.putString("serviceProvider", serviceProvider);
                b.putString("serviceName", serviceName);
                b.putString("serviceCode", serviceCode);

                // Run when the add screen succeeds; it expects a Voucher as its argument.
                CallbackResponse callback = new CallbackResponse() {
                    @Override
                    public void handleSuccessMessage(Object obj) {
                        addVoucher((Voucher) obj);
                    }
                };
                b.putParcelable("Callback", new CallbackHandler(callback));

                gotoFragment(InitPayByVoucherFragment.class, b);
            }
        });

        // The footer is added before the adapter is set, which older Android releases require.
        listView.addFooterView(addVoucherView);
        adapter = new VoucherBillsAdapter(this, voucherBills);
        // Checkboxes are hidden because createBill marks every voucher bill as selected.
        adapter.hideCheckBox();

        setEditButtonVisibility();
        listView.setAdapter(adapter);

    }

    private void addVoucher(Voucher obj) {
        // Duplicates are found by voucher number. A duplicate shows an alert and leaves both lists
        // unchanged, but the edit button and payment section are still refreshed.
        if (isVoucherExist(obj)) {
            new AlertDialogManager().showAlertDialog(getActivity(), null, "Voucher Already Exist", false, null);
        } else {
            vouchers.add(obj);
            voucherBills.add(createBill(obj));
        }
        setEditButtonVisibility();
        handlePaymentSection();
    }

    private void setEditButtonVisibility() {
        editAccountsView.setVisibility(voucherBills.size() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private boolean isVoucherExist(Voucher other) {
        for (Voucher v : vouchers) {
            // Exact, case-sensitive match on the voucher number.
            if (v.getProperties().getNumber().equals(other.getProperties().getNumber())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Turns a voucher into a list row: the amount string is parsed with Float.parseFloat (for
     * example "50.00" becomes 50.0f), and the note keeps the voucher number so clearPaidVouchers
     * can match the bill back to its voucher.
     */
    private Bill createBill(Voucher obj) {
        Bill bill = new Bill();
        bill.setNickName("PayForFriend");
        bill.setServiceId(serviceId);
        bill.setAmount(Float.parseFloat(obj.getProperties().getAmount()));
        bill.setMaxPayableAmount(999999999);
        bill.setNote(obj.getProperties().getNumber());
        bill.setSelected(true);
        return bill;
    }

    @Override
    protected ArrayList<ServiceBills> getPaymentBills(SparseArray<List<Bill>> allAccountsByService) {
        // The given map is ignored. The request is always a single ServiceBills for serviceId,
        // holding one Account that carries every stored voucher.
        ArrayList<ServiceBills> sbs = new ArrayList();
        ServiceBills sb = new ServiceBills();
        sb.setId(serviceId);
        Account account = new Account();
        for (Voucher v : vouchers) {
            account.addVoucher(v);
        }

        sb.addAccount(account);
        sbs.add(sb);
        return sbs;
    }

    @Override
    protected SparseArray<List<Bill>> getAllBills() {
        // All bills go under key 0 as one group. The live voucherBills list is stored, not a copy.
        SparseArray<List<Bill>> allAccountsByService = new SparseArray();
        allAccountsByService.put(0, voucherBills);
        return allAccountsByService;
    }

    @Override
    protected CallbackHandler getPaidBillsCallBack() {
        return new CallbackHandler(new CallbackResponse() {
            @Override
            public void handleSuccessMessage(Object obj) {
                clearPaidVouchers();
            }

            @Override
            public void handleFailedMessage(Throwable t) {
                // On failure only the default handling runs, and all vouchers are kept.
                super.handleFailedMessage(t);
            }
        });
    }

    @Override
    public void onDeleteListItem(final int position) {
        // Deletes only after the user confirms. The same position is removed from both lists
        // because they are kept index-aligned, and delete mode is then turned off.
        MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.delete_voucher_msg), true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                voucherBills.remove(position);
                vouchers.remove(position);
                adapter.enableDeleteOption(false);
                setEditButtonVisibility();
                handlePaymentSection();
            }
        }, getString(R.string.lbl_voucher));
    }

    /**
     * Walks vouchers with a parallel index into voucherBills. A pair counts as paid only when the
     * bill's note equals the voucher number (ignoring case) and the bill is selected. Paid items
     * are gathered first and removed afterwards, because removing inside the for-each loops would
     * throw ConcurrentModificationException.
     */
    private void clearPaidVouchers() {
        int i = 0;

        List<Voucher> paidVouchers = new ArrayList<>();

        List<Bill> paidBills = new ArrayList<>();
        for (Voucher v : vouchers) {
            Bill bill = voucherBills.get(i);
            if (bill.getNote().equalsIgnoreCase(v.getProperties().getNumber()) && bill.isSelected()) {
                paidVouchers.add(v);
                paidBills.add(bill);
            }
            i++;
        }

        for (Voucher v : paidVouchers) {
            vouchers.remove(v);
        }

        for (Bill b : paidBills) {
            voucherBills.remove(b);
        }
    }

    @Override
    protected boolean payButtonClicked(View view) {
        super.payButtonClicked(view);
        ApplicationLogs.logEvent("quick_pay_button_clicked", "payment", "None");
        return false;
    }
}
