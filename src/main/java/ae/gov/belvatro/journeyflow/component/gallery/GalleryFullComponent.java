package ae.gov.belvatro.journeyflow.component.gallery;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.telvetro.utils.Utils;

import android.content.Context;
import android.view.ViewGroup;

import com.squareup.otto.Bus;

/**
 * A full gallery ("gallery_full"): its title over its components' images, each as wide as the
 * screen, one under the other.
 */
public class GalleryFullComponent extends GalleryComponent {

    public GalleryFullComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
    }

    @Override
    protected ViewGroup.LayoutParams imageParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dpToPx(200));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gallery_full_component;
    }
}
