package ae.gov.telvetro.mdubai.myaccount.dashboard.settings;

/**
 * Told when the user turns a settings row's switch on or off.
 */
public interface ListViewItemSwitchCheckedChanged {

    void onListViewItemSwitchCheckedChanged(boolean isChecked);
}
