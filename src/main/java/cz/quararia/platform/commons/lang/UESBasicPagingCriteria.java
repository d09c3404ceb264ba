package cz.quararia.platform.commons.lang;

import cz.quararia.platform.container.annotations.XMLBindable;

/**
 * <p>
 * Basic implementation o UESPagingCriteria
 * </p>
 * @deprecated 
 * @see UESPagingCriteria
 */
@XMLBindable
@Deprecated
public class UESBasicPagingCriteria extends UESPagingCriteria
{

  
  /**
   * Deprecated; adds no state or behaviour, both constructors only forward to the paging criteria
   * base class.
   */
  public UESBasicPagingCriteria()
  {
    super();
  }

  public UESBasicPagingCriteria(int aPageIndex, int aPageSize)
  {
    super(aPageIndex, aPageSize);
  }

}
