package cz.quararia.platform.commons.lang;

import cz.quararia.platform.container.annotations.XMLBindable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Result list with datapage extension.
 * 
 */
@XMLBindable
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement()
public class UESResultList<E, C extends UESPagingCriteria> implements Iterable<E>
{

  /**
   * This class does not implement Serializable, so this field has no effect.
   */
  private static final long serialVersionUID = 7270252396406172677L;

  /**
   * Paging criteria
   */
  private C criteria;

  /**
   * Total database result set size.
   */
  private int totalSize;

  /**
   * Data content of one result page.
   */
  private final List<E> pageEntries = new ArrayList<E>();

  // === Methods delegated to the page entries ===================

  public boolean add(E e)
  {
    return pageEntries.add(e);
  }

  public void add(int index, E element)
  {
    pageEntries.add(index, element);
  }

  public boolean addAll(Collection<? extends E> c)
  {
    return pageEntries.addAll(c);
  }

  public boolean addAll(int index, Collection<? extends E> c)
  {
    return pageEntries.addAll(index, c);
  }

  public void clear()
  {
    pageEntries.clear();
  }

  public boolean contains(Object o)
  {
    return pageEntries.contains(o);
  }

  public boolean containsAll(Collection<?> c)
  {
    return pageEntries.containsAll(c);
  }

  @Override
  public boolean equals(Object o)
  {
    // Equality and hash come only from the page entries; criteria and total size are ignored, and
    // another result list is compared by its page entries.
    return pageEntries.equals(o instanceof UESResultList ? ((UESResultList<?, ?>) o).pageEntries : o);
  }

  public E get(int index)
  {
    return pageEntries.get(index);
  }

  @Override
  public int hashCode()
  {
    return pageEntries.hashCode();
  }

  public int indexOf(Object o)
  {
    return pageEntries.indexOf(o);
  }

  public boolean isEmpty()
  {
    return pageEntries.isEmpty();
  }

  @Override
  public Iterator<E> iterator()
  {
    return pageEntries.iterator();
  }

  public int lastIndexOf(Object o)
  {
    return pageEntries.lastIndexOf(o);
  }

  public ListIterator<E> listIterator()
  {
    return pageEntries.listIterator();
  }

  public ListIterator<E> listIterator(int index)
  {
    return pageEntries.listIterator(index);
  }

  public E remove(int index)
  {
    return pageEntries.remove(index);
  }

  public boolean remove(Object o)
  {

    return pageEntries.remove(o);
  }

  public boolean removeAll(Collection<?> c)
  {
    return pageEntries.removeAll(c);
  }

  public boolean retainAll(Collection<?> c)
  {
    return pageEntries.retainAll(c);
  }

  public E set(int index, E element)
  {
    return pageEntries.set(index, element);
  }

  public int size()
  {
    return pageEntries.size();
  }

  public List<E> subList(int fromIndex, int toIndex)
  {
    return pageEntries.subList(fromIndex, toIndex);
  }

  public Object[] toArray()
  {
    return pageEntries.toArray();
  }

  public <T> T[] toArray(T[] a)
  {
    return pageEntries.toArray(a);
  }

  // =============================================

  /**
   * Create new instance.
   */
  public UESResultList()
  {

  }

  /**
   * @param aCriteria
   *            paging criteria
   * @param aTotalSize
   *            total number of elements in the source
   */
  public UESResultList(C aCriteria, int aTotalSize)
  {
    // Total size can only be set here; the no-argument constructor leaves it 0 and the criteria
    // null.
    setTotalSize(aTotalSize);
    setCriteria(aCriteria);
  }

  /* must be set before the result index or page size is queried. */
  public void setCriteria(C aCriteria)
  {
    this.criteria = aCriteria;
  }

  /**
   * @param aTotalSize
   *            total number of elements in the source.
   */
  private void setTotalSize(int aTotalSize)
  {
    this.totalSize = aTotalSize;
  }

  /**
   * Return result index.
   * 
   * @return index of the page returned.
   */
  public int getResultIndex()
  {
    // Throws NullPointerException while no criteria is set.
    return criteria.getPageIndex();
  }

  /**
   * Return maximal number of elements stored on a page.
   * 
   * @return maximal number of elements.
   */
  public int getMaxResultSize()
  {
    // Page size is raised to at least 1, so a page size of 0 reports 1, which keeps later division
    // by it from failing.
    return Math.max(1,criteria.getPageSize());
  }

  /**
   * Return total number the the database result set that could be retrieved.
   * 
   * @return total number supported by the result set.
   */
  public int getTotalSize()
  {
    return totalSize;
  }

  public C getCriteria()
  {
    return criteria;
  }

}
