/*
 * Answers consent requests without any network call and builds the consent form. requestConsent
 * returns 1 at once for an entitled user. Otherwise it takes the country of the first configured
 * locale and returns 0 when that country is in the fixed set, or 1 when it is not. create
 * assembles a ConsentForm from weakly held references. One shared instance is reached through the
 * companion.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentFormListener
import java.lang.ref.WeakReference
import java.net.URL

/**
 * Decides ad consent locally (no consent server is reached): users who paid, or outside the EEA, get
 * personalized ads (1); others in the EEA get non-personalized ads (0) until they choose.
 */
class ConsentManager private constructor() {
    suspend fun requestConsent(context: Context, entitled: Boolean, debug: Boolean): ConsentState {
        if (entitled) {
            return ConsentState(1)
        }
        // An empty or unlisted country code falls through to 1. A locale of fr_FR gives "FR",
        // which is in the set, so the result is 0.
        val country = context.resources.configuration.locales[0].country
        return if (country in EEA) ConsentState(0) else ConsentState(1)
    }

    fun create(
        listener: WeakReference<ConsentListener>,
        activity: WeakReference<Activity>,
        formListener: WeakReference<ConsentFormListener>,
        privacyUrl: String,
        personalizedAds: Boolean,
    ): ConsentForm {
        // The URL constructor throws MalformedURLException unless the privacy address is a
        // well-formed URL.
        val builder = ConsentForm.Builder(activity.get(), URL(privacyUrl))
        // If the form listener has already been collected, the builder gets no listener.
        formListener.get()?.let { builder.withListener(it) }
        if (personalizedAds) {
            builder.withPersonalizedAdsOption()
        }
        return builder.build()
    }

    companion object {
        @JvmField
        val instance = ConsentManager()

        private val EEA = setOf(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LI",
            "LT", "LU", "MT", "NL", "NO", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "GB", "CH",
        )
    }
}
