package ae.gov.belvatro.journeyflow.component.text;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A line of text ("text"): the component's title, styled by its title object when it has one,
 * with its detail and sub-detail lines under it when it has them (each hidden while empty). Data
 * bound later (updateData) shows on the reload.
 */
public class TextComponent extends BaseComponent {

    private final TextView textView;
    private final TextView detailView;
    private final TextView subDetailView;

    public TextComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        textView = getView().findViewById(R.id.text);
        detailView = getView().findViewById(R.id.detail);
        subDetailView = getView().findViewById(R.id.sub_detail);
        showText();
        setAction(component.getAction());
    }

    private void showText() {
        Component component = getComponent();
        ComponentTexts.title(this, component);
        ComponentTexts.detail(this, component);
        ComponentTexts.subDetail(this, component);
    }

    @Override
    public void reloadComponent() {
        super.reloadComponent();
        showText();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.text_component;
    }

    @Override
    protected TextView getTitleView() {
        return textView;
    }

    @Override
    protected TextView getDetailView() {
        return detailView;
    }

    @Override
    protected TextView getSubDetailView() {
        return subDetailView;
    }
}
