package cz.quararia.platform.commons.lang;

import cz.quararia.platform.container.annotations.XMLBindable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * <p>
 * Describes data source containing binary bit stream and name of the file used
 * to hold bit stream data on server side (or any other machine storing the
 * bits).
 * </p>
 */
@XMLBindable
@XmlRootElement()
@XmlAccessorType(XmlAccessType.FIELD)
@XmlSeeAlso({ UESStreamHandler.class })
public class UESFileHandler extends UESStreamHandler
{

	/**
	 * Name of the file holding this binary stream.
	 */
	private String fileName;

	/**
	 * Instances are not createable without using a constructor defined in this class.
	 */
	protected UESFileHandler()
	{
		super();
	}

	/**
	 * Create new file handler from an UESFileSource object.
	 * 
	 * @param aFileSource
	 *            UESFileSource object used for createing this object.
	 * @throws UESIORTException
	 */
	public UESFileHandler(UESFileSource aFileSource) throws UESIORTException
	{
		// A null source still reaches the parent and leaves the file name null.
		super(aFileSource);
		if (aFileSource != null)
		{
			this.fileName = aFileSource.getName();
		}
	}

	/**
	 * Create new file handler from an UESFileSource object.
	 * 
	 * @param aFileSource
	 *            UESFileSource object used for creating this object.
	 * @param aFileName
	 *            name of the file to set.
	 * @throws UESIORTException
	 */
	public UESFileHandler(UESFileSource aFileSource, String aFileName) throws UESIORTException
	{
		// A null name keeps the name taken from the source.
		this(aFileSource);
		if (aFileName != null)
		{
			this.fileName = aFileName;
		}
	}

	/**
	 * Create new file handler from a File object.
	 * 
	 * @param aFile
	 *            a File object used to initialise this object.
	 * @throws UESIORTException
	 */
	public UESFileHandler(File aFile) throws UESIORTException
	{
		// The null check is done here because the file source constructor fails on a null file.
		super(aFile != null ? new UESFileSource(aFile) : null);
		if (aFile != null)
		{
			this.fileName = aFile.getName();
		}
	}

	/**
	 * Create new file handler from a File object.
	 * 
	 * @param aFile
	 *            a File object used to initialise this object.
	 * @param aFileName
	 *            name of the file.
	 * @throws UESIORTException
	 */
	public UESFileHandler(File aFile, String aFileName) throws UESIORTException
	{
		this(aFile);
		if (aFileName != null)
		{
			this.fileName = aFileName;
		}
	}

	/**
	 * Set name of the file holding bit stream.
	 * 
	 * @param aFileName
	 *            name of the file.
	 */
	protected void setFileName(String aFileName)
	{
		this.fileName = aFileName;
	}

	/**
	 * Return name of the file holding bit stream.
	 * 
	 * @return name of the file.
	 */
	public String getFileName()
	{
		return fileName;
	}

	/**
	 * Write data from this object to a file.
	 * 
	 * @param aDestFile
	 *            file to hold data.
	 * @param override
	 *            If set to true, the destination file will be overriden if
	 *            exist.
	 * @throws UESIORTException
	 */
	public void writeTo(File aDestFile, boolean override) throws UESIORTException
	{
		// Overwrite rule: an existing file is only replaced when override is true. A null
		// destination is silently ignored.
		if (aDestFile != null && (aDestFile.exists() && !override))
		{
			throw new UESIORTException(UESIORTException.E05210.M04, "Cannot write to file {0}. The file already exists.", aDestFile.getPath());
		}

		if (aDestFile != null)
		{
			FileOutputStream out = null;
            try
			{
                // Missing parent directories are created first; a bare file name has no parent and
                // is skipped.
                File parentFile = aDestFile.getParentFile();
                if (parentFile != null)
                {
                  parentFile.mkdirs();
                }
				aDestFile.createNewFile();
				out = new FileOutputStream(aDestFile);
				super.writeTo(out);
				out.flush();
			}
			catch (Exception e)
			{
				// Any failure, including runtime ones, is wrapped with the destination path as the
				// message parameter.
				throw new UESIORTException(UESIORTException.E05210.M05, "Writing to file {0} failed.", e, aDestFile.getPath());
			}
			finally
			{
				// Close failures are only printed so they do not hide the write result or its
				// exception.
				if (out != null)
				{
					try
					{
						out.close();
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
				}
			}

		}
	}
}
