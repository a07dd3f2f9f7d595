/*
 * Final screen of the challenge. When the view is created it looks up a gift number stored under a
 * key made from the user and the day. If no number is stored, it makes a random 6-character one,
 * saves it and submits it with the user's name, email and date through ChallengeService. It then
 * removes the saved question progress, shows the gift number, and highlights phrases in two text
 * views. Because the number is stored first, reopening the screen on the same day shows the same
 * number and submits nothing.
 */
package ae.gov.telvetro.mdubai.microapps.gitexchallenge;

import ae.gov.telvetro.mdubai.appbase.BaseFragment;
import ae.gov.telvetro.mdubai.microapps.gitexchallenge.model.ChallengeSubmission;
import ae.gov.telvetro.mdubai.microapps.gitexchallenge.questions.GitexChallengesControllerVC;
import ae.gov.telvetro.mdubai.microapps.gitexchallenge.service.ChallengeService;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.model.registration.RegistrationRequest;
import ae.gov.telvetro.network.api.ApiResponse;
import ae.gov.telvetro.network.api.NetworkError;
import ae.gov.telvetro.network.api.ResponseCallback;
import ae.gov.telvetro.utils.AppPreferences;
import ae.gov.telvetro.utils.StringUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.ixdemex.mdubai.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class GitexChallengeFinishVC extends BaseFragment {

    /**
     * Builds "GITEX_CHALLENGE_COMPLETED_", then the user id, an underscore and today's date as
     * yyyy/MM/dd. For user 42 that is "GITEX_CHALLENGE_COMPLETED_42_" followed by the date.
     * Locale.US keeps the date text the same whatever the app language is. A new day gives a new
     * key, and so a new gift number. This depends on CacheManager holding a registration.
     */
    public static String buildCompletionKey() {

        RegistrationRequest registrationRequest = CacheManager.getInstance().getRegistration();
        String toStr = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date());
        String keyStr = "GITEX_CHALLENGE_COMPLETED_" + registrationRequest.getUserId() + "_" + toStr;

        return keyStr;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ma_gitex_challenge_finish_vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.challenge_title));

        // An empty result means this user has not finished the challenge today.
        String giftNumber = AppPreferences.getInstance(getActivity()).getString(buildCompletionKey());

        if (StringUtils.isEmpty(giftNumber)) {
            giftNumber = StringUtils.generateRandomString(6);
            // The number is saved before the submission is sent, so a failed submission is not
            // retried on a later visit that day.
            AppPreferences.getInstance(getActivity()).putString(buildCompletionKey(), giftNumber);

            // Submission happens only in this first-finish branch.
            submitChallengeResult(giftNumber);
        }

        //delete progress. done.
        String key = GitexChallengesControllerVC.getProgressKey();
        // Clears the saved question progress now that the challenge is complete.
        AppPreferences.getInstance(getActivity()).remove(key);


        //set the gift
        TextView textView = view.findViewById(R.id.giftNumber);
        textView.setText(getString(R.string.challenge_gift_number, giftNumber));

        //set dukan
         textView = (TextView) view.findViewById(R.id.dukanTextView);
        String text = textView.getText().toString();
        String colorStr = getString(R.string.challenge_dukan);
        Spannable WordtoSpan = new SpannableString(text);
        // The layout text must contain the challenge_dukan string; the span runs from its index to
        // index plus its length. For example, a 5-character phrase at index 10 colors characters
        // 10 to 14.
        int start = text.indexOf(colorStr);
        int er = colorStr.length() + start;
        WordtoSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.challenge_light_blue)),
                start, er, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(WordtoSpan, TextView.BufferType.SPANNABLE);

        //set iphone winner text
         textView = (TextView) view.findViewById(R.id.iphoneTextView);
         text = textView.getText().toString();
         WordtoSpan = new SpannableString(text);
        colorStr = getString(R.string.challenge_iPhone);
         start = text.indexOf(colorStr);
         er = colorStr.length() + start;
        WordtoSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.challenge_light_blue)),
                start, er, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The bold span is added to the same Spannable as the color span, so the iPhone text
        // carries both styles; this also needs the challenge_draw string to appear in the layout
        // text.
        String boldStr = getString(R.string.challenge_draw);
        start = text.indexOf(boldStr);
        er = boldStr.length() + start;
        WordtoSpan.setSpan(new StyleSpan(Typeface.BOLD),
                start, er, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(WordtoSpan, TextView.BufferType.SPANNABLE);
    }

    /**
     * count carries the gift number made in onViewCreated.
     */
    private void submitChallengeResult(String count) {

        RegistrationRequest registrationRequest = CacheManager.getInstance().getRegistration();

        ChallengeSubmission challengeSubmission = new ChallengeSubmission();
        challengeSubmission.setName(registrationRequest.getName());
        challengeSubmission.setEmail(registrationRequest.getEmail());
        challengeSubmission.setGiftNumber(count);

        // The date is formatted again here, so it can differ from the date in the stored key if
        // the day changes in between.
        String toStr = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(Calendar.getInstance().getTime());
        challengeSubmission.setDate(toStr);

        //run submission and ignore the result.

        showLoading();

        // On success the returned value is not used; only the loading indicator is hidden.
        new ChallengeService().submit(challengeSubmission, new ResponseCallback<Integer>() {
            @Override
            public void onSuccess(ApiResponse<Integer> apiResponse) {
                hideLoading();
            }

            @Override
            public void onFailure(NetworkError ne) {
                hideLoading();

                // The error is shown, but the gift number stays stored under the day's key.
                ne.showError(getActivity());

            }
        });

    }

    /**
     * Bound to buttonClose by the view binding.
     */
    @OnClick
    public void onClickSkip() {
        closeScreen();
    }
}
