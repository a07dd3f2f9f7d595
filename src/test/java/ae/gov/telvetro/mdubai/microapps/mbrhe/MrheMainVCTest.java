/*
 * Tests fill the services store through ServicesAccessLayer with Service objects that Gson builds
 * from JSON. open() then pushes MrheMainVC onto a themed activity and returns its view. The
 * recycler is measured and laid out at a fixed size so that view holders exist for rowTitle to
 * read. The empty case checks only the item count and the visibility of the empty message.
 */
package ae.gov.telvetro.mdubai.microapps.mbrhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAccessLayer;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixdemex.mdubai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The MRHE screen opened as the app opens a service screen (pushed in a NavigationBaseFragment)
 * lists the MRHE sub-services that are stored and enabled, in its own order.
 */
@RunWith(RobolectricTestRunner.class)
public class MrheMainVCTest {

    /**
     * Gson's lenient reading accepts the unquoted keys and single-quoted strings used below.
     */
    private static Service service(String json) {
        return new Gson().fromJson(json, Service.class);
    }

    private View open() {
        AppCompatActivity activity = MainScreenService.themedActivity();
        NavigationBaseFragment navigation = MainScreenService.push(activity, MrheMainVC.class, null);
        assertTrue(navigation.getLastFragment() instanceof MrheMainVC);
        return navigation.getLastFragment().getView();
    }

    /**
     * Dereferences the view holder directly, so it throws if that position has no holder; this is
     * why the list is laid out first.
     */
    private static String rowTitle(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.textViewTitle)).getText().toString();
    }

    @Test
    public void listsTheStoredEnabledSubServicesInOrder() {
        // Four records are saved: the MRHE parent, two enabled sub-services and one disabled
        // service.
        new ServicesAccessLayer().saveServices(Arrays.asList(
                service("{serviceID:1100,nameEN:'MRHE',enable:true}"),
                service("{serviceID:1106,nameEN:'Housing\\nassistance',shortDescEN:'Apply for a grant',image:'general',enable:true}"),
                service("{serviceID:1105,nameEN:'Application status',shortDescEN:'Track an application',image:'general',enable:true}"),
                service("{serviceID:2231,nameEN:'Old service',image:'general',enable:false}")));

        View screen = open();
        RecyclerView list = screen.findViewById(R.id.recyclerView_entity_services);
        // A RecyclerView creates no row views until it is measured and laid out, and
        // findViewHolderForAdapterPosition would find nothing without them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        // 800 is not stored and 2231 is disabled; 1105 comes before 1106 as MRHE orders them.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Application status", rowTitle(list, 0));
        // The stored name contains a newline, decoded from the escaped \n in the JSON, yet the
        // row's title reads with a space in its place.
        assertEquals("Housing assistance", rowTitle(list, 1));
        assertEquals(View.GONE, screen.findViewById(R.id.textView_entity_services_empty).getVisibility());
    }

    @Test
    public void withNoSubServiceStoredTheEmptyMessageShows() {
        // This test saves nothing before opening, and no row is read, so no layout pass is needed.
        View screen = open();
        RecyclerView list = screen.findViewById(R.id.recyclerView_entity_services);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textView_entity_services_empty).getVisibility());
    }
}
