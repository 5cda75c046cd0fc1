/*
 * Keeps the resumed result and label of a suspended TokenManager.step call.
 */
package imds;

import coroutinecore.Continuation;

import coroutineimpl.ContinuationImpl;

public final class  StepContinuation extends ContinuationImpl {

       public TokenManager owner;
    public final TokenManager owner2;
    public Object result;
    public int label;

    public StepContinuation(TokenManager tokenManager, Continuation continuation) {
        super(continuation);
        this.owner2 = tokenManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumption goes through owner2, the manager given to the constructor; the constructor
        // does not set owner.
        return this.owner2.step(this);
    }


}
