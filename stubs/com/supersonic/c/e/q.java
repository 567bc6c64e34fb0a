// Stand-in for the Supersonic SDK's factory, under the unreadable name com.supersonic.c.e.q the app calls: a() hands
// out the one mediation agent.
package com.supersonic.c.e;

public final class q {

    private static final p AGENT = new p();

    private q() {
    }

    public static p a() {
        return AGENT;
    }
}
