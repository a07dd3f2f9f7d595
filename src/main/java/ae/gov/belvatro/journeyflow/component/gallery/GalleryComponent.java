package ae.gov.belvatro.journeyflow.component.gallery;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.utils.ComponentUtils;
import ae.gov.telvetro.utils.Utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

/**
 * A gallery ("gallery"): its title over its components' images (each one's icon, else the image
 * at its url) two to a row. A tap on an action image sends that image's name and value like a
 * button. Its small and full forms, and the carousel, lay the same images out otherwise.
 */
public class GalleryComponent extends BaseComponent {

    public GalleryComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        TextView title = getView().findViewById(R.id.title);
        if (component.getTitleObj() != null) {
            setComponentTextObj(component.getTitleObj(), title);
        } else {
            title.setText(TextUtils.isEmpty(component.getTitle()) ? "" : component.getTitle());
        }
        ViewGroup container = getView().findViewById(R.id.container);
        List<Component> images = component.getComponents() == null ? new ArrayList<>() : component.getComponents();
        for (int i = 0; i < images.size() && i < shown(images.size()); i++) {
            container.addView(image(images.get(i)), imageParams());
        }
    }

    /** How many of the images are laid out. */
    protected int shown(int count) {
        return count;
    }

    protected ViewGroup.LayoutParams imageParams() {
        int size = getContext().getResources().getDisplayMetrics().widthPixels / 2 - Utils.dpToPx(16);
        return new ViewGroup.MarginLayoutParams(size, size);
    }

    protected ImageView image(Component image) {
        ImageView view = new ImageView(getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setPadding(Utils.dpToPx(2), Utils.dpToPx(2), Utils.dpToPx(2), Utils.dpToPx(2));
        if (image.getIconObj() != null) {
            setIconObj(image.getIconObj(), view);
        } else if (!TextUtils.isEmpty(image.getUrl())) {
            Glide.with(getContext()).load(image.getUrl()).into(view);
        }
        if (image.getAction()) {
            view.setOnClickListener(v -> ComponentUtils.submitWithParams(getBus(), image.getName(), image.getValue(),
                    image.getData(), image.isSkipValidation(), getDependencyModel(), image));
        }
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gallery_component;
    }
}
