package ae.gov.telvetro.mdubai.appbase.fragmentnav;

import ae.gov.telvetro.mdubai.appbase.fragmentnav.navigationelements.STATE;
import ae.gov.telvetro.model.InfoCellBO;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a stepped flow's main list: each step's label (its number unless the screen gives
 * another), title and description, drawn by its state (a tick when complete, a bold title when it
 * is the current step, dimmed when it cannot be taken yet).
 */
public class MainFragmentSectionListAdapter extends BaseAdapter {

    private static final float INCOMPLETE_ALPHA = 0.5f;

    protected final Context mContext;
    private final List<InfoCellBO> mInfoCells = new ArrayList<>();
    private boolean mSingleLineDesc = false;

    public static class ViewHolder {
        public TextView stepLabel;
        public TextView title;
        public TextView description;
    }

    public MainFragmentSectionListAdapter(Context context) {
        mContext = context;
    }

    public void putInfoCells(List<InfoCellBO> infoCells) {
        mInfoCells.clear();
        mInfoCells.addAll(infoCells);
        notifyDataSetChanged();
    }

    /**
     * Whether the descriptions are cut to one line.
     */
    public void setSingleLineDesc(boolean singleLineDesc) {
        mSingleLineDesc = singleLineDesc;
    }

    @Override
    public int getCount() {
        return mInfoCells.size();
    }

    @Override
    public Object getItem(int position) {
        return mInfoCells.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mInfoCells.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.ma_main_fragment_section_cell, parent, false);
            vh = new ViewHolder();
            vh.stepLabel = convertView.findViewById(R.id.textViewStep);
            vh.title = convertView.findViewById(R.id.textViewTitle);
            vh.description = convertView.findViewById(R.id.textViewDesc);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        onInitView(position, vh, convertView, position + 1);
        return convertView;
    }

    /**
     * Draws the row; screens override it to set a cell's state, description or label first.
     */
    protected void onInitView(int position, ViewHolder vh, View convertView, Object stepLabel) {
        InfoCellBO infoCell = (InfoCellBO) getItem(position);
        STATE currentState = infoCell.getExtraInfo() instanceof STATE ? (STATE) infoCell.getExtraInfo() : null;
        STATE state = getCurrentInfoCellState(position, infoCell, currentState);

        vh.stepLabel.setText(state == STATE.COMPLETE ? "\u2713" : String.valueOf(stepLabel));
        vh.title.setText(infoCell.getTitle());
        vh.title.setTypeface(null, state == STATE.CURRENT ? Typeface.BOLD : Typeface.NORMAL);
        vh.description.setText(infoCell.getDescription());
        vh.description.setVisibility(TextUtils.isEmpty(infoCell.getDescription()) ? View.GONE : View.VISIBLE);
        vh.description.setSingleLine(mSingleLineDesc);
        if (mSingleLineDesc) {
            vh.description.setEllipsize(TextUtils.TruncateAt.END);
        }
        convertView.setAlpha(state == STATE.INCOMPLETE ? INCOMPLETE_ALPHA : 1f);
    }

    /**
     * The state a row is drawn in: its own, where an incomplete step that follows only complete
     * ones is the current one.
     */
    protected STATE getCurrentInfoCellState(int position, InfoCellBO infoCell, STATE currentState) {
        if (currentState == null) {
            currentState = STATE.INCOMPLETE;
        }
        if (currentState == STATE.INCOMPLETE) {
            for (int i = 0; i < position; i++) {
                if (mInfoCells.get(i).getExtraInfo() != STATE.COMPLETE) {
                    return currentState;
                }
            }
            return STATE.CURRENT;
        }
        return currentState;
    }
}
