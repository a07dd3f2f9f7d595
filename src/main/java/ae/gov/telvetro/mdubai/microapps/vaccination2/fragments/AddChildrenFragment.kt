/*
 * A form screen for adding a child to a vaccination plan, or for editing or removing one that
 * already exists. newInstance stores the optional child in the arguments. onViewCreated reads it
 * back, builds the view model with it, creates the fields and observers, and fills in the fields
 * when a child is present. Each field change revalidates the form, which turns the bottom button
 * on or off. Saves and deletes go through the view model, and its LiveData observers report the
 * outcome to the target fragment and pop this screen. A photo from the camera or the gallery
 * returns through onActivityResult, is size-checked and is shown in the attachment field.
 */
package ae.gov.telvetro.mdubai.microapps.vaccination2.fragments

import ae.gov.telvetro.communication.FragmentMessages
import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment
import ae.gov.telvetro.mdubai.appbase.VMFactory
import ae.gov.telvetro.mdubai.appbase.dialogs.fitnesschallenge.models.Gender
import ae.gov.telvetro.mdubai.appbase.imageutils.UserDataImage
import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldAttachment
import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldAttachmentV2
import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldCalendarV2
import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldEditTextV2
import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldSpinnerV2
import ae.gov.telvetro.mdubai.appbase.ui.forms.OnAttachmentChooserListener
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData
import ae.gov.telvetro.mdubai.microapps.journey.component.datalist.FactoryImp
import ae.gov.telvetro.mdubai.microapps.vaccination.model.ChildModel
import ae.gov.telvetro.mdubai.microapps.vaccination2.viewmodels.AddChildrenViewModel
import ae.gov.telvetro.mpay.utils.Utils
import ae.gov.telvetro.permissions.PermissionListener
import ae.gov.telvetro.permissions.PermissionManager
import ae.gov.telvetro.ui.AlertView
import ae.gov.telvetro.ui.form.FormFieldCalendar
import ae.gov.telvetro.ui.form.FormFieldEditText
import ae.gov.telvetro.ui.form.FormFieldSpinner
import ae.gov.telvetro.ui.form.FormUI
import ae.gov.telvetro.utils.DeviceActivityIntents
import ae.gov.telvetro.utils.ExifUtils
import ae.gov.telvetro.utils.LookupAdapter
import ae.gov.belvatro.journeyflow.component.BaseComponent
import ae.gov.belvatro.journeyflow.component.stackcomponent.StackComponent
import ae.gov.belvatro.journeyflow.utils.ComponentsFactory

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.BitmapCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.MaVaccinationChildAddBinding
import com.squareup.otto.Bus

class AddChildrenFragment: MDubaiBaseFragment() {

    /**
     * Built in onViewCreated with the child from the arguments; every observer in createObservers
     * and both the save and delete paths go through it.
     */
    private lateinit var viewModel: AddChildrenViewModel

    /**
     * Holds the header and the four fields; validate reads its isValidForm to decide whether the
     * bottom button is enabled.
     */
    private lateinit var formUI : FormUI

    private lateinit var binding: MaVaccinationChildAddBinding

    private lateinit var fieldNickName: FormFieldEditText
    private lateinit var fieldDOB: FormFieldCalendar
    private lateinit var fieldGender: FormFieldSpinner<Gender>

    /**
     * Its bitmap is what submit passes to saveChild, so whatever picture is shown here is the
     * picture that gets saved.
     */
    private lateinit var attachmentField: DNFormFieldAttachment

    /**
     * A new bus per fragment instance, handed only to ComponentsFactory when the header component
     * is built.
     */
    val bus: Bus = Bus()

    /**
     * Set to true when the user removes the picture and back to false when showBitmap shows a new
     * one. saveChild receives it, so it can tell a removed picture from one that was left as it
     * was.
     */
    private var isAttachmentRemoved = false

    /**
     * Null means add mode; non-null means edit mode, which fills the fields, turns the bottom
     * button into a remove button and shows the Done menu item.
     */
    private var child: UserData<ChildModel>? = null

