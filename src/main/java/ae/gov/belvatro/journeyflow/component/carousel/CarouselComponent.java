package ae.gov.belvatro.journeyflow.component.carousel;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.gallery.GalleryComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.telvetro.utils.Utils;

import android.content.Context;
import android.view.ViewGroup;

import com.squareup.otto.Bus;

/**
 * A carousel ("carousel"): its title over its components' images side by side, scrolled
 * sideways; a tap on an action image sends it like a button.
 */
public class CarouselComponent extends GalleryComponent {

    public CarouselComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
    }

    @Override
    protected ViewGroup.LayoutParams imageParams() {
        return new ViewGroup.LayoutParams(Utils.dpToPx(240), Utils.dpToPx(160));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carousel_component;
    }
}
