// Stand-in for Kawa 1.x's gnu.expr.ModuleBody, written for this project: the base of a compiled
// module's dispatch frame. Its matchN refuses every selector and its applyN fails, so a frame
// answers only the selectors that it handles itself.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody
{
  /** What matchN answers for a selector that the frame does not handle with N arguments. */
  public static final int MATCH_NONE = -983040;

  public int match0(ModuleMethod method, CallContext context)
  {
    return MATCH_NONE;
  }

  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    return MATCH_NONE;
  }

  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    return MATCH_NONE;
  }

  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    return MATCH_NONE;
  }

  public Object apply0(ModuleMethod method) throws Throwable
  {
    throw unknown(method);
  }

  public Object apply1(ModuleMethod method, Object arg) throws Throwable
  {
    throw unknown(method);
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable
  {
    throw unknown(method);
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
  {
    throw unknown(method);
  }

  private static IllegalStateException unknown(ModuleMethod method)
  {
    return new IllegalStateException("no procedure " + method.name + " for selector " + method.selector);
  }
}
