/*
 * Sends the trivia challenge request to the server. The constructor builds an AppHttpClient on the
 * base URL and creates a TriviaApi requester from it. getGitexInfo adds the access token and then
 * passes the call and callback to enqueue.
 */
package ae.gov.telvetro.mdubai.appbase.trivia.repo

import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer
import ae.gov.telvetro.mdubai.appbase.trivia.repo.network.TriviaApi
import ae.gov.telvetro.mdubai.appbase.trivia.repo.network.TriviaApiResponse
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls
import ae.gov.telvetro.network.model.SDGResponseCallback

class TriviaRepo : MDubaiLogicLayer() {

    private var triviaApi: TriviaApi

    init {
        client = AppHttpClient(MDubaiUrls.BASE_URL)
        triviaApi = client.createRequester(TriviaApi::class.java)
    }

    fun getGitexInfo(body: Map<String, Any>, callback: SDGResponseCallback<TriviaApiResponse>) {
        (client as AppHttpClient).addAccessToken()
        enqueue(triviaApi.gitexChallange(body as MutableMap<String, Any>), callback)
    }

}
