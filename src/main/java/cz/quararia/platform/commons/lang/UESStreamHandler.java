package cz.quararia.platform.commons.lang;

import cz.quararia.platform.container.annotations.XMLBindable;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlMimeType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Canonical implementation of UESStreamHandler. Can be safely used as WS
 * parameter.
 * 
 */
@XMLBindable
@XmlRootElement()
@XmlAccessorType(XmlAccessType.FIELD)
public class UESStreamHandler
{

  /**
   * WS binary bit stream repparesentation.
   */
  @XmlMimeType("application/octet-stream")
  private DataHandler dataHandler;

  /**
   * Size of the binary stream in octats.
   */
  private long size;

  /**
   * Last returned stream.
   */
  private transient InputStream lastStream;

  /**
   * Protected constructor for JAXB.
   */
  protected UESStreamHandler()
  {
  }

  /**
   * Create new instance with given DataSource.
   * 
   * @param aSource
   *          underlying data source.
   */
  public UESStreamHandler(UESStreamSource aSource)
  {
    // A null source still produces a DataHandler; the size then stays 0.
    dataHandler = new DataHandler(aSource);
    if (aSource != null) {
      size = aSource.getSize();
    }
  }

  /**
   * Create new instance with given binary bit stream of unknown size.
   * DEPRECATED.
   * 
   * @param aIn
   *          binary stream to store in the handler.
   * @param aContentType
   *          content type of the stream.
   * @deprecated
   */
  @Deprecated
  public UESStreamHandler(InputStream aIn, String aContentType)
  {
    initialize(aIn, aContentType, -1);
  }

  /**
   * Create new instance with given binary bit stream of given size.
   * DEPRECATED.
   * 
   * @param aIn
   *          binary stream to store in the handler.
   * @param aContentType
   *          content type of the stream.
   * @param aSize
   *          size of the stream.
   * @deprecated
   */
  @Deprecated
  public UESStreamHandler(InputStream aIn, String aContentType, long aSize)
  {
    initialize(aIn, aContentType, aSize);
  }

  /**
   * Initialize this object from given stream and its content type.
   * 
   * @param aIn
   *          bit stream to store in the handler.
   * @param aContentType
   *          content type of the stream.
   * @param aSize
   *          size of the stream.
   */
  @Deprecated
  protected void initialize(InputStream aIn, String aContentType, long aSize)
  {
    // The deprecated path wraps a stream that can be read only once.
    dataHandler = new DataHandler(new StreamDataSource(aIn, aContentType));
    this.size = aSize;
  }

  protected DataHandler getDataSource()
  {
    return dataHandler;
  }

  /**
   * Return binary bit stream contained in the handler.
   * 
   * @return binary bit stream handled by this object.
   * @throws UESIORTException
   *           when an I/O error occurs
   */
  public InputStream getInputStream() throws UESIORTException
  {
    if (dataHandler == null)
    {
      return null;
    }

    try
    {
      InputStream in = dataHandler.getInputStream();
      // Returning the same stream instance twice would hand out a partly read stream, so it is
      // rejected.
      if (lastStream != null && lastStream == in) {
        throw new UESIORTException(UESIORTException.E05210.M14,
            "Cannot return input stream because UESStreamSource ({0}) used for instatiation of this object does not meet the contract of getInputStream method which requires returning of new InputStream with each call.",
            dataHandler.getDataSource().getClass());
      }
      lastStream = in;
      // The wrapper stops calling the source stream after the end of stream has been seen once.
      return new InputStreamFilter(in);
    }
    catch (IOException e)
    {

      throw new UESIORTException(UESIORTException.E05210.M01, "Cannot return input stream.", e);
    }
    catch (NullPointerException e)
    {
      return null;
    }
  }

  /**
   * Content type of the binary stream description.
   * 
   * @return content type representation.
   */
  public String getContentType()
  {
    if (dataHandler != null)
    {
      return dataHandler.getContentType();
    }
    else
    {
      return null;
    }
  }

  /**
   * Return size of the binary bit stream held by this object.
   * 
   * @return size of the stream in octets.
   */
  public long getSize()
  {
    // In cae DataHandler does not provide information about it.
    return size;
  }

