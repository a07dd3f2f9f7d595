/*
 * newInstance puts the service into the arguments. onViewCreated reads it back and fills the
 * screen once. The open button hands that same service, with the host tab activity, to
 * ServicesManager.
 */
package ae.gov.telvetro.mdubai.appbase;

import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.utils.Common;
import ae.gov.telvetro.utils.DSGImageLoader;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

/**
 * A service picked from the search results: its icon, name and description, and the button that
 * opens it through ServicesManager (logged with source "search").
 */
public class ServiceDescriptionVC extends MDubaiBaseFragment {

    /**
     * Set from the arguments in onViewCreated and read later by the open button's listener.
     */
    private Service service;

    /**
     * The service travels as a Serializable argument, so it is still there when the fragment is
     * recreated.
     */
    public static ServiceDescriptionVC newInstance(Service service) {
        ServiceDescriptionVC fragment = new ServiceDescriptionVC();
        Bundle bundle = new Bundle();
        bundle.putSerializable("service", service);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.service_description_vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads what newInstance stored; the screen expects both the arguments and the service to
        // be present.
        service = (Service) getArguments().getSerializable("service");
        setTitle(service.getName());

        ImageView thumbImage = view.findViewById(R.id.thumbImage);
        // A local image names a drawable resource. Any other image value goes to DSGImageLoader to
        // display. An id of 0 or below leaves the layout's image.
        if (service.isLocalImage()) {
            int id = Common.getImageId(getContext(), service.getImage());
            if (id > 0)
                thumbImage.setImageResource(id);
        } else {
            DSGImageLoader.getInstance(getContext()).displayImage(service.getImage(), thumbImage);
        }
        ((TextView) view.findViewById(R.id.textViewTitle)).setText(service.getName());
        ((TextView) view.findViewById(R.id.textViewDesc)).setText(service.getShortDes());

        // The cast assumes this screen is hosted by MDubaiTabActivity.
        InstrumentationCallbacks.setOnClickListenerCalled(view.findViewById(R.id.buttonOpen), v ->
                ServicesManager.showControllerForService(service, (MDubaiTabActivity) getActivity(), "search"));
    }
}
