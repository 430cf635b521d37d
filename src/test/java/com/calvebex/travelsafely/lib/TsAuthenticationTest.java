/*
 * Drives TsAuthentication against a local HTTP sign-in server under Robolectric. The test steps
 * the main looper by hand, so posted callbacks and delayed retries and refreshes run when it
 * chooses. Each callback is recorded with the number of forms the server had received by then,
 * which shows how many requests came before it. Tests cover a login and its refresh, retries after
 * a refused login, the checks that stop a login before any request, and the sandbox flag.
 */
package com.calvebex.travelsafely.lib;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.core.CompassSettings;
import standin.SignInServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class TsAuthenticationTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final List<String> results = new ArrayList<>();
    private final TsAuthentication.TsAuthenticationApiResponse response =
            new TsAuthentication.TsAuthenticationApiResponse() {
                @Override
                public void onSuccess() {
                    results.add("success");
                }

                @Override
                public void onFailure(String resp) {
                    // The count is read when the callback runs, so "failure after 6" means six
                    // posts had reached the server.
                    results.add("failure after " + server.forms.size());
                }
            };
    private TsAuthentication authentication;
    private SignInServerStandIn server;

    @Before
    public void setUp() throws Exception {
        authentication = new TsAuthentication();
        authentication.init(context);
        // Only this email and password get 200; the other arguments come back as response headers
        // that a login stores.
        server = new SignInServerStandIn("ana@example.com", "secret", "localhost", 7001, "Downtown", 12);
        CompassSettings.putString("AuthUrl", server.getUrl());
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        authentication.onDestroy();
        server.close();
    }

    /**
     * simulateLocation makes this the GPS provider's last-known fix, which getLastLocation returns
     * when it is the newest by time.
     */
    private void setLocation(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /** Runs the main looper, each pass moving its clock on by step, until done. */
    private static void runMainUntil(BooleanSupplier done, Duration step) throws InterruptedException {
        // Up to 1000 passes with a 10 ms sleep each, so roughly 10 s of real time before failing.
        for (int i = 0; i < 1000; i++) {
            // Advances the looper clock by step and runs whatever is then due; Duration.ZERO runs
            // only what is already queued.
            shadowOf(getMainLooper()).idleFor(step);
            if (done.getAsBoolean()) {
                return;
            }
            // The HTTP call runs off the main thread, so real time must pass before its callback
            // is posted.
            Thread.sleep(10);
        }
        fail("timed out");
    }

    @Test
    public void loginStoresTheSessionAndRefreshesItUntilDestroyed() throws Exception {
        setLocation(45.5, -73.6);
        authentication.authenticateTS("ana@example.com", "secret", "email", context, response);
        runMainUntil(() -> results.size() == 1, Duration.ZERO);

        assertEquals(List.of("success"), results);
        // The location doubles reach the form as their decimal text, 45.5 and -73.6.
        assertEquals(Map.of("email", "ana@example.com", "password", "secret", "lat", "45.5", "lng", "-73.6"),
                server.forms.get(0));
        assertEquals("ana@example.com", CompassSettings.prefs.getString("LoginUser", null));
        assertEquals("secret", CompassSettings.prefs.getString("LoginPass", null));
        assertEquals("ana@example.com", CompassSettings.prefs.getString("Email", null));
        // Host and port come from the RoutingAgentUrl and RoutingAgentPort headers.
        assertEquals("localhost", CompassSettings.prefs.getString("RoutingAgentUrl", null));
        assertEquals("7001", CompassSettings.prefs.getString("RoutingAgentPort", null));
        // The Token header is kept under apis.
        String token = CompassSettings.prefs.getString("apis", null);
        assertNotNull(token);
        assertNotNull(CompassSettings.prefs.getString("ActiveAnonymousId", null));
        assertEquals(CompassSettings.prefs.getString("ActiveAnonymousId", null),
                CompassSettings.prefs.getString("ActualAnonymousId", null));
        assertNotNull(CompassSettings.prefs.getString("ValidUntil", null));
        assertTrue(CompassSettings.prefs.getBoolean("NewUser", false));
        assertTrue(CompassSettings.prefs.getLong("LoginTime", 0) > 0);
        // The ServiceAreaBroughtBy and ServiceAreaID headers land under ServiceAreaName and
        // ServiceAreaId.
        assertEquals("Downtown", CompassSettings.prefs.getString("ServiceAreaName", null));
        assertEquals(12, CompassSettings.prefs.getInt("ServiceAreaId", 0));
        assertTrue(CompassSettings.prefs.getBoolean("ServiceAreaEnabled", false));

        // Ten minutes of looper time lets the scheduled refresh run; runMainUntil then waits for
        // its reply.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(10));
        runMainUntil(() -> results.size() == 2, Duration.ZERO);
        assertEquals(server.forms.get(0), server.forms.get(1));
        // The server issues a new Token per reply, so a changed apis value shows the refresh reply
        // was stored.
        assertNotEquals(token, CompassSettings.prefs.getString("apis", null));

        authentication.onDestroy();
        // After onDestroy the same ten minutes, plus real time for any stray request, must add no
        // third form.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(10));
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertEquals(2, server.forms.size());
    }

    @Test
    public void refusedLoginFailsAfterFiveRetriesAndTheNextLoginSendsItsOwnValues() throws Exception {
        setLocation(45.5, -73.6);
        authentication.authenticateTS("ana@example.com", "wrong", "email", context, response);
        // Stepping 3 s per pass lets the delayed retries run; six forms are the first post plus
        // five retries.
        runMainUntil(() -> !results.isEmpty(), Duration.ofSeconds(3));
        assertEquals(List.of("failure after 6"), results);

        // Success here shows the second login sent its own password, not the one from the failed
        // attempt.
        authentication.authenticateTS("ana@example.com", "secret", "email", context, response);
        runMainUntil(() -> results.size() == 2, Duration.ofSeconds(3));
        assertEquals(List.of("failure after 6", "success"), results);
    }

    @Test
    public void loginStopsBeforeAnyRequestAndReportsTheFailure() throws Exception {
        // No location, then an invalid one.
        new TsAuthentication().authenticateTS("ana@example.com", "secret", "email", context, response);
        // Latitude 95 lies outside -90..90.
        setLocation(95, 10);
        new TsAuthentication().authenticateTS("ana@example.com", "secret", "email", context, response);
        // No location permission.
        shadowOf(context).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        new TsAuthentication().authenticateTS("ana@example.com", "secret", "email", context, response);
        // No network.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        setLocation(45.5, -73.6);
        // A null active network counts as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        new TsAuthentication().authenticateTS("ana@example.com", "secret", "email", context, response);

        shadowOf(getMainLooper()).idle();
        Thread.sleep(300);
        // Idling, waiting and idling again gives any queued callback or request time to show up.
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of(), server.forms);
        // Four failures with zero forms show that each check stopped its login before posting.
        assertEquals(Collections.nCopies(4, "failure after 0"), results);
    }

    @Test
    public void sandboxIsStored() {
        authentication.enableSandbox(context);
        assertTrue(CompassSettings.prefs.getBoolean("TestOnDesk", false));
    }
}
