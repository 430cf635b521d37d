/*
 * Runs the library's login sequence. authenticateTS saves the credentials, checks the network and
 * location permission, then asks for the last known location asynchronously. handleLocation
 * appends latitude and longitude after the email and password in requestParams, and
 * sendAuthRequest sends that list with a TsAuthCallback. On success, storeAuthResponse copies the
 * response headers into CompassSettings, reports success and schedules a SessionTask ten minutes
 * later, which onDestroy can cancel. Each failure along the way reaches the caller through
 * TsAuthenticationApiResponse.onFailure.
 */
package com.calvebex.travelsafely.lib;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.calvebex.travelsafely.lib.api.AuthApiClient;
import com.calvebex.travelsafely.lib.utils.TravelSafely;
import com.calvebex.travelsafely.lib.utils.TsSettings;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;

import app.core.CompassSettings;
import model.AuthParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

public class TsAuthentication {
    public Handler sessionHandler;
    public static final int initialRetryCount = 0;
    /**
     * Set by authenticateTS and used by the other methods without a null check, so authenticateTS
     * must run first.
     */
    public TsAuthenticationApiResponse apiResponse;
    public FusedLocationProviderClient locationClient;
    /**
     * Ordered list sent to the server: email, password, then latitude and longitude once the
     * location arrives.
     */
    public final ArrayList<AuthParam> requestParams = new ArrayList<>();
    public SessionTask sessionTask;

    public interface TsAuthenticationApiResponse {
        void onSuccess();

        void onFailure(String resp);
    }

    /**
     * Number of retries made for the current request. TsAuthCallback reads and resets it.
     */
    public int retryCount = initialRetryCount;

    public TsAuthentication() {
        super();
    }

    static {
        // Loads the native ts_data library when the class is first initialised. If the library
        // cannot be found, initialisation fails with UnsatisfiedLinkError.
        System.loadLibrary("ts_data");
    }

    public void authenticateTS(String email, String password, String type, Context context, TsAuthenticationApiResponse response) {
        // Cleared so that a repeated login does not keep the previous call's entries.
        requestParams.clear();
        requestParams.add(new AuthParam(email));
        requestParams.add(new AuthParam(password));

        locationClient = LocationServices.getFusedLocationProviderClient(context);

        CompassSettings.init(context);
        CompassSettings.putString("LoginUser", email);
        CompassSettings.init(context);
        CompassSettings.putString("LoginPass", password);
        this.apiResponse = response;

       boolean internet_available;
       try {
           ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
           internet_available = connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null
                   && connectivityManager.getActiveNetworkInfo().isAvailable()
                   && connectivityManager.getActiveNetworkInfo().isConnected();
       } catch (Exception e) {
           // Any exception while querying connectivity is treated as no network.
           internet_available = false;
       }
       if(internet_available){
               int fineLocationPermission = ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION);
               int coarseLocationPermission = ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION);