    companion object {
        /**
         * One request code serves both the camera and the gallery; onActivityResult and showBitmap
         * act only on this value.
         */
        private const val RESULT_CODE = 200

        /**
         * The child is stored under the key "CHILD", which onViewCreated reads back; passing null
         * opens the screen in add mode.
         */
        fun newInstance(child: UserData<ChildModel>?): AddChildrenFragment {
            val bundle = Bundle().apply {
                putParcelable("CHILD", child)
            }
            return AddChildrenFragment().apply {
                arguments = bundle
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = DataBindingUtil.bind(view.findViewById(R.id.mainContainer))!!
        child = arguments?.getParcelable("CHILD")
        // The child has to be read before this line because the view model is constructed with it.
        val factory = VMFactory(AddChildrenViewModel(activity!!.application, child))
        viewModel = ViewModelProvider(this, factory).get(AddChildrenViewModel::class.java)
        // createUI must run before createObservers and populateFields, since both use the fields
        // and the view model that it sets up.
        createUI()
        createObservers()

        populateFields()
    }


    override fun getLayoutId(): Int {
        return R.layout.ma_vaccination_child_add
    }

    /**
     * The first menu item is reused as a text-only Done action. It only appears once
     * setHasOptionsMenu(true) has been called, which happens in edit mode.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_add, menu)
        menu.findItem(R.id.first)?.setTitle(R.string.done)
        menu.findItem(R.id.first)?.setIcon(null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.first) {
            submit()
            true
        } else
            super.onOptionsItemSelected(item)
    }

    /**
     * Holds the output URI from openCamera. A camera result may arrive with null data, so this
     * stored URI is used first and cleared once it has been read.
     */
    private var mUri: Uri? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RESULT_CODE && resultCode == Activity.RESULT_OK && (data != null || mUri != null)) {


            // Clearing mUri here stops a later gallery pick from picking up a stale camera URI.
            val uri = if (mUri != null) {
                val temp = mUri
                mUri = null
                temp
            } else {
                data!!.data
            }

            uri?.let {
                try {

                    // The limit is checked against the decoded bitmap's memory allocation, not the
                    // file size. For example, 1024×1024 pixels at 4 bytes each is 4,194,304 bytes,
                    // which is more than 3,145,728, so that image is rejected.
                    val bitmap: Bitmap =
                        ExifUtils.decodeSampledBitmap(activity, uri)

                    // reject images larger than 3 MB
                    if (BitmapCompat.getAllocationByteCount(bitmap) > 3145728) {
                        AlertView.Builder(context)
                            .setMessage(getString(R.string.msg_ds_err_large_file))
                            .show()
                        // Returning here leaves any picture already in the attachment field
                        // unchanged.
                        return
                    }

                    showBitmap(bitmap, requestCode)
                } catch (e1: Exception) {
                    // A decode failure is only logged; the user sees no message and the attachment
                    // stays as it was.
                    e1.printStackTrace()
                }
            }
        } else {
            // A cancelled result or any other request code also drops the pending camera URI, so
            // it cannot be used by a later result.
            mUri = null
        }
    }

    private fun createUI() {
        var container = (binding.formContainer) as ViewGroup
        formUI = FormUI(container)

        createHeader()
        createNickNameField()
        createDOBField()
        createGenderField()
        createUploadImageField()
        // In edit mode the bottom button deletes the child after a confirmation dialog; in add
        // mode it submits the form.
        binding.buttonSubmit.setOnClickListener {
            if (child != null) {
                AlertView.Builder(activity)
                    .setTitle(getString(R.string.lbl_child_delete_confirmation))
                    .setMessage(getString(R.string.msg_child_delete_confirmation)).setCancelable(true)
                    .setPositiveButton(activity?.getString(R.string.delete)) { dialog, which ->
                        dialog.dismiss()
                        // The outcome comes back through the onChildDelete observer, which
                        // notifies the caller and closes the screen.
                        viewModel.deleteChild()

                    }.setNegativeButton(activity?.getString(R.string.cancel)) { dialog, which ->
                        dialog.dismiss()

                    }.show()
            } else {
                submit()
            }

        }

        // Only edit mode gets the Done menu item, because there the bottom button removes the
        // child instead of saving.
        if (child != null) {
            setHasOptionsMenu(true)
        }


    }

