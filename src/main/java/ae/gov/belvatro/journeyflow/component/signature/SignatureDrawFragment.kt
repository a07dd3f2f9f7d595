/*
 * Lets the user draw a signature, tick a consent box and hand the result back to a
 * SignatureViewCallback. onViewCreated binds the layout and calls initUI. initUI reads any earlier
 * Base64 image and the box label from the arguments, redraws that image and ties the confirm
 * button to the checkbox. The single menu item clears the canvas. Confirming sends an empty string
 * for a blank canvas, or else the canvas as Base64, and then pops the fragment.
 */
package ae.gov.belvatro.journeyflow.component.signature

import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.databinding.SignatureDrawViewBinding
import ae.gov.belvatro.journeyflow.fragments.JourneyBaseFragment
import ae.gov.belvatro.journeyflow.utils.Constants

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

class SignatureDrawFragment : JourneyBaseFragment() {

    lateinit var binding: SignatureDrawViewBinding

    private var listener: SignatureViewCallback? = null
    private var menuItem: MenuItem? = null
    /**
     * Both stay empty when no arguments are given, which is treated as a new signature.
     */
    var base64ImageString: String = ""
    var checkBoxString: String = ""

    override fun getLayoutId(): Int {
        return R.layout.signature_draw_view
    }

    override fun onResume() {
        super.onResume()
        setTitle(getString(R.string.title_signature))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        binding = DataBindingUtil.bind<SignatureDrawViewBinding>(view.findViewById(R.id.mainView))!!
        initUI()
    }
    /**
     * Clearing first leaves only the inflated items. The icon is removed so the item shows the
     * clearText title as text.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.menu_refresh, menu)
        menuItem = menu.findItem(R.id.text)
        if (menuItem != null) {
            menuItem?.setIcon(null) // Remove icon
        }
        menuItem?.title = getString(R.string.clearText)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.text) {
            // Clearing the canvas leaves the checkbox and button state as they are.
            binding.signatureView.clearCanvas()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun initUI() {
        if (arguments != null) {
            // A missing key gives an empty string.
            base64ImageString = requireArguments().getString(Constants.SIGNATURE_BASE64, "")
            checkBoxString = requireArguments().getString(Constants.SIGNATURE_BOX_MARK, "")
        }

        if (base64ImageString.isNotEmpty()) {
            // Drawing the earlier image is put off for 50 ms on the main looper instead of being
            // done inline. The box starts checked, so the user can confirm again at once.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.signatureView.drawBase64Image(base64ImageString)
            }, 50)
            setButtonStatus(true)
        } else {
            setButtonStatus(false)
        }
        // Calling isChecked inside setButtonStatus with the same value does not fire this listener
        // again, because CompoundButton only reports real changes.
        binding.checkBox.setOnCheckedChangeListener { compoundButton: CompoundButton?, b: Boolean ->
            setButtonStatus(b)
        }
        binding.textViewBtnTitle.setOnClickListener { view: View? ->
            if (binding.signatureView.isClearCanvas) {
                // A blank canvas is reported as an empty string, which the component treats as
                // unsigned.
                listener?.onSignatureUpdated("")
            } else {
                listener?.onSignatureUpdated(
                    binding.signatureView.signatureAsBase64
                )
            }
            // The fragment pops even if setListener was never called. In that case the result is
            // dropped.
            navigationFragment.popFragment()
        }
        binding.txtViewTitle.text = checkBoxString

    }

    fun setListener(listener: SignatureViewCallback?) {
        this.listener = listener
    }

    /**
     * Keeps the checkbox and the confirm button in step: checked enables the primary style,
     * unchecked disables it.
     */
    private fun setButtonStatus(isCheck: Boolean) {
        if (isCheck) {
            binding.textViewBtnTitle.isEnabled = true
            binding.textViewBtnTitle.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.button_primary_background
            )
            binding.checkBox.isChecked = true
        } else {
            binding.checkBox.isChecked = false
            binding.textViewBtnTitle.isEnabled = false
            binding.textViewBtnTitle.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.button_primary_disabled
            )
        }
    }


}
