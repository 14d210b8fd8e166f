/*
 * Gson model of an app registration. Its public fields use JSON keys identical to their names and
 * include a list of AppScope entries.
 */
package belmevo.app.oauth;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppRegistration {
    @SerializedName("appName")
    public String appName;
    @SerializedName("sessionId")
    public String sessionId;
    @SerializedName("appUrl")
    public String appUrl;
    @SerializedName("appDescription")
    public String appDescription;
    @SerializedName("appScopes")
    public List<AppScope> appScopes;
}
