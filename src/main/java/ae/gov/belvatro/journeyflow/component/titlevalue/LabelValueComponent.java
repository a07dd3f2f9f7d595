package ae.gov.belvatro.journeyflow.component.titlevalue;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A label and its value on one row ("label_value"): the title, and the detail (or the value when
 * there is no detail).
 */
public class LabelValueComponent extends BaseComponent {

    private final TextView labelView;
    private final TextView valueView;

    public LabelValueComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        labelView = getView().findViewById(R.id.label);
        valueView = getView().findViewById(R.id.value);
        if (component.getTitleObj() != null) {
            setTitleObj(component.getTitleObj());
        } else {
            setTitle(TextUtils.isEmpty(component.getTitle()) ? "" : component.getTitle());
        }
        if (component.getDetailObj() != null) {
            setDetailObj(component.getDetailObj());
        } else {
            setDetail(!TextUtils.isEmpty(component.getDetail()) ? component.getDetail() : component.getValue());
        }
        setAction(component.getAction());
    }

    @Override
    public void setValue(String value) {
        setDetail(value == null ? "" : value);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.label_value_component;
    }

    @Override
    protected TextView getTitleView() {
        return labelView;
    }

    @Override
    protected TextView getDetailView() {
        return valueView;
    }
}