               // Either fine or coarse permission passes here, but handleLocation later requires
               // fine permission.
               if (!(fineLocationPermission == PackageManager.PERMISSION_GRANTED || coarseLocationPermission == PackageManager.PERMISSION_GRANTED)) {
                   apiResponse.onFailure("No Location Permission. Please enable location permission to access TS library.");
                   return;
               }
               // The location arrives later on this listener, so authenticateTS returns before any
               // request is sent.
               locationClient.getLastLocation().addOnCompleteListener(task -> {
                   handleLocation(context, task);
               });
       }
       else
       {
           Log.e("ERROR: " ,"No internet connection.");
           apiResponse.onFailure("No internet connection.");

       }

    }

    public void init(Context context){
        TsSettings.getInstance().setInitialSettings(context);
    }

    public final void handleLocation(Context context, Task<Location> task) {
        // A failed task and a null location both end in the same failure.
        if (task.isSuccessful() && task.getResult() != null) {

            double lat = task.getResult().getLatitude();
            double lon = task.getResult().getLongitude();
            CompassSettings.init(context);
            // Coordinates are stored as strings, then read back from settings to build the request
            // parameters.
            CompassSettings.putString("lat", String.valueOf(lat));
            CompassSettings.init(context);
            CompassSettings.putString("lng", String.valueOf(lon));
            // Coordinates that fail isValidLatLong are rejected before any request is made.
            if (TravelSafely.isValidLatLong(lat, lon)) {
                if (TravelSafely.getInstance().checkPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                    Log.e("TsAuthentication->","checkLocation");
                    CompassSettings.init(context);
                    requestParams.add(new AuthParam(CompassSettings.prefs.getString("lat", "")));
                    CompassSettings.init(context);
                    requestParams.add(new AuthParam(CompassSettings.prefs.getString("lng", "")));
                    sendAuthRequest(requestParams,context);
                }
                else
                {
                    Log.e("TsAuthentication->","checkLocation permission denied");
                    Log.e("ERROR: " ,"No Location Permission. Please enable location permission to access TS library.");
                    apiResponse.onFailure("No Location Permission. Please enable location permission to access TS library.");

                }
            } else {
                Log.e("ERROR: " ,"Login fails due to bad location. Please try in sometimes");
                apiResponse.onFailure("Login fails due to bad location. Please try in sometimes");
            }

        } else {
            Log.e("ERROR: " ,"Login fails due to get the location. Please try in sometimes");
            apiResponse.onFailure("Login fails due to get the location. Please try in sometimes");
        }
    }


    public final void sendAuthRequest(List<AuthParam> list,Context context) {
        CompassSettings.init(context);
        // Logs the email, the base URL and list entry 2 (latitude), with the password masked. The
        // list needs at least three entries.
        Log.e("TsAuthentication->", "start authentication  "+list.get(0).value+ "   ,   "+"****"
                +" , "+TravelSafely.getInstance().getURL(CompassSettings.prefs.getInt("SwitchtoDev",0))
                +" , "+ list.get(2).value);
        // The request uses the alternate URL only when DebugEnabled is true and SwitchtoDev is 1.
        // The log line above picks its URL from SwitchtoDev alone.
        int devOn = (CompassSettings.prefs.getBoolean("DebugEnabled", false) && CompassSettings.prefs.getInt("SwitchtoDev", 0) == 1) ? 1 : 0;

        // The callback keeps this list and context, so a retry resends the same parameters.
        new AuthApiClient().authenticate(list,
                TravelSafely.getInstance().getURL(devOn),
                new TsAuthCallback(this, context, list));
    }

    /**
     * Called with i = 0 after a successful request. Any other i saves the headers but neither
     * reports success nor schedules a session.
     */
    public static void storeAuthResponse(TsAuthentication authentication, Response response, Context context, int i, List<AuthParam> list) {
        String email = list.get(0).value;
        CompassSettings.editor.putString("Email", email);
        CompassSettings.editor.apply();

        String RA_URL = response.headers().get("RoutingAgentUrl");
        // The stored URL and port are the values RoutingConnectTask reads to connect.
        CompassSettings.editor.putString("RoutingAgentUrl", RA_URL);
        CompassSettings.editor.apply();

        String RA_PORT = response.headers().get("RoutingAgentPort");
        CompassSettings.editor.putString("RoutingAgentPort", RA_PORT);
        CompassSettings.editor.apply();

        String auth_code = response.headers().get("Token");
        CompassSettings.editor.putString("apis", auth_code);
        CompassSettings.editor.apply();

        // The same AnonymousId header is saved under both ActiveAnonymousId and ActualAnonymousId.
        String Active_nid = response.headers().get("AnonymousId");
        CompassSettings.editor.putString("ActiveAnonymousId", Active_nid);
        CompassSettings.editor.apply();

        String Actual_nid = response.headers().get("AnonymousId");
        CompassSettings.editor.putString("ActualAnonymousId", Actual_nid);
        CompassSettings.editor.apply();

        String valid_until = response.headers().get("ValidUntil");
        CompassSettings.editor.putString("ValidUntil", valid_until);
        CompassSettings.editor.apply();

        CompassSettings.editor.putBoolean("NewUser", true);
        CompassSettings.editor.apply();

        long session_start_time = System.currentTimeMillis();
        CompassSettings.editor.putLong("LoginTime", session_start_time);
        CompassSettings.editor.apply();

        Log.e("TAG", "TsConstants.P_K_AUTH_SA_BY  TSAuthentication  "+ i);

        String ServiceAreaBroughtBy = response.headers().get("ServiceAreaBroughtBy");
        CompassSettings.editor.putString("ServiceAreaName", ServiceAreaBroughtBy);
        CompassSettings.editor.apply();

        // A missing or non-numeric ServiceAreaID is skipped, which leaves any earlier stored value
        // in place.
        try {
            int ServiceAreaID = Integer.parseInt(
                    Objects.requireNonNull(response.headers().get("ServiceAreaID")));
            CompassSettings.editor.putInt("ServiceAreaId", ServiceAreaID);
            CompassSettings.editor.apply();
        } catch (Exception ignore) {}

        Log.e("TAG", " iurgbovb ---------------- storeTheValues: "+response.headers().get("ServiceAreaBroughtBy"));
        // The area counts as enabled unless the header contains "not available" in any letter
        // case, so "Not Available" yields false. A missing header throws NullPointerException
        // here, outside the try.
        boolean service_area_enabled = !Objects.requireNonNull(response.headers().get("ServiceAreaBroughtBy")).toLowerCase().contains("not available");

        CompassSettings.editor.putBoolean("ServiceAreaEnabled", service_area_enabled);
        CompassSettings.editor.apply();
        if (i == 0) {
            authentication.apiResponse.onSuccess();
            // 10 * 60 * 1000 = 600000 ms, so the session task runs ten minutes after login and
            // reuses requestParams.
            authentication.scheduleSession(authentication.requestParams, context, 10 * 60 * 1000);
        }
    }

    public final void scheduleSession(List<AuthParam> requestParams, Context context, long delay) {
        try {
            // The no-argument Handler binds to the calling thread's looper. On a thread without
            // one it throws, the catch swallows the error and no session is scheduled.
            sessionHandler = new Handler();
            sessionTask = new SessionTask(this, requestParams, context, delay);
            // Each call replaces sessionHandler and sessionTask, so onDestroy can cancel only the
            // most recent task.
            sessionHandler.postDelayed(sessionTask, delay);
        } catch (Exception e) {
        }
    }

    public void enableSandbox(Context context) {
        CompassSettings.init(context);
        CompassSettings.putBoolean("TestOnDesk",true);
    }

    public void onDestroy() {
        try {
            if (sessionHandler != null ) {
                Log.e("Handler->","sessionHandler removeCallbacks");
                sessionHandler.removeCallbacks(sessionTask);
                sessionHandler = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
