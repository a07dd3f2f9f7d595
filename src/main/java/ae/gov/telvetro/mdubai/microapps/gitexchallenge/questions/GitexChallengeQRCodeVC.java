/*
 * Shows one scan-a-QR-code challenge page and, once camera permission is granted, opens a scanner
 * screen that is given the question's correct answer. The factory stores the question, the count
 * text and a completion callback in the fragment arguments, and onViewCreated reads them back
 * before filling the header, count, title, detail and hint views. When the scanner reports
 * completion, this page calls the callback it received, which passes control back to whichever
 * owner created the page.
 */
package ae.gov.telvetro.mdubai.microapps.gitexchallenge.questions;

import ae.gov.telvetro.mdubai.appbase.BaseFragment;
import ae.gov.telvetro.mdubai.microapps.gitexchallenge.GitexChallengeScanQRVC;
import ae.gov.telvetro.mdubai.microapps.gitexchallenge.model.QuestionsModel;
import ae.gov.telvetro.mpay.utils.PreferenceUtils;
import ae.gov.telvetro.navigation.NavigationHost;
import ae.gov.telvetro.permissions.PermissionCallback;
import ae.gov.telvetro.permissions.PermissionHelper;

import android.Manifest;
import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.ixdemex.mdubai.R;

public class GitexChallengeQRCodeVC extends BaseFragment {

    private QuestionsModel question;
    private String count;
    private QuestionCallback callback;

    /**
     * Stores values under the same three keys that loadArguments reads. The callback has to be
     * Parcelable because a Bundle can only hold parcelable objects.
     */
    public static GitexChallengeQRCodeVC newInstance(QuestionsModel question, String count, QuestionCallback callback) {

        final Bundle args = new Bundle();
        args.putParcelable("question_key", question);
        args.putString("count_key", count);
        args.putParcelable("callback_key", callback);

        final GitexChallengeQRCodeVC fragment = new GitexChallengeQRCodeVC();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.challenge_title));
        // Must run before any of the lines below, because they all read question or count, and
        // question is null until this call.
        loadArguments();
        view.findViewById(R.id.header).setBackgroundResource(R.drawable.challenge_qr_gradient);
        ((TextView) view.findViewById(R.id.headerTitleTextView)).setText(getString(R.string.challenge_qr_code));
        ((ImageView)view.findViewById(R.id.bgImage)).setImageResource(R.drawable.challenge_qr_code_icon);
        ((TextView) view.findViewById(R.id.countTextView)).setText(count);
        ((TextView) view.findViewById(R.id.title)).setText(question.getQuestionTitle());
        ((TextView) view.findViewById(R.id.detailTextView)).setText(question.getQuestion());
        Button button = view.findViewById(R.id.buttonScan);

        TextView hint = view.findViewById(R.id.subTitle);
        // When PreferenceUtils.isEmpty reports the hint as empty, the subtitle is set to GONE so
        // it takes no space, rather than being shown blank.
        if (!PreferenceUtils.isEmpty(question.getHint())) {
            hint.setText(question.getHint());
        } else {
            hint.setVisibility(View.GONE);
        }
    }

    /**
     * If no arguments were set, all three fields stay null.
     */
    private void loadArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            question = arguments.getParcelable("question_key");
            count = arguments.getString("count_key");
            callback = arguments.getParcelable("callback_key");
        }
    }

    @OnClick(R.id.buttonScan)
    public void onClickScan() {
        // Camera permission is requested on every tap. The scanner is opened only from the granted
        // branch, and a denial just shows a short Snackbar.
        PermissionHelper.requestPermissions(getActivity(), getString(R.string.permission_message_camera),
                new PermissionCallback() {
                    @Override
                    public void onPermissionDenied(String... permission) {
                        Snackbar.make(getView(), "You need to give permission inorder to scan the QR Code.", Snackbar.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPermissionGranted() {
                        // The scanner receives only the expected answer. Its own callback forwards
                        // completion to this page's callback, and its parcel methods write
                        // nothing. The scanner is then pushed on the navigator of the parent
                        // fragment, so that parent must implement NavigationHost or the cast
                        // fails.
                        GitexChallengeScanQRVC gitexChallengeScanQRVC = GitexChallengeScanQRVC.newInstance(question.getCorrectAnswer(), new QuestionCallback() {
                            @Override
                            public int describeContents() {
                                return 0;
                            }

                            @Override
                            public void writeToParcel(Parcel parcel, int i) {

                            }

                            @Override
                            public void onCompleted() {
                                callback.onCompleted();

                            }
                        });
                        ((NavigationHost)getParentFragment()).getNavigator().push(gitexChallengeScanQRVC, true);

                    }
                }, Manifest.permission.CAMERA);

    }

    @Override
    public int getLayoutId() {
        return R.layout.ma_gitex_challenge_question_qr_vc;
    }
}
