/*
 * Edits a business card. It reads the current card from a shared view model, copies each contact
 * category into its own mutable list with its own RecyclerView adapter, and builds a new card from
 * the header fields and those lists when the menu's done item is tapped. Adapters call back
 * through AdapterCallback to remove rows or to pick a custom type label. Header taps open the
 * gallery, and the chosen image is scaled, compressed and uploaded, with the returned id stored on
 * the held card. The save result comes back through a LiveData observer that messages the activity
 * and then pops the screen or shows an alert, and onViewCreated must build the adapters before
 * initUI attaches them.
 */
package ae.gov.telvetro.mdubai.microapps.businesscard

import ae.gov.telvetro.communication.FragmentMessages
import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment
import ae.gov.telvetro.mdubai.appbase.dialogs.fitnesschallenge.models.Country
import ae.gov.telvetro.mdubai.appbase.userdata.ImageUploadHandler
import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView
import ae.gov.telvetro.mdubai.microapps.businesscard.adapter.BusinessCardAddressEditAdapter
import ae.gov.telvetro.mdubai.microapps.businesscard.adapter.BusinessCardEditAdapter
import ae.gov.telvetro.mdubai.microapps.businesscard.listener.AdapterCallback
import ae.gov.telvetro.mdubai.microapps.businesscard.model.AddressModel
import ae.gov.telvetro.mdubai.microapps.businesscard.model.BusinessCardModel
import ae.gov.telvetro.mdubai.microapps.businesscard.model.ValuesModel
import ae.gov.telvetro.mdubai.microapps.businesscard.viewmodel.BusinessCardViewModel
import ae.gov.telvetro.utils.DeviceActivityIntents
import ae.gov.telvetro.utils.Enum
import ae.gov.telvetro.utils.ExifUtils
import ae.gov.telvetro.utils.UserProfilePicUtils
import ae.gov.telvetro.utils.listener.GenericClickListener
import ae.gov.belvatro.journeyflow.utils.UIUtils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.BcEditFieldTitleLayoutBinding
import com.ixdemex.mdubai.databinding.BcEditHeaderLayoutBinding
import com.ixdemex.mdubai.databinding.FragmentBusinessCardEditBinding

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream

/**
 * Fragment screen that implements AdapterCallback, so the row adapters can call removeField and
 * addCustomType on it.
 */
class BusinessCardEditVC : MDubaiBaseFragment(), AdapterCallback {

    override fun getLayoutId(): Int {
        return R.layout.fragment_business_card_edit
    }

    /**
     * Taken from navigationFragment's store rather than this fragment's, so the card loaded before
     * this screen and the save result pass through the same instance, which outlives this
     * fragment.
     */
    private lateinit var viewModel: BusinessCardViewModel

    /**
     * The six lists are handed to the adapters as their data. addField and removeField change
     * these lists and then notify the matching adapter, and getBusinessCardDetail filters them
     * when saving.
     */
    private lateinit var phoneList: ArrayList<ValuesModel>
    private lateinit var emailList: ArrayList<ValuesModel>
    private lateinit var addressList: ArrayList<AddressModel>
    private lateinit var webAddressList: ArrayList<ValuesModel>
    private lateinit var socialProfileList: ArrayList<ValuesModel>
    private lateinit var messengerAccountList: ArrayList<ValuesModel>

    /**
     * The card as loaded from the view model. Its id decides between edit and create, and finished
     * image uploads write new image ids into it, which getBusinessCardDetail copies into the saved
     * card.
     */
    private var businessCardModel: BusinessCardModel?=null

    private lateinit var phoneAdapter: BusinessCardEditAdapter
    private lateinit var emailAdapter: BusinessCardEditAdapter
    private lateinit var addressAdapter: BusinessCardAddressEditAdapter
    private lateinit var webAddressAdapter: BusinessCardEditAdapter
    private lateinit var socialProfileAdapter: BusinessCardEditAdapter
    private lateinit var messengerAccountAdapter: BusinessCardEditAdapter

    /**
     * Set once in onViewCreated. It selects ACCOUNT_UPDATED or ACCOUNT_SUBSCRIBED when the save
     * result arrives.
     */
    private var isEditing = false

