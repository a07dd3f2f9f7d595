package ae.gov.telvetro.mdubai.appbase.fieldset;

import ae.gov.telvetro.utils.Lookup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Builds a lookup search field: a text view that, once its adapter has lookup entries, opens a
 * searchable list of them when tapped and shows the description of the one picked. The entries are
 * given later through {@code Fields.getBaseFieldAdapter(view).replaceWithItems(...)}; the field
 * stays disabled until then.
 */
public class LookupFieldBuilder<ItemType extends Lookup<?>, ViewType extends View> extends FieldBuilder<ItemType, ViewType> {

    /**
     * @param context                    The activity housing the views.
     * @param rootView                   The view holding the field's text view.
     * @param fieldValueViewResId        The id of the text view.
     * @param fieldLookupTitleResourceId The title of the lookup search screen.
     */
    public LookupFieldBuilder(Context context, View rootView, int fieldValueViewResId, int fieldLookupTitleResourceId) {
        super(context, rootView, fieldValueViewResId, new LookupFieldAdapter<ItemType>(context), fieldLookupTitleResourceId);
        // FieldBuilder takes only the theme's text views for lookups; any other text view is one
        // here too, since the caller asked for a lookup.
        if (mTextView == null && mTargetView instanceof TextView) {
            mTextView = (TextView) mTargetView;
        }
        setFieldType(FIELD_TYPE.LOOKUP_SEARCH);
    }
}
