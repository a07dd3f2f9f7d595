/*
 * Shows a single heading text and lets its holder restyle and place it from code. Text gravity and
 * colour go to the text view, while size, margins, layout gravity and visibility go to the
 * component's root view. The size and margin setters work on margin layout params obtained through
 * layoutParams. Each layout change ends with requestLayout so that it takes effect on the next
 * layout pass.
 */
package ae.gov.belvatro.journeyflow.component.text.text1;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.Text1ComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
        ComponentTexts.title(this, component);
        setAction(component.getAction());
    }

    public void setGravity(int gravity) {
        binding.text.setGravity(gravity);
    }

    public void setTextColor(int color) {
        binding.text.setTextColor(color);
    }

    // Width, height and margins in pixels, on the component's view as its holder places it.
    public void setWidth(int width) {
        layoutParams().width = width;
        getView().requestLayout();
    }

    public void setHeight(int height) {
        layoutParams().height = height;
        getView().requestLayout();
    }

    public void setMargin(int start, int top, int end, int bottom) {
        ViewGroup.MarginLayoutParams params = layoutParams();
        params.setMargins(start, top, end, bottom);
        // setMargins sets only left and right, so start and end are set again. In a right-to-left
        // layout the start margin then lands on the right: setMargin(16, 8, 0, 8) leaves 16 px on
        // the right side.
        params.setMarginStart(start);
        params.setMarginEnd(end);
        getView().requestLayout();
    }

    // The gravity of the view in its parent, once it is placed in a row or a frame.
    public void setLayoutGravity(int gravity) {
        ViewGroup.LayoutParams params = getView().getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).gravity = gravity;
        } else if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = gravity;
        }
        // Params of any other kind keep their gravity, but the layout is still requested.
        getView().requestLayout();
    }

    public int getVisibility() {
        return getView().getVisibility();
    }

    public void setVisibility(int visibility) {
        getView().setVisibility(visibility);
    }

    private ViewGroup.MarginLayoutParams layoutParams() {
        ViewGroup.LayoutParams params = getView().getLayoutParams();
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            // A view not yet placed gets wrap-content params. Other params have their width and
            // height copied into margin params, which replace them on the view so that later calls
            // find the same object.
            params = params == null
                    ? new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new ViewGroup.MarginLayoutParams(params);
            getView().setLayoutParams(params);
        }
        return (ViewGroup.MarginLayoutParams) params;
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
