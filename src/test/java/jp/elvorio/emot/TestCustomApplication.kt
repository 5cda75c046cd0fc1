package jp.elvorio.emot

import jp.elvorio.emot.model.preference.EMotPrefKey
import preference.PreferenceStore

/**
 * The application the tests start (src/test/resources/robolectric.properties): the installed app past its
 * first launch, so MainActivity opens HOME, with location allowed. OnboardingTest starts the real
 * CustomApplication, a fresh install.
 */
class TestCustomApplication : CustomApplication() {
    override fun onCreate() {
        PreferenceStore(this).putBoolean(EMotPrefKey.Launch.IS_ONBOARDING_TERMS, true)
        org.robolectric.Shadows.shadowOf(this).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        super.onCreate()
    }
}
