/*
 * Runs the feedback form. On view creation, and whenever the complaint/suggestion radio changes,
 * loadLists fetches the organisations and reasons of the current kind into two spinners through
 * ListCallback. A picked file is read fully into memory in onActivityResult. send validates the
 * form, splits the cached customer's full name, builds a ComplainDetails or a SuggestionDetails
 * and posts it through MFeedbackLogicLayer. The type field is shared state: each callback compares
 * the kind it asked for with it and drops stale answers. Requests still pending are cancelled in
 * onDestroy.
 */
package ae.gov.telvetro.mdubai.microapps.mfeedback;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.microapps.mfeedback.business.MFeedbackLogicLayer;
import ae.gov.telvetro.mdubai.microapps.mfeedback.business.MFeedbackLogicLayer.FEEDBACK_TYPE;
import ae.gov.telvetro.mdubai.microapps.mfeedback.model.FeedbackDetails;
import ae.gov.telvetro.mdubai.microapps.mfeedback.model.ecomplain.ComplainDetails;
import ae.gov.telvetro.mdubai.microapps.mfeedback.model.esuggestion.SuggestionDetails;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.model.registration.Customer;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

import org.ksoap2clone.serialization.SoapObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A complaint or a suggestion to an organisation, for one of the reasons of its kind, with a
 * summary, the details and an attached file, sent to the complaints or suggestions service; the
 * service answers with its number.
 */
public class MFeedbackVC extends MDubaiBaseFragment {

    /**
     * Request code that onActivityResult matches to recognise the file picker's result.
     */
    static final int REQUEST_ATTACHMENT = 7301;

    /**
     * There is one logic layer per fragment, so onDestroy can cancel every request this screen
     * started.
     */
    private final MFeedbackLogicLayer business = new MFeedbackLogicLayer();
    /**
     * These lists hold the items behind the spinners in the same order, so a spinner position
     * indexes the matching SoapObject in send.
     */
    private final List<SoapObject> organizations = new ArrayList<>();
    private final List<SoapObject> reasons = new ArrayList<>();
    /**
     * Defaults to COMPLAINT, so the first loadLists fetches complaint lists unless the radio
     * listener has changed it.
     */
    private FEEDBACK_TYPE type = FEEDBACK_TYPE.COMPLAINT;
    private Spinner spinnerOrganization;
    private Spinner spinnerReason;
    private TextView textAttachment;
    /**
     * The whole file's bytes, kept until send. While this is null, the encoded text and the
     * extension also go out as null.
     */
    private byte[] attachment;
    private String attachmentName;

