package cz.quararia.platform.commons.lang;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wrapper of the InputStream adding limitation of maximal stream size.
 */
public class UESLimitedInputStream extends FilterInputStream
{

  /**
   * Default input stream size limit.
   */
  private static long DEFAULT_SIZE_LIMIT = 50 * 1024 * 1024; // 50 Mb

  /**
   * The default limit can be overridden by a system property read once at class load; a value that
   * is not a number is printed and the 50 MB default stays.
   */
  static
  {
    try
    {
      String confSizeLimit = System.getProperty("ues.platform.commons.lang.UESLimitedInputStream.sizeLimit");

      if (confSizeLimit != null)
      {
        DEFAULT_SIZE_LIMIT = Long.parseLong(confSizeLimit);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Maximal size of the stream.
   */
  private long sizeLimit;

  /**
   * Number of bytes read from the stream.
   */
  private long count;

  /**
   * Create new Size limiting input stream wrapper.
   * 
   * @param inStream
   *            InputStream to filter.
   */
  public UESLimitedInputStream(InputStream inStream)
  {
    this(inStream, DEFAULT_SIZE_LIMIT);
  }

  /**
   * Create new Size limiting input stream wrapper.
   * 
   * @param inStream
   *            InputStream to filter.
   * @param aSizeLimit
   *            maximal number of bytes allowed to read from the stream.
   */
  public UESLimitedInputStream(InputStream inStream, long aSizeLimit)
  {
    super(inStream);
    this.sizeLimit = aSizeLimit;
  }

  /**
   * Check if limit has not been exceeded.
   * 
   * @throws IOException
   *             if limit has been exceeded.
   */
  private void checkLimit() throws IOException
  {
    // Exactly sizeLimit bytes are allowed; the check fails on byte sizeLimit + 1. The bytes are
    // already in the caller's buffer when this throws.
    if (this.count > this.sizeLimit)
    {
      throw new IOException("The input stream maximum size " + this.sizeLimit
          + " bytes has been exceeded.");
    }
  }

  /**
   * {@inheritDoc}
   * 
   * @see java.io.FilterInputStream#read()
   */
  @Override
  public int read() throws IOException
  {
    int result = super.read();

    if (result != -1)
    {
      this.count++;
      checkLimit();
    }
    return result;
  }

  /**
   * {@inheritDoc}
   * 
   * @see java.io.FilterInputStream#read(byte[], int, int)
   */
  @Override
  public int read(byte[] b, int off, int len) throws IOException
  {
    int result = super.read(b, off, len);
    // End of stream (-1) and zero-length reads do not change the count.
    if (result > 0)
    {
      this.count = this.count + result;
      checkLimit();
    }
    return result;
  }
}
