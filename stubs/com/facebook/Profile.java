/*
 * Stand-in for the Facebook SDK's profile of the signed-in user: there is none on this host.
 */
package com.facebook;

public class Profile {
    public static Profile getCurrentProfile() {
        return null;
    }
}
