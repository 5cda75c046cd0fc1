package app.event

import android.content.Intent

/**
 * Posted (sticky) by MainActivity when the sign-in page redirects back to the app; [intent] carries
 * the redirect URI that Amplify.Auth.handleWebUISignInResponse completes the sign-in from.
 * events.LoginEvent and login.LoginResultEvent are this event under other names.
 */
data class LoginResultEvent(val intent: Intent)
