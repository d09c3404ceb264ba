/**
 * Tags the lang package with a submodule prefix using the container's Submodule annotation.
 */
@Submodule(prefix = "0538")
package cz.quararia.platform.commons.lang;

import cz.quararia.platform.container.annotations.Submodule;
