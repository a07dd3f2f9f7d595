package ae.gov.telvetro.mdubai.appbase.fieldset;

import ae.gov.telvetro.mdubai.appbase.fieldset.model.FieldsetViewGetter;
import ae.gov.telvetro.mdubai.appbase.fieldset.model.OnFieldItemSelectListener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

import java.lang.ref.WeakReference;

/**
 * Shared state of the fields built by the field builders, kept in view tags: each field's adapter,
 * whether it is initialized, the fields it depends on; and the screen's one item-select listener.
 */
public final class Fields {

    // Weak, so that a screen that never clears itself is not kept alive by it.
    private static WeakReference<OnFieldItemSelectListener> sFieldItemSelectListener = new WeakReference<>(null);
    private static WeakReference<FieldsetViewGetter> sFieldsetViewGetter = new WeakReference<>(null);

    private Fields() {
    }

    /**
     * The listener that every lookup and spinner field reports its selections to; null for none.
     * A screen sets itself when its fields are built, replacing the previous screen's.
     */
    public static void setFieldItemSelectListener(OnFieldItemSelectListener listener) {
        sFieldItemSelectListener = new WeakReference<>(listener);
    }

    public static OnFieldItemSelectListener getFieldItemSelectListener() {
        return sFieldItemSelectListener.get();
    }

    /**
     * The adapter of a field: a spinner's own adapter, or the one kept for a lookup text view.
     * Null when the view is no field built with an adapter.
     */
    @SuppressWarnings("rawtypes")
    public static BaseFieldAdapter getBaseFieldAdapter(View fieldView) {
        if (fieldView == null) {
            return null;
        }
        if (fieldView instanceof AdapterView && ((AdapterView<?>) fieldView).getAdapter() instanceof BaseFieldAdapter) {
            return (BaseFieldAdapter) ((AdapterView<?>) fieldView).getAdapter();
        }
        Object adapter = fieldView.getTag(R.id.field_adapter);
        return adapter instanceof BaseFieldAdapter ? (BaseFieldAdapter) adapter : null;
    }

    static void setFieldAdapter(TextView fieldView, BaseFieldAdapter<?> adapter) {
        fieldView.setTag(R.id.field_adapter, adapter);
    }

    /**
     * The screen that tells where its fields' rows are (null: each field's parent). A screen sets
     * itself when its fields are built and clears itself when it leaves.
     */
    public static void setFieldsetViewGetter(FieldsetViewGetter fieldsetViewGetter) {
        sFieldsetViewGetter = new WeakReference<>(fieldsetViewGetter);
    }

    /**
     * The row (fieldset) that holds a field view: as the screen's getter says, else its parent.
     */
    public static ViewGroup getFieldsetView(View fieldView) {
        FieldsetViewGetter getter = sFieldsetViewGetter.get();
        return getter != null ? getter.getFieldsetView(fieldView) : (ViewGroup) fieldView.getParent();
    }

    /**
     * Marks the field as ready for use (its data is there) or not.
     */
    public static void markAsInitialized(View fieldView, boolean initialized) {
        fieldView.setTag(R.id.field_initialized, initialized);
    }

    public static boolean isInitialized(View fieldView) {
        return Boolean.TRUE.equals(fieldView.getTag(R.id.field_initialized));
    }

    /**
     * The fields that must be filled before this one: a tap on this field's row while any of them
     * is empty highlights those rows instead.
     */
    public static void setRelatedFields(View fieldView, View... relatedFieldViews) {
        getFieldsetView(fieldView).setTag(R.id.related_field_view, relatedFieldViews);
    }
}
