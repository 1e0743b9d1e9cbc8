// Stand-in for the host album program: holds only what the plug-in calls.
package se.dradedex.milenix;

public interface EditListener {

    // Called by the host each time the selection changes; null for no selection.
    void setAlbumObject(AlbumObject albumObject);
}
