// Stand-in for Facebook SDK (com.facebook.android:facebook-core 16.0.0), not run here: the served SDK needs its
// start-up provider and signs in and shares through the Facebook app and facebook.com, which can't be had here.
// The HTTP method of a Graph request.
package com.facebook;

public enum HttpMethod {
    GET
}
