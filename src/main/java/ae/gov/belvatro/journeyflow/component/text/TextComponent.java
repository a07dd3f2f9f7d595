package ae.gov.belvatro.journeyflow.component.text;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A line of text ("text"): the component's title, styled by its title object when it has one.
 */
public class TextComponent extends BaseComponent {

    private final TextView textView;

    public TextComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        textView = getView().findViewById(R.id.text);
        if (component.getTitleObj() != null) {
            setTitleObj(component.getTitleObj());
        } else {
            setTitle(TextUtils.isEmpty(component.getTitle()) ? "" : component.getTitle());
        }
        setAction(component.getAction());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.text_component;
    }

    @Override
    protected TextView getTitleView() {
        return textView;
    }
}
