/*
 * One-argument callback tied to a map dialog fragment. With type 0 it ignores its argument and
 * reads the id and access tokens currently held by the fragment's arrivalProvider into a JSON
 * object. It then posts a ViewTaskRunnable of type 1 to the fragment's mainHandler, which hands
 * that JSON to the web page. Any other type logs the argument and calls notifyMapIfReady.
 */
package app.webbridge

import jp.elvorio.emot.model.token.TokenKey
import jp.elvorio.emot.ui.home.search.depArrPoint.SearchDepArrPointMapDialogFragment
import kotlin.jvm.internal.Lambda
import org.json.JSONObject
import timber.log.Timber

class MapDialogTokenCallback(val fragment: SearchDepArrPointMapDialogFragment, val type: Int) :
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            EVALUATE_JS -> {
                JSONObject().apply {
                    put(TokenKey.ID_TOKEN.value, fragment.arrivalProvider.value.idToken)
                    put(TokenKey.ACCESS_TOKEN.value, fragment.arrivalProvider.value.accessToken)
                }.also {
                    // These arguments match the secondary constructor, so the JSON becomes target
                    // and the fragment becomes argument, which is the pairing branch 1 casts to.
                    fragment.mainHandler.post(ViewTaskRunnable(fragment, it, 1))
                }
            }
            else -> {
                Timber.d(p1.toString())
                SearchDepArrPointMapDialogFragment.notifyMapIfReady(fragment)
            }
        }
    }

    companion object {
        private const val EVALUATE_JS = 0
    }
}
