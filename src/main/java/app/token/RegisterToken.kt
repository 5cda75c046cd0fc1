package app.token

/**
 * A JSON object body for the app's server (search history, geolocation logs, profiles): each put
 * becomes one member, written by the Gson converter.
 */
class RegisterToken : HashMap<String, Any?>()
