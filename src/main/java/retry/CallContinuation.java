/*
 * Holds the request, error, attempt number, resumed result and label of a suspended
 * Retrier.attempt call.
 */
package retry;

import coroutinecore.Continuation;

import coroutineimpl.ContinuationImpl;

public final class  CallContinuation extends ContinuationImpl {

    public final Retrier owner2;
   public Retrier owner;
    public Object request;
    public Object error;
    public int attempt;
    public Object result;
    public int label;

    public CallContinuation(Retrier retrier, Continuation continuation) {
        super(continuation);
        this.owner2 = retrier;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Sets the top bit of label and re-enters the static attempt through owner2, the retrier
        // given to the constructor.
        return Retrier.attempt(this.owner2, null, null, this);
    }


}
