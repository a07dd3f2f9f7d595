/*
 * Holds the state for a payment-method screen. On creation it fetches wallet payment options,
 * builds card objects from each account, splits them into credit cards and Noqodi accounts, sorts
 * both by nickname, and publishes them through LiveData together with the default card. A second
 * fetch scoped by service code can decide whether Noqodi is offered before the lists are
 * published. Delete and set-default requests go to PaymentsBusiness for credit cards and to the
 * wallet repository otherwise, with isLoading switched on and off around each request. Failed
 * loads surface as toasts.
 */
package ae.belvatro.librarypayment.inputmodel

import ae.gov.telvetro.mpay.model.paymentoptions.PaymentCode
import ae.gov.telvetro.mpay.model.paymentoptions.PaymentOptions
import ae.gov.telvetro.mpay.model.registration.CreditCard
import ae.gov.telvetro.mpay.service.ServiceException
import ae.gov.telvetro.network.exception.custom_exceptions.MGenericException
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.belvatro.librarypayment.R
import ae.belvatro.librarypayment.mpay.business.PaymentsBusiness
import ae.belvatro.librarypayment.payment.noqodi.PaymentWalletRepository

import android.app.Application
import android.widget.Toast

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * serviceCode and isWallet decide which argument of the scoped options fetch carries the code.
 * mServiceId feeds PaymentsBusiness and, compared against "0", seeds isNoqodiEnable.
 */
