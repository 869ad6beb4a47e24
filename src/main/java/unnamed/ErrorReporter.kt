/*
 * Reports each distinct error message once by connecting to a report URL that carries the message
 * as a query parameter, cut to 5,000 characters and URI-encoded. notifyError records the message
 * in the shared set before it launches the send, so a repeat is dropped even when the first send
 * failed. notifyErrorAsync opens and connects on the IO dispatcher.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// messages already reported, so each one is sent only once
@JvmField
val sentMessages = HashSet<String>()

/** The error-report endpoint: the system property "net.lorbetix.write.errorReports" points it elsewhere. */
fun buildErrorUrl(msg: String): URL =
    URL("${System.getProperty("net.lorbetix.write.errorReports", "https://error-reports.example/api")}?msg=${Uri.encode(msg.truncate())}")

/**
 * For example, a 6,000-character message keeps only its first 5,000 characters.
 */
internal fun String.truncate(maxLength: Int = 5_000): String =
    if (length > maxLength) substring(0, maxLength) else this

internal fun notifyError(scope: CoroutineScope, message: String) {
    if (message !in sentMessages) {
        sentMessages.add(message)
        // failures while reporting are ignored
        scope.launch(CoroutineExceptionHandler { _, _ -> }) {
            notifyErrorAsync(message)
        }
    }
}

internal suspend fun notifyErrorAsync(message: String) {
    withContext(Dispatchers.IO) {
        val urlConnection = buildErrorUrl(message).openConnection() as HttpURLConnection
        urlConnection.connect()
    }
}

fun CoroutineScope.notifySomethingWentWrong(
    msg: String,
    context: Context? = null
) {
    notifyError(this, msg)
}
