package app.event

/**
 * Posted after a sign-in whose profile is loaded: whether the sign-in came from onboarding, and
 * whether the user still has to accept the terms and privacy policy.
 */
data class LoginEvent(val isOnboarding: Boolean, val needsPolicyAcceptance: Boolean)
