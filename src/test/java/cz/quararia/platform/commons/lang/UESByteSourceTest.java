/*
 * Checks UESByteSource in its two roles: built over given bytes it serves the whole content on
 * each read, and built empty it collects the bytes written to its output stream. The last test
 * pins down that one instance is either read or written, each misuse failing with its own error
 * code.
 */
package cz.quararia.platform.commons.lang;

import static cz.quararia.platform.commons.lang.TestStreams.read;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class UESByteSourceTest
{

  @Test
  public void givenBytesAreReadBackWithEachStream() throws Exception
  {
    byte[] data = { 1, 2, 3 };
    UESByteSource source = new UESByteSource(data);
    // The same bytes come back on a second read, so each call gives a new stream that starts at
    // the first byte.
    assertArrayEquals(data, read(source.getInputStream()));
    assertArrayEquals(data, read(source.getInputStream()));
    assertEquals(3, source.getSize());
    // With no type or name given, the source falls back to these defaults.
    assertEquals("application/octet-stream", source.getContentType());
    assertEquals("", source.getName());
  }

  @Test
  public void emptySourceCollectsWrittenBytes() throws Exception
  {
    UESByteSource source = new UESByteSource();
    source.getOutputStream().write(new byte[] { 4, 5 });
    source.getOutputStream().write(6);
    assertArrayEquals(new byte[] { 4, 5, 6 }, source.toByteArray());
    assertEquals(3, source.getSize());
  }

  @Test
  public void sourceIsEitherReadOrWritten()
  {
    UESByteSource written = new UESByteSource();
    written.getOutputStream();
    // M09 follows after an output stream was taken, M11 for an empty source that was never
    // written, and M12 for asking to write into a source that already holds bytes.
    assertEquals(UESIORTException.E05210.M09, assertThrows(UESIORTException.class, written::getInputStream).getErrorCode());
    assertEquals(UESIORTException.E05210.M11, assertThrows(UESIORTException.class, new UESByteSource()::getInputStream).getErrorCode());
    assertEquals(UESIORTException.E05210.M12,
        assertThrows(UESIORTException.class, new UESByteSource(new byte[1])::getOutputStream).getErrorCode());
  }
}
