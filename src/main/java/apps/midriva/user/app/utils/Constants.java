package apps.midriva.user.app.utils;

/**
 * App-wide state shared between screens.
 */
public class Constants {

    /** Whether the rides list holds what the server sent (MyRidesActivity). */
    public static boolean isRideLoaded = false;
}
