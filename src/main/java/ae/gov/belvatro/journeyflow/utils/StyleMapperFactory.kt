/*
 * Holds one shared StyleMapperContract that must be assigned before getInstane is called.
 */
package ae.gov.belvatro.journeyflow.utils

class StyleMapperFactory {
    companion object {
        lateinit var styleMapperContract: StyleMapperContract

        @JvmStatic
        fun getInstane(): StyleMapperContract {
            if (!::styleMapperContract.isInitialized)
                throw RuntimeException("StyleMapperContract Must be initialized, use StyleMapper or any class implementing styleMapperContract")
            return styleMapperContract
        }

    }
}
