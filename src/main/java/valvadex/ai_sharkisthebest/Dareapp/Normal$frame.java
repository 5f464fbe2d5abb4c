/*
 * Routes calls on numbered procedures of the Normal form to that form's methods, using the Kawa
 * ModuleBody pattern of matching arguments first and applying them second. For each supported
 * arity (zero, one, two or four arguments), a matchN method checks the arguments for a selector,
 * stores them and the procedure in the CallContext, and sets pc to the argument count. The paired
 * applyN method casts the same arguments again and calls the target. Instance targets go through
 * the shared $main field, while selectors 15, 17–21, 23 and 24 call static methods on Normal.
 * Selectors not handled here are passed to the ModuleBody implementations.
 */
package valvadex.ai_sharkisthebest.Dareapp;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Normal$frame
  extends ModuleBody
{
  /**
   * Form instance that every instance-bound case forwards to. It must be set before any of those
   * selectors is applied, or the call through it throws NullPointerException. The static lambda
   * cases in apply0 never read it.
   */
  Normal $main;
  
  /**
   * Checks one argument for the selector and returns 0 on a match, after recording the argument
   * and procedure in the context. The result starts as a rejection code and only a matching case
   * resets it to 0. Selectors 3 and 5 given, say, a String (or null, since instanceof is false for
   * null) keep that code and leave the context untouched.
   */
  @Override
  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    // match2 and match4 use this same value when their first argument fails a type check, and
    // match4 uses the next three values, one higher each, for arguments 2 to 4.
    int code = -786431;
    switch (method.selector)
    {
    case 1: 
      context.value1 = arg;
      context.proc = method;
      // pc records how many of the context's value slots hold arguments for this call, here one.
      context.pc = 1;
      code = 0;
      break;
    case 3: 
      if (arg instanceof Symbol)
      {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        code = 0;
      }
      break;
    case 5: 
      if (arg instanceof Symbol)
      {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        code = 0;
      }
      break;
    case 10: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      code = 0;
      break;
    case 11: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      code = 0;
      break;
    case 12: 
      // Cases 1, 10 and 11 accept any object, but this case requires an exception.
      if (arg instanceof Throwable)
      {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        code = 0;
      }
      break;
    default: 
      // Selectors not listed here are handed to the ModuleBody implementation.
      code = super.match1(method, arg, context);
      break;
    }
    return code;
  }
  
  /**
   * Runs the one-argument procedure for the selector. Cases 1, 10, 11 and 12 ignore anything the
   * target returns and yield Values.empty, case 3 returns the lookup result, and case 5 boxes its
   * boolean.
   */
  @Override
  public Object apply1(ModuleMethod method, Object arg)
    throws Throwable
  {
    Object result;
    switch (method.selector)
    {
    case 1: 
      this.$main.androidLogForm(arg);
      result = Values.empty;
      break;
    case 3: 
    {
      Symbol symbol;
      // The cast is repeated because apply1 is public and can be called without match1 first; a
      // failed cast is rethrown as WrongType carrying the procedure name, argument position 1 and
      // the offending value.
      try
      {
        symbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg);
      }
      // With one argument, selector 3 calls the single-parameter lookup; apply2 reaches the
      // two-parameter overload under the same selector.
      result = this.$main.lookupInFormEnvironment(symbol);
      break;
    }
    case 5: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
      }
      // The primitive result is mapped to the shared Boolean.TRUE or Boolean.FALSE instances.
      result = this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      break;
    }
    case 10: 
      this.$main.addToFormDoAfterCreation(arg);
      result = Values.empty;
      break;
    case 11: 
      this.$main.sendError(arg);
      result = Values.empty;
      break;
    case 12: 
      this.$main.processException(arg);
      result = Values.empty;
      break;
    default: 
      result = super.apply1(method, arg);
      break;
    }
    return result;
  }
  
  /**
   * Unlike match1, the result starts at 0 and becomes the rejection code only when a Symbol check
   * on the first argument fails. The second argument is never type-checked, and cases 7, 9 and 14
   * accept any pair.
   */
  @Override
  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    int code = 0;
    switch (method.selector)
    {
    case 2: 
      // The break comes before the context is written, so a rejected call stores nothing.
      if (!(arg1 instanceof Symbol))
      {
        code = -786431;
        break;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      break;
    case 3: 
      if (!(arg1 instanceof Symbol))
      {
        code = -786431;
        break;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      break;
    case 6: 
      if (!(arg1 instanceof Symbol))
      {
        code = -786431;
        break;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      break;
    case 7: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      break;
    case 9: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      break;
    case 14: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      break;
    default: 
      code = super.match2(method, arg1, arg2, context);
      break;
    }
    return code;
  }
  
  /**
   * Runs the two-argument procedure for the selector. Cases 2, 3 and 6 first cast arg1 to Symbol,
   * turning a failed cast into WrongType at position 1. Cases 3 and 14 return their lookup
   * results, and the others return Values.empty.
   */
  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
    throws Throwable
  {
    Object result;
    switch (method.selector)
    {
    case 2: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-form-environment", 1, arg1);
      }
      this.$main.addToFormEnvironment(symbol, arg2);
      result = Values.empty;
      break;
    }
    case 3: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
      }
      // The second argument is passed through unchanged to the two-parameter lookup overload.
      result = this.$main.lookupInFormEnvironment(symbol, arg2);
      break;
    }
    case 6: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
      }
      this.$main.addToGlobalVarEnvironment(symbol, arg2);
      result = Values.empty;
      break;
    }
    case 7: 
      this.$main.addToEvents(arg1, arg2);
      result = Values.empty;
      break;
    case 9: 
      this.$main.addToGlobalVars(arg1, arg2);
      result = Values.empty;
      break;
    case 14: 
      result = this.$main.lookupHandler(arg1, arg2);
      break;
    default: 
      result = super.apply2(method, arg1, arg2);
      break;
    }
    return result;
  }
  
  /**
   * Selector 8 takes any four arguments. Selector 13 tests them in order and stops at the first
   * wrong type, returning a code one higher for each later position. For example, (a Component,
   * "Button1", 5, an Object[]) stores value1 and value2, then fails on argument 3 with -786429,
   * leaving proc and pc unset.
   */
  @Override
  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    int code = 0;
    switch (method.selector)
    {
    case 8: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      break;
    case 13: 
      if (!(arg1 instanceof Component))
      {
        code = -786431;
        break;
      }
      context.value1 = arg1;
      // Each value is stored before the next check, so a rejection can leave earlier arguments in
      // the context.
      if (!(arg2 instanceof String))
      {
        code = -786430;
        break;
      }
      context.value2 = arg2;
      if (!(arg3 instanceof String))
      {
        code = -786429;
        break;
      }
      context.value3 = arg3;
      if (!(arg4 instanceof Object[]))
      {
        code = -786428;
        break;
      }
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      break;
    default: 
      code = super.match4(method, arg1, arg2, arg3, arg4, context);
      break;
    }
    return code;
  }
  
  /**
   * Case 13 re-casts the four arguments in order, so the first bad one raises WrongType with its
   * own position, 1 to 4. The boolean from dispatchEvent is boxed to a shared Boolean instance.
   */
  @Override
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
    throws Throwable
  {
    Object result;
    switch (method.selector)
    {
    case 8: 
      this.$main.addToComponents(arg1, arg2, arg3, arg4);
      result = Values.empty;
      break;
    case 13: 
    {
      Component component;
      try
      {
        component = (Component)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 1, arg1);
      }
      String componentName;
      try
      {
        componentName = (String)arg2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 2, arg2);
      }
      String eventName;
      try
      {
        eventName = (String)arg3;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 3, arg3);
      }
      Object[] args;
      try
      {
        args = (Object[])arg4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 4, arg4);
      }
      result = this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
      break;
    }
    default: 
      result = super.apply4(method, arg1, arg2, arg3, arg4);
      break;
    }
    return result;
  }
  
  /**
   * All eleven selectors from 15 to 25 take no arguments; matching only records the procedure and
   * sets pc to 0.
   */
  @Override
  public int match0(ModuleMethod method, CallContext context)
  {
    int code = 0;
    switch (method.selector)
    {
    case 15: 
      context.proc = method;
      context.pc = 0;
      break;
    case 16: 
      context.proc = method;
      context.pc = 0;
      break;
    case 17: 
      context.proc = method;
      context.pc = 0;
      break;
    case 18: 
      context.proc = method;
      context.pc = 0;
      break;
    case 19: 
      context.proc = method;
      context.pc = 0;
      break;
    case 20: 
      context.proc = method;
      context.pc = 0;
      break;
    case 21: 
      context.proc = method;
      context.pc = 0;
      break;
    case 22: 
      context.proc = method;
      context.pc = 0;
      break;
    case 23: 
      context.proc = method;
      context.pc = 0;
      break;
    case 24: 
      context.proc = method;
      context.pc = 0;
      break;
    case 25: 
      context.proc = method;
      context.pc = 0;
      break;
    default: 
      code = super.match0(method, context);
      break;
    }
    return code;
  }
  
  /**
   * Cases 16, 22 and 25 act on the $main instance, and the two click handlers return their
   * results. The remaining cases return whatever the static lambda methods on Normal produce.
   */
  @Override
  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    Object result;
    switch (method.selector)
    {
    case 15: 
      result = Normal.lambda2();
      break;
    case 16: 
      // Any return value of $define is not used; the case yields Values.empty.
      this.$main.$define();
      result = Values.empty;
      break;
    case 17: 
      result = Normal.lambda3();
      break;
    case 18: 
      result = Normal.lambda4();
      break;
    case 19: 
      result = Normal.lambda5();
      break;
    case 20: 
      result = Normal.lambda6();
      break;
    case 21: 
      result = Normal.lambda7();
      break;
    case 22: 
      result = this.$main.Button2$Click();
      break;
    case 23: 
      result = Normal.lambda8();
      break;
    case 24: 
      result = Normal.lambda9();
      break;
    case 25: 
      result = this.$main.Button1$Click();
      break;
    default: 
      result = super.apply0(method);
      break;
    }
    return result;
  }
}
