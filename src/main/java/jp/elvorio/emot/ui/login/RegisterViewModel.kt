package jp.elvorio.emot.ui.login

import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import connectivity.NetworkState
import log.LoggerHolder
import network.EvaluationContext
import remote.UserRepository
import repository.RegisterRepository
import app.signup.ProfileStep
import app.state.SingleLiveEvent
import storage.SessionStore

class RegisterViewModel(
    private val repository: RegisterRepository,
    private val sessionStore: SessionStore,
    private val httpClient: EvaluationContext,
    private val webClient: EvaluationContext,
    private val preferences: SessionStore,
    private val userRepository: UserRepository
) : ViewModel() {
    val loadingLiveData = SingleLiveEvent<Boolean>()
    val registerResultLiveData = SingleLiveEvent<Unit>()
    val errorLiveData = SingleLiveEvent<Throwable>()
    var client: ProfileStep? = null
    var inputValue: String? = null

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
        if (NetworkState(webClient.context, 8).isConnected()) {
            // Runs on the executor's thread, which is why the callback uses postValue.
            webClient.executor.execute { webClient.request(callback) }
        }
    }

    fun buildRegisterParams(): JsonObject {

        return JsonObject().apply {
            // A missing userId is sent as "". The result looks like
            // {"id":"u1","accepted_law":true,"country":"JP"}, with accepted_law and country fixed.
            val id = userRepository.storage.getString("userId")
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
        repository.executor.execute { repository.register(callback) }
    }

}
