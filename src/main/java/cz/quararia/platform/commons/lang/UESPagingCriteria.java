package cz.quararia.platform.commons.lang;

import cz.quararia.platform.container.annotations.XMLBindable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Paging criteria: index of the requested page and maximal number of entries on a page.
 */
@XMLBindable
@XmlAccessorType(XmlAccessType.FIELD)
public class UESPagingCriteria
{

  /**
   * Index of the page.
   */
  private int pageIndex;

  /**
   * Maximal number of entries on a page.
   */
  private int pageSize;

  /**
   * Create new instance.
   */
  public UESPagingCriteria()
  {
  }

  /**
   * @param aPageIndex
   *            index of the page.
   * @param aPageSize
   *            maximal number of entries on a page.
   */
  public UESPagingCriteria(int aPageIndex, int aPageSize)
  {
    // No range check: a negative index or a zero size is kept as given. The no-arg constructor
    // leaves both at 0.
    this.pageIndex = aPageIndex;
    this.pageSize = aPageSize;
  }

  /**
   * @return index of the page.
   */
  public int getPageIndex()
  {
    // JAXB binds the fields directly (FIELD access), so values survive unmarshalling without any
    // setters.
    return pageIndex;
  }

  /**
   * @return maximal number of entries on a page.
   */
  public int getPageSize()
  {
    return pageSize;
  }
}
