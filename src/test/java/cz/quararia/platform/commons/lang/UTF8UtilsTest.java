/*
 * Checks UTF8Utils byte counting and truncation on a string of one-, two-, three- and four-byte
 * characters.
 */
package cz.quararia.platform.commons.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class UTF8UtilsTest
{

  private static final String TEXT = "a\u00e9\u20ac\ud83d\ude00"; // 1, 2, 3 and 4 bytes

  @Test
  public void byteSizeCountsEachCharacterWidth()
  {
    // 1 + 2 + 3 + 4 gives 10; the emoji is a surrogate pair of two chars, yet it counts as 4
    // bytes, not 6.
    assertEquals(10, UTF8Utils.getByteSize(TEXT));
    assertEquals(0, UTF8Utils.getByteSize(null));
  }

  @Test
  public void truncateKeepsWholeCharacters()
  {
    assertEquals(TEXT, UTF8Utils.truncate(TEXT, 10));
    assertEquals("a\u00e9\u20ac", UTF8Utils.truncate(TEXT, 9));
    // Limit 5 fits a and é (3 bytes), but adding the euro sign would make 6, so it is cut.
    assertEquals("a\u00e9", UTF8Utils.truncate(TEXT, 5));
    assertNull(UTF8Utils.truncate(null, 1));
    assertThrows(IllegalArgumentException.class, () -> UTF8Utils.truncate(TEXT, -1));
  }
}
