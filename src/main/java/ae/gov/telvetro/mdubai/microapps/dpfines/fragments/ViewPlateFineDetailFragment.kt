/*
 * Shows the details of one traffic fine ticket taken from the fragment arguments and lets the user
 * start a wallet payment for it. onViewCreated reads the arguments and builds the view model with
 * the service provider and this fragment as controller. setUpUI then sets the alert flag,
 * registers the LiveData observers, fills the caption and details, and requests the ticket's radar
 * image, whose result builds the breakdown rows. The pay button sends an initiate request, and a
 * successful wallet response goes to DPFineUtils.doPayment with the ticket number. showAlert is
 * set early in setUpUI and read later by setUpCaption and addAlertView, so that order matters.
 */
package ae.gov.telvetro.mdubai.microapps.dpfines.fragments

import ae.gov.telvetro.mdubai.appbase.VMFactory
import ae.gov.telvetro.mdubai.appbase.maps.MapUtils
import ae.gov.telvetro.mdubai.appbase.ui.body2
import ae.gov.telvetro.mdubai.appbase.ui.body2Semibold
import ae.gov.telvetro.mdubai.appbase.ui.primaryTextColor
import ae.gov.telvetro.mdubai.appbase.ui.secondaryTextColor
import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldHeaderView
import ae.gov.telvetro.mdubai.microapps.bills.v2.BaseBillsFragment
import ae.gov.telvetro.mdubai.microapps.bills.v2.interfaces.BillOptionsController
import ae.gov.telvetro.mdubai.microapps.dpfines.DPConstants
import ae.gov.telvetro.mdubai.microapps.dpfines.interfaces.IRadioText3
import ae.gov.telvetro.mdubai.microapps.dpfines.models.Ticket
import ae.gov.telvetro.mdubai.microapps.dpfines.models.WalletPaymentResponse
import ae.gov.telvetro.mdubai.microapps.dpfines.utils.DPFineUtils
import ae.gov.telvetro.mdubai.microapps.dpfines.viewmodels.ViewPlateDetailViewModel
import ae.gov.telvetro.mdubai.microapps.journey.JourneyId
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider
import ae.gov.telvetro.utils.BitmapUtils
import ae.gov.telvetro.utils.DPFineSetupDialog
import ae.gov.telvetro.utils.ImagePreviewDialog
import ae.gov.telvetro.utils.ImagePreviewDialogInfo
import ae.gov.telvetro.utils.ImageType
import ae.gov.telvetro.utils.LocalizationUtility
import ae.gov.telvetro.utils.model.Status
import ae.gov.belvatro.journeyflow.business.JourneyConfig
import ae.gov.belvatro.journeyflow.utils.StyleMapperFactory

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.DpViewPlateFineDetailVcBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ViewPlateFineDetailFragment : BaseBillsFragment(), BillOptionsController {

    lateinit var headerView: DNFormFieldHeaderView
    private lateinit var binding: DpViewPlateFineDetailVcBinding
    private lateinit var viewModel: ViewPlateDetailViewModel
    lateinit var ticket: Ticket
    /**
     * True when the fine cannot be paid here, either because the ticket says so or because the
     * plate is not from DXB; it hides the pay button and shows the alert box.
     */
    private var showAlert: Boolean = false
    /**
     * Stays -1 when the arguments carry no inquiry id, and is then sent as the string "-1" in the
     * payment params.
     */
    private var inquiryLogId = -1
    private lateinit var sp: ServiceProvider


    override fun getLayoutId(): Int {
        return R.layout.dp_view_plate_fine_detail_vc
    }

    override fun onEnablePayment(bills: List<*>, sum: Float, allSelected: Boolean) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the child view with id layoutPlateFineDetailView rather than to the fragment
        // root, and throws at once if the layout lacks that view.
        binding =
            DataBindingUtil.bind(view.findViewById(R.id.layoutPlateFineDetailView))
                ?: throw RuntimeException("Layout R.layout.dp_view_plate_fine_detail_vc doesn't have view named layoutPlateFineDetailView")
        val activity = activity ?: return

        // Must run before the view model is built, since sp is passed to its constructor; if
        // CURRENT_SP or TICKET is missing from the arguments, the later reads of sp or ticket
        // throw UninitializedPropertyAccessException.
        readParameters()

        viewModel = ViewModelProvider(
            this,
            VMFactory(ViewPlateDetailViewModel(activity.application, sp, this))
        ).get(ViewPlateDetailViewModel::class.java)
        title = getString(R.string.traffic_fines)
        setUpUI()
    }

    private fun startObserving() {
        // The loader follows the view model's loading flag; the safe calls mean that no observer
        // is attached when a LiveData is null.
        viewModel.isLoading?.observe(viewLifecycleOwner, Observer { loading ->
            if (loading) showLoader() else hideLoader()

        })

        viewModel.errorObservable?.observe(viewLifecycleOwner, Observer { error ->
            handleError(error.sdgResponseError, error.message, false)
        })

        // Payment errors get their own failure alert, separate from the general error handler
        // above.
        viewModel.getPaymentError()?.observe(viewLifecycleOwner, Observer { errorModel ->
            DPFineUtils.showPaymentFailureAlert(
                activity,
                view,
                errorModel.sdgResponseError
            )
        })

        viewModel.getWalletPaymentResponse().observe(viewLifecycleOwner) {
            // Only SUCCESS starts the payment screen, passing the ticket number as a string and
            // the response data cast to WalletPaymentResponse. Every other status is ignored by
            // this observer.
            when (it.status) {
                Status.SUCCESS -> {
                    DPFineUtils.doPayment(
                        requireActivity(),
                        "${ticket.ticketNo}",
                        it.data as WalletPaymentResponse?
                    )
                }
                else -> {
                }
            }
        }

        // The breakdown rows are built in response to the radar image result, whose data is cast
        // to a Base64 string or null.
        viewModel.getRadarImageResponse().observe(viewLifecycleOwner) {
            setFineBreakdown(it.data as String?)
        }

    }

    private fun setUpUI() {
        // The description is first set to the non-payable text with the beneficiary name. A plate
        // from outside DXB then overwrites it with the non-Dubai text. A null plateFrom counts as
        // DXB.
        showAlert = ticket.isFineNonePayable()
        binding.layoutAlert.textViewDesc.text =
            getString(R.string.none_payable_fine_desc, ticket.beneficiary)
        if ((ticket.plateFrom ?: "DXB").let {
                it != "DXB"
            })
        {
            binding.layoutAlert.textViewDesc.text = getString(R.string.none_dubai_fine_detail)
            showAlert = true
        }


        // Observers are registered before getTicketRadarImage is called below.
        startObserving()
        setUpCaption()
        // A local header view that shadows the headerView field, which is never assigned here.
        val headerView = DNFormFieldHeaderView(activity)
        headerView.setHeaderSubtitleStyle(getString(R.string.fine_details).toUpperCase(), 0, false)
        headerView.hideValueView()
        binding.layoutHeaderContainer.addView(headerView.view)
        setFineDetails()
        addAlertView()
        // Button text is the localized "pay" word, a space, then the ticket caption formatted with
        // sPriceWithDecimalFormat.
        binding.llPaymentButton.button.text = getString(R.string.pay) + " " + ticket.getCaption(
            requireActivity(), sPriceWithDecimalFormat
        )
        binding.llPaymentButton.button.setOnClickListener {
            initPayment()
        }

        // No radar image request is made when ticketId is null.
        ticket.ticketId?.let {
            viewModel.getTicketRadarImage(it)
        }
    }

    private fun initPayment() {
        var params = HashMap<String, String>()
        params[DPConstants.INQUIRY_LOG_ID] = "$inquiryLogId"
        params[DPConstants.FILE_NO] = "${ticket.ticketId}"
        params[DPConstants.FINE_TOTAL_AMOUNT] = "${ticket.ticketTotalFine}"
        params[DPConstants.IS_DETAIL_SCREEN] = "true"
        params[DPConstants.BENEFICIARY_ID] = "${ticket.beneficiaryID}"
        // Expects ticketDate as day/month/year with slashes; the third part is sent as
        // TICKET_YEAR. A null date, or one with fewer than three parts, throws here.
        val dateList = ticket.ticketDate?.split("/")
        params[DPConstants.TICKET_YEAR] = "${dateList!![2]}"
        params[DPConstants.TICKET_NO] = "${ticket.ticketNo}"
        // The request body wraps the params with the DP_FINES entity id, the INITIATE operation
        // and the current locale.
        val body = HashMap<String, Any>()
        body[DPConstants.ENTITY] = JourneyId.DP_FINES.value
        body[DPConstants.OPERATION] = DPConstants.INITIATE
        body[DPConstants.LANG] = LocalizationUtility.getLocale()
        body[DPConstants.PARAMS] = params
        // In testing mode a setup dialog first lets the user pick a JourneyConfig, and the request
        // goes to its baseURL plus subURL. Otherwise the view model's default endpoint is used.
        if (!DPConstants.isTesting())
            viewModel.initWalletPayment(body)
        else {

            DPFineSetupDialog(context) {
                val config = it.obj as JourneyConfig
                val baseURL = config.baseURL + config.subURL
                viewModel.initWalletPayment(baseURL, body)
                true
            }.show()
        }

    }

    private fun setUpCaption() {
        binding.llTexts.textViewDetail.visibility = View.GONE
        val caption = if (!ticket.isFineNonePayable())
            getString(R.string.payable_fines)

        else
            getString(R.string.non_payable_fines)
        // The payment container shows only for a DXB (or null) plate with no alert. Since
        // showAlert already covers non-payable tickets and non-DXB plates, the button appears only
        // for payable Dubai fines.
        if ((ticket.plateFrom ?: "DXB") == "DXB" && !showAlert) {
            binding.llPaymentButton.paymentBtnContainer.visibility = View.VISIBLE

        } else {
            binding.llPaymentButton.paymentBtnContainer.visibility = View.GONE

        }
        binding.llTexts.textViewCaption.text = caption
        // The title uses the IRadioText3 form of getCaption that takes only a context, unlike the
        // price-formatted caption on the pay button.
        binding.llTexts.textViewTitle.text = (ticket as IRadioText3).getCaption(requireActivity())
        binding.llTexts.textViewTitle.body2Semibold()

    }

    private fun setFineBreakdown(radarImage: String?) {
        // spacing_4x is the gap between rows. The first row has only a bottom gap, and later rows
        // pad above and below.
        val margin = resources.getDimension(ae.gov.telvetro.R.dimen.spacing_4x).toInt()
        val fineIdView = DNFormFieldHeaderView(activity)
        fineIdView.setTitle(getString(R.string.fine_id))
        fineIdView.setValue("${ticket.ticketId}")
        fineIdView.setPadding(0, 0, 0, margin)
        fineIdView.setTitleAppearance(R.style.DN_TextAppearance_Body2)
        fineIdView.setTitleColor(R.color.text_primary)
        fineIdView.setValueAppearance(R.style.DN_TextAppearance_Body2)
        fineIdView.setValueColor(R.color.text_secondary)
        val dateView = DNFormFieldHeaderView(activity)
        dateView.setPadding(0, margin, 0, margin)
        dateView.setTitle(getString(R.string.date_n_time))
        dateView.setTitleAppearance(R.style.DN_TextAppearance_Body2)
        dateView.setTitleColor(R.color.text_primary)
        // kk is the 1–24 hour field, so a time of 14:30 parses as afternoon and prints as "02:30
        // PM". A day of 05 prints as 5, followed by the short English month name and the year.
        val inputDateFormat = SimpleDateFormat("dd/MM/yyyy kk:mm", Locale.ENGLISH)
        val outputDateFormat = SimpleDateFormat("d MMM yyyy", Locale.ENGLISH)
        val outputTimeFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        // ticketDate and ticketTime are joined with a space to match the input pattern. The
        // non-null assertion makes a null result from parse throw.
        val date: Date =
            inputDateFormat.parse("${ticket.ticketDate} ${ticket.ticketTime}")!!
        dateView.setValue("${outputDateFormat.format(date)} ${outputTimeFormat.format(date)}")
        dateView.setValueAppearance(R.style.DN_TextAppearance_Body2)

        dateView.setValueColor(R.color.text_secondary)


        val locationView = DNFormFieldHeaderView(activity)
        // Bottom padding is dropped when no radar image will be added below, so the last row has
        // no trailing gap.
        locationView.setPadding(0, margin, 0, if (radarImage.isNullOrEmpty()) 0 else margin)
        locationView.setTitle(getString(R.string.location))
        locationView.setTitleAppearance(R.style.DN_TextAppearance_Body2)
        locationView.setTitleColor(R.color.text_primary)
        locationView.setValueAppearance(R.style.DN_TextAppearance_Body2)
        locationView.setValueColor(R.color.text_secondary)
        locationView.value = ticket.location
        // When a latitude is present, the plain location text is replaced by a "view map" link
        // with a pin icon, and tapping it opens maps with the location name and coordinates.
        if (!ticket.latitude.isNullOrEmpty()) {
            locationView.value = getString(R.string.view_map)
            val mapIcon =
                ContextCompat.getDrawable(requireActivity(), R.drawable.ic_map_pointer)
            val size = resources.getDimension(ae.gov.telvetro.R.dimen.twentyFiveSP).toInt()
            mapIcon?.setBounds(0, 0, size, size)
            val arabic = LocalizationUtility.isArabic()
            // The absolute left/right drawable slots are used, so the side is chosen by hand: left
            // for Arabic, right otherwise.
            locationView.valueView.setCompoundDrawables(
                if (arabic) mapIcon else null,
                null,
                if (arabic) null else mapIcon,
                null
            )
            locationView.setValueClickListener {
                MapUtils.openGoogleMapsWithLocation(
                    activity,
                    ticket.location,
                    ticket.latitude,
                    ticket.longitude
                )

            }
        }

        binding.llFineBreakdown.addView(fineIdView.view)
        binding.llFineBreakdown.addView(dateView.view)
        binding.llFineBreakdown.addView(locationView.view)
        // The image row is appended after the location row, and only when the string is non-empty.
        setRadarImage(radarImage)

    }

    private fun setRadarImage(radarImage: String?) {
        if (!radarImage.isNullOrEmpty()) {

            val radarImageView = DNFormFieldHeaderView(activity)
            val margin = resources.getDimension(ae.gov.telvetro.R.dimen.spacing_4x).toInt()
            radarImageView.setPadding(0, margin, 0, 0)
            radarImageView.setTitle(getString(R.string.image))
            radarImageView.setTitleAppearance(R.style.DN_TextAppearance_Body2)
            radarImageView.setTitleColor(R.color.text_primary)
            // The Base64 string is decoded once; the same bitmap backs both the small inline
            // drawable and the full preview dialog.
            val bitmap = BitmapUtils.convertBase64IntoBitmap(radarImage)
            val drawable: Drawable?
            var baseWidth = resources.getDimension(ae.gov.telvetro.R.dimen.fiftysp).toDouble() //any target width you want
            var baseHeight = resources.getDimension(ae.gov.telvetro.R.dimen.twentyFiveSP).toDouble() //any target height you want
            drawable = BitmapDrawable(requireContext().resources, bitmap)

            // The drawable is scaled to a fixed width while keeping its aspect ratio. For example,
            // if fiftysp resolved to 100 px, a 400×200 image gets height 100×200/400 = 50. A
            // portrait 200×400 image uses the twentyFiveSP width, e.g. 50 px, giving height 100.
            // Square images become baseWidth on both sides.
            if (drawable.intrinsicWidth == drawable.intrinsicHeight) {
                baseHeight = baseWidth
            } else if (drawable.intrinsicWidth > drawable.intrinsicHeight) {
                baseHeight =
                    (baseWidth * (drawable.intrinsicHeight.toDouble() / drawable.intrinsicWidth.toDouble()))

            } else if (drawable.intrinsicHeight > drawable.intrinsicWidth) {
                // portrait images use the narrower width
                baseWidth = resources.getDimension(ae.gov.telvetro.R.dimen.twentyFiveSP).toDouble()
                baseHeight =
                    baseWidth * (drawable.intrinsicHeight.toDouble() / drawable.intrinsicWidth.toDouble())
            }
            drawable.setBounds(
                0, 0, baseWidth.toInt(),
                baseHeight.toInt()
            )
            val imageView =
                radarImageView.valueView
            // The relative end slot follows layout direction, so the thumbnail sits at the
            // trailing edge in both languages, unlike the map icon above.
            imageView.setCompoundDrawablesRelative(null, null, drawable, null)
            // The whole row, not just the thumbnail, opens the preview.
            radarImageView.view.setOnClickListener {
                openImageDialog(bitmap)
            }
            binding.llFineBreakdown.addView(radarImageView.view)
        }

    }

    private fun openImageDialog(bitmap: Bitmap) {

        val d =
            ImagePreviewDialog(
                requireActivity(),
                ImagePreviewDialogInfo(ImageType.BITMAP, bitmap)
            )
        // The dialog gets only a negative "cancel" button, which dismisses it.
        d.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel)) { dialog, _ ->
            dialog.dismiss()
        }

        d.show()
    }

    /**
     * Returns a drawable for the listed beneficiary ids. Ids 6 and 8 give the same drawable, and
     * any other id or null gives null.
     */
    private fun getDeptLogo(bId: Int?): Int? {
        return when (bId) {
            1 -> R.drawable.ic_police_dxb
            3 -> R.drawable.ic_police_auh
            4 -> R.drawable.ic_police_shj
            5 -> R.drawable.ic_police_ajm
            6 -> R.drawable.ic_police_umm
            7 -> R.drawable.ic_police_rak
            8 -> R.drawable.ic_police_umm
            else -> null
        }
    }

    private fun setFineDetails() {
        // With a logo, the image shows and the caption is hidden. Without one, the image is hidden
        // and the caption shows the beneficiary name instead.
        val logo = getDeptLogo(ticket.beneficiaryID)
        if (logo != null) binding.imageView.setImageResource(logo)
        if (logo == null) {
            binding.imageView.visibility = View.GONE
            binding.fineDetailTexts.textViewCaption.text = ticket.beneficiary
        }
        binding.fineDetailTexts.textViewCaption.visibility = if (logo == null) View.VISIBLE else View.GONE
        binding.fineDetailTexts.textViewTitle.text = getString(R.string.fine_details)
        binding.fineDetailTexts.textViewTitle.body2()
        binding.fineDetailTexts.textViewTitle.primaryTextColor()
        binding.fineDetailTexts.textViewDetail.text = ticket.ticketViolation
        binding.fineDetailTexts.textViewDetail.body2()
        binding.fineDetailTexts.textViewDetail.secondaryTextColor()
    }


    private fun addAlertView() {
        if (showAlert) {
            binding.layoutAlert.llAlert.visibility = View.VISIBLE
            // The alert box stays in its layout default state when showAlert is false; otherwise
            // it is shown with the primary border from StyleMapperFactory.
            binding.layoutAlert.llAlert.background = StyleMapperFactory.getInstane().getBorderPrimary(requireActivity())
        }
    }

    private fun readParameters() {
        // Each value is read only if its key is present, so missing keys leave the lateinit fields
        // unset and inquiryLogId at -1.
        if (arguments != null) {
            if (requireArguments().containsKey(DPConstants.CURRENT_SP)) {
                sp = requireArguments().get(DPConstants.CURRENT_SP) as ServiceProvider
            }
            if (requireArguments().containsKey(DPConstants.TICKET))
                ticket = requireArguments().get(DPConstants.TICKET) as Ticket
            if (requireArguments().containsKey(DPConstants.INQUIRY_ID))
                inquiryLogId = requireArguments().getInt(DPConstants.INQUIRY_ID)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result is passed on to the target fragment first, and then this screen is closed
        // with a back press before the superclass call.
        targetFragment?.onActivityResult(requestCode, resultCode, data)
        activity?.onBackPressed()
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Gives the bill controller the host activity, or null when the fragment is detached.
     */
    override fun getActivityContext(): FragmentActivity? {
        return activity
    }
}
