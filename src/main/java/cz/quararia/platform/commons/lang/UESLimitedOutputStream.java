package cz.quararia.platform.commons.lang;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * <p>
 * Wrapper of OutputStream adding limitation of maximal number of bytes writen
 * to the stream.
 * </p>
 */
public class UESLimitedOutputStream extends FilterOutputStream
{

  /**
   * Default stream size limit.
   */
  private static long DEFAULT_SIZE_LIMIT = 50 * 1024 * 1024; // 50 Mb

  /**
   * Same one-time system property override as the input stream, with its own property name.
   */
  static
  {
    try
    {
      String confSizeLimit = System.getProperty("ues.platform.commons.lang.UESLimitedOutputStream.sizeLimit");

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
   * Maximal number of bytes to write.
   */
  private long sizeLimit;

  /**
   * Number of bytes already written.
   */
  private long count;

  /**
   * Create new instance fo the wrapper.
   * 
   * @param outStream
   *            stream to wrap.
   */
  public UESLimitedOutputStream(OutputStream outStream)
  {
    this(outStream, DEFAULT_SIZE_LIMIT);
  }

  /**
   * Create new instance of the wrapper.
   * 
   * @param outStream
   *            stream to wrap.
   * @param aSizeLimit
   *            size limit for the stream.
   */
  public UESLimitedOutputStream(OutputStream outStream, long aSizeLimit)
  {
    super(outStream);
    this.sizeLimit = aSizeLimit;
  }

  /**
   * Check if the maximal number of bytes to write has not been exceeded.
   * 
   * @throws IOException
   *             if limit has been exceeded.
   */
  private void checkLimit() throws IOException
  {
    // Writing exactly sizeLimit bytes is allowed; the next byte throws.
    if (this.count > this.sizeLimit)
    {
      throw new IOException("The output stream maximum size " + this.sizeLimit
          + " bytes has been exceeded.");
    }
  }

  /**
   * {@inheritDoc}
   * 
   * @see java.io.FilterOutputStream#write(int)
   */
  @Override
  public void write(int b) throws IOException
  {
    // The count is raised before the check, so the byte that goes over the limit is never passed
    // on. FilterOutputStream sends array writes through this method, so they are counted too.
    this.count++;
    checkLimit();
    super.write(b);
  }
}
