/*
 * Subclasses only name the screen. Everything it shows comes from the "service" argument and is
 * filled in once, when the view is created. With no arguments or no service, the layout stays as
 * inflated and no title is set.
 */
package ae.gov.telvetro.mdubai.appbase;

import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service;
import ae.gov.telvetro.utils.Common;
import ae.gov.telvetro.utils.DSGImageLoader;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

/**
 * Base of the service screens that the app knows only by name: it shows the service that
 * ServicesManager opened it for (the "service" argument), its icon, name and description.
 */
public abstract class ServiceInfoVC extends MDubaiBaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.service_info_vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Service service = getArguments() == null ? null : (Service) getArguments().getSerializable("service");
        if (service == null) {
            return;
        }
        setTitle(service.getName());
        ImageView thumbImage = view.findViewById(R.id.thumbImage);
        if (service.isLocalImage()) {
            int id = Common.getImageId(getContext(), service.getImage());
            if (id > 0)
                thumbImage.setImageResource(id);
        } else {
            DSGImageLoader.getInstance(getContext()).displayImage(service.getImage(), thumbImage);
        }
        // The description is chosen by language, and an empty one falls back to the short
        // description. For example, in Arabic with an empty descAR, the short description shows.
        String description = LocalizationUtility.isArabic() ? service.getDescAR() : service.getDescEN();
        ((TextView) view.findViewById(R.id.textViewTitle)).setText(service.getName());
        ((TextView) view.findViewById(R.id.textViewDesc)).setText(TextUtils.isEmpty(description) ? service.getShortDes() : description);
    }
}
