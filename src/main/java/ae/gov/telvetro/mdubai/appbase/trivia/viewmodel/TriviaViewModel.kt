package ae.gov.telvetro.mdubai.appbase.trivia.viewmodel

import ae.gov.telvetro.mdubai.appbase.trivia.repo.TriviaRepo
import ae.gov.telvetro.mdubai.appbase.trivia.repo.network.TriviaApiResponse
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The trivia challenge's server side (TriviaRepo): checkTrivia asks whether the signed-in user may
 * take part, submitResult sends the challenge's result. Each answer is posted to
 * triviaApiResponse; a failed call posts a refusal with the error's message.
 */
class TriviaViewModel : ViewModel() {

    val triviaApiResponse = MutableLiveData<TriviaApiResponse>()

    private val repo by lazy { TriviaRepo() }

    fun checkTrivia() {
        send(hashMapOf("action" to "check"))
    }

    fun submitResult(result: Boolean) {
        send(hashMapOf("action" to "submit", "result" to result))
    }

    private fun send(body: Map<String, Any>) {
        repo.getGitexInfo(body, object : SDGResponseCallback<TriviaApiResponse> {
            override fun onResponse(response: SDGResponse<TriviaApiResponse>) {
                triviaApiResponse.postValue(response.body() ?: TriviaApiResponse(userAllowed = false))
            }

            override fun onFailure(error: SDGResponseError) {
                val message = error.errorMessage ?: ""
                triviaApiResponse.postValue(TriviaApiResponse(userAllowed = false, errorEn = message, errorAr = message))
            }
        })
    }
}
