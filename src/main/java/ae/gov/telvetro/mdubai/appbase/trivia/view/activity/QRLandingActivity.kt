/*
 * Shows a trivia outcome screen built from intent extras and lets the user scan a QR code.
 * onCreate copies the extras into fields, and initUi chooses the starting image, texts and button
 * label. The scan button's label and visibility are the shared state: the label decides whether a
 * tap scans or finishes, and a hidden button means the scanner is on screen. A scan that matches
 * shows pass or fail and submits the result through TriviaViewModel.
 */
package ae.gov.telvetro.mdubai.appbase.trivia.view.activity

import ae.gov.telvetro.mdubai.appbase.trivia.viewmodel.TriviaViewModel
import ae.gov.belvatro.journeyflow.utils.IQRScanner
import ae.gov.belvatro.journeyflow.utils.QRManager

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.ActivityQrlandingBinding
import com.dlazaro66.qrcodereaderview.QRCodeReaderView

class QRLandingActivity : AppCompatActivity()
{
    /**
     * Replaced with a new QRManager each time the scanner is opened.
     */
    private var qrManager: QRManager? = null
    var onTriviaParticipate=false
    /**
     * Set from the intent. After a matching scan, it chooses between the pass and fail layouts.
     */
    var onTriviaResult = false
    var onTriviaTitle = ""
    var onTriviaMessage=""
    /**
     * Assigned only in submitResult, so reading it before a matching scan throws.
     */
    lateinit var triviaViewModel: TriviaViewModel
    // Inflated lazily: the layout inflater is not available before the activity is attached
    val binding : ActivityQrlandingBinding by lazy { ActivityQrlandingBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Missing extras fall back to false or an empty string.
        onTriviaResult = intent.getBooleanExtra("TriviaResult", false)
        onTriviaTitle = intent.getStringExtra("ResultTitle") ?: ""
        onTriviaMessage = intent.getStringExtra("ResultMessage") ?: ""
        onTriviaParticipate = intent.getBooleanExtra("TriviaParticipate", false)
        initUi()
    }

    /**
     * The success layout is the default and the participate branch overrides it. In that branch
     * the label becomes the scan title, so a tap finishes the activity instead of scanning.
     */
    private fun initUi() {
        binding.imageThumb.setBackgroundResource(R.drawable.ic_thumbs_up)
        binding.imageFirework.setVisibility(View.INVISIBLE)
        binding.titleTextView.text = getString(R.string.ON_SUCCESS_TRIVIA_TITLE)
        binding.buttonScan.text =getString(R.string.ON_SUCCESS_BUTTON_TITLE)

        // An empty or missing title is replaced, but only the participate branch shows it.
        if(onTriviaTitle.count()==0){
            onTriviaTitle=getString(R.string.ON_TRIVIA_PLAY_AGAIN)
        }
        if(onTriviaParticipate)
        {
            binding.imageThumb.setBackgroundResource(R.drawable.ic_waiting)
            binding.imageFirework.setVisibility(View.INVISIBLE)
            binding.titleTextView.text = onTriviaTitle
            binding.detailTextView.text =onTriviaMessage
            binding.buttonScan.text =getString(R.string.ON_SCAN_BUTTON_TITLE)
        }
        binding.buttonScan.setOnClickListener {
            // The label text acts as the mode switch: the scan title finishes the activity with
            // RESULT_OK, and any other label opens the scanner.
            if(binding.buttonScan.text.equals(getString(R.string.ON_SCAN_BUTTON_TITLE))) {
                setResult(RESULT_OK)
                finish()
            }else
                openQrScanner()

        }
    }

    private fun openQrScanner() {
        qrManager= QRManager(this,object : IQRScanner {
                override fun onQrResume() {

                }

                override fun onQrResult(qrResult: String): Boolean {
                    // Only an exact match with this fixed string changes the screen, and any other
                    // content is ignored.
                    if(qrResult.equals("https://qr.example/register?scan=success&id=sample"))
                    {
                        binding.mainViewQr.removeAllViews()
                        binding.mainViewQr.isVisible = false

                        //Submit result
                        if(onTriviaResult)
                            onResultPass()
                        else
                            onResultFail()
                        // The label is then set to the scan title, so the next tap or back press
                        // finishes the activity with RESULT_OK.
                        submitResult(onTriviaResult)
                        binding.buttonScan.text = getString(R.string.ON_SCAN_BUTTON_TITLE)
                        setButtonScanVisibility(View.VISIBLE)
                    }
                    return false
                }

                override fun onQrPause() {
                    hideQrVew()
                    setButtonScanVisibility(View.VISIBLE)
                }

                override fun onQrAddView(qrCodeReaderView: QRCodeReaderView) {
                    // Hiding the button with GONE tells onBackPressed that the scanner is showing.
                    setButtonScanVisibility(View.GONE)
                    binding.mainViewQr.removeAllViews()
                    binding.mainViewQr.isVisible = true
                    binding.mainViewQr.addView(qrCodeReaderView)
                }

        })
    }

    override fun onBackPressed()
    {
        // While the scanner is up, back closes the scanner instead of the activity.
        if (binding.buttonScan.visibility == View.GONE)
        {
            hideQrVew()
            setButtonScanVisibility(View.VISIBLE)
        } else
        {
            // close activity
            handleBackButtonEvent()
        }
    }
    private fun handleBackButtonEvent()
    {
        // The result is RESULT_OK only when the label is the scan title, either after
        // participating or after a matching scan. Otherwise it is RESULT_CANCELED.
        if (binding.buttonScan.text.equals(getString(R.string.ON_SCAN_BUTTON_TITLE)))
        {
            setResult(RESULT_OK)
            finish()
        } else
        {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    private fun setButtonScanVisibility(visibility: Int) {
        binding.buttonScan.visibility = visibility
    }

    private fun onResultPass() {
        binding.imageFirework.setVisibility(View.VISIBLE)
        binding.titleTextView.text = getString(R.string.ON_SCAN_TRIVIA_TITLE)
        binding.detailTextView.text = getString(R.string.ON_SCAN_TRIVIA_MESSAGE)

       binding.imageThumb.setBackgroundResource(R.drawable.ic_tick_mark_sticker)
    }
    private fun onResultFail()  {
        binding.imageFirework.setVisibility(View.INVISIBLE)
        binding.titleTextView.text =getString(R.string.ON_FAIL_TRIVIA_TITLE)
        // The failure text reuses the message passed in the intent.
        binding.detailTextView.text =onTriviaMessage
        binding.imageThumb.setBackgroundResource(R.drawable.ic_thumbs_down)
    }

    private fun hideQrVew() {
        binding.mainViewQr.removeAllViews()
        binding.mainViewQr.visibility = View.GONE
    }

    private fun submitResult(onTriviaResult:Boolean)
    {
        // The provider returns the same activity-scoped view model on each call, and each call
        // adds another logging observer. The response is only logged here.
        triviaViewModel=ViewModelProvider(this).get(TriviaViewModel::class.java)
        triviaViewModel.triviaApiResponse.observe(this){
            Log.d("trivia", it.toString())
        }
        triviaViewModel.submitResult(onTriviaResult)
    }
}
