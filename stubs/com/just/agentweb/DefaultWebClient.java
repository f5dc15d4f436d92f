// Stand-in for AgentWeb (com.just.agentweb:agentweb / io.github.justson:agentweb-core), not served by the registry:
// how links to other apps (non-web schemes) are opened.
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
