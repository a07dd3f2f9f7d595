/*
 * Shows the user's business card: a header with name, organization, title, profile picture and
 * logo, a list of detail rows, and a QR code. onViewCreated binds the layout, sets up the list and
 * its adapter, and gets a view model scoped to the navigation fragment. It then observes that view
 * model's card model and QR string, shows a loader and asks for the card list. Each card model
 * that arrives fills the header and list, hides the loader and is kept as bCardModel, which the
 * share dialog and both swipe handlers need. Swipes request QR data, and each QR string that comes
 * back is drawn into the barcode image.
 */
package ae.gov.telvetro.mdubai.microapps.businesscard

import ae.gov.telvetro.communication.FragmentMessages
import ae.gov.telvetro.mdubai.appbase.ui.DividerItemDecoration
import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment
import ae.gov.telvetro.mdubai.appbase.dataaccess.categoriesLogicLayer.CategoriesAccessLayer
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Category
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager
import ae.gov.telvetro.mdubai.customviews.NonScrollableLinearLayoutManager
import ae.gov.telvetro.mdubai.microapps.businesscard.adapter.BusinessCardAdapter
import ae.gov.telvetro.mdubai.microapps.businesscard.model.BusinessCardModel
import ae.gov.telvetro.mdubai.microapps.businesscard.viewmodel.BusinessCardViewModel
import ae.gov.telvetro.ui.OnSwipeListener
import ae.gov.telvetro.ui.UIUtils
import ae.gov.telvetro.utils.CircleImageView
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE
import ae.gov.telvetro.utils.QrCodeUtils
import ae.gov.telvetro.utils.ShareUtils
import ae.gov.telvetro.utils.UserProfilePicUtils
import ae.gov.telvetro.utils.Utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView.VERTICAL

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.FragmentBusinessCardBinding

/**
 * Implements OnSwipeListener so that left and right swipes each ask the view model for QR data,
 * with a different flag for each direction.
 */
class BusinessCardVC: MDubaiBaseFragment(), OnSwipeListener {

    /**
     * Assigned in initUI. Every other method that touches a view reads it, so none of them may run
     * before onViewCreated.
     */
    private lateinit var binding: FragmentBusinessCardBinding
    /**
     * Stays uninitialized until setData gets a non-null model, so the share dialog and swipe
     * handlers check isInitialized before using it.
     */
    private lateinit var bCardModel: BusinessCardModel
    /**
     * Assigned in initObservers, which initUI calls, so it exists before onViewCreated asks it to
     * fetch.
     */
    private lateinit var bCardVm: BusinessCardViewModel


    override fun getLayoutId() = R.layout.fragment_business_card

    private lateinit var adapter: BusinessCardAdapter

