/*
 * Shows a bottom-sheet summary of a selected plot, filled from the fragment arguments, and reports
 * the user's choice to an ILandSelector passed in those same arguments. When the view is created,
 * the fragment reads the callback and the plot, plot area and area strings. Any missing string is
 * shown as a dash. The submit button calls onConfirm and then dismisses the sheet, while
 * cancelling the sheet calls onDismiss instead.
 */
package ae.gov.belvatro.journeyflow.component.map_dm

import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.component.map_dm.interfaces.ILandSelector

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LandSelectionBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Set only in onViewCreated when arguments exist; otherwise it stays null and the safe calls
     * below do nothing.
     */
    private var landSelector: ILandSelector? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_land_selection_dm, container, false)
    }

    /**
     * Runs only when the sheet is cancelled, not after dismiss() from the submit button, so
     * onDismiss and onConfirm are never both triggered by one close.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        landSelector?.onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            val callback = it.getSerializable("CALLBACK")
            // Precondition: the CALLBACK argument must hold an ILandSelector, because this cast
            // throws if it holds anything else or is absent.
            landSelector = callback as ILandSelector

            view.findViewById<TextView>(R.id.textViewPlotValue).text = it.getString("plotNo") ?: "-"
            view.findViewById<TextView>(R.id.textViewPlotAreaValue).text = it.getString("plotArea") ?: "-"
            view.findViewById<TextView>(R.id.textViewAreaValue).text = it.getString("area") ?: "-"
        }

        view.findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            // The selector is notified before dismiss() so the callback runs while the sheet is
            // still attached.
            landSelector?.onConfirm()
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The navigation-bar step runs only on API 27 (O_MR1) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setWhiteNavigationBar(dialog)
        }
        return dialog
    }

    override fun getTheme(): Int {
        return R.style.Theme_NoWiredStrapInNavigationBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Journey_BottomSheet_TopRound)
    }

    private fun setWhiteNavigationBar(dialog: Dialog) {
        dialog.window
    }
}
