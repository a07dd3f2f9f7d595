/*
 * Lets the user choose English or Arabic as the customer's SMS communication language and reports
 * the outcome to the fragment that opened this screen. On view creation the fragment binds the
 * layout, builds its view model, reads the cached customer and subscribes to the view model's
 * result before building a form with a header and one row per language. Tapping a row stores that
 * language's label and sends code "1" or "2" to the view model. The observed result drives the
 * loader and either shows an error or sends an intent back. When the view is destroyed, the
 * observer is removed and the view model is cleared.
 */
package ae.gov.telvetro.mdubai.myaccount.updateprofile

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment
import ae.gov.telvetro.mdubai.appbase.VMFactory
import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldHeaderView
import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldTextViewV2
import ae.gov.telvetro.mdubai.myaccount.updateprofile.viewmodel.CommunicationLanguageViewModel
import ae.gov.telvetro.mpay.ApplicationScope
import ae.gov.telvetro.mpay.model.registration.Customer
import ae.gov.telvetro.ui.form.FormUI
import ae.gov.telvetro.utils.model.SdgResponseModel
import ae.gov.telvetro.utils.model.Status

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.MaCommunicationLanguageBinding

class CommunicationLanguageVC : MDubaiBaseFragment() {

    private lateinit var binding: MaCommunicationLanguageBinding
    private lateinit var formUI: FormUI
    private lateinit var buttonEnglishLanguage: DNFormFieldTextViewV2
    private lateinit var buttonArabicLanguage: DNFormFieldTextViewV2
    private lateinit var viewModel: CommunicationLanguageViewModel
    private var customer: Customer? = null
    private var selectedLanguage: String? = null


    override fun getLayoutId(): Int {
        return R.layout.ma_communication_language
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setTitle(getString(R.string.lbl_communication_language))

        // The binding is taken from the mainContainer child, not the fragment's root view. The
        // non-null assertion throws if bind returns null.
        binding = DataBindingUtil.bind<MaCommunicationLanguageBinding>(view.findViewById(R.id.mainContainer))!!

        // context!! throws if the fragment is not attached at this point.
        viewModel = ViewModelProvider(this, VMFactory(CommunicationLanguageViewModel(context!!))).get(
            CommunicationLanguageViewModel::class.java)

        // The order matters: the customer must be loaded before createUI reads smsLanguageId to
        // place the tick, and the observer is attached before any row can be tapped.
        initData()
        createObservers()
        createUI()
    }

    private fun initData(){
        customer =  ApplicationScope.getCacheManager().getCustomer()
    }


    private fun createObservers(){
        viewModel.languageSetMutable.observe(viewLifecycleOwner, getLanguageSelectionObserver())
    }

    /**
     * Maps each response status to UI work. SUCCESS with data that is false or null still calls
     * setResult, with false, so the caller always gets an answer once a request finishes.
     */
    private fun getLanguageSelectionObserver() : Observer<SdgResponseModel<Boolean>>{
        return Observer{
            when(it.status){
                Status.SUCCESS ->{
                    hideLoader()
                    if(it.data == true){
                        setResult(true);
                    }else{
                        setResult(false);
                    }
                }
                Status.ERROR ->{
                    hideLoader()
                    handleError(it.sdgResponseError, it.message, false)
                }
                Status.LOADING ->{
                    showLoader()
                }
            }
        }
    }

    private fun createUI(){
        formUI = FormUI(binding.formContainer)
        // Simple Header View
        createCommunicationHeader()
        createArabicView()
        createEnglishView()
    }

    private fun createEnglishView(){
        buttonEnglishLanguage = DNFormFieldTextViewV2(activity)
        buttonEnglishLanguage.setTitle(getString(R.string.lbl_lang_english))
        buttonEnglishLanguage.setValue("")
        // The tick appears only when the cached smsLanguageId equals "1". A null customer leaves
        // both rows without a tick, and 0 means no end image.
        val isEnglish = customer?.smsLanguageId == "1"
        buttonEnglishLanguage.setEndImage(if (isEnglish) R.drawable.ic_controls_tick_blue else 0)
        buttonEnglishLanguage.setEndImageTint(R.color.text_control_primary)

        formUI.addField(buttonEnglishLanguage, FormUI.FieldIndex.BOTTOM)
        buttonEnglishLanguage.view.setOnClickListener {
            // selectedLanguage holds the localized label rather than the code. That label is what
            // setResult sends back under "communication_language_set".
            selectedLanguage = getString(R.string.lbl_lang_english);
            changeLanguage("1");
        }
    }


    private fun createArabicView(){
        buttonArabicLanguage = DNFormFieldTextViewV2(activity)
        buttonArabicLanguage.setTitle(getString(R.string.lbl_lang_arabic))
        buttonArabicLanguage.setValue("")
        // Same rule as the English row, but for code "2".
        val isArabic = customer?.smsLanguageId == "2"
        buttonArabicLanguage.setEndImage(if (isArabic) R.drawable.ic_controls_tick_blue else 0)
        buttonArabicLanguage.setEndImageTint(R.color.text_control_primary)

        formUI.addField(buttonArabicLanguage, FormUI.FieldIndex.TOP)
        buttonArabicLanguage.view.setOnClickListener {
            selectedLanguage = getString(R.string.lbl_lang_arabic)
            changeLanguage("2")
        }
    }


    private fun changeLanguage(language: String){
        viewModel.updateUserInfo(language)
    }


    private fun createCommunicationHeader(){
        val view = DNFormFieldHeaderView(activity)
        view.setPadding(
            resources.getDimension(ae.gov.telvetro.R.dimen.spacing_1x).toInt(),
            0,
            0,
            resources.getDimension(ae.gov.telvetro.R.dimen.spacing_2x).toInt()
        )
        view.setTitleAppearance(R.style.DN_TextAppearance_Body2)
        view.setTitle(getString(R.string.communication_language_message))
        view.hideValueView()
        formUI.addField(view)
    }


    /**
     * Request code 1 and RESULT_OK are sent whatever isUpdated is, so the receiver must read the
     * "communication_language_updated" extra to tell success from failure. If there is no target
     * fragment, nothing is delivered.
     */
    private fun setResult(isUpdated: Boolean){
        val intent : Intent = Intent()
        intent.putExtra("communication_language_updated", isUpdated)
        intent.putExtra("communication_language_set", selectedLanguage)
        targetFragment?.onActivityResult(1,Activity.RESULT_OK, intent)
    }


    override fun onDestroyView() {
        // Observers are removed before super.onDestroyView, while viewLifecycleOwner is still
        // available.
        removeObservers()
        super.onDestroyView()
    }

    private fun removeObservers(){
        viewModel.languageSetMutable.removeObservers(viewLifecycleOwner)
        viewModel.clear()
    }

}
