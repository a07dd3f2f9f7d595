package ae.gov.belvatro.journeyflow.component.card;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.databinding.CardComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A card ("card"): its icon, title and detail, then the components it holds and its actions, each
 * built by ComponentsFactory. A tap on an action card acts as a button.
 */
public class CardComponent extends BaseComponent {

    private final CardComponentBinding binding;

    public CardComponent(Context context, ViewGroup parent, Component component, Bus bus) {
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
        if (component.getIconObj() != null) {
            setIconObj(component.getIconObj());
        } else {
            setIconVisibility(false);
        }
        if (component.getComponents() != null) {
            setComponents(component.getComponents());
        }
        if (component.getActions() != null) {
            setActions(component.getActions());
        }
        setAction(component.getAction());
    }

    @Override
    public LinearLayout getComponentsContainer() {
        return binding.componentsContainer;
    }

    @Override
    public LinearLayout getActionsContainer() {
        return binding.actionsContainer;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.card_component;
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
    protected ImageView getIconView() {
        return binding.icon;
    }
}
