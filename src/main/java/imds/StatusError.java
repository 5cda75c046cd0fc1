package imds;

import sdk.SdkExceptionWrapper;

public final class  StatusError extends SdkExceptionWrapper {

    /**
     * Status code kept next to the message given to the superclass.
     */
    public final int statusCode;


    /**
     * Takes the status code first, then the message.
     */
    public StatusError(int i,   String str) {
        super(str);
        this.statusCode = i;
    }


}
