package ae.gov.telvetro.mdubai.appbase.ui.forms;

import android.content.Context;

import com.ixdemex.mdubai.R;

/**
 * The newer attachment row: a larger preview beside the title.
 */
public class DNFormFieldAttachmentV2 extends DNFormFieldAttachment {

    public DNFormFieldAttachmentV2(Context context) {
        super(context, R.layout.dn_form_field_attachment_v2);
    }
}
