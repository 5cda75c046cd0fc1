/*
 * Debug screen that writes the current id and access tokens from UserManager2 into the toolbar
 * title. Any options-menu item shares that exact text as plain text through the system chooser.
 */
package jp.elvorio.emot

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import api.UserManager2
import app.navigation.DispatchLambda
import app.ui.binding.TitleToolbarBinding
import kotlin.jvm.internal.Ref.ObjectRef

class DebugTokenViewActivity : AppCompatActivity(R.layout.activity_debug_token_view) {

    companion object {
        const val NONE = 0
    }

    /**
     * The view model is built by DispatchLambda on first access, and userManager casts it. The
     * cast throws ClassCastException if it yields anything other than a UserManager2.
     */
    private val viewModel by lazy(DispatchLambda(15, this))

    val userManager: UserManager2
        get() = viewModel as UserManager2

    lateinit var binding: TitleToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_debug_token_view, null, false)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        // The stored tokens (kept fresh by UserManager2.load at start); "" when signed out.
        val idToken = ObjectRef<String>()
        idToken.element = ""
        idToken.element = userManager.idToken ?: ""
        // This keeps its empty value if reading the access token throws, because the catch block
        // leaves it untouched.
        var accesToken = ""
        try {
            val accessTokenRef = ObjectRef<String>()
            accessTokenRef.element = ""
            accessTokenRef.element = userManager.accessToken ?: ""
            accesToken = accessTokenRef.element
        } catch (e: Exception) {
            // 何もしない
        }

        // For example, with idToken "a" and no access token, the text is "idToken : a", then a
        // blank line, then " accsessToken : " ending empty.
        binding.titleText.text = String.format("idToken : %s \n\n accsessToken : %s", idToken.element, accesToken)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.debug_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Every menu item, whatever its id, shares the displayed token text. The return value still
     * comes from the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, binding.titleText.text.toString())
            type = "text/plain"
        }

        // A null title makes the chooser show its default heading.
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
        return super.onOptionsItemSelected(item)
    }
}
