/*
 * Maps a name to an EndpointMode ignoring letter case, so "IPv6" and "IPV6" both give IPv6.
 */
package imds;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;


public final class  EndpointModeParser {

   public static EndpointMode parseEndpointMode(String str) {
        EndpointMode endpointMode;
        Locale locale = Locale.ROOT;
        String lowerCase = str.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        if (Intrinsics.areEqual(lowerCase, "ipv4")) {
            endpointMode = EndpointMode.IPv4;
        } else if (Intrinsics.areEqual(lowerCase, "ipv6")) {
            endpointMode = EndpointMode.IPv6;
        } else {
            // Any other text, including an empty string, throws with the original text quoted.
            throw new IllegalArgumentException("invalid EndpointMode: `" + str + '`');
        }
        return endpointMode;
    }


}
