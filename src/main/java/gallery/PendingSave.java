package gallery;

import channel.MethodResult;

import java.io.File;

/** The one image save that waits for the storage permission (request code 42131). */
public final class PendingSave {
    public final File image;
    public final String mimeType;
    public final String fileName;
    public final MethodResult result;

    public PendingSave(File image, String mimeType, String fileName, MethodResult result) {
        this.image = image;
        this.mimeType = mimeType;
        this.fileName = fileName;
        this.result = result;
    }
}
