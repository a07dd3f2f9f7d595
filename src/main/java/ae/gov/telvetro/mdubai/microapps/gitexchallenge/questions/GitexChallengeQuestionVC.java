/*
 * Shows one challenge page of type DID_YOU_KNOW, QUESTION_TEXT or QUESTION_OPTIONS, and for the
 * two question types keeps the Next button disabled until an answer matches. bindContent chooses
 * the header styling by type and inflates either a text field or an options spinner into
 * answerLayout. Both input paths end in checkAnswer, which compares the value with the correct
 * answer, enables or dims Next, shows the error text and, on a wrong answer, adds a hint panel
 * once. Next calls the completion callback, which moves the owning pager on.
 */
package ae.gov.telvetro.mdubai.microapps.gitexchallenge.questions;

import ae.gov.telvetro.mdubai.appbase.BaseFragment;
import ae.gov.telvetro.mdubai.appbase.fieldset.FieldSet;
import ae.gov.telvetro.mdubai.appbase.fieldset.FieldSetHelper;
import ae.gov.telvetro.mdubai.appbase.fieldset.listeners.FieldSetListener;
import ae.gov.telvetro.mdubai.microapps.gitexchallenge.model.ChallengeType;
import ae.gov.telvetro.mdubai.microapps.gitexchallenge.model.QuestionsModel;
import ae.gov.belvatro.librarydesignelements.ui.BackButtonListener;
import ae.gov.belvatro.librarydesignelements.ui.DSGThemeEditText;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdemex.mdubai.R;

public class GitexChallengeQuestionVC extends BaseFragment implements FieldSetListener {

    private QuestionsModel question;
    private String count;
    private QuestionCallback callback;
    /**
     * These views are created inside answerLayout only for the matching type. answerInput and
     * answerIcon exist only for text questions, and errorText stays null on did-you-know pages.
     */
    private Spinner optionsSpinner;
    private DSGThemeEditText answerInput;
    private TextView errorText;
    private ImageView answerIcon;

    /**
     * The fields below are filled and later cleared by GitexChallengeQuestionVC_ViewBinding.
     */
    @BindView(R.id.header)
    View header;

    @BindView(R.id.headerTitleTextView)
    TextView headerTitleTextView;

    @BindView(R.id.bgImage)
    ImageView bgImage;

    @BindView(R.id.countTextView)
    TextView countTextView;

    @BindView(R.id.titleTextView)
    TextView titleTextView;

    @BindView(R.id.questionTextView)
    TextView questionTextView;

    @BindView(R.id.answerLayout)
    LinearLayout answerLayout;

    @BindView(R.id.buttonNext)
    Button buttonNext;

