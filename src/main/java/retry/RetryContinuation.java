/*
 * Holds the request, directive, flags, error, state, call result and attempt of a suspended
 * Retrier.retry call between resumptions.
 */
package retry;

import coroutinecore.Continuation;

import coroutineimpl.ContinuationImpl;

import strategies.RetryDirective;

public final class RetryContinuation extends ContinuationImpl {

	public final Retrier owner;
	public Object request;
	public RetryDirective policy;
	public int flags;
	public Object error;
	public Object state;
	public Object callResult;
	public Object attempt;
	public Object result;
	public int label;


	public RetryContinuation(Retrier retrier, Continuation continuation) {
		super(continuation);
		this.owner = retrier;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
        // Sets the top bit of label and re-enters retry with null and zero arguments and this
        // object, so the stored fields supply the call state.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.retry(null, null, 0, null, this);
		}


}
