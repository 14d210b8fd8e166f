package belmevo.app.kit.user.viewmodel;

/**
 * A form with a verification picture of a given type (1 sign-in); a reply the server turned down asks
 * for a new picture.
 */
public abstract class VerificationUserViewModel extends BaseUserViewModel {
    public void setVerificationType(int type) {
        setStep(type);
    }

    public void handleErrorData(Object data) {
        onDataReceived(data);
    }
}
