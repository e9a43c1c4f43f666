/*
 * Carries out string-named commands from AIR against Firebase Analytics. The first parameter
 * selects a commands constant and the later parameters carry that command's arguments.
 * initAnalytics must run before the other Firebase commands, because it stores the
 * FirebaseAnalytics instance they all use. Event parameters arrive as a JSON array of objects and
 * are flattened into one Bundle, with known numeric keys typed as long or double. The app instance
 * ID is sent back through a status event on the shared MyExtension context, since call itself
 * returns null.
 */
package com.zalvolio.firebase.analytics;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalvolio.Conversions;

import java.util.Iterator;

import nativeTestFirebaseAnalytics.ExConsts;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AirCommand implements FREFunction {

    /**
     * Refreshed from the calling context on every call, so the dialog and the analytics instance
     * use the current activity.
     */
    private Activity _activity;
    /**
     * Set only by initAnalytics and null until then, so every command other than isTestVersion
     * depends on that call coming first.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public FREObject call(FREContext $context, FREObject[] $params) {
        FREObject result = null;
        String command = Conversions.AirToJava_String($params[0]);
        _activity = $context.getActivity();

        // valueOf is case-sensitive and throws IllegalArgumentException for a name that matches no
        // constant, so AIR must send the exact constant name.
        switch (commands.valueOf(command)) {

            case isTestVersion:
                showTestVersionDialog();
                break;

            case initAnalytics:
                toTrace("command:initAnalytics");
                // Each initAnalytics call fetches the instance again through the application
                // context, replacing the stored reference.
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(_activity.getApplicationContext());
                break;

            case logEvent:
                toTrace("command:logEvent");
                logEvent(
                    Conversions.AirToJava_String($params[1]),// 1 event
                    Conversions.AirToJava_String($params[2]) // 2 params
                );
                break;

            case setAnalyticsCollectionEnabled:
                toTrace("command:setAnalyticsCollectionEnabled");
                mFirebaseAnalytics.setAnalyticsCollectionEnabled(Conversions.AirToJava_Boolean($params[1]));
                break;

            case setMinimumSessionDuration:
                toTrace("command:setMinimumSessionDuration");
                // The AIR number arrives as a double and the cast drops the fraction, so 1500.9
                // becomes 1500.
                mFirebaseAnalytics.setMinimumSessionDuration((long) Conversions.AirToJava_Double($params[1]));
                break;

            case setSessionTimeoutDuration:
                toTrace("command:setSessionTimeoutDuration");
                // Same conversion as the minimum session duration: fractions are truncated toward
                // zero.
                mFirebaseAnalytics.setSessionTimeoutDuration((long) Conversions.AirToJava_Double($params[1]));
                break;

            case setUserId:
                toTrace("command:setUserId");
                mFirebaseAnalytics.setUserId(Conversions.AirToJava_String($params[1]));
                break;

            case setUserProperty:
                toTrace("command:setUserProperty");
                String value = Conversions.AirToJava_String($params[2]);
                // An empty string from AIR is passed on as null instead of as an empty value;
                // Firebase removes a user property whose value is null.
                if(value.length() < 1)
                    value = null;
                mFirebaseAnalytics.setUserProperty(Conversions.AirToJava_String($params[1]), value);
                break;

            case getAppInstanceID:
                toTrace("command:getAppInstanceID");
                getAppInstanceID();
                break;
        }

        // No command produces a synchronous result; getAppInstanceID reports through a status
        // event instead.
        return result;
    }

    /**
     * The ID arrives asynchronously and is sent to AIR as an APP_INSTANCE_ID status event, with an
     * empty level when the request fails.
     */
    private void getAppInstanceID(){
        Task<String> result = mFirebaseAnalytics.getAppInstanceId();
        result.addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                // A failed task yields an empty id; calling getResult on a failed task would throw
                // instead.
                String id = task.isSuccessful() ? task.getResult() : "";
                toTrace("getAppInstanceID(): " + id);
                // Dispatches through the static context, so the event only reaches AIR if that
                // context still exists when the task completes.
                MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.APP_INSTANCE_ID, id);
            }
        });
    }


    private void logEvent(String $event, String $params){
        toTrace("logEvent(): start...");
        // Parse errors are caught inside jsonToBundle, so a malformed string still logs the event,
        // with only the keys read before the error.
        mFirebaseAnalytics.logEvent($event, jsonToBundle($params));
        toTrace("logEvent(): ...finish, $event = " + $event);
    }

    /**
     * Merges every object of the JSON array into one Bundle, so a key repeated in a later object
     * overwrites the earlier value. For example [{"level":3},{"item":"x"}] gives level as long 3
     * and item as the string "x".
     */
    private Bundle jsonToBundle(String $str){
        Bundle bundle = new Bundle();
        try {
            // A string that is not a JSON array throws here, and the empty bundle is returned.
            JSONArray arr     = new JSONArray($str);

            for(int i = 0; i < arr.length(); i++){
                JSONObject obj = arr.getJSONObject(i);

                Iterator<String> iter = obj.keys();
                while (iter.hasNext()){
                    String key = iter.next();

                    // These keys are stored as long; getLong also accepts numeric strings and
                    // truncates fractions, so "2.7" becomes 2, while a non-numeric value throws
                    // and stops parsing.
                    if (
                        key.equals("level") ||
                        key.equals("number_of_nights") ||
                        key.equals("number_of_rooms") ||
                        key.equals("quantity") ||
                        key.equals("score") ||
                        key.equals("number_of_passengers")
                    ){
                        long value_long = obj.getLong(key);
                        bundle.putLong(key, value_long);

                    } else if (
                        key.equals("price") ||
                        key.equals("shipping") ||
                        key.equals("value") ||
                        key.equals("tax")
                    ){
                        // These keys keep their fractional part, so a price of 9.99 stays 9.99.
                        double value_double = obj.getDouble(key);
                        bundle.putDouble(key, value_double);

                    }else{
                        // Every other key is stored as text; getString converts numbers and
                        // booleans, so true becomes "true".
                        String value_str = obj.getString(key);
                        bundle.putString(key, value_str);
                    }
                }
            }

        } catch (JSONException e) {
            // An exception partway through keeps the keys already put into the bundle and skips
            // the rest.
            e.printStackTrace();
        }

        return bundle;
    }


    private boolean isDialogCalled = false;
    private boolean isDialogClicked = false;
    /**
     * Shows a modal notice that only its OK button can close; isDialogCalled is set right after
     * show, and isDialogClicked once OK is pressed.
     */
    private void showTestVersionDialog()
    {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(_activity);

        dialogBuilder.setTitle("FIREBASE BETA VERSION");
        dialogBuilder.setMessage("Thank you for beta testing this ANE! www.ane-vendor.example");

        // when false, the dialog can't be canceled by touching outside of it or pressing back
        dialogBuilder.setCancelable(false);

        // in order to add a positive button (like ok, yes, etc..)
        dialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                isDialogClicked = true;
            }
        });

        AlertDialog myAlert = dialogBuilder.create();

        myAlert.show();

        isDialogCalled = true;
    }

    /**
     * Adding a command needs a constant here and a matching case in call; a constant with no case
     * is accepted and does nothing.
     */
    private enum commands
    {
        isTestVersion,
        initAnalytics,
        logEvent,
        setAnalyticsCollectionEnabled,
        setMinimumSessionDuration,
        setSessionTimeoutDuration,
        setUserId,
        setUserProperty,
        getAppInstanceID
    }

    /**
     * Routes log lines through the shared trace helper, tagged with the extension name and this
     * class's simple name.
     */
    private void toTrace(String $msg){
        com.zalvolio.dependency.overrideAir.MyExtension.toTrace(ExConsts.ANE_NAME, getClass().getSimpleName(), $msg);
    }
}