    /** The form for the service that the happiness meter's feedback button was pressed on. */
    public static MFeedbackVC newInstance(Service service) {
        MFeedbackVC fragment = new MFeedbackVC();
        Bundle bundle = new Bundle();
        bundle.putSerializable("service", service);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ma_mfeedback_vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.mf_title));
        spinnerOrganization = view.findViewById(R.id.spinnerOrganization);
        spinnerReason = view.findViewById(R.id.spinnerReason);
        textAttachment = view.findViewById(R.id.textAttachment);
        ((RadioGroup) view.findViewById(R.id.radioGroupType)).setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than radioSuggestion counts as a complaint.
            type = checkedId == R.id.radioSuggestion ? FEEDBACK_TYPE.SUGGESTION : FEEDBACK_TYPE.COMPLAINT;
            loadLists();
        });
        textAttachment.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            // Any MIME type is accepted. CATEGORY_OPENABLE asks for content that can be opened as
            // a stream, which onActivityResult reads.
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, REQUEST_ATTACHMENT);
        });
        view.findViewById(R.id.buttonSubmit).setOnClickListener(v -> send());
        loadLists();
    }

    /** The organisations and reasons of the chosen kind. */
    private void loadLists() {
        showLoader();
        // The kind is captured now so each callback can tell whether the user switched kinds while
        // its request was running.
        final FEEDBACK_TYPE asked = type;
        // Organisation names are at property 2 (English) and 1 (Arabic). Reason names are at
        // properties 1 and 0.
        business.getOrganizations(asked, new ListCallback(organizations, spinnerOrganization, 2, 1, asked));
        business.getReasons(asked, new ListCallback(reasons, spinnerReason, 1, 0, asked));
    }

    /** Fills a spinner with the names of the items (read by property index, English or Arabic). */
    private class ListCallback implements SDGResponseCallback<List<SoapObject>> {
        private final List<SoapObject> target;
        private final Spinner spinner;
        private final int english;
        private final int arabic;
        private final FEEDBACK_TYPE asked;

        ListCallback(List<SoapObject> target, Spinner spinner, int english, int arabic, FEEDBACK_TYPE asked) {
            this.target = target;
            this.spinner = spinner;
            this.english = english;
            this.arabic = arabic;
            this.asked = asked;
        }

        @Override
        public void onResponse(SDGResponse<List<SoapObject>> response) {
            hideLoader();
            // An answer is dropped if the fragment is detached or if it is for a kind no longer
            // selected. For example, complaint lists that arrive after a switch to suggestion are
            // ignored.
            if (getContext() == null || asked != type) {
                return;
            }
            // The backing list is replaced before the adapter is set, so a spinner position and a
            // target index keep pointing at the same item in send.
            target.clear();
            target.addAll(response.body());
            List<String> names = new ArrayList<>();
            for (SoapObject item : target) {
                // The index depends on the current locale. A null property shows as the text
                // "null".
                names.add(String.valueOf(item.getProperty(LocalizationUtility.isArabic() ? arabic : english)));
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, names);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }

        @Override
        public void onFailure(SDGResponseError error) {
            hideLoader();
            handleError(error);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks and results that carry no URI.
        if (requestCode != REQUEST_ATTACHMENT || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // try-with-resources closes the stream. Any error while opening or reading is reported and
        // leaves the previous attachment in place, because the fields are set only after the copy
        // finishes.
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read reports the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            attachment = out.toByteArray();
            // The URI's last path segment is the name shown and sent, and send takes the extension
            // from it.
            attachmentName = uri.getLastPathSegment();
            textAttachment.setText(attachmentName);
        } catch (Exception e) {
            handleError(new SDGResponseError(e));
        }
    }

    private void send() {
        View view = getView();
        String summary = ((EditText) view.findViewById(R.id.editSummary)).getText().toString().trim();
        String detail = ((EditText) view.findViewById(R.id.editDetail)).getText().toString().trim();
        int organization = spinnerOrganization.getSelectedItemPosition();
        int reason = spinnerReason.getSelectedItemPosition();
        // Both texts must be non-empty after trimming, and both spinner positions must fall inside
        // the loaded lists. An empty spinner reports position -1, so nothing is sent before the
        // lists have loaded.
        if (TextUtils.isEmpty(summary) || TextUtils.isEmpty(detail) || organization < 0 || organization >= organizations.size()
                || reason < 0 || reason >= reasons.size()) {
            MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.mf_fill_all));
            return;
        }
        // The organisation id is property 0 and the reason id is property 2 of their SoapObjects.
        // These casts throw if the service returns other types.
        Integer organizationId = (Integer) organizations.get(organization).getProperty(0);
        Integer reasonId = (Integer) reasons.get(reason).getProperty(2);
        FeedbackDetails details;
        Customer customer = CacheManager.INSTANCE.getCustomer();
        String fullName = customer == null || customer.getFullName() == null ? "" : customer.getFullName().trim();
        // Splits at the first space: "A B C" gives first name "A" and last name "B C". A single
        // word leaves the last name empty, and with no cached customer both names are empty.
        int space = fullName.indexOf(' ');
        String firstName = space < 0 ? fullName : fullName.substring(0, space);
        String lastName = space < 0 ? "" : fullName.substring(space + 1);
        String email = customer == null ? null : customer.getEmailAddress();
        String mobile = customer == null ? null : customer.getMobileNumber();
        // NO_WRAP keeps the Base64 text on one line. Both this text and the raw bytes are set on
        // the details.
        String encoded = attachment == null ? null : Base64.encodeToString(attachment, Base64.NO_WRAP);
        // The extension is the text after the last dot: "scan.v2.pdf" gives "pdf". A name without
        // a dot gives null.
        String extension = attachmentName == null || attachmentName.lastIndexOf('.') < 0 ? null
                : attachmentName.substring(attachmentName.lastIndexOf('.') + 1);
        // Complaints and suggestions share most fields but have different reason setters, so each
        // is built separately before the common summary and detail are set.
        if (type == FEEDBACK_TYPE.COMPLAINT) {
            ComplainDetails complaint = new ComplainDetails();
            complaint.setOrganizationID(organizationId);
            complaint.setComplainReasonID(reasonId);
            complaint.setFirstName(firstName);
            complaint.setLastName(lastName);
            complaint.setEmail(email);
            complaint.setMobile(mobile);
            complaint.setAttachement(encoded);
            complaint.setFileAttachement(attachment);
            complaint.setAttachFileNameWithExtension(attachmentName);
            complaint.setAttachFileExtention(extension);
            details = complaint;
        } else {
            SuggestionDetails suggestion = new SuggestionDetails();
            suggestion.setOrganizationID(organizationId);
            suggestion.setSuggestionReasonID(reasonId);
            suggestion.setFirstName(firstName);
            suggestion.setLastName(lastName);
            suggestion.setEmail(email);
            suggestion.setMobile(mobile);
            suggestion.setAttachement(encoded);
            suggestion.setFileAttachement(attachment);
            suggestion.setAttachFileNameWithExtension(attachmentName);
            suggestion.setAttachFileExtention(extension);
            details = suggestion;
        }
        details.setSummary(summary);
        details.setDetail(detail);
        // The kind is captured so the success message matches what was sent, even if the radio
        // changes while the request runs.
        final FEEDBACK_TYPE sent = type;
        showLoader();
        business.send(details, new SDGResponseCallback<String>() {
            @Override
            public void onResponse(SDGResponse<String> response) {
                hideLoader();
                // The reply body fills the message's placeholder. The alert's button goes back to
                // the previous fragment.
                MDubaiAlertView.showAlertWithMessage(getActivity(), false, (dialog, which) -> gotoPreviousFragment(),
                        getString(sent == FEEDBACK_TYPE.COMPLAINT ? R.string.mf_complaint_sent : R.string.mf_suggestion_sent, response.body()));
            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideLoader();
                handleError(error);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels the requests still pending in this fragment's logic layer before the fragment is
        // destroyed.
        business.cancelAllRequests();
        super.onDestroy();
    }
}
