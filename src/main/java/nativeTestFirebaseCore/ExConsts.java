/*
 * Names for the Firebase core extension's events about Google availability and API connection
 * outcomes, plus the request code used for resolution.
 */
package nativeTestFirebaseCore;

public class ExConsts {

	public static String ANE_NAME = "FirebaseCore";
	
	public static String GOOGLE_AVAILABILITY = "onGoogleAvailability";
	public static String GOOGLE_API_CONNECTION_SUCCESS = "onGoogleApiConnectionSuccess";
	public static String GOOGLE_API_CONNECTION_FAILURE = "onGoogleApiConnectionFailure";
	public static String GOOGLE_API_CONNECTION_CANCELED = "onGoogleApiConnectionCanceled";

	public static final int RC_RESOLVE = 50000;
}
