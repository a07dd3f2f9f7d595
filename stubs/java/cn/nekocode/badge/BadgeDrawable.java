/*
 * Stand-in for the nekocode badge library (cn.nekocode.badge), which no registry here serves.
 * Only the members the app calls: a round red badge with a white number, drawn as a drawable and
 * handed out as a spannable (an image span) for a TextView.
 */
package cn.nekocode.badge;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

public class BadgeDrawable extends Drawable {
    public static final int TYPE_NUMBER = 1;

    private static final int SIZE = 40;

    private final int type;
    private final int number;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private BadgeDrawable(int type, int number) {
        this.type = type;
        this.number = number;
        setBounds(0, 0, SIZE, SIZE);
    }

    public static class Builder {
        private int type = TYPE_NUMBER;
        private int number;

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder number(int number) {
            this.number = number;
            return this;
        }

        public BadgeDrawable build() {
            return new BadgeDrawable(type, number);
        }
    }

    /**
     * The badge as one character of text carrying the drawable.
     */
    public SpannableString toSpannable() {
        SpannableString spannable = new SpannableString(String.valueOf(number));
        spannable.setSpan(new ImageSpan(this), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    public void draw(Canvas canvas) {
        float radius = getBounds().height() / 2f;
        paint.setColor(Color.RED);
        canvas.drawCircle(getBounds().exactCenterX(), getBounds().exactCenterY(), radius, paint);
        if (type == TYPE_NUMBER) {
            paint.setColor(Color.WHITE);
            paint.setTextSize(radius);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(String.valueOf(number), getBounds().exactCenterX(),
                    getBounds().exactCenterY() - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
