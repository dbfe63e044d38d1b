// Stand-in for the Tapsell ad service: it does nothing.
package ir.tapsell.sdk;

public class Tapsell {
    /**
     * appKey is ignored, so no Tapsell setup or key check takes place.
     */
    public static void initialize(android.content.Context context, String appKey) {
    }
}
