// Stand-in for the host album program's Exif formatter: holds only what the plug-in calls.
package se.dradedex.imaging.exif;

import com.drew.metadata.Metadata;
import com.drew.metadata.exif.ExifIFD0Directory;
import com.drew.metadata.exif.ExifSubIFDDirectory;

public class ImageInfoFormatter {

    // Nothing here reads it: format35mmEq takes its directories as arguments.
    public void setMetadata(Metadata metadata) {
    }

    // The 35 mm equivalent focal length, e.g. "27 mm": the Exif 35 mm tag where set, else the focal
    // length scaled by 36 mm over the sensor width; null where neither can be had. IFD0 isn't needed.
    public String format35mmEq(ExifIFD0Directory ifd0, ExifSubIFDDirectory exif) {
        Integer eq = exif.getInteger(ExifSubIFDDirectory.TAG_35MM_FILM_EQUIV_FOCAL_LENGTH);
        if (eq != null && eq != 0)
            return eq + " mm";
        Double focal = exif.getDoubleObject(ExifSubIFDDirectory.TAG_FOCAL_LENGTH);
        Integer width = exif.getInteger(ExifSubIFDDirectory.TAG_EXIF_IMAGE_WIDTH);
        Double res = exif.getDoubleObject(ExifSubIFDDirectory.TAG_FOCAL_PLANE_X_RESOLUTION);
        if (focal == null || width == null || res == null || res == 0)
            return null;
        // The resolution is per inch, or per cm where its unit is 3.
        Integer unit = exif.getInteger(ExifSubIFDDirectory.TAG_FOCAL_PLANE_RESOLUTION_UNIT);
        double sensorWidth = width / res * (unit != null && unit == 3 ? 10 : 25.4);
        return Math.round(focal * 36 / sensorWidth) + " mm";
    }
}
