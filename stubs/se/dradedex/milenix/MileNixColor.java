// Stand-in for the host album program: holds only what the plug-in calls.
package se.dradedex.milenix;

import java.awt.Color;

public class MileNixColor {

    // Background of text areas, and their subdued text.
    public static final Color text = Color.WHITE;
    public static final Color textSublimeText = Color.DARK_GRAY;
}
