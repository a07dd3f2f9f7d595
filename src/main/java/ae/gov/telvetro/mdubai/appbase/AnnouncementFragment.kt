/*
 * Shows one announcement banner in a fragment, filling its text and image from the given
 * Announcement and opening the linked service or journey when the banner is tapped. onViewCreated
 * binds the view, setup fills the views and wires the clicks, and updateLayout waits for the first
 * layout pass to adjust paddings once line counts are known. The close button hands this banner's
 * index back through onCloseClick, so the owner decides what closing does. A tap looks up a
 * Service by service ID first and journey ID second, then either pushes a dynamic journey screen
 * with the announcement's params or passes the service to ServicesManager.
 */
package ae.gov.telvetro.mdubai.appbase

import ae.gov.telvetro.communication.FragmentMessages
import ae.gov.telvetro.mdubai.MDubaiTabActivity
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAccessLayer
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Announcement
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager
import ae.gov.telvetro.mdubai.microapps.journey.dynamicui.DynamicUIVC
import ae.gov.telvetro.utils.Enum
import ae.gov.telvetro.utils.LocalizationUtility
import ae.gov.belvatro.journeyflow.model.JourneyRequest

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.AnnouncementBinding
import com.google.android.material.shape.CornerFamily
import com.google.gson.Gson

import java.util.HashMap

/**
 * In this fragment, index is only passed back through onCloseClick.
 */
