package app.source;

import app.options.FileOptions;
import app.util.AppUtils;
import java.nio.charset.Charset;
import java.nio.file.OpenOption;

public abstract class BaseFileAccess extends AppUtils {
	// Reading the options makes FileOptions initialise along with this class.
	static {
		OpenOption[] options = FileOptions.options;
	}

	public BaseFileAccess() {
		Charset.defaultCharset();
		Charset.defaultCharset();
	}
	/**
	 * Starts as null and stays so until assigned outside this constructor.
	 */
	public ByteContent origin;
}
