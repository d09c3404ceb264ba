package cz.quararia.platform.container.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares the submodule of the platform that an annotated package belongs to.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PACKAGE)
public @interface Submodule
{

  /**
   * Prefix of the submodule.
   * 
   * @return the submodule prefix.
   */
  String prefix();
}
