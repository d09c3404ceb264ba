package cz.quararia.platform.commons.lang;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * <pre>
 * Bufferring OutputStream consuming memory unless defined maximal buffer size.
 * 
 * Portions of data larger than allowed buffer size are directed to an underlying temporary file.
 * If number of bytes that should be written to th buffer is larger than the buffer's limit,
 * a to-file output stream (FileOutputStream) is open and all bytes stored to the memory buffer
 * so far are written to this stream. After that the memory buffer is aboned and further bytes
 * of data are streamed directly to the file.
 * </pre>
 * 
 * 
 */

public class UESStreamBuffer extends OutputStream
{

  /**
   * Default buffer limit. (1Mb)
   */
  private static final int DEFAULT_BUFFER_SIZE = 1024 * 1024;

  /**
   * Number bytes stored to the buffer memory.
   */
  private int actualSize;

  /**
   * Buffer held in memeory.
   */
  private byte[] buffer;

  /**
   * Temporary file used when the buffer overfills.
   */
  private File bufferFile;

  /**
   * Stream used for writing bytes to the temporary file.
   */
  private OutputStream bufferOut;

  /**
   * Stream returned by {@link #getInputStream()}.
   */
  private InputStream bufferIn;

  /**
   * Create an empty instance of the buffer. Maximal size of the buffer is set to
   * {@link #DEFAULT_BUFFER_SIZE}.
   */
  public UESStreamBuffer()
  {
    buffer = new byte[DEFAULT_BUFFER_SIZE];
  }

  /**
   * Create an instance of stream buffer with given size.
   * 
   * @param aBufferSize
   *          buffer size limit.
   */
  public UESStreamBuffer(int aBufferSize)
  {
    // The whole limit is allocated up front, even if fewer bytes are written.
    buffer = new byte[aBufferSize];
  }

  /**
   * Convert stored bytes to array. Only bytes that has been actually written to
   * the buffer are returned. If there are no bytes written, an empty byte array
   * is returned.
   * 
   * @return all bytes written until now.
   */
  private byte[] getBufferedData()
  {
    byte[] data = new byte[actualSize];
    for (int i = 0; i < actualSize; i++)
    {
      data[i] = buffer[i];
    }
    return data;
  }

  /**
   * {@inheritDoc}
   * 
   * @see java.io.OutputStream#write(int)
   */
  @Override
  public void write(int aOneByte) throws IOException
  {
    // Memory is used until the array is full; the first byte beyond it moves everything to a temp
    // file.
    if (buffer != null && actualSize < buffer.length)
    {
      buffer[actualSize] = (byte) aOneByte;
      actualSize++;
    }
    else
    {
      // Create temp file to handle bigger data than buffer to store.
      if (bufferFile == null)
      {
        // On the first overflow the full memory array is copied to the file and then dropped, so
        // later writes always go to the file. For a 1 MB buffer the 1048577th byte starts the
        // file.
        bufferFile = File.createTempFile("Buffer" + System.currentTimeMillis(), null);
        bufferOut = new BufferedOutputStream(new FileOutputStream(bufferFile));
        bufferOut.write(buffer);
        buffer = null;
      }
      bufferOut.write(aOneByte);
    }
  }

  /**
   * Flush data to the underlying bufferring averment.
   */
  @Override
  public void flush() throws IOException
  {
    if (bufferOut != null)
    {
      bufferOut.flush();
    }
  }

  /**
   * Close output stream to concrete buffer averment ur temporary buffer file.
   */
  @Override
  public void close() throws IOException
  {
    if (bufferOut != null)
    {
      bufferOut.close();
    }
  }

  /**
   * Return all data written to this object as the input stream. If a temporary
   * file is used, it is removed when the returned stream is closed.
   * 
   * @return input stream representing input stream.
   * @throws UESIORTException
   *           if cannot create the openeable input stream.
   */
  public InputStream getInputStream() throws UESIORTException
  {
    // Without a temp file the result is a copy of the written bytes and may be called again.
    if (bufferFile == null)
    {
      return new ByteArrayInputStream(getBufferedData());
    }
    else
    {
      // Closes the file output first so buffered bytes reach the file; closing the returned stream
      // deletes the file, so it can be read only once.
      try
      {
        // All data have been written to the temp file,
        // close output stream and open input stream to the tem file.
        this.close();
        this.bufferIn = new BufferedInputStream(new UESBufferFileInputStream(bufferFile));
        return bufferIn;
      }
      catch (FileNotFoundException e)
      {
        throw new UESIORTException(UESIORTException.E05210.M06, "Cannot create input stream, buffer temporary file {0} does not exist.",
            e, bufferFile.getPath());
      }
      catch (IOException e)
      {
        throw new UESIORTException(UESIORTException.E05210.M07, "Cannot close output stream for temporary buffer file {0}.",
            e, bufferFile.getPath());
      }
    }
  }

  /**
   * Perform clear operation on the object. Remove temporary file if exists and
   * close the open input stream. After doing this, the object cannot be used
   * for writing data.
   */
  public void clear()
  {
    // The temp file output is closed first. Closing the input stream deletes the temp file as well;
    // the explicit delete covers a file that was never read.
    try
    {
      close();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    if (bufferIn != null)
    {
      try
      {
        bufferIn.close();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }
    if (bufferFile != null && bufferFile.exists())
    {
      bufferFile.delete();
    }
  }

  /**
   * Input stream for temporary buffer file. Returned by
   * {@link UESStreamBuffer#getInputStream()}.
   * 
   * 
   */
  private class UESBufferFileInputStream extends FileInputStream
  {

    /**
     * File to which access is provided by this stream.
     */
    private File file;

    public UESBufferFileInputStream(File aFile) throws FileNotFoundException
    {
      super(aFile);
      file = aFile;
    }

    /**
     * Deletes the temp file on close, so reading it twice is not possible.
     */
    @Override
    public void close() throws IOException
    {
      super.close();
      file.delete();
    }
  }
}
