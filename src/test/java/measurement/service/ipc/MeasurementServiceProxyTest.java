/*
 * Runs the proxy against an in-process MeasurementService under Robolectric. It checks that
 * records survive the trip through parcels, and that each call reaches the expected transaction
 * code with its arguments.
 */
package measurement.service.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementServiceProxyTest {
    /**
     * JUnit creates a fresh instance per test, so the service's lists start empty each time. The
     * test keeps this reference to read service.calls.
     */
    private final MeasurementService service = new MeasurementService();
    private final MeasurementServiceProxy proxy = new MeasurementServiceProxy(service);
    private final RequestInfo app = new RequestInfo("app");

    private static Bundle screen(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("screen", value);
        return bundle;
    }

    @Test
    public void userProperties() {
        List<UserAttribute> set = List.of(new UserAttribute("a", "1"), new UserAttribute("b", "2"));
        set.forEach(attribute -> proxy.setUserAttribute(attribute, app));
        // Both getters should return the attributes in the order they were set.
        assertEquals(set, proxy.getUserProperties("x", "y", true, app));
        assertEquals(set, proxy.getUserPropertiesByOrigin("x", "y", "z", false));
    }

    @Test
    public void conditionalUserProperties() {
        List<ConditionalUserProperty> set = List.of(new ConditionalUserProperty(new UserAttribute("a", "1"), "buy"));
        proxy.setConditionalUserProperty(set.get(0), app);
        assertEquals(set, proxy.getConditionalUserProperties("x", "y", app));
        assertEquals(set, proxy.getConditionalPropertiesByOrigin("x", "y", "z"));
    }

    @Test
    public void events() {
        RawEvent raw = new RawEvent("open", screen("home"));
        proxy.logRawEvent(raw, app);
        proxy.logEvent(screen("cart"), app);
        // Only the raw event has screen=home, so exactly one result is expected.
        List<EventParcel> found = proxy.queryEvents(screen("home"), app);
        assertEquals("open", found.get(0).name());
        assertEquals(1, found.size());
        // logEvent passes no name, so the stored event's name is expected to be null.
        assertNull(proxy.queryEvents(screen("cart"), app).get(0).name());
        // The trailing string is part of the bytes, so "a" and "b" must give different arrays.
        assertFalse(Arrays.equals(proxy.getEventBytes(raw, "a"), proxy.getEventBytes(raw, "b")));
    }

    @Test
    public void appIdentity() {
        assertEquals("app", proxy.getAppId(app));
        assertNull(proxy.getAppId(null));
        // The instance id depends only on the app id: equal ids match and different ids differ.
        assertEquals(proxy.getAppInstanceId(app), proxy.getAppInstanceId(new RequestInfo("app")));
        assertNotEquals(proxy.getAppInstanceId(app), proxy.getAppInstanceId(new RequestInfo("other")));
    }

    @Test
    public void lifecycleAndConsent() {
        proxy.initialize(app);
        proxy.beginSession(app);
        proxy.endSession(app);
        proxy.logAppEnd(5L, "a", "b", "c");
        proxy.setConsent(app);
        proxy.setConsentDefaults(screen("all"), app);
        proxy.unregisterListener(app);
        proxy.stopCollection(app);
        // Each entry is the code and then the arguments, in call order. For example, logAppEnd(5L,
        // "a", "b", "c") logs "10 5 a b c", and the consent bundle shows as [screen=all].
        assertEquals(List.of("4 app", "20 app", "26 app", "10 5 a b c", "6 app", "28 [screen=all] app", "25 app",
                "27 app"), service.calls);
        proxy.setUserAttribute(new UserAttribute("a", "1"), app);
        proxy.resetData(app);
        // resetData is expected to empty the stored attributes.
        assertEquals(0, proxy.getUserProperties("x", "y", true, app).size());
    }
}
