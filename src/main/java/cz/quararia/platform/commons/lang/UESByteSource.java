/*
 * Holds bytes in memory in one of two modes: reading, when constructed with data, or writing, when
 * constructed without data and filled through the lazily created output stream. Once that output
 * stream exists, input streams are refused, and getSize and toByteArray report the written bytes
 * instead of the constructor data.
 */
package cz.quararia.platform.commons.lang;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Default implementation of an UESStreamSource.
 */
public class UESByteSource implements UESStreamSource
{

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_CONTENT_TYPE = "application/octet-stream";

  protected byte[] data;

  protected String name = DEFAULT_NAME;

  protected String contentType = DEFAULT_CONTENT_TYPE;

  protected ByteArrayOutputStream outStream;

  public UESByteSource(byte[] aData, String aContentType, String aName)
  {
    this.data = aData;

    // Null name or content type keeps the defaults, so getters never return null from these
    // arguments.
    if (aName != null)
    {
      this.name = aName;
    }

    if (aContentType != null)
    {
      this.contentType = aContentType;
    }
  }

  public UESByteSource(byte[] aData, String aContentType)
  {
    this(aData, aContentType, null);
  }

  public UESByteSource(byte[] aData)
  {
    this(aData, null, null);
  }

  public UESByteSource()
  {
    this(null, null, null);
  }

  @Override
  public InputStream getInputStream() throws UESIORTException
  {
    // A non-null output stream means the source is in writing mode, which excludes reading even if
    // nothing was written yet.
    if (outStream != null)
    {
      throw new UESIORTException(UESIORTException.E05210.M09,
          "Cannot get IutputStream, because DataSource is used for reading data by OutputStream. If OutputStream is created, InputStream is not available.");
    }

    if (data == null)
    {
      throw new UESIORTException(UESIORTException.E05210.M11, "Cannot get InputStream, because there is no data.");
    }

    return new ByteArrayInputStream(data);
  }

  @Override
  public String getName()
  {

    return name;
  }

  @Override
  public OutputStream getOutputStream()
  {
    // Data given at construction puts the source in reading mode, so no output stream is handed
    // out.
    if (data != null)
    {
      throw new UESIORTException(UESIORTException.E05210.M12,
          "Cannot get OutputStream, because DataSource is used for reading data by InputStream.");
    }

    // Repeated calls return the same stream, so successive writes accumulate in one buffer.
    if (outStream != null)
    {
      return outStream;
    }

    outStream = new ByteArrayOutputStream();
    return outStream;
  }

  @Override
  public long getSize()
  {
    long toReturn;
    // For example, with no data and five bytes written, the size is 5; with neither, it is 0.
    if (outStream == null)
    {
      if (data != null)
      {
        toReturn = data.length;
      }
      else
      {
        toReturn = 0L;
      }
    }
    else
    {
      toReturn = outStream.size();
    }
    return toReturn;
  }

  @Override
  public String getContentType()
  {

    return this.contentType;
  }

  public byte[] toByteArray()
  {
    byte[] toReturn;

    if (outStream == null)
    {
      if (data != null)
      {
        // The constructor's array is returned as is, so changes through it alter this source.
        toReturn = data;
      }
      else
      {
        toReturn = new byte[0];
      }
    }
    else
    {
      toReturn = outStream.toByteArray();
    }

    return toReturn;
  }
}
