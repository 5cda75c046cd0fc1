/*
 * Handles clicks on the profile-registration screen, with behaviour chosen by the action code.
 * Code 0 navigates to the account top screen and carries over the is_onboarding flag. Any other
 * value shows the progress bar and asks the user manager for tokens, handing the result to
 * RegisterProfileCallback with code 1.
 */
package register.profile;

import android.os.Bundle;
import android.view.View;

import api.UserManager2;

import app.ui.binding.ProfileFormBinding;

import app.interop.FragmentNavigation;

import jp.elvorio.emot.R;
import jp.elvorio.emot.ui.account.profile.RegisterProfileFragment;

import kotlin.jvm.internal.Intrinsics;

final public class RegisterProfileClickListener implements View.OnClickListener {

    final public RegisterProfileFragment fragment;
    final public int action;


    public RegisterProfileClickListener(RegisterProfileFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;

    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Bundle bundle = new Bundle();
                // The flag is copied from this fragment's own navigation arguments, so the
                // destination sees the same onboarding state. The key must match the one
                // fromBundle reads.
                bundle.putBoolean("is_onboarding", ((RegisterProfileFragmentArgs) this.fragment.getNavArgs().getValue()).isOnboarding);
                FragmentNavigation.findNavController(this.fragment).navigate(R.id.accountTopFragment, bundle);
                break;
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                ProfileFormBinding binding = this.fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Made visible before the request is issued, so it shows while the token request
                // is outstanding.
                binding.progressBar.setVisibility(View.VISIBLE);
                ((UserManager2) this.fragment.getUserManager().getValue()).requestTokens(new RegisterProfileCallback(this.fragment, 1));
        }
    }
}
