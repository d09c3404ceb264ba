/*
 * Checks that values survive a JAXB round trip. roundTrip builds a context for the value's class,
 * marshals the value to a string and unmarshals that string into a new object. A file handler
 * keeps its content, name and size even after its own stream was read once, and a result list
 * keeps its entries, paging criteria and total size.
 */
package cz.quararia.platform.commons.lang;

import static cz.quararia.platform.commons.lang.TestStreams.read;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;

import javax.xml.bind.JAXBContext;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XmlBindingTest
{

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private Object roundTrip(Object aValue) throws Exception
  {
    JAXBContext context = JAXBContext.newInstance(aValue.getClass());
    StringWriter xml = new StringWriter();
    context.createMarshaller().marshal(aValue, xml);
    return context.createUnmarshaller().unmarshal(new StringReader(xml.toString()));
  }

  @Test
  public void fileHandlerTravelsWithContent() throws Exception
  {
    File file = folder.newFile("report.txt");
    Files.write(file.toPath(), new byte[] { 1, 2, 3 });
    UESFileHandler handler = new UESFileHandler(file);
    // Reading the stream first shows that marshalling afterwards still carries the full content.
    read(handler.getInputStream());
    UESFileHandler received = (UESFileHandler) roundTrip(handler);
    assertArrayEquals(new byte[] { 1, 2, 3 }, read(received.getInputStream()));
    assertEquals("report.txt", received.getFileName());
    assertEquals(3, received.getSize());
  }

  @SuppressWarnings("unchecked")
  @Test
  public void resultListTravelsWithCriteria() throws Exception
  {
    UESResultList<String, UESPagingCriteria> list = new UESResultList<String, UESPagingCriteria>(new UESPagingCriteria(2, 10), 57);
    list.add("x");
    // The cast is unchecked because unmarshal returns Object and the type arguments are erased at
    // runtime.
    UESResultList<String, UESPagingCriteria> received = (UESResultList<String, UESPagingCriteria>) roundTrip(list);
    assertEquals("x", received.get(0));
    assertEquals(2, received.getResultIndex());
    assertEquals(10, received.getMaxResultSize());
    assertEquals(57, received.getTotalSize());
  }
}
