package cz.quararia.platform.commons.lang;

/**
 * String utilities in order to manage UTF-8.
 */
public final class UTF8Utils {
	private UTF8Utils() {
	}
	/**
	 * Truncates a string to the maximal bytes in UTF-8.
	 * 
	 * @param value
	 *            Value to be truncated.
	 * @param maxBytes
	 *            Maximal bytes in the truncated string.
	 * @return Truncated string.
	 */
	public static String truncate(String value, int maxBytes) {
		String s = value;
		int size;
		if (maxBytes < 0) {
			throw new IllegalArgumentException(
					String.format(
							"Failed to truncate a string because the maximal bytes parameter is less than zero (%s).",
							maxBytes));
		}
		if (value != null) {
			size = 0;
			for (int i = 0; i < value.length(); i++) {
				char ch = value.charAt(i);
				int bytes;
				boolean twoChars = false;
				// ASCII
				if (ch <= 127) {
					bytes = 1;
					// two bytes
				} else if (ch <= 2047) {
					bytes = 2;
					// three bytes
				} else if (ch < Character.MIN_HIGH_SURROGATE) {
					bytes = 3;
					// four bytes, surrogate pair
				} else if (ch <= Character.MAX_LOW_SURROGATE) {
					bytes = 4;
					twoChars = true;
					// not valid UTF-16
				} else {
					// Chars from 57344 to 65535 are the rest of the basic plane and take three
					// bytes.
					bytes = 3;
				}
				// Stops before any character that would exceed the limit, so a surrogate pair is
				// never split: with maxBytes 5, "a" plus an emoji (1 + 4 bytes) fits, but with 4
				// only "a" is kept.
				if ((size + bytes) > maxBytes) {
					s = value.substring(0, i);
					break;
				}
				// Skips the low surrogate whose bytes were already counted with the high one.
				if (twoChars) {
					i++;
				}
				size += bytes;
			}
		}
		return s;
	}
	/**
	 * Computes a byte size of a string in UTF-8.
	 * 
	 * @param value
	 *            Value to be computed.
	 * @return Size of the string in bytes.
	 */
	public static int getByteSize(String value) {
		int size = 0;
		if (value != null) {
			for (int i = 0; i < value.length(); i++) {
				char ch = value.charAt(i);
				int bytes;
				boolean twoChars = false;
				// ASCII
				if (ch <= 127) {
					bytes = 1;
					// two bytes
				} else if (ch <= 2047) {
					bytes = 2;
					// three bytes
				} else if (ch < Character.MIN_HIGH_SURROGATE) {
					bytes = 3;
					// four bytes, surrogate pair
				} else if (ch <= Character.MAX_LOW_SURROGATE) {
					bytes = 4;
					twoChars = true;
					// not valid UTF-16
				} else {
					bytes = 3;
				}
				if (twoChars) {
					i++;
				}
				size += bytes;
			}
		}
		return size;
	}
}
