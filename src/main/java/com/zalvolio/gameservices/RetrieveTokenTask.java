/*
 * Fetches an OAuth token for the given account on a background thread and passes it on as an auth
 * event. doInBackground builds the scope string and calls GoogleAuthUtil.getToken. onPostExecute
 * then runs on the UI thread and sends the player's name, the account name, the scopes and the
 * token as JSON. Errors are only traced, and the preset message is returned in place of a token.
 */
package com.zalvolio.gameservices;

import android.accounts.Account;
import android.app.Activity;
import android.os.AsyncTask;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;
import com.google.android.gms.plus.Plus;

import java.io.IOException;

import nativeTestGameServices.ExConsts;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * a class to get a Google accounts' token.
 */

class RetrieveTokenTask extends AsyncTask<String, Void, String>
{
    private Activity _activity;
    private AirCommand _holder;
    private Account _account;
    private Player _player;
    /**
     * Set in doInBackground and read in onPostExecute; AsyncTask runs these in order, so the value
     * is in place by the time it is sent.
     */
    private String _scopes;

    public RetrieveTokenTask(Activity activity, AirCommand holder, Account account, Player player)
    {
        _activity = activity;
        _holder = holder;
        _account = account;
        _player = player;
    }

    @Override
    protected String doInBackground(String... params)
    {
        // The scope string is the oauth2: prefix followed by each scope's string form, separated
        // by single spaces.
        _scopes = "oauth2:" + Plus.SCOPE_PLUS_LOGIN + " " + new Scope("profile")+ " " + Games.SCOPE_GAMES +  " " + Drive.SCOPE_FILE + " " + Drive.SCOPE_APPFOLDER;

        // When getToken throws one of the caught exceptions, this preset text is what gets
        // returned and later sent as the token.
        String token = "deprecated. to get signed in user token, you need to use GoogleSignIn ANE";
        try
        {
            token = GoogleAuthUtil.getToken(_activity.getApplicationContext(), _account, _scopes);
        }
        catch (IOException transientEx)
        {
            // Network or server error, try later
            toTrace("IOException:" + " " + transientEx.toString());
        }
        catch (UserRecoverableAuthException e)
        {
            // Recover (with e.getIntent())
            toTrace("UserRecoverableAuthException:" + " " + e.toString());
        }
        catch (GoogleAuthException authEx)
        {
            // The call is not ever expected to succeed assuming you have already verified that
            // Google Play services is installed.
            toTrace("GoogleAuthException:" + " " + authEx.toString());
        }

        return token;
    }

    @Override
    protected void onPostExecute(String token)
    {
        super.onPostExecute(token);

        // Because of the preset default, a failed fetch still passes this check and is dispatched
        // with the message in the token field.
        if(token!=null)
        {
            JSONObject finalObj = new JSONObject();

            try
            {
                finalObj.put("name", _player.getName());
                finalObj.put("email", _account.name);
                finalObj.put("scopes", _scopes);
                finalObj.put("token", token);
            }
            catch(JSONException e)
            {
                e.printStackTrace();
            }

            MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.AUTH, finalObj.toString());
        }
    }

    /**
     * Trace output goes to the dependency package's MyExtension.toTrace, tagged with the extension
     * name and this class's simple name.
     */
    private void toTrace(String msg)
    {
        com.zalvolio.dependency.overrideAir.MyExtension.toTrace(ExConsts.ANE_NAME, this.getClass().getSimpleName(), msg);
    }
}
