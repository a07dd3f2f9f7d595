/*
 * Shows a PopUpDetails, passed in its arguments, as a bottom sheet in one of two forms, chosen by
 * presentationType. The BottomSheet form is a tappable list of actions. The Notification form is a
 * card with an icon, title, detail, caption and up to two buttons. newInstance stores the details
 * under ACTION_DETAILS, and onViewCreated binds the view, reads them back and hands them to
 * initAndAssignViews. isClicked records that a click handler ran, so onDismiss only calls the
 * caller's onDismiss callback when the sheet closes without a handled click. onCreate applies the
 * style, and onCreateDialog paints the navigation bar area white on API 26 and above.
 */
package ae.gov.belvatro.journeyflow.customviews.popupui

import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.databinding.LayoutBottomSheetBinding
import ae.gov.belvatro.journeyflow.utils.UIUtils

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PopupUIBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var binding: LayoutBottomSheetBinding
    var items: ArrayList<PopupUIAction> = ArrayList()

    /**
     * Saved by initAndAssignViews so that onDismiss can reach the caller's callback. It stays null
     * when the arguments hold no details.
     */
    private var action: PopUpDetails? = null

    /**
     * Set by every handled click. It blocks a second list tap from calling onItemClick and makes
     * onDismiss skip the caller's dismiss callback.
     */
    private var isClicked: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_bottom_sheet, container, false)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is inflated plainly in onCreateView and bound here. The !! requires
        // layout_bottom_sheet to be a data-binding layout.
        binding = DataBindingUtil.bind<LayoutBottomSheetBinding>(view)!!

        arguments?.let {

            // With no ACTION_DETAILS key or a null parcel, nothing is wired and the views keep
            // their layout defaults.
            if (it.containsKey(ACTION_DETAILS)) {
                val action = it.getParcelable<PopUpDetails>(ACTION_DETAILS)
                action?.let { action ->
                    initAndAssignViews(action)
                }
            }

        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Button and row clicks set isClicked before they call dismiss(), so a dismiss they cause
        // does not reach the caller's onDismiss.
        if (!isClicked) {
            action?.onDismiss?.invoke(dialog)
        }
        super.onDismiss(dialog)
    }

    private fun initAndAssignViews(action: PopUpDetails) {
        this.action = action
        if (action.presentationType == ComponentMessageType.BottomSheet ) {
            val actions = action.actions
            // In BottomSheet mode, null or empty actions change nothing, and the layout's default
            // visibility applies.
            if(!actions.isNullOrEmpty()){
                binding.mainContainer.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                binding.recyclerView.adapter = PopupUIAdapter(actions)
                // Taps arrive through a touch listener on the list rather than on the row views.
                // The first tap calls onClick with its position, so tapping the third row passes
                // 2, and every tap dismisses the sheet.
                binding.recyclerView.addOnItemTouchListener(RecyclerItemClickListener(context, RecyclerItemClickListener.OnItemClickListener { view, position ->
                    if (!isClicked) {
                        isClicked = true
                        action.onClick?.onItemClick(view, position)
                    }
                    dismiss()
                }))
            }


        }else  if (action.presentationType == ComponentMessageType.Notification) {
            binding.recyclerView.visibility  = View.GONE
            binding.mainContainer.visibility = View.VISIBLE
            // Icon
            if (action.icon != null && action.icon!= -1 ) {
                binding.imageView.setImageResource(action.icon!!)
            }

            // When popupIcon is present the image view is made visible. When only icon is set,
            // visibility stays as the layout defines it.
            action.popupIcon?.let {
                binding.imageView.visibility = View.VISIBLE
                UIUtils.setIcon(
                    binding.mainContainer.context,
                    it.icon,
                    it.iconWidth,
                    it.iconHeight,
                    binding.imageView,
                    it.iconUrl,
                    it.shapeType,
                    it.needsTint,
                    it.base64,
                    it.tintColor
                )
            }

            binding.textViewTitle.visibility = View.GONE;
            if (action.title != null) {
                binding.textViewTitle.visibility = View.VISIBLE;
                binding.textViewTitle.text = action.title
            }

            if (action.detail != null) {
                binding.textViewDetail.text = action.detail
            }

            if (action.posBtnText != null) {
                binding.button.text = action.posBtnText
            }

            if (!TextUtils.isEmpty(action.caption)) {
                binding.textViewCaption.visibility = View.VISIBLE;
                binding.textViewCaption.text = action.caption
            }

            // This is checked after caption, so when both are set the spannable is what shows.
            if (action.captionSpannable!= null) {
                binding.textViewCaption.text = action.captionSpannable
                binding.textViewCaption.visibility = View.VISIBLE;
            }

            // Listeners receive the fragment's root view, not the clicked button
            binding.button.setOnClickListener {
                if(action.posBntClick != null){
                    action.posBntClick?.onClick(view)

                }
                if(action.onClick != null){
                    action.onClick?.onItemClick(view,-1)
                }
                isClicked = true
                dismiss()
            }

            // The first action configures the main button and the second configures buttonCancel.
            // Two actions show both buttons. One action hides buttonCancel. An empty list also
            // hides the main button unless posBtnText has text. When actions is null, none of this
            // runs and both buttons keep their layout visibility.
            action.actions?.let { array ->

                if (array.size > 0) {
                    setAction(action, binding.button, array[0])
                } else {
                    if(TextUtils.isEmpty(action.posBtnText)){
                        binding.button.visibility = View.GONE;
                    }

                }

                if (array.size > 1) {
                    binding.buttonCancel.visibility = View.VISIBLE;
                    setAction(action, binding.buttonCancel, array[1])
                } else {
                    binding.buttonCancel.visibility = View.GONE;
                }

            }
        }
    }


    fun onDismiss(onDismissListener: DialogInterface.OnDismissListener){
    }


    /**
     * Always copies the action's text to the view. When popupUIAction.action is null it stops
     * there, so no spannable, appearance, color or click handler is applied.
     */
    fun setAction(action: PopUpDetails, textView: TextView, popupUIAction: PopupUIAction) {

        textView.text = popupUIAction.text

        if (popupUIAction.action == null) {
            return
        }

        popupUIAction.titleSpannable?.let {
            textView.text = it
            // Writes the spannable's plain text back into the action. The click handler below puts
            // that text into the view tag.
            popupUIAction.text= it.toString()


        }

        popupUIAction.titleTextAppearance?.let {
            UIUtils.setTextAppearance(binding.mainContainer.context, it, textView)

        }

        popupUIAction.textColor?.let {
            textView.setTextColor(it)
        }

        // On click the view is tagged with the action text and isClicked is set. The action's own
        // actionClickListener runs if present, otherwise the details' onClick, each with position
        // -1. The sheet is then dismissed.
        InstrumentationCallbacks.setOnClickListenerCalled(textView, View.OnClickListener { view ->
            view.tag = popupUIAction.text
            isClicked = true

            if(popupUIAction.actionClickListener != null){
                popupUIAction.actionClickListener?.onItemClick(view,-1)
            }else{
                if(action.onClick != null){
                    action.onClick?.onItemClick(view,-1)
                }
            }
            dismiss()

        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog from it.
        setStyle(DialogFragment.STYLE_NORMAL,R.style.Journey_BottomSheet_TopRound)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Below API 26 the dialog keeps its default window background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setWhiteNavigationBar(dialog)
        }
        return dialog
    }

    @RequiresApi(Build.VERSION_CODES.O)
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
            // The white layer is inset from the top by the full display height reported by
            // getMetrics. Only the strip below that height, where the navigation bar sits, is
            // painted white, and the empty first layer covers the rest.
            windowBackground.setLayerInsetTop(
                1,
                metrics.heightPixels
            )
            window.setBackgroundDrawable(windowBackground)
        }
    }

    companion object {
        /**
         * The details travel in the fragment arguments, so they are read back in onViewCreated,
         * and PopUpDetails must be Parcelable.
         */
        fun newInstance(actionDetails: PopUpDetails): PopupUIBottomSheetFragment {
            val fragment = PopupUIBottomSheetFragment()
            val args = Bundle()
            args.putParcelable(ACTION_DETAILS, actionDetails)
            fragment.arguments = args
            return fragment
        }

        const val ACTION_DETAILS  ="ACTION_DETAILS"
    }

}
