package ae.gov.belvatro.journeyflow.component.text.text1;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.databinding.Text1ComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A heading line ("text1"): the component's title, in the heading style of text1_component, styled
 * by its title object when it has one.
 */
public class Text1Component extends BaseComponent {

    private final Text1ComponentBinding binding;

    public Text1Component(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        if (component.getTitleObj() != null) {
            setTitleObj(component.getTitleObj());
        } else {
            setTitle(TextUtils.isEmpty(component.getTitle()) ? "" : component.getTitle());
        }
        setAction(component.getAction());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.text1_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.text;
    }
}
