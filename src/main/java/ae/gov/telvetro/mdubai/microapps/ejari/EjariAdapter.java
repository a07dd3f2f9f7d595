/*
 * Shows a swipeable list of the user's saved Ejari contracts, one row per item, for the owning
 * EjariVC fragment. Swipe rows are inflated once in generateView and refilled on each display in
 * fillValues, which caches view lookups in a holder stored on the view's tag. Tapping the front of
 * a row or the delete button hands the item back to the fragment. The fragment opens its details
 * or deletes it, and then every open swipe row is closed.
 */
package ae.gov.telvetro.mdubai.microapps.ejari;

import ae.gov.telvetro.mdubai.microapps.ejari.model.EjariUserDataModel;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.ixdemex.mdubai.R;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Ejari adapter. This adapter extends the BaseSwipeAdapter class.
 */
public class EjariAdapter extends BaseSwipeAdapter {

    /**
     * The fragment is only weakly referenced, so it is fetched with get() on each fill and each
     * click rather than held by the adapter.
     */
    private WeakReference<EjariVC> mEjariVC;
    /**
     * Stored as passed in, not copied, so the count, getItem and both click handlers all read the
     * caller's list.
     */
    private List<EjariUserDataModel> mItems;
    private LayoutInflater inflater;

    public EjariAdapter(EjariVC context, List<EjariUserDataModel> data) {
        mItems = data;
        this.mEjariVC = new WeakReference<EjariVC>(context);
        // The inflater comes from the fragment's host activity once, here, so the fragment must
        // already have an activity when the adapter is built.
        this.inflater = LayoutInflater.from(context.getActivity());
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        // Stays null, and null is returned, if no inflater is available.
        View v = null;
        if (inflater != null) {
            v = inflater.inflate(R.layout.ma_ejari_cell, parent, false);
            SwipeLayout swipeLayout = (SwipeLayout) v.findViewById(getSwipeLayoutResourceId(position));
            LinearLayout relativeBack = (LinearLayout) v.findViewById(R.id.relative_back);
            if (LocalizationUtility.isArabic()) {//For RTL, move the back view to the left drag edge
                ViewGroup.LayoutParams params = relativeBack.getLayoutParams();
                // Detached first so the same back view can be attached again as the left drag
                // view, keeping the layout params it had in the layout file.
                swipeLayout.removeView(relativeBack);
                swipeLayout.addDrag(SwipeLayout.DragEdge.Left, relativeBack, params);
            }
        }

        return v;
    }

    @Override
    public void fillValues(final int position, View convertView) {
        // The first fill of a newly inflated view creates the holder and stores it in the tag;
        // later fills of that view reuse it and skip the findViewById calls.
        EjariViewHolder viewHolder = (EjariViewHolder) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new EjariViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        EjariUserDataModel ejariUserDataModel = getItem(position);
        String ejariNickName = "";
        if (LocalizationUtility.isArabic()) {
            ejariNickName = ejariUserDataModel.getNickName();
        } else {
            ejariNickName = ejariUserDataModel.getNickName();
        }

        viewHolder.nickName.setText(ejariNickName);
        viewHolder.address.setText(ejariUserDataModel.getAddress());
        // The localized ejari label, then ": ", then the contract number. For example, contract
        // number 123 shows as the label followed by ": 123".
        String contractNo = mEjariVC.get().getResources().getString(R.string.ejari) + ": " + ejariUserDataModel.getContractNumber();
        viewHolder.contractNumber.setText(contractNo);

        // Listeners are set again on every fill, so a reused view always reports the position it
        // currently shows.
        InstrumentationCallbacks.setOnClickListenerCalled(convertView.findViewById(R.id.relative_front), new View.OnClickListener() {//Open the contract details
            @Override
            public void onClick(View v) {
                EjariUserDataModel data = mItems.get(position);

                mEjariVC.get().getDetailsFromContractNumber(data);

                closeAllItems();

            }
        });

        InstrumentationCallbacks
                .setOnClickListenerCalled(convertView
                                .findViewById(R.id.btn_delete),
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                final EjariUserDataModel model = mItems
                                        .get(position);

                                // The adapter does not remove the item from its own list; the
                                // deletion is left entirely to the fragment.
                                mEjariVC.get().deleteEjariContractFromUserData(model);

                                closeAllItems();
                            }
                        });

        // Rows flagged isMyId cannot be swiped open. Both branches set the flag explicitly because
        // views are reused, so a row must not inherit the previous row's setting.
        if (mItems.get(position).isMyId()) {
            SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(getSwipeLayoutResourceId(position));
            swipeLayout.setSwipeEnabled(false);
        } else {
            SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(getSwipeLayoutResourceId(position));
            swipeLayout.setSwipeEnabled(true);
        }

    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public EjariUserDataModel getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe layout id from ma_ejari_cell.
        return R.id.swipe;
    }

    /**
     * Held only as a view tag inside this list adapter; it extends RecyclerView.ViewHolder only to
     * reuse its constructor.
     */
    public class EjariViewHolder extends RecyclerView.ViewHolder {

        TextView nickName;
        TextView address;
        TextView contractNumber;

        EjariViewHolder(View convertView) {
            super(convertView);
            nickName = (TextView) convertView.findViewById(R.id.ejari_nickname);
            address = (TextView) convertView.findViewById(R.id.ejari_address);
            contractNumber = (TextView) convertView.findViewById(R.id.ejari_contract_number);
        }

    }

}
