// Stand-in for the Pushe push service: it does nothing.
package co.ronash.pushe;

public class Pushe {
    /**
     * Both arguments are ignored; the real initialize registers the app with Pushe.
     */
    public static void initialize(android.content.Context context, boolean showDialog) {
    }
}
