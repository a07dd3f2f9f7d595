/*
 * Wires the tab activity's bars into its fields when a binding is built, and undoes that in
 * unbind. The binding keeps the activity and the profile picture view so that unbind can clear
 * both the fields and the click listener. The one-argument constructor searches the window's decor
 * view, so it has to run after the activity's content is set. Otherwise the required views are not
 * found.
 */
package ae.gov.telvetro.mdubai;

import ae.gov.telvetro.mdubai.customviews.happiness.HappinessMeterView;
import ae.gov.telvetro.utils.CircleImageView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixdemex.mdubai.R;

/**
 * Binds the tab activity's bars to its fields, and the profile picture's click to
 * profilePictureClicked. A missing id throws at bind time, and the message names the field.
 */
public class MDubaiTabActivity_ViewBinding implements Unbinder {
    private MDubaiTabActivity target;

    private View imgUserView;

    @UiThread
    public MDubaiTabActivity_ViewBinding(MDubaiTabActivity target) {
        // The decor view covers the whole window, so the toolbar and the bottom bar are both found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MDubaiTabActivity_ViewBinding(final MDubaiTabActivity target, View source) {
        this.target = target;

        View view;
        // Only the happiness meter may be missing from the layout. In that case the field is left
        // null, and users of it have to check for that.
        target.happinessMeterView = Utils.findOptionalViewAsType(source, R.id.happinessMeterView, "field 'happinessMeterView'", HappinessMeterView.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", LinearLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.txtToolbarTitle, "field 'titleTextView'", TextView.class);
        target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
        // One lookup serves both the field and the click, so the message for a missing imgUser
        // names both.
        view = Utils.findRequiredView(source, R.id.imgUser, "field 'profileImageView' and method 'profilePictureClicked'");
        target.profileImageView = Utils.castView(view, R.id.imgUser, "field 'profileImageView'", CircleImageView.class);
        // Kept here so that unbind can still reach the view after the activity's field is cleared.
        imgUserView = view;
        // The debouncing listener lets a rapid second tap through only after the first has been
        // handled, so a double tap calls profilePictureClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.profilePictureClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MDubaiTabActivity target = this.target;
        // A null target marks a binding that was already unbound, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.happinessMeterView = null;
        target.appBar = null;
        target.mToolbar = null;
        target.titleTextView = null;
        target.navigation = null;
        target.profileImageView = null;

        // Removing the listener drops the anonymous class's hold on the activity.
        imgUserView.setOnClickListener(null);
        imgUserView = null;
    }
}
