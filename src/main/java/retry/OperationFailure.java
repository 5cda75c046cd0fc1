/*
 * Client exception that keeps the payload of the failed operation alongside the message and cause
 * passed to the parent.
 */
package retry;

import aws.smithy.kotlin.runtime.ClientException;


/**
 * Base class for operation failures
 */
public abstract class  OperationFailure extends ClientException {


    public final  Object payload;

    public OperationFailure( String str,   Throwable cause,   Object request) {
        super(str, cause);
        this.payload = request;
    }




}
