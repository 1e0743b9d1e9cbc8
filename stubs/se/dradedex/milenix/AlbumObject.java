// Stand-in for the host album program: holds only what the plug-in calls.
package se.dradedex.milenix;

import com.drew.imaging.ImageMetadataReader;
import com.drew.imaging.ImageProcessingException;
import com.drew.metadata.Metadata;

import java.io.File;
import java.io.IOException;

// One album item, a photo or a folder.
public class AlbumObject {

    private File file;

    public AlbumObject(File file) {
        this.file = file;
    }

    public String getName() {
        return file.getName();
    }

    public File getFile() {
        return file;
    }

    public boolean isFolder() {
        return file.isDirectory();
    }

    public ImageMetadata getMetadata() {
        return new ImageMetadata(file);
    }

    // The Exif and other metadata of an item's file.
    public static class ImageMetadata {

        private File file;

        ImageMetadata(File file) {
            this.file = file;
        }

        // Null where nothing can be read: a folder, a file that is no image.
        public Metadata getMetadata() {
            try {
                return ImageMetadataReader.readMetadata(file);
            } catch (ImageProcessingException | IOException ex) {
                return null;
            }
        }
    }
}
