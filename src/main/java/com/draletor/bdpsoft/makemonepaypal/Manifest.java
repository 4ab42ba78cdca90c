/*
 * Holds the app's custom C2D_MESSAGE permission name as a constant string.
 */
package com.draletor.bdpsoft.makemonepaypal;

//klase za permissons
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.draletor.bdpsoft.makemonepaypal.permission.C2D_MESSAGE";
    }
}
