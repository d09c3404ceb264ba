package cz.quararia.platform.commons.lang;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads streams for the tests.
 */
final class TestStreams
{

  private TestStreams()
  {
  }

  /**
   * Read the stream to its end and close it.
   */
  static byte[] read(InputStream aIn) throws IOException
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // A three-byte chunk forces several reads even for short data, so partial reads are exercised.
    byte[] chunk = new byte[3];
    try
    {
      for (int n; (n = aIn.read(chunk)) != -1;)
      {
        out.write(chunk, 0, n);
      }
    }
    finally
    {
      // The stream is closed even when a read fails.
      aIn.close();
    }
    return out.toByteArray();
  }
}