    /**
     * The order matters: initUI creates bCardVm and registers its observers before the fetch, so
     * the result reaches setData and the loader shown here gets hidden.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setTitle(getString(R.string.business_card_title))
        initUI(view)
        showLoader()
        bCardVm.fetchBusinessCardList()

    }

    override fun onViewWillAppear() {
        super.onViewWillAppear()
        // Each time the screen appears, the scroll view returns to the top.
        binding.nestedScrollView.smoothScrollTo(0, 0)
        // App bar colour falls back in three steps: the current category from ServicesManager,
        // then the category found by the business card service ID, then -1 when neither exists.
        val currCategory = ServicesManager.getCurrentCategory()
        if (currCategory != null) {
            sendMessageToActivity(FragmentMessages.SET_APP_BAR_COLOR, currCategory.categoryID)
        }else{
            val category: Category? = CategoriesAccessLayer().getCategoryByServiceID(SERVICE_TYPE.SERVICE_ID_BUSINESS_CARD.value)
            if(category != null) {
                sendMessageToActivity(
                    FragmentMessages.SET_APP_BAR_COLOR,
                    category.categoryID
                )
            }else{
                sendMessageToActivity(
                    FragmentMessages.SET_APP_BAR_COLOR,
                    -1
                )
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Reuses the generic text menu and relabels its single item as Edit.
        inflater.inflate(R.menu.menu_text, menu)
        menu.findItem(ae.gov.telvetro.R.id.text)?.setTitle(R.string.lbl_edit)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ae.gov.telvetro.R.id.text) {
            val vc = BusinessCardEditVC()
            navigationFragment.pushFragment(vc)
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    
    override fun onDestroy() {
        super.onDestroy()
        bCardVm.onCleared()
    }

    private fun initUI(view: View){
        // Binds the child view with id business_card_layout rather than the fragment root; the !!
        // throws if binding fails.
        binding = DataBindingUtil.bind(view.findViewById(R.id.business_card_layout))!!
        var border = UIUtils.Border().setRadius(30).setColor(getColor(R.color.gray))
        binding.barcodeLayout.bcShareIcon.background = border.create(floatArrayOf(100f,100f,100f,100f,100f,100f,100f,100f))
        binding.barcodeLayout.bcShareIcon.setOnClickListener{
            showShareDialog()
        }
        binding.addMoreDetailsLayout.setOnClickListener{
            val vc = BusinessCardEditVC()
            navigationFragment.pushFragment(vc)
        }

        binding.nestedScrollView.setIsEnableScrolling(true)
        // Caps the scroll view's height at the screen height minus 350dp. For example, a 2000px
        // screen with dpToPx returning 1050 gives a maximum of 950px.
        context?.resources?.displayMetrics?.let {
            val nestedHeight = it.heightPixels - Utils.dpToPx(350.0)
            binding.nestedScrollView.maxHeight = nestedHeight
        }
        // Nested scrolling is off, so the scroll view does not pass scroll events up to a
        // scrolling parent.
        binding.nestedScrollView.isNestedScrollingEnabled = false

        binding.businessCardRecyclerView.setHasFixedSize(true)
        val layoutManager = NonScrollableLinearLayoutManager(context,VERTICAL,false)
        layoutManager.setScrollEnabled(true)
        binding.businessCardRecyclerView.layoutManager = layoutManager
        // Starts empty; setData later replaces mList with the model's values.
        adapter = BusinessCardAdapter(arrayListOf())
        binding.businessCardRecyclerView.adapter = adapter
        binding.businessCardRecyclerView.addItemDecoration(DividerItemDecoration(context))
        initObservers()
    }

    private fun initObservers(){
        // Owned by navigationFragment, so the view model outlives this fragment's view. The cast
        // throws if navigationFragment is not a Fragment.
        bCardVm = ViewModelProviders.of(navigationFragment as Fragment).get(BusinessCardViewModel::class.java)
        // The loader is hidden on every emission, including a null model that setData ignores.
        bCardVm.mutableBusinessCardModel.observe(viewLifecycleOwner){
            setData(it)
            hideLoader()
        }
        // Each new QR string replaces the barcode image.
        bCardVm.qRCodeString.observe(viewLifecycleOwner){
            generateQRCode(it)
        }
    }

    /**
     * Ignores null. Organization and title show as empty text and are hidden when null or empty.
     */
    fun setData(businessCardModel: BusinessCardModel?){
        if (businessCardModel == null) return
        this.bCardModel = businessCardModel
        binding.businessCardHeader.nameText.text = businessCardModel.name
        binding.businessCardHeader.companyText.text = businessCardModel.organization?:""
        binding.businessCardHeader.designationText.text = businessCardModel.title?:""
        if(businessCardModel.organization.isNullOrEmpty()){
            binding.businessCardHeader.companyText.visibility = GONE
        }else{
            binding.businessCardHeader.companyText.visibility = VISIBLE
        }
        if(businessCardModel.title.isNullOrEmpty()){
            binding.businessCardHeader.designationText.visibility = GONE
        }else{
            binding.businessCardHeader.designationText.visibility = VISIBLE
        }
        // Replacing the list has no visible effect until notifyDataSetChanged runs below.
        adapter.mList = businessCardModel.allValueModels

        //show add more details layout only while fewer than 3 details exist
        if(adapter.mList.size < 3){
            // With 2 detail rows the add-more prompt shows; with 3 or more it is hidden.
            binding.addMoreDetailsLayout.visibility = VISIBLE
        }else{
            binding.addMoreDetailsLayout.visibility = GONE
        }

        adapter.notifyDataSetChanged()
        if(businessCardModel.userImageId != null){
            // The profile picture loads after 200ms and the logo after 1000ms. Context is checked
            // inside each callback because the fragment may have detached by then.
            Handler().postDelayed({
                context?.let{
                    setImage(it, businessCardModel.userImageId!!, binding.businessCardHeader.profilePic, null, R.drawable.ic_user_default)
                }
            }, 200)
        }
        if(businessCardModel.logoImageId != null) {
            Handler().postDelayed({
                context?.let {
                    setImage(it, businessCardModel.logoImageId!!, null, binding.businessCardHeader.ivBcLogo, R.drawable.ic_logo_placeholder)
                }
            }, 1000)
        }
    }

