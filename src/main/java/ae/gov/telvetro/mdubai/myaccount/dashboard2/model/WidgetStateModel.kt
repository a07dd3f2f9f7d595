package ae.gov.telvetro.mdubai.myaccount.dashboard2.model

import ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.WIDGETS
import ae.gov.telvetro.network.model.SDGResponseError

/**
 * Where one dashboard tile stands: still loading (progress), ready to be shown (show), or loaded
 * with a part of its data missing (partialError). The setters of the same names return the model,
 * so a change reads as one chain: state.progress(false).show(true).
 */
class WidgetStateModel(val widget: WIDGETS) {

    var progress: Boolean = true
        private set

    var show: Boolean = false
        private set

    var partialError: Boolean = false
        private set

    var error: SDGResponseError? = null
        private set

    fun progress(progress: Boolean): WidgetStateModel {
        this.progress = progress
        return this
    }

    fun show(show: Boolean): WidgetStateModel {
        this.show = show
        return this
    }

    fun partialError(partialError: Boolean): WidgetStateModel {
        this.partialError = partialError
        return this
    }

    fun error(error: SDGResponseError?): WidgetStateModel {
        this.error = error
        return this
    }

    override fun toString(): String {
        return "WidgetStateModel(widget=$widget, progress=$progress, show=$show, partialError=$partialError, error=${error?.errorMessage})"
    }
}
