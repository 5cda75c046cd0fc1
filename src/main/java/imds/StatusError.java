/*
 * Service exception that keeps the numeric status code beside its message.
 */
package imds;

import aws.smithy.kotlin.runtime.ServiceException;

public final class  StatusError extends ServiceException {

    public final int statusCode;


    public StatusError(int i,   String str) {
        super(str);
        this.statusCode = i;
    }


}