    /**
     * Each success observer sends the view model's child data to the target fragment with result
     * code 1. The request codes are 101 for add, 102 for update and 104 for delete. It also tells
     * the activity with the matching FragmentMessages value and then pops this fragment.
     */
    private fun createObservers() {
        viewModel.childAdded.observe(viewLifecycleOwner, Observer {
            // Only true triggers the follow-up; a false value is ignored.
            if (it) {
                showSnackBarMessage(
                    getString(R.string.msg_child_added),
                    resources.getDrawable(R.drawable.ic_profile),
                    getString(R.string.ok)
                )

                val bundleNote = Bundle()
                bundleNote.putParcelable("CHILD", viewModel.getChildUserData() as Parcelable)
                val intent = Intent()
                intent.putExtras(bundleNote)
                sendMessageToActivity(
                    FragmentMessages.ACCOUNT_SUBSCRIBED,
                    ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_VACCINATION_PLAN
                )
                // The target's onActivityResult is called directly, so the target tells the three
                // outcomes apart by request code alone.
                targetFragment?.onActivityResult(101, 1, intent)
                navigationFragment.popFragment()

            }

        })
        viewModel.childUpdated.observe(viewLifecycleOwner, Observer {
            if (it) {
                showSnackBarMessage(
                    getString(R.string.msg_child_update),
                    resources.getDrawable(R.drawable.ic_profile),
                    getString(R.string.ok)
                )

                val bundleNote = Bundle()
                bundleNote.putParcelable("CHILD", viewModel.getChildUserData() as Parcelable)
                val intent = Intent()
                intent.putExtras(bundleNote)
                sendMessageToActivity(
                    FragmentMessages.ACCOUNT_UPDATED,
                    ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_VACCINATION_PLAN
                )
                targetFragment?.onActivityResult(102, 1, intent)
                navigationFragment.popFragment()

            }

        })

        viewModel.onChildDelete.observe(viewLifecycleOwner, Observer {
            // Unlike the two Boolean flags, any non-null value on onChildDelete counts as a
            // successful delete.
            if (it != null) {
                showSnackBarMessage(
                    getString(R.string.msg_child_delete),
                    resources.getDrawable(R.drawable.ic_profile),
                    getString(R.string.ok)
                )

                val bundleNote = Bundle()
                bundleNote.putParcelable("CHILD", viewModel.getChildUserData() as Parcelable)
                val intent = Intent()
                intent.putExtras(bundleNote)
                sendMessageToActivity(
                    FragmentMessages.ACCOUNT_UNSUBSCRIBE,
                    ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_VACCINATION_PLAN
                )
                targetFragment?.onActivityResult(104, 1, intent)
                navigationFragment.popFragment()
            }
        })



        viewModel.onError.observe(viewLifecycleOwner, Observer {
            // Each error handles itself against the activity; the !! throws if the fragment is no
            // longer attached.
            it.handleError(activity!!)
        })

        viewModel.isLoading().observe(viewLifecycleOwner, Observer {
            if (it) showLoader()
            else hideLoader()
        })
    }

    /**
     * Builds the header from the R.raw.header2 definition as a StackComponent, sets the
     * upper-cased title on its child with the id "header", and adds it to the form.
     */
    private fun createHeader() {

        var headerComponent =
            ComponentsFactory.createComponent(
                context,
                formUI.view as ViewGroup,
                FactoryImp.inflateFormComponent(
                    context,
                    R.raw.header2
                ),
                bus
            ) as StackComponent


        (headerComponent.findComponentById<BaseComponent>("header"))?.setTitle(
            getString(R.string.lbl_child_information).toUpperCase())


        formUI.addField(headerComponent)
    }

