// Example host: does the album program's part for the plug-in, and no more. Run with photo and folder paths.
package se.dradedex.milenix;

import java.io.File;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import net.milenix.jcamerainfo.JCameraInfoPanel;

public class ExampleHost {

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            PluginContext context = new PluginContext();
            JCameraInfoPanel plugin = new JCameraInfoPanel(context);
            JList<String> list = new JList<>(args);
            list.addListSelectionListener(e -> {
                // A click reports the selection twice, while adjusting and after; read the photo once.
                if (e.getValueIsAdjusting())
                    return;
                String path = list.getSelectedValue();
                plugin.setAlbumObject(path == null ? null : new AlbumObject(new File(path)));
            });
            JFrame frame = new JFrame("Example host");
            frame.add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(list), context.getEditPanel()));
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.setSize(700, 350);
            frame.setVisible(true);
        });
    }
}
