/*
 * Holds a user's logging context: an email and login type fixed at construction, mutable session
 * and device fields, and a rolling history of visited screens rendered as a navigation trail. The
 * Builder gathers email and login type for the constructor.
 */
package ae.lordenix.tracing

import android.content.Context
import android.text.TextUtils

class SDLoggerContext(
    val email: String ,
    val loginType: String ){

    private var screens: ArrayList<String> = ArrayList(11)

    var sessionId: String? = null
    var serviceCode = "DN"
    var deviceId: String? = null
    var appContext: Context? = null
    var service: String? = null
    var pseudoId: String? = null

    // Keeps only the 10 most recent screens
    fun pushScreen(screen: String){
        screens.add(screen)
        if(screens.size>10){
            // The oldest entry is at index 0, so an eleventh push evicts the first screen.
            screens.removeAt(0)
        }
    }

    fun getNavigation(): String{
        // Screens A then B give "A -> B"; an empty history gives an empty string.
        return TextUtils.join(" -> ", screens)
    }

    class Builder(var email: String = "", var loginType: String = ""){
        fun email(email: String): Builder{
            this.email = email
            return this
        }
        fun loginType(loginType: String): Builder{
            this.loginType = loginType
            return this
        }
        /**
         * Fields never set stay empty strings.
         */
        fun build(): SDLoggerContext{
            return SDLoggerContext(
                email, loginType)
        }
    }

}
