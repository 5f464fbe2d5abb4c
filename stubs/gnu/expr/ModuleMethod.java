// Stand-in for Kawa 1.x's gnu.expr.ModuleMethod, written for this project: a procedure of a
// dispatch frame, known to it by its selector. A call is checked by the frame's matchN, which
// stores the arguments in a CallContext, and then run by the frame's applyN.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod
{
  /** A matchN answer of this plus N refuses the type of argument N. */
  static final int MATCH_WRONG_TYPE = -786432;

  public final ModuleBody module;
  public final int selector;
  public final Object name;

  public ModuleMethod(ModuleBody module, int selector, Object name)
  {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  public Object apply0() throws Throwable
  {
    return applyN();
  }

  public Object applyN(Object... args) throws Throwable
  {
    CallContext context = new CallContext();
    int code;
    switch (args.length)
    {
    case 0:
      code = module.match0(this, context);
      break;
    case 1:
      code = module.match1(this, args[0], context);
      break;
    case 2:
      code = module.match2(this, args[0], args[1], context);
      break;
    case 4:
      code = module.match4(this, args[0], args[1], args[2], args[3], context);
      break;
    default:
      code = ModuleBody.MATCH_NONE;
      break;
    }
    int position = code - MATCH_WRONG_TYPE;
    if (position >= 1 && position <= args.length)
      throw new WrongType(null, name.toString(), position, args[position - 1]);
    if (code != 0)
      throw new IllegalArgumentException(name + " takes no " + args.length + " arguments");
    switch (context.pc)
    {
    case 0:
      return module.apply0(this);
    case 1:
      return module.apply1(this, context.value1);
    case 2:
      return module.apply2(this, context.value1, context.value2);
    default:
      return module.apply4(this, context.value1, context.value2, context.value3, context.value4);
    }
  }
}
