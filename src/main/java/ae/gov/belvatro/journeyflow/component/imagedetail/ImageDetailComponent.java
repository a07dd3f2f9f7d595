package ae.gov.belvatro.journeyflow.component.imagedetail;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.databinding.ImageDetailComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A cell led by a wide image ("image_detail_cell"): the component's icon (or the image at its url)
 * over its title, detail and sub-detail. A tap on an action cell acts as a button.
 */
public class ImageDetailComponent extends BaseComponent {

    private final ImageDetailComponentBinding binding;

    public ImageDetailComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        if (component.getTitleObj() != null) {
            setTitleObj(component.getTitleObj());
        } else {
            setTitle(TextUtils.isEmpty(component.getTitle()) ? "" : component.getTitle());
        }
        if (component.getDetailObj() != null) {
            setDetailObj(component.getDetailObj());
        } else {
            setDetail(TextUtils.isEmpty(component.getDetail()) ? "" : component.getDetail());
        }
        if (component.getSubDetailObj() != null) {
            setSubDetailObj(component.getSubDetailObj());
        } else {
            setSubDetail(TextUtils.isEmpty(component.getSubDetail()) ? "" : component.getSubDetail());
        }
        if (component.getIconObj() != null) {
            setIconObj(component.getIconObj());
        } else if (!TextUtils.isEmpty(component.getUrl())) {
            setIcon(component.getUrl());
        } else {
            setIconVisibility(false);
        }
        setAction(component.getAction());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.image_detail_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.title;
    }

    @Override
    protected TextView getDetailView() {
        return binding.detail;
    }

    @Override
    protected TextView getSubDetailView() {
        return binding.subDetail;
    }

    @Override
    protected ImageView getIconView() {
        return binding.icon;
    }
}
