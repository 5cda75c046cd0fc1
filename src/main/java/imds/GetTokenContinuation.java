/*
 * Holds the resumed result and label of a suspended TokenManager.getToken call, which
 * invokeSuspend re-enters with itself after setting the top bit of label.
 */
package imds;

import coroutinecore.Continuation;

import coroutineimpl.ContinuationImpl;

public final class  GetTokenContinuation extends ContinuationImpl {

    public final TokenManager owner;
    public Object result;
    public int label;

    public GetTokenContinuation(TokenManager tokenManager, Continuation continuation) {
        super(continuation);
        this.owner = tokenManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getToken(this);
    }


}
