package jp.elvorio.emot.binding

import android.os.Looper
import android.view.View
import app.ui.binding.ProgressWebBaseBinding
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import jp.elvorio.emot.DataBinderMapperImpl
import jp.elvorio.emot.MainActivity
import jp.elvorio.emot.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    /**
     * Every layout the mapper knows inflates through DataBindingUtil into a binding whose view
     * fields are all filled. The section layouts host a NavHostFragment; their destinations are
     * left as empty fragments, since only the binding is under test here.
     */
    @Test
    fun everyLayoutInflatesIntoItsBindingWithEveryViewFieldFilled() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.supportFragmentManager.fragmentFactory = EmptyDestinations()
        val layouts = DataBinderMapperImpl.layoutIds
        assertEquals(79, layouts.size())
        for (i in 0 until layouts.size()) {
            val layoutId = layouts.keyAt(i)
            val name = activity.resources.getResourceEntryName(layoutId)
            val binding: ViewDataBinding? =
                DataBindingUtil.inflate(activity.layoutInflater, layoutId, null, false)
            assertNotNull(name, binding)
            assertSame(name, binding, binding!!.root.getTag(R.id.dataBinding))
            var type: Class<*> = binding.javaClass
            while (type != ViewDataBinding::class.java) {
                for (field in type.declaredFields) {
                    if (View::class.java.isAssignableFrom(field.type) && isViewField(field.modifiers)) {
                        field.isAccessible = true
                        assertNotNull("$name: ${type.simpleName}.${field.name}", field.get(binding))
                    }
                }
                type = type.superclass
            }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(name, false, binding.hasPendingBindings())
        }
    }

    /** A bound variable set as a Kotlin property reaches the binding's setter and the views on the next frame. */
    @Test
    fun loadingSwapsTheProgressBarAndTheWebView() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val binding: ProgressWebBaseBinding =
            DataBindingUtil.inflate(activity.layoutInflater, R.layout.fragment_credit_web_view, null, false)
        binding.loading = true
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.progressBar.visibility)
        assertEquals(View.GONE, binding.webView.visibility)
        binding.loading = false
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, binding.progressBar.visibility)
        assertEquals(View.VISIBLE, binding.webView.visibility)
    }

    /** The final instance fields: the views a binding's constructor always fills. */
    private fun isViewField(modifiers: Int) = Modifier.isFinal(modifiers) && !Modifier.isStatic(modifiers)

    private class EmptyDestinations : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            if (className.startsWith("androidx.")) super.instantiate(classLoader, className) else Fragment()
    }
}
