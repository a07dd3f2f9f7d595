package ae.gov.telvetro.mdubai.appbase.ui.forms;

/**
 * Where the user chose to take an attachment from.
 */
public interface OnAttachmentChooserListener {
    void onCamera();

    void onGallery();
}
