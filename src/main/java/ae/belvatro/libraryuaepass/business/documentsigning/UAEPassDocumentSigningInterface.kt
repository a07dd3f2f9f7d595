/*
 * Declares the signing service's multipart upload that starts a signer process.
 */
package ae.belvatro.libraryuaepass.business.documentsigning

import ae.belvatro.libraryuaepass.business.documentsigning.model.DocSignatureProcessModel

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The document part's name embeds a filename in its Content-Disposition, so the file is sent as
 * document.pdf next to the process part.
 */
interface UAEPassDocumentSigningInterface {

    /** Starts a signer process for the document with the process parameters. */
    @Multipart
    @POST("trustedx-resources/esignsp/v2/signer_processes")
    fun createDocSignatureProcess(
        @Part("process") process: RequestBody,
        @Part("document\"; filename=\"document.pdf") document: RequestBody
    ): Call<DocSignatureProcessModel>
}
