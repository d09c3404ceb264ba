package cz.quararia.platform.commons.lang;

import cz.quararia.platform.commons.CommonsRTException;
import cz.quararia.platform.essentials.exception.ErrorCode;

/**
 * Exception thrown by methods of IO utilities.
 * 
 * 
 */
public final class UESIORTException extends CommonsRTException
{

  private static final long serialVersionUID = 700696866495803931L;

  /**
   * Error codes.
   */
  public enum E05210 implements ErrorCode
  {
    /**
     * Codes without a trailing comment have no message in these files. Order and names are part of
     * the error code, so do not rename or reorder entries.
     */
    M00,
    M01, // Cannot return input stream.
    M02, // Writing to output stream failed.
    M03,
    M04, // Cannot write to file. The file already exists.
    M05, // Writing to file failed.
    M06, // Cannot create input stream, buffer temporary file does not exist.
    M07, // Cannot close output stream for temporary buffer file.
    M08, // File cannot be null.
    /**
     * Thrown by the byte source when input is requested after an output stream was created.
     */
    M09, // Cannot get IutputStream, because DataSource is used for reading data by OutputStream. If OutputStream is created, InputStream is not available.
    M10,
    M11, // Cannot get InputStream, because there is no data.
    M12, // Cannot get OutputStream, because DataSource is used for reading data by InputStream.
    /**
     * Raised when a deprecated single-use stream source is read a second time.
     */
    M13, // Cannot return input stream because this instance of {0} was created using deprecated API which does not allow repeated reading of data.
    /**
     * Raised when a source hands back the same stream instance on two calls in a row.
     */
    M14; // Cannot return input stream because UESStreamSource used for instatiation of this object does not meet the contract of getInputStream method which requires returning of new InputStream with each call.

    @Override
    public Class<UESIORTException> getExceptionClass()
    {
      return UESIORTException.class;
    }
  }

  // ------------------------------------------------------------------------------------------------

  protected UESIORTException()
  {
    // Should not be publicly instantiatable.
  }

  /**
   * Create new exception instance.
   * 
   * @param aCode
   *            error code of the exception.
   * @param aDefaultMessage
   *            default error message of the exception.
   * @param aParameters
   *            parameters of default message.
   */
  public UESIORTException(E05210 aCode, String aDefaultMessage, Object... aParameters)
  {
    // Same as the constructor below with no cause.
    super(aCode, aDefaultMessage, null, aParameters);
  }

  /**
   * Create new exception instance.
   * 
   * @param aCode
   *            error code of the exception.
   * @param aDefaultMessage
   *            default error message of the exception.
   * @param aCause
   *            exception that is cause of this exception.
   * @param aParameters
   *            parameters of default message.
   */
  public UESIORTException(E05210 aCode, String aDefaultMessage, Exception aCause, Object... aParameters)
  {
    super(aCode, aDefaultMessage, aCause, aParameters);
  }
}
