package cz.quararia.platform.essentials.exception;

import java.text.MessageFormat;

/**
 * Base of the runtime exceptions that carry an error code.
 */
public class UESRuntimeException extends RuntimeException
{

  private static final long serialVersionUID = 1L;

  /**
   * Error code of the exception.
   */
  private ErrorCode errorCode;

  /**
   * Leaves errorCode null, so getErrorCode returns null for instances made this way.
   */
  protected UESRuntimeException()
  {
  }

  /**
   * Create new exception instance.
   * 
   * @param aCode
   *            error code of the exception.
   * @param aDefaultMessage
   *            default error message of the exception, with {0}, {1}... for the parameters.
   * @param aCause
   *            exception that is cause of this exception.
   * @param aParameters
   *            parameters of default message.
   */
  public UESRuntimeException(ErrorCode aCode, String aDefaultMessage, Throwable aCause, Object... aParameters)
  {
    // MessageFormat treats an apostrophe as a quote, so a literal one must be written as ''. For
    // example, "Cannot open {0}" with "a.txt" gives "Cannot open a.txt".
    super(MessageFormat.format(aDefaultMessage, aParameters), aCause);
    this.errorCode = aCode;
  }

  /**
   * Return error code of the exception.
   * 
   * @return the error code.
   */
  public ErrorCode getErrorCode()
  {
    return errorCode;
  }
}
