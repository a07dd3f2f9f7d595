/*
 * Lists the user's credit cards or wallet cards in a RecyclerView, taking the list from
 * SharedViewModel according to paymentCode. A null or empty list gives one placeholder row of type
 * 0; otherwise each row is type 1 and shows one card. In manage mode, tapping a credit card asks
 * SharedViewModel to make it the default, and the more button passes the card to
 * onAddCardListener. Otherwise a tap selects the card, pushes it to the selected-card LiveData and
 * to fragmentLoader, and the check mark follows defaultCard. Wallet cards whose balance is below
 * billToPay are dimmed and ignore taps.
 */
package ae.belvatro.librarypayment.payment.ui.adapters;

import ae.gov.telvetro.mpay.model.paymentoptions.PaymentCode;
import ae.gov.telvetro.mpay.model.registration.CreditCard;
import ae.gov.telvetro.mpay.utils.CreditCardUtils;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.belvatro.librarypayment.R;
import ae.belvatro.librarypayment.inputmodel.SharedViewModel;
import ae.belvatro.librarypayment.payment.interfaces.OnItemClickListener;
import ae.belvatro.librarypayment.payment.ui.fragments.FragmentLoader;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.duleaf.mpay.databinding.CreditCardCellBinding;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CreditCardsAdapter extends RecyclerView.Adapter<CreditCardsAdapter.ViewHolder> {
    private SharedViewModel sharedViewModel;
    private FragmentLoader fragmentLoader;
    /**
     * The card marked with a check in selection mode. It is set by a tap, by setDefault, by
     * reload, or by a successful default change.
     */
    private CreditCard defaultCard;
    private OnItemClickListener onAddCardListener = null;

    private List<CreditCard> cards;
    private boolean isManagePayment;
    private boolean isEditMode;
    /**
     * Stays true for credit cards. For wallet cards it comes from SharedViewModel in the
     * constructor and in reload; when it is false, every row is dimmed and taps do nothing.
     */
    boolean isNoqodiEnabled = true;


    /**
     * English symbols keep a comma as the grouping separator and a dot as the decimal point
     * whatever the device locale, so 1234.5 is shown as 1,234.50.
     */
    private DecimalFormat formatter = new DecimalFormat("###,###,##0.00",
            new DecimalFormatSymbols(Locale.ENGLISH));
    private PaymentCode paymentCode;
    /**
     * Amount owed. Wallet cards whose balance is below it are disabled, and their balance is shown
     * in the error colour.
     */
    double billToPay;

    public CreditCardsAdapter(SharedViewModel sharedViewModel, FragmentLoader fragmentLoader, boolean isManagePayment, PaymentCode paymentCode, double billToPay) {
        this.paymentCode = paymentCode;
        this.billToPay = billToPay;
        if (isCreditCard()){
            cards = sharedViewModel.getAllCards().getValue();
        }else {
            cards = sharedViewModel.getAllNoqodiCards().getValue();
            isNoqodiEnabled = sharedViewModel.isNoqodiEnable();
        }
        this.sharedViewModel = sharedViewModel;
        this.fragmentLoader = fragmentLoader;
        this.isManagePayment = isManagePayment;

    }
    boolean isCreditCard(){
        return paymentCode == PaymentCode.CREDIT_CARD;
    }
    /**
     * Credit cards are always enabled. A wallet card needs a balance of at least billToPay:
     * balance 50 with a bill of 75 is disabled, while 75 with a bill of 75 is enabled.
     */
    boolean isCardEnable(CreditCard card){
        return  card.getBalance() >= billToPay || isCreditCard();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CreditCardCellBinding binding = DataBindingUtil.bind(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.credit_card_cell, parent, false));
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Holders are recycled, so every visibility and the alpha are set again on each bind,
        // which clears a dimmed or hidden state left from a previous card.
        holder.binding.setIsEmpty(isEmpty());
        holder.binding.textViewCard.setVisibility(holder.getItemViewType() == 1 ? View.VISIBLE : View.GONE);
        holder.binding.textViewBalance.setVisibility(holder.getItemViewType() == 1 ? View.VISIBLE : View.GONE);
        holder.binding.textViewNickname.setVisibility(holder.getItemViewType() == 1 ? View.VISIBLE : View.GONE);
        holder.binding.textViewDefault.setVisibility(holder.getItemViewType() == 1 ? View.VISIBLE : View.GONE);
        holder.binding.imageViewCard.setVisibility(holder.getItemViewType() == 1 ? View.VISIBLE : View.GONE);
        holder.binding.container.setAlpha(1f);
        // The listener is attached in manage mode or when wallet use is enabled, but it acts only
        // in manage mode. It reads the position at click time through getBindingAdapterPosition,
        // so it matches the row after moves. setOnAddCardListener must have been called before
        // such a click.
        if (isManagePayment || isNoqodiEnabled) {
            holder.binding.imageViewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isManagePayment){
                        CreditCard item = cards.get(holder.getBindingAdapterPosition());
                        onAddCardListener.onItemClick(paymentCode, item, holder.getBindingAdapterPosition());
                    }
                }
            });
        }

        holder.binding.imageViewMore.setVisibility(holder.getItemViewType() == 1 ? View.VISIBLE : View.GONE);
        if (holder.getItemViewType() == 1) {
            // The last row gets a plain white background, and every other row gets the
            // white_with_divider drawable.
            holder.binding.containerInner.setBackgroundResource(position == getItemCount() - 1 ? R.color.white :
                    com.duleaf.mpay.R.drawable.white_with_divider);
            CreditCard card = cards.get(position);
            int imageId = CreditCardUtils.getCreditCardImage(card.getCardType());
            holder.binding.imageViewCard.setImageResource(imageId);
            // The row is dimmed when wallet use is disabled or when isCardEnable rejects the card.
            if (!(isNoqodiEnabled && isCardEnable(card))) {
                holder.binding.container.setAlpha(0.5f);
            }

            // In selection mode the more button becomes a check mark, shown only on the row whose
            // card id equals defaultCard's. With no defaultCard, no row shows it.
            if (!isManagePayment) {
                holder.binding.imageViewMore.setVisibility(View.GONE);
                holder.binding.imageViewMore.setImageResource(R.drawable.ic_check_24dp);
                if (defaultCard != null) {
                    holder.binding.imageViewMore.setVisibility(card.getCreditCardId()
                            .equals(defaultCard.getCreditCardId()) ? View
                            .VISIBLE : View.GONE);
                }
                holder.binding.textViewDefault.setVisibility(View.GONE);
            } else {
                // In manage mode the default label appears only for credit cards flagged as
                // default; wallet rows never show it.
                holder.binding.textViewDefault.setVisibility(card.isDefault() && isCreditCard() ?
                        View.VISIBLE : View.GONE);
            }

            holder.binding.textViewNickname.setVisibility(TextUtils.isEmpty(card.getNickname()) ? View
                    .GONE : View.VISIBLE);
            holder.binding.textViewNickname.setText(card.getNickname());
            if (isCreditCard()) {
                holder.binding.textViewCard.setVisibility(TextUtils.isEmpty(card.getMaskedCreditCardNumber()) ? View
                        .GONE : View.VISIBLE);
                holder.binding.textViewCard.setText(card.getMaskedCreditCardNumber());
                holder.binding.textViewBalance.setVisibility(View.GONE);
            } else {
                holder.binding.textViewCard.setVisibility(TextUtils.isEmpty(card.getWalletId()) ? View
                        .GONE : View.VISIBLE);
                holder.binding.textViewCard.setText(holder.binding.textViewCard.getContext().getString(R.string.walletId, card.getWalletId()));
                String balance = holder.binding.container.getContext().getString(R.string.balance_currency, formatter.format(card.getBalance()));
                holder.binding.textViewBalance.setText(balance);
                // The balance turns error-coloured under the same threshold isCardEnable uses, for
                // example a balance of 40.00 against a billToPay of 60.00.
                int color = ContextCompat.getColor(holder.binding.container.getContext(), card.getBalance() < billToPay ? R.color.text_error : R.color.text_secondary);
                holder.binding.textViewBalance.setTextColor(color);
            }


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap re-checks the enable rule against the card at the current adapter
                    // position. In manage mode, tapping a wallet card does nothing.
                    if(isNoqodiEnabled && isCardEnable(cards.get(holder.getBindingAdapterPosition()))){
                        if (!isManagePayment) {
                            defaultCard = cards.get(holder.getBindingAdapterPosition());
                            sharedViewModel.getSelectedCard().setValue(defaultCard);
                            fragmentLoader.onDefaultChange(defaultCard);
                        } else if(isCreditCard()){
                            // The loader stays visible until the backend replies. On failure it is
                            // hidden and the error is handled with the tapped view's context, and
                            // the flags and defaultCard stay unchanged.
                            fragmentLoader.showLoader();
                            final CreditCard tappedCard = cards.get(holder.getBindingAdapterPosition());
                            sharedViewModel.setDefaultCard(tappedCard, new SDGResponseCallback<Boolean>() {
                                @Override
                                public void onResponse(SDGResponse<Boolean> response) {
                                    fragmentLoader.hideLoader();
                                    // The card tapped is kept for when the reply arrives. Then
                                    // every card's isDefault flag is rewritten so that only the
                                    // matching id is default.
                                    defaultCard = tappedCard;
                                    sharedViewModel.getSelectedCard().setValue(defaultCard);
                                    for (CreditCard creditCard : cards) {
                                        creditCard.setIsDefault(creditCard.getCreditCardId().equals(defaultCard.getCreditCardId()));
                                    }
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onFailure(SDGResponseError error) {
                                    fragmentLoader.hideLoader();
                                    error.handleError(view.getContext());
                                }
                            });
                        }
                    }

                }
            });
        } else {
            // The placeholder text depends on whether credit cards or wallet cards are being
            // listed.
            int empty = isCreditCard() ? R.string.no_credit_to_display: R.string.no_wallet_to_display;
            holder.binding.textViewEmpty.setText(empty);
        }
    }

    public void setOnAddCardListener(OnItemClickListener listener) {
        this.onAddCardListener = listener;
    }

    private void setDefaultCard(CreditCard defaultCard) {

    }

    @Override
    public int getItemCount() {
        // An empty or null list still yields one row, the placeholder, so the empty message can be
        // bound.
        return isEmpty() ? 1 : cards.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends only on whether the list is empty, not on position: 0 for the
        // placeholder, 1 for every card row.
        return isEmpty() ? 0 : 1;
    }

    public void setEditMode(boolean editMode) {
        this.isEditMode = editMode;
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    private boolean isEmpty() {
        return cards == null || cards.size() == 0;
    }

    /**
     * Re-reads from SharedViewModel the list matching paymentCode, the wallet flag and the default
     * card, then redraws every row.
     */
    public void reload() {
        if (isCreditCard()){
            cards = sharedViewModel.getAllCards().getValue();
        }else {
            cards = sharedViewModel.getAllNoqodiCards().getValue();
            isNoqodiEnabled = sharedViewModel.isNoqodiEnable();
        }
        defaultCard = sharedViewModel.getDefaultCard();
        notifyDataSetChanged();
    }

    /**
     * Replaces the list as given, without consulting paymentCode or the wallet flag.
     */
    public void setCreditCards(ArrayList<CreditCard> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }

    public void setDefault(CreditCard card) {
        this.defaultCard = card;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CreditCardCellBinding binding;

        ViewHolder(CreditCardCellBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}