    private var binding: FragmentBusinessCardEditBinding? = null
    /**
     * Starts empty and is replaced when the country LiveData emits.
     */
    private var countryList: List<Country> = ArrayList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(navigationFragment as ViewModelStoreOwner).get(BusinessCardViewModel::class.java)
        configureObservable()
        // The view model must already hold a card when this screen opens, because the cast fails
        // on a null value.
        businessCardModel = viewModel.mutableBusinessCardModel.value as BusinessCardModel
        isEditing = businessCardModel?.id != null

        // Only requests the list; the result arrives through the country observer registered in
        // configureObservable.
        viewModel.getCountryList()

        binding = DataBindingUtil.bind(view.findViewById(R.id.bc_edit_root_layout))
        setHasOptionsMenu(true)
        setTitle(getString(R.string.business_card_title))
        // loadBusinessCard creates every adapter, so it has to run before initUI, which reads
        // those lateinit fields and would throw if they were unset.
        loadBusinessCard(businessCardModel as BusinessCardModel)
        initUI(binding)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_text, menu)
        val menuTitle = menu.findItem(ae.gov.telvetro.R.id.text)
        if (menuTitle != null) {
            menuTitle.setTitle(R.string.done)
        }
    }

    /**
     * The done item validates and builds the card. A null result means the first name was blank,
     * the error is already shown on the field and nothing is sent. The click counts as handled in
     * both cases.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ae.gov.telvetro.R.id.text) {
            val contactInfo = getBusinessCardDetail(binding!!.bcEditHeader)
            if (contactInfo != null) {
                showLoader()
                viewModel.saveBusinessCardInfo(activity, contactInfo)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop when the fragment's view is
     * destroyed.
     */
    private fun configureObservable() {
        viewModel.getMutableCountryList().observe(viewLifecycleOwner,  { list ->
            countryList = list as ArrayList<Country>
            addressAdapter.setCountryList(countryList as ArrayList<Country>)
        })

        // Save result: the loader is hidden for every emission, and a null model does nothing
        // more.
        viewModel.businessCardUserDataModel.observe(viewLifecycleOwner) { model ->
            hideLoader()
            if (model != null) {
                hideLoader()
                // The activity is messaged for any non-null result, before success or failure is
                // checked.
                sendMessageToActivity(
                    if (isEditing) FragmentMessages.ACCOUNT_UPDATED else FragmentMessages.ACCOUNT_SUBSCRIBED,
                    Enum.SERVICE_TYPE.SERVICE_ID_BUSINESS_CARD
                )
                // Success shows a toast and leaves the screen. A result that is not marked updated
                // but has a failureModel shows its message in an alert. A result with neither only
                // sends the activity message above.
                if (model.isDataUpdated == true) {
                    Toast.makeText(context, getString(R.string.data_saved_successfully), Toast.LENGTH_SHORT).show()
                    navigationFragment.popFragment()
                } else if (model.failureModel != null) {
                    UIUtils.showAlertDialog(
                        activity,
                        R.string.lbl_alert,
                        model.failureModel?.getErrorMessage(context),
                        R.string.lbl_ok,
                        null
                    )
                }
            }
        }
    }

    /**
     * Copies the card into the editor. The four header texts become empty strings when null. Each
     * category becomes a new ArrayList, so adding or removing rows changes this screen's list and
     * not the card's own list, although the element objects are shared.
     */
    private fun loadBusinessCard(businessCardModel: BusinessCardModel) {
        binding?.let {
            it.bcEditHeader.bcEditFirstName?.text = Editable.Factory.getInstance().newEditable(businessCardModel.firstName ?: "")
            it.bcEditHeader.bcEditLastName?.text = Editable.Factory.getInstance().newEditable(businessCardModel.lastName ?: "")
            it.bcEditHeader.bcEditTitleText?.text = Editable.Factory.getInstance().newEditable(businessCardModel.title ?: "")
            it.bcEditHeader.bcEditOrganizationText?.text = Editable.Factory.getInstance().newEditable(businessCardModel.organization ?: "")

            phoneList = ArrayList<ValuesModel>(businessCardModel.phoneValues ?: emptyList())
            // Each adapter gets this fragment as callback, its category constant and the card's
            // custom type labels for that category.
            phoneAdapter = BusinessCardEditAdapter(this, phoneList, PHONE,businessCardModel.getCustomTypeList(PHONE))

            emailList = ArrayList<ValuesModel>(businessCardModel.emailValues ?: emptyList())
            emailAdapter = BusinessCardEditAdapter(this, emailList, EMAIL,businessCardModel.getCustomTypeList(EMAIL))

            addressList = ArrayList<AddressModel>(businessCardModel.addressValues ?: emptyList())
            // At this point countryList may still be the initial empty list; the country observer
            // supplies the loaded list later.
            addressAdapter = BusinessCardAddressEditAdapter(this, addressList, ADDRESS, businessCardModel.getCustomTypeList(ADDRESS),countryList as ArrayList<Country>)

            webAddressList = ArrayList<ValuesModel>(businessCardModel.webAddressValues ?: emptyList())
            webAddressAdapter = BusinessCardEditAdapter(this, webAddressList, WEB_ADDRESS, businessCardModel.getCustomTypeList(WEB_ADDRESS))

            socialProfileList = ArrayList<ValuesModel>(businessCardModel.socialProfileValues ?: emptyList())
            socialProfileAdapter = BusinessCardEditAdapter(this, socialProfileList, SOCIAL_PROFILE, businessCardModel.getCustomTypeList(SOCIAL_PROFILE))

            messengerAccountList = ArrayList<ValuesModel>(businessCardModel.messengerAccountValues ?: emptyList())
            messengerAccountAdapter = BusinessCardEditAdapter(this, messengerAccountList, MESSENGER_ACCOUNT, businessCardModel.getCustomTypeList(MESSENGER_ACCOUNT))


            // The profile image loads after a 200 ms delay into editProfilePic, with
            // ic_user_default as placeholder.
            if (businessCardModel.userImageId != null) {
                Handler().postDelayed({
                    UserProfilePicUtils.loadAndDisplayImage(
                        context,
                        businessCardModel.userImageId,
                        it.bcEditHeader.editProfilePic,
                        null,
                        false,
                        R.drawable.ic_user_default
                    )
                }, 200)

            }

            // When a logo id exists, both image views are cleared right away and the logo loads
            // after 1000 ms. Example with both ids set: both views are blank at once, the profile
            // picture loads at about 200 ms, and the logo at about 1000 ms.
            if (businessCardModel.logoImageId != null) {
                it.bcEditHeader.editLogoPic.setImageBitmap(null)
                it.bcEditHeader.editProfilePic.setImageBitmap(null)
                Handler().postDelayed({
                    UserProfilePicUtils.loadAndDisplayImage(
                        context,
                        businessCardModel.logoImageId,
                        null,
                        it.bcEditHeader.editLogoPic,
                        false,
                        R.drawable.ic_logo_placeholder
                    )
                }, 1000)
            }

        }

    }

    /**
     * Builds a fresh model instead of changing the held one. The first name must be non-blank
     * after trimming, but the stored text is not trimmed. Example: "  " gives an error and null,
     * while first "Jo" and an empty last name give name "Jo ".
     */
    private fun getBusinessCardDetail(view: BcEditHeaderLayoutBinding): BusinessCardModel? {
        if (TextUtils.isEmpty(view.bcEditFirstName.text.toString().trim())) {
            view.bcEditFirstName.error = getString(R.string.err_first_name_req)
            return null
        } else {
            val businessCard = BusinessCardModel()
            businessCard.id = businessCardModel?.id
            businessCard.firstName = view.bcEditFirstName.text.toString()
            businessCard.lastName = view.bcEditLastName.text.toString()
            businessCard.title = view.bcEditTitleText.text.toString()
            businessCard.organization = view.bcEditOrganizationText.text.toString()
            businessCard.name = businessCard.firstName + " " + businessCard.lastName

            // Entries left blank are dropped before saving
            if (phoneList.isNotEmpty()) {
                businessCard.phoneValues = ArrayList(phoneList.filter { it.value.isNullOrEmpty().not() })
            }
            if (emailList.isNotEmpty()) {
                businessCard.emailValues = ArrayList(emailList.filter { it.value.isNullOrEmpty().not() })
            }
            if (addressList.isNotEmpty()) {
                // Addresses are kept or dropped by their street alone; the other address parts are
                // not checked.
                businessCard.addressValues = ArrayList(addressList.filter { it.street.isNullOrEmpty().not() })
            }
            if (webAddressList.isNotEmpty()) {
                businessCard.webAddressValues = ArrayList(webAddressList.filter { it.value.isNullOrEmpty().not() })
            }
            if (socialProfileList.isNotEmpty()) {
                businessCard.socialProfileValues = ArrayList(socialProfileList.filter { it.value.isNullOrEmpty().not() })
            }

            if (messengerAccountList.isNotEmpty()) {
                businessCard.messengerAccountValues = ArrayList(messengerAccountList.filter { it.value.isNullOrEmpty().not() })
            }
            // Image ids and custom types come from the held model, so ids set by uploads that
            // finished before Done are included.
            businessCard.userImageId = businessCardModel?.userImageId
            businessCard.logoImageId = businessCardModel?.logoImageId
            businessCard.customTypeValues = businessCardModel?.customTypeValues


            return businessCard
        }
    }

    /**
     * Sets up one field per category and then the two header image taps; with a null binding
     * nothing is set up.
     */
    fun initUI(binding: FragmentBusinessCardEditBinding?) {
        if (binding != null) {
            initField(binding.phoneField, getString(R.string.lbl_phone), PHONE, context, phoneAdapter,null)
            initField(binding.emailField, getString(R.string.lble_email), EMAIL, context, emailAdapter,null)
            initField(binding.addressField, getString(R.string.lbl_address), ADDRESS, context,null,addressAdapter)
            initField(binding.webAddressField, getString(R.string.lbl_web_address), WEB_ADDRESS, context, webAddressAdapter,null)
            initField(binding.socialProfileField, getString(R.string.lbl_social_profile), SOCIAL_PROFILE, context, socialProfileAdapter,null)
            initField(binding.messangerAccountField, getString(R.string.lbl_messanger_account), MESSENGER_ACCOUNT, context, messengerAccountAdapter,null)
            initUserImageView(binding.bcEditHeader.layoutProfilePic)
            initBusinessLogoImageView(binding.bcEditHeader.layoutLogoPic)
        }
    }

    /**
     * Sets the section title, makes a tap on the whole section add an empty row of that category,
     * and gives the list a vertical LinearLayoutManager. Only the address section uses the address
     * adapter.
     */
    private fun initField(
        view: BcEditFieldTitleLayoutBinding,
        text: String,
        fieldType: Int,
        context: Context?,
        adapter: BusinessCardEditAdapter?,
        addressAdapter: BusinessCardAddressEditAdapter?
    ) {
        view.fieldTitleText.text = text
        view.root.setOnClickListener { addField(fieldType) }
        val linearLayoutManager = LinearLayoutManager(context)
        view.fieldRecyclerView.layoutManager = linearLayoutManager
        if (fieldType != ADDRESS) {
            view.fieldRecyclerView.adapter = adapter
        } else {
            view.fieldRecyclerView.adapter = addressAdapter
        }
    }

    /**
     * The request code tells onActivityResult whether the picked image is the user picture or the
     * logo.
     */
    private fun initUserImageView(view: View) {
        view.setOnClickListener {
            DeviceActivityIntents.openGallery(activity, RESULT_LOAD_USER_IMAGE)
        }
    }

    /**
     * Same as initUserImageView but tagged with RESULT_LOAD_LOGO_IMAGE.
     */
    private fun initBusinessLogoImageView(view: View) {
        view.setOnClickListener {
            DeviceActivityIntents.openGallery(activity, RESULT_LOAD_LOGO_IMAGE)
        }
    }

    /**
     * Appends one empty entry to the category's list and refreshes its whole adapter. An unknown
     * field value matches no branch and adds nothing.
     */
    private fun addField(field: Int) {
        when (field) {
            PHONE -> {
                addFieldAndUpdateRecyclerView(phoneList, phoneAdapter,null,null,null,PHONE)
            }
            EMAIL -> {
                addFieldAndUpdateRecyclerView(emailList, emailAdapter,null,null,null,EMAIL)
            }
            ADDRESS -> {
                addFieldAndUpdateRecyclerView(null, null, addressList, addressAdapter,countryList, ADDRESS)
            }
            WEB_ADDRESS -> {
                addFieldAndUpdateRecyclerView(webAddressList, webAddressAdapter,null,null,null,WEB_ADDRESS)
            }
            SOCIAL_PROFILE -> {
                addFieldAndUpdateRecyclerView(socialProfileList, socialProfileAdapter,null,null,null,SOCIAL_PROFILE)
            }
            MESSENGER_ACCOUNT -> {
                addFieldAndUpdateRecyclerView(messengerAccountList, messengerAccountAdapter,null,null,null, MESSENGER_ACCOUNT)
            }
        }
    }

    /**
     * Called by the adapters with the row position and category. The position must lie within the
     * category's list, otherwise removeAt throws.
     */
    override fun removeField(position: Int, field: Int) {
        when (field) {
            PHONE -> {
                removeFieldAndUpdateRecyclerView(phoneList, position, phoneAdapter)
            }
            EMAIL -> {
                removeFieldAndUpdateRecyclerView(emailList, position, emailAdapter)
            }
            ADDRESS -> {
                // Address rows are removed inline with the same steps as
                // removeFieldAndUpdateRecyclerView, because that helper only takes ValuesModel
                // lists.
                addressList.removeAt(position)
                addressAdapter.notifyItemRemoved(position)
                addressAdapter.notifyItemRangeChanged(position, addressAdapter.itemCount)
            }
            WEB_ADDRESS -> {
                removeFieldAndUpdateRecyclerView(webAddressList, position, webAddressAdapter)
            }
            SOCIAL_PROFILE -> {
                removeFieldAndUpdateRecyclerView(socialProfileList, position, socialProfileAdapter)
            }
            MESSENGER_ACCOUNT -> {
                removeFieldAndUpdateRecyclerView(messengerAccountList, position, messengerAccountAdapter)
            }
        }
    }

    /**
     * Branches on field: non-address categories get a new ValuesModel, and addresses get a new
     * AddressModel. In both cases the whole adapter is redrawn with notifyDataSetChanged.
     */
    private fun addFieldAndUpdateRecyclerView(list: ArrayList<ValuesModel>?, adapter: BusinessCardEditAdapter?, addressList: ArrayList<AddressModel>?, addressAdapter: BusinessCardAddressEditAdapter?, countryList: List<Country>?, field: Int) {
        if (field != ADDRESS) {
            list?.add(ValuesModel())
            adapter?.notifyDataSetChanged()
        } else {
            val item = AddressModel()
            addressList?.add(item)
            addressAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Removes the row, then marks the rows from that position to the adapter's count after removal
     * as changed. This rebinds the later rows, so they see their shifted positions when they call
     * back.
     */
    private fun removeFieldAndUpdateRecyclerView(list: ArrayList<ValuesModel>, position: Int, adapter: BusinessCardEditAdapter) {
        list.removeAt(position)
        adapter.notifyItemRemoved(position)
        adapter.notifyItemRangeChanged(position, adapter.itemCount)
    }

    /**
     * Acts only on RESULT_OK with a data URI. The size limit is 10 * 1024 * 1024 / 2 = 5,242,880
     * bytes, read through a File built from the URI path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        val selectedImage = if (resultCode == Activity.RESULT_OK) intent?.data else null
        selectedImage?.let {file->
            // Images larger than 5 MB are rejected
            if (File(file.path.toString()).length() > (10 * 1024 * 1024)/2) {
                MDubaiAlertView.showAlertWithMessage(activity, "Large Image")
                return
            } else {
                var bitmap: Bitmap
                try {
                    // The image is uploaded and shown right away, before the upload finishes.
                    // Decode or other errors are only printed, and the views and model stay
                    // unchanged.
                    bitmap = ExifUtils.decodeSampledBitmap(activity, file)
                    if (requestCode == RESULT_LOAD_USER_IMAGE) {
                        saveImage(bitmap, true, RESULT_LOAD_USER_IMAGE)
                        binding?.let {
                            it.bcEditHeader.editProfilePic?.setImageBitmap(bitmap)
                        }
                    } else if (requestCode == RESULT_LOAD_LOGO_IMAGE) {
                        saveImage(bitmap, true, RESULT_LOAD_LOGO_IMAGE)
                        binding?.let {
                            it.bcEditHeader.editLogoPic?.setImageBitmap(bitmap)
                        }
                    } else {
                        // Other request codes are not this screen's.
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Shows the loader, scales the image, encodes it as JPEG at quality 100 and uploads it. With
     * imageProfile true, which both callers pass, each side is capped at 100 separately without
     * keeping the aspect ratio. Example: 800x600 becomes 100x100, and 80x300 becomes 80x100. It
     * returns the encoded bytes.
     */
    private fun saveImage(image: Bitmap, imageProfile: Boolean, type: Int): ByteArray {
        showLoader()
        val options = BitmapFactory.Options()
        options.inSampleSize = 2
        val baos = ByteArrayOutputStream()

        var imageWidth = image.width
        var imageHeight = image.height
        if (imageProfile) {
            if (imageHeight > 100)
                imageHeight = 100
            if (imageWidth > 100)
                imageWidth = 100
        }

        val scaled = Bitmap.createScaledBitmap(image, imageWidth, imageHeight, false)
        scaled.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val byteArrayInputStream: InputStream = ByteArrayInputStream(baos.toByteArray())

        val userDataBusiness = UserDataBusiness(activity)

        userDataBusiness.saveImage(activity, byteArrayInputStream, object : ImageUploadHandler() {
            // On success the new id goes into the held model: the user image for
            // RESULT_LOAD_USER_IMAGE, and the logo for any other type.
            override fun handleSuccessResponse(imageId: String) {
                hideLoader()
                if (type == RESULT_LOAD_USER_IMAGE) {
                    businessCardModel?.userImageId = imageId
                } else {
                    businessCardModel?.logoImageId = imageId
                }

            }

            override fun handleFailedResponse(t: Throwable) {
                // The failure path hides the loader and alerts only while the fragment still has
                // an activity.
                if (activity != null) {
                    hideLoader()
                    MDubaiAlertView.showAlertWithMessage(activity, getString(R.string.err_account_image_upload_failed))
                }
            }
        })
        return baos.toByteArray()
    }

    /**
     * Opens the custom type dialog for one row. A non-null choice is registered on the held card
     * for that category and set as the row's key and English and Arabic labels. A null choice sets
     * the row's key and English label to the first entry of the category's type list. Nothing
     * happens while businessCardModel is null.
     */
    override fun addCustomType(field: Int, adapterPosition: Int, item: ValuesModel?, adapter: BusinessCardEditAdapter?,itemAddress : AddressModel?,addressAdapter: BusinessCardAddressEditAdapter?) {
        val listener = GenericClickListener<String> { customType: String? ->
            val businessCard = businessCardModel
            businessCard?.let {
                if (customType!=null)
                businessCard.setCustomValueForType(customType, field)
                if (adapter != null && item != null ) {
                    // Reloads the adapter's custom type list from the card, so the new type is
                    // offered in the rows.
                    adapter.mCustomTypeList = businessCard.getCustomTypeList(field)
                    if (customType == null) {
                        item.key = adapter.mList[adapterPosition].getFieldTypeList(field, adapter.mCustomTypeList)[0]
                        item.typeEn = item.key
                        item.typeAr = adapter.mList[adapterPosition].getFieldTypeListArabic(field, adapter.mCustomTypeList)[0]
                        item.typeAr = item.key
                    } else {
                        item.key = customType
                        item.typeEn = customType
                        item.typeAr = customType
                    }
                    // Writes the updated item back at its position and redraws the whole list.
                    adapter.mList[adapterPosition] = item
                    adapter.notifyDataSetChanged()
                }else if ( addressAdapter != null && itemAddress!=null){
                    addressAdapter.mCustomTypeList = businessCard.getCustomTypeList(field)
                    if (customType == null) {
                        itemAddress.key = addressAdapter.mList[0].getFieldTypeList(addressAdapter.mCustomTypeList)[0]
                        itemAddress.typeEn = itemAddress.key
                        itemAddress.typeAr = addressAdapter.mList[adapterPosition].getFieldTypeListArabic(addressAdapter.mCustomTypeList)[0]
                    } else {
                        itemAddress.key = customType
                        itemAddress.typeEn = customType
                        itemAddress.typeAr = customType
                    }
                    addressAdapter.mList[adapterPosition] = itemAddress
                    addressAdapter.notifyDataSetChanged()
                }

            }
        }
        // The fragment must be attached when this runs, since the cast of a null context fails.
        val dialog = CustomTypeBusinessCardDialog(context as Context, listener)
        dialog.show()
    }

    override fun onDestroy() {
        // Clears the user model held by the shared view model before the fragment is destroyed.
        viewModel.clearUserModel()
        super.onDestroy()
    }

    /**
     * Values 0 to 5 identify the categories passed between this fragment and the adapters as
     * field. 6 and 7 are gallery request codes matched in onActivityResult and saveImage.
     */
    companion object {
        const val PHONE = 0
        const val EMAIL = 1
        const val ADDRESS = 2
        const val WEB_ADDRESS = 3
        const val SOCIAL_PROFILE = 4
        const val MESSENGER_ACCOUNT = 5

        const val RESULT_LOAD_USER_IMAGE = 6
        const val RESULT_LOAD_LOGO_IMAGE = 7
    }
}
