package app.events

/** Posted on the EventBus when the limited-express booking page returns to the app; AssignBelteNoDialog closes on it. */
class TicketObserver
