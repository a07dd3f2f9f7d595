package ae.gov.telvetro.mdubai.appbase.fieldset;

import android.content.Context;
import android.view.View;

/**
 * A FieldBuilder whose kind is found from the view, such as an edit text, and tapping its fieldset
 * reaches it; a spinner's items (the renewal's centres, for instance) are shown as their texts.
 */
public class MDubaiFieldBuilder<ViewType extends View> extends FieldBuilder<Object, ViewType> {

    public MDubaiFieldBuilder(Context context, View rootView, int fieldValueViewResId) {
        super(context, rootView, fieldValueViewResId, new StringFieldAdapter<>(context));
    }
}