    private fun createNickNameField() {

        // The nickname is required and limited to 55 characters, and every keystroke revalidates
        // the whole form.
        fieldNickName = DNFormFieldEditTextV2(activity)
        fieldNickName.required = true
        fieldNickName.editTextHint = getString(R.string.ejari_nickname)
        fieldNickName.editTextValue = ""
        fieldNickName.maxInputLimit = 55
        fieldNickName.defaultError = getString(R.string.nickname_required)
        formUI.addField(fieldNickName, FormUI.FieldIndex.TOP)
        fieldNickName.setTextWatcher(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                validate()
            }
        })

    }

    private fun createDOBField() {
        // The date of birth is required and future dates are blocked; picking a date revalidates
        // the form.
        fieldDOB = DNFormFieldCalendarV2(activity)
        fieldDOB.required = true
        fieldDOB.title = getString(R.string.dfc_dob)

        fieldDOB.editTextHint = getString(R.string.select)

        fieldDOB.stopFutureDates = true



        formUI.addField(fieldDOB, FormUI.FieldIndex.MIDDLE)
        fieldDOB.setOnFormFieldDateListener {
            validate()

        }
    }

    private fun createGenderField() {
        // The gender field is required. Selecting an item or going back to the empty record both
        // revalidate the form. populateFields assumes that fetchGenders lists male first and
        // female second.
        fieldGender = DNFormFieldSpinnerV2(activity)

        fieldGender.setTitle(getString(R.string.dfc_gender))

        fieldGender.required = true
        fieldGender.showEmptyRecord = true
        var adapter = LookupAdapter<Gender>(activity)
        adapter.putItems(viewModel.fetchGenders())
        adapter.setPlaceHolderColor(R.color.text_tertiary)
        adapter.setDefaultTextColor(ColorStateList.valueOf(ContextCompat.getColor(context!!, R.color.text_primary)))
        adapter.setAlignmentEnd()
        fieldGender.setAdapter(adapter)
        formUI.addField(fieldGender, FormUI.FieldIndex.MIDDLE)
        fieldGender.setOnFormFieldSelectedItem {
            validate()
        }

        fieldGender.setOnFormFieldEmptyItemSelected {
            validate()
        }
    }

    private fun createUploadImageField() {

        // The picture is optional. The camera is opened only after the permission is granted, the
        // gallery is opened directly, and both use RESULT_CODE.
        attachmentField = DNFormFieldAttachmentV2(activity!!)
        attachmentField.required = false
        attachmentField.title = getString(R.string.lbl_upload_image)
        formUI.addField(attachmentField, FormUI.FieldIndex.BOTTOM)


        attachmentField.setOnAttachmentChooserListener(object : OnAttachmentChooserListener {
            override fun onCamera() {
                getCameraPermission(RESULT_CODE)
            }

            override fun onGallery() {
                DeviceActivityIntents.openGallery(activity, RESULT_CODE)
            }

        })
        attachmentField.setOnAttachmentRemovedListener {
            isAttachmentRemoved = true

        }
    }

    /**
     * Runs only in edit mode. The stored date is parsed with the pattern "yyyy-MM-dd HH:mm:ss",
     * for example "2020-05-01 00:00:00". A gender of "M" selects position 0, "F" selects position
     * 1, and any other value leaves the selection unchanged.
     */
    private fun populateFields() {
        if (child != null) {
            fieldNickName.editTextValue = child?.body?.name
            fieldDOB.setSelectedDate(
                Utils.parseDate(
                    child?.body?.dateOfBirth,
                    "yyyy-MM-dd HH:mm:ss"
                )
            )

            if (child?.body?.gender.equals("M")) {
                fieldGender.setSelectedPosition(0)
            } else if (child?.body?.gender.equals("F")) {
                fieldGender.setSelectedPosition(1)
            }

            binding.buttonSubmit.setText(getString(R.string.lbl_remove_child))
            // The remove button is enabled here directly, without going through validate.
            binding.buttonSubmit.isEnabled = true
            binding.buttonSubmit.background = resources.getDrawable(R.drawable.button_secondary_1_default)
            binding.buttonSubmit.setTextColor(resources.getColor(R.color.text_error))

            // The saved picture is loaded without blocking through Glide. Both callbacks post to
            // the UI thread before they touch the attachment field, and returning false leaves
            // Glide's own handling in place.
            child?.body?.imageID?.let { imageID ->
                Glide.with(context!!).asBitmap().load(UserDataImage(imageID))
                    .listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // If the load fails, the attachment is cleared so no old picture stays
                            // on screen.
                            activity?.runOnUiThread { attachmentField.attachment = null }
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap?, model: Any?, target: Target<Bitmap>?,
                            dataSource: DataSource?, isFirstResource: Boolean
                        ): Boolean {

                            activity?.runOnUiThread { attachmentField.attachment = resource }

                            return false
                        }
                    }).submit()
            }

        }

    }

    /**
     * Showing a new picture cancels any earlier removal, so the flag is reset before the bitmap is
     * set.
     */
    private fun showBitmap(bitmap: Bitmap, requestCode: Int) {
        if (requestCode == RESULT_CODE) {
            isAttachmentRemoved = false
            attachmentField.attachment = bitmap
        }
    }





    /**
     * The camera opens only once the permission is allowed, and the URI it returns is kept in mUri
     * for onActivityResult. Denial does nothing.
     */
    private fun getCameraPermission(requestCode: Int) {
        PermissionManager.requestPermission(
            activity!!,
            getString(R.string.permission_message_camera),
            object : PermissionListener {
                override fun onAllow() {
                    mUri = DeviceActivityIntents.openCamera(activity, requestCode, true)
                }

                override fun onDeny(vararg permissions: String?) {
                }
            },
            Manifest.permission.CAMERA
        )
    }

    private fun validate() {
        formUI.validateForm()
        // The submit button follows the form's validity after every field change.
        binding.buttonSubmit.isEnabled = formUI.isValidForm

    }
    

    private fun submit() {

        // The Done menu item calls this whatever the button state, so the date is checked here.
        // Without a chosen gender the form is validated again and nothing is saved.
        val gender = fieldGender.getSelectedItem()
        if (gender == null) {
            validate()
            return
        }
        // saveChild reports back through childAdded or childUpdated; without a date, an alert is
        // shown and nothing is saved.
        if (fieldDOB.getSelectedDate() != null) {
            viewModel.saveChild(
                context!!.applicationContext, fieldNickName.getValue(), fieldDOB.getSelectedDate(),
                gender, attachmentField.getBitmap(), isAttachmentRemoved
            )
        } else {
            showAlertAndSetListener(getString(R.string.date_required), false)
        }
    }

}
