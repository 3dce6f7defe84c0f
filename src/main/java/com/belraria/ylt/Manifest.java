/*
 * Holds the cross-user permission name as a string constant.
 */
package com.belraria.ylt;

public final class Manifest {
    public static final class permission {
        public static final String INTERACT_ACROSS_USERS_FULL="android.permission.INTERACT_ACROSS_USERS_FULL";
    }
}
