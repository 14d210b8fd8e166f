package belmevo.app.user.model;

/**
 * The signed-in account as the deal links need it: its session token.
 */
public class AccountInfo {
    private final String token;

    public AccountInfo(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
