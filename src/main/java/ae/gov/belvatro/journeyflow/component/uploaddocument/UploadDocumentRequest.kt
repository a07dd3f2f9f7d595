package ae.gov.belvatro.journeyflow.component.uploaddocument

import android.os.Handler

/**
 * A document to upload (to its uploadUrl) and the handler that takes the answer: what 1 with the
 * answer's body, what 0 on failure.
 */
data class UploadDocumentRequest(val documentInfo: DocumentInfo, val handler: Handler)
