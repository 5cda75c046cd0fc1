/*
 * Declares a checked exception with no message or fields of its own.
 */
package app.loader;

public final class LoaderException extends Exception {}
