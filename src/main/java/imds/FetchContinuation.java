/*
 * Keeps the request in progress, the resumed result and the label of a suspended
 * RequestHandler.handle call between suspension and resumption.
 */
package imds;

import http.Request;

import coroutinecore.Continuation;

import coroutineimpl.ContinuationImpl;

import handlers.RequestHandler;

public final class  FetchContinuation extends ContinuationImpl {

    public final RequestHandler owner;
    public Request request;
    public Object result;
    public int label;

  public FetchContinuation(RequestHandler handler, Continuation continuation) {
        super(continuation);
        this.owner = handler;
    }

  @Override
  public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, null, this);
    }


}
