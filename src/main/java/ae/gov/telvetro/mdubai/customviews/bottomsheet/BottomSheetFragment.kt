/*
 * Shows BottomSheetAction rows, with an optional title, in a Material bottom-sheet dialog.
 * newInstance packs the title, rows and listener into arguments; onViewCreated reads them back,
 * sets up the title, divider, adapter and touch listener, and forwards the first tap to the
 * listener before dismissing. On API 26 and above the dialog window gets a layered background with
 * a white second layer.
 */
package ae.gov.telvetro.mdubai.customviews.bottomsheet

import ae.gov.telvetro.mdubai.appbase.ui.DividerItemDecoration
import ae.gov.belvatro.journeyflow.customviews.popupui.RecyclerItemClickListener
import ae.gov.belvatro.journeyflow.databinding.LayoutBottomSheetBinding

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil

import com.ixdemex.mdubai.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Bound in onViewCreated from the already inflated root, so it must not be read before that.
     */
    private lateinit var binding: LayoutBottomSheetBinding
    var title: String? = null
    /**
     * Defaults to an empty list. newInstance always puts ITEMS, so this is replaced by that
     * argument, even when it is null.
     */
    var items: ArrayList<BottomSheetAction>? = ArrayList()
    var onClick: RecyclerItemClickListener.OnItemClickListener? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)!!
        arguments?.let { arg ->
            if (arg.containsKey(TITLE)) {
                title = arg.getSerializable(TITLE) as String
            }
            if (arg.containsKey(ITEMS)) {
                items = arg.getSerializable(ITEMS) as ArrayList<BottomSheetAction>?
            }
            if (arg.containsKey(ONCLICK)) {
                onClick = arg.getSerializable(ONCLICK) as RecyclerItemClickListener.OnItemClickListener?
            }
        }
        title?.let {
            binding.textTitle.text = title
            binding.textTitle.visibility = View.VISIBLE
        }
        // A null list skips the divider, adapter and click listener, so only the title can show.
        items?.let {
            binding.recyclerView.addItemDecoration(DividerItemDecoration(activity))
            binding.recyclerView.adapter = BottomSheetAdapter(it)
            binding.recyclerView.addOnItemTouchListener(
                RecyclerItemClickListener(
                    context,
                    object : RecyclerItemClickListener.OnItemClickListener {
                        override fun onItemClick(view: View, position: Int) {
                            // Only the first tap reaches the caller's listener; any later tap
                            // before the dialog closes just calls dismiss again.
                            if (!isClicked) {
                                isClicked = true
                                onClick?.onItemClick(view, position)
                            }
                            dismiss()
                        }
                    })
            )
        }
    }

    /**
     * Set on the first row tap and never reset here, so one fragment instance forwards at most one
     * click.
     */
    var isClicked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle has to run here, before onCreateDialog builds the dialog, for the style to
        // apply.
        setStyle(STYLE_NORMAL, R.style.Journey_BottomSheet_TopRound)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        // The helper is annotated for API 26, so older versions keep the default window
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setWhiteNavigationBar(bottomSheetDialog)
        }
        return bottomSheetDialog
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun setWhiteNavigationBar(dialog: Dialog) {
        val window = dialog.window
        if (window != null) {
            val metrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(metrics)
            val dimDrawable = GradientDrawable()
            val navigationBarDrawable = GradientDrawable()
            navigationBarDrawable.shape = GradientDrawable.RECTANGLE

            navigationBarDrawable.setColor(Color.WHITE)
            val layers = arrayOf<Drawable>(dimDrawable, navigationBarDrawable)
            val windowBackground = LayerDrawable(layers)
            // Pushes the white layer down by the full display height: on a 1920-pixel-tall display
            // it starts at y=1920, so it can only appear in window area below that height.
            windowBackground.setLayerInsetTop(1, metrics.heightPixels)

            window.setBackgroundDrawable(windowBackground)
        }
    }


    companion object {
        val TITLE = "TITLE"
        val ITEMS = "ITEMS"
        val ONCLICK = "ONCLICK"


        fun newInstance(
            items: ArrayList<BottomSheetAction>?,
            onClickListener: RecyclerItemClickListener.OnItemClickListener?,
            title: String? = null
        ): BottomSheetFragment {
            val fragment = BottomSheetFragment()
            val bundle = Bundle()
            title?.let {
                bundle.putSerializable(TITLE, it)
            }
            // ITEMS and ONCLICK are put even when null, so onViewCreated always finds those keys
            // and takes their values, null included.
            bundle.putSerializable(ITEMS, items)

            bundle.putSerializable(ONCLICK, onClickListener)
            fragment.arguments = bundle
            return fragment
        }
    }
}
