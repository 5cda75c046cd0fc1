/*
 * Binds each of two IP address families to a fixed default metadata endpoint, created once with
 * its constant. Text becomes a mode through the parser held in Companion, and getEntries lists the
 * constants in declaration order, IPv4 then IPv6.
 */
package imds;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;


import net.Endpoint;

/**
 * Controls the strategy used to select which default endpoint to use.
 */
public enum EndpointMode {

    IPv4(new Endpoint("http://169.254.169.254")),

    IPv6(new Endpoint("http://[fd00:ec2::254]"));

    private final Endpoint defaultEndpoint;

    /**
     * Returns the endpoint passed to this constant's constructor, which is final and never
     * replaced.
     */
    public final Endpoint getDefaultEndpoint$aws_config() {
        return this.defaultEndpoint;
    }

    private static final EnumEntries<EndpointMode> entries = EnumEntriesKt.enumEntries(values());

    public static final EndpointModeParser Companion = new EndpointModeParser();

    EndpointMode( Endpoint endpoint) {
        this.defaultEndpoint = endpoint;
    }

    public static EnumEntries<EndpointMode> getEntries() {
        return entries;
    }


}
