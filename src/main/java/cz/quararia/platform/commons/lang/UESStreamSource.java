package cz.quararia.platform.commons.lang;

import javax.activation.DataSource;

/**
 * Marker interface implementing JavaBeans Activation Framework (JAF) DataSource. The intention of
 * this is to provide an interface that can be safely used to provide data sources for data handlers for JAXB annotated data
 * types.
 * 
 * All concrete classes of this have to implement method inherited from inheritetd from DataSource.
 * 
 */

public interface UESStreamSource extends DataSource
{

  /**
   * Length of the stream in bytes or -1 if it cannot be determined.
   * 
   * @return the length of the stream or unknown
   */
  public long getSize();
}
