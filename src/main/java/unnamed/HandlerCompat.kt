/*
 * Creates Handlers whose messages are marked asynchronous when asked, choosing the route by API
 * level: a public factory from P on, a hidden constructor before that, and a plain Handler
 * otherwise.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.android.asCoroutineDispatcher

object HandlerCompat {
	init {
		// Any failure while building this main-looper dispatcher is caught and dropped, so the
		// object still loads.
		runCatching {
			createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
		}
	}
	
	fun createHandler(
		looper: android.os.Looper,
		async: Boolean,
	): Handler {
		if (!async || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) return Handler(looper)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			val createAsync = Handler::class.java.getDeclaredMethod(
				"createAsync",
				android.os.Looper::class.java,
			)
			return createAsync.invoke(null, looper) as Handler
		}
		// Hidden constructor with an async flag; a plain handler is used when it is absent
		val constructor = try {
			Handler::class.java.getDeclaredConstructor(
				android.os.Looper::class.java,
				Handler.Callback::class.java,
				java.lang.Boolean.TYPE,
			)
		} catch (e: NoSuchMethodException) {
			return Handler(looper)
		}
		return constructor.newInstance(looper, null, true)
	}
}
