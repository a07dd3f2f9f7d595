/*
 * A single callback, onRemove, which takes nothing and returns nothing.
 */
package ae.gov.telvetro.mdubai.appbase.ui.forms;

public interface OnAttachmentRemovedListener {
    void onRemove();
}
