/*
 * Exposes one permission name as a static string constant.
 */
package com.prisanex.mania.juni1289;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.pexels.angel.cat.juni1289.permission.C2D_MESSAGE";
    }
}
