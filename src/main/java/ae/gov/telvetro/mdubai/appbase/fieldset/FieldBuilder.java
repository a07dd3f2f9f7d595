/*
 * Builds and wires one form field inside its fieldset container. The constructor finds the target
 * view, classifies it as a lookup text view, spinner, focusable edit view or other, and stores
 * that type as a view tag; create() then wraps the supplied adapter in a BaseFieldAdapter and
 * attaches it. All setters must run before create(), which reads the blank value, formatters, item
 * limit and restore state. For adapter-backed fields, a DataSetObserver enables the field, marks
 * it initialized and fires initialization listeners once non-blank items exist. Fieldset taps
 * first highlight any empty related fields in turn with a shared pair of colour animators, and run
 * custom click listeners only when none was empty.
 */
package ae.gov.telvetro.mdubai.appbase.fieldset;

import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.fieldset.model.OnFieldItemSelectListener;
import ae.gov.telvetro.mdubai.appbase.fieldset.model.OnFieldViewInitializedListener;
import ae.gov.telvetro.mdubai.appbase.fieldset.model.OnFieldsetClickListener;
import ae.gov.telvetro.mdubai.appbase.utils.ViewDataState;
import ae.gov.telvetro.mdubai.customviews.LookupHandler;
import ae.gov.telvetro.mdubai.customviews.LookupSearchVC;
import ae.gov.telvetro.model.ViewFormatter;
import ae.gov.telvetro.utils.AssertUtils;
import ae.gov.telvetro.utils.DSGBaseAdapterInterface;
import ae.gov.telvetro.utils.Lookup;
import ae.gov.telvetro.utils.StringUtils;
import ae.gov.telvetro.utils.UIUtils;
import ae.gov.belvatro.librarydesignelements.ui.DSGThemeTextView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Queue;

/**
 * ItemType is the adapter's item type; ViewType is what create() casts the target view to,
 * unchecked, so a mismatched ViewType only fails where the caller uses the returned view.
 */
public class FieldBuilder<ItemType, ViewType extends View> {
    private static final String TAG = FieldBuilder.class.getSimpleName();
    /**
     * mViewFormatter is applied to the target view in create(); mSpinnerItemFormatter is handed to
     * the BaseFieldAdapter for its item views.
     */
    ViewFormatter mViewFormatter, mSpinnerItemFormatter;
    View mTargetView;
    /**
     * The constructor sets at most one of mSpinner and mTextView, and leaves both null for edit
     * and other fields; many later branches pick their behaviour by which one is non-null.
     */
    Spinner mSpinner;
    TextView mTextView;
    String mLookupTitleLabel;
    Context mContext;
    DSGBaseAdapterInterface<ItemType> mAdapter;
    /**
     * Null disables the switch from spinner to lookup search; otherwise the observer compares it
     * with the non-blank item count on every data change.
     */
    Integer mItemLimitForDropdown;
    /**
     * Passed as the adapter's blank selection item; create() only sets the spinner's front offset
     * when this is non-null.
     */
    String mBlankValue;
    /**
     * The two animators are shared by every highlighted fieldset, and animateFieldset replaces
     * their listeners each time, so only one highlight sequence is driven at once.
     */
    private ValueAnimator mFadeInColorValueAnimator;
    private ValueAnimator mFadeOutColorValueAnimator;
    private static final boolean ENABLE_HIGHLIGHT_REQUIRED_FIELDS = true;
    /**
     * Custom fieldset click listeners run in insertion order, and only after the related-field
     * check finds nothing empty; the observer may clear them for a spinner switched to lookup
     * search.
     */
    final Collection<OnFieldsetClickListener> mFieldsetOnClickListeners = new ArrayList<>();
    final Collection<OnFieldViewInitializedListener> mOnFieldViewInitializedListeners = new ArrayList<>();
    boolean mMarkAsInitializedOnDataSetReady;
    // Used to restore the field value when not null.
    ViewDataState mViewDataState;
    private boolean mWasPopulatedWithViewDataState;
    /**
     * True from the first fade-in start until the sequence reaches an empty queue; fieldset taps
     * are ignored while it is true.
     */
    private boolean mAreFieldsetsAnimating;

