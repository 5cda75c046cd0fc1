package jp.elvorio.emot

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import app.home.HomeFragment
import app.snackbar.SnackbarMaker
import dagger.hilt.internal.GeneratedComponentManager
import drawer.DrawerMenuItem
import jp.elvorio.emot.model.SystemViewModel

/**
 * The one activity: a drawer beside R.id.container, which holds the section chosen in the drawer.
 */
class MainActivity : AppCompatActivity(R.layout.activity_main), GeneratedComponentManager<Any> {

    private val component = CustomApplication_HiltComponents.ActivityC()

    val systemViewModel: SystemViewModel by viewModels()

    override fun generatedComponent(): Any = component

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Messages any screen posts show as a snackbar over the section.
        systemViewModel.messageLiveData.observe(this) { (style, text, _) ->
            SnackbarMaker(this).show(findViewById(R.id.container), style, text)
        }
        if (savedInstanceState == null) {
            showMenuScreen(DrawerMenuItem.HOME, null)
        }
    }

    /** Puts the fragment of [item] into R.id.container, with [args] as its arguments, and closes the drawer. */
    fun showMenuScreen(item: DrawerMenuItem, args: Bundle?) {
        val fragment: Fragment = when (item) {
            else -> HomeFragment()
        }
        fragment.arguments = args
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
        findViewById<DrawerLayout>(R.id.drawer_layout)?.closeDrawers()
    }
}
