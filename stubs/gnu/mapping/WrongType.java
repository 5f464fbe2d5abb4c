// Stand-in for Kawa 1.x's gnu.mapping.WrongType, written for this project: a call refused for the
// type of one argument, named by the procedure and the argument's 1-based position.
package gnu.mapping;

public class WrongType extends IllegalArgumentException
{
  public WrongType(ClassCastException cause, String procname, int n, Object argValue)
  {
    super("Argument #" + n + " (" + argValue + ") to '" + procname + "' has the wrong type", cause);
  }
}