    /**
     * Exactly one of the two views is non-null in this file's calls: the circle view for the
     * profile picture, the plain view for the logo.
     */
    private fun setImage(context: Context,userImageId: String, userImageView: CircleImageView?, logoImageView: ImageView?, placeHolderDrawable: Int){
        UserProfilePicUtils.loadAndDisplayImage(context, userImageId, userImageView, logoImageView, false, placeHolderDrawable)
    }

    private fun generateQRCode(qrCode: String){
        // 220 is passed as the size. A null bitmap leaves the previous image in place.
        val qrCodeBitmap = QrCodeUtils().getQrCodeBitmap(qrCode,220)
        if(qrCodeBitmap != null){
            binding.barcodeLayout.barcodeIcon.setImageBitmap(qrCodeBitmap)
        }
    }

    /*Show custom AlertDialog for share VCARD and Text data*/
    private fun showShareDialog() {
        // Because the dialog is not cancelable, it closes only when the user picks a row. The
        // custom title view replaces the plain title set beside it.
        val inflater = LayoutInflater.from(context)
        val view: TextView = inflater.inflate(R.layout.dialog_title_view, null) as TextView
        view.text = getString(R.string.lbl_share_contact)
        val shareArray = context?.resources?.getStringArray(R.array.share_types)
        val builder = AlertDialog.Builder(context as Context)
            .setTitle(getString(R.string.lbl_share_contact)).setCustomTitle(view).setCancelable(false)
        var listAdapter: ArrayAdapter<*>? = null
        // If the share_types array cannot be read, the adapter stays null and the dialog shows no
        // rows.
        shareArray?.let {
            listAdapter = ArrayAdapter(context!!, R.layout.dialog_recylerview_row, shareArray)
        }
        builder.setAdapter(listAdapter) { _, which ->
            if (!::bCardModel.isInitialized) return@setAdapter
            // Row 0 shares the card as plain text and row 1 as a vCard. Both use the flag true,
            // and any other index does nothing.
            if(which == 0){   //shareTextData
                val vCardTextData =  bCardVm.shareVCardModel(bCardModel, true)
                ShareUtils.shareTextData(context as Context, "", vCardTextData, getString(R.string.send_to))
            }else if(which == 1){   //shareVcard
                ShareUtils.shareVCard(activity as Activity, bCardModel.firstName.toString(), bCardVm.getVCardData(bCardModel, true))
            }
        }.show()
    }

    /**
     * bCardModel is lateinit and set only when setData gets a non-null model, so a swipe before
     * the first data arrives is ignored.
     */
    override fun onSwipeLeft() {
        if (!::bCardModel.isInitialized) return
        // Passes false; onSwipeRight passes true with the same model. Either way, the result comes
        // back through the qRCodeString observer.
        bCardVm.getQRCodeData(bCardModel, false)
    }

    override fun onSwipeRight() {
        if (!::bCardModel.isInitialized) return
        bCardVm.getQRCodeData(bCardModel, true)
    }
}
