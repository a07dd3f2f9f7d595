/*
 * Butter Knife binding for the QR screen: it copies five required views into the fragment's fields
 * and sends debounced clicks on buttonNext to onClickNext. unbind nulls those fields and removes
 * the click listener. After that, the fragment must not touch the views.
 */
package ae.gov.telvetro.mdubai.microapps.gitexchallenge;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdemex.mdubai.R;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

public class GitexChallengeScanQRVC_ViewBinding implements Unbinder {
    private GitexChallengeScanQRVC target;

    private View buttonNextView;

    public GitexChallengeScanQRVC_ViewBinding(final GitexChallengeScanQRVC target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the view is missing or is not a QRCodeReaderView.
        target.mQRCodeReaderView = Utils.findRequiredViewAsType(source, R.id.scanQRCodeView, "field 'mQRCodeReaderView'", QRCodeReaderView.class);
        target.wrongQRTextView = Utils.findRequiredViewAsType(source, R.id.wrongQRTextView, "field 'wrongQRTextView'", TextView.class);
        target.instructionsView = Utils.findRequiredView(source, R.id.instructions, "field 'instructionsView'");
        target.nextLayout = Utils.findRequiredView(source, R.id.nextLayout, "field 'nextLayout'");
        target.instructionsLayout = Utils.findRequiredView(source, R.id.instructionsLayout, "field 'instructionsLayout'");
        // The button is not stored on the target; it is kept here only so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onClickNext'");
        buttonNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNext();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy keeps the fragment reachable, so its fields can still be cleared after
        // this.target is set to null.
        GitexChallengeScanQRVC target = this.target;
        // A second unbind throws, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mQRCodeReaderView = null;
        target.wrongQRTextView = null;
        target.instructionsView = null;
        target.nextLayout = null;
        target.instructionsLayout = null;

        buttonNextView.setOnClickListener(null);
        buttonNextView = null;

    }
}
