/*
 * Stand-in for the Facebook SDK's app event names and parameters the app reports.
 */
package com.facebook.appevents;

public class AppEventsConstants {
    public static final String EVENT_NAME_COMPLETED_REGISTRATION = "completed_registration";
    public static final String EVENT_PARAM_REGISTRATION_METHOD = "registration_method";
}
