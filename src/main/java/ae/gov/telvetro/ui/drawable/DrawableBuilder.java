/*
 * Forwards each setter to the one UIUtils.Border this builder holds and returns itself for
 * chaining. Each call to build makes a new drawable, so a setter called later affects only later
 * builds.
 */
package ae.gov.telvetro.ui.drawable;

import ae.gov.telvetro.ui.UIUtils;

import android.graphics.drawable.Drawable;

/**
 * A rounded rectangle with fill and stroke, built through UIUtils.Border.
 */
public class DrawableBuilder {
    private final UIUtils.Border border = new UIUtils.Border();

    public DrawableBuilder setFillColor(int color) {
        border.setColor(color);
        return this;
    }

    /**
     * A colour of 0 means no stroke, whatever the width.
     */
    public DrawableBuilder setStrokeColor(int color) {
        border.setStrokeColor(color);
        return this;
    }

    public DrawableBuilder setStrokeWidth(int width) {
        border.setStrokeWidth(width);
        return this;
    }

    public DrawableBuilder setCornerRadius(int radius) {
        border.setRadius(radius);
        return this;
    }

    public Drawable build() {
        return border.create();
    }
}
