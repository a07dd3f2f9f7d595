/*
 * Shows a long-duration Material Snackbar on the given view with its stock content hidden and a
 * CustomSnackbarView added in its place. Each button's listener is wrapped so that the bar
 * dismisses before the caller's listener runs. A null listener still dismisses the bar. The shown
 * snackbar is returned so the caller can dismiss it earlier.
 */
package ae.gov.telvetro.ui.snackbar;

import ae.gov.telvetro.databinding.LayoutCustomSnackbarBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;

/**
 * A snackbar with the app's own content (CustomSnackbarView). A button closes it, then runs its
 * listener.
 */
public class CustomSnackbar {

    public static Snackbar show(View view, Integer icon, String message) {
        // No buttons and no lift: with null texts both buttons stay hidden.
        return show(view, icon, message, null, null, null, null, 0);
    }

    // setY lifts the bar by that many pixels above its normal place.
    public static Snackbar show(View view, Integer icon, String message, String posText, View.OnClickListener posClick,
                                String negText, View.OnClickListener negClick, Integer setY) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        ViewGroup layout = (ViewGroup) snackbar.getView();
        // Without the padding and the stock first child, only the custom content fills the bar.
        layout.setPadding(0, 0, 0, 0);
        layout.getChildAt(0).setVisibility(View.GONE);
        // The snackbar layout serves as parent for layout params but is not attached here; addView
        // below attaches the content.
        CustomSnackbarView content = LayoutCustomSnackbarBinding.inflate(LayoutInflater.from(view.getContext()), layout, false).getRoot();
        content.bind(icon, message, posText, wrap(snackbar, posClick), negText, wrap(snackbar, negClick));
        layout.addView(content);
        if (setY != null && setY != 0) {
            // Negated because a positive translationY moves down: setY 48 gives -48, so the bar
            // sits 48 pixels higher.
            layout.setTranslationY(-setY);
        }
        snackbar.show();
        return snackbar;
    }

    private static View.OnClickListener wrap(Snackbar snackbar, View.OnClickListener listener) {
        return v -> {
            // Dismissal comes first, so a listener that shows another snackbar does not see this
            // one still up.
            snackbar.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        };
    }
}
