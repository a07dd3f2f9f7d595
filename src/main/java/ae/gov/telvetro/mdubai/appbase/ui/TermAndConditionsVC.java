/*
 * Builds the terms screen from its arguments. newInstance packs a title, an asset file name and a
 * listener into a Bundle. onViewCreated reads them back to set the title and load the HTML. The
 * Agree button then reports the checkbox state to that listener and pops the screen.
 */
package ae.gov.telvetro.mdubai.appbase.ui;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.ixdemex.mdubai.R;

/**
 * Shows terms from an HTML file of the app's assets. Agree tells the listener whether the box is
 * ticked and goes back.
 */
public class TermAndConditionsVC extends MDubaiBaseFragment {
    private static final String ARG_TITLE = "title";
    private static final String ARG_FILE = "file";
    private static final String ARG_LISTENER = "listener";

    public static TermAndConditionsVC newInstance(String title, String assetFile, OnTermsClickListener listener) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_FILE, assetFile);
        // putParcelable needs a Parcelable, which is why OnTermsClickListener extends it.
        args.putParcelable(ARG_LISTENER, listener);
        TermAndConditionsVC fragment = new TermAndConditionsVC();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.term_and_conditions_vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        setTitle(args.getString(ARG_TITLE));
        ((WebView) view.findViewById(R.id.webViewTerms)).loadUrl("file:///android_asset/" + args.getString(ARG_FILE));
        CheckBox agree = view.findViewById(R.id.checkBoxAgree);
        view.findViewById(R.id.buttonAgree).setOnClickListener(v -> {
            // The listener is read at click time and may be null; then the button only goes back.
            OnTermsClickListener listener = args.getParcelable(ARG_LISTENER);
            if (listener != null) {
                listener.onAgree(agree.isChecked());
            }
            // Runs whether the box is ticked or not: an unticked box still leaves the screen,
            // after the listener got false.
            gotoPreviousFragment();
        });
    }
}
