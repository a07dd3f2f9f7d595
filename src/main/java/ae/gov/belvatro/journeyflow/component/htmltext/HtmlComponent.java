/*
 * Shows the component's title, or failing that its value, in the htmlText view. The text goes
 * through setTitleObj or setTitle, which write to getTitleView, and the override below points that
 * at htmlText.
 */
package ae.gov.belvatro.journeyflow.component.htmltext;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.databinding.HtmlComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A block of HTML text ("html_text"): the component's title (or its value when it has no title),
 * drawn from its HTML markup; links in it open.
 */
public class HtmlComponent extends BaseComponent {

    private final HtmlComponentBinding binding;

    public HtmlComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        // Without this movement method, links in the text do not respond to taps.
        binding.htmlText.setMovementMethod(LinkMovementMethod.getInstance());
        if (component.getTitleObj() != null) {
            setTitleObj(component.getTitleObj());
        } else {
            // A title object wins over both; then a non-empty title, then a non-empty value, else
            // the empty string, so a title of "" with a value of "<b>Hi</b>" shows the value.
            setTitle(!TextUtils.isEmpty(component.getTitle()) ? component.getTitle()
                    : TextUtils.isEmpty(component.getValue()) ? "" : component.getValue());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.html_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.htmlText;
    }
}
