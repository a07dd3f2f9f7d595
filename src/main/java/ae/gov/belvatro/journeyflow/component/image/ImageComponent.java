package ae.gov.belvatro.journeyflow.component.image;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.databinding.ImageComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.otto.Bus;

/**
 * An image ("image"): the component's icon (a drawable's name, an address or base64 data), else the
 * image at its url. A tap on an action image acts as a button; a holder may set its own tap.
 */
public class ImageComponent extends BaseComponent {

    private final ImageComponentBinding binding;

    public ImageComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        if (component.getIconObj() != null) {
            setIconObj(component.getIconObj());
        } else if (!TextUtils.isEmpty(component.getUrl())) {
            setIcon(component.getUrl());
        }
        setAction(component.getAction());
    }

    public ImageView imageView() {
        return binding.image;
    }

    public void setImageDrawable(Drawable drawable) {
        binding.image.setImageDrawable(drawable);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        getView().setOnClickListener(listener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.image_component;
    }

    @Override
    protected ImageView getIconView() {
        return binding.image;
    }
}