class SharedViewModel(context: Application,var serviceCode: String, private val mServiceId: String, var isWallet: Boolean = false) :
    AndroidViewModel(context) {

    /**
     * Created on demand by getSelectedCard and nulled in onCleared, so a call after clearing
     * returns a new, empty LiveData.
     */
    private var selectedCard: MutableLiveData<CreditCard>? = null
    var allCards = MutableLiveData<ArrayList<CreditCard>>()
    var allNoqodiCards = MutableLiveData<ArrayList<CreditCard>>()
    var isLoading = MutableLiveData<Boolean>()
    /**
     * Nullable so that onCleared can drop it. deletedCard and setDefaultCard dereference it with
     * !!, so calling either after onCleared throws a NullPointerException.
     */
    private var paymentsBusiness: PaymentsBusiness? = PaymentsBusiness(mServiceId)
    private val repository = PaymentWalletRepository()
    /**
     * Seeded in loadAllCards from mServiceId and changed again only when the scoped fetch
     * succeeds. If that fetch fails or is skipped, the seeded value stands.
     */
    var isNoqodiEnable: Boolean = false

    /**
     * Loading starts as soon as the model is built. Every callback writes LiveData through value,
     * which LiveData allows only on the main thread.
     */
    init {
        this.loadAllCards()
    }

    private fun showLoader(show: Boolean) {
        isLoading.value = show
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the lists in place, so anything still holding those list instances sees them
        // empty.
        allCards.value?.clear()
        allNoqodiCards.value?.clear()
        paymentsBusiness = null
        selectedCard = null
    }

    fun getSelectedCard(): MutableLiveData<CreditCard> {
        if (selectedCard == null) {
            selectedCard = MutableLiveData<CreditCard>()
        }
        return selectedCard!!
    }


    /**
     * Runs after both lists are sorted, and every branch publishes them. The network step is
     * skipped when serviceCode is empty, is "PayAll", or there are no Noqodi accounts. In wallet
     * mode serviceCode is the first argument and the charging agency is empty; otherwise it is the
     * reverse.
     */
    private fun checkIfNoqodiEnabled(creditCards: ArrayList<CreditCard>, noqodiCards: ArrayList<CreditCard>){
        val chargingAgency = if (isWallet) "" else serviceCode

        if(serviceCode.isNotEmpty() && serviceCode != "PayAll" && !noqodiCards.isNullOrEmpty()){
            repository.fetchWalletOptions(if (isWallet) serviceCode else "",chargingAgency , callback = object :
                SDGResponseCallback<List<PaymentOptions>> {
                override fun onFailure(error: SDGResponseError) {
                    // The lists are still published on failure, so cards stay usable while
                    // isNoqodiEnable keeps its seeded value. showError also hides the loader.
                    allCards.value = creditCards
                    allNoqodiCards.value = noqodiCards
                    getSelectedCard().value = getDefaultCard()
                    showError(error)
                }

                override fun onResponse(response: SDGResponse<List<PaymentOptions>>) {
                    val options = response.body() as List<PaymentOptions>
                    // Noqodi counts as enabled only when the scoped response lists a NOQODI
                    // option, whatever accounts the user holds.
                    val noqodOptions = options.firstOrNull { it.paymentOption.paymentCode == PaymentCode.NOQODI }
                    isNoqodiEnable = noqodOptions != null

                    allCards.value = creditCards
                    allNoqodiCards.value = noqodiCards
                    getSelectedCard().value = getDefaultCard()
                    showLoader(false)
                }
            })
        }else{
            allCards.value = creditCards
            allNoqodiCards.value = noqodiCards
            getSelectedCard().value = getDefaultCard()
            showLoader(false)
        }
    }

    private fun loadAllCards() {
        // For example, a service id of "0" starts the flag as false, and any other id starts it as
        // true.
        isNoqodiEnable = mServiceId != "0"
        showLoader(true)
        repository.fetchWalletOptions(callback = object :
            SDGResponseCallback<List<PaymentOptions>> {
            override fun onFailure(error: SDGResponseError) {
                showError(error)
                // allNoqodiCards keeps its previous value. Setting allCards to null makes
                // isNoCardsAdded return true and getDefaultCard return null.
                getSelectedCard().value = null
                allCards.value = null
            }

            override fun onResponse(response: SDGResponse<List<PaymentOptions>>) {
                val cardArrayList = ArrayList<CreditCard>()
                val noqodiAccounts = ArrayList<CreditCard>()
                val options = response.body() as List<PaymentOptions>

                for (option in options) {
                    val paymentOptionDetails = option.paymentOption
                    val accounts = option.accounts

                    // Apple Pay options are dropped entirely, together with all their accounts.
                    if (paymentOptionDetails.paymentCode == PaymentCode.APPLE_PAY) continue

                    val isNoqodiAccounts = paymentOptionDetails.paymentCode == PaymentCode.NOQODI

                    // Builds one CreditCard per account. Limits and OTP flags are copied from the
                    // option onto every card under it.
                    for (account in accounts) {
                        val creditCard = CreditCard()
                        val accountId = account.id
                        creditCard.code = paymentOptionDetails.paymentCode

                        val nickName = account.nickname
                        val default = account.isDefault
                        val acctDetail = account.details
                        val balance = account.balance

                        if (isNoqodiAccounts) {
                            // The enum name set here is overwritten if the account details later
                            // carry a "type" key, because details are applied afterwards.
                            creditCard.cardType = paymentOptionDetails.paymentCode.name
                            creditCard.balance = balance
                        }

                        creditCard.isDefault = default
                        creditCard.nickname = nickName
                        creditCard.payOTPRequired = paymentOptionDetails.payOTPRequired
                        creditCard.regOTPRequired = paymentOptionDetails.regOTPRequired
                        // toInt truncates any fractional part of the limit.
                        creditCard.maximumAmount = paymentOptionDetails.maximumAmount.toInt()
                        creditCard.maximumNoTransactions = paymentOptionDetails.maximumNoTransactions
                        creditCard.paymentOptionId = paymentOptionDetails.id
                        creditCard.creditCardId = "$accountId"

                        // Keys other than the three handled here are ignored, and when a key
                        // repeats the last value wins.
                        for (detail in acctDetail) {
                            val key = detail.key
                            val value = detail.value
                            when (key) {
                                "creditCardNumber" -> {
                                    creditCard.cardNumber = value
                                }
                                "type" -> {
                                    creditCard.cardType = value
                                }
                                "walletId" -> creditCard.walletId = value
                            }
                        }
                        // Cards with any other payment code are built but never added to either
                        // list.
                        if (creditCard.code == PaymentCode.CREDIT_CARD) {
                            cardArrayList.add(creditCard)
                        } else if (creditCard.code == PaymentCode.NOQODI) {
                            noqodiAccounts.add(creditCard)
                        }
                    }
                }

                // String compareTo is case-sensitive, so for example "Zed" sorts before "amex".
                cardArrayList.sortWith { l: CreditCard, r: CreditCard -> l.nickname.compareTo(r.nickname) }

                noqodiAccounts.sortWith { l: CreditCard, r: CreditCard -> l.nickname.compareTo(r.nickname) }
                checkIfNoqodiEnabled(cardArrayList, noqodiAccounts)
            }
        })
    }

    /**
     * Hides the loader first. A ServiceException whose errorCode equals UNKONWN_HOST shows the
     * localized no-internet message; every other error shows error.errorMessage.
     */
    private fun showError(error: SDGResponseError) {
        showLoader(false)
        val baseException = error.cause
        if (baseException != null && baseException is ServiceException) {
            val errorCode = baseException.errorCode
            val noInternetConnectionCode = ServiceException.UNKONWN_HOST
            if (noInternetConnectionCode != null && errorCode == noInternetConnectionCode) {
                Toast.makeText(
                    getApplication(),
                    getApplication<Application>().getString(R.string.err_no_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(getApplication(), error.errorMessage, Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            Toast.makeText(getApplication(), error.errorMessage, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Runs the full load again, which reseeds isNoqodiEnable and turns the loader back on.
     */
    fun reloadCards() {
        loadAllCards()
    }

    /**
     * NOQODI cards are deleted through the repository and all other codes through
     * paymentsBusiness. On success the card is removed from the list in place. The LiveData value
     * is not reassigned, so observers are not notified and must rely on the callback.
     */
    fun deletedCard(card: CreditCard, callback: SDGResponseCallback<Boolean>) {
        showLoader(true)
        if (card.code == PaymentCode.NOQODI) {
            val creditCardId = card.creditCardId
            repository.deleteAccount(creditCardId, object : SDGResponseCallback<Boolean> {
                override fun onResponse(response: SDGResponse<Boolean>) {
                    showLoader(false)
                    // A false body is turned into a failure carrying an MGenericException, so
                    // callers handle both kinds of rejection in onFailure.
                    if (response.body()) {
                        if (allNoqodiCards.value != null)
                            allNoqodiCards.value!!.remove(card)

                        callback.onResponse(response)
                    } else {
                        val exception = MGenericException(
                            Throwable("Noqodi account could not be deleted!")
                        )
                        val error = SDGResponseError(exception)
                        error.baseException = exception
                        callback.onFailure(error)
                    }
                }

                override fun onFailure(error: SDGResponseError) {
                    callback.onFailure(error)
                    showLoader(false)
                }
            })

        } else {
            paymentsBusiness!!.deleteCard(card.creditCardId, object :
                SDGResponseCallback<Boolean> {
                override fun onFailure(error: SDGResponseError) {
                    callback.onFailure(error)
                    showLoader(false)
                }

                // The credit-card path treats any response as success and removes the card without
                // checking the body.
                override fun onResponse(response: SDGResponse<Boolean>) {
                    if (allCards.value != null)
                        allCards.value!!.remove(card)

                    callback.onResponse(response)
                    showLoader(false)
                }
            })
        }
    }

    /**
     * Only CREDIT_CARD uses paymentsBusiness, and every other code, NOQODI included, uses the
     * repository. On success the card becomes the selected card, but the isDefault flags in the
     * lists are left alone, so getDefaultCard keeps returning the old card until a reload.
     */
    fun setDefaultCard(card: CreditCard, callback: SDGResponseCallback<Boolean>) {
        showLoader(true)
        if (card.code == PaymentCode.CREDIT_CARD) {
            paymentsBusiness!!.setDefaultCard(card, object : SDGResponseCallback<Boolean> {
                override fun onResponse(response: SDGResponse<Boolean>) {
                    getSelectedCard().value = card
                    callback.onResponse(response)
                    showLoader(false)
                }

                override fun onFailure(error: SDGResponseError) {
                    callback.onFailure(error)
                    showLoader(false)
                }
            })
        } else {
            val creditCardId = card.creditCardId
            repository.setDefaultAccount(creditCardId, object : SDGResponseCallback<Boolean> {
                override fun onResponse(response: SDGResponse<Boolean>) {
                    getSelectedCard().value = card
                    callback.onResponse(response)
                    showLoader(false)
                }

                override fun onFailure(error: SDGResponseError) {
                    callback.onFailure(error)
                    showLoader(false)
                }
            })

        }
    }

    /**
     * Searches only allCards, so Noqodi accounts are never returned. It returns the first card
     * flagged default, or null when the list is absent or no card is flagged.
     */
    fun getDefaultCard(): CreditCard? {
        if (allCards.value == null)
            return null

        for (card in allCards.value!!) {
            if (card.isDefault) {
                return card
            }
        }
        return null
    }

    fun isNoCardsAdded(): Boolean {
        // True after a failed load (null list) or when no credit cards exist; Noqodi accounts are
        // not counted.
        return allCards.value == null || allCards.value!!.size == 0
    }
}
