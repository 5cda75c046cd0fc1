/*
 * Preserves the deadline, token request builder, built request, response, resumed result and label
 * of a suspended static ImdsTokenClient.loadToken call. invokeSuspend sets the top bit of label
 * and calls loadToken with the owner, null arguments and itself.
 */
package imds;

import coroutinecore.Continuation;

import coroutineimpl.ContinuationImpl;

import operations.RequestBuilder;

public final class  LoadTokenContinuation extends ContinuationImpl {

    public final ImdsTokenClient owner;
    public long deadline;
    public RequestBuilder tokenRequest;
    public Object request;
    public Object response;
    public Object result;
    public int label;

    public LoadTokenContinuation(ImdsTokenClient tokenClient, Continuation continuation) {
        super(continuation);
        this.owner = tokenClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ImdsTokenClient.loadToken(this.owner, null, null, this);
    }


}
