/*
 * Holds the call request, resumed result and label of a suspended ImdsTokenClient.sendRequest;
 * invokeSuspend sets the top bit of label and re-enters sendRequest with a null request and itself
 * as continuation.
 */
package imds;

import calls.CallRequest;

import coroutinecore.Continuation;

import coroutineimpl.ContinuationImpl;

public final class  RequestContinuation extends ContinuationImpl {

    public final ImdsTokenClient owner;
    public CallRequest request;
    public Object result;
    public int label;

    public RequestContinuation(ImdsTokenClient tokenClient, Continuation continuation) {
        super(continuation);
        this.owner = tokenClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendRequest(null, this);
    }


}
