package ae.gov.telvetro.mdubai.microapps.myidqrcode;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

/**
 * The MyID QR service, opened by ServicesManager with its service record (the "service"
 * argument). Nothing in the tree says more of it than its name, so it shows the service's name and
 * description.
 */
public class MyIdQRVC extends MDubaiBaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.my_id_qr_vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Service service = getArguments() == null ? null : (Service) getArguments().getSerializable("service");
        if (service == null) {
            return;
        }
        setTitle(service.getName());
        ((TextView) view.findViewById(R.id.textViewTitle)).setText(service.getName());
        String description = LocalizationUtility.isArabic() ? service.getDescAR() : service.getDescEN();
        ((TextView) view.findViewById(R.id.textViewDesc)).setText(TextUtils.isEmpty(description) ? service.getShortDes() : description);
    }
}
