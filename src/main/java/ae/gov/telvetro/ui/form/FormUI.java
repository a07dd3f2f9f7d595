package ae.gov.telvetro.ui.form;

import ae.gov.telvetro.ui.UIUtils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A form: the fields added to a container view, in order. validateForm asks every shown field
 * that is a FormValidator (and every nested FormUI) for its errors; isValidForm and getFirstError
 * then give the result. With showErrors, a field also shows its first error on itself.
 */
public class FormUI implements FormField {

    /**
     * Where a field sits in a group of rows; it decides which corners of the row are rounded.
     */
    public enum FieldIndex {
        TOP, MIDDLE, BOTTOM, SINGLE
    }

    /**
     * The container that create builds for a form.
     */
    public enum ViewType {
        LINEAR_LAYOUT, RELATIVE_LAYOUT, NESTED_SCROLL_VIEW, VIEW_PAGER
    }

    private static final int ROW_RADIUS = 24;
    private static final int ROW_STROKE = Color.parseColor("#E0E0E0");

    private final View mView;
    private final List<FormField> mFields = new ArrayList<>();
    private final List<String> mErrors = new ArrayList<>();
    private boolean mShowErrors = false;

    // Where fields are added: the view itself, or the column inside a scroll view.
    private ViewGroup mContainer;

    public FormUI(View mView) {
        this.mView = mView;
    }

    /**
     * A form in a new container of the given type, with its own id and laid out to sit in a
     * RelativeLayout: a vertical column (full width), a relative layout, a scroll view holding a
     * vertical column, or a view pager (full width and height for the last three).
     */
    public static FormUI create(Context context, ViewType viewType) {
        View view;
        ViewGroup container = null;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        switch (viewType) {
            case RELATIVE_LAYOUT:
                view = new RelativeLayout(context);
                break;
            case NESTED_SCROLL_VIEW:
                NestedScrollView scrollView = new NestedScrollView(context);
                LinearLayout column = new LinearLayout(context);
                column.setOrientation(LinearLayout.VERTICAL);
                scrollView.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                view = scrollView;
                container = column;
                break;
            case VIEW_PAGER:
                view = new ViewPager(context);
                break;
            default:
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                view = linearLayout;
                height = ViewGroup.LayoutParams.WRAP_CONTENT;
                break;
        }
        view.setId(View.generateViewId());
        view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        FormUI formUI = new FormUI(view);
        formUI.mContainer = container;
        return formUI;
    }

    private ViewGroup getContainer() {
        return mContainer != null ? mContainer : (ViewGroup) mView;
    }

    /**
     * With viewPort, the scroll views of this form and of the forms in it stretch their content
     * to fill them.
     */
    public void setViewPort(boolean viewPort) {
        if (mView instanceof NestedScrollView) {
            ((NestedScrollView) mView).setFillViewport(viewPort);
        }
        for (FormField field : mFields) {
            if (field instanceof FormUI) {
                ((FormUI) field).setViewPort(viewPort);
            }
        }
    }

    @Override
    public View getView() {
        return mView;
    }

    public List<FormField> getFields() {
        return mFields;
    }

    public void addField(FormField field) {
        mFields.add(field);
        getContainer().addView(field.getView());
    }

    public void addField(FormField field, FieldIndex index) {
        float r = ROW_RADIUS;
        float[] radii;
        switch (index) {
            case TOP:
                radii = new float[]{r, r, r, r, 0, 0, 0, 0};
                break;
            case BOTTOM:
                radii = new float[]{0, 0, 0, 0, r, r, r, r};
                break;
            case SINGLE:
                radii = new float[]{r, r, r, r, r, r, r, r};
                break;
            default:
                radii = new float[8];
        }
        field.getView().setBackground(new UIUtils.Border().setColor(Color.WHITE).setStrokeColor(ROW_STROKE).create(radii));
        addField(field);
    }

    public void hideFormField(FormField field) {
        field.getView().setVisibility(View.GONE);
    }

    public void showFormField(FormField field) {
        field.getView().setVisibility(View.VISIBLE);
    }

    public void clear() {
        mFields.clear();
        mErrors.clear();
        getContainer().removeAllViews();
    }

    public void setShowErrors(boolean mShowErrors) {
        this.mShowErrors = mShowErrors;
    }

    public void validateForm() {
        mErrors.clear();
        for (FormField field : mFields) {
            if (field.getView().getVisibility() != View.VISIBLE) {
                continue;
            }
            List<String> fieldErrors = new ArrayList<>();
            if (field instanceof FormUI) {
                FormUI form = (FormUI) field;
                form.validateForm();
                fieldErrors.addAll(form.mErrors);
            } else if (field instanceof FormValidator) {
                List<String> result = ((FormValidator) field).validate();
                if (result != null) {
                    for (String error : result) {
                        if (error != null) {
                            fieldErrors.add(error);
                        }
                    }
                }
            }
            if (mShowErrors && field instanceof FormFieldBase) {
                ((FormFieldBase) field).showError(fieldErrors.isEmpty() ? null : fieldErrors.get(0));
            } else if (mShowErrors && field.getView() instanceof TextView) {
                ((TextView) field.getView()).setError(fieldErrors.isEmpty() ? null : fieldErrors.get(0));
            }
            mErrors.addAll(fieldErrors);
        }
    }

    public boolean isValidForm() {
        return mErrors.isEmpty();
    }

    // Null when the last validateForm found no error.
    public String getFirstError() {
        return mErrors.isEmpty() ? null : mErrors.get(0);
    }
}