    /**
     * Uses the same argument keys as the QR page, so the controller can build either page the same
     * way.
     */
    public static GitexChallengeQuestionVC newInstance(QuestionsModel question, String count, QuestionCallback callback) {

        final Bundle args = new Bundle();
        args.putParcelable("question_key", question);
        args.putString("count_key", count);
        args.putParcelable("callback_key", callback);
        final GitexChallengeQuestionVC fragment = new GitexChallengeQuestionVC();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.challenge_title));
        // loadArguments has to come first, because bindContent dereferences question.
        loadArguments();
        bindContent();
    }

    private void loadArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            question = arguments.getParcelable("question_key");
            count = arguments.getString("count_key");
            callback = arguments.getParcelable("callback_key");
        }
    }

    private void bindContent() {

        // SCAN_QR or any other type matches no case here. Such a page gets only the shared text
        // set below, and Next keeps its layout state.
        switch (question.getChallengeType()) {
            case DID_YOU_KNOW: {
                header.setBackgroundResource(R.drawable.challenge_did_you_know_gradient);
                headerTitleTextView.setText(R.string.challenge_did_you_know);
                bgImage.setImageResource(R.drawable.challenge_did_you_know_icon);
                // A did-you-know page has nothing to answer, so Next works at once.
                buttonNext.setEnabled(true);
            }
            break;
            case QUESTION_OPTIONS:
            case QUESTION_TEXT: {
                header.setBackgroundResource(R.drawable.challenge_question_gradient);
                headerTitleTextView.setText(R.string.challenge_question);
                bgImage.setImageResource(R.drawable.challenge_question_icon);
                // Next is disabled and dimmed to 30% opacity until checkAnswer accepts an answer.
                buttonNext.setEnabled(false);
                buttonNext.setAlpha(0.3f);
                setupAnswerArea();
            }
            break;
        }
        // These four texts are set for every type, including types that matched no case above.
        titleTextView.setText(question.getQuestionTitle());
        questionTextView.setText(question.getQuestion());
        buttonNext.setText(question.getButtonTitle());
        countTextView.setText(count);
    }

    private void setupAnswerArea() {
        if (question.getChallengeType() == ChallengeType.QUESTION_TEXT) {
            setupTextAnswer();
        } else if (question.getChallengeType() == ChallengeType.QUESTION_OPTIONS) {
            setupOptions();
        }
    }

    private void setupOptions() {
        // Because a root is passed, inflate attaches the layout to answerLayout and returns
        // answerLayout itself. The findViewById below therefore searches the whole answer area.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.ma_gitex_challenge_question_options, answerLayout);
        FieldSet<QuestionsModel.OptionsBean> optionsFieldSet = new FieldSet<>(getActivity(), view, R.id.optionsTextView, R.string.ti_activity);
        // Spinner picks are delivered to onOptionSelected on this fragment.
        FieldSetHelper.setSelectionListener(this);
        optionsSpinner = (Spinner) optionsFieldSet.getInputView();
        // Fills the spinner with the question's own options.
        FieldSetHelper.getAdapter(optionsSpinner).replaceWithItems(question.getOptions());
        errorText = (TextView) view.findViewById(R.id.errorTextView);
    }

    private void setupTextAnswer() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.ma_gitex_challenge_question_text, answerLayout);
        errorText = (TextView) view.findViewById(R.id.errorTextView);
        answerInput = (DSGThemeEditText) view.findViewById(R.id.answerTextView);
        // Pressing back while typing brings Next back, drops focus and checks the current text.
        answerInput.setBackButtonListener(new BackButtonListener() {
            @Override
            public void onBackButtonPressed() {
                buttonNext.setVisibility(View.VISIBLE);
                answerInput.clearFocus();
                checkAnswer(answerInput.getEditableText().toString());
            }
        });
        answerInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action with nonzero action bits checks the answer. For example,
                // IME_ACTION_DONE passes the mask, while IME_NULL (0), sent by the Enter key of a
                // hardware keyboard, does not. The keyboard is hidden in both cases, and returning
                // false leaves the default handling in place.
                if ((actionId & EditorInfo.IME_MASK_ACTION) != 0) {
                    buttonNext.setVisibility(View.VISIBLE);
                    answerInput.clearFocus();
                    checkAnswer(answerInput.getEditableText().toString());
                }
                hideKeyboard();
                return false;
            }
        });
        // Next is hidden while the field has focus. INVISIBLE keeps its space in the layout, and
        // the button comes back when focus is lost.
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                buttonNext.setVisibility(hasFocus ? View.INVISIBLE : View.VISIBLE);
            }
        });
        answerIcon = (ImageView) view.findViewById(R.id.answerIcon);
        // Tapping anywhere in the answer area makes the field focusable.
        view.findViewById(R.id.answerArea).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answerInput.setFocusable(true);
            }
        });
    }

    /**
     * This fires only when Next is enabled: always on did-you-know pages, and on question pages
     * after a correct answer.
     */
    @OnClick(R.id.buttonNext)
    public void onClickNext() {
        callback.onCompleted();
    }

    /**
     * The comparison is exact and case-sensitive, so "Paris" against "paris" counts as wrong. A
     * correct answer restores Next to full opacity and enables it, and a wrong one dims and
     * disables it again.
     */
    private void checkAnswer(String answer) {

        if (answer.equals(question.getCorrectAnswer())) {
            // The answer icon exists only for text questions, so every icon update checks the type
            // first.
            if(question.getChallengeType() == ChallengeType.QUESTION_TEXT) {
                answerIcon.setImageResource(R.drawable.challenge_answer_correct);
            }
            errorText.setVisibility(View.GONE);
            buttonNext.setAlpha(1.0f);
            buttonNext.setEnabled(true);
        } else {
            // Each wrong answer calls showHint, but the hint panel is added only on the first one.
            showHint();
            if(question.getChallengeType() == ChallengeType.QUESTION_TEXT) {
                answerIcon.setImageResource(R.drawable.challenge_answer_wrong);
            }
            errorText.setVisibility(View.VISIBLE);
            buttonNext.setAlpha(0.3f);
            buttonNext.setEnabled(false);
        }
        if(question.getChallengeType() == ChallengeType.QUESTION_TEXT) {
            answerIcon.setVisibility(View.VISIBLE);
        }
    }

    private void showHint() {
        // Searches the whole fragment view for hintTextView, so the hint layout is inflated at
        // most once however many wrong answers follow. Its button then toggles the hint between
        // GONE and VISIBLE.
        if (getView().findViewById(R.id.hintTextView) == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.ma_gitex_challenge_question_hint, answerLayout);
            final TextView hintView = (TextView) view.findViewById(R.id.hintTextView);
            hintView.setText(question.getHint());
            view.findViewById(R.id.hintButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (hintView.getVisibility() == View.GONE) {
                        hintView.setVisibility(View.VISIBLE);
                    } else {
                        hintView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Plain clicks on an option need no handling; only selections are checked.
     */
    @Override
    public void onOptionClicked(View calledView, Object object) {

    }

    @Override
    public void onOptionSelected(View calledView, Object object) {
        // The selected object is kept as the view's tag. Only selections from optionsTextView are
        // checked against the answer.
        if (calledView != null) {
            calledView.setTag(object);
            switch (calledView.getId()) {

                case R.id.optionsTextView:
                    QuestionsModel.OptionsBean option = (QuestionsModel.OptionsBean) object;
                    checkAnswer(option.getValue());
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ma_gitex_challenge_questions_vc;
    }


}
