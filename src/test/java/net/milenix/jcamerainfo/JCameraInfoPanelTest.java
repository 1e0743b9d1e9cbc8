/*
 * Tests JCameraInfoPanel through a PluginContext: each setAlbumObject call adds or removes the
 * panel's "Camera" tab in the context's edit panel and refills the panel's text area. The tests
 * check the tab count and title, that the tab holds the panel itself, and the text for photos with
 * full, partial, broken or IFD0-less Exif.
 */
package net.milenix.jcamerainfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;

import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

import se.dradedex.milenix.AlbumObject;
import se.dradedex.milenix.PluginContext;

class JCameraInfoPanelTest {

    /**
     * JUnit Jupiter builds a new instance for each test method, so every test starts with an empty
     * edit panel.
     */
    private PluginContext context = new PluginContext();
    private JCameraInfoPanel panel = new JCameraInfoPanel(context);

    private static AlbumObject photo(String name) {
        return new AlbumObject(new File("src/test/resources", name));
    }

    private String text() {
        // Relies on the text area being the panel's first child; the cast fails otherwise.
        return ((JTextArea) panel.getComponent(0)).getText();
    }

    @Test
    void photoGetsOneCameraTabWithItsLines() {
        panel.setAlbumObject(photo("nikon.jpg"));
        assertEquals(1, context.getEditPanel().getTabCount());
        assertEquals("Camera", context.getEditPanel().getTitleAt(0));
        assertSame(panel, context.getEditPanel().getComponentAt(0));
        assertEquals("nikon.jpg\n2024:05:01 10:20:30\nNIKON CORPORATION - NIKON D90\n18-55mm f/3.5-5.6\n"
                + "(4288 x 2848) - 0 MB \n35 mm (\u223c52 mm)\nAuto exposure (ISO 200)\n1/250 sec - f/8.0\n"
                + "-0.7 EV - Auto white balance(SUNNY)", text());
        // Choosing a second photo keeps the single tab rather than adding another.
        panel.setAlbumObject(photo("plain.jpg"));
        assertEquals(1, context.getEditPanel().getTabCount());
        assertEquals("plain.jpg\n", text());
    }

    @Test
    void folderAndNoSelectionTakeTheTabAway() {
        panel.setAlbumObject(photo("nikon.jpg"));
        // A folder removes the tab that the photo added; null does the same further on.
        panel.setAlbumObject(new AlbumObject(new File("src/test/resources")));
        assertEquals(0, context.getEditPanel().getTabCount());
        panel.setAlbumObject(photo("nikon.jpg"));
        panel.setAlbumObject(null);
        assertEquals(0, context.getEditPanel().getTabCount());
    }

    @Test
    void textFollowsWhatTheExifHolds() {
        panel.setAlbumObject(photo("plain.jpg"));
        assertEquals("plain.jpg\n", text());
        panel.setAlbumObject(photo("nomodel.jpg"));
        assertEquals("nomodel.jpg\n", text());
        panel.setAlbumObject(photo("noheight.jpg"));
        // This file yields the error text alone, with not even its name.
        assertEquals("Error extracting metadata", text());
        panel.setAlbumObject(photo("bare.jpg"));
        assertEquals("bare.jpg\n2024:05:01 10:20:30\nAcme - Acme One\n(4288 x 2848) - 0 MB \n35 mm\n"
                + "Auto exposure (ISO 200)\n1/250 sec - f/8.0\n-0.7 EV - Auto white balance", text());
        // A Panasonic raw file has a SubIFD but no Exif IFD0.
        panel.setAlbumObject(photo("panasonic.rw2"));
        // With no IFD0, its fields print as "null" and the size line is left out.
        assertEquals("panasonic.rw2\n2024:05:01 10:20:30\nnull - null\n25 mm\nnull (ISO null)\nnull - null\n"
                + "null - null", text());
    }
}
