package ae.gov.telvetro.mdubai.appbase;

import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

/**
 * A service screen that shows what the service record says about it: its name, and its
 * description (its short one when it has no long one). ServicesManager hands the record on as
 * the "service" argument.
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
        String name = service.getName() == null ? "" : service.getName().replace("\n", " ");
        setTitle(name);
        String description = LocalizationUtility.isArabic() ? service.getDescAR() : service.getDescEN();
        if (TextUtils.isEmpty(description)) {
            description = service.getShortDes();
        }
        ((TextView) view.findViewById(R.id.textViewServiceName)).setText(name);
        ((TextView) view.findViewById(R.id.textViewServiceDescription)).setText(description);
    }
}
