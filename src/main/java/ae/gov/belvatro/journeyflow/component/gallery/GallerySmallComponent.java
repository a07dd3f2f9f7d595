/*
 * Lays out at most the first three of a gallery's images as 72dp squares in a row and, when there
 * are more, puts the count of the rest in the "more" view. The base constructor calls shown and
 * imageParams while it adds images, so these overrides already apply inside super(...), before
 * this constructor's own body runs.
 */
package ae.gov.belvatro.journeyflow.component.gallery;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.telvetro.utils.Utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A small gallery ("gallery_small"): its title over the first three of its components' images as
 * thumbnails in a row, and how many more there are ("+2").
 */
public class GallerySmallComponent extends GalleryComponent {

    private static final int THUMBNAILS = 3;

    public GallerySmallComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        // With five images the count is 5 and the view reads "+2"; with three or fewer the view
        // keeps the visibility the layout gives it.
        int count = component.getComponents() == null ? 0 : component.getComponents().size();
        if (count > THUMBNAILS) {
            TextView more = getView().findViewById(R.id.more);
            more.setText("+" + (count - THUMBNAILS));
            more.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int shown(int count) {
        return Math.min(count, THUMBNAILS);
    }

    @Override
    protected ViewGroup.LayoutParams imageParams() {
        return new ViewGroup.LayoutParams(Utils.dpToPx(72), Utils.dpToPx(72));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gallery_small_component;
    }
}
