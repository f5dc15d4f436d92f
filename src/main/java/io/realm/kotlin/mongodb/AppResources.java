/*
 * Holds one constant integer resource identifier inside a nested string holder class that cannot
 * be instantiated.
 */
package io.realm.kotlin.mongodb;

public final class AppResources {
    private AppResources() {}

    public static final class string {
        public static final int androidx_startup = 0x7f12003e;
        private string() {}
    }
}
