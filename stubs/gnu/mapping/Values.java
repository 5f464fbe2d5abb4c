// Stand-in for Kawa 1.x's gnu.mapping.Values, written for this project: only Values.empty, the
// result of a procedure that yields no value.
package gnu.mapping;

public final class Values
{
  public static final Values empty = new Values();

  private Values()
  {
  }
}
