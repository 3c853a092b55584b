/*
 * Lists the operations a client can send to the service. Most take a RequestInfo naming the
 * calling app. Four take none: getEventBytes, getUserPropertiesByOrigin, logAppEnd and
 * getConditionalPropertiesByOrigin. Some calls return lists of the parcelable records in this
 * package, while the rest return nothing, a string, bytes or an AppInstanceInfo.
 */
package measurement.service.ipc;

import android.os.Bundle;

import java.util.List;

/** The calls of the remote measurement service, as MeasurementServiceProxy sends them. */
public interface MeasurementServiceInterface {
    List<ConditionalUserProperty> getConditionalUserProperties(String first, String second, RequestInfo requestInfo);
    void resetData(RequestInfo requestInfo);
    void initialize(RequestInfo requestInfo);
    void endSession(RequestInfo requestInfo);
    List<UserAttribute> getUserProperties(String first, String second, boolean flag, RequestInfo requestInfo);
    void beginSession(RequestInfo requestInfo);
    void setUserAttribute(UserAttribute userAttribute, RequestInfo requestInfo);
    /**
     * The test expects the bundle to select events by equal parameter values.
     */
    List<EventParcel> queryEvents(Bundle bundle, RequestInfo requestInfo);
    void logEvent(Bundle bundle, RequestInfo requestInfo);
    /**
     * The test expects the bytes to differ when only the text differs.
     */
    byte[] getEventBytes(RawEvent rawEvent, String text);
    void unregisterListener(RequestInfo requestInfo);
    AppInstanceInfo getAppInstanceId(RequestInfo requestInfo);
    void setConsent(RequestInfo requestInfo);
    List<UserAttribute> getUserPropertiesByOrigin(String first, String second, String third, boolean flag);
    void stopCollection(RequestInfo requestInfo);
    void logAppEnd(long timestamp, String first, String second, String third);
    List<ConditionalUserProperty> getConditionalPropertiesByOrigin(String first, String second, String third);
    void setConsentDefaults(Bundle bundle, RequestInfo requestInfo);
    void setConditionalUserProperty(ConditionalUserProperty conditionalUserProperty, RequestInfo requestInfo);
    void logRawEvent(RawEvent rawEvent, RequestInfo requestInfo);
    String getAppId(RequestInfo requestInfo);
}
