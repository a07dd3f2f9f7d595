/*
 * Base for the move-in steps that show the move-in data as a list of title and value rows.
 * withData stores the data in the fragment's arguments, and onCreate reads it back into
 * moveInData, so the data survives the fragment being recreated. Subclasses build rows with addRow
 * and pass them to showRows. The total step count is read from moveInData.
 */
package ae.gov.telvetro.mdubai.microapps.dewaservices.movein;

import ae.gov.telvetro.mdubai.microapps.dewaservices.StepsBaseFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.ixdemex.mdubai.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A step of a move in that lists what DEWA holds, a title and its value a row
 * (ma_dewa_move_in_details_vc), for the move in's data handed in its arguments: the personal
 * details and the review.
 */
public abstract class DewaMoveInDetailsVC extends StepsBaseFragment {

    private static final String DATA = "MOVE_IN_DATA";
    protected DSMoveInData moveInData;

    /**
     * Returns the same fragment it was given, so a subclass instance can be built and filled in
     * one expression.
     */
    static <T extends DewaMoveInDetailsVC> T withData(T fragment, DSMoveInData moveInData) {
        Bundle args = new Bundle();
        args.putParcelable(DATA, moveInData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was made through withData; otherwise getArguments returns null and
        // this line throws.
        moveInData = getArguments().getParcelable(DATA);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ma_dewa_move_in_details_vc;
    }

    @Override
    protected int getTotalSteps() {
        // Valid only after onCreate has read moveInData, since the header is drawn from
        // onViewCreated.
        return moveInData.getTotalSteps();
    }

    /**
     * The "title" and "value" keys must match those that addRow writes; a row missing a key shows
     * that line blank.
     */
    protected void showRows(View view, List<Map<String, String>> rows) {
        ((ListView) view.findViewById(R.id.listViewDetails)).setAdapter(new SimpleAdapter(getActivity(), rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "value"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    /**
     * title is a string resource id, resolved when the row is built, so rows follow the current
     * language.
     */
    protected void addRow(List<Map<String, String>> rows, int title, String value) {
        Map<String, String> row = new HashMap<>();
        row.put("title", getString(title));
        row.put("value", value);
        rows.add(row);
    }
}
