package cz.quararia.platform.commons.lang;

import java.io.File;

import javax.activation.FileDataSource;

/**
 * Provides source for file handling purposes.
 * 
 */
public class UESFileSource extends FileDataSource implements UESStreamSource
{
	private long size;

	private String name;

	public UESFileSource(File aFile) throws UESIORTException
	{
		// The parent constructor runs before the null check, so a null file fails there or here,
		// with this exception only if the parent accepts null.
		super(aFile);
		if (aFile == null)
		{
			throw new UESIORTException(UESIORTException.E05210.M08, "File cannot be NULL.");
		}
		// Size and name are captured once; later changes to the file are not reflected in getSize.
		this.size = aFile.length();
		this.name = aFile.getName();
	}

	/**
	 * @param aFile
	 *            file to refer to.
	 * @param aName
	 *            name to set.
	 */
	public UESFileSource(File aFile, String aName)
	{
		this(aFile);
		if (aName != null)
		{
			this.name = aName;
		}
	}

	/**
	 * Create file source from a real file name.
	 * 
	 * @param aFileName
	 *            name of the file to create source from.
	 */
	public UESFileSource(String aFileName)
	{
		// A null file name makes the File constructor throw before this class checks anything.
		this(new File(aFileName));
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see javax.activation.FileDataSource#getName()
	 */
	@Override
	public String getName()
	{
		return name;
	}

	/**
	 * Return the size of the file this object refers to.
	 * 
	 * @return size of the file in bytes.
	 */
	@Override
	public long getSize()
	{
		return size;
	}
}
