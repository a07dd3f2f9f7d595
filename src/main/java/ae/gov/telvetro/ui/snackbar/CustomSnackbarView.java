/*
 * Lays out a horizontal row in code: the icon, then the message taking the spare width, then the
 * negative and positive buttons. CustomSnackbar fills these views through bind after inflating the
 * layout, so until then the row shows no text. Padding is given in dp and turned into pixels with
 * the display density.
 */
package ae.gov.telvetro.ui.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The content of a CustomSnackbar: an icon, the message and up to two text buttons.
 */
public class CustomSnackbarView extends LinearLayout {
    final ImageView iconView;
    final TextView messageView;
    final TextView negativeButton;
    final TextView positiveButton;

    public CustomSnackbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 12 dp to pixels: at density 2.0 this is 24 px, and the cast drops any fraction.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(Color.parseColor("#323232"));
        iconView = new ImageView(context);
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        negativeButton = button(context);
        positiveButton = button(context);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 lets the message take whatever width the icon and buttons leave,
        // pushing the buttons to the row's end.
        LayoutParams messageParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        messageParams.setMarginStart(padding);
        addView(messageView, messageParams);
        // The negative button is added before the positive one, so the positive button comes last
        // in the row.
        addView(negativeButton);
        addView(positiveButton);
    }

    /**
     * Shared styling for both buttons: all-caps text with 8 dp padding on every side.
     */
    private static TextView button(Context context) {
        TextView button = new TextView(context);
        button.setTextColor(Color.parseColor("#8AB4F8"));
        button.setAllCaps(true);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    void bind(Integer icon, String message, String posText, View.OnClickListener posClick,
              String negText, View.OnClickListener negClick) {
        // A null or non-positive icon hides the image; only a positive value is loaded as a
        // drawable resource.
        iconView.setVisibility(icon == null || icon <= 0 ? GONE : VISIBLE);
        if (icon != null && icon > 0) {
            iconView.setImageResource(icon);
        }
        messageView.setText(message);
        bindButton(positiveButton, posText, posClick);
        bindButton(negativeButton, negText, negClick);
    }

    private static void bindButton(TextView button, String text, View.OnClickListener click) {
        // A null or empty label hides the button. The text and listener are still set, so a hidden
        // button keeps the listener it was given.
        button.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        button.setText(text);
        button.setOnClickListener(click);
    }
}
