package cz.quararia.platform.commons.lang;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;

/**
 * Source of data using the string to provide the data.
 */
public class UESStringSource extends UESByteSource {
	/**
	 * Default content type.
	 *
	 * Default value is <code>text/plain</code>
	 */
	public static final String DEFAULT_CONTENT_TYPE = "text/plain";
	/**
	 * Default encoding.
	 *
	 * Default value is <code>UTF-8</code>
	 */
	public static final String DEFAULT_ENCODING = "UTF-8";
	/**
	 * Current encoding of the source.
	 */
	protected String encoding = DEFAULT_ENCODING;
	/**
	 * Creates new instance of this string source using passed string and its
	 * content type encoding and name.
	 *
	 * @param source
	 *            String of the data of this source.
	 * @param contentType
	 *            Content type of the source data.
	 * @param encoding
	 *            Encoding of the source data.
	 * @param name
	 *            Name or label for this source.
	 */
	public UESStringSource(String source, String contentType, String encoding, String name) {
		// Passes null data because the string can only be encoded after the charset has been
		// chosen; the bytes are filled in below.
		super(null, contentType != null ? contentType : DEFAULT_CONTENT_TYPE, name);
		if (encoding != null) {
			try {
				// An unsupported but well-formed name is silently ignored and the source keeps the
				// default encoding, while a malformed name throws.
				if (Charset.isSupported(encoding)) {
					this.encoding = encoding;
				}
			} catch (IllegalCharsetNameException icne) {
				throw new UESIORTException(UESIORTException.E05210.M10,
						"Encoding ({0}) is not supported.", icne, encoding);
			}
		}
		// A null source leaves the data null, and toString then returns an empty string.
		if (source != null) {
			try {
				// Encodes with the field rather than the parameter, so the bytes always match the
				// encoding reported by getEncoding.
				this.data = source.getBytes(this.encoding);
			} catch (UnsupportedEncodingException ue) {
				throw new UESIORTException(UESIORTException.E05210.M10,
						"Encoding ({0}) is not supported.", ue, this.encoding);
			}
		}
	}
	/**
	 * Creates new instance of this string source using passed string and its
	 * content type and encoding.
	 *
	 * @param source
	 *            String of the data of this source.
	 * @param contentType
	 *            Content type of the source data.
	 * @param encoding
	 *            Encoding of the String source data.
	 */
	public UESStringSource(String source, String contentType, String encoding) {
		this(source, contentType, encoding, null);
	}
	/**
	 * Creates new instance of this string source using passed string and its
	 * content type.
	 *
	 * @param source
	 *            String of the data of this source.
	 * @param contentType
	 *            Content type of the source data.
	 */
	public UESStringSource(String source, String contentType) {
		this(source, contentType, null, null);
	}
	/**
	 * Creates new instance of this string source using passed string.
	 *
	 * @param s
	 *            String of the data of this source.
	 */
	public UESStringSource(String s) {
		this(s, null, null, null);
	}
	/**
	 * Creates new instance of this string source.
	 */
	public UESStringSource() {
		this(null, null, null, null);
	}
	/**
	 * Returns a view of this source as string.
	 *
	 * @return View of this source as string.
	 * @see Object#toString()
	 */
	@Override
	public String toString() {
		String s;
		try {
			// Once an output stream exists, its content is returned instead of the data given at
			// construction.
			if (outStream == null) {
				if (data != null) {
					s = new String(data, encoding);
				} else {
					s = "";
				}
			} else {
				s = outStream.toString(encoding);
			}
			return s;
		} catch (UnsupportedEncodingException ue) {
			throw new UESIORTException(UESIORTException.E05210.M10,
					"Encoding ({0}) is not supported.", ue, encoding);
		}
	}
	/**
	 * Returns the encoding of this source.
	 *
	 * @return encoding of this source.
	 */
	public String getEncoding() {
		return encoding;
	}
}
