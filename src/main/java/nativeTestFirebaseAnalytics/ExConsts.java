package nativeTestFirebaseAnalytics;

/**
 * Event names for the Firebase Analytics extension.
 */
public class ExConsts {

	public static String ANE_NAME = "FirebaseAnalytics";

	public static String APP_INSTANCE_ID = "onAppInstanceId";
}
