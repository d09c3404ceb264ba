package cz.quararia.platform.commons.lang;

import cz.quararia.platform.essentials.exception.UESRuntimeException;

/**
 * Represents a task that can be executed and returns a result.
 */
public interface UESCallable<V>
{

  /**
   * Run the task and return the result.
   * @return value computed by the task
   * @throws UESRuntimeException runtime
   * exception raised during the execution
   */
  V call() throws UESRuntimeException;
}
