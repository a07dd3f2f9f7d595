/*
 * Shows a camera QR reader and compares each decoded text with an answer key passed in the
 * fragment arguments. A wrong code shows the wrong-code message and instructions and hides the
 * next layout. A matching code sets answered, which makes later reads ignored, and shows the next
 * layout. The camera runs between onResume and onPause. Next stops the camera, pops this screen
 * and then calls callback.onCompleted.
 */
package ae.gov.telvetro.mdubai.microapps.gitexchallenge;

import ae.gov.telvetro.mdubai.appbase.BaseFragment;
import ae.gov.telvetro.mdubai.microapps.gitexchallenge.questions.QuestionCallback;

import android.graphics.PointF;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdemex.mdubai.R;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

public class GitexChallengeScanQRVC extends BaseFragment implements QRCodeReaderView.OnQRCodeReadListener {

    @BindView(R.id.scanQRCodeView)
    QRCodeReaderView mQRCodeReaderView;

    @BindView(R.id.wrongQRTextView)
    TextView wrongQRTextView;

    @BindView(R.id.instructions)
    View instructionsView;

    @BindView(R.id.nextLayout)
    View nextLayout;

    @BindView(R.id.instructionsLayout)
    View instructionsLayout;

    private QuestionCallback callback;

    /**
     * Once set to true by a correct scan, it stays true for this instance.
     */
    private boolean answered = false;

    private String answerKey;
    /**
     * Both values travel in the arguments Bundle, so they come back when the fragment is
     * recreated. The key is read back with getString, which works because the stored value is a
     * String.
     */
    public static GitexChallengeScanQRVC newInstance(String answerKey, QuestionCallback callback) {
        Bundle args = new Bundle();
        args.putParcelable("callback", callback);
        args.putSerializable("answer_key", answerKey);

        GitexChallengeScanQRVC fragment = new GitexChallengeScanQRVC();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ma_gitex_challenge_scan_qr_vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.challenge_qr_code));
        // The arguments are loaded before the listener is set, because onQRCodeRead needs
        // answerKey.
        loadArguments();
        mQRCodeReaderView.setOnQRCodeReadListener(this);

    }

    private void loadArguments() {
        callback = getArguments().getParcelable("callback");
        answerKey = getArguments().getString("answer_key");
    }

    private void showCorrectAnswer() {
        answered = true;
        instructionsView.setVisibility(View.GONE);
        wrongQRTextView.setVisibility(View.GONE);
        nextLayout.setVisibility(View.VISIBLE);
        instructionsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        // Returns only when the fragment is both not added and not visible.
        if(!isAdded() && !isVisible()) return;
        // After a correct scan, further reads do nothing, so a later wrong code cannot hide the
        // next layout.
        if(answered) return;
        Log.d("asd", text);
        // equals is exact and case-sensitive, so only the identical text counts as correct.
        if(!answerKey.equals(text)){
            wrongQRTextView.setVisibility(View.VISIBLE);
            instructionsView.setVisibility(View.VISIBLE);
            nextLayout.setVisibility(View.GONE);
            instructionsLayout.setVisibility(View.GONE);
        }else{
            showCorrectAnswer();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start camera on resume
        mQRCodeReaderView.startCamera();
    }

    @Override
    public void onPause() {
        // Stop camera on pause
        mQRCodeReaderView.stopCamera();
        super.onPause();
    }


    /**
     * The camera stops before the screen is popped, and callback.onCompleted runs last.
     */
    @OnClick public void onClickNext() {
        mQRCodeReaderView.stopCamera();
        getNavigator().pop();
        callback.onCompleted();
    }

}
