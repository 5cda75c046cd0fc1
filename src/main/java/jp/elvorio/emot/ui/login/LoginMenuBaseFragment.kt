package jp.elvorio.emot.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.dialog.BaseFragment
import app.ui.binding.LoginEmailBinding
import jp.elvorio.emot.R
import jp.elvorio.emot.model.SystemViewModel

/**
 * The email form screens (log in, sign up): an address field, a second field (the password or
 * the confirmation code) and two buttons. The send button runs setupViews, the confirm button
 * setupListeners; each screen says what they do.
 */
abstract class LoginMenuBaseFragment : BaseFragment() {

    private lateinit var formBinding: LoginEmailBinding

    private val systemViewModelLazy = activityViewModels<SystemViewModel>()

    fun getBinding(): LoginEmailBinding = formBinding

    fun getSystemViewModel(): SystemViewModel = systemViewModelLazy.value

    abstract fun getTitleText(): String

    abstract fun getEmailHint(): String

    abstract fun setupViews()

    abstract fun setupListeners()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        formBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_email, container, false)
        return formBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNavigation()
        formBinding.toolbar.title = getTitleText()
        formBinding.mailField.hint = getEmailHint()
        formBinding.cancelButton.setOnClickListener { setupViews() }
        formBinding.saveButton.setOnClickListener { setupListeners() }
    }

    fun setupNavigation() {
        formBinding.toolbar.setNavigationIcon(R.drawable.ic_back)
        formBinding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        findNavController().popBackStack()
    }
}
