/*
 * Holds at most one Bitmap for a form row. The constructor wires a row tap to a camera-or-gallery
 * choice and the remove icon to clearing, then starts empty. After the chooser listener is told
 * the source, the screen hands the image back through setAttachment. getValue returns a fixed
 * marker, never the image, and only while a bitmap is held.
 */
package ae.gov.telvetro.mdubai.appbase.ui.forms;

import ae.gov.telvetro.ui.AlertView;
import ae.gov.telvetro.ui.form.FormFieldBase;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixdemex.mdubai.R;

/**
 * An image attachment row. Tapping it asks camera or gallery (the screen then fetches the image
 * and calls setAttachment); the remove icon drops the image. A required row is valid once an
 * image is attached.
 */
public class DNFormFieldAttachment extends FormFieldBase {
    private final ImageView mPreview;
    private final View mRemoveButton;
    private Bitmap mAttachment;
    private OnAttachmentChooserListener mChooserListener;
    private OnAttachmentRemovedListener mRemovedListener;

    public DNFormFieldAttachment(Context context) {
        this(context, R.layout.dn_form_field_attachment);
    }

    /**
     * Lets a subclass pass another layout. That layout must contain imageViewAttachment and
     * imageViewRemove, or the setAttachment(null) below fails on a null view.
     */
    protected DNFormFieldAttachment(Context context, int layoutId) {
        super(LayoutInflater.from(context).inflate(layoutId, new LinearLayout(context), false));
        mPreview = getView().findViewById(R.id.imageViewAttachment);
        mRemoveButton = getView().findViewById(R.id.imageViewRemove);
        getView().setOnClickListener(v -> choose());
        // Clears first and then notifies, so the removed listener already sees getAttachment()
        // return null.
        mRemoveButton.setOnClickListener(v -> {
            setAttachment(null);
            if (mRemovedListener != null) {
                mRemovedListener.onRemove();
            }
        });
        // Hides the preview and the remove icon until an image is set.
        setAttachment(null);
    }

    private void choose() {
        // With no chooser listener set, tapping the row does nothing.
        if (mChooserListener == null) {
            return;
        }
        Context context = getView().getContext();
        String[] sources = {context.getString(R.string.attachment_camera), context.getString(R.string.attachment_gallery)};
        new AlertView.Builder(context).setTitle(getTitle()).setItems(sources, (dialog, which) -> {
            // Index 0 is camera because camera is listed first in sources; any other index means
            // gallery.
            if (which == 0) {
                mChooserListener.onCamera();
            } else {
                mChooserListener.onGallery();
            }
        }).show();
    }

    // null clears the attachment.
    public void setAttachment(Bitmap bitmap) {
        mAttachment = bitmap;
        mPreview.setImageBitmap(bitmap);
        int visibility = bitmap == null ? View.GONE : View.VISIBLE;
        mPreview.setVisibility(visibility);
        mRemoveButton.setVisibility(visibility);
    }

    public Bitmap getAttachment() {
        return mAttachment;
    }

    /**
     * Returns the same bitmap as getAttachment.
     */
    public Bitmap getBitmap() {
        return mAttachment;
    }

    @Override
    public String getValue() {
        return mAttachment == null ? null : "attachment";
    }

    public void setOnAttachmentChooserListener(OnAttachmentChooserListener listener) {
        this.mChooserListener = listener;
    }

    public void setOnAttachmentRemovedListener(OnAttachmentRemovedListener listener) {
        this.mRemovedListener = listener;
    }

    // Lets go of the image when the screen goes.
    public void onDestroy() {
        // After this, getAttachment returns null and getValue reports the row as empty.
        mPreview.setImageDrawable(null);
        mAttachment = null;
    }
}
