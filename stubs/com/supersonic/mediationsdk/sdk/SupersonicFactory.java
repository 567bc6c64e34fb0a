// Stand-in for the Supersonic SDK's factory: getInstance() hands out the one mediation agent.
package com.supersonic.mediationsdk.sdk;

public final class SupersonicFactory {

    private static final Supersonic AGENT = new Supersonic();

    private SupersonicFactory() {
    }

    public static Supersonic getInstance() {
        return AGENT;
    }
}
