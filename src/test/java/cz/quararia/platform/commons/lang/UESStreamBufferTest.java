/*
 * Checks UESStreamBuffer as a store for written bytes that are later read back. With the ten bytes
 * of data, a limit of 16 lets the data be read any number of times, while a limit of 4 allows only
 * one read, the second getInputStream failing with M06, which is also what follows clear. The last
 * test reads a buffer through a UESStreamBufferSource wrapped in a UESStreamHandler.
 */
package cz.quararia.platform.commons.lang;

import static cz.quararia.platform.commons.lang.TestStreams.read;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class UESStreamBufferTest
{

  private final byte[] data = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };

  @Test
  public void dataWithinLimitIsReadAgain() throws Exception
  {
    // A limit of 16 is above the ten bytes of data.
    UESStreamBuffer buffer = new UESStreamBuffer(16);
    buffer.write(data);
    assertArrayEquals(data, read(buffer.getInputStream()));
    assertArrayEquals(data, read(buffer.getInputStream()));
  }

  @Test
  public void dataPastLimitIsReadFromTemporaryFileOnce() throws Exception
  {
    // A limit of 4 is below the ten bytes, so this buffer can be read only once.
    UESStreamBuffer buffer = new UESStreamBuffer(4);
    buffer.write(data);
    assertArrayEquals(data, read(buffer.getInputStream()));
    assertEquals(UESIORTException.E05210.M06, assertThrows(UESIORTException.class, buffer::getInputStream).getErrorCode());
  }

  @Test
  public void clearRemovesTemporaryFile() throws Exception
  {
    UESStreamBuffer buffer = new UESStreamBuffer(4);
    buffer.write(data);
    buffer.clear();
    assertEquals(UESIORTException.E05210.M06, assertThrows(UESIORTException.class, buffer::getInputStream).getErrorCode());
  }

  @Test
  public void bufferSourceIsReadThroughHandler() throws Exception
  {
    // The size 10 passed here is what getSize reports through the handler.
    UESStreamBufferSource source = new UESStreamBufferSource(new UESStreamBuffer(4), "text/plain", data.length);
    source.getOutputStream().write(data);
    UESStreamHandler handler = new UESStreamHandler(source);
    assertArrayEquals(data, read(handler.getInputStream()));
    assertEquals("text/plain", handler.getContentType());
    assertEquals(10, handler.getSize());
  }
}
