/*
 * Builds the UAE Pass request models and URLs for the sign-in, face-verification, profile and
 * document-signing flows, and checks whether the UAE Pass app is installed. Every builder maps
 * MDubaiUrls.getEnvironment() to the library Environment, using PRODUCTION only for PROD. The
 * token and profile builders use the mobile ACR value when the app package for the current
 * environment is installed, and the web value when it is not. isPackageInstalled depends on
 * uaePassPackageName, and enableActivity uses the same check to choose between toggling an
 * activity component and clearing WebView cookies. The object holds no mutable state, so each call
 * reads the environment, locale and cache again.
 */
package ae.gov.telvetro.mdubai.login.uaepass

import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls
import ae.gov.telvetro.mpay.ApplicationScope
import ae.gov.telvetro.mpay.utils.ENVIRONMENT
import ae.gov.telvetro.utils.LocalizationUtility
import ae.belvatro.libraryuaepass.business.Environment
import ae.belvatro.libraryuaepass.business.Language
import ae.belvatro.libraryuaepass.business.authentication.model.UAEPassAccessTokenRequestModel
import ae.belvatro.libraryuaepass.business.documentsigning.model.DocumentSigningRequestParams
import ae.belvatro.libraryuaepass.business.documentsigning.model.UAEPassDocumentSigningRequestModel
import ae.belvatro.libraryuaepass.business.profile.model.UAEPassProfileRequestModel
import ae.belvatro.libraryuaepass.utils.Utils
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.webkit.CookieManager
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.util.Objects

object UAEPassRequestModels {
    /**
     * Public, and shared by the token, profile, self-care and registration URLs. Document signing
     * takes its redirect from finishCallbackUrl instead.
     */
    const val REDIRECT_URL = "https://oauthtest.com/authorization/return"
    private const val ACR_VALUES_WEB = "urn:safelayer:tws:policies:authentication:level:low"
    private const val ACR_VALUES_MOBILE = "urn:digitalid:authentication:flow:mobileondevice"
    /**
     * Same string as ACR_VALUES_MOBILE. It is read only while building REGISTRATION_URL.
     */
    private const val ACR_VALUES_MOBILE_REG = "urn:digitalid:authentication:flow:mobileondevice"
    private const val SCOPE = "urn:uae:digitalid:profile openid"
    private const val DOCUMENT_SIGNING_SCOPE = "urn:safelayer:eidas:sign:process:document"
    private const val RESPONSE_TYPE = "code"
    /**
     * The URLs below are written with staging hosts, and this prefix is removed with replace to
     * reach the production host.
     */
    private const val QA = "stg-"
    private const val SELF_CARE_URL =
        "https://stg-selfcare.uaepass.ae/?redirect_uri=" + REDIRECT_URL + "&response_type=" + RESPONSE_TYPE + "&scope=openid" + "&ui_locales="
    /**
     * A val rather than a const because it concatenates MDubaiUrls.UAE_PASS_CLIENT_ID, which is
     * read once when the object initialises. It ends with an empty ui_locales value that the
     * getter fills.
     */
    private val REGISTRATION_URL = "https://stg-registration.uaepass.ae/?" +
            "acr_values=" + ACR_VALUES_MOBILE_REG + "&client_id=" + MDubaiUrls.UAE_PASS_CLIENT_ID +
            "&redirect_uri=" + REDIRECT_URL + "&response_type=" + RESPONSE_TYPE + "&scope=openid" + "&ui_locales="
    private const val SCHEME = "BrinoRio"

    private const val UAE_PASS_PACKAGE_ID_QA = "ae.uaepass.mainapp.stg"
    private const val UAE_PASS_PACKAGE_ID_PROD = "ae.uaepass.mainapp"

    /**
     * Paired with SCHEME in the token and profile models. Document signing passes the _DOC pair
     * instead.
     */
    private const val SUCCESS_HOST = "success"
    private const val FAILURE_HOST = "failure"
    private const val SUCCESS_HOST_DOC = "success_doc"
    private const val FAILURE_HOST_DOC = "failure_doc"

    /**
     * Recomputed on every read. The staging prefix is removed whatever the environment, and then
     * the current locale fills the trailing ui_locales parameter.
     */
    @JvmStatic
    val selfCareUrl: String
        get() = SELF_CARE_URL.replace(
            QA,
            ""
        ) + LocalizationUtility.getLocale()

    @JvmStatic
    val registrationUrl: String
        get() {
            // Example: in PROD the url starts as stg-registration with the locale appended, and
            // the prefix is then removed. In every other environment the staging host is kept.
            var url = REGISTRATION_URL + LocalizationUtility.getLocale()

            if (MDubaiUrls.getEnvironment() == ENVIRONMENT.PROD) {
                url = url.replace(QA, "")
            }

            return url
        }

    @JvmStatic
    fun getAuthenticationRequestModelForUAEPASS(context: Context): UAEPassAccessTokenRequestModel {
        val packageManager = context.packageManager
        // The mobile on-device flow is chosen only when the UAE Pass app is found on the device.
        // Otherwise the web policy is used.
        val ACR_VALUES = if (isPackageInstalled(packageManager)) {
            ACR_VALUES_MOBILE
        } else {
            ACR_VALUES_WEB
        }

        // QA, DEV and any other value besides PROD all stay on STAGING.
        var environment: Environment = Environment.STAGING
        val currentEnvironment = MDubaiUrls.getEnvironment()
        if (currentEnvironment == ENVIRONMENT.PROD) {
            environment = Environment.PRODUCTION
        }
        // The 24-character random string is generated fresh for each request. The language is AR
        // only when the app locale is Arabic, and EN otherwise.
        return UAEPassAccessTokenRequestModel(
            environment,
            MDubaiUrls.UAE_PASS_CLIENT_ID,
            MDubaiUrls.UAE_PASS_CLIENT_SECRET,
            SCHEME,
            FAILURE_HOST,
            SUCCESS_HOST,
            REDIRECT_URL,
            SCOPE,
            RESPONSE_TYPE,
            ACR_VALUES,
            Utils.generateRandomString(24),
            if (LocalizationUtility.isArabic()) Language.AR else Language.EN
        )
    }

