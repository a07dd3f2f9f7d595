/*
 * Shows a happiness feedback panel where the user rates the app, or a given service, as not happy,
 * neutral or happy, then may answer server-loaded questions, add a comment and a mobile number,
 * and submit. onFinishInflate looks up the child views, tints them from the theme, starts the
 * asynchronous question load through HappinessLogicLayer and pre-fills the phone for a logged-in,
 * non-guest user. Views move from the rate layout to the questions layout and then to the
 * thank-you layout, where acknowledgeRating sends the collected data. Opening and closing use a
 * circular reveal on a separate view that must be passed to setRevealView before show, hide or
 * toggle. onClick dispatches every tap by view id.
 */
package ae.gov.telvetro.mdubai.customviews.happiness;

import ae.gov.telvetro.happinessmeter.client.HAPPINESS_MODE;
import ae.gov.telvetro.happinessmeter.client.questions.model.QuestionAnswer;
import ae.gov.telvetro.happinessmeter.client.questions.response.QuestionResponse;
import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service;
import ae.gov.telvetro.mdubai.customviews.happiness.businessLogicLayer.HappinessLogicLayer;
import ae.gov.telvetro.mdubai.customviews.happiness.model.HappinessBO;
import ae.gov.telvetro.mdubai.microapps.mfeedback.MFeedbackVC;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.model.registration.Customer;
import ae.gov.telvetro.mpay.utils.ColorUtils;
import ae.gov.telvetro.mpay.utils.Utils;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.theme.ThemeManager;
import ae.gov.telvetro.theme.models.ThemeModel;
import ae.gov.telvetro.utils.AppBarUtils;
import ae.gov.telvetro.utils.Common;
import ae.gov.telvetro.utils.LocalizationUtility;
import ae.gov.telvetro.utils.MdubaiCache;
import ae.gov.telvetro.utils.Validators;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;
import io.codetail.widget.RevealFrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class HappinessMeterView extends LinearLayout implements View.OnClickListener {
    /**
     * Prefix the mobile field is never allowed to shrink below. The text watcher and focus
     * listener put it back.
     */
    private static String DEFAULT_NUM = "";
    /**
     * Kept apart from getContext() and passed to rateHappiness when a rating is submitted.
     */
    Context context;
    View layoutThankYou;
    RecyclerView questionListView;
    View layoutQuestions;
    private View revealView;
    SupportAnimator mAnimator;
    private LinearLayout layoutSegment;
    private LinearLayout layoutService;
    private LinearLayout layoutRate;
    private ImageView imageViewService;
    private ImageView imageViewThisApp;
    private TextView textViewService;
    private TextView textViewThisApp;
    private View viewHappy;
    private View viewNormal;
    private View viewSad;
    private EditText editTextComment;
    private EditText editTextMobile;
    /**
     * Null until a meter button or face is tapped. updateVote switches on it, and every path
     * through onClick calls setMeterMode to set it before updateVote runs.
     */
    HAPPINESS_MODE selectedVote;
    View buttonTellUs;
    View buttonBack;
    View buttonFinish;
    /**
     * Logical open state. toggle flips it, show sets it and hide clears it. The delayed runnable
     * in the animated hide reads it, so reopening within 100 ms keeps the reveal view.
     */
    private boolean isVisible = false;

    /**
     * Starts as THIS_APP, so the setService(null) call in onFinishInflate hits the early return in
     * setFeedBackThisApp and leaves the label colours as the layout defines them.
     */
    private FEEDBACK_METER_MODE feedbackMode = FEEDBACK_METER_MODE.THIS_APP;
    /**
     * Created in onFinishInflate just before loadQuestions, so it stays null in edit mode.
     */
    HappinessLogicLayer happinessLogicLayer = null;

    public HappinessMeterView(Context context) {
        super(context);
        this.context = context;
    }

    public HappinessMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HappinessMeterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout editor preview stops here, so it never touches the theme, the cache or the
        // network.
        if (isInEditMode())
            return;

        layoutSegment = (LinearLayout) findViewById(R.id.layoutSegment);
        layoutService = (LinearLayout) findViewById(R.id.layoutService);
        layoutRate = (LinearLayout) findViewById(R.id.layoutRate);
        imageViewService = (ImageView) findViewById(R.id.imageViewServiceIcon);
        imageViewThisApp = (ImageView) findViewById(R.id.imageViewThisApp);

        textViewService = (TextView) findViewById(R.id.textViewServiceName);
        textViewThisApp = (TextView) findViewById(R.id.textViewThisApp);

        {
            questionListView = findViewById(R.id.questions_recycler_view);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            questionListView.setLayoutManager(mLayoutManager);
            // Row changes are not expected to resize the list, which lets the RecyclerView skip
            // relayout of itself.
            questionListView.setHasFixedSize(true);
        }
        textViewService.setOnClickListener(this);
        textViewThisApp.setOnClickListener(this);
        layoutQuestions = findViewById(R.id.layout_questions);
        layoutThankYou = findViewById(R.id.layoutThankYou);
        // Only the rate layout is visible at first. The questions pane starts shown and the
        // comments pane hidden.
        layoutQuestions.setVisibility(GONE);
        layoutThankYou.setVisibility(GONE);
        viewQuestions = findViewById(R.id.questions_view);
        viewComments = findViewById(R.id.comments_view);
        viewQuestions.setVisibility(VISIBLE);
        viewComments.setVisibility(GONE);
        findViewById(R.id.buttonFinish).setOnClickListener(this);
        buttonTellUs = findViewById(R.id.textViewTellUs);
        buttonTellUs.setOnClickListener(this);
        buttonBack = findViewById(R.id.buttonBack);
        buttonBack.setOnClickListener(this);
        buttonBack.setVisibility(GONE);

        findViewById(R.id.buttonMeterOne).setOnClickListener(this);
        ImageButton button = (ImageButton) findViewById(R.id.buttonMeterOne);
        // Each of the three meter buttons gets its background tinted with the theme's primary
        // colour.
        ColorUtils.setPrimaryColorFilter(getContext(), button.getBackground());

        findViewById(R.id.buttonMeterTwo).setOnClickListener(this);
        button = (ImageButton) findViewById(R.id.buttonMeterTwo);
        ColorUtils.setPrimaryColorFilter(getContext(), button.getBackground());

        findViewById(R.id.buttonMeterThree).setOnClickListener(this);
        button = (ImageButton) findViewById(R.id.buttonMeterThree);
        ColorUtils.setPrimaryColorFilter(getContext(), button.getBackground());

        findViewById(R.id.buttonFeedback).setOnClickListener(this);
        // Hides the service segment until a caller supplies a service. It must run after
        // layoutSegment and layoutService are resolved.
        setService(null);

        // These fields are searched inside layoutQuestions, so the ids must live in that subtree.
        editTextComment = (EditText) layoutQuestions.findViewById(R.id.editTextComment);
        editTextMobile = (EditText) layoutQuestions.findViewById(R.id.editTextMobile);

        buttonFinish = layoutQuestions.findViewById(R.id.buttonFinish);

        viewHappy = layoutQuestions.findViewById(R.id.img_happy);
        ColorUtils.setPrimaryColorFilter(getContext(), viewHappy.getBackground());
        viewHappy.setOnClickListener(this);

        viewNormal = layoutQuestions.findViewById(R.id.img_normal);
        ColorUtils.setPrimaryColorFilter(getContext(), viewNormal.getBackground());
        viewNormal.setOnClickListener(this);

        viewSad = layoutQuestions.findViewById(R.id.img_sad);
        ColorUtils.setPrimaryColorFilter(getContext(), viewSad.getBackground());
        viewSad.setOnClickListener(this);

        happinessLogicLayer = new HappinessLogicLayer();

        // Must follow the creation of happinessLogicLayer. The result arrives later through the
        // callback and fills questions and questionsAdapter.
        loadQuestions();

        makeDark(buttonBack);
        makeDark(buttonTellUs);
        // Casts buttonFinish to TextView, and makeTextDark needs its end compound drawable to be a
        // LayerDrawable.
        makeTextDark((TextView) buttonFinish);

        layoutQuestions.findViewById(R.id.viewFinish).getBackground().setColorFilter(getResources().getColor(R.color.mdubai_happiness_color_dark), PorterDuff.Mode.SRC_IN);

        // Needs editTextMobile to be resolved already.
        setUserPhoneNumer();

        final Typeface font = Typeface.createFromAsset(getContext().getAssets(), "gotham_book.ttf");
        editTextMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When a deletion leaves the text shorter than the prefix, the prefix is restored
                // and the caret moves to its end. The nested afterTextChanged from setText then
                // sees equal lengths, so it does not loop.
                if (editable.toString().length() < DEFAULT_NUM.length()) {
                    editTextMobile.setText(DEFAULT_NUM);
                    editTextMobile.setSelection(DEFAULT_NUM.length());
                }
            }
        });
        editTextMobile.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Runs only on gaining focus. A field whose text is longer than the prefix, such
                // as a pre-filled number, is left alone.
                if (b && editTextMobile.getText().length() <= DEFAULT_NUM.length()) {
                    editTextMobile.setText(DEFAULT_NUM);
                    editTextMobile.setTypeface(font);
                }
            }
        });
        // mobileFilter runs first, then the length filter caps the field at 25 characters.
        editTextMobile.setFilters(new InputFilter[]{mobileFilter, new InputFilter.LengthFilter(25)});

    }

    // Allows a single "+" to be typed only as the first character of an empty field
    InputFilter mobileFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning "" drops the insertion and null accepts it unchanged. With the field
            // empty, typing "+" passes. With the field holding "12", the condition is true and "+"
            // is dropped. Multi-character input such as a paste is never blocked here.
            if (source.toString().startsWith("+") && source.toString().length() == 1 &&
                    (editTextMobile.getText().toString().startsWith("+") || editTextMobile.getText().toString().length() != 0)) {
                return "";
            }
            return null;
        }
    };

    private void setUserPhoneNumer() {
        // The font is read from assets on every call.
        final Typeface font = Typeface.createFromAsset(getContext().getAssets(), "gotham_book.ttf");
        // Guests and logged-out users get no pre-fill, so the field keeps whatever it already
        // holds.
        if (CacheManager.INSTANCE.isLoggedIn() && !MdubaiCache.getInstance().isGuestLogin(this.getContext())) {
            Customer customer = CacheManager.INSTANCE.getCustomer();
            if (customer != null && customer.getMobileNumber() != null) {
                try {
                    // Any exception from formatting is swallowed, which leaves the field
                    // unchanged.
                    String ph = Validators.MobileUtils.formatPhoneNumber(customer.getMobileNumber(), null, true);
                    editTextMobile.setText(ph);
                    editTextMobile.setTypeface(font);
                } catch (Exception e) {

                }
            }
        }
    }

    private void loadQuestions() {
        happinessLogicLayer.loadQuestions(this.getContext(), new SDGResponseCallback<QuestionResponse[]>() {
            @Override
            public void onResponse(SDGResponse<QuestionResponse[]> response) {
                // The array is wrapped in a fixed-size list and a fresh adapter replaces any
                // earlier one. On failure both fields stay as they were, and acknowledgeRating
                // then sends an empty answer list if no adapter exists.
                questions = Arrays.asList(response.body());
                questionsAdapter = new QuestionsAdapter(questions);
                questionListView.setAdapter(questionsAdapter);
            }


            @Override
            public void onFailure(SDGResponseError error) {

            }
        });
    }

    /**
     * A non-null service shows the service segment with a tinted background, its icon and
     * localized name, and selects SERVICE mode. Null hides the segment and returns to THIS_APP.
     * The service is stored for acknowledgeRating and the feedback screen.
     */
    public void setService(Service service) {

        if (service != null) {
            Drawable d = getContext().getResources().getDrawable(R.drawable.segment_control);
            ColorUtils.setPrimaryColorFilter(getContext(), d);
            layoutSegment.setBackground(d);
            layoutService.setVisibility(VISIBLE);
            int id = Common.getImageId(getContext(), service.getImage());
            // Only a positive id is used. Otherwise the previous icon stays in the image view.
            if (id > 0) {
                Drawable drawable = getResources().getDrawable(id);
                if (drawable != null)
                    drawable.clearColorFilter();
                imageViewService.setImageDrawable(drawable);
            }
            textViewService.setText(LocalizationUtility.getLocalizableObject(service, "name"));
            setFeedBackThisApp(FEEDBACK_METER_MODE.SERVICE);

        } else {
            layoutSegment.setBackgroundResource(0);
            layoutService.setVisibility(GONE);
            setFeedBackThisApp(FEEDBACK_METER_MODE.THIS_APP);
        }
        this.service = service;
    }

    /**
     * The active label gets the secondary colour and the other gets middle gray. It does nothing
     * when the mode is unchanged.
     */
    private void setFeedBackThisApp(FEEDBACK_METER_MODE mode) {
        if (feedbackMode == mode)
            return;
        feedbackMode = mode;
        if (mode == FEEDBACK_METER_MODE.THIS_APP) {
            textViewThisApp.setTextColor(ColorUtils.getSecondaryColor(getContext()));
            textViewService.setTextColor(getResources().getColor(R.color.middle_gray));
        } else {
            textViewThisApp.setTextColor(getResources().getColor(R.color.middle_gray));
            textViewService.setTextColor(ColorUtils.getSecondaryColor(getContext()));
        }
    }

    /**
     * Meter buttons on the rate layout pass true, which opens the questions layout. The faces
     * inside the questions layout pass false and only move the selection.
     */
    private void setMeterMode(HAPPINESS_MODE mode, boolean showQuestios) {
        selectedVote = mode;
        updateVote();
        if (showQuestios) {
            showQuestions();
        }
    }

    /**
     * The service name, always in English, is added only in SERVICE mode with a service set.
     * Answers come from the adapter's map in HashMap iteration order, not question order. The
     * comment goes into Arabic or English remarks by the current locale, and the mobile text is
     * sent as typed, including any prefix.
     */
    private void acknowledgeRating(HAPPINESS_MODE mode) {
        HappinessBO bo = new HappinessBO();
        bo.setRating(mode);
        if (service != null && feedbackMode == FEEDBACK_METER_MODE.SERVICE) {
            bo.setServiceName(service.getNameEN());
        }

        List<QuestionAnswer> answers = new ArrayList<>();
        if (questionsAdapter != null) {
            HashMap<String, HAPPINESS_MODE> ans = questionsAdapter.getAnswers();
            for (String key : ans.keySet()) {
                QuestionAnswer an = new QuestionAnswer();
                an.setQuestionID(key);
                an.setHappinessMode(ans.get(key));
                answers.add(an);
            }
        }
        if (LocalizationUtility.isArabic())
            bo.setRemarksAR(editTextComment.getText().toString());
        else
            bo.setRemarksEN(editTextComment.getText().toString());
        bo.setMobileNo(editTextMobile.getText().toString());
        bo.setQuestionAnswers(answers);
        happinessLogicLayer.rateHappiness(context, bo);
    }

    /**
     * Animated variant.
     */
    public void toggle() {
        toggle(true);
    }

    public void toggle(boolean anim) {
        // Flipped before dispatch. show then sets it true and hide sets it false.
        isVisible = !isVisible;
        if (isVisible) {
            show(anim);
        } else {
            hide(anim);
        }
    }

    /**
     * Returns false when the reveal view is already visible. Otherwise it cancels any running
     * animation and starts a 300 ms circular reveal.
     */
    public boolean show(boolean anim) {
        if (revealView.getVisibility() == VISIBLE)
            return false;
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();  // cancel the previous task
        }
        // The reveal view must be a RevealFrameLayout with at least one child, or the cast or the
        // child lookup fails.
        View myView = ((RevealFrameLayout) revealView).getChildAt(0);
        int cx = (myView.getLeft() + myView.getRight()) / 2;
        int cy = myView.getBottom();
        // Moves the centre right by half. A child spanning 0 to 400 gives 200, then 300, so the
        // reveal grows from the lower right of the child's bottom edge.
        cx = cx + (cx / 2);
        float finalRadius = hypo(myView.getWidth(), myView.getHeight());

        revealView.setVisibility(VISIBLE);
        mAnimator = ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0, finalRadius);
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.setDuration(300);
        mAnimator.start();
        isVisible = true;
        return true;

    }

    /**
     * Diagonal length used as the reveal radius. For example, 300 by 400 gives sqrt(90000 +
     * 160000) = 500.
     */
    static float hypo(int width, int height) {
        return (float) Math.sqrt(Math.pow(width, 2) + Math.pow(height, 2));
    }

    public boolean show() {
        return show(true);
    }

    public boolean hide() {
        return hide(true);
    }

    /**
     * Returns false if the reveal view is already gone, or if an animation is still running,
     * though isVisible is cleared first. With anim set and an earlier animator, it plays that
     * animator reversed. Otherwise it resets at once.
     */
    public boolean hide(boolean anim) {
        if (revealView.getVisibility() == GONE) {
            return false;
        }
        isVisible = false;
        if (mAnimator != null && mAnimator.isRunning()) {
            return false;
        }
        if (anim && mAnimator != null) {
            // The animator from reverse_2 replaces mAnimator, so a later show can cancel it.
            mAnimator = mAnimator.reverse_2();
            mAnimator.addListener(new SupportAnimator.AnimatorListener() {
                @Override
                public void onAnimationStart() {

                }

                @Override
                public void onAnimationEnd() {
                    layoutRate.setVisibility(View.VISIBLE);
                    layoutThankYou.setVisibility(View.GONE);
                    layoutQuestions.setVisibility(View.GONE);
                    // The view is made INVISIBLE first and then GONE 100 ms later, unless show ran
                    // in between.
                    revealView.setVisibility(View.INVISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if ( ! isVisible)
                                revealView.setVisibility(View.GONE);
                        }
                    }, 100);
                }


                @Override
                public void onAnimationCancel() {
                }

                @Override
                public void onAnimationRepeat() {
                }
            });
            mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            mAnimator.setDuration(300);
            mAnimator.start();
        } else {
            layoutRate.setVisibility(View.VISIBLE);
            layoutThankYou.setVisibility(View.GONE);
            layoutQuestions.setVisibility(View.GONE);
            // Same reset as the animated end. Here the delayed GONE does not check isVisible.
            revealView.setVisibility(View.INVISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    revealView.setVisibility(View.GONE);
                }
            }, 100);
        }
        return true;
    }

    /**
     * Must be called before show, hide or toggle, since all three read revealView.
     */
    public void setRevealView(View revealView) {
        this.revealView = revealView;

    }

    public enum FEEDBACK_METER_MODE {SERVICE, THIS_APP}

    /**
     * Two panes inside layoutQuestions, one visible at a time: the question list and the
     * comment/mobile form.
     */
    View viewQuestions;
    View viewComments;

    /**
     * Reached from buttonFinish. The view switches before the rating is sent with the current
     * vote.
     */
    private void showThankYou() {
        layoutRate.setVisibility(View.GONE);
        layoutQuestions.setVisibility(View.GONE);
        layoutThankYou.setVisibility(View.VISIBLE);

        acknowledgeRating(selectedVote);
    }

    /**
     * Clears earlier answers and the comment, then refills the phone. With no questions it opens
     * the comments pane and hides Tell Us, since there is nothing to toggle back to. It ends with
     * updateVote so the chosen face is highlighted.
     */
    private void showQuestions() {

        if (questionsAdapter != null)
            questionsAdapter.clearAnswers();
        editTextComment.setText(null);
        setUserPhoneNumer();
        if (Utils.isEmpty(questions)) {
            viewQuestions.setVisibility(GONE);
            viewComments.setVisibility(VISIBLE);
            buttonTellUs.setVisibility(GONE);
        } else {
            viewComments.setVisibility(GONE);
            viewQuestions.setVisibility(VISIBLE);
            buttonTellUs.setVisibility(VISIBLE);
        }
        layoutQuestions.setVisibility(View.VISIBLE);
        buttonBack.setVisibility(GONE);
        layoutThankYou.setVisibility(GONE);
        layoutRate.setVisibility(View.GONE);
        updateVote();
    }

    /**
     * Swaps the two panes. Back is shown only in the comments pane, and Tell Us only in the
     * questions pane.
     */
    private void toggleQuestionsView() {
        if (viewQuestions.getVisibility() == VISIBLE) {
            buttonBack.setVisibility(VISIBLE);
            viewQuestions.setVisibility(GONE);
            viewComments.setVisibility(VISIBLE);
            buttonTellUs.setVisibility(GONE);
        } else {
            buttonBack.setVisibility(GONE);
            viewQuestions.setVisibility(VISIBLE);
            viewComments.setVisibility(GONE);
            buttonTellUs.setVisibility(VISIBLE);
        }

    }

    /**
     * Clears all three faces, then selects the one that matches selectedVote.
     */
    private void updateVote() {
        viewHappy.setSelected(false);
        viewNormal.setSelected(false);
        viewSad.setSelected(false);
        switch (selectedVote) {
            case HAPPY:
                viewHappy.setSelected(true);
                break;
            case NEUTRAL:
                viewNormal.setSelected(true);
                break;
            case NOT_HAPPY:
                viewSad.setSelected(true);
                break;
        }
    }


    private Service service;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textViewServiceName:
                setFeedBackThisApp(FEEDBACK_METER_MODE.SERVICE);
                break;

            case R.id.textViewThisApp:
                setFeedBackThisApp(FEEDBACK_METER_MODE.THIS_APP);
                break;

            case R.id.buttonMeterOne:
            case R.id.img_sad:
                setMeterMode(HAPPINESS_MODE.NOT_HAPPY, view.getId() == R.id.buttonMeterOne);
                break;

            case R.id.buttonMeterTwo:
            case R.id.img_normal:
                setMeterMode(HAPPINESS_MODE.NEUTRAL, view.getId() == R.id.buttonMeterTwo);
                break;

            case R.id.buttonMeterThree:
            case R.id.img_happy:
                setMeterMode(HAPPINESS_MODE.HAPPY, view.getId() == R.id.buttonMeterThree);
                break;

            case R.id.buttonFeedback:
                // Closes the panel, then pushes the feedback screen for the current service, which
                // may be null. The unwrapped context must be an MDubaiTabActivity.
                hide(true);
                ((MDubaiTabActivity) AppBarUtils.getActivityFromContextWrapper(getContext())).pushFragment(MFeedbackVC.newInstance(service), true);
                break;

            case R.id.buttonBack:
            case R.id.textViewTellUs:
                toggleQuestionsView();
                break;

            case R.id.buttonFinish:
                showThankYou();
                break;

            case R.id.buttonDone:
                hide(true);
                break;
        }
    }

    /**
     * Null until the questions load succeeds. questions holds the same list the adapter was built
     * from.
     */
    QuestionsAdapter questionsAdapter;
    List<QuestionResponse> questions;

    /**
     * Puts a state list on the view's background. Pressed or selected shows a copy tinted with the
     * darker primary colour, and any other state shows the original tinted with the primary
     * colour.
     */
    private void makeDark(View button) {
        ThemeModel themeColor = ThemeManager.getInstance().getCurrentTheme(getContext());

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.setExitFadeDuration(50);
        Drawable normal = button.getBackground();
        normal.setColorFilter(themeColor.getPrimaryColor(), PorterDuff.Mode.SRC_IN);

        // The copy is made from the constant state and mutated, so its darker tint does not leak
        // into normal.
        Drawable pressed = normal.getConstantState().newDrawable().mutate();
        pressed.setColorFilter(themeColor.getPrimaryDarkerColor(), PorterDuff.Mode.SRC_IN);

        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, pressed);
        stateListDrawable.addState(new int[]{}, normal);
        button.setBackground(stateListDrawable);
    }

    /**
     * Scales the red, green and blue channels by factor and keeps alpha. With factor 0.5, channels
     * of 128, 64 and 32 become 64, 32 and 16. The max with 0 keeps a negative factor from giving a
     * negative channel.
     */
    public static int darker(int color, float factor) {
        int a = Color.alpha(color);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);

        return Color.argb(a,
                Math.max((int) (r * factor), 0),
                Math.max((int) (g * factor), 0),
                Math.max((int) (b * factor), 0));
    }

    private void makeTextDark(TextView textView) {
        // Index 2 of the relative compound array is the end drawable, which must be a
        // LayerDrawable.
        LayerDrawable drawable = (LayerDrawable) textView.getCompoundDrawablesRelative()[2];

        // Two separate copies of the icon, so the primary and white tints applied below do not
        // share state.
        Drawable defaultColorDrawable = drawable.mutate().getConstantState().newDrawable();
        Drawable pressedColorDrawable = drawable.getConstantState().newDrawable().mutate();

        ThemeModel themeColor = ThemeManager.getInstance().getCurrentTheme(getContext());
        defaultColorDrawable.setColorFilter(themeColor.getPrimaryColor(), PorterDuff.Mode.SRC_IN);
        ShapeDrawable oval = new ShapeDrawable(new OvalShape());
        // Normal state shows the icon tinted primary on a 20 px white circle. Pressed shows it
        // white on a primary circle.
        oval.setIntrinsicHeight(20);
        oval.setIntrinsicWidth(20);
        oval.getPaint().setColor(Color.WHITE);
        LayerDrawable ld = new LayerDrawable(new Drawable[]{oval, defaultColorDrawable});

        ShapeDrawable coloredOval = new ShapeDrawable(new OvalShape());
        coloredOval.setIntrinsicHeight(20);
        coloredOval.setIntrinsicWidth(20);
        coloredOval.getPaint().setColor(themeColor.getPrimaryColor());
        pressedColorDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        LayerDrawable pld = new LayerDrawable(new Drawable[]{coloredOval, pressedColorDrawable});

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.setExitFadeDuration(50);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pld);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, pld);
        stateListDrawable.addState(new int[]{}, ld);
        // The other three compound slots are set to null, so only the end drawable remains.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, stateListDrawable, null);

        // The first matching row wins. Any state without pressed gets white text, so the primary
        // colour appears only while pressed.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_pressed},
                new int[]{/*default*/}
        };
        int[] colors = new int[]{
                getResources().getColor(ae.gov.telvetro.R.color.white),
                themeColor.getPrimaryColor()
        };
        textView.setTextColor(new ColorStateList(states, colors));
    }


}
