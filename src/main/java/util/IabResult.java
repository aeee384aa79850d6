package util;

/** Outcome of a billing operation: a response code (0 is success) and a message carrying its description. */
public class IabResult {
    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        String desc = IabHelper.getResponseDesc(response);
        this.message = message == null || message.isEmpty() ? desc : message + " (response: " + desc + ")";
    }

    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return response == 0;
    }

    public boolean isFailure() {
        return response != 0;
    }

    @Override
    public String toString() {
        return "IabResult: " + message;
    }
}
