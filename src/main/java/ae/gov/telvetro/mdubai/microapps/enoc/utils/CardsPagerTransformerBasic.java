package ae.gov.telvetro.mdubai.microapps.enoc.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Shows a pager's pages as cards: the page in the middle at full size and opacity, its
 * neighbours (which the pager's padding leaves in view) shrunk to minScale and faded to
 * minAlpha. offset is the padding as a share of the page width, so that the middle is measured
 * from where the page is drawn.
 */
public class CardsPagerTransformerBasic implements ViewPager.PageTransformer {

    private final float minScale;
    private final float offset;
    private final float minAlpha;

    public CardsPagerTransformerBasic(float minScale, float offset, float minAlpha) {
        this.minScale = minScale;
        this.offset = offset;
        this.minAlpha = minAlpha;
    }

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(1f, Math.abs(position - offset));
        float scale = 1f - distance * (1f - minScale);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - distance * (1f - minAlpha));
    }
}
