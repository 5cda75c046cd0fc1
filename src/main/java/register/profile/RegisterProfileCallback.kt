/*
 * Drives the profile registration screen through three stages chosen by mode. Mode 0 receives a
 * loaded Profile, fills the birth year spinner and checks the stored gender button. Mode 1
 * receives the outcome of an earlier request as an Error or null: on error it posts a
 * DelayedActionRunnable, and on success it turns the screen choices into stored codes, records
 * them in analytics and shared preferences, and calls saveProfile. That call is given a new mode 2
 * instance, which either navigates on success or posts the error text.
 */
package register.profile

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.navigation.fragment.findNavController
import api.UserManager2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import com.google.firebase.analytics.FirebaseAnalytics
import jp.elvorio.emot.R
import jp.elvorio.emot.model.firebase.Event
import jp.elvorio.emot.ui.account.profile.RegisterProfileFragment
import jp.elvorio.maasjapan.model.Error
import jp.elvorio.maasjapan.model.user.Profile
import kotlin.jvm.internal.Lambda
import vk.a_2

/**
 * Implements a one-argument function so an instance can be passed where a callback is expected;
 * invoke routes by mode and always returns Unit.
 */
class RegisterProfileCallback(
    val fragment: RegisterProfileFragment,
    val mode: Int
) : Lambda<Any>(1), (Any?) -> Any {

    fun onResult(e: Error?) {
        when (mode) {
            1 -> {
                if (e != null) {
                    fragment.binding.progressBar.visibility = View.VISIBLE
                    if (fragment.isAdded) {
                        // An error with neither code nor message only hides the progress bar. A
                        // message equal to the no-connection text selects runnable kind 0. An
                        // invalid_session code signs the user out before kind 1 is posted, and any
                        // other error selects kind 2.
                        if (e.code != null || e.message != null) {
                            if (e.message == fragment.getString(R.string.not_connection)) {
                                fragment.binding.progressBar.visibility = View.GONE
                                fragment.mainHandler.post(DelayedActionRunnable(fragment, 0))
                            } else if (e.code == "invalid_session") {
                                (fragment.userManager.value as UserManager2).signOut()
                                fragment.mainHandler.post(DelayedActionRunnable(fragment, 1))
                            } else {
                                fragment.mainHandler.post(DelayedActionRunnable(fragment, 2))
                            }
                        } else {
                            fragment.binding.progressBar.visibility = View.GONE
                        }
                    }
                } else {
                    val name = fragment.name
                    // Maps the selected label to a gender code, checked in the order m, f, x, d;
                    // an unmatched label gives an empty code.
                    val genderCode = if (name == fragment.getString(R.string.param_profile_m)) {
                        "man"
                    } else if (name == fragment.getString(R.string.param_profile_f)) {
                        "women"
                    } else if (name == fragment.getString(R.string.param_profile_x)) {
                        "other"
                    } else if (name == fragment.getString(R.string.param_profile_d)) {
                        "no_answer"
                    } else {
                        ""
                    }

                    // Turns the selected spinner label back into the stored birth year code
                    var birthYear = ""
                    // Reverses the labels built in mode 0: no_answer becomes maxNumber as text,
                    // the "before" wording becomes "-", the "after" wording becomes "+", and the
                    // this-year wording is removed. A label containing none of these leaves
                    // birthYear empty, so the blank first entry also yields "".
                    val yearText = fragment.binding.birthYearSpinner.selectedItem as String
                    if (yearText == fragment.getString(R.string.no_answer)) {
                        birthYear = fragment.maxNumber.toString()
                    } else {
                        val beforeText = fragment.getString(R.string.display_age_before_without_format)
                        if (yearText.contains(beforeText, false)) {
                            birthYear = yearText.replace(beforeText, "-")
                        } else {
                            val afterText = fragment.getString(R.string.display_age_after_without_format)
                            if (yearText.contains(afterText, false)) {
                                birthYear = yearText.replace(afterText, "+")
                            } else {
                                val thisYearText = fragment.getString(R.string.display_age_this_year_without_format)
                                if (yearText.contains(thisYearText, false)) {
                                    birthYear = yearText.replace(thisYearText, "")
                                }
                            }
                        }
                    }

                    FirebaseAnalytics.getInstance(fragment.requireContext()).setUserProperty(Event.GENDER.value, genderCode)
                    FirebaseAnalytics.getInstance(fragment.requireContext()).setUserProperty(Event.BIRTH_YEAR.value, birthYear)

                    val sharedPrefs = fragment.requireContext().getSharedPreferences("emot", Context.MODE_PRIVATE)
                    // The cipher objects are created but the values below are stored as plain text
                    val keyBytes = "YOUR_AES_KEY_16B".toByteArray(Charsets.UTF_8)
                    val key = SecretKeySpec(keyBytes, "AES")
                    val ivBytes = "YOUR_AES_IV_16BY".toByteArray(Charsets.UTF_8)
                    val ivSpec = IvParameterSpec(ivBytes)
                    val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                    // Each key uses its own editor and apply call, so the two writes are committed
                    // separately.
                    sharedPrefs.edit()?.putString("birthYear", birthYear)?.apply()
                    sharedPrefs.edit()?.putString("gender", genderCode)?.apply()

                    // saveProfile receives the raw name from the fragment, while analytics and
                    // preferences above receive the derived gender code.
                    val genderName = fragment.name
                    fragment.binding.progressBar.visibility = View.VISIBLE
                    val viewModel = fragment.viewModel
                    // The mode 2 instance handles the saveProfile outcome through invoke, which
                    // reaches the else branch of onResult.
                    val callback = RegisterProfileCallback(fragment, 2)
                    val repository = viewModel.repository
                    a_2.b()
                    repository.saveProfile(genderName, birthYear, callback)
                }
            }
            else -> {
                fragment.binding.progressBar.visibility = View.GONE
                if (e == null) {
                    val bundle = Bundle()
                    // Carries the onboarding flag from this screen's arguments to the account top
                    // screen.
                    bundle.putBoolean("is_onboarding", fragment.navArgs.value.isOnboarding)

                    fragment.findNavController()
                        .navigate(
                            R.id.accountTopFragment,
                            bundle
                        )
                } else {
                    // What TaskRunnable kind 20 runs (posted directly: TaskRunnable and this screen
                    // depend on each other): the error's message, or the generic system error text.
                    fragment.mainHandler.post { fragment.showErrorMessage(e.message ?: fragment.getString(R.string.system_error_message)) }
                }
            }
        }
    }

    override fun invoke(result: Any?): Any {
        when (mode) {
            0 -> {
                // Mode 0 expects a Profile; any other result type fails this cast.
                val profile = result as Profile
                fragment.binding.progressBar.visibility = View.GONE
                // The year range is based on the profile's response time, falling back to the
                // device's current time when there is none.
                val responseTime = profile.attribute?.responseTime() ?: Date()

                val yearFormat = SimpleDateFormat("yyyy", Locale.JAPAN)
                val yearList = fragment.items
                // The list begins with a blank entry and the no_answer entry, so year labels start
                // at index 2.
                yearList.add("")
                yearList.add(fragment.getString(R.string.no_answer))

                val currentYear = Integer.parseInt(yearFormat.format(responseTime))
                // The newest selectable year is the current year minus minAge. For example, if
                // that is 10 above earliestBirthYear, 11 year labels are added: the first with the
                // "before" format, the last with the "after" format, and 9 with the select-year
                // format. If both years are equal, only the "before" label is added. If
                // earliestBirthYear is later, no year labels are added.
                val lastYear = currentYear - fragment.minAge
                val firstYear = fragment.earliestBirthYear

                if (firstYear <= lastYear) {
                    var currentAge = firstYear
                    while (true) {
                        when (currentAge) {
                            firstYear -> yearList.add(fragment.getString(R.string.display_age_before, currentAge.toString()))
                            lastYear -> yearList.add(fragment.getString(R.string.display_age_after, currentAge.toString()))
                            else -> yearList.add(fragment.getString(R.string.display_age_select_year, currentAge.toString()))
                        }
                        if (currentAge == lastYear) break
                        currentAge++
                    }
                }

                val adapter = ArrayAdapter(
                    fragment.requireActivity(),
                    android.R.layout.simple_spinner_item,
                    yearList
                )
                adapter.setDropDownViewResource(R.layout.item_profile_spinner)
                fragment.binding.birthYearSpinner.setAdapter(adapter)
                // Selects the blank entry first, so the spinner shows nothing when the stored year
                // matches no label.
                fragment.binding.birthYearSpinner.setSelection(yearList.indexOf(""))


                val gender = profile.attribute?.gender
                // Accepts either the localized label or the stored code, in the same order as the
                // mapping in mode 1.
                if (gender == fragment.getString(R.string.param_profile_m) || gender == "man") {
                    fragment.binding.maleButton.isChecked = true
                } else if (gender == fragment.getString(R.string.param_profile_f) || gender == "women") {
                    fragment.binding.femaleButton.isChecked = true
                } else if (gender == fragment.getString(R.string.param_profile_x) || gender == "other") {
                    fragment.binding.otherButton.isChecked = true
                } else if (gender == fragment.getString(R.string.param_profile_d) || gender == "no_answer") {
                    fragment.binding.diverseButton.isChecked = true
                }

                val birthYear = profile.attribute?.birthYear
                var displayYear = ""
                if (birthYear != null && birthYear.isNotEmpty()) {
                    // Turns a stored code back into its label: a code containing maxNumber becomes
                    // no_answer, "+" and "-" are replaced by the after and before wording, and any
                    // other code is formatted with the this-year string.
                    displayYear = if (birthYear.contains(fragment.maxNumber.toString(), false)) {
                        fragment.getString(R.string.no_answer)
                    } else if (birthYear.contains("+", false)) {
                        birthYear.replace("+", fragment.getString(R.string.display_age_after_without_format))
                    } else if (birthYear.contains("-", false)) {
                        birthYear.replace("-", fragment.getString(R.string.display_age_before_without_format))
                    } else {
                        String.format(fragment.getString(R.string.display_age_this_year), birthYear)
                    }
                }

                val index = yearList.indexOf(displayYear)
                a_2.b()
                // indexOf gives -1 when no list entry equals the rebuilt label; in that case the
                // blank selection stays.
                if (index >= 0) {
                    fragment.binding.birthYearSpinner.setSelection(index)
                }
            }
            1 -> onResult(result as Error?)
            else -> onResult(result as Error?)
        }
        return Unit
    }
}
