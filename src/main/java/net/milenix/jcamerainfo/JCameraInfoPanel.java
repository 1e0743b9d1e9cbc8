/*
 * Shows the camera metadata of the selected album item as read-only text in a custom tab of the
 * edit panel. setAlbumObject is the EditListener callback: it adds or removes the tab depending on
 * whether the item is null, a folder or a file, tracks that with the showing flag, and then fills
 * the text area from toString. toString reads the EXIF IFD0, SubIFD and Nikon makernote
 * directories and writes one line per fact, in the same order the tooltip lists them. The
 * constructor runs init once, which sets the area's font, colours and layout.
 */
package net.milenix.jcamerainfo;

import com.drew.metadata.Directory;
import com.drew.metadata.Metadata;
import com.drew.metadata.MetadataException;
import com.drew.metadata.exif.ExifIFD0Descriptor;
import com.drew.metadata.exif.ExifIFD0Directory;
import com.drew.metadata.exif.ExifSubIFDDescriptor;
import com.drew.metadata.exif.ExifSubIFDDirectory;
import com.drew.metadata.exif.makernotes.NikonType2MakernoteDirectory;

import java.awt.BorderLayout;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import se.dradedex.imaging.exif.ImageInfoFormatter;
import se.dradedex.milenix.AlbumObject;
import se.dradedex.milenix.EditListener;
import se.dradedex.milenix.MileNixColor;
import se.dradedex.milenix.Msg;
import se.dradedex.milenix.PluginContext;

public class JCameraInfoPanel extends JPanel implements EditListener {

    private AlbumObject albumObject;
    private JTextArea content = new JTextArea();
    /**
     * Drops trailing zeros, so a 1.50 MB size prints as "1.5" and 2.00 prints as "2".
     */
    private DecimalFormat twoDec = new DecimalFormat("0.##");
    private ImageInfoFormatter formatter = new ImageInfoFormatter();
    private PluginContext context;
    /**
     * True while this panel is added as a tab, so that each add or remove happens only once per
     * change of state.
     */
    private boolean showing = false;

    public JCameraInfoPanel(PluginContext context) {
        this.context = context;
        init();
    }

