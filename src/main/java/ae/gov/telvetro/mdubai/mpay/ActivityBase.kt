/*
 * Base activity that runs a custom toolbar and handles messages from fragments. Subclasses call
 * initCustomToolbar after their layout is set; after that, setTitle writes to the custom title
 * view instead of the platform title. Fragments send Message codes to sendMessageToActivity, which
 * maps them to pushing fragments, showing or hiding back and cancel, and setting the title. Pushes
 * go to navigationFragment when one is set; otherwise the fragment is added directly to the shared
 * container.
 */
package ae.gov.telvetro.mdubai.mpay

import ae.gov.telvetro.communication.FragmentCommunicator
import ae.gov.telvetro.communication.FragmentMessages
import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment
import ae.gov.telvetro.fragmentnavigation.UIBaseFragment

import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.ixdemex.mdubai.R

open class ActivityBase : ae.gov.telvetro.mpay.control.ActivityBase(),
    FragmentCommunicator {


    /**
     * Set only by initCustomToolbar; setTitle uses it to choose where the title goes.
     */
    private var isCustomToolbarSet = false

    /**
     * Subclasses assign this; while it is null, pushFragment falls back to addFragment.
     */
    protected var navigationFragment: NavigationBaseFragment? = null
    private var showBackButton = true

    /**
     * Needs a layout with R.id.toolbar already set. The platform title is turned off because the
     * title is drawn in txtToolbarTitle.
     */
    protected fun initCustomToolbar() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.mdubai_bg_primary)
        isCustomToolbarSet = true
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val ab = supportActionBar
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false)
            ab.setHomeButtonEnabled(true)
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setHomeAsUpIndicator(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_arrow_back_blue
                )
            )
        }
    }

    /**
     * The toolbar arrow goes through onBackPressed, so it behaves like the hardware back key.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    fun setCustomToolbarTitle(title: String) {
        findViewById<TextView>(R.id.txtToolbarTitle).text = title
    }

    /**
     * A null title becomes the text "null" because of toString().
     */
    override fun setTitle(title: CharSequence?) {
        if (isCustomToolbarSet) {
            setCustomToolbarTitle(title.toString());
        } else {
            super.setTitle(title)
        }
    }

    fun setCustomToolbarTitleforcancel(title: String) {
        findViewById<TextView>(R.id.txtToolbarCancel).text = title
        findViewById<TextView>(R.id.txtToolbarCancel).setTextColor(
            resources.getColor(
                R.color.material_blue,
                this.getTheme()
            )
        );
    }

    fun showToolbarCancel(showCancelButton: Boolean) {
        // INVISIBLE keeps the view's space in the toolbar. Hiding also clears the listener, so a
        // hidden view cannot start a cancel.
        findViewById<View>(R.id.txtToolbarCancel).visibility = if (showCancelButton) View.VISIBLE else View.INVISIBLE;
        setToolbarCancelClickListener(if (showCancelButton) getCancelClickListener() else null);
    }

    fun setToolbarCancelClickListener(clickListener: View.OnClickListener?) {
        // Does nothing if the layout has no cancel view; a null listener clears the current one.
        findViewById<View>(R.id.txtToolbarCancel)?.let {
            InstrumentationCallbacks.setOnClickListenerCalled(
                it,
                clickListener
            );
        }
    }

    /**
     * A null message or an unknown code throws RuntimeException. PUSH_FRAGMENT needs a
     * UIBaseFragment in obj and SET_TITLE_TEXT needs a String, or the cast fails. Other known
     * codes are ignored.
     */
    override fun sendMessageToActivity(message: Message?) {
        if (message == null) {
            throw RuntimeException("Message cannot be empty")
        }

        val messageByValue = FragmentMessages.getMessageByValue(message.what)
            ?: throw RuntimeException("Unknown Message. Not handled. " + message.what)

        when (messageByValue) {
            FragmentMessages.PUSH_FRAGMENT -> {
                pushFragment(message.obj as UIBaseFragment, true)
            }
            FragmentMessages.SHOW_BACK_BUTTON -> showBackButton(true)
            FragmentMessages.HIDE_BACK_BUTTON -> showBackButton(false)
            FragmentMessages.SHOW_MENU_OPTION -> showToolbarCancel(true)
            FragmentMessages.HIDE_MENU_OPTION -> showToolbarCancel(false)
            FragmentMessages.SET_TITLE_TEXT -> title = message.obj as String
            else -> {
            }
        }
    }
    /**
     * Uses add, not replace, so earlier fragments stay underneath; each call adds a back-stack
     * entry.
     */
    protected fun addFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction();
        // The container id comes from the ae.gov.telvetro library resources, not the app's R.
        fragmentTransaction.add(ae.gov.telvetro.R.id.container,fragment,fragment.tag);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Without a navigation fragment, a null fragment throws at the !!, and animated is not used.
     */
    open fun pushFragment(fragment: UIBaseFragment?, animated: Boolean?) {
        if (navigationFragment != null) {
            navigationFragment?.pushFragment(fragment, animated)
        } else {
            addFragment(fragment!!)
        }
    }

    /**
     * Always returns an empty Message, whatever is asked.
     */
    override fun getDataFromActivity(message: Message?): Message {
        return Message()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clears the state after super has written it, so a recreated activity gets an empty
        // bundle with no fragment or view state.
        outState.clear();
    }

    protected fun showBackButton(show: Boolean) {
        val ab = supportActionBar
        ab?.setHomeButtonEnabled(show)
        ab?.setDisplayHomeAsUpEnabled(show)
        // When back is hidden, a transparent arrow keeps the indicator slot, and the placeholder
        // image is shown instead.
        ab?.setHomeAsUpIndicator(if (show) R.drawable.ic_arrow_back_blue else R.drawable.ic_arrow_back_transparent)
        setTitleAlignment(show)
    }

    private fun setTitleAlignment(show: Boolean) {
        val imgTitleCenter: ImageView? = findViewById(R.id.placeholder_image)
        imgTitleCenter?.let {
            it.visibility = if (show) View.GONE else View.VISIBLE
        }

    }

    protected fun hideActionBar(hide: Boolean) {
        // Throws if no support action bar has been set.
        if (hide) supportActionBar!!.hide() else supportActionBar!!.show()
    }

    /**
     * By default, cancel hides the keyboard and acts like back; subclasses can override this.
     */
    protected open fun getCancelClickListener(): View.OnClickListener {
        return View.OnClickListener {
            hideKeyBoard()
            onBackPressed()
        }
    }
}
