/*
 * Hosts the web-based sign-in: it opens the hosted page through the helper on first creation and
 * finishes as soon as the helper reports a result.
 */
package jp.elvorio.emot.ui.login

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import api.UserManager2
import jp.elvorio.emot.R

class SocialLoginActivity : AppCompatActivity(R.layout.activity_social_login) {
    private val signInHelper by lazy {
        UserManager2(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        signInHelper.setOnResultListener {
            finish()
        }
        // Opens the hosted sign-in page; its redirect comes back through MainActivity.
        if (savedInstanceState == null) signInHelper.signInWithWebUI(this)
    }
}
