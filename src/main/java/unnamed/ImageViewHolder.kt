/*
 * Loads a URL into its ImageView through Coil's shared loader, once per bind.
 */
package unnamed

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest

class ImageViewHolder(private val image: ImageView) : CharacterViewBase(image) {
    fun bind(url: String?) {
        // Each bind enqueues a new request that targets this view; a null url is passed to Coil as
        // it is.
        Coil.imageLoader(image.context).enqueue(ImageRequest.Builder(image.context).data(url).target(image).build())
    }
}
