/*
 * A dialog that shows the dsg_progress_dialog layout on a transparent window and is built only
 * through create. DSGLoadingManager builds it with its own class name as the tag.
 */
package ae.gov.telvetro.loader;

import ae.gov.telvetro.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * A see-through dialog that shows only a spinner while calls run.
 */
public class DSGProgressDialog extends Dialog {
    private final String tag;

    private DSGProgressDialog(Context context, String tag) {
        super(context);
        this.tag = tag;
        setContentView(R.layout.dsg_progress_dialog);
        // getWindow() can be null, so the background is set only when a window exists.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static DSGProgressDialog create(Context context, String tag) {
        return new DSGProgressDialog(context, tag);
    }

    public String getTag() {
        return tag;
    }
}
