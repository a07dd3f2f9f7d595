package ae.belvatro.libraryuaepass.business.documentsigning.model

import ae.belvatro.libraryuaepass.business.Environment

import java.io.File

/**
 * What a UAE PASS document signing needs: the client, the app's return scheme and hosts, the
 * address the signing page returns to, the signing scope, the document and the process parameters.
 */
data class UAEPassDocumentSigningRequestModel(
    var environment: Environment,
    var clientId: String,
    var clientSecret: String,
    var scheme: String,
    var failureHost: String,
    var successHost: String,
    var finishCallbackUrl: String,
    var scope: String,
    var file: File,
    var documentSigningParams: DocumentSigningRequestParams
)
