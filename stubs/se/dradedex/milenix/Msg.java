// Stand-in for the host album program: holds only what the plug-in calls.
package se.dradedex.milenix;

import java.util.ResourceBundle;

public class Msg {

    // Looks the key up in the host's message file, messages.properties beside this class.
    public static String get(String key) {
        return ResourceBundle.getBundle("se.dradedex.milenix.messages").getString(key);
    }
}
