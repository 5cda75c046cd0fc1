/*
 * Marks field elements as Disposable without adding any members of its own.
 */
package math.element;

import app.disposables.Disposable;

public interface FieldElement extends Disposable {
}
