package network

/**
 * The app's servers a Retrofit instance can be built for (BookingRequest.createRetrofit). Every
 * one takes its base URL from config.AppConfig, so all of them reach the same configured server.
 */
enum class ServiceType {
    /** The backend for frontend: users, search, history, tickets, card URLs. */
    BFF_NON_MIGRATED,
    /** The user profile service: /users/{id}/profile. */
    USER_PROFILE,
    /** The on-demand bus service: demand tokens and reservations. */
    DEMAND,
    /** The ride service wrapper: /rides/{id}. */
    WRAPPER,
    /** The file storage holding the config files (config/...json). */
    BLOB,
    /** The point (station and place) search. */
    POINT_SEARCH
}
