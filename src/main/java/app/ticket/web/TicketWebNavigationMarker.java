/*
 * Declares no members, so it serves only as a type tag.
 */
package app.ticket.web;

public interface TicketWebNavigationMarker {
}
