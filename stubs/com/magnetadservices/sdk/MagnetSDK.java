// Stand-in for the Magnet ad service: it does nothing.
package com.magnetadservices.sdk;

public class MagnetSDK {
    /**
     * The context is ignored and no SDK setup runs, unlike the real initialize.
     */
    public static void initialize(android.content.Context context) {
    }
}