class AnnouncementFragment(private val announcement: Announcement, val index: Int, val onCloseClick: (Int) -> Unit) :
    MDubaiBaseFragment() {
    lateinit var binding: AnnouncementBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the rootView child rather than the fragment's root view; the !! throws if that
        // view has no binding.
        binding = DataBindingUtil.bind<AnnouncementBinding>(view.findViewById(R.id.rootView))!!
        // setup runs first so the texts are already set when updateLayout reads line counts after
        // layout.
        setup()
        updateLayout()
    }

    private fun updateLayout() {
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        view?.let {
            // Line counts are only valid after layout, so the adjustments run inside a one-shot
            // global layout listener.
            it.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first, so later layout passes, including those
                    // caused by the setPadding calls below, do not run the adjustments again.
                    view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    binding.bSubtitle?.let {

                        val lineCount = binding.bSubtitle.lineCount
                        var paddingTop = binding.bTitle.paddingTop

                        context?.resources?.let { res ->
                            if (lineCount == 1) {
                                paddingTop =
                                    res.getDimensionPixelSize(R.dimen.banner_text_top_padding_one_line)
                            }
                            // Setting padding for image title TextView
                            binding.bTitle.setPadding(
                                binding.bTitle.paddingLeft,
                                paddingTop,
                                binding.bTitle.paddingRight,
                                binding.bTitle.paddingBottom,
                            )

                            // paddingTop is reset to title's own top padding, so a one-line title
                            // keeps it, while a title of two or more lines gets
                            // banner_below_text_top_padding.
                            paddingTop = binding.title.paddingTop
                            val titleLineCount = binding.title.lineCount

                            // Setting padding for service title TextView
                            if (titleLineCount > 1) {
                                paddingTop = res.getDimensionPixelSize(R.dimen.banner_below_text_top_padding)


                            }

                            binding.title.setPadding(
                                binding.bTitle.paddingLeft,
                                paddingTop,
                                binding.bTitle.paddingRight,
                                binding.bTitle.paddingBottom,
                            )

                            // actionTitle gets the same top padding chosen for title, which keeps
                            // the two aligned.
                            binding.actionTitle.setPadding(
                                binding.actionTitle.paddingLeft,
                                paddingTop,
                                binding.actionTitle.paddingRight,
                                binding.actionTitle.paddingBottom,
                            )


                            // Setting font size for action title in Arabic
                            if (LocalizationUtility.isArabic()) {

                                // getDimension returns pixels, hence COMPLEX_UNIT_PX rather than
                                // an sp unit.
                                binding.actionTitle.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX, res.getDimension(
                                        R.dimen.sixteen_sp
                                    )
                                )
                            }
                        }
                    }
                }
            })
        }

    }

    private fun setup() {

        val radius = resources.getDimension(R.dimen.default_corner_radius)

        binding.bTitle?.let {
            it.text = announcement.bTitle
        }

        binding.bSubtitle.text = announcement.bSubTitle
        binding.title.text = announcement.title
        binding.subTitle.text = announcement.subTitle
        binding.actionTitle?.let {
            it.text = announcement.actionTitle
        }

        // The cast throws if the host is not an MDubaiTabActivity; the click handlers need it to
        // push fragments.
        val activity = activity as MDubaiTabActivity
        binding?.imageViewClose?.setOnClickListener {
            onCloseClick(index)
        }

        binding?.bannerImageView?.let {
            // The banner image, action title, title and subtitle all open the same target.
            it.setOnClickListener() {
                showServiceOrJourney(announcement.serviceID, announcement.journeyID, activity)
            }
        }

        binding?.actionTitle?.let {
            it.setOnClickListener() {
                showServiceOrJourney(announcement.serviceID, announcement.journeyID, activity)
            }
        }

        binding?.title?.let {
            it.setOnClickListener() {
                showServiceOrJourney(announcement.serviceID, announcement.journeyID, activity)
            }
        }
        binding?.subTitle?.let {
            it.setOnClickListener() {
                showServiceOrJourney(announcement.serviceID, announcement.journeyID, activity)
            }
        }


        binding.bannerImageView?.let {
            it.shapeAppearanceModel =
                it.shapeAppearanceModel.toBuilder().setAllCorners(CornerFamily.ROUNDED, radius)
                .build()
        }

        context?.let { c ->
            binding.bannerImageView?.let {
                // Glide scales the image with fitCenter, and the rounded corners come from the
                // shape model set just above.
                Glide.with(c).applyDefaultRequestOptions(RequestOptions.fitCenterTransform())
                    .load(announcement.bImage).into(it)
            }
        }


    }

    /**
     * -1 means "no ID". If both IDs are set, serviceId wins and journeyID is ignored. Only the
     * journey lookup is wrapped in try, so an exception there leaves service null.
     */
    private fun showServiceOrJourney(serviceId: Int = -1, journeyID: Int = -1, activity: MDubaiTabActivity) {

        var service: Service? = null
        val dbAccessLayer = ServicesAccessLayer()

        if (serviceId != -1) {
            service = dbAccessLayer.getServiceWithID(serviceId)
        } else if (journeyID != -1) {
            service = try {
                dbAccessLayer.getServiceWithJourneyID(journeyID)
            } catch (e: Exception) {
                null
            }
        }
        // When no service is found, the tap does nothing.
        service?.let { s ->// Available in App
            if (announcement.params != null) {
                val tracking = announcement.announcementID
                // params is turned into text with toString and parsed as JSON into a map, so its
                // toString must yield a JSON object.
                val hashMap =  Gson().fromJson(announcement.params.toString(), HashMap<String, Any?>()::class.java)
                val journeyRequest = JourneyRequest()
                journeyRequest.params = hashMap as HashMap<String, Any?>
                journeyRequest.sequence = announcement.sequence
                activity.pushFragment(
                    DynamicUIVC.newInstance(
                        s.serviceID,
                        null,
                        journeyRequest,
                        s.nameEN.toString(),
                        Enum.SERVICE_TYPE.SERVICE_ID_EVENTS.value
                    ),
                    true
                )
                // After the push, the activity is asked to clear the title text and hide the
                // profile picture.
                sendMessageToActivity(FragmentMessages.SET_TITLE_TEXT,"")
                sendMessageToActivity(FragmentMessages.HIDE_PROFILE_PIC)
            } else {
                // Without params, the service opens through ServicesManager, with the literal
                // "banner" as the third argument.
                ServicesManager.showControllerForService(s, activity, "banner")
            }

        }
    }

    /**
     * This layout must contain the rootView that onViewCreated binds.
     */
    override fun getLayoutId(): Int = R.layout.announcement
}
