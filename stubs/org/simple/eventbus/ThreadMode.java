// Stand-in for AndroidEventBus (org.simple:androideventbus:1.0.5.1), not served by the registry: where a subscriber method runs.
package org.simple.eventbus;

public enum ThreadMode {
    /** the main (UI) thread */
    MAIN,
    /** the thread that posts */
    POST,
    /** a background thread */
    ASYNC
}
