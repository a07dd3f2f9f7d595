package ae.gov.belvatro.journeyflow.component.sectionheader;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.databinding.HeaderviewComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * The heading of a section ("section_header"): its title and a line under it (the detail). A list
 * shows its count in it, its filter button and the implementer's own header view below.
 */
public class HeaderViewComponent extends BaseComponent {

    private final HeaderviewComponentBinding binding;

    public HeaderViewComponent(Context context, ViewGroup parent, Component component, Bus bus) {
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
    }

    @Override
    protected int getLayoutId() {
        return R.layout.headerview_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.title;
    }

    @Override
    protected TextView getDetailView() {
        return binding.detail;
    }

    public void setTitle(String title, int visibility) {
        setTitle(title);
        binding.title.setVisibility(visibility);
    }

    public void showFilterButton(int visibility) {
        getView().findViewById(R.id.btn).setVisibility(visibility);
    }

    public void addViewToContainer(View view) {
        if (view != null) {
            ((ViewGroup) getView().findViewById(R.id.headerContainer)).addView(view);
        }
    }
}
