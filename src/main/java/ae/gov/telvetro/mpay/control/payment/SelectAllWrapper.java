/*
 * Holds the state of a select-all label: the TextView, whether it is checked, and an int count in
 * childs, exposed through plain getters and setters with no logic linking the three.
 */
package ae.gov.telvetro.mpay.control.payment;

import android.widget.TextView;

public class SelectAllWrapper {
    private TextView selectAllView;
    private boolean checked;
    private int childs;

    public SelectAllWrapper() {
    }

    /**
     * Stores the three values as given. The no-argument constructor leaves the view null, checked
     * false and childs 0.
     */
    public SelectAllWrapper(TextView selectAllView, boolean checked, int childs) {
        this.selectAllView = selectAllView;
        this.checked = checked;
        this.childs = childs;
    }

    public TextView getSelectAllView() {
        return selectAllView;
    }

    public void setSelectAllView(TextView selectAllView) {
        this.selectAllView = selectAllView;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getChilds() {
        return childs;
    }

    public void setChilds(int childs) {
        this.childs = childs;
    }
}
