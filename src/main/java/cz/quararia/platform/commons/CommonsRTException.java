package cz.quararia.platform.commons;

import cz.quararia.platform.essentials.exception.ErrorCode;
import cz.quararia.platform.essentials.exception.UESRuntimeException;

/**
 * Base of the runtime exceptions of the commons packages.
 */
public class CommonsRTException extends UESRuntimeException
{

  private static final long serialVersionUID = 1L;

  /**
   * Leaves the error code null and the message unset; only subclasses can call it.
   */
  protected CommonsRTException()
  {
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
  public CommonsRTException(ErrorCode aCode, String aDefaultMessage, Throwable aCause, Object... aParameters)
  {
    // The superclass fills {0}, {1}... of the default message from aParameters.
    super(aCode, aDefaultMessage, aCause, aParameters);
  }
}