  /**
   * Write bit stream stored in this object to given stream.
   * 
   * @param aOut
   *          output stream to write data to.
   * @throws UESIORTException
   *           when an I/O error occurs
   */
  public void writeTo(OutputStream aOut) throws UESIORTException
  {
    if (aOut != null && dataHandler != null)
    {
      try
      {
        dataHandler.writeTo(aOut);
      }
      catch (IOException e)
      {
        throw new UESIORTException(UESIORTException.E05210.M02, "Writing to output stream failed.", e);
      }
      catch (NullPointerException e)
      {
        // Ignored.
      }
    }
  }

  /**
   * @deprecated
   */
  @Deprecated
  protected class StreamDataSource implements DataSource
  {

    private InputStream stream;

    private String contentType;

    private boolean consumed;

    /**
     * Create new data source on provided stream.
     * 
     * @param aIn
     *          stream to wrap.
     */
    public StreamDataSource(InputStream aIn, String aContentType)
    {
      consumed = false;
      stream = aIn;
      contentType = aContentType;
    }

    @Override
    public InputStream getInputStream() throws IOException
    {
      // A null stream may be requested again; a real one only once.
      if (stream != null && consumed)
      {
        throw new UESIORTException(UESIORTException.E05210.M13,
            "Cannot return input stream because this instance of {0} was created using deprecated API which does not allow repeated reading of data.", getClass());
      }
      consumed = true;
      return stream;
    }

    @Override
    public String getContentType()
    {
      return contentType;
    }

    @Override
    public String getName()
    {
      return null;
    }

    @Override
    public OutputStream getOutputStream() throws IOException
    {
      return null;
    }

  }

  /**
   * Filter for InputStream returned by this handler.
   * 
   * 
   */
  protected class InputStreamFilter extends InputStream
  {
    private InputStream in;

    boolean streamEndReached;

    /**
     * Create new filter on provided stream.
     * 
     * @param aIn
     *          stream to wrap.
     */
    public InputStreamFilter(InputStream aIn)
    {
      in = aIn;
      streamEndReached = false;
    }

    /**
     * {@inheritDoc}
     * 
     * @see java.io.InputStream#available()
     */
    @Override
    public int available() throws IOException
    {
      return in.available();
    }

    /**
     * {@inheritDoc}
     * 
     * @see java.io.InputStream#close()
     */
    @Override
    public void close() throws IOException
    {
      in.close();
    }

    /**
     * {@inheritDoc}
     * 
     * @see java.io.InputStream#mark(int)
     */
    @Override
    public void mark(int readlimit)
    {
      in.mark(readlimit);
    }

    /**
     * {@inheritDoc}
     * 
     * @see java.io.InputStream#markSupported()
     */
    @Override
    public boolean markSupported()
    {
      return in.markSupported();
    }

    /**
     * {@inheritDoc}
     * 
     * @see java.io.InputStream#read()
     */
    @Override
    public int read() throws IOException
    {
      int res;
      // After the first -1 the wrapped stream is never read again; every later read returns -1.
      if (!streamEndReached)
      {
        res = in.read();
        if (res == -1)
        {
          streamEndReached = true;
        }
      }
      else
      {
        res = -1;
      }
      return res;
    }

    /**
     * {@inheritDoc}
     * 
     * @see java.io.InputStream#read(byte[])
     */
    @Override
    public int read(byte[] b) throws IOException
    {
      int res;
      if (!streamEndReached)
      {
        res = in.read(b);
        if (res == -1)
        {
          streamEndReached = true;
        }
      }
      else
      {
        res = -1;
      }
      return res;
    }

    /**
     * {@inheritDoc}
     * 
     * @see java.io.InputStream#read(byte[], int, int)
     */
    @Override
    public int read(byte[] b, int off, int len) throws IOException
    {
      int res;
      if (!streamEndReached)
      {
        res = in.read(b, off, len);
        if (res == -1)
        {
          streamEndReached = true;
        }
      }
      else
      {
        res = -1;
      }
      return res;
    }

    /**
     * {@inheritDoc}
     * 
     * @see java.io.InputStream#reset()
     */
    @Override
    public void reset() throws IOException
    {
      in.reset();
    }

    /**
     * {@inheritDoc}
     * 
     * @see java.io.InputStream#skip(long)
     */
    @Override
    public long skip(long n) throws IOException
    {
      return in.skip(n);
    }
  }
}
