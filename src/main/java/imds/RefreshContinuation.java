/*
 * Carries the resumed result and label of a suspended TokenManager.refreshToken call;
 * invokeSuspend sets the top bit of label and re-enters refreshToken with itself.
 */
package imds;

import coroutinecore.Continuation;

import coroutineimpl.ContinuationImpl;

public final class  RefreshContinuation extends ContinuationImpl {

    public final TokenManager owner;
    public Object result;
    public int label;

    public RefreshContinuation(TokenManager tokenManager, Continuation continuation) {
        super(continuation);
        this.owner = tokenManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshToken(this);
    }


}
