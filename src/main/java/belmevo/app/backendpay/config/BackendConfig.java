package belmevo.app.backendpay.config;

/**
 * Where the membership and payment calls go.
 */
public class BackendConfig {
    public String getMemberUrl() {
        return "https://pay.parcels.example/api/member";
    }
}
