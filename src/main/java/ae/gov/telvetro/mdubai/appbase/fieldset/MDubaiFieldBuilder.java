package ae.gov.telvetro.mdubai.appbase.fieldset;

import android.content.Context;
import android.view.View;

/**
 * A FieldBuilder for a field that needs no items, such as an edit text: its kind is found from
 * the view, and tapping its fieldset reaches it.
 */
public class MDubaiFieldBuilder<ViewType extends View> extends FieldBuilder<Object, ViewType> {

    public MDubaiFieldBuilder(Context context, View rootView, int fieldValueViewResId) {
        super(context, rootView, fieldValueViewResId, null);
    }
}
