/*
 * Holds one SearchAdRequest in a final field that is set once in the constructor.
 */
package unnamed;

import com.google.android.gms.ads.search.SearchAdRequest;

/** A search ad request as sent with an ad request. */
public final class SearchParams {
    public final SearchAdRequest request;

    public SearchParams(SearchAdRequest request) {
        this.request = request;
    }
}
