// Stand-in for Facebook SDK (com.facebook.android:facebook-core 16.0.0), not run here: the served SDK needs its
// start-up provider and signs in and shares through the Facebook app and facebook.com, which can't be had here.
// Watches the current profile; the project only declares a field of this type.
package com.facebook;

public abstract class ProfileTracker {
}
