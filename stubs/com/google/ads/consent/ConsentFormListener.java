// Stand-in for the Google consent SDK (not served here): what a consent form reports to.
package com.google.ads.consent;

/**
 * The SDK's form callbacks are absent here.
 */
public abstract class ConsentFormListener {
}