    /**
     * Create a field builder using a target view resource identifier to render the field
     * component.
     *
     * @param context                    The context should be the context of the activity
     *                                   housing the views.
     * @param fieldValueViewResId        The lookup target view ID.
     * @param fieldLookupTitleResourceId The title resource the lookup view uses for the prompt
     *                                   that appears. If 0 is specified, an empty string is assumed.
     */
    public FieldBuilder(Context context, View rootView, final int fieldValueViewResId,
                        DSGBaseAdapterInterface<ItemType> dsgBaseAdapter,
                        int fieldLookupTitleResourceId) {
        mBlankValue = "";
        mItemLimitForDropdown = null;
        mMarkAsInitializedOnDataSetReady = true;
        mViewDataState = null;
        mWasPopulatedWithViewDataState = false;
        mAreFieldsetsAnimating = false;

        // The view must exist under rootView, since the next step dereferences it.
        mTargetView = rootView.findViewById(fieldValueViewResId);

        Class<?> viewClazz = mTargetView.getClass();
        FIELD_TYPE tag = FIELD_TYPE.OTHER;
        // Exact class comparison, so subclasses of these text views are not treated as lookups and
        // fall through to the spinner and focusable checks.
        if (viewClazz == DSGThemeTextView.class || viewClazz == AppCompatTextView.class) {
            mTextView = rootView.findViewById(fieldValueViewResId);
            tag = FIELD_TYPE.LOOKUP_SEARCH;
        } else {
            if (mTargetView instanceof Spinner) {
                mSpinner = rootView.findViewById(fieldValueViewResId);
                tag = FIELD_TYPE.SPINNER_DROPDOWN;
            } else if (mTargetView.isFocusable()) {
                tag = FIELD_TYPE.EDIT_TEXT;
            }
        }

        // The type lives on the view itself so isFieldValueEmpty and the observer can read it
        // back, including for related fields built by other builders.
        mTargetView.setTag(R.id.field_type, tag);

        // Zero is treated as no resource rather than passed to getString.
        if (fieldLookupTitleResourceId == 0) {
            mLookupTitleLabel = "";
        } else {
            mLookupTitleLabel = context.getString(fieldLookupTitleResourceId);
        }

        mContext = context;
        mAdapter = dsgBaseAdapter;

        // Fade from the background colour to the highlight colour and back.
        Integer startColour = ContextCompat.getColor(context, R.color.mdubai_bg_primary);
        Integer midColor = ContextCompat.getColor(mContext, R.color.mdubai_primary_highlight);
        // The fade-out ends on the background colour, though animateFieldset then restores the
        // fieldset's original drawable anyway.
        Integer endColour = startColour;

        // ArgbEvaluator interpolates each colour channel; with 250 ms in and 250 ms out, each
        // highlighted fieldset takes half a second.
        mFadeInColorValueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), startColour, midColor);
        mFadeInColorValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mFadeInColorValueAnimator.setDuration(250);
        mFadeOutColorValueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), midColor, endColour);
        mFadeOutColorValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mFadeOutColorValueAnimator.setDuration(250);
    }

    public FieldBuilder(Context context, View rootView, final int fieldValueResId,
                        DSGBaseAdapterInterface<ItemType> dsgBaseAdapter) {
        // Delegates with a title resource of 0, so the lookup title is empty.
        this(context, rootView, fieldValueResId, dsgBaseAdapter, 0);
    }

    /**
     * Only affects a create() call made after it.
     */
    public FieldBuilder<ItemType, ViewType> setAdapter(DSGBaseAdapterInterface<ItemType> adapter) {
        mAdapter = adapter;
        return this;
    }

    /**
     * Set the field type.
     *
     * @param fieldType One of the values in the {@link FIELD_TYPE} enum.
     * @return
     */
    public FieldBuilder<ItemType, ViewType> setFieldType(FIELD_TYPE fieldType) {
        // Overrides the constructor's classification; create() throws if the type does not fit the
        // view, since SPINNER_DROPDOWN needs the found Spinner and LOOKUP_SEARCH at creation needs
        // the exactly matched text view.
        mTargetView.setTag(R.id.field_type, fieldType);
        return this;
    }

    /**
     * Sets the blank value as "".
     *
     * @return
     */
    public FieldBuilder<ItemType, ViewType> useDefaultEmptyValue() {
        // Same value the constructor already sets; useful to undo an earlier
        // setBlankSelectionValue.
        mBlankValue = "";
        return this;
    }

    /**
     * create() turns this into an initialization listener, so restoring happens only once the
     * field is marked initialized.
     */
    public FieldBuilder<ItemType, ViewType> setViewDateState(ViewDataState viewDataState) {
        mViewDataState = viewDataState;
        return this;
    }

    /**
     * When called with false, the view IS NOT set as initialized by the builder. It is the developer's responsibility to
     * invoke {@link Fields#markAsInitialized}.
     *
     * @param markAsInitializedOnDataSetReady
     * @return
     */
    public FieldBuilder<ItemType, ViewType> markAsInitializedOnDataSetReady(boolean markAsInitializedOnDataSetReady) {
        // Governs both the immediate path for OTHER fields in create() and the observer's path for
        // adapter-backed fields.
        mMarkAsInitializedOnDataSetReady = markAsInitializedOnDataSetReady;
        return this;
    }

    /**
     * For adapter-backed fields these run on every data change that leaves at least one non-blank
     * item, not only the first.
     */
    public FieldBuilder<ItemType, ViewType> addFieldViewListener(OnFieldViewInitializedListener fieldViewListener) {
        mOnFieldViewInitializedListeners.add(fieldViewListener);
        return this;
    }


    /**
     * Switch from spinner to lookup search once the number of items exceeds the limit.
     *
     * @param limit
     * @return
     */
    public FieldBuilder<ItemType, ViewType> useLookupSearchOnceExceedingItemsLimit(Integer limit) {
        // Strictly greater: with a limit of 5, six non-blank items switch to lookup search and
        // five do not.
        mItemLimitForDropdown = limit;
        return this;
    }

    /**
     * Set the blank value.
     *
     * @param blankValue
     * @return
     */
    public FieldBuilder<ItemType, ViewType> setBlankSelectionValue(String blankValue) {
        // A null blank value means create() sets no spinner front offset.
        mBlankValue = blankValue;
        return this;
    }

    /**
     * Pass in a view formatter to format the target view.
     *
     * @param viewFormatter
     * @return
     */
    public FieldBuilder<ItemType, ViewType> setViewFormatter(ViewFormatter viewFormatter) {
        mViewFormatter = viewFormatter;
        return this;
    }

    /**
     * Sets the view formatter for the spinner's drop down item views.
     *
     * @param viewFormatter
     * @return
     */
    public FieldBuilder<ItemType, ViewType> setItemViewFormatter(ViewFormatter viewFormatter) {
        mSpinnerItemFormatter = viewFormatter;
        return this;
    }

    /**
     * Sets views related to the currently managed field view. Setting related fields indicates that
     * the current field should not be populated until requirements are met in the related fields.
     *
     * @param views
     * @return
     */
    public FieldBuilder<ItemType, ViewType> setRelatedFields(View... views) {
        // getRelatedFields later reads the array from the fieldset view's related_field_view tag.
        Fields.setRelatedFields(mTargetView, views);
        return this;
    }

    /**
     * A null fieldset yields null, which callers treat as having no related fields.
     */
    View[] getRelatedFields(View fieldsetView) {
        if (fieldsetView == null) {
            return null;
        }
        return (View[]) fieldsetView.getTag(R.id.related_field_view);
    }

    /**
     * Adds custom functionality to the fieldset click custom listeners.
     *
     * @param onClickListener
     * @return
     */
    public FieldBuilder<ItemType, ViewType> setOnFieldsetClickListener(OnFieldsetClickListener onClickListener) {
        // Adds rather than replaces, so repeated calls accumulate listeners.
        mFieldsetOnClickListeners.add(onClickListener);
        return this;
    }

    /**
     * Stays false until the restore listener has run on a text view or spinner field; edit and
     * other fields never set it.
     */
    public boolean wasPopulatedWithViewDataState() {
        return mWasPopulatedWithViewDataState;
    }

    /**
     * Creates the target view using the attached adapter.
     *
     * @return The target view.
     */
    public ViewType create() {
        // Read from the view rather than a field so a setFieldType call is honoured.
        FIELD_TYPE tag = (FIELD_TYPE) mTargetView.getTag(R.id.field_type);
        BaseFieldAdapter<ItemType> baseAdapter = null;

        // Appended after any listeners added through addFieldViewListener, so the restore runs
        // last when the field is initialized.
        if (mViewDataState != null) {
            mOnFieldViewInitializedListeners.add(new OnFieldViewInitializedListener() {
                @Override
                public void onFieldViewInitialized() {
                    View fieldsetView = Fields.getFieldsetView(mTargetView);

                    // A lookup text view is restored by text, a spinner by adapter position;
                    // fields with neither leave the flag false.
                    if (mTextView != null) {
                        mViewDataState.attemptRestoreTextViewData(fieldsetView.getId(), mTextView);
                        mWasPopulatedWithViewDataState = true;
                    } else if (mSpinner != null) {
                        mViewDataState.attemptRestoreAdapterViewData(fieldsetView.getId(), mSpinner);
                        mWasPopulatedWithViewDataState = true;
                    }
                }
            });
        }

        // The first switch builds the adapter; OTHER returns here, while EDIT_TEXT falls through
        // with baseAdapter still null.
        switch (tag) {
            case SPINNER_DROPDOWN:
            case LOOKUP_SEARCH:
                if (mAdapter == null) {
                    throw new NullPointerException("No adapter specified.");
                }

                baseAdapter = new BaseFieldAdapter<>(mAdapter);
                baseAdapter.setViewItemFormatter(mSpinnerItemFormatter);
                // There is a blank selection item to prepend..
                if (mBlankValue != null) {
                    if (mSpinner != null) {
                        // Offset 1 marks spinner position 0 as the blank item, which is why lookup
                        // selections are set at index plus one.
                        mSpinner.setTag(R.id.spinner_front_offset, 1);
                    }
                }

                // The formatter is applied before the adapter is attached.
                if (mViewFormatter != null) {
                    mViewFormatter.formatView(mTargetView);
                }

                // Set the blank selection item.
                baseAdapter.setBlankSelectionItem(mBlankValue);

                // We must wait for the on data change to mark the view as initialized.
                Fields.markAsInitialized(mTargetView, false);
                break;
            case OTHER:
                // OTHER fields have no data set to wait for, so they are initialized and notified
                // at once, or not at all when the flag is false.
                if (mMarkAsInitializedOnDataSetReady) {
                    Fields.markAsInitialized(mTargetView, true);

                    for (OnFieldViewInitializedListener listener : mOnFieldViewInitializedListeners) {
                        listener.onFieldViewInitialized();
                    }
                }
                // OTHER fields get no fieldset click listener from this builder.
                return (ViewType) mTargetView;
        }

        // The second switch attaches the adapter to the widget type the tag requires.
        switch (tag) {
            case SPINNER_DROPDOWN:
                if (mSpinner != null) {
                    mSpinner.setAdapter(baseAdapter);
                } else {
                    throw new RuntimeException("A spinner resource identifier was expected.");
                }
                break;
            case LOOKUP_SEARCH:
                if (mTextView == null) {
                    throw new RuntimeException("A text view resource identifier was expected. A lookup view toggle does not require a spinner.");
                }
                // Stored through Fields so isFieldValueEmpty can later find the adapter from the
                // text view.
                Fields.setFieldAdapter(mTextView, baseAdapter);
                break;
        }

        switch (tag) {
            case SPINNER_DROPDOWN:
            case LOOKUP_SEARCH:
                // Ensure the target view is not clickable when there are no items.
                mTargetView.setClickable(false);
                mTargetView.setEnabled(false);
                // False routes fieldset taps through the related-field check before custom
                // listeners.
                prepareFieldsetOnClickListener(false);
                // Registered before the notify below so that notify reaches it.
                baseAdapter.registerDataSetObserver(new FieldsetValueDataSetObserver(mTargetView, baseAdapter));
                // Once the appropriate observers have been attached, notify that the data set has
                // been updated, bringing up the events required for updating the target view.

                if (mSpinner != null && mSpinner.getSelectedItem() != null &&
                        baseAdapter.getBlankSelectionItem() != null &&
                        !mSpinner.getSelectedItem().equals(baseAdapter.getBlankSelectionItem())) {
                    // Reached only when the spinner already shows an item other than the blank
                    // one; otherwise the field stays disabled until the adapter itself reports a
                    // change.
                    baseAdapter.notifyDataSetChanged();
                } else {
                    // Likewise, a lookup text view that already holds non-blank text triggers the
                    // observer immediately.
                    if (mTextView != null && !mTextView.getText().equals(mBlankValue)) {
                        baseAdapter.notifyDataSetChanged();
                    }
                }
                break;
            // Edit fields get a fieldset listener that focuses the field and raises the keyboard;
            // mContext must be an Activity for the cast.
            case EDIT_TEXT:
                mFieldsetOnClickListeners.add(new OnFieldsetClickListener() {
                    @Override
                    public void onFieldsetClick(View fieldsetView, View fieldView) {
                        mTargetView.requestFocus();
                        UIUtils.showKeyboard((Activity) mContext, mTargetView);
                    }
                });

                ((EditText)mTargetView).setImeOptions(EditorInfo.IME_ACTION_NEXT);

                // False again, so the keyboard only appears when no related field is empty.
                prepareFieldsetOnClickListener(false);

                break;
        }

        return (ViewType) mTargetView;
    }

    /**
     * Returns true when any direct or transitive related field is empty, starting a highlight
     * sequence over those fieldsets.
     */
    private boolean emphasizeRelatedFields(View fieldsetView) {
        boolean animating = false;
        View[] relatedFieldViews = getRelatedFields(fieldsetView);

        if (relatedFieldViews != null) {
            // Collect the fieldsets of the empty related fields this field view depends on
            // and highlight them one after another.
            Queue<View> emptyFieldsetViews = new ArrayDeque<>();
            // Flattening is depth-first with dependencies added before their dependents, so if
            // this field needs B and B needs C, both empty, C is highlighted before B.
            flattenRelatedFields(fieldsetView, emptyFieldsetViews);

            int queueSize = emptyFieldsetViews.size();

            // Polling an empty queue yields null, and animateFieldset then only resets the
            // animating flag.
            animateFieldset(emptyFieldsetViews, emptyFieldsetViews.poll());

            // Reports animating whenever at least one empty fieldset is queued, so the caller
            // skips the click listeners while a requirement is unmet.
            if (queueSize > 0) {
                animating = true;
            }
        }

        return animating;
    }

    /**
     * Walks the related fields recursively and collects the fieldset views of the fields that are empty.
     * @param fieldsetView
     * @param flattenedList
     */
    private void flattenRelatedFields(View fieldsetView, Collection<View> flattenedList) {
        View[] relatedFieldViews = getRelatedFields(fieldsetView);

        if (relatedFieldViews != null) {
            // Please ensure the related fields have the correct set field type.
            for (View fieldView : relatedFieldViews) {
                // Each related field view must sit inside a fieldset, since its fieldset is
                // recursed into and queued.
                ViewGroup childFieldsetView = Fields.getFieldsetView(fieldView);

                // Recursing before the empty check is what puts deeper dependencies ahead in the
                // queue.
                flattenRelatedFields(childFieldsetView, flattenedList);
                if (isFieldValueEmpty(fieldView)) {
                    flattenedList.add(childFieldsetView);
                }
            }
        }
    }

    /**
     * Highlights one fieldset, and the fade-out's end listener polls the next, so the queue is
     * drained one fieldset at a time until poll returns null.
     */
    private void animateFieldset(final Queue<View> fieldsetViews, final View nextFieldsetView) {
        if (fieldsetViews == null || nextFieldsetView == null) {
            // End of animation sequence.
            mAreFieldsetsAnimating = false;
            return;
        }

        // Saved because setBackgroundColor replaces the drawable; it is put back after the
        // fade-out.
        final Drawable oldBg = nextFieldsetView.getBackground();

        ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                nextFieldsetView.setBackgroundColor((Integer) animation.getAnimatedValue());
            }
        };

        // The animators are shared, so earlier listeners must be removed or a previous fieldset
        // would also be recoloured and its chain continued twice.
        mFadeInColorValueAnimator.removeAllUpdateListeners();
        mFadeInColorValueAnimator.addUpdateListener(animatorUpdateListener);
        mFadeInColorValueAnimator.removeAllListeners();
        mFadeInColorValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The flag is set when the first frame starts, and stays set across the whole
                // chain until the queue is empty.
                mAreFieldsetsAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mFadeOutColorValueAnimator.removeAllUpdateListeners();
                // Fade-out frames go to the same update listener, so they recolour the same
                // fieldset.
                mFadeOutColorValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        animatorUpdateListener.onAnimationUpdate(valueAnimator);
                    }
                });
                mFadeOutColorValueAnimator.removeAllListeners();
                mFadeOutColorValueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Restore the original fieldset view state, and animate the next fieldset view.
                        nextFieldsetView.setBackground(oldBg);
                        animateFieldset(fieldsetViews, fieldsetViews.poll());
                    }
                });
                mFadeOutColorValueAnimator.start();
            }
        });
        mFadeInColorValueAnimator.start();
    }

    /**
     * Decides emptiness by the type tag on the view; the enum allows comparison with ==.
     */
    private boolean isFieldValueEmpty(View fieldView) {
        if (fieldView.getTag(R.id.field_type) == FIELD_TYPE.LOOKUP_SEARCH) {
            if (fieldView instanceof TextView) {
                TextView textView = (TextView) fieldView;
                BaseFieldAdapter baseFieldAdapter = Fields.getBaseFieldAdapter(textView);
                // A lookup text view with no adapter counts as empty; otherwise it is empty when
                // its text equals the adapter's blank item as a string.
                return baseFieldAdapter == null ||
                        textView.getText().equals(baseFieldAdapter.getBlankSelectionItemAsString());
            } else if (fieldView instanceof Spinner) {
                // A spinner tagged LOOKUP_SEARCH, as the observer does past the item limit, is
                // empty when its selection is the blank item.
                Spinner spinner = (Spinner) fieldView;
                return spinner.getSelectedItem().equals(
                        Fields.getBaseFieldAdapter(spinner).getBlankSelectionItem()
                );
            } else {
                throw new RuntimeException("This field view does not support lookup search.");
            }
        } else if (fieldView.getTag(R.id.field_type) == FIELD_TYPE.SPINNER_DROPDOWN) {
            Spinner spinner = (Spinner) fieldView;
            return spinner.getSelectedItem().equals(
                    Fields.getBaseFieldAdapter(spinner).getBlankSelectionItem()
            );
        } else if (fieldView.getTag(R.id.field_type) == FIELD_TYPE.EDIT_TEXT) {
            EditText editText = (EditText) fieldView;
            // Edit fields are judged by their text through StringUtils.
            return StringUtils.isEmptyIgnoringTrailingWhitespace(editText.getText());
        } else if (fieldView instanceof TextView) {
            TextView textView = (TextView) fieldView;
            return StringUtils.isEmptyIgnoringTrailingWhitespace(textView.getText());
        } else {
            // Any other view, such as a plain non-text view, cannot be judged and throws.
            throw new RuntimeException("Unable to reliably determine if proper field value is inputted or not. Make sure you are using the field builder(s) for your related field value(s).");
        }
    }

    /**
     * Replaces the fieldset's click listener on each call: true forwards taps straight to the
     * field view, false runs the related-field gate and then custom listeners.
     */
    private void prepareFieldsetOnClickListener(boolean useFieldClickListener) {
        final ViewGroup fieldset = Fields.getFieldsetView(mTargetView);
        fieldset.setClickable(true);

        if (useFieldClickListener) {
            // Listeners are set through InstrumentationCallbacks here and below.
            InstrumentationCallbacks.setOnClickListenerCalled(fieldset, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forward the click to the field view without a click sound.
                    mTargetView.setSoundEffectsEnabled(false);
                    mTargetView.performClick();
                    // Sound is restored so direct taps on the field view still click.
                    mTargetView.setSoundEffectsEnabled(true);
                }
            });
        } else {
            InstrumentationCallbacks.setOnClickListenerCalled(fieldset, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps during a highlight are dropped, not queued.
                    if (mAreFieldsetsAnimating) {
                        return;
                    }

                    // Custom listeners run only when no highlight was started.
                    if (!emphasizeRelatedFields(Fields.getFieldsetView(mTargetView))) {
                        for (OnFieldsetClickListener listener : mFieldsetOnClickListeners) {
                            listener.onFieldsetClick(fieldset, mTargetView);
                        }
                    }
                }
            });
        }
    }

    /**
     * onChanged runs on every adapter change, reapplying listeners, enabled state and click
     * routing each time.
     */
    private class FieldsetValueDataSetObserver extends DataSetObserver {
        private final View mTargetView;
        private final BaseFieldAdapter<ItemType> mBaseFieldAdapter;

        public FieldsetValueDataSetObserver(View targetView, BaseFieldAdapter<ItemType> baseFieldAdapter) {
            mTargetView = targetView;
            mBaseFieldAdapter = baseFieldAdapter;
        }

        @Override
        public void onChanged() {
            // Read on each change and captured by the listeners built below, so a newer Fields
            // listener is only seen after the next change.
            final OnFieldItemSelectListener fieldSelectListener = Fields.getFieldItemSelectListener();
            boolean proceedToInitializedCheck = true;

            // The switch is one-way: nothing here sets the type back to SPINNER_DROPDOWN if items
            // later drop under the limit.
            if (mItemLimitForDropdown != null) {
                List<ItemType> itemsExcludingBlank = mBaseFieldAdapter.getItemsExcludingBlankSelection();
                if (itemsExcludingBlank.size() > mItemLimitForDropdown) {
                    mTargetView.setTag(R.id.field_type, FIELD_TYPE.LOOKUP_SEARCH);
                }
            }

            final FIELD_TYPE tag = (FIELD_TYPE) mTargetView.getTag(R.id.field_type);
            switch (tag) {
                case SPINNER_DROPDOWN:
                    // Asserts the spinner exists, then still guards against null.
                    AssertUtils.assertTrue(TAG, mSpinner != null);
                    if (mSpinner != null) {
                        // Replaces any listener set by an earlier change.
                        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                Object selectedItem = parent.getSelectedItem();
                                if (fieldSelectListener != null) {
                                    // The blank item is detected by equality with the selected
                                    // item, not by position.
                                    if (parent.getSelectedItem().equals(mBaseFieldAdapter.getBlankSelectionItem())) {
                                        fieldSelectListener.onBlankFieldValueSelect(parent, mBaseFieldAdapter.getBlankSelectionItem());
                                    } else {
                                        fieldSelectListener.onFieldValueItemSelect(parent, selectedItem);
                                    }
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                                // Treat no selection as the blank selection.
                                if (fieldSelectListener != null) {
                                    fieldSelectListener.onBlankFieldValueSelect(parent, mBaseFieldAdapter.getBlankSelectionItem());
                                }
                            }
                        });
                    }
                    break;
                case LOOKUP_SEARCH:
                    // A new listener is built on each change, bound to this observer's adapter.
                    final View.OnClickListener targetViewClickListener = new LookupSearchOnClickListener(mBaseFieldAdapter);

                    if (mTextView != null) {
                        // A lookup text view opens or clears the lookup on its own tap.
                        InstrumentationCallbacks.setOnClickListenerCalled(mTextView, targetViewClickListener);
                    } else if (mSpinner != null) {
                        // A spinner switched to lookup search stays disabled so its dropdown
                        // cannot open; fieldset taps pass the related-field gate and then reach
                        // the single listener added below.
                        proceedToInitializedCheck = false;
                        // Clearing drops all listeners added through setOnFieldsetClickListener or
                        // create(), so only the lookup opener remains.
                        mFieldsetOnClickListeners.clear();
                        mFieldsetOnClickListeners.add(new OnFieldsetClickListener() {
                            @Override
                            public void onFieldsetClick(View fieldsetView, View fieldView) {
                                // With no non-blank items the tap does nothing.
                                if (mBaseFieldAdapter.getItemsExcludingBlankSelectionCount() > 0) {
                                    targetViewClickListener.onClick(fieldView);
                                }
                            }
                        });
                    }
                    break;
            }

            // Enabling requires at least one non-blank item; a list holding only the blank item
            // leaves the field disabled.
            if (proceedToInitializedCheck &&
                    mBaseFieldAdapter.getItemsExcludingBlankSelectionCount() > 0) {
                // Runs on each qualifying change, so initialization listeners, including the
                // restore, may fire repeatedly.
                if (mMarkAsInitializedOnDataSetReady) {
                    Fields.markAsInitialized(mTargetView, true);

                    for (OnFieldViewInitializedListener listener : mOnFieldViewInitializedListeners) {
                        listener.onFieldViewInitialized();
                    }
                }

                mTargetView.setClickable(true);
                mTargetView.setEnabled(true);
                // True forwards fieldset taps to the field view and skips the related-field check.
                prepareFieldsetOnClickListener(true);
            } else {
                // Empty data sets, and spinners switched to lookup, keep the field disabled with
                // the gated fieldset click.
                mTargetView.setClickable(false);
                mTargetView.setEnabled(false);
                prepareFieldsetOnClickListener(false);
            }
        }
    }

    /**
     * Acts as a toggle: a tap clears a field holding a value, and otherwise opens the lookup
     * search.
     */
    private class LookupSearchOnClickListener implements View.OnClickListener {
        private final BaseFieldAdapter<ItemType> mBaseFieldAdapter;

        public LookupSearchOnClickListener(BaseFieldAdapter<ItemType> baseFieldAdapter) {
            mBaseFieldAdapter = baseFieldAdapter;
        }

        @Override
        public void onClick(View view) {
            final OnFieldItemSelectListener fieldSelectListener = Fields.getFieldItemSelectListener();
            // Compares with mBlankValue directly, not with the adapter's blank item string.
            if (mTextView != null && !mTextView.getText().equals(mBlankValue)) {
                // Provide an option to reset the value.
                mTextView.setText(mBlankValue);
                if (fieldSelectListener != null) {
                    fieldSelectListener.onBlankFieldValueSelect(mTextView, mBaseFieldAdapter.getBlankSelectionItem());
                }
            } else {
                // A spinner with a non-blank selection is reset to position 0, the blank item,
                // instead of opening the lookup.
                if (mSpinner != null && !isFieldValueEmpty(mSpinner)) {
                    mSpinner.setSelection(0);
                    if (fieldSelectListener != null) {
                        fieldSelectListener.onBlankFieldValueSelect(mSpinner, mBaseFieldAdapter.getBlankSelectionItem());
                    }
                    return;
                }


                // The list excludes the blank item, so list index i maps to spinner position i
                // plus one.
                final List lookupItems = mBaseFieldAdapter.getAsLookupItemsWithoutBlankValue();
                LookupSearchVC lookupView = LookupSearchVC.newInstance(lookupItems,
                        mLookupTitleLabel,
                        new LookupHandler<Object>() {
                            @Override
                            public void handleSelectedValue(Lookup<Object> item) {
                                if (mTextView != null) {
                                    // Lookup text views show the chosen item's description.
                                    mTextView.setText(item.getDescription());
                                } else {
                                    // The spinner's first position holds the blank selection item.
                                    mSpinner.setSelection(lookupItems.indexOf(item) + 1);
                                }

                                if (fieldSelectListener != null) {
                                    // Passes the Lookup item itself, not the adapter's underlying
                                    // item.
                                    fieldSelectListener.onFieldValueItemSelect(mTargetView, item);
                                }
                            }
                        });

                // The context must be an MDubaiTabActivity, or this cast throws.
                MDubaiTabActivity mdubaiTabActivity = (MDubaiTabActivity) mContext;
                mdubaiTabActivity.pushFragment(lookupView, true);
            }
        }
    }
}
