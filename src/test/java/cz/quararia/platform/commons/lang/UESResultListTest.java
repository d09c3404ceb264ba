/*
 * Checks UESResultList as a list that also carries paging data: entries are added in order or by
 * index, the page index and size come from the criteria, and the total size is given separately.
 * Equality goes by entries, as for plain lists, and a basic criteria with page size zero reports a
 * page size of one.
 */
package cz.quararia.platform.commons.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;

import org.junit.Test;

public class UESResultListTest
{

  @Test
  public void pageCarriesEntriesAndCriteria()
  {
    // Page 3 of 20 entries out of 100 in total; getResultIndex and getMaxResultSize echo the
    // criteria.
    UESResultList<String, UESPagingCriteria> list = new UESResultList<String, UESPagingCriteria>(new UESPagingCriteria(3, 20), 100);
    list.add("b");
    list.add(0, "a");
    assertEquals(Arrays.asList("a", "b"), list.subList(0, 2));
    assertEquals(2, list.size());
    assertEquals(3, list.getResultIndex());
    assertEquals(20, list.getMaxResultSize());
    assertEquals(100, list.getTotalSize());
  }

  @SuppressWarnings("deprecation")
  @Test
  public void pageSizeZeroIsReportedAsOne()
  {
    UESResultList<String, UESBasicPagingCriteria> list = new UESResultList<String, UESBasicPagingCriteria>(new UESBasicPagingCriteria(0, 0), 0);
    assertEquals(1, list.getMaxResultSize());
  }

  @Test
  public void listsWithSameEntriesAreEqual()
  {
    UESResultList<String, UESPagingCriteria> list = new UESResultList<String, UESPagingCriteria>();
    UESResultList<String, UESPagingCriteria> other = new UESResultList<String, UESPagingCriteria>();
    list.add("a");
    other.add("a");
    assertEquals(list, list);
    // Two separately built lists with the same entry are equal, so equality does not depend on
    // identity.
    assertEquals(list, other);
    other.add("b");
    assertNotEquals(list, other);
  }
}
