/*
 * Gson model for the reply to a move-in attachment upload. The reply nests Response →
 * SetMoveInAttachmentResponse → Attachments, and the innermost object carries a response code and
 * a description. Any level is null if its key is absent, so callers need a null check at each step
 * of the chain.
 */
package ae.gov.telvetro.mdubai.microapps.dewaservices.models;

import com.google.gson.annotations.SerializedName;

public class DSMoveInAttachmentReponse {

    @SerializedName("Response")
    private AttachmentResponseBean mResponse;

    public AttachmentResponseBean getResponse() {
        return mResponse;
    }

    public void setResponse(AttachmentResponseBean response) {
        mResponse = response;
    }

    public static class AttachmentResponseBean {

        @SerializedName("SetMoveInAttachmentResponse")
        private SetMoveInAttachmentResponseBean mSetMoveInAttachmentResponse;

        public SetMoveInAttachmentResponseBean getSetMoveInAttachmentResponse() {
            return mSetMoveInAttachmentResponse;
        }

        public void setSetMoveInAttachmentResponse(SetMoveInAttachmentResponseBean setMoveInAttachmentResponse) {
            mSetMoveInAttachmentResponse = setMoveInAttachmentResponse;
        }

        public static class SetMoveInAttachmentResponseBean {

            @SerializedName("Attachments")
            private AttachmentsBean mAttachments;

            public AttachmentsBean getAttachments() {
                return mAttachments;
            }

            public void setAttachments(AttachmentsBean attachments) {
                mAttachments = attachments;
            }

            public static class AttachmentsBean {

                /**
                 * The code is kept as a String exactly as received; this model does not interpret
                 * it.
                 */
                @SerializedName("ResponseCode")
                private String mResponseCode;
                @SerializedName("Description")
                private String mDescription;

                public String getResponseCode() {
                    return mResponseCode;
                }

                public void setResponseCode(String responseCode) {
                    mResponseCode = responseCode;
                }

                /**
                 * The description is returned as sent in the reply, with no Arabic/English
                 * switching, unlike the lookup models.
                 */
                public String getDescription() {
                    return mDescription;
                }

                public void setDescription(String description) {
                    mDescription = description;
                }
            }
        }
    }
}
