package ae.gov.telvetro.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * View helpers shared by the screens.
 */
public class UIUtils {

    // Paints the view with a top-to-bottom gradient through the given colours.
    public static void setGradientBackground(View view, int[] colors) {
        view.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors));
    }

    /**
     * A tap anywhere on the row goes to its field: an EditText takes the focus and the keyboard,
     * any other field (a spinner) is clicked.
     */
    public static void setOnClickListener(View row, final View field) {
        row.setOnClickListener(v -> {
            if (field instanceof EditText) {
                field.requestFocus();
                InputMethodManager imm = (InputMethodManager) field.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
            } else {
                field.performClick();
            }
        });
    }

    /**
     * Builds a rounded rectangle drawable: fill colour, corner radius and an optional stroke.
     */
    public static class Border {
        private int color = 0;
        private int strokeColor = 0;
        private int strokeWidth = 1;
        private int radius = 0;

        public Border setColor(int color) {
            this.color = color;
            return this;
        }

        // A stroke is drawn only once a stroke colour is set.
        public Border setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        public Border setStrokeWidth(int strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public Border setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Drawable create() {
            GradientDrawable drawable = shape();
            drawable.setCornerRadius(radius);
            return drawable;
        }

        // radii: x and y radius of each corner, top-left first, clockwise.
        public Drawable create(float[] radii) {
            GradientDrawable drawable = shape();
            drawable.setCornerRadii(radii);
            return drawable;
        }

        private GradientDrawable shape() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(color);
            if (strokeColor != 0) {
                drawable.setStroke(strokeWidth, strokeColor);
            }
            return drawable;
        }
    }
}
