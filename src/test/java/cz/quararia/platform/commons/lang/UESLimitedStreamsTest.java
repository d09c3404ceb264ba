/*
 * Checks the byte limit of UESLimitedInputStream and UESLimitedOutputStream over in-memory streams
 * holding four bytes. The input stream throws IOException once a read would go past the limit, and
 * the output stream throws before any byte past its limit reaches the target.
 */
package cz.quararia.platform.commons.lang;

import static cz.quararia.platform.commons.lang.TestStreams.read;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Test;

public class UESLimitedStreamsTest
{

  private final byte[] data = { 1, 2, 3, 4 };

  @Test
  public void inputStreamPassesLimitOnly() throws Exception
  {
    assertArrayEquals(data, read(new UESLimitedInputStream(new ByteArrayInputStream(data), 4)));
    // With limit 3, read takes a first chunk of three bytes, so reaching the fourth byte fails.
    assertThrows(IOException.class, () -> read(new UESLimitedInputStream(new ByteArrayInputStream(data), 3)));
    UESLimitedInputStream bytewise = new UESLimitedInputStream(new ByteArrayInputStream(data), 3);
    bytewise.read(new byte[3]);
    // Exactly three bytes were read, so the single-byte read of the fourth goes past the limit.
    assertThrows(IOException.class, bytewise::read);
  }

  @Test
  public void outputStreamPassesNoBytePastLimit() throws Exception
  {
    ByteArrayOutputStream target = new ByteArrayOutputStream();
    UESLimitedOutputStream out = new UESLimitedOutputStream(target, 4);
    out.write(data);
    assertThrows(IOException.class, () -> out.write(5));
    // The target holds only the four bytes, so the rejected fifth byte never reached it.
    assertArrayEquals(data, target.toByteArray());
  }
}
