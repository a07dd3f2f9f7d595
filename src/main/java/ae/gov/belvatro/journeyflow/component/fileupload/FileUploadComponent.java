package ae.gov.belvatro.journeyflow.component.fileupload;

import ae.gov.telvetro.ui.form.FormValidator;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.component.filepicker.interfaces.IFileUploadInfo;
import ae.gov.belvatro.journeyflow.component.form.FormResponse;
import ae.gov.belvatro.journeyflow.databinding.FileUploadComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

/**
 * A file upload field ("file_upload"): its title, and under it the files uploaded for it. Tapped,
 * it opens the file picker that its screen names by the component's file id (its url is the
 * #FILE_PICKER action); the screen uploads the picked files and hands this field the ids that the
 * server gave them, which it sends under its name. A required field with no file uploaded is
 * refused with the component's message (validMsg, else the title and "is required").
 */
public class FileUploadComponent extends BaseComponent implements FormResponse, FormValidator, IFileUpload {

    public final FileUploadComponentBinding binding;
    private final List<String> uploadedIds = new ArrayList<>();

    public FileUploadComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        setDetail(TextUtils.isEmpty(component.getDetail()) ? "" : component.getDetail());
        setAction(true);
    }

    /**
     * Takes the upload of the picker that this field opened (the picker is named by the field's
     * name): the ids, and the names of the files uploaded shown under the title.
     */
    @Override
    public boolean onFilesUpload(String name, List<String> files, List<? extends IFileUploadInfo> list, String message) {
        if (!getComponent().getName().equals(name)) {
            return false;
        }
        uploadedIds.clear();
        uploadedIds.addAll(files);
        List<String> names = new ArrayList<>();
        for (IFileUploadInfo info : list) {
            if (info.getUploadFileId() != null && info.getFile() != null) {
                names.add(info.getFile().getLastPathSegment());
            }
        }
        setDetail(TextUtils.join(", ", names));
        return true;
    }

    @Override
    public List<String> validate() {
        List<String> errors = new ArrayList<>();
        if (getComponent().isRequired() && uploadedIds.isEmpty()) {
            errors.add(getRequiredMessage());
        }
        return errors;
    }

    @Override
    public String getFormName() {
        return getComponent().getName();
    }

    @Override
    public Object getFormValue() {
        return uploadedIds.isEmpty() ? null : new Gson().toJson(uploadedIds);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.file_upload_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.title;
    }

    @Override
    protected TextView getDetailView() {
        return binding.detail;
    }
}