    @JvmStatic
    fun getAuthenticationRequestModelForUAEPASSFV(context: Context): UAEPassAccessTokenRequestModel {
        val packageManager = context.packageManager
        val ACR_VALUES = if (isPackageInstalled(packageManager)) {
            ACR_VALUES_MOBILE
        } else {
            ACR_VALUES_WEB
        }

        var environment: Environment = Environment.STAGING
        val currentEnvironment = MDubaiUrls.getEnvironment()
        if (currentEnvironment == ENVIRONMENT.PROD) {
            environment = Environment.PRODUCTION
        }
        // Differs from the plain sign-in model only in the FV client id and secret and in
        // nationalId. Precondition: a customer must be in the cache manager, or the !! throws a
        // NullPointerException.
        return UAEPassAccessTokenRequestModel(
            environment,
            MDubaiUrls.UAE_PASS_CLIENT_ID_FV,
            MDubaiUrls.UAE_PASS_CLIENT_SECRET_FV,
            SCHEME,
            FAILURE_HOST,
            SUCCESS_HOST,
            REDIRECT_URL,
            SCOPE,
            RESPONSE_TYPE,
            ACR_VALUES,
            Utils.generateRandomString(24),
            if (LocalizationUtility.isArabic()) Language.AR else Language.EN,
            nationalId = ApplicationScope.getCacheManager().customer!!.nationalId
        )
    }

    val uaePassPackageName: String
        get() {
            val currentEnvironment = MDubaiUrls.getEnvironment()
            // Only QA and DEV use the staging package. PROD and any other environment use the
            // production package.
            return if (currentEnvironment === ENVIRONMENT.QA || currentEnvironment === ENVIRONMENT.DEV) {
                UAE_PASS_PACKAGE_ID_QA
            } else {
                UAE_PASS_PACKAGE_ID_PROD
            }
        }

    @JvmStatic
    fun isPackageInstalled(packageManager: PackageManager): Boolean {
        val uaePassPackageName = this.uaePassPackageName
        // getPackageInfo throws NameNotFoundException when the package is absent, and that
        // exception is what turns into false.
        return try {
            packageManager.getPackageInfo(uaePassPackageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @JvmOverloads
    @JvmStatic
    fun enableActivity(
        context: Context,
        activityClass: Class<out AppCompatActivity?>,
        enable: Boolean, clearCache: Boolean = false, enableActivityRegardless: Boolean = false
    ) {
        val packageManager = context.packageManager

        //If we want to Enable Activity regardless anyways
        if (!isPackageInstalled(context.packageManager) && !enableActivityRegardless) {
            if (clearCache) {
                //Clear Cookies
                CookieManager.getInstance().removeAllCookies(null)
                CookieManager.getInstance().flush()
            }
        } else {
            val newState =
                if (enable) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED

            // This will only affect the app
            packageManager.setComponentEnabledSetting(
                ComponentName(context, activityClass),
                newState,
                PackageManager.DONT_KILL_APP
            )
        }
    }

    @JvmStatic
    fun getProfileRequestModelForUAEPASS(context: Context): UAEPassProfileRequestModel {
        val packageManager = context.packageManager
        val ACR_VALUES = if (isPackageInstalled(packageManager)) {
            ACR_VALUES_MOBILE
        } else {
            ACR_VALUES_WEB
        }

        var environment: Environment = Environment.STAGING
        val currentEnvironment = MDubaiUrls.getEnvironment()
        if (currentEnvironment == ENVIRONMENT.PROD) {
            environment = Environment.PRODUCTION
        }
        // Uses the same fields and selection rules as the sign-in token model, but returns the
        // profile request type.
        return UAEPassProfileRequestModel(
            environment,
            MDubaiUrls.UAE_PASS_CLIENT_ID,
            MDubaiUrls.UAE_PASS_CLIENT_SECRET,
            SCHEME,
            FAILURE_HOST,
            SUCCESS_HOST,
            REDIRECT_URL,
            SCOPE,
            RESPONSE_TYPE,
            ACR_VALUES,
            Utils.generateRandomString(24),
            if (LocalizationUtility.isArabic()) Language.AR else Language.EN
        )
    }

    @JvmStatic
    fun getDocumentRequestModelForUAEPASS(
        file: File?,
        documentSigningParams: DocumentSigningRequestParams
    ): UAEPassDocumentSigningRequestModel {

        var environment: Environment = Environment.STAGING
        val currentEnvironment = MDubaiUrls.getEnvironment()
        if (currentEnvironment == ENVIRONMENT.PROD) {
            environment = Environment.PRODUCTION
        }
        // Takes no ACR value or language. requireNonNull and file!! both throw a
        // NullPointerException when the callback URL or the file is null.
        return UAEPassDocumentSigningRequestModel(
            environment,
            MDubaiUrls.UAE_PASS_CLIENT_ID,
            MDubaiUrls.UAE_PASS_CLIENT_SECRET,
            SCHEME,
            FAILURE_HOST_DOC,
            SUCCESS_HOST_DOC,
            Objects.requireNonNull(
                documentSigningParams.finishCallbackUrl
            ) as String, DOCUMENT_SIGNING_SCOPE, file!!, documentSigningParams
        )
    }
}
