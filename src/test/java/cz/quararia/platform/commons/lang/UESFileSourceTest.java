/*
 * Checks that UESFileSource takes its name and size from the file unless a name is given, whether
 * it is built from a File or from a path string, and that a null File is rejected at construction
 * with M08.
 */
package cz.quararia.platform.commons.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UESFileSourceTest
{

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void nameAndSizeComeFromFile() throws Exception
  {
    File file = folder.newFile("data.bin");
    Files.write(file.toPath(), new byte[5]);
    UESFileSource source = new UESFileSource(file);
    assertEquals("data.bin", source.getName());
    assertEquals(5, source.getSize());
    assertEquals(5, new UESFileSource(file.getPath()).getSize());
    assertEquals("given.bin", new UESFileSource(file, "given.bin").getName());
  }

  @Test
  public void nullFileFails()
  {
    assertEquals(UESIORTException.E05210.M08,
        assertThrows(UESIORTException.class, () -> new UESFileSource((File) null)).getErrorCode());
  }
}
