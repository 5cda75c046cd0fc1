/*
 * Runs one of five jobs against the account top fragment, picked by the case number given at
 * construction. Case 0 acts only for a logged-out user: it posts an empty state to the view
 * model's event channel, starts a coroutine in the view model's scope and then observes that
 * channel from the fragment's view. Case 1 shows a need-login message. Case 2 sets up the drawer's
 * account rows with logout labels and enabled buttons, and case 3 sets them up with login labels
 * and disabled buttons. Any other number grays out the policy controls. Each job that touches
 * views needs the fragment's binding set and the fragment attached to a context.
 */
package app.account;

import androidx.lifecycle.ViewModelKt;

import jp.elvorio.emot.R;
import jp.elvorio.emot.ui.account.AccountTopFragment;
import jp.elvorio.emot.ui.account.AccountViewModel;

import app.navigation.ObserverCallback;

import app.state.EmptyState;

import app.ui.binding.MainDrawerBaseBinding;


import logging.Logger;
import logging.LoggerHolder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AccountTopRunnable implements Runnable {
    /**
     * Picks the branch in run: 0 to 3 each have their own case, and any other value, negative or
     * large, falls to the policy branch.
     */
    public final int case_id;
    /**
     * The fragment whose view model, strings, context and binding every branch uses.
     */
    public final AccountTopFragment fragment;

    public AccountTopRunnable(AccountTopFragment accountTopFragment, int i) {
        this.case_id = i;
        this.fragment = accountTopFragment;
    }

    @Override
    public final void run() {
        // Property name handed to every uninitialized-binding error below, so each such error
        // reports "binding".
        String str = "binding";
        final AccountTopFragment this$0 = this.fragment;
        switch (case_id) {
            case 0: {
                // Rejects a null fragment with a NullPointerException naming this$0 before
                // anything else runs.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A logged-in user skips the whole branch, so nothing is posted, launched or
                // observed.
                if (!this$0.isLoggedIn()) {
                    AccountViewModel viewModel = this$0.getAccountViewModel();
                    Logger logger = LoggerHolder.logger;
                    Object[] objArr = new Object[0];
                    // getClass throws if the holder's logger is null; the debug call that follows
                    // is static and gets an empty argument array.
                    logger.getClass();
                    Logger.d(objArr);
                    // EmptyState goes onto the channel before the coroutine starts and before the
                    // new observer below is attached.
                    viewModel.getEventChannel().postValue(EmptyState.INSTANCE);
                    // Starts at once with the default start mode in the view model's scope, so it
                    // is cancelled when the view model is cleared, not when the fragment's view
                    // goes away.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreditCardUrlCoroutine(viewModel));
                    AccountViewModel accountViewModel = this$0.getAccountViewModel();
                    // The handler is built around this fragment and is passed to ObserverCallback
                    // with selector 2 as the channel's observer.
                    CreditCardUrlStateHandler switchLambda = new CreditCardUrlStateHandler(this$0);
                    // getViewLifecycleOwner throws if the fragment's view does not exist. Each
                    // logged-out run replaces the view's earlier observer on the same channel.
                    accountViewModel.getEventChannel().removeObservers(this$0.getViewLifecycleOwner());
                    // Tied to the view lifecycle owner, so this observer stops receiving events
                    // when the fragment's view is destroyed.
                    accountViewModel.getEventChannel().observe(this$0.getViewLifecycleOwner(), new ObserverCallback(2, switchLambda));
                }
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // getString needs an attached fragment; showMessage receives the resolved text,
                // not the resource id.
                this$0.showMessage(this$0.getString(R.string.need_login_to_use_feature));
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Each step below reads this$0.binding again and throws
                // UninitializedPropertyAccessException for "binding" if it is null at that point;
                // any views set before that stay changed.
                MainDrawerBaseBinding binding = this$0.binding;
                if (binding != null) {
                    // The header gets the account top title, and the login title and login button
                    // both get the logout label.
                    binding.headerTitle.setText(this$0.getString(R.string.header_title_account_top));
                    MainDrawerBaseBinding mainDrawerBinding = this$0.binding;
                    if (mainDrawerBinding != null) {
                        mainDrawerBinding.loginTitle.setText(this$0.getString(R.string.logout_label));
                        MainDrawerBaseBinding mainDrawerBinding2 = this$0.binding;
                        if (mainDrawerBinding2 != null) {
                            mainDrawerBinding2.loginButton.setText(this$0.getString(R.string.logout_label));
                            MainDrawerBaseBinding mainDrawerBinding3 = this$0.binding;
                            if (mainDrawerBinding3 != null) {
                                // requireContext throws IllegalStateException when the fragment is
                                // detached, so every color lookup in this case needs an attached
                                // fragment.
                                mainDrawerBinding3.creditCardTitle.setTextColor(this$0.requireContext().getColor(R.color.black));
                                MainDrawerBaseBinding mainDrawerBinding4 = this$0.binding;
                                if (mainDrawerBinding4 != null) {
                                    mainDrawerBinding4.creditCardDetailText.setTextColor(this$0.requireContext().getColor(R.color.darker_gray_text));
                                    MainDrawerBaseBinding mainDrawerBinding5 = this$0.binding;
                                    if (mainDrawerBinding5 != null) {
                                        // Credit card, profile and unsubscribe rows get the same
                                        // treatment: title black, detail text dark gray, button
                                        // enabled with white text.
                                        mainDrawerBinding5.creditCardButton.setEnabled(true);
                                        MainDrawerBaseBinding mainDrawerBinding6 = this$0.binding;
                                        if (mainDrawerBinding6 != null) {
                                            mainDrawerBinding6.creditCardButton.setTextColor(this$0.requireContext().getColor(R.color.white));
                                            MainDrawerBaseBinding mainDrawerBinding7 = this$0.binding;
                                            if (mainDrawerBinding7 != null) {
                                                mainDrawerBinding7.profileTitle.setTextColor(this$0.requireContext().getColor(R.color.black));
                                                MainDrawerBaseBinding mainDrawerBinding8 = this$0.binding;
                                                if (mainDrawerBinding8 != null) {
                                                    mainDrawerBinding8.profileDetailTitle.setTextColor(this$0.requireContext().getColor(R.color.darker_gray_text));
                                                    MainDrawerBaseBinding mainDrawerBinding9 = this$0.binding;
                                                    if (mainDrawerBinding9 != null) {
                                                        // Enabling here undoes case 3's disabling, so the
                                                        // button takes taps again.
                                                        mainDrawerBinding9.profileButton.setEnabled(true);
                                                        MainDrawerBaseBinding mainDrawerBinding10 = this$0.binding;
                                                        if (mainDrawerBinding10 != null) {
                                                            mainDrawerBinding10.profileButton.setTextColor(this$0.requireContext().getColor(R.color.white));
                                                            MainDrawerBaseBinding mainDrawerBinding11 = this$0.binding;
                                                            if (mainDrawerBinding11 != null) {
                                                                mainDrawerBinding11.unsubscribeTitle.setTextColor(this$0.requireContext().getColor(R.color.black));
                                                                MainDrawerBaseBinding mainDrawerBinding12 = this$0.binding;
                                                                if (mainDrawerBinding12 != null) {
                                                                    mainDrawerBinding12.unsubscribeDetailTitle.setTextColor(this$0.requireContext().getColor(R.color.darker_gray_text));
                                                                    MainDrawerBaseBinding mainDrawerBinding13 = this$0.binding;
                                                                    if (mainDrawerBinding13 != null) {
                                                                        // Last of the three buttons; once its text color is
                                                                        // set the case has touched every view it owns.
                                                                        mainDrawerBinding13.unsubscribeButton.setEnabled(true);
                                                                        MainDrawerBaseBinding mainDrawerBinding14 = this$0.binding;
                                                                        if (mainDrawerBinding14 != null) {
                                                                            mainDrawerBinding14.unsubscribeButton.setTextColor(this$0.requireContext().getColor(R.color.white));
                                                                            // All views are set; returning skips the chain of
                                                                            // binding errors below.
                                                                            return;
                                                                        }
                                                                        // Reached only when binding was null at the matching
                                                                        // nested check; the call always throws, so the throw
                                                                        // after it never runs.
                                                                        Intrinsics.throwUninitializedPropertyAccessException(str);
                                                                        throw null;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException(str);
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException(str);
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException(str);
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException(str);
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException(str);
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException(str);
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException(str);
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException(str);
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException(str);
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException(str);
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException(str);
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException(str);
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException(str);
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException(str);
                throw null;
            }
            // Mirror of case 2 over the same views: the header and login title show the account
            // string, the button shows the new-login label, and all three buttons are disabled
            // with every text gray.
            case 3: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                MainDrawerBaseBinding binding2 = this$0.binding;
                // Here the null check comes first and throws at once; the behaviour matches the
                // nested form used in case 2.
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(str);
                    throw null;
                }
                binding2.headerTitle.setText(this$0.getString(R.string.account));
                MainDrawerBaseBinding mainDrawerBinding15 = this$0.binding;
                if (mainDrawerBinding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(str);
                    throw null;
                }
                mainDrawerBinding15.loginTitle.setText(this$0.getString(R.string.account));
                MainDrawerBaseBinding mainDrawerBinding16 = this$0.binding;
                if (mainDrawerBinding16 != null) {
                    // Only the button gets the new-login label; the login title above keeps the
                    // account string.
                    mainDrawerBinding16.loginButton.setText(this$0.getString(R.string.login_label_new));
                    MainDrawerBaseBinding mainDrawerBinding17 = this$0.binding;
                    if (mainDrawerBinding17 != null) {
                        mainDrawerBinding17.creditCardTitle.setTextColor(this$0.requireContext().getColor(R.color.gray_text));
                        MainDrawerBaseBinding mainDrawerBinding18 = this$0.binding;
                        if (mainDrawerBinding18 != null) {
                            mainDrawerBinding18.creditCardDetailText.setTextColor(this$0.requireContext().getColor(R.color.gray_text));
                            MainDrawerBaseBinding mainDrawerBinding19 = this$0.binding;
                            if (mainDrawerBinding19 != null) {
                                // Disabling is what stops taps, since gray text alone would leave
                                // the button working.
                                mainDrawerBinding19.creditCardButton.setEnabled(false);
                                MainDrawerBaseBinding mainDrawerBinding20 = this$0.binding;
                                if (mainDrawerBinding20 != null) {
                                    mainDrawerBinding20.creditCardButton.setTextColor(this$0.requireContext().getColor(R.color.gray_text));
                                    MainDrawerBaseBinding mainDrawerBinding21 = this$0.binding;
                                    if (mainDrawerBinding21 != null) {
                                        mainDrawerBinding21.profileTitle.setTextColor(this$0.requireContext().getColor(R.color.gray_text));
                                        MainDrawerBaseBinding mainDrawerBinding22 = this$0.binding;
                                        if (mainDrawerBinding22 != null) {
                                            mainDrawerBinding22.profileDetailTitle.setTextColor(this$0.requireContext().getColor(R.color.gray_text));
                                            MainDrawerBaseBinding mainDrawerBinding23 = this$0.binding;
                                            if (mainDrawerBinding23 != null) {
                                                // Profile button disabled like the credit card one,
                                                // so case 2 must run to enable it again.
                                                mainDrawerBinding23.profileButton.setEnabled(false);
                                                MainDrawerBaseBinding mainDrawerBinding24 = this$0.binding;
                                                if (mainDrawerBinding24 != null) {
                                                    mainDrawerBinding24.profileButton.setTextColor(this$0.requireContext().getColor(R.color.gray_text));
                                                    MainDrawerBaseBinding mainDrawerBinding25 = this$0.binding;
                                                    if (mainDrawerBinding25 != null) {
                                                        mainDrawerBinding25.unsubscribeTitle.setTextColor(this$0.requireContext().getColor(R.color.gray_text));
                                                        MainDrawerBaseBinding mainDrawerBinding26 = this$0.binding;
                                                        if (mainDrawerBinding26 != null) {
                                                            mainDrawerBinding26.unsubscribeDetailTitle.setTextColor(this$0.requireContext().getColor(R.color.gray_text));
                                                            MainDrawerBaseBinding mainDrawerBinding27 = this$0.binding;
                                                            if (mainDrawerBinding27 != null) {
                                                                // Last button disabled; the unsubscribe row is now
                                                                // fully grayed like the other two.
                                                                mainDrawerBinding27.unsubscribeButton.setEnabled(false);
                                                                MainDrawerBaseBinding mainDrawerBinding28 = this$0.binding;
                                                                if (mainDrawerBinding28 != null) {
                                                                    mainDrawerBinding28.unsubscribeButton.setTextColor(this$0.requireContext().getColor(R.color.gray_text));
                                                                    // Every view is set; returning skips the binding
                                                                    // errors that follow.
                                                                    return;
                                                                }
                                                                // Reached only when binding turned null partway
                                                                // through; the views set before this point keep
                                                                // their new state.
                                                                Intrinsics.throwUninitializedPropertyAccessException(str);
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException(str);
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException(str);
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException(str);
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException(str);
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException(str);
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException(str);
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException(str);
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException(str);
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException(str);
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException(str);
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException(str);
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException(str);
                throw null;
            }
            // Disables the accept-policy button and grays its text and the policy detail title;
            // nothing here enables them again.
            default: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                MainDrawerBaseBinding binding3 = this$0.binding;
                if (binding3 != null) {
                    binding3.acceptPolicyButton.setEnabled(false);
                    MainDrawerBaseBinding mainDrawerBinding29 = this$0.binding;
                    if (mainDrawerBinding29 != null) {
                        mainDrawerBinding29.acceptPolicyButton.setTextColor(this$0.requireContext().getColor(R.color.gray_text));
                        MainDrawerBaseBinding mainDrawerBinding30 = this$0.binding;
                        if (mainDrawerBinding30 != null) {
                            mainDrawerBinding30.policyDetailTitle.setTextColor(this$0.requireContext().getColor(R.color.gray_text));
                            // break ends run the same way the returns in cases 2 and 3 do.
                            break;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException(str);
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException(str);
                    throw null;
                }
                // Reached when binding is null at the first read, before any policy view has
                // changed.
                Intrinsics.throwUninitializedPropertyAccessException(str);
                throw null;
            }
        }
    }
}
