/*
 * Binds one widget's settings to a reusable list row, either as an on/off switch or as a plain row
 * with an arrow. fillValues fills the title, the image and the switch state from the
 * WidgetSettingModel. It then installs a listener that writes each toggle back into that same
 * model and raises the update flags the settings screen reads. An optional
 * ListViewItemSwitchCheckedChanged is told the new state. fillValues must run for each binding,
 * because the row view may still hold another item's state.
 */
package ae.gov.telvetro.mdubai.myaccount.dashboard.settings.controllers;

import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.ListViewItemSwitchCheckedChanged;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.ServiceReminder;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.WidgetSettingModel;
import ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.detailview.ListItem;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

public class WidgetItem implements ListItem {

    private WidgetSettingModel mWidgetSettingModel;
    /**
     * Optional callback; when it is null, toggles still update the model but nobody is notified.
     */
    private ListViewItemSwitchCheckedChanged switchCheckedChanged;
    /**
     * Picks the row style: true shows the switch, false hides it and shows a trailing arrow
     * instead.
     */
    private boolean showSwitch;
    private Context mContext;

    /**
     * Defaults to the arrow style with no switch.
     */
    public WidgetItem(Context context, WidgetSettingModel mWidgetSettingModel) {
        this.mWidgetSettingModel = mWidgetSettingModel;
        mContext = context;
        showSwitch = false;
    }

    public WidgetItem(Context context, WidgetSettingModel mWidgetSettingModel, boolean showSwitch) {
        this.mWidgetSettingModel = mWidgetSettingModel;
        mContext = context;
        this.showSwitch = showSwitch;
    }

    @Override
    public void fillValues(View view) {
        final Switch switch_view = (Switch) view.findViewById(R.id.switch_view);
        // The old listener is removed first because a reused view may still carry the listener of
        // a previous item. Without this, the setChecked call below would fire that listener and
        // change the wrong model.
        switch_view.setOnCheckedChangeListener(null);
        TextView tvTitle = (TextView) view.findViewById(R.id.textViewTitle);

        if (showSwitch) {
            switch_view.setVisibility(View.VISIBLE);
            switch_view.setChecked(mWidgetSettingModel.isEnabled());
            // Removes the arrow that a previous arrow-style binding of this reused view may have
            // left on the title.
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            switch_view.setVisibility(View.GONE);
            // The relative variant puts the arrow on the end side, so it flips to the left in
            // right-to-left layouts.
            tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
        }

        ImageView img = (ImageView) view.findViewById(R.id.imageView);
        img.setVisibility(View.VISIBLE);
        tvTitle.setText(LocalizationUtility.getLocalizableObject(mWidgetSettingModel, "name"));
        // The model stores the image as a drawable resource name; getIdentifier turns it into a
        // resource id and returns 0 when no drawable of that name exists in the app package.
        int id = mContext.getResources().getIdentifier(mWidgetSettingModel.getImage(), "drawable", mContext.getPackageName());
        // Setting null when the lookup fails clears any image left by an earlier binding of this
        // view.
        img.setImageDrawable(id != 0 ? mContext.getResources().getDrawable(id) : null);

        TextView tvSubtitle = (TextView) view.findViewById(R.id.textViewSubtitle);
        tvSubtitle.setVisibility(View.GONE);

        // The listener reads switchCheckedChanged when the toggle happens, so a callback set after
        // binding is still used.
        switch_view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // A widget with reminders records the change on every reminder; a widget without
                // them records it on itself. Either way the flag takes the new checked value, so
                // switching off sets it to false.
                if (mWidgetSettingModel.getReminders() != null) {
                    for (ServiceReminder reminder : mWidgetSettingModel.getReminders()) {
                        reminder.setIsUpdated(b);
                    }
                } else {
                    mWidgetSettingModel.setIsUpdated(b);
                }

                // The listener only gets the new boolean; it is not told which item changed.
                mWidgetSettingModel.setEnabled(b);
                if (switchCheckedChanged != null)
                    switchCheckedChanged.onListViewItemSwitchCheckedChanged(b);
            }
        });

    }


    @Override
    public boolean isSection() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.default_cell;
    }

    public WidgetSettingModel getWidgetSettingModel() {
        return mWidgetSettingModel;
    }

    public void setSwitchCheckedChanged(ListViewItemSwitchCheckedChanged switchCheckedChanged) {
        this.switchCheckedChanged = switchCheckedChanged;
    }
}
