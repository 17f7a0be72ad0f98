package util;

/**
 * The app's own checked exceptions.
 */
public class CustomException {

    /**
     * An activity was started without the extras it needs.
     */
    public static class ActivityWithoutParametersException extends Exception {
    }
}
