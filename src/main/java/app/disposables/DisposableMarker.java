package app.disposables;

/**
 * Marker interface implemented by CompositeDisposable.
 */
public interface DisposableMarker {

}
