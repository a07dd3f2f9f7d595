package ae.gov.belvatro.journeyflow.component.shape;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.ShapeComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A plain shape ("shape"): a circle when the icon's shape type is CIRCLE, else a rectangle, filled
 * with the component's start tint (the journey's blue without one), its title inside. A tap on an
 * action shape acts as a button.
 */
public class ShapeComponent extends BaseComponent {

    private final ShapeComponentBinding binding;

    public ShapeComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        GradientDrawable shape = new GradientDrawable();
        boolean circle = component.getIconObj() != null && "CIRCLE".equals(component.getIconObj().getShapeType());
        shape.setShape(circle ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        shape.setColor(TextUtils.isEmpty(component.getTintColorStart())
                ? getContext().getResources().getColor(R.color.journey_default_blue)
                : getColor(component.getTintColorStart()));
        binding.shape.setBackground(shape);
        setAction(component.getAction());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shape_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.shape;
    }
}
