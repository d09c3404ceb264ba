/*
 * Exercises UESFileHandler.writeTo against files in a JUnit temporary folder, which is removed
 * after each test. The tests cover writing into folders that do not exist yet, refusing to replace
 * an existing file unless override is true, and failing with M05 and the destination path when the
 * target is a directory. createSource gives each test a fresh three-byte source file.
 */
package cz.quararia.platform.commons.lang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UESFileHandlerTest
{

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private final byte[] content = { 7, 8, 9 };

  private File source;

  @Before
  public void createSource() throws Exception
  {
    source = folder.newFile("source.bin");
    Files.write(source.toPath(), content);
  }

  @Test
  public void writesContentIntoNewFolders() throws Exception
  {
    UESFileHandler handler = new UESFileHandler(source);
    // Neither a nor b exists yet, so this write passing shows that writeTo creates the parent
    // folders.
    File dest = new File(folder.getRoot(), "a/b/copy.bin");
    handler.writeTo(dest, false);
    assertArrayEquals(content, Files.readAllBytes(dest.toPath()));
    assertEquals("source.bin", handler.getFileName());
    // A name given to the constructor wins over the name taken from the file.
    assertEquals("given.bin", new UESFileHandler(source, "given.bin").getFileName());
  }

  @Test
  public void existingFileIsReplacedOnlyWithOverride() throws Exception
  {
    File dest = folder.newFile("old.bin");
    Files.write(dest.toPath(), new byte[] { 1 });
    UESFileHandler handler = new UESFileHandler(source);
    assertEquals(UESIORTException.E05210.M04,
        assertThrows(UESIORTException.class, () -> handler.writeTo(dest, false)).getErrorCode());
    // The refused write must leave the old single byte as it was.
    assertArrayEquals(new byte[] { 1 }, Files.readAllBytes(dest.toPath()));
    handler.writeTo(dest, true);
    assertArrayEquals(content, Files.readAllBytes(dest.toPath()));
  }

  @Test
  public void unwritableDestinationFailsWithItsPath() throws Exception
  {
    // The destination is an existing directory, so the write fails even with override set to true.
    File dest = folder.newFolder("dir");
    UESIORTException e = assertThrows(UESIORTException.class, () -> new UESFileHandler(source).writeTo(dest, true));
    assertEquals(UESIORTException.E05210.M05, e.getErrorCode());
    // The message is passed as the assertion text, so a failure shows what the message held.
    assertTrue(e.getMessage(), e.getMessage().contains(dest.getPath()));
  }
}
