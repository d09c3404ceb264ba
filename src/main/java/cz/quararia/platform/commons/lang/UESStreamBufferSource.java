package cz.quararia.platform.commons.lang;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Destcription of the underlying buffer.
 * 
 * 
 */
public class UESStreamBufferSource implements UESStreamSource
{

  private UESStreamBuffer buffer;

  private String contentType;

  private long size;

  /**
   * Create and initialize source with given underlying buffer.
   * 
   * @param aBuffer
   *          buffer to refer to.
   * @param aContentType
   *          content type of the buffer.
   */
  public UESStreamBufferSource(UESStreamBuffer aBuffer, String aContentType)
  {
    buffer = aBuffer;
    contentType = aContentType;
    // A size of -1 means unknown, as UESStreamSource requires.
    size = -1;
  }

  /**
   * Create and initialize source with given underlying buffer.
   * 
   * @param aBuffer
   *          buffer to refer to.
   * @param aContentType
   *          content type of the buffer.
   * @param aSize
   *          size of the buffer.
   */
  public UESStreamBufferSource(UESStreamBuffer aBuffer, String aContentType, long aSize)
  {
    this(aBuffer, aContentType);
    this.size = aSize;
  }

  /**
   * {@inheritDoc}
   * 
   * @throws IOException
   * @see javax.activation.DataSource#getInputStream()
   */
  @Override
  public InputStream getInputStream() throws IOException
  {
    return buffer.getInputStream();
  }

  /**
   * {@inheritDoc}
   * 
   * @throws IOException
   * @see javax.activation.DataSource#getOutputStream()
   */
  @Override
  public OutputStream getOutputStream() throws IOException
  {
    // Writes go straight into the shared buffer, which is also the source for getInputStream.
    return buffer;
  }

  /**
   * {@inheritDoc}
   * 
   * @see javax.activation.DataSource#getContentType()
   */
  @Override
  public String getContentType()
  {
    return this.contentType;
  }

  /**
   * {@inheritDoc}
   * 
   * @see javax.activation.DataSource#getName()
   */
  @Override
  public String getName()
  {
    return null; // Not provided
  }

  /**
   * {@inheritDoc}
   * 
   * @see cz.quararia.platform.commons.lang.UESStreamSource#getSize()
   */
  @Override
  public long getSize()
  {
    return this.size;
  }

}
