import cz.quararia.platform.commons.lang.UESFileHandler;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

/**
 * Sends a file as a web-service parameter would travel: wraps it in a UESFileHandler, marshals it
 * to XML, unmarshals it back and writes the content to a new file.
 * Usage: Example INPUT_FILE OUTPUT_FILE
 */
public class Example
{
  public static void main(String[] aArgs) throws Exception
  {
    // Both arguments are required: with fewer than two, aArgs[0] or aArgs[1] throws
    // ArrayIndexOutOfBoundsException before anything is written.
    UESFileHandler handler = new UESFileHandler(new File(aArgs[0]));
    JAXBContext context = JAXBContext.newInstance(UESFileHandler.class);
    Marshaller marshaller = context.createMarshaller();
    marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
    StringWriter xml = new StringWriter();
    marshaller.marshal(handler, xml);
    System.out.println(xml);

    // Unmarshals from the same XML text that was printed, so the output file holds exactly what a
    // receiver of that XML would get.
    UESFileHandler received = (UESFileHandler) context.createUnmarshaller().unmarshal(new StringReader(xml.toString()));
    received.writeTo(new File(aArgs[1]), false);
    System.out.println("Wrote " + received.getSize() + " bytes of " + received.getFileName() + " to " + aArgs[1]);
  }
}
