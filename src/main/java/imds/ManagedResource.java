package imds;

import java.io.Closeable;

/**
 * Managed resource
 */
public interface  ManagedResource extends Closeable {
}
