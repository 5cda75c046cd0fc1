package jp.elvorio.emot.ui.login

import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import api.UserManager2
import app.network.ConnectionChecker
import app.signup.ProfileStep
import app.state.SingleLiveEvent
import jp.elvorio.emot.CustomApplication
import logging.LoggerHolder
import network.EvaluationContext
import preference.PreferenceStore
import repository.RegisterRepository

class RegisterViewModel(
    private val repository: RegisterRepository,
    private val sessionStore: PreferenceStore,
    private val httpClient: EvaluationContext,
    private val webClient: EvaluationContext,
    private val preferences: PreferenceStore,
    val userRepository: UserManager2
) : ViewModel() {

    /** For the default view model factory: the parts on the running application. */
    constructor() : this(CustomApplication.instance!!)

    private constructor(app: CustomApplication) : this(
        RegisterRepository(app), PreferenceStore(app),
        EvaluationContext(app, TERMS_URL), EvaluationContext(app, TERMS_URL),
        PreferenceStore(app), UserManager2.getInstance(app)
    )

    val loadingLiveData = SingleLiveEvent<Boolean>()
    val registerResultLiveData = SingleLiveEvent<Unit>()
    val errorLiveData = SingleLiveEvent<Throwable>()
    var client: ProfileStep? = null
    var inputValue: String? = null

    /** The address the sign-up by email was started with, which its confirmation must match. */
    var userId: String? = null

    /** Signs up [userId] by email; the confirmation code goes to that address. */
    fun signUpWithEmail(userId: String) {
        loadingLiveData.postValue(true)
        userRepository.signUpWithEmail(userId) { result ->
            loadingLiveData.postValue(false)
            result.error?.let { errorLiveData.postValue(it) }
        }
    }

    /** Confirms the sign-up with the mailed code, which also signs the member in. */
    fun confirmSignUpWithEmail(username: String, confirmationCode: String) {
        loadingLiveData.postValue(true)
        userRepository.confirmSignUpWithEmail(username, confirmationCode) { error ->
            // The step is set before loading ends, so the screen that waits for the end reads it.
            if (error == null) client = ProfileStep.REGISTER else errorLiveData.postValue(IllegalStateException(error.message))
            loadingLiveData.postValue(false)
        }
    }

    /** The terms and privacy policy were accepted: registers the member. */
    fun registerMember() = submitRegistration()

    fun fetchTerms(
        onSuccess: (String) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Loading is cleared on both success and failure. When offline, nothing runs, so neither
        // callback fires and loading is left as it was.
        val callback: (Result<String>) -> Unit = { result ->
            loadingLiveData.postValue(false)
            result.onSuccess(onSuccess).onFailure(onError)
        }
        LoggerHolder.log()
        // only runs the request while the device is online
        if (ConnectionChecker(webClient.context, 8).isConnected()) {
            // Runs on the executor's thread, which is why the callback uses postValue.
            webClient.executor.execute { webClient.request(callback) }
        }
    }

    fun buildRegisterParams(): JsonObject {

        return JsonObject().apply {
            // A missing userId is sent as "". The result looks like
            // {"id":"u1","accepted_law":true,"country":"JP"}, with accepted_law and country fixed.
            val id = userRepository.userId
            addProperty("id", id ?: "")
            val lawValue = true
            addProperty("accepted_law", lawValue)
            addProperty("country", "JP")
        }
    }

    fun submitRegistration() {
        // Success posts Unit, which RegisterFragment turns into navigation. Failure goes to
        // errorLiveData.
        val callback: (Result<Unit>) -> Unit = { result ->
            result.onSuccess { registerResultLiveData.postValue(Unit) }
                .onFailure { errorLiveData.postValue(it) }
        }
        LoggerHolder.log()
        repository.executor.execute { repository.register(buildRegisterParams(), callback) }
    }

    companion object {
        const val TERMS_URL = "https://www.service.example/terms_ja.html"
    }

}