    @Override
    public String toString() {
        if (albumObject == null)
            return "";
        // The shared formatter is given the current metadata on every call, because format35mmEq
        // below reads from it.
        Metadata meta = albumObject.getMetadata().getMetadata();
        formatter.setMetadata(meta);
        StringBuilder buf = new StringBuilder();
        buf.append(albumObject.getName()).append("\n");
        ExifIFD0Directory ifd0Dir = null;
        if (meta!=null && meta.containsDirectoryOfType(ExifIFD0Directory.class)) {
            ifd0Dir = meta.getFirstDirectoryOfType(ExifIFD0Directory.class);
            // An IFD0 directory without a model tag yields only the name line. No IFD0 directory
            // at all leaves ifd0Dir null and continues, with no make or model to show.
            if (!ifd0Dir.containsTag(ExifIFD0Directory.TAG_MODEL))
                return buf.toString();
        }
        if (meta!=null && meta.containsDirectoryOfType(ExifSubIFDDirectory.class)) {
            ExifSubIFDDirectory dir = meta.getFirstDirectoryOfType(ExifSubIFDDirectory.class);
            ExifSubIFDDescriptor desc = new ExifSubIFDDescriptor(dir);
            // When there is no IFD0 directory, a new empty one lets the descriptor still be built,
            // so make and model are read from a directory that has no tags.
            ExifIFD0Descriptor ifd0Desc = new ExifIFD0Descriptor(ifd0Dir!=null ? ifd0Dir : new ExifIFD0Directory());
            try {
                buf.append(dir.getDescription(ExifSubIFDDirectory.TAG_DATETIME_ORIGINAL)).append("\n");
                buf.append(ifd0Desc.getDescription(ExifIFD0Directory.TAG_MAKE)).append(" - ")
                        .append(ifd0Desc.getDescription(ExifIFD0Directory.TAG_MODEL)).append("\n");
                Directory nikon = null;
                if (meta.containsDirectoryOfType(NikonType2MakernoteDirectory.class))
                    nikon = meta.getFirstDirectoryOfType(NikonType2MakernoteDirectory.class);
                if (nikon!=null)
                    buf.append(nikon.getDescription(NikonType2MakernoteDirectory.TAG_LENS)).append("\n");
                // Worked size: a file of 1,572,864 bytes gives 1,572,864 / 1024 / 1024 = 1.5,
                // shown as "1.5 MB".
                if (dir.containsTag(ExifSubIFDDirectory.TAG_EXIF_IMAGE_WIDTH))
                    buf.append("(").append(dir.getInt(ExifSubIFDDirectory.TAG_EXIF_IMAGE_WIDTH)) // Exif Image Width
                    .append(" x ").append(dir.getInt(ExifSubIFDDirectory.TAG_EXIF_IMAGE_HEIGHT)).append(") - ")
                            .append(twoDec.format(albumObject.getFile().length()/1024F/1024F))
                            .append(" MB \n");
                buf.append(desc.getFocalLengthDescription());
                // A null result leaves out the "(∼...)" suffix, so only the plain focal length
                // stays on the line.
                String focalLength35mm = formatter.format35mmEq(ifd0Dir, dir);
                if (focalLength35mm!=null)
                    buf.append(" (\u223c").append(focalLength35mm).append(")");
                buf.append('\n');
                buf.append(desc.getExposureModeDescription())
                        .append(" (ISO ").append(desc.getIsoEquivalentDescription()).append(")\n");
                buf.append(desc.getExposureTimeDescription())
                        .append(" - ").append(desc.getFNumberDescription()).append("\n");
                buf.append(desc.getExposureBiasDescription())
                        .append(" - ").append(dir.getDescription(ExifSubIFDDirectory.TAG_WHITE_BALANCE_MODE));
                // The camera's white balance follows the mode directly, with no space before the
                // parenthesis.
                if (nikon!=null)
                    buf.append("(").append(nikon.getDescription(NikonType2MakernoteDirectory.TAG_CAMERA_WHITE_BALANCE)).append(")");
            } catch (MetadataException ex) {
                System.err.println(ex);
                return "Error extracting metadata";
            }
        }
        return buf.toString();
    }

    @Override
    public void setAlbumObject(AlbumObject albumObject) {
        this.albumObject = albumObject;
        // Because && binds tighter than ||, this reads as null, or folder while showing. A folder
        // that is not showing goes to the else branch, skips the add and only refreshes the text.
        if (albumObject == null || albumObject.isFolder() && showing) {
            context.getEditPanel().removeCustomTab(this);
            showing = false;
        } else {
            if (!albumObject.isFolder() && !showing) {
                context.getEditPanel().addCustomTab(Msg.get("edit.camera"), this);
                showing = true;
            }
            // toString reads the albumObject field that was just assigned above, so it must run
            // after that assignment.
            content.setText(toString());
        }
    }

    private void init() {
        setLayout(new BorderLayout());
        content.setOpaque(false);
        // Takes the default text-field font so the metadata text matches the form fields around
        // it.
        content.setFont(new JTextField().getFont());
        content.setForeground(MileNixColor.textSublimeText);
        setBackground(MileNixColor.text);
        setBorder(BorderFactory.createEmptyBorder(3,3,3,3));
        // Must follow the JTextField font set above, so the size-11 font keeps that family.
        content.setFont(content.getFont().deriveFont(11F));
        content.setEditable(false);
        content.setToolTipText("<html>File name<br>Original date<br>Camera make - model<br>Lens type (if available)<br>(Pixel size) - Disk size<br>Focal length (35mm equivalent)<br>Exposure mode (ISO equivalent)<br>Exposure time - FNumber<br>Exposure bias - W. bal. mode (Temp)</html>");
        add(content, BorderLayout.CENTER);
        // Lays out the newly added text area so it shows once the panel is attached as a tab.
        validate();
    }

}
