package ae.gov.telvetro.mdubai.myaccount.dashboard2

import android.app.Activity
import android.text.TextUtils
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * View helpers of the dashboard's tiles.
 */
object DashboardTileUtils {

    private const val TILE_ANIMATION_MS = 250L

    /**
     * Tiles fade in and out as they arrive and leave, and move to their new place when one before
     * them comes or goes.
     */
    @JvmStatic
    fun initRecyclerViewViewAnimation(recyclerView: RecyclerView) {
        val animator = DefaultItemAnimator()
        animator.addDuration = TILE_ANIMATION_MS
        animator.removeDuration = TILE_ANIMATION_MS
        animator.moveDuration = TILE_ANIMATION_MS
        animator.supportsChangeAnimations = false
        recyclerView.itemAnimator = animator
    }

    /**
     * Asks for a text (a reason) in a dialog. The continue button hands the trimmed text to
     * onContinue and is refused while the text is empty; cancel closes the dialog.
     */
    @JvmStatic
    fun showAlertWithEditText(activity: Activity, title: String, hint: String, negativeText: String, positiveText: String, onContinue: (String) -> Unit): AlertDialog {
        val input = EditText(activity)
        input.hint = hint
        val dialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setView(input)
            .setNegativeButton(negativeText, null)
            .setPositiveButton(positiveText, null)
            .create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val text = input.text.toString().trim()
                if (TextUtils.isEmpty(text)) {
                    input.error = hint
                } else {
                    dialog.dismiss()
                    onContinue(text)
                }
            }
        }
        dialog.show()
        return dialog
    }
}
