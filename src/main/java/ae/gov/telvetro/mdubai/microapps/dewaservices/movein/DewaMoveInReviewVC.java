/*
 * Shows a summary of the move in gathered by the earlier steps, then on confirmation uploads each
 * stored image to the service in turn, one request per callback, before it flags the data reviewed
 * and returns to the previous fragment. The rows come from moveInData and the move in response
 * stored there. upload walks one iterator shared by the callbacks, so each entry is sent only
 * after the one before it was accepted. A refused attachment or a failed call hides the wait
 * dialog and leaves dataReviewed unset, so the step stays unconfirmed.
 */
package ae.gov.telvetro.mdubai.microapps.dewaservices.movein;

import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSMoveInAttachment;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSMoveInAttachmentReponse;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSMoveinResponse.ResponseBean.SetMoveInEjariRequestResponseBean.ReturnBean;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.DecimalFormatFactory;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The review step of a move in: what DEWA took for the premise (customer type, premise, Ejari,
 * business partner, amount to pay). Confirming sends the documents attached in the account step
 * with the move in's transaction, one by one, and marks the move in reviewed.
 */
public class DewaMoveInReviewVC extends DewaMoveInDetailsVC {

    public static DewaMoveInReviewVC newInstance(DSMoveInData moveInData) {
        return withData(new DewaMoveInReviewVC(), moveInData);
    }

    @Override
    protected String getStepTitle() {
        return getString(R.string.lbl_ds_review);
    }

    @Override
    protected int getStepNo() {
        // The review is the step before the last: with 5 total steps this returns 4.
        return moveInData.getTotalSteps() - 1;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.lbl_ds_activation_of_supply));
        // Precondition: the move in response, with its whole chain down to the return bean, is
        // already stored in moveInData; a null anywhere along it throws here.
        ReturnBean moveIn = moveInData.getMoveinResponse().getResponse().getSetMoveInEjariRequestResponse().getReturnX();
        List<Map<String, String>> rows = new ArrayList<>();
        addRow(rows, R.string.lbl_ds_customer_type, moveInData.getCustomerType().getDescription());
        addRow(rows, R.string.lbl_ds_dewa_premise_number, moveInData.getDewaNo());
        // The Ejari and partner rows appear only when set, so the list holds three to five rows.
        if (moveInData.getEjariNo() != null) {
            addRow(rows, R.string.lbl_ds_ejari_number, moveInData.getEjariNo());
        }
        if (moveInData.getBusinessPartnerDetailBean() != null) {
            addRow(rows, R.string.lbl_ds_business_partner_name, moveInData.getBusinessPartnerDetailBean().getBpname());
        }
        // The amount comes from the premise amount list of the move in response, formatted by the
        // shared price format and prefixed by the AED label.
        addRow(rows, R.string.lbl_ds_total, getString(R.string.AED) + " "
                + DecimalFormatFactory.getPriceDecimalFormat().format(moveIn.getPremiseAmountList().getAmount()));
        showRows(view, rows);
        view.findViewById(R.id.buttonNxt).setOnClickListener(v -> {
            // The dialog stays up across the whole chain; upload hides it when it finishes, is
            // refused or fails.
            showWaitingDialog();
            // Each tap builds a fresh iterator, so a tap after a refusal starts again from the
            // first attachment.
            upload(moveInData.getEncodedImages().entrySet().iterator(), moveIn.getPremiseAmountList().getPremiseTransacionID());
        });
    }

    /**
     * Sends the attachments left, then marks the move in reviewed; DEWA's refusal of one stops it.
     */
    private void upload(final Iterator<Map.Entry<String, byte[]>> attachments, final String transactionId) {
        // With no entries left, or an empty map from the start, the move in is marked reviewed at
        // once.
        if (!attachments.hasNext()) {
            hideWaitingDialog();
            moveInData.setDataReviewed(true);
            gotoPreviousFragmentWithOutDelay();
            return;
        }
        // A key K is sent both as the attachment type and as the file name K.jpg.
        Map.Entry<String, byte[]> attachment = attachments.next();
        DSMoveInAttachment request = new DSMoveInAttachment();
        DSMoveInAttachment.AttachmentRequest requestBean = new DSMoveInAttachment.AttachmentRequest();
        DSMoveInAttachment.AttachmentRequest.SetMoveInAttachmentBean bean = new DSMoveInAttachment.AttachmentRequest.SetMoveInAttachmentBean();
        bean.setUsername(CacheManager.INSTANCE.getMyIdUser());
        bean.setTransactionid(transactionId);
        bean.setAttachmenttype(attachment.getKey());
        bean.setFilename(attachment.getKey() + ".jpg");
        // NO_WRAP keeps the base64 text on one line, with no line breaks.
        bean.setAttachment(Base64.encodeToString(attachment.getValue(), Base64.NO_WRAP));
        requestBean.setSetMoveInAttachment(bean);
        request.setRequest(requestBean);
        moveInData.getDSBusiness().uploadAttachment(request, new SDGResponseCallback<DSMoveInAttachmentReponse>() {
            @Override
            public void onResponse(SDGResponse<DSMoveInAttachmentReponse> response) {
                DSMoveInAttachmentReponse.AttachmentResponseBean.SetMoveInAttachmentResponseBean.AttachmentsBean result =
                        response.body().getResponse().getSetMoveInAttachmentResponse().getAttachments();
                // Any response code other than "000" ends the chain: the remaining attachments are
                // not sent and dataReviewed stays false.
                if (!"000".equals(result.getResponseCode())) {
                    hideWaitingDialog();
                    MDubaiAlertView.showAlertWithMessage(getActivity(), result.getDescription());
                    return;
                }
                // Recurses from the callback on the same iterator, so the next entry starts only
                // after this one is accepted.
                upload(attachments, transactionId);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideWaitingDialog();
                // The error handler needs an activity; when the fragment is detached, the error is
                // dropped after the dialog is hidden.
                if (getActivity() != null) error.handleError(getActivity());
            }
        });
    }
}
