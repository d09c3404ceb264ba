/*
 * Checks UESStreamHandler over a source: each getInputStream gives the whole content, the content
 * type and size come from the source, and writeTo copies the bytes out. A handler built directly
 * on a stream, through the deprecated constructor, can be read only once, and a source that
 * returns the same stream object twice is refused with M14. IOExceptions from reading the source
 * or from writing the output are wrapped into UESIORTException with M01 and M02.
 */
package cz.quararia.platform.commons.lang;

import static cz.quararia.platform.commons.lang.TestStreams.read;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

public class UESStreamHandlerTest
{

  private final byte[] data = { 1, 2, 3, 4 };

  @Test
  public void handlerOverSourceGivesWholeContentEachTime() throws Exception
  {
    UESStreamHandler handler = new UESStreamHandler(new UESByteSource(data, "image/png"));
    assertArrayEquals(data, read(handler.getInputStream()));
    assertArrayEquals(data, read(handler.getInputStream()));
    assertEquals("image/png", handler.getContentType());
    assertEquals(4, handler.getSize());
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    handler.writeTo(out);
    assertArrayEquals(data, out.toByteArray());
  }

  @SuppressWarnings("deprecation")
  @Test
  public void deprecatedStreamIsReadOnce() throws Exception
  {
    UESStreamHandler handler = new UESStreamHandler(new ByteArrayInputStream(data), "image/png");
    assertArrayEquals(data, read(handler.getInputStream()));
    assertEquals(UESIORTException.E05210.M13, assertThrows(UESIORTException.class, handler::getInputStream).getErrorCode());
  }

  @Test
  public void sourceReturningSameStreamTwiceFails() throws Exception
  {
    // The anonymous source hands back one stream object on every call, unlike UESByteSource.
    UESStreamHandler handler = new UESStreamHandler(new UESByteSource(data)
    {
      private final InputStream stream = new ByteArrayInputStream(data);

      @Override
      public InputStream getInputStream()
      {
        return stream;
      }
    });
    // The first call passes, so it is only the repeat of the same stream object that is refused.
    handler.getInputStream();
    assertEquals(UESIORTException.E05210.M14, assertThrows(UESIORTException.class, handler::getInputStream).getErrorCode());
  }

  @Test
  public void ioFailuresAreWrapped()
  {
    // The overridden getInputStream throws, so the handler meets an IOException as soon as it asks
    // the source for a stream.
    UESStreamHandler broken = new UESStreamHandler(new UESStreamBufferSource(null, "image/png")
    {
      @Override
      public InputStream getInputStream() throws IOException
      {
        throw new IOException("gone");
      }
    });
    assertEquals(UESIORTException.E05210.M01, assertThrows(UESIORTException.class, broken::getInputStream).getErrorCode());

    UESStreamHandler handler = new UESStreamHandler(new UESByteSource(data));
    // A limit of 2 makes writing the four bytes throw IOException, which writeTo reports as M02.
    UESLimitedOutputStream full = new UESLimitedOutputStream(new ByteArrayOutputStream(), 2);
    assertEquals(UESIORTException.E05210.M02, assertThrows(UESIORTException.class, () -> handler.writeTo(full)).getErrorCode());
  }
}
