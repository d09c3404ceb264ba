package cz.quararia.platform.essentials.exception;

/**
 * Error code of an exception, implemented by the error code enums of the exception classes.
 */
public interface ErrorCode
{

  /**
   * Return the class of the exception that carries this code.
   * 
   * @return class of the exception.
   */
  Class<? extends UESRuntimeException> getExceptionClass();
}
