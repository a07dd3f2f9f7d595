package ae.gov.telvetro.mdubai.microapps.mosque;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.microapps.mosque.model.Mosque;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The mosques that the older prayer screen found, by name with their area. It is opened for the
 * list (type 1) or the map (type 2); maps are not drawn in this build, so both show the list.
 */
public class FindMosqueVC extends MDubaiBaseFragment {

    private ArrayList<Mosque> mosques = new ArrayList<>();
    private int type;

    public static FindMosqueVC newInstance(ArrayList<Mosque> mosques, int type) {
        FindMosqueVC fragment = new FindMosqueVC();
        fragment.mosques = mosques == null ? new ArrayList<>() : mosques;
        fragment.type = type;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ma_find_mosque_vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.find_mosque));
        List<String> rows = new ArrayList<>();
        for (Mosque mosque : mosques) {
            boolean arabic = LocalizationUtility.isArabic();
            rows.add((arabic ? mosque.getNameAr() : mosque.getNameEn()) + "\n" + (arabic ? mosque.getAreaAr() : mosque.getAreaEn()));
        }
        ((ListView) view.findViewById(R.id.listViewMosques)).setAdapter(
                new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
    }
}
