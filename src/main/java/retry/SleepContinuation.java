/*
 * Keeps the attempt number, request, resumed result and label of a suspended Retrier.sleep call;
 * invokeSuspend sets the top bit of label and re-enters sleep with itself.
 */
package retry;

import coroutinecore.Continuation;

import coroutineimpl.ContinuationImpl;

public final class  SleepContinuation extends ContinuationImpl {

    public final Retrier owner;
    public int attempt;
    public Object request;
    public Object result;
    public int label;

    public SleepContinuation(Retrier retrier, Continuation continuation) {
        super(continuation);
        this.owner = retrier;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.sleep(null, 0, null, this);
    }


}
