// Stand-in for the bundled file-access defaults: the open options used when none are given.
package app.options;

import java.nio.file.OpenOption;

public final class FileOptions {
    public static OpenOption[] options = new OpenOption[0];
}
