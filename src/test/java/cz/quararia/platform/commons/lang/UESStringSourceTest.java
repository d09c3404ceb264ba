/*
 * Checks that UESStringSource keeps text together with its charset: the bytes and size follow the
 * chosen encoding, and bytes written to it come back as a string. An unknown charset name leaves
 * UTF-8 in place, while a malformed name fails with M10.
 */
package cz.quararia.platform.commons.lang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class UESStringSourceTest
{

  @Test
  public void textIsEncodedInChosenCharset() throws Exception
  {
    UESStringSource source = new UESStringSource("Žluťoučký kůň", null, "ISO-8859-2");
    assertEquals("Žluťoučký kůň", source.toString());
    assertEquals("ISO-8859-2", source.getEncoding());
    assertArrayEquals("Žluťoučký kůň".getBytes("ISO-8859-2"), source.toByteArray());
    // In ISO-8859-2 each of the 13 characters takes one byte, whereas UTF-8 would need more than
    // 13.
    assertEquals(13, source.getSize());
    assertEquals("text/plain", source.getContentType());
  }

  @Test
  public void writtenTextComesBack() throws Exception
  {
    UESStringSource source = new UESStringSource();
    // The bytes are UTF-8, so the text reads back only if a source made with no arguments decodes
    // as UTF-8.
    source.getOutputStream().write("kůň".getBytes(StandardCharsets.UTF_8));
    assertEquals("kůň", source.toString());
  }

  @Test
  public void unknownCharsetKeepsUtf8AndMalformedOneFails()
  {
    assertEquals("UTF-8", new UESStringSource("a", null, "X-NO-SUCH-CHARSET").getEncoding());
    assertEquals(UESIORTException.E05210.M10,
        assertThrows(UESIORTException.class, () -> new UESStringSource("a", null, "bad name!")).getErrorCode());
  }
}
