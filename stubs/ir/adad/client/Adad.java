// Stand-in for the Adad ad service: it does nothing.
package ir.adad.client;

public class Adad {
    /**
     * The context is ignored and no SDK setup runs, unlike the real initialize.
     */
    public static void initialize(android.content.Context context) {
    }
}
