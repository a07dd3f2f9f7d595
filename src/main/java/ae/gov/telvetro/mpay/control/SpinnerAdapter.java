package ae.gov.telvetro.mpay.control;

import ae.gov.telvetro.mpay.model.subscription.LookupOption;
import ae.gov.telvetro.utils.LookupAdapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * The adapter of the mPay screens' spinners of lookup entries: a lookup adapter whose rows take
 * the given text colour, with an optional placeholder for its empty first row.
 */
public class SpinnerAdapter extends LookupAdapter<LookupOption> {

    private final Context context;

    public SpinnerAdapter(Context context, List<LookupOption> options) {
        super(context, options);
        this.context = context;
    }

    public SpinnerAdapter(Context context, List<LookupOption> options, int textColorRes) {
        this(context, options);
        if (context != null) {
            setDefaultTextColor(ContextCompat.getColorStateList(context, textColorRes));
        }
    }

    /** The text of the empty first row; none keeps that row blank. */
    public void setPlaceHolder(String placeHolder) {
        if (placeHolder != null) {
            setPlaceHolderDescription(placeHolder);
        }
    }

    /** The colour resource of the chosen entry's text in the closed spinner. */
    public void setSelectedTextColor(int colorRes) {
        setSelectedItemColor(context == null ? null : ContextCompat.getColor(context, colorRes));
    }
}
