/*
 * Serves as one dashboard item row, a RelativeLayout holding two text views and an image, which
 * the widgets fill through the getters. The three child views are looked up by id only once
 * inflation finishes. If any id is missing, a RuntimeException stops the inflation. The setters
 * let callers replace those references later.
 */
package ae.gov.telvetro.mdubai.myaccount.dashboard.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

public class WidgetItemView extends RelativeLayout {

    /**
     * These fields stay null until onFinishInflate runs, so a WidgetItemView made in code with the
     * one-argument constructor and never inflated has no child views.
     */
    private TextView itemValue;
    private TextView itemTitle;
    private ImageView itemImageView;

    public WidgetItemView(Context context) {
        super(context);
    }

    public WidgetItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onFinishInflate(){
        super.onFinishInflate();
        // Children from XML exist only once inflation is done, so the lookup must run here, after
        // super.onFinishInflate.
        initUI();
    }

    private void initUI(){
        itemValue=(TextView) findViewById(R.id.itemValue);
        // Fails right away when the layout lacks an id, instead of leaving a null field that would
        // only fail later when a widget uses it.
        if(itemValue==null) throw new RuntimeException("Cannot find itemValue view. Please make sure that id is set correctly to \"itemValue\"");
        itemTitle=(TextView) findViewById(R.id.itemTitle);
        if(itemTitle==null) throw new RuntimeException("Cannot find itemTitle text view. Please make sure that id is set correctly to \"itemTitle\"");
        itemImageView=(ImageView) findViewById(R.id.itemImageView);
        if(itemImageView==null) throw new RuntimeException("Cannot find itemImageView view. Please make sure that id is set correctly to \"itemImageView\"");
    }

    public TextView getItemValue() {
        return itemValue;
    }

    public void setItemValue(TextView itemValue) {
        this.itemValue = itemValue;
    }

    public TextView getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(TextView itemTitle) {
        this.itemTitle = itemTitle;
    }

    public ImageView getItemImageView() {
        return itemImageView;
    }

    public void setItemImageView(ImageView itemImageView) {
        this.itemImageView = itemImageView;
    }
}
