/*
 * Holds the app's C2D_MESSAGE permission name as a constant.
 */
package ir.norrera.book8;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="ir.norrera.book8.permission.C2D_MESSAGE";
    }
}
